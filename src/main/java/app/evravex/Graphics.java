/*
 * Holds the shared renderers and quad batches as static fields; the batches exist from class load,
 * while the four renderers stay null until init is called with a GameContext.
 */
package app.evravex;

public class Graphics {
	public static ShapeRenderer polyRenderer;
	public static TextRenderer textRenderer;
	public static SpriteRenderer spriteRenderer;
	public static EffectRenderer effectRenderer;

	public static QuadBatch smallBatch = new QuadBatch(5000, false, true);
	public static QuadBatch shapeBatch = new QuadBatch(10000, true, false);
	public static QuadBatch tileBatch = new QuadBatch(10000);
	

	public static void init(GameContext context) {
		polyRenderer = new ShapeRenderer(context);
		textRenderer = new TextRenderer(context );
		spriteRenderer = new SpriteRenderer(context );
		effectRenderer = new EffectRenderer(context );
	}

}
