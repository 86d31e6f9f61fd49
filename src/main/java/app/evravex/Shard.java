/*
 * A falling, spinning, shrinking fragment thrown out where the player cuts a shape; GameWorld
 * updates and culls shards and WorldRenderer draws them as coloured squares.
 */
package app.evravex;

public class Shard implements Comparable {

	ColorPalette color;
	Vector2 position = new Vector2();
	Vector2 velocity = new Vector2();
	Vector2 direction = new Vector2();

	float speed = 14f;
	float width = 0.06f;
	float height = 0.06f;
	float rotation = 0;
	float shrinkSpeed = 0.043f;
	float spinSpeed;

	public Shard(Vector2 pos, Vector2 direction, ColorPalette col) {
		this.position = pos;
		this.direction = direction;
		this.color = col;
		velocity = direction.scale(speed);
		// Each shard spins at its own random rate of 30 to 180 per second.
		spinSpeed = MathUtils.randomFloat(30, 180);
	}

	@Override
	public int compareTo(Object t) {
		return compareByColor((Shard) t);
	}

	public int compareByColor(Shard other) {
		return color.compareTo(other.color);
	}

	public void update(float delta) {
		// Gravity is added to the velocity, then position moves by it.
		velocity.translate(0, GameWorld.gravity.y * delta);
		position.translate(velocity.x * delta, velocity.y * delta);

		rotation += spinSpeed * delta;

		// Sides shrink by 0.043 per second, so a shard reaches size 0 after about 1.4 s.
		width -= shrinkSpeed * delta;
		height -= shrinkSpeed * delta;

		if (width < 0 || height < 0) {
			width = 0;
			height = 0;
		}
	}

}
