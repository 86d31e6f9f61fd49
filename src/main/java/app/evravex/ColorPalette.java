/*
 * Named RGBA colours, each stored as four floats from 0 to 1 and returned as a raw array, a
 * Vector3 of RGB or a Color4 of RGBA.
 */
package app.evravex;

public enum ColorPalette {
    
    RED(new int[]{255, 0, 128, 255}),
    BLUE(new int[]{53, 224, 242, 255}),
    BlACK(new float[]{132f/255f, 128f/255f, 118f/255f, 1}),
    BROWN(new float[]{211f/255f, 148f/255f, 32f/255f, 1}),
    ORANGE(new int[]{242, 151, 52, 255}),
    GREEN(new int[]{137, 255, 55, 255}),
    YELLOW(new int[]{253, 228, 28, 255}),
    PURPLE(new int[]{138, 19, 251, 255}),
    BACKGROUND(new int[]{100, 97, 102, 255}),
    WHITE(new float[]{1, 1, 1, 1}),
    MENU_BLUE(new int[]{0, 174, 239, 255});

    public static ColorPalette defaultColor = WHITE;

    private float[] components = new float[4];

    ColorPalette(float[] components){
        this.components = components;
    }

    /**
     * Byte-style channels are divided by 255 into the preset array; RED's 255, 0, 128, 255 becomes
     * 1, 0, about 0.502, 1.
     */
    ColorPalette(int[] components){
        this.components[0] = components[0] / 255f;
        this.components[1] = components[1] / 255f;
        this.components[2] = components[2] / 255f;
        this.components[3] = components[3] / 255f;
    }

    /**
     * Returns the constant's own array, so writing into it changes that colour everywhere.
     */
    public float[] getComponents(){
        return this.components;
    }

    public Vector3 toRgb(){
        return new Vector3(components[0], components[1], components[2]);
    }

    public Color4 toRgba(){
        return new Color4(components[0], components[1], components[2], components[3]);
    }
}
