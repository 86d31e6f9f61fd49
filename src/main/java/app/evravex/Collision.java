package app.evravex;

/**
 * Overlap tests between points, rectangles and circles. Touching edges count as overlapping.
 */
public class Collision {

    public static boolean contains(Rect2 rect, Vector2 point) {
        return point.x >= rect.position.x && point.x <= rect.position.x + rect.width
                && point.y >= rect.position.y && point.y <= rect.position.y + rect.height;
    }

    public static boolean intersects(Rect2 a, Rect2 b) {
        return a.position.x <= b.position.x + b.width && b.position.x <= a.position.x + a.width
                && a.position.y <= b.position.y + b.height && b.position.y <= a.position.y + a.height;
    }

    public static boolean overlapsBody(Body body, Rect2 rect) {
        // The rect's point nearest to the circle's centre.
        float nearestX = Math.max(rect.position.x, Math.min(body.position.x, rect.position.x + rect.width));
        float nearestY = Math.max(rect.position.y, Math.min(body.position.y, rect.position.y + rect.height));
        return body.position.distanceTo(nearestX, nearestY) <= body.radius;
    }
}
