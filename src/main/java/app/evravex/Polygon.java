package app.evravex;

import java.util.ArrayList;

/**
 * A piece that a cut splits off an obstacle.
 */
public class Polygon extends Obstacle {

    public Polygon(ArrayList<Vector2> points, ColorPalette colour) {
        super(points, colour);
    }
}
