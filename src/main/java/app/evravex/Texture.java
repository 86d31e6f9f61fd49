/*
 * Wraps one GL texture decoded from an asset image, and the constructor loads it at once. load
 * generates a texture id, decodes the bitmap and uploads it either as one level with linear
 * filtering or as a full mipmap chain. It then records the pixel size and frees the bitmap.
 * setFilter and bind act on GL_TEXTURE_2D, so they affect whichever texture is bound at the time
 * of the call.
 */
package app.evravex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

public class Texture
{
    int textureId;
    public int width;
    public int height;
    int minFilter;
    int magFilter;
    /**
     * load reads the image through these, so calling it again decodes the file anew under a newly
     * generated id.
     */
    AssetLoader loader;
    String path;
    boolean mipmaps;

    public Texture(GameContext game, String path, boolean mipmaps)
    {
        this.loader = game.getAssetLoader();
        this.path = path;
        this.mipmaps = mipmaps;
        load();
    }
    
    /**
     * Upload texture levels to the GPU. Each successive mipmap level is 1/4 the size.
     */
    private void uploadLevels(GLES20 gl, Bitmap bitmap){
    	int level = 0;
    	int sizeX;
    	int sizeY;

    	gl.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    	sizeX = width = bitmap.getWidth();
    	sizeY = height = bitmap.getHeight();

    	setFilter(GLES20.GL_LINEAR_MIPMAP_NEAREST, GLES20.GL_LINEAR);
    	for (;;){
    		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, level, bitmap, 0);
    		if (sizeX <= 1 && sizeY <= 1) break; // The 1x1 level is the last.
    		// Each dimension halves with a floor of 1: an 8x2 image gives levels of 8x2, 4x1, 2x1
    		// and 1x1.
    		sizeX = Math.max(sizeX / 2, 1);
    		sizeY = Math.max(sizeY / 2, 1);
    		Bitmap bitmap2 = Bitmap.createBitmap(sizeX, sizeY, bitmap.getConfig());
    		(new Canvas(bitmap2)).drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
    			new Rect(0, 0, sizeX, sizeY), null);
	    	// The larger bitmap is freed once its smaller copy exists, and the last copy is freed
	    	// after the loop.
	    	bitmap.recycle();
    		bitmap = bitmap2;
    		level++;
    	}
    	gl.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    	bitmap.recycle();
    }

    public void load()
    {
        InputStream inputStream = null;
        Bitmap bitmap = null;

        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];

        try
        {
            inputStream = loader.open(path);
            bitmap = BitmapFactory.decodeStream(inputStream);
            // The mipmap path sets width and height itself and returns early; the finally block
            // still closes the stream.
            if (mipmaps) {
            	uploadLevels(null, bitmap);
            	return;
            }

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // Called while this texture is bound, so the filters apply to it.
            setFilter(GLES20.GL_LINEAR, GLES20.GL_LINEAR);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

            width = bitmap.getWidth();
            height = bitmap.getHeight();
            bitmap.recycle();
        }
        catch (IOException e)
        {
            // A read failure becomes an unchecked exception, so callers such as Assets.load need
            // no handler.
            throw new RuntimeException("Couldn't load texture '" + path + "'", e);
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                }
            }
        }

    }

    public void setFilter(int minFilter, int magFilter)
    {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
    }
    
    
    public void bind()
    {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }
}
