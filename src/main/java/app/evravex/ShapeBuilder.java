/*
 * Copies Vector2 outline points in order into a poly2tri Polygon, runs Triangulator on it, and
 * returns the triangles the polygon then holds; the points must trace one outline in sequence.
 */
package app.evravex;

import org.poly2tri.geometry.polygon.Polygon;
import org.poly2tri.geometry.polygon.PolygonPoint;
import org.poly2tri.triangulation.delaunay.DelaunayTriangle;

import java.util.ArrayList;
import java.util.List;

public class ShapeBuilder {

    /**
     * Triangulates the vertices inside the Polygon and returns its polygons.
     */
    public static List<DelaunayTriangle> buildShape(ArrayList<Vector2> vertices) {
        List<PolygonPoint> points = new ArrayList<>();

        for (Vector2 v : vertices) {
            points.add(new PolygonPoint(v.getX(), v.getY()));
        }

        Polygon ps = new Polygon(points);
        Triangulator.triangulate(ps);
        return  ps.getTriangles();
    }
}
