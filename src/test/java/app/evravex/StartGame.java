package app.evravex;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Starts the game (see the README): plays the GL thread's part at 50 frames a second, turns the
 * taps given as -Dtaps="seconds:x,y ..." and the drags given as seconds:x,y>x2,y2 (screen pixels
 * of a 1080x1920 surface) into touches on the GL view, and prints which screen shows, the round's
 * score and the ball's and the line's colours as they change, where the ball is after each drag,
 * and how a round ends. -Dseconds sets how long it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void run() {
        // Each frame's touches: action, x, y, and 1 where a drag ends there.
        TreeMap<Integer, List<float[]>> touches = new TreeMap<Integer, List<float[]>>();
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) {
                continue;
            }
            String[] timeAndPoints = tap.split(":");
            int frame = Math.round(Float.parseFloat(timeAndPoints[0]) * 50);
            String[] points = timeAndPoints[1].split(">");
            String[] point = points[0].split(",");
            float x = Float.parseFloat(point[0]), y = Float.parseFloat(point[1]);
            touches.computeIfAbsent(frame, f -> new ArrayList<float[]>()).add(new float[]{MotionEvent.ACTION_DOWN, x, y, 0});
            if (points.length == 1) {
                touches.get(frame).add(new float[]{MotionEvent.ACTION_UP, x, y, 0});
                continue;
            }
            // A drag: moves in ten equal steps over the next 0.2 s, then an up at its end.
            String[] end = points[1].split(",");
            float x2 = Float.parseFloat(end[0]), y2 = Float.parseFloat(end[1]);
            for (int step = 1; step <= 10; step++) {
                touches.computeIfAbsent(frame + step, f -> new ArrayList<float[]>()).add(new float[]{MotionEvent.ACTION_MOVE,
                        x + (x2 - x) * step / 10, y + (y2 - y) * step / 10, 0});
            }
            touches.get(frame + 10).add(new float[]{MotionEvent.ACTION_UP, x2, y2, 1});
        }
        int frames = Math.round(Float.parseFloat(System.getProperty("seconds", "10")) * 50);

        Harness h = Harness.launch();
        String shown = "";
        String round = "";
        for (int frame = 0; frame <= frames; frame++) {
            // A round's pause and game-over views are screens to the player too.
            String screen = h.screen().getClass().getSimpleName()
                    + (h.screen() instanceof GameScreen ? " " + ((GameScreen) h.screen()).state : "");
            if (!screen.equals(shown)) {
                shown = screen;
                System.out.printf("%6.2f s  %s%n", frame / 50f, screen);
            }
            GameWorld world = h.screen() instanceof GameScreen ? ((GameScreen) h.screen()).gameWorld : null;
            if (world != null) {
                String now = "score " + world.passedGroups + ", ball " + world.player.colour + ", line " + world.line.getTarget();
                if (GameWorld.gameState == GameWorld.GAME_OVER) {
                    now += world.player.spinning ? ": the ball broke" : ": the line burst";
                }
                if (!now.equals(round)) {
                    round = now;
                    System.out.printf("%6.2f s  %s%n", frame / 50f, now);
                }
            }
            boolean dragEnded = false;
            for (float[] touch : touches.getOrDefault(frame, new ArrayList<float[]>())) {
                if (touch[0] != MotionEvent.ACTION_MOVE) {
                    System.out.printf("%6.2f s  %s %.0f,%.0f%n", frame / 50f,
                            touch[0] == MotionEvent.ACTION_DOWN ? "down" : "up", touch[1], touch[2]);
                }
                h.touch((int) touch[0], touch[1], touch[2]);
                dragEnded |= touch[3] == 1;
            }
            h.frames(1);
            if (dragEnded && h.screen() instanceof GameScreen) {
                Vector2 ball = ((GameScreen) h.screen()).gameWorld.player.position;
                System.out.printf("%6.2f s  ball at %.2f,%.2f%n", (frame + 1) / 50f, ball.x, ball.y);
            }
        }
    }
}
