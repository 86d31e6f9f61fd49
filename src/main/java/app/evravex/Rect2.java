package app.evravex;

/**
 * Axis-aligned rectangle: position is its lower-left corner.
 */
public class Rect2 {
    public Vector2 position;
    public float width;
    public float height;

    public Rect2(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;
    }
}
