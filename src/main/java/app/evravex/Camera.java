package app.evravex;

import android.opengl.Matrix;

/**
 * Orthographic camera that shows width x height units, centred on position, on the whole
 * viewport.
 */
public class Camera {
    public Vector2 position;
    public float width;
    public float height;
    public float viewportWidth;
    public float viewportHeight;
    private final float[] matrix = new float[16];

    public Camera(Viewport viewport, float width, float height) {
        this.width = width;
        this.height = height;
        this.viewportWidth = viewport.getWidth();
        this.viewportHeight = viewport.getHeight();
        this.position = new Vector2(width / 2, height / 2);
    }

    public void update() {
        Matrix.orthoM(matrix, 0, position.x - width / 2, position.x + width / 2,
                position.y - height / 2, position.y + height / 2, -1, 1);
    }

    public float[] getMatrix() {
        return matrix;
    }

    /**
     * Turns a point in screen pixels (y down from the top) into camera units (y up), in place.
     */
    public Vector2 unproject(Vector2 touch) {
        return touch.set(position.x - width / 2 + touch.x / viewportWidth * width,
                position.y - height / 2 + (viewportHeight - touch.y) / viewportHeight * height);
    }
}
