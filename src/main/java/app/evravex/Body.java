package app.evravex;

/**
 * A circle: position is its centre.
 */
public class Body {
    public Vector2 position;
    public float radius;

    public Body(float x, float y, float radius) {
        this.position = new Vector2(x, y);
        this.radius = radius;
    }
}
