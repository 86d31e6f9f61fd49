/*
 * Wraps the texture vertex shader and the tint fragment shader. A caller brackets its batches with
 * begin and end, and before each batch passes the camera matrix and an RGB tint, which are set as
 * uniforms on the program in use.
 */
package app.evravex;

/**
 * Draws textured batches tinted with a colour: the ball, its pieces and the spinning skins.
 */
public class EffectRenderer extends ShaderProgram {
    private int matrixLocation;
    private int tintLocation;

    public EffectRenderer(GameContext context) {
        super("texture.vert", "tint.frag", context);
    }

    /**
     * Slot 0 takes positions and slot 1 texture coordinates, the same slots the text program binds
     * for the same vertex shader.
     */
    @Override
    public void bindAttributes() {
        bindAttribLocation(0, "a_position");
        bindAttribLocation(1, "a_texCoord");
    }

    @Override
    protected void getUniformLocations() {
        matrixLocation = getUniformLocation("u_matrix");
        tintLocation = getUniformLocation("u_tint");
    }

    public void begin() {
        start();
    }

    public void end() {
        stop();
    }

    public void setMatrix(float[] matrix, Vector3 tint) {
        setUniformMatrix(matrixLocation, matrix);
        setUniformColor3(tintLocation, tint);
    }

    public void render(float[] matrix, Vector3 tint) {
        setMatrix(matrix, tint);
    }
}
