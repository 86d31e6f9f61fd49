package app.evravex;

import org.poly2tri.triangulation.delaunay.DelaunayTriangle;

import java.util.ArrayList;
import java.util.List;

/**
 * One coloured piece of a ShapeGroup. Its points are in the group's units, centred on the group's
 * centroid; the group's offset and rotation place it in the world.
 */
public class Obstacle {
    /**
     * The rectangle of the points turned by rotation, relative to the group's position.
     */
    Rect2 bounds;
    ColorPalette colour;
    float rotation;
    /**
     * A persistent obstacle stays in its group even when a cut leaves nothing of it.
     */
    boolean persistent;
    private ArrayList<Vector2> points;
    private Vector2 offset = new Vector2();
    private List<DelaunayTriangle> polygons;

    /**
     * Moves the outline to the group's centroid and scales it so that the group's longer side,
     * length, measures size world units.
     */
    public Obstacle(ArrayList<Vector2> outline, Vector2 center, float size, float length, ColorPalette colour) {
        this.colour = colour;
        ArrayList<Vector2> moved = MathUtils.translatePoints(outline, center);
        MathUtils.scalePoints(moved, size, length);
        setPoints(moved);
    }

    /**
     * Points already in the group's units.
     */
    protected Obstacle(ArrayList<Vector2> points, ColorPalette colour) {
        this.colour = colour;
        setPoints(points);
    }

    public ArrayList<Vector2> getPoints() {
        return points;
    }

    public void setPoints(ArrayList<Vector2> points) {
        this.points = points;
        this.polygons = null;
        updateBounds();
    }

    public Vector2 getOffset() {
        return offset;
    }

    public void setOffset(Vector2 offset) {
        this.offset = offset;
    }

    public void setRotation(float rotation) {
        if (rotation != this.rotation) {
            this.rotation = rotation;
            updateBounds();
        }
    }

    private void updateBounds() {
        ArrayList<Vector2> turned = new ArrayList<>();
        for (Vector2 point : points) {
            turned.add(new Vector2(point.x, point.y).rotate(rotation));
        }
        bounds = MathUtils.boundingRect(turned);
    }

    /**
     * The group moves and turns its obstacles; one has nothing of its own to advance.
     */
    public void update(float delta) {
    }

    /**
     * The triangles that fill the current outline, made again after setPoints.
     */
    public List<DelaunayTriangle> getPolygons() {
        if (polygons == null) {
            polygons = ShapeBuilder.buildShape(points);
        }
        return polygons;
    }
}
