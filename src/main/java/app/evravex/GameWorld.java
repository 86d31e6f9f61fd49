/*
 * Holds the game's state and advances it once per frame: update caps the step, moves the shape
 * groups, lets CollisionResolver cut them against the player, then moves the player, line, shards
 * and pickups, and last checks passed groups and collected pickups. The static gameState and
 * particles are shared with CollisionResolver and WorldRenderer. WorldRenderer moves cullBounds to
 * the camera on each draw, and that rect decides here which shards and shapes are dropped. A
 * wrong-coloured shape touching the line sets GAME_OVER, as does the player cutting into a shape
 * of another colour.
 */
package app.evravex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class GameWorld {
	public static final Vector2 gravity = new Vector2(0, -10);
	static final int GAME_RUNNING = 0;
	static final int GAME_OVER = 1;
	static Rect2 cullBounds = new Rect2(0, 0, 10, 15);

	int passedGroups = 0;
	int collectedCount = 0;
	Random random;

	static int gameState = 0;
	static ArrayList<Shard> particles = new ArrayList<Shard>();

	ArrayList<ShapeGroup> groups = new ArrayList<ShapeGroup>();
	ArrayList<ColorCycler> pickups = new ArrayList<ColorCycler>();
	Player player;
	CollisionResolver collisionResolver;
	ParticleSystem line;
	LevelGenerator levelGenerator;

	public GameWorld() {
		// Starts two player radii (1.2 each) left of the origin, at x −2.4, so Player.update rolls
		// it in toward x 5.
		player = new Player(new Vector2(0 - 1.2f * 2, 0));
		line = new ParticleSystem(10, 0.2f);
		levelGenerator = new LevelGenerator(groups, pickups, player, line);
		collisionResolver = new CollisionResolver(player, groups);
		random = new Random();
		line.setTarget(ColorPalette.RED);
		gameState = GAME_RUNNING;
	}

	public void tick() {
		checkPassedGroups();
		collectPickups();
	}

	public void updateLine(float delta) {
		if (line.settled) {
			line.update(delta);
			line.setPosition(new Vector2(5, player.position.getY() - 1.5f));
		} else {
			line.step(player.position.y - 1.5f, delta);
		}
		if (line.started) {
			line.update(delta);
			// While the line has started, the climb slows by 20 per second; Player.step clamps
			// bounceSpeed at zero only while spinning, so here it can go negative.
			player.bounceSpeed -= (delta * 20f);
		}
	}

	public void update(float delta, float dx, float dy) {

		// A long frame counts as 0.1 s, so one stall moves everything by at most that much.
		if (delta > 0.1) delta = 0.1f;
		levelGenerator.reset();
		updateGroups(delta);
		collisionResolver.checkCollisions();
		updatePlayer(delta, dx, dy);
		updateLine(delta);
		updateParticles(delta);
		updatePickups(delta);
		tick();
	}

	public void checkPassedGroups() {
		for (ShapeGroup group : groups) {
			Iterator<Obstacle> iter = group.shapes.iterator();

			int totalShapes = 0;
			int nonCollidingShapes = 0;

			Obstacle shape;
			while (iter.hasNext()) {
				totalShapes++;
				shape = iter.next();
				Rect2 temp = new Rect2(shape.bounds.position.getX() + group.getPosition().getX(), shape.bounds.position.getY() + group.getPosition().getY(), shape.bounds.width, shape.bounds.height);
				Rect2 lineBounds = new Rect2(line.getPosition().getX() - line.width / 2, line.getPosition().getY() - line.height / 2, line.width, line.height);
				// Product of the shape's right edge x and top edge y in world units; a shape with
				// both at 0.2 gives 0.04, which is not above 0.0625 and so cannot end the game.
				float square = (temp.position.x + temp.width) * (temp.position.y + temp.height);
				// If its the wrong colour
				if (Collision.intersects(temp, lineBounds) && shape.colour != line.getTarget() && shape.colour != ColorPalette.defaultColor && !player.spinning && square > 0.0625f) {
					line.started =true;
					// Set the state so no more collision checks are done
					gameState = GAME_OVER;
				}
				if (!Collision.intersects(temp, lineBounds)) {
					nonCollidingShapes++;
				}
			}

			// Counts once per group when no shape touches the line and the group is below it; an
			// empty group passes the shape test.
			if (nonCollidingShapes == totalShapes && group.position.y < line.getPosition().y && !group.counted) {
				group.counted = true;
				passedGroups++;
			}
		}
	}

	public void updatePickups(float delta) {
		for (ColorCycler pickup : pickups) {
			pickup.update(delta);
		}
	}

	public void updatePlayer(float delta, float dx, float dy) {
		if (player.rolledIn) {
			player.step(delta, dx, dy);
		} else {
			player.update(delta);
		}
	}

	public void collectPickups() {
		Iterator<ColorCycler> iter = pickups.iterator();
		while (iter.hasNext()) {
			ColorCycler pickup = iter.next();
			Rect2 temp = new Rect2(0, pickup.y, pickup.width, pickup.height);
			if (Collision.overlapsBody(player.body, temp)) {
				// Collecting swaps colours: the player takes colorB and the line's target becomes
				// colorA, which checkPassedGroups then compares shapes against.
				player.colour = pickup.colorB;
				line.setTarget(pickup.colorA);
				iter.remove();
				collectedCount++;
				// Each pickup raises bounceSpeed by 0.07; Player.step caps it at 2.8.
				player.bounceSpeed +=0.07f;
			}
		}
	}

	public void updateParticles(float delta) {
		Iterator<Shard> iter = particles.iterator();
		while (iter.hasNext()) {
			Shard particle = iter.next();
			particle.update(delta);
			// A shard leaves the list once its position falls outside cullBounds.
			if (!Collision.contains(cullBounds, particle.position)) {
				iter.remove();
			}
		}
	}

	public void updateGroups(float delta) {
		Iterator<ShapeGroup> iter = groups.iterator();
		while (iter.hasNext()) {
			ShapeGroup group = iter.next();

			group.update(delta);

			Iterator<Obstacle> iter2 = group.shapes.iterator();
			while (iter2.hasNext()) {
				Obstacle shape = iter2.next();
				Rect2 temp = new Rect2(shape.bounds.position.x + group.position.x, shape.bounds.position.y + group.position.y, shape.bounds.width, shape.bounds.height);
				if (!Collision.intersects(temp, cullBounds)) {
					// A shape is dropped only when it is outside cullBounds and its top edge is
					// below the player, so off-screen shapes above the player stay.
					if ((temp.position.y + temp.height) < player.position.y) {
						iter2.remove();
					}
				}
			}
			// Empty groups go too, including ones CollisionResolver emptied by cutting away every
			// shape.
			if (group.shapes.size() == 0) {
				iter.remove();

			}
		}
	}
}
