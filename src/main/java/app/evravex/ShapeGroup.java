/*
 * Groups several obstacles that move and turn as one: the constructor builds one Obstacle per
 * outline around the centroid of all their points, and update pushes the group's angle and
 * position into every shape each frame. GameWorld marks counted, removes shapes and drops empty
 * groups.
 */
package app.evravex;

import java.util.ArrayList;

public class ShapeGroup {
	public ArrayList<Obstacle> shapes = new ArrayList<Obstacle>();
	float angularVelocity = 0f;
	float angle;
	Vector2 position = new Vector2();
	Vector2 center;
	Rect2 bounds;

	boolean counted = false;

	/**
	 * colors needs an entry for each outline; length, the larger of the combined width and height,
	 * goes to every Obstacle.
	 */
	public ShapeGroup(float size, ColorPalette[] colors, ArrayList<Vector2>... outlines) {
		ArrayList<Vector2> poly = new ArrayList<Vector2>();
		for (int i = 0; i < outlines.length; i++) {
			for (Vector2 point : outlines[i]) {
				poly.add(point);
			}
		}

		float minX = MathUtils.minX(poly);
		float maxX = MathUtils.maxX(poly);
		float minY = MathUtils.minY(poly);
		float maxY = MathUtils.maxY(poly);
		float width = maxX - minX;
		float height = maxY - minY;
		float length = width > height ? width : height;

		center = MathUtils.centroid(poly);

		ArrayList<Vector2> points = new ArrayList<Vector2>();
		Obstacle shape;
		for (int i = 0; i < outlines.length; i++) {
			shape = new Obstacle(outlines[i], center, size, length, colors[i]);
			shapes.add(shape);
			points.addAll(shape.getPoints());
		}
		bounds = MathUtils.boundingRect(points);
	}

	public Vector2 getPosition() {
		return position;
	}

	public void update(float delta) {
		if (angularVelocity != 0.0) {
			angle += angularVelocity*delta;
		}

		// Update shapes belonging to this group
		for (Obstacle shape : shapes) {
			shape.setRotation(angle);
			shape.setOffset(position);
			shape.update(delta);
		}

	}
	
	public void setPosition(float x, float y) {
		
		position.x = x;
		position.y = y;
	}
	
	public void moveTo(Vector2 position) {
		// Replaces the position object rather than copying it, then update(0) passes it to the
		// shapes without turning them further.
		this.position = position;
		update(0);
	}



	public void setAngle(float angle) {
		this.angle = angle;
	}
}
