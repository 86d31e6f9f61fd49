/*
 * Reads a text font descriptor whose lines start with "char" and turns each line into a Glyph over
 * a shared texture, then draws strings into a QuadBatch as one textured quad per character. The
 * key=value fields of each char line are parsed as pixel numbers, divided by a scale and stored
 * under the character id in one of four maps. Every drawing method looks glyphs up in glyphs, so
 * whichever map that field points at decides the size of the text. Each draw call walks a shared
 * cursor along the string and ends with one drawIndexed.
 */
package app.evravex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class BitmapFont
{
	/**
	 * Filled by the default constructor, and replaced by one of the three scaled maps whenever
	 * drawAtScale runs with a size from 1 to 3.
	 */
	public HashMap<Integer, Glyph> glyphs = new HashMap<Integer, Glyph>();
	
	public HashMap<Integer, Glyph> largeGlyphs = new HashMap<Integer, Glyph>();
	
	public HashMap<Integer, Glyph> mediumGlyphs = new HashMap<Integer, Glyph>();
	
	public HashMap<Integer, Glyph> smallGlyphs = new HashMap<Integer, Glyph>();
	
	float scale = 2.2f;
	
	/**
	 * With the default scale this is 79 / 2.2, about 35.9, and the same value is used for every
	 * glyph set.
	 */
	float lineOffset = 79.0f / scale;
	
	Vector2 cursor = new Vector2();
	
	public Texture texture;

	/**
	 * Loads the glyphs of a font file at the default scale.
	 */
	public BitmapFont(GameContext game, String filename, Texture texture)
	{	
		this.texture = texture;
		InputStream in;
		
		try 
		{
			in = game.getAssetLoader().open(filename);
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader reader = new BufferedReader(isr);
			String line;
			
			while ((line = reader.readLine()) != null)
			{
				if (line.startsWith("char"))
				{
					// Skips the "chars" count line, which also begins with "char".
					if (line.startsWith("chars"))
					{
						continue;
					}
					
					// Splits the line on whitespace into the keyword and its key=value tokens;
					// tokens whose key matches no branch below are ignored.
					String[] values = line.split("\\s+");
					
					int size = values.length;
					float x = 0,y = 0;
					float width = 0, height = 0 ;
					float xOffset = 0, yOffset = 0 ; 
					float xAdvance = 0;
					int id = 0;
					
					for (int i = 0; i < size ; i++)
					{
						String value = values[i];
						
						if (value.startsWith("id"))
						{
							id = Integer.parseInt(value.split("=")[1]);
						}
						
						// Every key starting with x lands here: xoffset and xadvance are told
						// apart by the full key, and any other x key is taken as x.
						if (value.startsWith("x"))
						{
							if (value.split("=")[0].matches("xoffset"))
							{
								xOffset = Integer.parseInt(value.split("=")[1]);
							}
							else if ( value.split("=")[0].matches("xadvance") )
							{
								xAdvance = Integer.parseInt(value.split("=")[1]);
							}
							else
							{
								x = Integer.parseInt(value.split("=")[1]);
							}
						}
						
						// In the same way yoffset is checked first, and any other key starting
						// with y is taken as y.
						if (value.startsWith("y"))
						{
							if (value.startsWith("yoffset"))
							{
								yOffset = Integer.parseInt(value.split("=")[1]);
							}
							else
							{
								y = Integer.parseInt(value.split("=")[1]);
							}
						}
						
						if (value.startsWith("width"))
						{
							width = Integer.parseInt(value.split("=")[1]);
						}
						
						if (value.startsWith("height"))
						{
							height = Integer.parseInt(value.split("=")[1]);
						}
						
					}
					
					// All pixel values are divided by the scale, so at 2.2 a glyph 44 pixels wide
					// is stored with width 20.
					Glyph glyph = new Glyph(texture, id, x / scale, y / scale, width / scale, height /scale, xOffset / scale, yOffset / scale, xAdvance / scale, scale);

					glyphs.put(glyph.id, glyph);
				}	
				
			}
				
			reader.close();
		}
		catch (IOException e)
		{
			System.out.println("Cann not read the font file file");
			e.printStackTrace();
		}

	}
	
	/**
	 * Loads the glyphs once for each of the given scales; the first three scales fill the scaled glyph maps.
	 */
	public BitmapFont(GameContext game, String filename, Texture texture, float[] scales)
	{	
		// This constructor leaves glyphs empty, so drawAtScale must run before draw or
		// drawCentered can find any glyph.
		this.texture = texture;
		InputStream in;
		
		try 
		{
			in = game.getAssetLoader().open(filename);
			InputStreamReader isr = new InputStreamReader(in);
			BufferedReader reader = new BufferedReader(isr);
			String line;
			
			while ((line = reader.readLine()) != null)
			{
				if (line.startsWith("char"))
				{
					if (line.startsWith("chars"))
					{
						continue;
					}
					
					String[] values = line.split("\\s+");
					
					int size = values.length;
					float x = 0,y = 0;
					float width = 0, height = 0 ;
					float xOffset = 0, yOffset = 0 ; 
					float xAdvance = 0;
					int id = 0;
					
					for (int i = 0; i < size ; i++)
					{
						String value = values[i];
						
						if (value.startsWith("id"))
						{
							id = Integer.parseInt(value.split("=")[1]);
						}
						
						if (value.startsWith("x"))
						{
							if (value.split("=")[0].matches("xoffset"))
							{
								xOffset = Integer.parseInt(value.split("=")[1]);
							}
							else if ( value.split("=")[0].matches("xadvance") )
							{
								xAdvance = Integer.parseInt(value.split("=")[1]);
							}
							else
							{
								x = Integer.parseInt(value.split("=")[1]);
							}
						}
						
						if (value.startsWith("y"))
						{
							if (value.startsWith("yoffset"))
							{
								yOffset = Integer.parseInt(value.split("=")[1]);
							}
							else
							{
								y = Integer.parseInt(value.split("=")[1]);
							}
						}
						
						if (value.startsWith("width"))
						{
							width = Integer.parseInt(value.split("=")[1]);
						}
						
						if (value.startsWith("height"))
						{
							height = Integer.parseInt(value.split("=")[1]);
						}
						
					}
					
					// Each scale builds its own Glyph from the same parsed numbers; only indices 0
					// to 2 are stored, so scales after the third are built but kept in no map.
					for (int i = 0; i < scales.length; i++)
					{
						Glyph glyph = new Glyph(texture, id, x / scales[i], y / scales[i], width / scales[i], height /scales[i], xOffset / scales[i], yOffset / scales[i], xAdvance / scales[i], scales[i]);
						
						if (i == 0) {
							largeGlyphs.put(glyph.id, glyph);
						}
						if (i == 1) {
							mediumGlyphs.put(glyph.id, glyph);
						}
						if (i == 2) {
							smallGlyphs.put(glyph.id, glyph);
						}
					}
					
				}	
				
			}
				
			reader.close();
		}
		catch (IOException e)
		{
			System.out.println("Cann not read the font file file");
			e.printStackTrace();
		}

	}
	
	/**
	 * Draws left-aligned from x. Every character must have a glyph in the current map, because a
	 * missing one comes back null and the field access on it throws.
	 */
	public void draw(QuadBatch batch, float x, float y, String string)
	{
		cursor.set(x,y);
		int length = string.length();
		
		for (int i = 0; i < length; i++ )
		{
			char character = string.charAt(i);
			Glyph glyph = glyphs.get((int)character);
			// Puts the glyph's top at lineOffset minus its height, then lowers it by yOffset,
			// truncating the running value to a whole number at each step.
			int yPos = (int) ((int) ((int)cursor.y + (lineOffset - glyph.getHeight())) - glyph.yOffset);
			// The quad is placed by its center, so half the glyph's width and height are added to
			// the pen position and the offsets.
			Vector2 loc = new Vector2(cursor.getX() + ((glyph.width / 2)) + glyph.getXOffset(), yPos + ((glyph.height / 2)));
			
			batch.addTexturedRect(loc, glyph.width, glyph.height, 0, glyph.region);
			// Advances by xAdvance rather than by the width, so the spacing follows the font's
			// advance values.
			cursor.translate(glyph.xAdvance, 0);
			
		}
		
		// Flushes the batch once per string, after every quad has been added.
		batch.drawIndexed();
		
	}
	
	/**
	 * Draws the string centered on x with one of the scaled glyph sets: 1, 2 and 3 select the glyphs
	 * of the first, second and third scale given to the constructor. The chosen set stays the current one.
	 */
	public void drawAtScale(QuadBatch batch, float x, float y, String string, int size)
	{
		// Any other size leaves glyphs on the set chosen last, or on the default map.
		switch (size)
		{
			case 1:
				glyphs = largeGlyphs;
				break;
			case 2:
				glyphs = mediumGlyphs;
				break;
			case 3:
				glyphs = smallGlyphs;
				break;

		}
		int length = string.length();
		float width = 0;
		
		for (int i = 0; i < length; i++ )
		{
			char character = string.charAt(i);
			// The first pass sums the advances to get the string width: for three glyphs that
			// advance 10 each, the width is 30 and drawing starts at x - 15.
			width += glyphs.get((int)character).getXAdvance();
		}
		
		cursor.set(x - width / 2,y);
		
		for (int i = 0; i < length; i++ )
		{
			char character = string.charAt(i);
			Glyph glyph = glyphs.get((int)character);
			int yPos = (int) ((int) ((int)cursor.y + (lineOffset - glyph.getHeight())) - glyph.yOffset);
			
			Vector2 loc = new Vector2(cursor.getX() + ((glyph.width / 2)) + glyph.getXOffset(), yPos + ((glyph.height / 2)));
			
			batch.addTexturedRect(loc, glyph.width, glyph.height, 0, glyph.region);
			cursor.translate(glyph.xAdvance, 0);
		}
		
		batch.drawIndexed();
		
	}
	
	/**
	 * Draws the text centered horizontally on x, starting at y. This helps when you have a variable length
	 * string that needs to be centered.
	 */
	public void drawCentered(QuadBatch batch, float x, float y, String string)
	{
		int length = string.length();
		float width = 0;
		
		// Same two-pass centering as drawAtScale, but it uses whichever map glyphs currently
		// holds.
		for (int i = 0; i < length; i++ )
		{
			char character = string.charAt(i);
			width += glyphs.get((int)character).getXAdvance();
		}
		
		cursor.set(x - width / 2,y);
		
		for (int i = 0; i < length; i++ )
		{
			char character = string.charAt(i);
			Glyph glyph = glyphs.get((int)character);
			int yPos = (int) ((int) ((int)cursor.y + (lineOffset - glyph.getHeight())) - glyph.yOffset);
			Vector2 loc = new Vector2(cursor.getX() + ((glyph.width / 2)) + glyph.getXOffset(), yPos + ((glyph.height / 2)));
			
			batch.addTexturedRect(loc, glyph.width, glyph.height, 0, glyph.region);
			cursor.translate(glyph.xAdvance, 0);
			
		}
		
		batch.drawIndexed();
		
	}

}
