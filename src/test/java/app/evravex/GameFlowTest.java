/*
 * Plays the game end to end through Harness. Each test launches the activity, advances frames 20
 * ms apart and sends touches in screen pixels, then reads screen and world fields. They check the
 * splash-to-menu timing, the menu buttons and their intents, pausing, steering, game over and the
 * saved best score.
 */
package app.evravex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {

    /**
     * 3 seconds is 150 frames, by which point the splash has given way to the menu.
     */
    static MenuScreen toMenu(Harness h) {
        h.seconds(3);
        return (MenuScreen) h.screen();
    }

    static GameScreen startRound(Harness h) {
        MenuScreen menu = toMenu(h);
        // The play tap only starts a transition; half a second later the game screen is current.
        h.tap(menu.camera, menu.playBounds);
        h.seconds(0.5f);
        return (GameScreen) h.screen();
    }

    /**
     * Breaks the ball as a wrong cut does, then plays the end sequence out.
     */
    static void endRound(Harness h, GameScreen round) {
        // The world's state is static, so setting it here ends the round the screen is running; 2
        // seconds lets the end sequence reach the game-over state.
        GameWorld.gameState = GameWorld.GAME_OVER;
        h.seconds(2);
        assertEquals(GameScreen.GameState.GAME_OVER, round.state);
    }

    @Test
    public void launchShowsTheSplashThenTheMenu() {
        Harness h = Harness.launch();
        assertTrue(h.screen() instanceof SplashScreen);
        // At 140 frames the splash still shows; 10 more, 150 in all, bring the menu.
        h.seconds(2.8f);
        assertTrue(h.screen() instanceof SplashScreen);
        h.seconds(0.2f);
        assertTrue(h.screen() instanceof MenuScreen);
    }

    @Test
    public void pressingPlayHighlightsAndReleasingStartsARound() {
        Harness h = Harness.launch();
        MenuScreen menu = toMenu(h);
        // The opening fade is over.
        h.seconds(1.5f);
        // The play control is pressed at logoPos, turned from camera units into screen pixels.
        float[] play = Harness.toScreen(menu.camera, menu.logoPos.x, menu.logoPos.y);
        h.touch(MotionEvent.ACTION_DOWN, play[0], play[1]);
        h.touch(MotionEvent.ACTION_MOVE, play[0], play[1]);
        // Touches wait in TouchInput until a frame takes them, so one frame must run before the
        // pressed state shows.
        h.frames(1);
        assertTrue(menu.pressed);
        assertSame(menu.playBounds, menu.pressedBounds);
        assertTrue(menu.highlightAlpha > 0);

        h.touch(MotionEvent.ACTION_UP, play[0], play[1]);
        h.frames(1);
        assertFalse(menu.pressed);
        // Just after the release the menu is still current; 25 frames later the round is.
        assertSame(menu, h.screen());
        h.seconds(0.5f);
        assertTrue(h.screen() instanceof GameScreen);
    }

    @Test
    public void storeShareAndSiteButtonsStartTheirIntents() {
        Harness h = Harness.launch();
        MenuScreen menu = toMenu(h);

        h.tap(menu.camera, menu.storeIconBounds);
        h.frames(1);
        // Each getNextStartedActivity call takes the oldest intent not yet read, so the three taps
        // are read back in order.
        Intent store = shadowOf(h.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.menoosh.colorcut", store.getDataString());

        h.tap(menu.camera, menu.shareIconBounds);
        h.frames(1);
        Intent chooser = shadowOf(h.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.menoosh.colorcut"));

        h.tap(menu.camera, menu.siteIconBounds);
        h.frames(1);
        Intent site = shadowOf(h.game).getNextStartedActivity();
        assertEquals(h.game.getString(com.menoosh.colorcut.R.string.site_url), site.getDataString());
        assertNull(shadowOf(h.game).getNextStartedActivity());
    }

    @Test
    public void pauseResumesOnThePanelAndLeavesOnTheMenuButton() {
        Harness h = Harness.launch();
        GameScreen round = startRound(h);
        h.tap(round.camera, round.pauseButtonBounds);
        h.frames(1);
        assertEquals(GameScreen.GameState.GAME_PAUSED, round.state);
        float y = round.gameWorld.player.position.y;
        // 50 paused frames leave the ball's height exactly as it was.
        h.seconds(1);
        assertEquals(y, round.gameWorld.player.position.y, 0);

        h.tap(round.camera, round.resumeBounds);
        h.frames(2);
        assertEquals(GameScreen.GameState.GAME_RUNNING, round.state);
        assertTrue(round.gameWorld.player.position.y > y);

        h.tap(round.camera, round.pauseButtonBounds);
        h.frames(1);
        h.tap(round.camera, round.menuButtonBounds);
        h.frames(1);
        assertTrue(h.screen() instanceof MenuScreen);
    }

    @Test
    public void theBallClimbsAndADragSteersItWithinTheWalls() {
        Harness h = Harness.launch();
        GameScreen round = startRound(h);
        h.seconds(1.5f);
        Player player = round.gameWorld.player;
        // The ball starts in the middle of the 10-unit-wide world.
        assertEquals(5, player.position.x, 0.001);
        float y = player.position.y;

        h.touch(MotionEvent.ACTION_DOWN, 540, 1500);
        h.frames(1);
        h.touch(MotionEvent.ACTION_MOVE, 400, 1500);
        h.frames(1);
        // 140 of 1080 pixels across a 10-unit-wide world.
        assertEquals(5 - 1.296, player.position.x, 0.01);
        h.touch(MotionEvent.ACTION_MOVE, 0, 1500);
        h.frames(1);
        // Dragging to either screen edge stops the ball 1.2 units inside that wall: 1.2 on the
        // left and 10 - 1.2 = 8.8 on the right.
        assertEquals(1.2, player.position.x, 0.001);
        h.touch(MotionEvent.ACTION_MOVE, 1080, 1500);
        h.frames(1);
        assertEquals(8.8, player.position.x, 0.001);
        assertTrue(player.position.y > y);
    }

    @Test
    public void gameOverRecordsTheBestAndRestartsOrLeaves() {
        Harness h = Harness.launch();
        GameScreen round = startRound(h);
        // passedGroups is the round's score; 7 above the stored 0 makes a new best.
        round.gameWorld.passedGroups = 7;
        endRound(h, round);
        assertEquals(7, SaveData.maxScore);
        assertTrue(round.newHighScore);

        GameWorld first = round.gameWorld;
        h.tap(round.camera, round.restartButtonBounds);
        h.frames(1);
        assertEquals(GameScreen.GameState.GAME_RUNNING, round.state);
        // Restart builds a new world with a zero score and sets the static state back to running.
        assertNotSame(first, round.gameWorld);
        assertEquals(0, round.gameWorld.passedGroups);
        assertEquals(GameWorld.GAME_RUNNING, GameWorld.gameState);

        endRound(h, round);
        h.tap(round.camera, round.menuButtonBounds);
        h.frames(1);
        assertTrue(h.screen() instanceof MenuScreen);
    }

    @Test
    public void theBestScoreIsSavedAndANewStartLoadsIt() {
        Harness h = Harness.launch();
        GameScreen round = startRound(h);
        round.gameWorld.passedGroups = 12;
        endRound(h, round);
        // The best score is written to the file ColorDataM in the app's files directory.
        assertTrue(new File(h.game.getFilesDir(), "ColorDataM").exists());

        // launch resets the statics to 0, so 12 can only come back from the file.
        Harness.launch();
        assertEquals(12, SaveData.maxScore);
    }

    @Test
    public void aBestRunPastEveryPatternStillStartsARound() {
        Harness.launch();
        // Scores of 40 and 30 are saved by one launch and loaded by the next, which must still
        // start a round with all 27 patterns.
        SaveData.maxScore = 40;
        SaveData.secondScore = 30;
        SaveData.save();
        Harness h = Harness.launch();
        assertEquals(30, SaveData.secondScore);
        GameScreen round = startRound(h);
        assertEquals(GameScreen.GameState.GAME_RUNNING, round.state);
        assertEquals(27, round.gameWorld.levelGenerator.patterns.size());
    }

    @Test
    public void aMipmappedTextureWiderThanTallLoads() {
        Harness h = Harness.launch();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 x 2 bitmap is encoded as PNG in memory, and the asset loader is replaced so that
        // any name opens those bytes.
        Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        h.game.assetLoader = new AssetLoader(h.game.getAssets()) {
            @Override
            public InputStream open(String name) {
                return new ByteArrayInputStream(png.toByteArray());
            }
        };
        // true asks for mipmaps; the texture must keep its 8 x 2 size even though its width and
        // height differ.
        Texture texture = new Texture(h.game, "wide.png", true);
        assertEquals(8, texture.width);
        assertEquals(2, texture.height);
    }
}
