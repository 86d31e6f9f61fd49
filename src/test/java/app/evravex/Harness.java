package app.evravex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

/**
 * Starts the game as Android starts its launcher activity and plays the GL thread's part: the
 * surface calls, then one onDrawFrame every 20 ms. Touches go to the GL view in screen pixels.
 */
class Harness {
    static final int WIDTH = 1080;
    static final int HEIGHT = 1920;
    final GameContext game;

    /**
     * A new process: the statics that a fresh start has, then the activity.
     */
    static Harness launch() {
        SaveData.maxScore = 0;
        SaveData.secondScore = 0;
        SaveData.reklamFlag = 0;
        GameWorld.particles.clear();
        GoogleSignIn.setSignedInAccount(null);
        BillingClient.setOwnedPurchases(Collections.emptyList());
        return new Harness();
    }

    /**
     * Another start in the same process.
     */
    Harness() {
        game = Robolectric.buildActivity(GameContext.class).setup().get();
        game.onSurfaceCreated(null, null);
        game.onSurfaceChanged(null, WIDTH, HEIGHT);
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            game.onDrawFrame(null);
        }
    }

    void seconds(float seconds) {
        frames(Math.round(seconds * 50));
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.glView.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A point in a camera's units, in screen pixels.
     */
    static float[] toScreen(Camera camera, float x, float y) {
        return new float[]{
                (x - camera.position.x + camera.width / 2) / camera.width * camera.viewportWidth,
                camera.viewportHeight - (y - camera.position.y + camera.height / 2) / camera.height * camera.viewportHeight};
    }

    void tap(Camera camera, Vector2 point) {
        float[] p = toScreen(camera, point.x, point.y);
        touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(MotionEvent.ACTION_UP, p[0], p[1]);
    }

    /**
     * Releases in the middle of a rect in the camera's units.
     */
    void tap(Camera camera, Rect2 rect) {
        tap(camera, new Vector2(rect.position.x + rect.width / 2, rect.position.y + rect.height / 2));
    }

    Screen screen() {
        return game.screen;
    }
}
