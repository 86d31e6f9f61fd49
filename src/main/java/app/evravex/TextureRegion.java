/*
 * Stores a rectangle of a texture as normalized coordinates, from u, v to u2, v2.
 */
package app.evravex;

public class TextureRegion
{
	public final float u;
    public final float v;
    public final float u2;
    public final float v2;
    
    public float width;
    public float height;
    
	/**
	 * Divides pixel values by the texture size, so x 512 on a 1024-wide texture gives u 0.5; the
	 * texture must already be loaded.
	 */
	public TextureRegion(Texture texture, float x, float y, float width, float height)
	{
		    this.u = x / texture.width;
	        this.v = y / texture.height;
	        this.u2 = this.u + width / texture.width;
	        this.v2 = this.v + height / texture.height;
	        
	        this.width = u2 - u;
	        this.height = v2 - v;
	}
	
	public TextureRegion(Texture texture, float u, float v, float width, float height, boolean uv)
	{
		    this.u = u;
	        this.v = v;
	        this.u2 = this.u + width;
	        this.v2 = this.v + height;
	        
	}

}
