package app.evravex;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeMap;

/**
 * Starts the game (see the README): plays the GL thread's part at 50 frames a second, turns the
 * taps given as -Dtaps="seconds:x,y ..." (screen pixels of a 1080x1920 surface) into touches on
 * the GL view, and prints which screen shows as it changes. -Dseconds sets how long it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void run() {
        TreeMap<Integer, float[]> taps = new TreeMap<Integer, float[]>();
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] timeAndPoint = tap.split(":");
            String[] point = timeAndPoint[1].split(",");
            taps.put(Math.round(Float.parseFloat(timeAndPoint[0]) * 50),
                    new float[]{Float.parseFloat(point[0]), Float.parseFloat(point[1])});
        }
        int frames = Math.round(Float.parseFloat(System.getProperty("seconds", "10")) * 50);

        Harness h = Harness.launch();
        String shown = "";
        for (int frame = 0; frame <= frames; frame++) {
            float[] tap = taps.get(frame);
            if (tap != null) {
                System.out.printf("%6.2f s  tap %.0f,%.0f%n", frame / 50f, tap[0], tap[1]);
                h.touch(MotionEvent.ACTION_DOWN, tap[0], tap[1]);
                h.touch(MotionEvent.ACTION_UP, tap[0], tap[1]);
            }
            // A round's pause and game-over views are screens to the player too.
            String screen = h.screen().getClass().getSimpleName()
                    + (h.screen() instanceof GameScreen ? " " + ((GameScreen) h.screen()).state : "");
            if (!screen.equals(shown)) {
                shown = screen;
                System.out.printf("%6.2f s  %s%n", frame / 50f, screen);
            }
            h.frames(1);
        }
    }
}
