package app.evravex;

/**
 * An RGBA colour with components from 0 to 1: x red, y green, z blue, w alpha.
 */
public class Color4 {
    public float x;
    public float y;
    public float z;
    public float w;

    public Color4(float r, float g, float b, float a) {
        this.x = r;
        this.y = g;
        this.z = b;
        this.w = a;
    }
}
