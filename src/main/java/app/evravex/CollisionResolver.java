package app.evravex;

import java.util.ArrayList;

/**
 * Works in the clipper's integer space: 1.5 world units becomes 15,000,000.
 */
public class CollisionResolver {
	Path clipPaths = new Path();
	Path subjectPaths = new Path();
	PathList solution = new PathList();
	long scale = 10000000L; // Converts float coordinates to the clipper's integer coordinates

	Clipper clipper = new Clipper();

	ArrayList<ShapeGroup> groups;
	Player player;

	public CollisionResolver(Player player, ArrayList<ShapeGroup> groups) {
		this.player = player;
		this.groups = groups;
	}

	public void checkCollisions() {
		for (ShapeGroup group : groups) {
			int shapeQty = group.shapes.size();
			// No clipping while spinning or after game over.
			if (!player.spinning && GameWorld.gameState != GameWorld.GAME_OVER) {
				for (int i = 0; i < shapeQty; ++i) {
					Obstacle shape = group.shapes.get(i);
					Rect2 broad = new Rect2(shape.bounds.position.getX() + group.getPosition().getX(), shape.bounds.position.getY() + group.getPosition().getY(), shape.bounds.width, shape.bounds.height);

					if (Collision.overlapsBody(player.body, broad)) {
						clipShape(shape, group);
						// Clipping can remove the shape or append pieces, so the count is re-read;
						// appended pieces are checked in the same pass.
						shapeQty = group.shapes.size();
						// A removed shape's slot now holds the next one.
						if (!group.shapes.contains(shape)) --i;
					}
				}
			}
		}
	}


	public void clipShape(Obstacle shape, ShapeGroup group) {
		// Reset all the clipping objects for re-use.
		clipper.reset();
		subjectPaths.clear();
		clipPaths.clear();
		solution.clear();
		ClipperPoints.Point point;

		// Add Player outline polygon
		for (Vector2 p : player.outline) {
			point = new ClipperPoints.Point((long) ((player.position.x + p.getX()) * scale), (long) ((player.position.y + p.getY()) * scale));
			clipPaths.add(point);
		}

		// Add shape to be clipped
		for (Vector2 p : shape.getPoints()) {

			// Same local-to-world transform as rendering: rotate, then add the offset.
			Vector2 temp = new Vector2(p.x, p.y);
			temp.rotate(shape.rotation);
			float x2 = temp.getX() + shape.getOffset().x;
			float y2 = temp.getY() + shape.getOffset().y;
			point = new ClipperPoints.Point((long) (x2 * scale), (long) (y2 * scale));
			subjectPaths.add(point);
			
		}

		clipper.addPath(clipPaths, ClipEnums.PathRole.CLIP, true);
		clipper.addPath(subjectPaths, ClipEnums.PathRole.SUBJECT, true);
		// Leaves the part of the obstacle outside the player's circle.
		clipper.execute(ClipEnums.Operation.DIFFERENCE, solution);

		solution.cleanUp(1000); // Cleans up the solution polygons with a distance of 1000 clipper units.

		// If solution.size() == 0, the shape lies within the clip so remove it from the group
		if (solution.size() == 0 && !shape.persistent) {
			group.shapes.remove(shape);
		}

		for (int i = 0; i < solution.size(); ++i) {
			Path p = solution.get(i);
			ArrayList<Vector2> points = new ArrayList<Vector2>();


			// For each point
			for (ClipperPoints.Point ip : p) {
				// Vertices absent from the subject are new cut points; the comparison is exact on
				// integers.
				boolean match = false;
				// Look for a match in the original path list
				for (ClipperPoints.Point op : subjectPaths) {
					if (ip.getX() == op.getX() && ip.getY() == op.getY()) {
						match = true;
					}
				}
				// No match so add the particle
				if (!match){
					// A cut into a coloured shape that differs from the player's starts the spin
					// and sets GAME_OVER; every new vertex still spawns a shard.
					if((shape.colour != player.colour) && shape.colour != ColorPalette.defaultColor ){
					player.spinning = true;
					GameWorld.gameState = GameWorld.GAME_OVER;
					}			
					Vector2 origin = new Vector2((float) ip.getX() / scale, (float) ip.getY() / scale);
					Vector2 point2 = new Vector2(origin);
					// getAngle is treated as degrees; subtracting 90–96° sends shards roughly
					// sideways to the line from the player.
					double radians = (origin.subtract(player.body.position).getAngle() - MathUtils.randomFloat(90, 96)) * 0.017453294f;
					float x3 = (float)Math.cos(radians);
					float y3 = (float)Math.sin(radians);
					Vector2 particleDirection = new Vector2(x3, y3);
					Shard particle = new Shard(point2, particleDirection, shape.colour);
					GameWorld.particles.add(particle);
				}
				float x3 = (float) ip.getX() / (float) scale;
				float y3 = (float) ip.getY() / (float) scale;

				// Inverse of the forward transform, in reverse order: remove the offset, then
				// rotate back.
				Vector2 temp = new Vector2(x3 - shape.getOffset().getX(), y3 - shape.getOffset().getY());
				temp.rotate(-shape.rotation);

				points.add(temp);
			}
			
			// If this is the first solution in the list modify the 'normal' shape with the adjusted vertices, else create and add a new shape
			if (i == 0) {
				shape.getPoints().clear();
				shape.setPoints(points);
			} else {
				// Extra pieces inherit the offset, rotation and colour of the shape they came
				// from.
				final Polygon clippedShape = new Polygon(points, shape.colour);

				clippedShape.setOffset(shape.getOffset());
				clippedShape.setRotation(shape.rotation);
				group.shapes.add(clippedShape);
			}
		}
	}
}
