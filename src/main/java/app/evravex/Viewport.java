package app.evravex;

/**
 * The GL surface's size in pixels. Kept as floats so that ratios such as 1920 / 1080 don't
 * truncate.
 */
public class Viewport {
    private float width;
    private float height;

    public Viewport(float width, float height) {
        set(width, height);
    }

    public void set(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
