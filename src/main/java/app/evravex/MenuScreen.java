/*
 * Shows the title menu: a spinning tinted logo that starts play, a row of icons that sign in to
 * the leaderboard, open the site and the store, or share, and a badge that starts billing. update
 * cycles the tint, highlights a button while drag events pass over it, and acts on releases inside
 * a button's bounds. render paints the tinted backdrops, the icons, the highlight and a
 * full-screen black fade. The fade starts black and render lowers it; a play release makes update
 * raise it again and swaps in a GameScreen once it passes 1.
 */
package app.evravex;

import android.opengl.GLES20;

import java.util.List;

public class MenuScreen extends Screen {
    /**
     * The height stays 480; the constructor resizes the width to the viewport's aspect ratio.
     */
    float screenWidth = 320;
    float screenHeight = 480;
    Vector2 logoPos;
    Vector2 titlePos;
    Vector2 leaderboardIconPos;
    Vector2 siteIconPos;
    Vector2 shareIconPos;
    Vector2 storeIconPos;
    Vector2 removeAdsIconPos;

    Rect2 playBounds;
    Rect2 leaderboardIconBounds;
    Rect2 siteIconBounds;
    Rect2 storeIconBounds;
    Rect2 shareIconBounds;
    Rect2 removeAdsIconBounds;
    Rect2 pressedBounds;

    /**
     * Stays 0 until initLayout sets it to 100; it sizes both the logo and the play bounds.
     */
    float logoSize = 0;
    float buttonSize = 37;
    float buttonSpacing = 58;
    /**
     * Backdrop sprites are 12 units wider than the 37-unit icons they sit behind.
     */
    float buttonBackdropSize = 49;

    float frameTimer = 0;
    int skinIndex = 0;
    Vector3 skinTint = ColorPalette.values()[skinIndex].toRgb();
    ColorPalette[] skins = ColorPalette.values();
    int skinCount = skins.length;

    /**
     * Starts at 1 so the menu fades in from black; render lowers it at 0.7 per second, taking
     * about 1.4 s to clear.
     */
    float fadeAlpha = 1;
    float fadeSpeed = 0.7f;

    float spinAngle = 0;

    Camera camera;
    /**
     * Becomes true once the fade-in reaches 0, which stops render from lowering fadeAlpha.
     */
    boolean fading = false;
    /**
     * A play release sets both flags together, and both must be true for the switch to GameScreen.
     */
    boolean startPressed = false;
    boolean startReady = false;
    /**
     * True while the press highlight is showing; cleared by any release or when highlightAlpha
     * decays to 0.
     */
    boolean pressed = false;
    float highlightAlpha = 0;
    Vector2 lastTouch;

    public MenuScreen(GameContext context) {
        super(context);
        // Same aspect-ratio width as GameScreen: a 1080 by 1920 viewport gives 270. It is set
        // before the camera and layout, which read it.
        this.screenWidth = screenHeight * context.getViewport().getWidth() / context.getViewport().getHeight();
        this.camera = new Camera(context.getViewport(), screenWidth, screenHeight);
        this.lastTouch = new Vector2();
        initLayout();

        // Purchases are restored each time a menu is built, including on every return from a game.
        BillingManager bm = new BillingManager();
        bm.restorePurchases(context);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void update(float deltaTime) {
        frameTimer += deltaTime;
        // Advances the tint once per second, wrapping at the end of the palette.
        if (frameTimer > 1) {
            skinIndex = skinIndex == skinCount - 1 ? 0 : skinIndex + 1;
            skinTint = skins[skinIndex].toRgb();
            frameTimer = 0;
        }

        List<TouchInput.TouchEvent> touchEvents = this.gameContext.getInput().getTouchEvents();
        for (TouchInput.TouchEvent event : touchEvents) {

            // Only drag events add highlight, 9 per second of frame time per event, capped at 0.5
            // below.
            if (event.type == TouchInput.TouchEvent.DRAG) {
                lastTouch.set(event.x, event.y);
                camera.unproject(lastTouch);

                if (Collision.contains(playBounds, lastTouch)) {
                    pressedBounds = playBounds;
                    pressed = true;
                    highlightAlpha += 9 * deltaTime;
                }

                if (Collision.contains(leaderboardIconBounds, lastTouch)) {
                    pressedBounds = leaderboardIconBounds;
                    pressed = true;
                    highlightAlpha += 9 * deltaTime;
                }

                if (Collision.contains(siteIconBounds, lastTouch)) {
                    pressedBounds = siteIconBounds;
                    pressed = true;
                    highlightAlpha += 9 * deltaTime;
                }

                if (Collision.contains(storeIconBounds, lastTouch)) {
                    pressedBounds = storeIconBounds;
                    pressed = true;
                    highlightAlpha += 9 * deltaTime;
                }

                if (Collision.contains(shareIconBounds, lastTouch)) {
                    pressedBounds = shareIconBounds;
                    pressed = true;
                    highlightAlpha += 9 * deltaTime;
                }

                if (Collision.contains(removeAdsIconBounds, lastTouch)) {
                    pressedBounds = removeAdsIconBounds;
                    pressed = true;
                    highlightAlpha += 9 * deltaTime;
                }
            }

            // Actions fire on release inside a button, while a release anywhere clears pressed.
            if (event.type == TouchInput.TouchEvent.UP) {
                pressed = false;
                lastTouch.set(event.x, event.y);
                camera.unproject(lastTouch);

                // Starts the fade to black; the screen switches only when the fade completes.
                if (Collision.contains(playBounds, lastTouch)) {
                    startReady = true;
                    startPressed = true;
                }
                if (Collision.contains(storeIconBounds, lastTouch)) {
                    Navigator.openStore(this.gameContext);
                }
                if (Collision.contains(shareIconBounds, lastTouch)) {
                    Navigator.shareGame(this.gameContext.getApplicationContext(), this.gameContext);
                }
                if (Collision.contains(siteIconBounds, lastTouch)) {
                    Navigator.openSite(this.gameContext);
                }

                if (Collision.contains(removeAdsIconBounds, lastTouch)) {
                    GameContext context = (GameContext) this.gameContext;
                    // Each tap on the badge starts billing through a new BillingManager.
                    BillingManager bm = new BillingManager();
                    bm.startBilling(context);
                }

                if (Collision.contains(leaderboardIconBounds, lastTouch)) {
                    LeaderboardSignIn.signIn(this.gameContext);
                }
            }
        }

        // Without a press the highlight fades at 7 per second and is clamped to the range 0 to
        // 0.5.
        if (!pressed) {
            highlightAlpha -= 7 * deltaTime;
        }

        if (highlightAlpha < 0) {
            highlightAlpha = 0;
            pressed = false;
        } else if (highlightAlpha > 0.5f) {
            highlightAlpha = 0.5f;
        }

        if (startReady) {
            // Rises at 6 per second; if the fade-in is still running, render also subtracts 0.7,
            // for a net 5.3.
            fadeAlpha += 6 * deltaTime;
        }

        if (startReady && startPressed) {
            // From a finished fade-in at 0, this takes about 1 / 6, or 0.17 s, before GameScreen
            // replaces the menu.
            if (fadeAlpha > 1) {
                this.gameContext.setScreen(new GameScreen(this.gameContext));
            }
        }

        // The spin grows by 80 per second and is never wrapped.
        spinAngle += deltaTime * 80;
    }

    @Override
    public void onHide() {
        Graphics.init(gameContext);
    }

    @Override
    public void render(float deltaTime) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        camera.update();

        // Each backdrop goes out in its own drawIndexed so it can take its own tint.
        Graphics.effectRenderer.begin();
        Graphics.effectRenderer.setMatrix(camera.getMatrix(), skinTint);
        Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);
        Graphics.shapeBatch.addTexturedRect(logoPos, logoSize + 19, logoSize + 19, spinAngle, Assets.gamePlaySheet);
        Graphics.shapeBatch.drawIndexed();
        Graphics.shapeBatch.reset();
        // The tint set right before each drawIndexed applies to the rectangle added before it: the
        // leaderboard backdrop is drawn orange, the site blue, the store purple, the share red,
        // and the badge in the cycling tint.
        Graphics.shapeBatch.addTexturedRect(leaderboardIconPos, buttonBackdropSize, buttonBackdropSize, spinAngle, Assets.gamePlaySheet);

        Graphics.effectRenderer.setMatrix(camera.getMatrix(), ColorPalette.ORANGE.toRgb());
        Graphics.shapeBatch.drawIndexed();
        Graphics.shapeBatch.reset();
        Graphics.shapeBatch.addTexturedRect(siteIconPos, buttonBackdropSize, buttonBackdropSize, spinAngle, Assets.gamePlaySheet);
        Graphics.effectRenderer.setMatrix(camera.getMatrix(), ColorPalette.MENU_BLUE.toRgb());
        Graphics.shapeBatch.drawIndexed();
        Graphics.shapeBatch.reset();
        Graphics.shapeBatch.addTexturedRect(storeIconPos, buttonBackdropSize, buttonBackdropSize, spinAngle, Assets.gamePlaySheet);
        Graphics.effectRenderer.setMatrix(camera.getMatrix(), ColorPalette.PURPLE.toRgb());
        Graphics.shapeBatch.drawIndexed();
        Graphics.shapeBatch.reset();
        Graphics.shapeBatch.addTexturedRect(shareIconPos, buttonBackdropSize, buttonBackdropSize, spinAngle, Assets.gamePlaySheet);
        Graphics.effectRenderer.setMatrix(camera.getMatrix(), ColorPalette.RED.toRgb());
        Graphics.shapeBatch.drawIndexed();
        Graphics.shapeBatch.reset();
        Graphics.shapeBatch.addTexturedRect(removeAdsIconPos, buttonBackdropSize - 5, buttonBackdropSize - 5, spinAngle, Assets.gamePlaySheet);
        Graphics.effectRenderer.setMatrix(camera.getMatrix(), skinTint);
        Graphics.shapeBatch.drawIndexed();
        Graphics.effectRenderer.end();

        // Icons and title are drawn untinted over their backdrops; the badge backdrop is 5 units
        // smaller.
        Graphics.textRenderer.begin();
        Graphics.textRenderer.setMatrix(camera.getMatrix());
        Graphics.shapeBatch.setTexture(Assets.menuTexture);
        Graphics.shapeBatch.addTexturedRect(logoPos, logoSize, logoSize, 0, Assets.menuPanel);
        Graphics.shapeBatch.addTexturedRect(storeIconPos, buttonSize, buttonSize, 0, Assets.menuButtonB);
        Graphics.shapeBatch.addTexturedRect(siteIconPos, buttonSize, buttonSize, 0, Assets.menuButtonD);
        Graphics.shapeBatch.addTexturedRect(shareIconPos, buttonSize, buttonSize, 0, Assets.menuButtonC);
        Graphics.shapeBatch.addTexturedRect(leaderboardIconPos, buttonSize, buttonSize, 0, Assets.menuIcon);
        // The title sprite is scaled to a third of 548 by 289, about 183 by 96, at y = 410.
        Graphics.shapeBatch.addTexturedRect(new Vector2(screenWidth / 2, 410), 548 / 3f, 289 / 3f, 0, Assets.menuTitle);
        Graphics.shapeBatch.addTexturedRect(removeAdsIconPos, buttonSize, buttonSize, 0, Assets.menuBadge);
        Graphics.shapeBatch.drawIndexed();

        Graphics.spriteRenderer.begin();
        Graphics.smallBatch.reset();
        if (pressed) {
            // The highlight is 6 units wider than the button on each side and goes in before the
            // fade, so a fading screen dims it too.
            Graphics.smallBatch.addColoredRect(pressedBounds.position.x + pressedBounds.width / 2, pressedBounds.position.y + pressedBounds.height / 2, pressedBounds.width + 12, pressedBounds.height + 12, new float[]{0, 0, 0, highlightAlpha});
        }
        Graphics.smallBatch.addColoredRect(camera.position.x, camera.position.y, camera.width, camera.height, new float[]{0, 0, 0, fadeAlpha});
        Graphics.spriteRenderer.setMatrix(camera.getMatrix());
        Graphics.smallBatch.drawIndexed();
        Graphics.spriteRenderer.end();

        // The fade-in runs per rendered frame; once it drops below 0 it is clamped and stopped for
        // good, leaving update free to raise fadeAlpha.
        if (!fading) {
            fadeAlpha -= fadeSpeed * deltaTime;
        }

        if (fadeAlpha < 0) {
            fadeAlpha = 0;
            fading = true;
        }
    }

    @Override
    public void onDispose() {

    }

    public void initLayout() {
        // The logo sits at screen centre, (135, 240) for width 270, with a 100-unit play square
        // from y 190 to 290.
        this.logoPos = new Vector2(screenWidth / 2, screenHeight / 2);
        this.logoSize = 100;
        this.playBounds = new Rect2(logoPos.x - logoSize / 2, logoPos.y - logoSize / 2, logoSize, logoSize);

        this.titlePos = new Vector2(screenWidth / 2, 410);
        // Four icons sit in a row at y = 70, stepping 58 right from 85 left of centre: with width
        // 270 they are at x 50, 108, 166 and 224.
        this.leaderboardIconPos = new Vector2(logoPos.x - 85, 70);
        this.leaderboardIconBounds = new Rect2(leaderboardIconPos.x - buttonSize / 2, leaderboardIconPos.y - buttonSize / 2, buttonSize, buttonSize);

        this.siteIconPos = new Vector2(leaderboardIconPos.x + buttonSpacing, leaderboardIconPos.y);
        this.siteIconBounds = new Rect2(siteIconPos.x - buttonSize / 2, siteIconPos.y - buttonSize / 2, buttonSize, buttonSize);

        this.shareIconPos = new Vector2(siteIconPos.x + buttonSpacing, leaderboardIconPos.y);
        this.shareIconBounds = new Rect2(shareIconPos.x - buttonSize / 2, shareIconPos.y - buttonSize / 2, buttonSize, buttonSize);

        this.storeIconPos = new Vector2(shareIconPos.x + buttonSpacing, leaderboardIconPos.y);
        this.storeIconBounds = new Rect2(storeIconPos.x - buttonSize / 2, storeIconPos.y - buttonSize / 2, buttonSize, buttonSize);

        // The remove-ads icon sits 105 right of the title, at y = 433.
        this.removeAdsIconPos = new Vector2(titlePos.x + 105, 433);
        // With width 270 the badge centre is at x 240, so its bounds span 221.5 to 258.5.
        this.removeAdsIconBounds = new Rect2(removeAdsIconPos.x - buttonSize / 2, removeAdsIconPos.y - buttonSize / 2, buttonSize, buttonSize);
    }
}
