package app.evravex;

/**
 * The program for filled shapes: the sprite program under the name Graphics gives it. The screens
 * draw their shapes with the sprite renderer.
 */
public class ShapeRenderer extends SpriteRenderer {

    public ShapeRenderer(GameContext context) {
        super(context);
    }
}
