package app.evravex;

/**
 * Draws untextured batches: each vertex in its own colour, or everything in the one colour that
 * render is given.
 */
public class SpriteRenderer extends ShaderProgram {
    private int matrixLocation;
    private int colorLocation;
    private int useColorLocation;

    public SpriteRenderer(GameContext context) {
        super("sprite.vert", "sprite.frag", context);
    }

    @Override
    public void bindAttributes() {
        bindAttribLocation(0, "a_position");
        bindAttribLocation(2, "a_color");
    }

    @Override
    protected void getUniformLocations() {
        matrixLocation = getUniformLocation("u_matrix");
        colorLocation = getUniformLocation("u_color");
        useColorLocation = getUniformLocation("u_useColor");
    }

    public void begin() {
        start();
    }

    public void end() {
        stop();
    }

    /**
     * What is drawn next takes its vertices' colours.
     */
    public void setMatrix(float[] matrix) {
        setUniformMatrix(matrixLocation, matrix);
        setUniformFloat(useColorLocation, 0);
    }

    public void render(float[] matrix) {
        setMatrix(matrix);
    }

    /**
     * What is drawn next takes this one colour.
     */
    public void render(float[] matrix, Color4 color) {
        setUniformMatrix(matrixLocation, matrix);
        setUniformColor4(colorLocation, color);
        setUniformFloat(useColorLocation, 1);
    }
}
