package app.evravex;

import java.util.ArrayList;
import java.util.List;

public class ShapeBuilder {

    /**
     * Triangulates the vertices inside the PointSet and returns its polygons.
     */
    public static List<Polygon2> buildShape(ArrayList<Vector2> vertices) {
        List<Point2> points = new ArrayList<>();

        for (Vector2 v : vertices) {
            points.add(new Point2(v.getX(), v.getY()));
        }

        PointSet ps = new PointSet(points);
        Triangulator.triangulate(ps);
        return  ps.getPolygons();
    }
}
