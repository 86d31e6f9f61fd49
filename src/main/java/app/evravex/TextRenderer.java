package app.evravex;

/**
 * Draws textured batches as the texture shows them: text, icons and the splash logo.
 */
public class TextRenderer extends ShaderProgram {
    private int matrixLocation;

    public TextRenderer(GameContext context) {
        super("texture.vert", "texture.frag", context);
    }

    @Override
    public void bindAttributes() {
        bindAttribLocation(0, "a_position");
        bindAttribLocation(1, "a_texCoord");
    }

    @Override
    protected void getUniformLocations() {
        matrixLocation = getUniformLocation("u_matrix");
    }

    public void begin() {
        start();
    }

    public void end() {
        stop();
    }

    public void setMatrix(float[] matrix) {
        setUniformMatrix(matrixLocation, matrix);
    }
}
