package app.evravex;

/**
 * x holds the vertical spawn height, which LevelGenerator passes as the pattern height.
 */
public class ColorCycler {
    final float width = 10f;
    final float height = 0.2f;
    float x;
    ColorPalette colorA;
    ColorPalette colorB;
    ColorPalette color = ColorPalette.RED;
    float elapsed = 0;

    public ColorCycler(float x, ColorPalette colorA, ColorPalette colorB) {
        this.x = x;
        this.colorB = colorB;
        this.colorA = colorA;
    }

    public void update(float deltaTime) {

        this.elapsed += deltaTime;
        // color jumps to a random palette value every 0.065 s.
        if(elapsed > 0.065f) {
            this.color = MathUtils.randomEnumValue(ColorPalette.class);
            elapsed = 0;
        }
    }
}
