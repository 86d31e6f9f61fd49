/*
 * Holds the game's textures, atlas regions and fonts as static fields, all filled by one call to
 * load. load decodes each atlas image into a GL texture and then cuts named regions out of it, so
 * each Texture must exist before the regions that divide by its size. The two BitmapFonts parse
 * the same font file against one shared font texture. The fields stay null until load has run.
 */
package app.evravex;

public class Assets
{
	//Board and animations
	public static Texture gamePlayTexture;
	static TextureRegion gamePlayPanel;
	static TextureRegion gamePlayBoard;
	static TextureRegion gamePlaySheet;
	static TextureRegion gamePlayTopLeft;
	static TextureRegion gamePlayTopRight;
	static TextureRegion gamePlayBottomLeft;
	static TextureRegion gamePlayBottomRight;
	static TextureRegion gamePlayCircle;
	static TextureRegion gamePlayIcon;
	
	//Menu
	public static Texture menuTexture;
	static TextureRegion menuPanel;
	static TextureRegion menuButtonB;
	static TextureRegion menuButtonC;
	static TextureRegion menuButtonD;
	static TextureRegion menuBadge;
	static TextureRegion menuButtonA;
	static TextureRegion gamePlayOrb;
	static TextureRegion menuIcon;
	static TextureRegion menuTitle;
	
	//Splash logo
	public static Texture splashTexture;
	static TextureRegion splashLogo;
	
	//fonts
	
	static Texture fontTexture;
	static BitmapFont font;
	static BitmapFont scaledFont;
	
	/**
	 * Every Texture constructor uploads its image at once, so this must run where GL calls can be
	 * made; calling it again replaces every field with new objects.
	 */
	public static void load(GameContext game)
	{
		gamePlayTexture = new Texture(game, "GamePlayAtlas.png", false);
		// The sheet is cut in pixels and then split into four equal quadrants with the UV
		// constructor: on a 1024-pixel square atlas the sheet spans u 0.5 to 1, and each quarter
		// is 0.25 wide and high.
		gamePlaySheet = new TextureRegion(gamePlayTexture, 512, 512, 512,512);
		gamePlayTopLeft = new TextureRegion(gamePlayTexture, gamePlaySheet.u, gamePlaySheet.v,
										gamePlaySheet.width / 2, gamePlaySheet.height / 2, true);
		
		gamePlayTopRight = new TextureRegion(gamePlayTexture, gamePlaySheet.u + (gamePlaySheet.width / 2), 
														gamePlaySheet.v , gamePlaySheet.width / 2, gamePlaySheet.height / 2, true);
		
		gamePlayBottomLeft = new TextureRegion(gamePlayTexture, gamePlaySheet.u, gamePlaySheet.v + (gamePlaySheet.height / 2),
										gamePlaySheet.width / 2, gamePlaySheet.height / 2, true);
		
		gamePlayBottomRight = new TextureRegion(gamePlayTexture, gamePlaySheet.u + (gamePlaySheet.width /2), gamePlaySheet.v + (gamePlaySheet.height / 2),
											gamePlaySheet.width / 2, gamePlaySheet.height / 2, true);
		
		gamePlayPanel = new TextureRegion(gamePlayTexture, 0, 0, 458, 304 );
		gamePlayBoard = new TextureRegion(gamePlayTexture, 0, 337, 145, 168 );
		gamePlayIcon = new TextureRegion(gamePlayTexture, 93 , 812, 111, 126);
		gamePlayCircle = new TextureRegion(gamePlayTexture, 739 , 24, 257, 257);
		// Listed with the menu fields but cut from the game-play atlas, so this pixel rectangle
		// refers to that image.
		gamePlayOrb = new TextureRegion(gamePlayTexture, 264 , 456, 187, 187);
		
		menuTexture = new Texture(game, "MenuScreenAtlas.png", false);
		menuPanel = new TextureRegion(menuTexture, 645, 24, 358, 362);
		menuButtonA = new TextureRegion(menuTexture, 668, 411, 257, 257);
		menuButtonB = new TextureRegion(menuTexture, 667, 735, 257, 257);
		menuButtonC = new TextureRegion(menuTexture, 349, 740, 257, 257);
		menuButtonD = new TextureRegion(menuTexture, 35, 433, 257, 257);
		menuBadge = new TextureRegion(menuTexture, 335, 410, 284, 284);
		menuTitle = new TextureRegion(menuTexture, 29, 23, 577, 312);
		menuIcon = new TextureRegion(menuTexture, 35, 740, 257, 257);
		
		splashTexture = new Texture(game, "menooshGames.png", false);
		splashLogo = new TextureRegion(splashTexture, 0, 0, 1024, 1024);
		
		fontTexture = new Texture(game, "fontAtlas.png", false);
		font = new BitmapFont(game, "fontFile.fnt", fontTexture);
		// The three scales fill the large, medium and small glyph sets in that order, which
		// drawAtScale selects with sizes 1, 2 and 3.
		scaledFont = new BitmapFont(game, "fontFile.fnt", fontTexture, new float[]{2.8f,2f,1.5f});


		
	}

}
