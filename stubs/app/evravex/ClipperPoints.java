/*
 * Stand-in written for this game: replaces the polygon clipper's ClipperPoints class.
 * It only holds integer points; the geometry itself is handed to JTS (see Clipper).
 */
package app.evravex;

public class ClipperPoints {

    /** A vertex in the clipper's integer units. */
    public static class Point {
        private final long x;
        private final long y;

        public Point(long x, long y) {
            this.x = x;
            this.y = y;
        }

        public long getX() {
            return x;
        }

        public long getY() {
            return y;
        }
    }
}
