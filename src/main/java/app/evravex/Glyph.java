package app.evravex;

/**
 * One character of a BitmapFont. Sizes and offsets come already divided by scale; the region is
 * cut from the font texture in pixels, so they are multiplied back.
 */
public class Glyph {
    int id;
    float width;
    float height;
    float xOffset;
    float yOffset;
    float xAdvance;
    TextureRegion region;

    public Glyph(Texture texture, int id, float x, float y, float width, float height, float xOffset, float yOffset, float xAdvance, float scale) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.xAdvance = xAdvance;
        this.region = new TextureRegion(texture, x * scale, y * scale, width * scale, height * scale);
    }

    public float getHeight() {
        return height;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getXAdvance() {
        return xAdvance;
    }
}
