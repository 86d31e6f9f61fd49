/*
 * Stand-in written for this game: replaces the polygon clipper's Clipper class and hands
 * the geometry to JTS (OverlayNG on an integer precision model).
 */
package app.evravex;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.operation.overlayng.OverlayNG;

public class Clipper {
    /** Unit grid: every result vertex lands on integer coordinates. */
    private static final PrecisionModel PRECISION = new PrecisionModel(1.0);
    private final GeometryFactory factory = new GeometryFactory(PRECISION);

    private final List<Polygon> subjects = new ArrayList<>();
    private final List<Polygon> clips = new ArrayList<>();

    /** Forgets the paths added so far. */
    public void reset() {
        subjects.clear();
        clips.clear();
    }

    /** Adds a closed polygon as subject or clip; the path is copied, so it may be reused. */
    public void addPath(Path path, ClipEnums.PathRole role, boolean closed) {
        Polygon polygon = toPolygon(path);
        if (polygon == null) {
            return;
        }
        if (role == ClipEnums.PathRole.SUBJECT) {
            subjects.add(polygon);
        } else {
            clips.add(polygon);
        }
    }

    /**
     * Clears {@code solution} and fills it with the outlines of (union of subjects) minus
     * (union of clips): one path per exterior ring and one per hole.
     */
    public boolean execute(ClipEnums.Operation op, PathList solution) {
        solution.clear();
        Geometry result = OverlayNG.overlay(union(subjects), union(clips), OverlayNG.DIFFERENCE, PRECISION);
        for (int i = 0; i < result.getNumGeometries(); i++) {
            Geometry part = result.getGeometryN(i);
            if (part instanceof Polygon && !part.isEmpty()) {
                Polygon polygon = (Polygon) part;
                solution.add(toPath(polygon.getExteriorRing()));
                for (int h = 0; h < polygon.getNumInteriorRing(); h++) {
                    solution.add(toPath(polygon.getInteriorRingN(h)));
                }
            }
        }
        return true;
    }

    private Geometry union(List<Polygon> polygons) {
        Geometry union = factory.createPolygon();
        for (Polygon polygon : polygons) {
            union = union.isEmpty() ? polygon : OverlayNG.overlay(union, polygon, OverlayNG.UNION, PRECISION);
        }
        return union;
    }

    /** Builds a polygon from the path, closing its ring; null if it has fewer than 3 vertices. */
    private Polygon toPolygon(Path path) {
        if (path.size() < 3) {
            return null;
        }
        Coordinate[] coords = new Coordinate[path.size() + 1];
        for (int i = 0; i < path.size(); i++) {
            ClipperPoints.Point p = path.get(i);
            coords[i] = new Coordinate(p.getX(), p.getY());
        }
        coords[path.size()] = new Coordinate(coords[0]);
        return factory.createPolygon(coords);
    }

    /** Turns a ring into a path, dropping the repeated closing vertex. */
    private static Path toPath(LinearRing ring) {
        Coordinate[] coords = ring.getCoordinates();
        Path path = new Path();
        for (int i = 0; i < coords.length - 1; i++) {
            path.add(new ClipperPoints.Point(Math.round(coords[i].x), Math.round(coords[i].y)));
        }
        return path;
    }
}
