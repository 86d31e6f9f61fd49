package app.evravex;

/**
 * Base of the game's screens. GameContext shows one at a time and calls update, then render, once
 * a frame with the seconds since the last frame.
 */
public abstract class Screen {
    protected final GameContext gameContext;

    public Screen(GameContext gameContext) {
        this.gameContext = gameContext;
    }

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onDispose();

    public abstract void update(float deltaTime);

    public abstract void render(float deltaTime);
}
