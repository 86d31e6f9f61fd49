/*
 * Static helpers for random values and for 2D point lists used by shapes: flipping, translating,
 * scaling, building points from coordinate arrays, and measuring centroids and bounds.
 * flipYPoints, translatePoints and pointsFromArray build new lists of new Vector2 objects, and
 * scaleShapes gives each shape a new list of copies, while scalePoints changes the given points in
 * place. Bounds and extremes take the first element as a seed, so they need a non-empty list.
 */
package app.evravex;

import java.util.ArrayList;
import java.util.Random;

public class MathUtils {
    /**
     * Maps the nextFloat range of 0 inclusive to 1 exclusive onto min to max, so min=2, max=6 with
     * a draw of 0.5 gives 4; a new Random is created on each call.
     */
    public static float randomFloat(float min, float max){
        Random rand = new Random();
        return rand.nextFloat()*(max - min) + min;
    }
    public static <T extends Enum<?>> T randomEnumValue(Class<T> enumType){
        Random rand =new Random();
        // Every constant is equally likely; an enum with no constants makes nextInt throw, because
        // its bound must be positive.
        int index = rand.nextInt(enumType.getEnumConstants().length);
        return enumType.getEnumConstants()[index];
    }
    public static ArrayList<Vector2> flipYPoints(ArrayList<Vector2> points, float top){
        ArrayList<Vector2> flippedPoints = new ArrayList<>();
        for (Vector2 point:points) {
            float x = point.getX();
            // This equals top minus y, mirroring the point within a height of top: with top=10,
            // y=3 becomes 7 and y=10 becomes 0; top must not be 0.
            float y = top*(1 - (point.getY()/top));
            flippedPoints.add(new Vector2(x,y));
        }
        return flippedPoints;
    }
    public static ArrayList<Vector2> translatePoints(ArrayList<Vector2> pointsToTranslate,
                                                     Vector2 translatePoint){
        ArrayList<Vector2> translatedPoints = new ArrayList<>();
        for (Vector2 point:pointsToTranslate) {
            // Subtracting moves translatePoint to the origin, so (5,5) relative to (2,1) becomes
            // (3,4).
            translatedPoints.add(new Vector2(point.getX() - translatePoint.getX(),
                    point.getY() - translatePoint.getY()));
        }
        return translatedPoints;
    }
    public static ArrayList<Vector2> pointsFromArray(int [] coordinates){
        ArrayList<Vector2> arrayPoints = new ArrayList<>();
        // Coordinates are read as x,y pairs; stopping at length-1 drops a trailing unpaired value,
        // so {1,2,3} yields only (1,2).
        for (int i = 0; i < coordinates.length-1; i+=2) {
            arrayPoints.add(new Vector2(coordinates[i],coordinates[i+1]));
        }
        return arrayPoints;
    }
    public static Vector2 centroid(ArrayList<Vector2> shapePoints){
        float x = 0;
        float y = 0;

        int numberOfPoints = shapePoints.size();
        for (Vector2 point:shapePoints) {
            x += point.getX();
            y += point.getY();
        }
        // This is the mean of the vertices; an empty list divides 0 by 0 and gives NaN
        // coordinates.
        return new Vector2(x/numberOfPoints,y/numberOfPoints);
    }
    public static Vector3 randomColor3(){
        return new Vector3(randomFloat(0,1),
                            randomFloat(0,1),
                            randomFloat(0,1));
    }
    public static void scaleShapes(ShapeGroup shapes,float scaleFactor, float centerParam){
        for (Obstacle shape:shapes.shapes) {
            ArrayList<Vector2> scaledPoints = new ArrayList<>();
            for (Vector2 point:shape.getPoints()) {
                Vector2 scaledPoint = new Vector2(point.getX(),point.getY());
                // Each point is copied first, so the shape's original Vector2 objects are left
                // unchanged, and the shape then receives the new list.
                scaledPoint.translate(scaleFactor,centerParam);
                scaledPoints.add(scaledPoint);
            }
            shape.setPoints(scaledPoints);
        }
    }
    public static Rect2 boundingRect(ArrayList<Vector2> points) {
        // Rect2 receives the minimum corner followed by width and height; an empty list throws
        // from get(0).
        return new Rect2(minX(points), minY(points), maxX(points) - minX(points), maxY(points) - minY(points));
    }

    public static void scalePoints(ArrayList<Vector2> pointsToScale, float scale, float mid){
        for (int i = 0; i<pointsToScale.size(); i++){
            Vector2 point = pointsToScale.get(i);
            // Dividing by mid before multiplying by scale rescales from a range of mid to a range
            // of scale: x=50, mid=100, scale=2 gives 1. The caller's own points are changed.
            point.set(
                    (point.getX() / mid) * scale,
                    (point.getY() / mid) * scale
            );
        }
    }
    public static Color4 randomColor4(){
        // All four components, including w, are drawn independently between 0 and 1.
        return new Color4(randomFloat(0,1),
                randomFloat(0,1),
                randomFloat(0,1),
                randomFloat(0,1));
    }
    public static float maxX(ArrayList<Vector2> pointsToCalculate){
        // Seeded with the first point, so the list must not be empty; minX, maxY and minY follow
        // the same pattern.
        float max = pointsToCalculate.get(0).x;
        for (int i = 1; i<pointsToCalculate.size(); i++){
            if(pointsToCalculate.get(i).x > max){
                max=pointsToCalculate.get(i).x;
            }
        }
        return max;
    }
    public static float minX(ArrayList<Vector2> pointsToCalculate){
        float min = pointsToCalculate.get(0).x;
        for (int i = 1; i<pointsToCalculate.size(); i++){
            if(pointsToCalculate.get(i).x < min){
                min=pointsToCalculate.get(i).x;
            }
        }
        return min;
    }
    public static float maxY(ArrayList<Vector2> pointsToCalculate){
        float max = pointsToCalculate.get(0).y;
        for (int i = 1; i<pointsToCalculate.size(); i++){
            if(pointsToCalculate.get(i).y > max){
                max=pointsToCalculate.get(i).y;
            }
        }
        return max;
    }
    public static float minY(ArrayList<Vector2> pointsToCalculate){
        float min = pointsToCalculate.get(0).y;
        for (int i = 1; i<pointsToCalculate.size(); i++){
            if(pointsToCalculate.get(i).y < min){
                min=pointsToCalculate.get(i).y;
            }
        }
        return min;
    }
}
