/*
 * Draws the GameWorld each frame through the shared Graphics batches and renderers, in a camera 10
 * world units wide whose height follows the screen's aspect. draw places the camera and moves
 * GameWorld.cullBounds to match it, then draws shapes, player, line, shards and pickups in that
 * order, each later layer over the earlier ones. Each layer begins a renderer, fills a batch, sets
 * the camera matrix and colour, then draws.
 */
package app.evravex;

import org.poly2tri.triangulation.delaunay.DelaunayTriangle;

public class WorldRenderer {
	GameContext context;
	MeshBuilder meshBuilder = new MeshBuilder();
	static float worldHeight = 15;
	GameWorld world;
	Camera camera;

	public WorldRenderer(GameContext context, GameWorld world) {
		this.context = context;
		this.world = world;
		// Height keeps the screen's aspect at a width of 10: a 1080 by 1920 screen gives 10 × 1920
		// / 1080 ≈ 17.8.
		worldHeight = 10 * context.getViewport().getHeight() / context.getViewport().getWidth();
		camera = new Camera(context.getViewport(), 10, worldHeight);
	}

	public void draw() {
		if (GameWorld.gameState == GameWorld.GAME_RUNNING) {
			// The camera follows the player only while running; after GAME_OVER it stays where it
			// last was.
			camera.position = new Vector2(5, world.player.position.y + 2.7f);
		}
		// The lower-left corner of cullBounds goes to the camera's lower-left, so GameWorld culls
		// relative to this frame's view.
		GameWorld.cullBounds.position = new Vector2(camera.position.getX() - 5f, camera.position.getY() - WorldRenderer.worldHeight / 2);
		camera.update();
		drawShapes();
		drawPlayer();
		drawLine();
		drawParticles();
		drawPickups();
	}

	public void drawShapes() {
		Graphics.spriteRenderer.begin();
		for (ShapeGroup group : world.groups) {
			for (Obstacle p : group.shapes) {
				// Reset for each obstacle, since each is drawn in its own colour with its own
				// render call.
				Graphics.tileBatch.reset();
				for (DelaunayTriangle poly : p.getPolygons()) {
					// Triangles are in the shape's local frame; the batch places them with the
					// shape's offset and rotation.
					Graphics.tileBatch.addPolygon(poly, p.getOffset(), p.rotation);
				}
				Graphics.spriteRenderer.render(camera.getMatrix(), p.colour.toRgba());
				Graphics.tileBatch.drawTriangles();
			}
		}
		Graphics.spriteRenderer.end();
	}

	public void drawPlayer() {
		// A spinning player is drawn as four 1.2 corner pieces turned by spinAngle, in a colour
		// picked anew each frame; otherwise as one 2.4 sprite, the disc's diameter, turned by
		// yVelocity.
		if (world.player.spinning) {
			Graphics.effectRenderer.begin();
			Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);

			Graphics.shapeBatch.addTexturedRect(world.player.cornerTopLeft, 1.2f, 1.2f, world.player.spinAngle, Assets.gamePlayTopLeft);
			Graphics.shapeBatch.addTexturedRect(world.player.cornerTopRight, 1.2f, 1.2f, world.player.spinAngle, Assets.gamePlayTopRight);
			Graphics.shapeBatch.addTexturedRect(world.player.cornerBottomLeft, 1.2f, 1.2f, world.player.spinAngle, Assets.gamePlayBottomLeft);
			Graphics.shapeBatch.addTexturedRect(world.player.cornerBottomRight, 1.2f, 1.2f, world.player.spinAngle, Assets.gamePlayBottomRight);

			Graphics.effectRenderer.render(camera.getMatrix(), MathUtils.randomColor3());
		} else {
			Graphics.effectRenderer.begin();
			Graphics.shapeBatch.setTexture(Assets.gamePlayTexture);
			Graphics.shapeBatch.addTexturedRect(world.player.position, 2.4f, 2.4f, world.player.yVelocity, Assets.gamePlaySheet);
			Graphics.effectRenderer.render(camera.getMatrix(), world.player.colour.toRgb());
		}
		// Each sprite layer is drawn and the batch reset before the next, because each layer uses
		// a different colour.
		Graphics.shapeBatch.drawIndexed();
		Graphics.shapeBatch.reset();

		final Vector2 tempPanel = new Vector2(world.player.position.getX(), world.player.position.getY() - 0.5f);
		// The panel sits 0.5 below the player in the line's target colour, the colour
		// checkPassedGroups compares shapes against.
		Graphics.shapeBatch.addTexturedRect(tempPanel, 2.7583501f, 1.85f, 0, Assets.gamePlayPanel);
		Graphics.effectRenderer.render(camera.getMatrix(), world.line.getTarget().toRgb());
		Graphics.shapeBatch.drawIndexed();
		Graphics.shapeBatch.reset();

		final Vector2 tempP2 = new Vector2(world.player.position.getX(), world.player.position.getY() - 0.08f);
		// A 0.6 square 0.08 below the centre shows the player's own colour.
		Graphics.shapeBatch.addTexturedRect(tempP2, 0.6f, 0.6f, 0, Assets.gamePlayBoard);
		Graphics.effectRenderer.render(camera.getMatrix(), world.player.colour.toRgb());

		Graphics.shapeBatch.drawIndexed();
		Graphics.effectRenderer.end();
	}

	public void drawLine() {
		Graphics.spriteRenderer.begin();
		Graphics.smallBatch.reset();
		// Once line.started is set, the line's particles are drawn, each in a random colour and
		// turned by its own spin; before that, the line's rect is drawn in the target colour.
		if (world.line.started) {
			for (ParticleSystem.Particle particle : world.line.particles) {
				Color4 col = MathUtils.randomColor4();
				float[] rgba = { col.x, col.y, col.z, col.w };
				Graphics.smallBatch.addRotatedColoredRect(particle.position.x, particle.position.y, particle.width, particle.height, particle.rotation, rgba);
			}
			Graphics.spriteRenderer.render(camera.getMatrix());
		} else {
			Graphics.spriteRenderer.render(camera.getMatrix(), world.line.getTarget().toRgba());
			Graphics.smallBatch.addRect(world.line.getPosition().getX(), world.line.getPosition().getY(), world.line.width, world.line.height);
		}

		Graphics.smallBatch.drawIndexed();
		Graphics.spriteRenderer.end();
	}

	public void drawParticles() {
		Graphics.spriteRenderer.begin();
		Graphics.smallBatch.reset();
		for (int i = 0; i < GameWorld.particles.size(); i++) {
			final Shard particle = GameWorld.particles.get(i);
			// A shard shrinks from 0.06 to nothing.
			Graphics.smallBatch.addRotatedColoredRect(particle.position.x, particle.position.y, particle.width, particle.height, particle.rotation, particle.color.getComponents());
		}
		Graphics.spriteRenderer.render(camera.getMatrix());
		Graphics.smallBatch.drawIndexed();
		Graphics.spriteRenderer.end();
	}

	public void drawPickups() {
		Graphics.spriteRenderer.begin();
		Graphics.smallBatch.reset();
		for (ColorCycler pickup : world.pickups) {
			// Pickups sit at x 5.
			Graphics.smallBatch.addColoredRect(5f, pickup.y, pickup.width, pickup.height, pickup.color.getComponents());
		}
		Graphics.spriteRenderer.render(camera.getMatrix());
		Graphics.smallBatch.drawIndexed();
		Graphics.spriteRenderer.end();
	}

}
