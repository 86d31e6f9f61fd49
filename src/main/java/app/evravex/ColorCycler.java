package app.evravex;

/**
 * y is the vertical spawn height, which LevelGenerator passes as the pattern height.
 */
public class ColorCycler {
    final float width = 10f;
    final float height = 0.2f;
    float y;
    ColorPalette colorA;
    ColorPalette colorB;
    ColorPalette color = ColorPalette.RED;
    float elapsed = 0;

    public ColorCycler(float y, ColorPalette colorA, ColorPalette colorB) {
        this.y = y;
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
