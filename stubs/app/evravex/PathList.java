/*
 * Stand-in written for this game: replaces the polygon clipper's PathList class.
 * It holds the clipped outlines; the geometry itself is handed to JTS (see Clipper).
 */
package app.evravex;

import java.util.ArrayList;
import java.util.Iterator;

public class PathList extends ArrayList<Path> {

    /**
     * Drops, in each path, the vertices closer than {@code distance} to the last vertex kept
     * (and, closing the ring, the last kept ones closer than that to the first). A path left
     * with fewer than 3 vertices is removed.
     */
    public void cleanUp(double distance) {
        Iterator<Path> paths = iterator();
        while (paths.hasNext()) {
            Path path = paths.next();
            ArrayList<ClipperPoints.Point> kept = new ArrayList<>();
            for (ClipperPoints.Point p : path) {
                if (kept.isEmpty() || !closer(kept.get(kept.size() - 1), p, distance)) {
                    kept.add(p);
                }
            }
            while (kept.size() > 1 && closer(kept.get(kept.size() - 1), kept.get(0), distance)) {
                kept.remove(kept.size() - 1);
            }
            if (kept.size() < 3) {
                paths.remove();
            } else {
                path.clear();
                path.addAll(kept);
            }
        }
    }

    private static boolean closer(ClipperPoints.Point a, ClipperPoints.Point b, double distance) {
        double dx = (double) a.getX() - b.getX();
        double dy = (double) a.getY() - b.getY();
        return dx * dx + dy * dy < distance * distance;
    }
}
