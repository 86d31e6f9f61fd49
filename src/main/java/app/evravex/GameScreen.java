/*
 * Runs one play session as a state machine: update and render both switch on state, pairing an
 * update and a draw method for RUNNING, PAUSED and OVER. While running, drag deltas steer
 * gameWorld and a release on the pause icon pauses. Once the world reports GameWorld.GAME_OVER, a
 * white flash and a black fade play before the state moves to OVER. The game-over update records
 * the score once, may submit it and show an interstitial, and restart swaps in a fresh GameWorld
 * and WorldRenderer. Alpha fields set by the update methods drive the overlays the draw methods
 * paint.
 */
package app.evravex;

import android.opengl.GLES20;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.menoosh.colorcut.R;

import java.util.List;

public class GameScreen extends Screen {
    /**
     * Virtual screen size; the height stays 480 and the constructor replaces the width to match
     * the viewport's aspect ratio.
     */
    float screenWidth = 320;
    float screenHeight = 480;

    // Menu
    float bigRadius = 100, smallRadius = 70, iconSize = 45;
    /**
     * Seconds since the skin tint last advanced; the pause and game-over updates step skinIndex
     * through every palette colour, wrapping to 0, once this passes 1.
     */
    float frameTimer = 0;
    int skinIndex = 0;

    Vector3 skinTint = ColorPalette.values()[skinIndex].toRgb();
    ColorPalette[] colors = ColorPalette.values();
    int colorCount = colors.length;
    /**
     * Rotation passed to the spinning backdrop sprites; it grows by 80 per second in the pause and
     * game-over updates and is never wrapped.
     */
    float spinAngle = 0;
    boolean touching = false;
    /**
     * Alpha of the darkening square over the pressed game-over button, kept within 0 to 0.5.
     */
    float highlightAlpha = 0;
    /**
     * Seconds spent in the running state since the last interstitial was shown; only updateRunning
     * adds to it.
     */
    float adTimer = 0;
    /**
     * pressedBounds holds whichever button rectangle a down event last hit, and drawGameOver
     * darkens it while touching is true.
     */
    Rect2 resumeBounds, menuButtonBounds, restartButtonBounds, pressedBounds;
    Vector2 restartButtonPos;
    Vector2 menuButtonPos;
    // Button position
    Vector2 pauseButtonPos;
    Rect2 pauseButtonBounds;
    Vector2 screenCenter;
    boolean adEnabled = false;
    /**
     * Set once the score for the current game over is recorded, so updateGameOver records and
     * submits it only once; updateRunning clears it for the next game.
     */
    boolean submitted = false;
    boolean newHighScore = false;
    Vector2 lastTouch = new Vector2();
    private int touchId = -1;
    /**
     * Scratch vector reused for every touch: each event overwrites it with raw coordinates and
     * unprojects it in place.
     */
    Vector2 touchPoint;
    // the game data
    GameWorld gameWorld = new GameWorld();
    Camera camera;
    WorldRenderer worldRenderer;
    // different current state
    GameState state;
    MeshBuilder particles = new MeshBuilder();
    /**
     * Alpha of the full-screen black cover; starting at 1 makes each session fade in at
     * overlayFade, 0.9 per second, so going from 1 to 0 takes about 1.1 s.
     */
    float overlayAlpha = 1;
    float overlayFade = 0.9f;
    /**
     * Alpha of the white flash drawn over the world when the game ends.
     */
    float pulse = 0;
    float pulseSpeed = 5;
    float reversedPulseSpeed = -0.9f;
    /**
     * Current signed rate of pulse; updateRunning flips it to reversedPulseSpeed at the peak and
     * restart sets it back to pulseSpeed.
     */
    float pulseVelocity = pulseSpeed;

    public GameScreen(GameContext context) {
        super(context);
        this.worldRenderer = new WorldRenderer(context, gameWorld);
        this.state = GameState.GAME_RUNNING;
        // Width follows the viewport's aspect ratio at a fixed height of 480: a 1080 by 1920
        // viewport gives 480 * 1080 / 1920 = 270. It must be set before the camera and layout are
        // built, since both read it.
        this.screenWidth = screenHeight * context.getViewport().getWidth() / context.getViewport().getHeight();
        this.camera = new Camera(context.getViewport(), screenWidth, screenHeight);
        this.touchPoint = new Vector2();
        // Runs after the camera exists, because the resume bounds are taken from camera.width and
        // camera.height.
        initLayout();
    }

    // Returns the drag delta of the first move event; a down or up event ends the scan with no movement
    public Vector2 handleTouches(List<TouchInput.TouchEvent> touches) {
        float dx = 0;
        float dy = 0;

        // The loop stops at the first down, drag or up event, so any later events in the same
        // batch add no movement.
        for (int i = 0, len = touches.size(); i < len; i++) {
            TouchInput.TouchEvent event = touches.get(i);
            int type = event.type;

            if (type == TouchInput.TouchEvent.DOWN) {
                touchPoint.set(event.x, event.y);
                // Unprojects with the world renderer's camera rather than this.camera, so the
                // delta comes out in world units.
                worldRenderer.camera.unproject(touchPoint);

                // A down only moves the anchor, so the next drag is measured from where the finger
                // landed and this call returns zero.
                this.lastTouch.x = touchPoint.x;
                this.lastTouch.y = touchPoint.y;

                this.touchId = event.pointer;
                break;
            } else if (type == TouchInput.TouchEvent.DRAG) {
                touchPoint.x = event.x;
                touchPoint.y = event.y;

                worldRenderer.camera.unproject(touchPoint);

                // Delta from the previous anchor, which then moves to the current point: going
                // from (100, 200) to (104, 195) gives (4, -5).
                dx = touchPoint.x - this.lastTouch.x;
                dy = touchPoint.y - this.lastTouch.y;
                this.lastTouch.x = touchPoint.x;
                this.lastTouch.y = touchPoint.y;

                break;
            } else if (type == TouchInput.TouchEvent.UP) {
                this.touchId = -1;
                break;
            }
        }

        // A new vector on each call; with no matching event it stays (0, 0).
        return new Vector2(dx, dy);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void update(float deltaTime) {
        // Switch the game state
        switch (state) {
            case GAME_RUNNING:
                updateRunning(deltaTime);
                break;
            case GAME_PAUSED:
                updateMenu(deltaTime);
                break;
            case GAME_OVER:
                updateGameOver(deltaTime);
                break;
        }
    }

    @Override
    public void onHide() {
        Graphics.init(gameContext);
    }

    @Override
    public void render(float deltaTime) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // Standard alpha blending, so the translucent flash, fade and highlight rectangles blend
        // over what was drawn before them.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Set the camera's matrix
        camera.update();

        switch (this.state) {
            case GAME_RUNNING:
                drawRunning();
                break;
            case GAME_PAUSED:
                drawPaused();
                break;
            case GAME_OVER:
                drawGameOver();
                break;
        }
    }

    @Override
    public void onDispose() {

    }

    public void updateRunning(float deltaTime) {
        adTimer += deltaTime;
        // Clearing here re-arms score recording for the next game over, including after a restart.
        if (submitted) {
            submitted = false;
        }

        // get the input array/data
        List<TouchInput.TouchEvent> touchEvents = this.gameContext.getInput().getTouchEvents();
        for (TouchInput.TouchEvent event : touchEvents) {
            // check if the event type is a touch up, if not do nothing
            if (event.type != TouchInput.TouchEvent.UP) {
                continue;
            }
            // Pausing fires on release, and only when the release point, unprojected by the screen
            // camera, lies inside the pause icon's bounds.
            touchPoint.set(event.x, event.y);
            camera.unproject(touchPoint);
            if (Collision.contains(pauseButtonBounds, touchPoint)) {
                state = GameState.GAME_PAUSED;
            }
        }

        // The same event list is scanned a second time for the steering delta.
        Vector2 dir = this.handleTouches(touchEvents);

        // While the game is over, steering is ignored and the end sequence plays. pulse rises
        // at 5/s to 0.85 (about 0.17 s), falls at 0.9/s back to 0 (about 0.94 s), and then the
        // black overlay rises at 10/s.
        if (GameWorld.gameState == GameWorld.GAME_OVER) {
            // Steering is zeroed, but gameWorld.update still runs below on every frame of the end
            // sequence.
            dir.set(0.0F, 0.0F);
            pulse = pulse + pulseVelocity * deltaTime;
            if (pulse >= 0.85F) {
                // Once the peak is reached the rate stays negative until a restart resets it, so
                // pulse only falls from here on.
                pulseVelocity = reversedPulseSpeed;
            }

            // Clamping to exactly 0 lets the equality tests below become true.
            if (pulse < 0.0F) {
                pulse = 0.0F;
            }

            // The black cover only rises after the flash has fully faded.
            if (pulse == 0.0F) {
                overlayAlpha += 10.0F * deltaTime;
            }

            // Clamped to exactly 1 so the next test can match.
            if (overlayAlpha > 1.0F) {
                overlayAlpha = 1.0F;
            }

            // Switches only when the flash is gone and the screen is fully black, so drawGameOver
            // starts from that black cover.
            if (pulse == 0.0F && overlayAlpha == 1.0F) {
                state = GameState.GAME_OVER;
            }
        } else {
            // During play the cover fades out at 0.9 per second and then stays at 0.
            overlayAlpha = overlayAlpha - overlayFade * deltaTime;
            if (overlayAlpha < 0.0F) {
                overlayAlpha = 0.0F;
            }
        }
        // Update our game logic
        this.gameWorld.update(deltaTime, dir.x, dir.y);
    }

    public void initLayout() {
        // The pause icon sits 34 in from the right edge and 48 below the top: with width 270 it is
        // at (236, 432), and its 40 by 40 bounds span x 216 to 256 and y 412 to 452.
        this.pauseButtonPos = new Vector2(screenWidth - 34, screenHeight - screenHeight / 10);
        this.pauseButtonBounds = new Rect2(pauseButtonPos.x - 20, pauseButtonPos.y - 20, 40, 40);
        this.screenCenter = new Vector2(screenWidth / 2, screenHeight / 2);
        // A 100 by 100 square at the camera centre, matching the panel that drawPaused draws
        // there.
        this.resumeBounds = new Rect2(camera.width / 2 - 50, camera.height / 2 - 50, 100, 100);
        // 480 - 35 - 17.5 places the menu button at y = 427.5.
        this.menuButtonPos = new Vector2(40, screenHeight - (smallRadius / 2) - (smallRadius / 2) / 2);
        // The bounds are an iconSize square centred on the button, x 17.5 to 62.5 and y 405 to
        // 450; each rectangle is given by its corner, width and height.
        this.menuButtonBounds = new Rect2(menuButtonPos.x - iconSize / 2, menuButtonPos.y - iconSize / 2, iconSize, iconSize);
        this.restartButtonPos = new Vector2(screenWidth / 2, (screenHeight / 2) - 130);
        // Restart sits 130 below centre at y = 110; its 70 by 70 bounds start at (centre x - 35,
        // 75).
        this.restartButtonBounds = new Rect2(restartButtonPos.x - smallRadius / 2, restartButtonPos.y - smallRadius / 2, smallRadius, smallRadius);

    }

    public void updateMenu(float deltaTime) {
        frameTimer += deltaTime;
        spinAngle += deltaTime * 80;
        // Advances the tint colour once per second, wrapping at the end of the palette.
        if (frameTimer > 1) {
            skinIndex = skinIndex == colorCount - 1 ? 0 : skinIndex + 1;
            skinTint = colors[skinIndex].toRgb();
            frameTimer = 0;
        }

        List<TouchInput.TouchEvent> touchEvents = this.gameContext.getInput().getTouchEvents();

        for (TouchInput.TouchEvent event : touchEvents) {
            // check if the event type is a touch up, if not do nothing
            if (event.type != TouchInput.TouchEvent.UP) {
                continue;
            }
            touchPoint.set(event.x, event.y);
            camera.unproject(touchPoint);

            // Resume and menu both act on release, and both tests run for each release.
            if (Collision.contains(resumeBounds, touchPoint)) {
                state = GameState.GAME_RUNNING;
            }
            if (Collision.contains(menuButtonBounds, touchPoint)) {
                gameContext.setScreen(new MenuScreen(gameContext));
            }

        }
    }

    public void updateGameOver(float deltaTime) {
        // Runs once per game over, because submitted stays true until updateRunning clears it.
        if (!submitted) {
            // A new best is detected by comparing SaveData.maxScore before and after recordScore;
            // if recordScore leaves it unchanged, nothing is submitted.
            int oldScore = SaveData.maxScore;
            SaveData.recordScore(this.gameWorld.passedGroups, this.gameWorld.collectedCount);
            int newScore = SaveData.maxScore;

            if (oldScore != newScore) {
                newHighScore = true;

                // Submits only when a Google account is already signed in, since
                // getLastSignedInAccount returns null otherwise; the value sent is the new
                // maxScore.
                if (GoogleSignIn.getLastSignedInAccount(gameContext.getApplicationContext()) != null) {
                    Games.getLeaderboardsClient(gameContext.getApplicationContext(), GoogleSignIn.getLastSignedInAccount(gameContext.getApplicationContext()))
                            .submitScore(gameContext.getString(R.string.xxx), newScore);
                }
            }

            this.submitted = true;
        }

        // Checked on every game-over frame: after more than 75 s of running time, and with
        // SaveData.reklamFlag at 0, a show is posted to the UI thread.
        if ((adTimer > 75) && (SaveData.reklamFlag == 0)) {
            gameContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // adTimer resets only when an ad was loaded and shown, so with no ad loaded
                    // the check repeats on later frames.
                    if (gameContext.getInterstitial().isLoaded()) {
                        gameContext.getInterstitial().show();
                        adTimer = 0;
                    }
                }
            });
        }
        // Same once-per-second tint cycling as the pause menu.
        this.frameTimer += deltaTime;
        this.spinAngle += 80 * deltaTime;
        if (this.frameTimer > 1.0F) {
            if (this.skinIndex == this.colorCount - 1) {
                this.skinIndex = 0;
            } else {
                ++this.skinIndex;
            }
            this.skinTint = this.colors[this.skinIndex].toRgb();
            this.frameTimer = 0.0f;
        }

        List<TouchInput.TouchEvent> touchEvents = this.gameContext.getInput().getTouchEvents();
        for (TouchInput.TouchEvent event : touchEvents) {
            // Unlike the other loops, every event is unprojected before its type is tested.
            touchPoint.set(event.x, event.y);
            camera.unproject(touchPoint);

            // A down event inside a button starts the press highlight. highlightAlpha
            // gains 9 * deltaTime per down event.
            if (event.type == TouchInput.TouchEvent.DOWN) {
                if (Collision.contains(restartButtonBounds, touchPoint)) {
                    pressedBounds = restartButtonBounds;
                    touching = true;
                    highlightAlpha += 9 * deltaTime;
                }

                if (Collision.contains(menuButtonBounds, touchPoint)) {
                    pressedBounds = menuButtonBounds;
                    touching = true;
                    highlightAlpha += 9 * deltaTime;
                }

            }


            // Any release ends the press highlight, wherever the finger lifts.
            if (event.type == TouchInput.TouchEvent.UP) {
                touching = false;
                if (Collision.contains(restartButtonBounds, touchPoint)) {
                    // Restart builds a fresh world and renderer and restores the fade-in and flash
                    // values, so the new session starts like the first one.
                    this.gameWorld = new GameWorld();
                    this.worldRenderer = new WorldRenderer(this.gameContext, this.gameWorld);
                    overlayAlpha = 1;
                    pulse = 0;
                    pulseVelocity = pulseSpeed;
                    this.state = GameState.GAME_RUNNING;
                }

                if (Collision.contains(menuButtonBounds, touchPoint)) {
                    this.gameContext.setScreen(new MenuScreen(this.gameContext));
                }
            }
        }

        // Without a held press the highlight fades at 7 per second; a down at deltaTime 0.016 adds
        // 0.144, which fades in about 0.02 s after release.
        if (!touching) {
            highlightAlpha -= 7 * deltaTime;
        }

        // Reaching zero also marks the button as no longer touched.
        if (highlightAlpha < 0) {
            highlightAlpha = 0;
            touching = false;
        } else if (highlightAlpha > 0.5f) {
            highlightAlpha = 0.5f;
        }
        // This state is entered at full black, so the game-over view fades in at 0.9 per second,
        // over about 1.1 s.
        overlayAlpha = overlayAlpha - overlayFade * deltaTime;
        if (overlayAlpha < 0) {
            overlayAlpha = 0;
        }
    }

    public void drawRunning() {
        // The world goes first, so the flash, score, fade and pause icon layer over it in that
        // order.
        worldRenderer.draw();

        Graphics.spriteRenderer.begin();
        Graphics.smallBatch.reset();
        // Rectangles are centred, so the camera's position and size cover the whole view; the
        // alpha is the flash level pulse.
        Graphics.smallBatch.addColoredRect(worldRenderer.camera.position.x, worldRenderer.camera.position.y, worldRenderer.camera.width, worldRenderer.camera.height, new float[]{1, 1, 1, pulse});
        Graphics.spriteRenderer.setMatrix(worldRenderer.camera.getMatrix());
        Graphics.smallBatch.drawIndexed();
        Graphics.spriteRenderer.end();

        Graphics.textRenderer.begin();
        Graphics.textRenderer.setMatrix(camera.getMatrix());
        Graphics.shapeBatch.setTexture(Assets.fontTexture);
        // The score is the number of passed groups, drawn at x = 20 and y = 480 - 58 = 422.
        Assets.font.draw(Graphics.shapeBatch, 20, screenHeight - (screenHeight / 10 + 10), String.valueOf(gameWorld.passedGroups));
        Graphics.textRenderer.end();

        Graphics.spriteRenderer.begin();
        Graphics.smallBatch.reset();
        // The black fade covers both the world and the score.
        Graphics.smallBatch.addColoredRect(worldRenderer.camera.position.x, worldRenderer.camera.position.y, worldRenderer.camera.width, worldRenderer.camera.height, new float[]{0, 0, 0, overlayAlpha});
        Graphics.spriteRenderer.setMatrix(worldRenderer.camera.getMatrix());
        Graphics.smallBatch.drawIndexed();
        Graphics.spriteRenderer.end();

        Graphics.textRenderer.begin();
        Graphics.textRenderer.setMatrix(camera.getMatrix());
        Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);
        // Drawn after the fade, so the pause icon stays visible while the screen is black.
        Graphics.shapeBatch.addTexturedRect(pauseButtonPos, 20, 20, 0, Assets.gamePlayIcon);
        Graphics.shapeBatch.drawIndexed();
        Graphics.textRenderer.end();

        particles.flush();
    }

    public void drawPaused() {
        // The world stays visible under a 0.7 black dim, with spinning skin-tinted sprites behind
        // the panel and the menu button.
        worldRenderer.draw();

        Graphics.spriteRenderer.begin();
        Graphics.smallBatch.reset();
        Graphics.smallBatch.addColoredRect(worldRenderer.camera.position.x, worldRenderer.camera.position.y, worldRenderer.camera.width, worldRenderer.camera.height, new float[]{0, 0, 0, 0.7f});
        Graphics.spriteRenderer.setMatrix(worldRenderer.camera.getMatrix());
        Graphics.smallBatch.drawIndexed();
        Graphics.spriteRenderer.end();

        Graphics.effectRenderer.begin();
        // effectRenderer takes skinTint along with the matrix, so both spinning sprites carry the
        // current cycling colour.
        Graphics.effectRenderer.setMatrix(camera.getMatrix(), skinTint);
        Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);
        Graphics.shapeBatch.addTexturedRect(menuButtonPos, iconSize + 20, iconSize + 20, spinAngle, Assets.gamePlaySheet);
        // A 115-unit spinning sprite behind the 100-unit panel at screen centre.
        Graphics.shapeBatch.addTexturedRect(screenCenter, bigRadius + 15, bigRadius + 15, spinAngle, Assets.gamePlaySheet);
        Graphics.shapeBatch.drawIndexed();

        Graphics.textRenderer.begin();
        Graphics.textRenderer.setMatrix(camera.getMatrix());

        Graphics.shapeBatch.setTexture(Assets.menuTexture);

        // The panel fills resumeBounds, the area that resumes play.
        Graphics.shapeBatch.addTexturedRect(new Vector2(camera.width / 2, camera.height / 2), 100, 100, 0, Assets.menuPanel);
        Graphics.shapeBatch.addTexturedRect(menuButtonPos, smallRadius - 15, smallRadius - 15, 0, Assets.menuButtonA);
        Graphics.shapeBatch.drawIndexed();

        Graphics.textRenderer.end();
    }


    public void drawGameOver() {
        // The screen is cleared again, and the world is not drawn in this state.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        camera.update();

        //ui bar
        Graphics.spriteRenderer.begin();
        Graphics.spriteRenderer.setMatrix(camera.getMatrix());
        Graphics.smallBatch.reset();
        int size = 5;
        // An orange band 33 high across the full width, centred at y = 240 + 110 + 5 = 355, so it
        // spans 338.5 to 371.5.
        Graphics.smallBatch.addColoredRect(screenWidth / 2, (screenHeight / 2 + 110) + size, screenWidth, (20 + size + 8), ColorPalette.ORANGE.getComponents()); // bar colour
        Graphics.smallBatch.drawIndexed();
        Graphics.spriteRenderer.end();

        Graphics.effectRenderer.begin();
        Graphics.effectRenderer.setMatrix(camera.getMatrix(), skinTint);
        Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);
        Graphics.shapeBatch.addTexturedRect(menuButtonPos, iconSize + 12, iconSize + 12, spinAngle, Assets.gamePlaySheet);
        Graphics.shapeBatch.drawIndexed();

        Graphics.textRenderer.begin();
        Graphics.textRenderer.setMatrix(camera.getMatrix());
        Graphics.shapeBatch.setTexture(Assets.menuTexture);
        Graphics.shapeBatch.addTexturedRect(menuButtonPos, smallRadius - 23, smallRadius - 25, 0, Assets.menuButtonA);
        Graphics.shapeBatch.drawIndexed();

        Graphics.textRenderer.begin();
        Graphics.shapeBatch.setTexture(Assets.fontTexture);
        // GAME OVER is centred at y = 480 - 240 + 103 = 343, inside the orange band.
        Assets.font.drawCentered(Graphics.shapeBatch, screenWidth / 2, screenHeight - (screenHeight / 2) + 103, "GAME OVER");
        // Below it, from top down: the label at 270, this game's passed groups at 235, an orb icon
        // at 212 and the saved best at 160.
        Assets.scaledFont.drawAtScale(Graphics.shapeBatch, screenWidth / 2, screenHeight - 210, "SCORE", 1);
        Assets.scaledFont.drawAtScale(Graphics.shapeBatch, screenWidth / 2, screenHeight - 245, String.valueOf(gameWorld.passedGroups), 1);
        Assets.scaledFont.drawAtScale(Graphics.shapeBatch, screenWidth / 2, screenHeight - 320, String.valueOf(SaveData.maxScore), 1);
        Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);
        Graphics.shapeBatch.addTexturedRect(new Vector2(screenWidth / 2, screenHeight - 268), 32, 32, 0, Assets.gamePlayOrb);
        Graphics.shapeBatch.drawIndexed();


        Graphics.effectRenderer.begin();
        Graphics.effectRenderer.setMatrix(camera.getMatrix(), skinTint);
        Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);
        // A spinning ring 84 wide sits behind the 70-wide circle that matches restartButtonBounds.
        Graphics.shapeBatch.addTexturedRect(restartButtonPos, smallRadius + 14, smallRadius + 14, spinAngle, Assets.gamePlaySheet);
        Graphics.shapeBatch.drawIndexed();

        Graphics.textRenderer.begin();
        Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);
        Graphics.shapeBatch.addTexturedRect(restartButtonPos, smallRadius, smallRadius, 0, Assets.gamePlayCircle);
        Graphics.shapeBatch.drawIndexed();
        Graphics.textRenderer.end();


        Graphics.spriteRenderer.begin();
        Graphics.smallBatch.reset();
        // The fading black cover goes over every element of the game-over view.
        Graphics.smallBatch.addColoredRect(camera.position.x, camera.position.y, camera.width, camera.height, new float[]{0, 0, 0, overlayAlpha});
        if(touching) {
            // Darkens a square 10 units wider than the pressed button on each side; pressedBounds
            // is set whenever touching is set, so it is not null here.
            Graphics.smallBatch.addColoredRect(pressedBounds.position.x + pressedBounds.width / 2, pressedBounds.position.y + pressedBounds.height / 2, pressedBounds.width + 20, pressedBounds.height + 20, new float[]{0, 0, 0, highlightAlpha});
        }
        Graphics.spriteRenderer.setMatrix(camera.getMatrix());
        Graphics.smallBatch.drawIndexed();
        Graphics.spriteRenderer.end();
    }

    enum GameState {
        GAME_READY,
        GAME_RUNNING,
        GAME_PAUSED,
        GAME_OVER
    }
}
