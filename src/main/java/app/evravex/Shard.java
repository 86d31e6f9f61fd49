package app.evravex;

/**
 * Shards sort by colour only; compareTo casts its argument, so comparing with a non-Shard throws
 * ClassCastException.
 */
public class Shard implements Comparable {

	ColorPalette color;
	Vector2 position = new Vector2();
	Vector2 screenPos = new Vector2();
	Vector2 velocity = new Vector2();

	float initialSize = 14f;
	float alpha = 0.06f;
	float glow = 0.06f;
	float rotation = 0;
	float fadeSpeed = 0.043f;
	float spinSpeed;

	public Shard(Vector2 pos, Vector2 vel, ColorPalette col) {
		this.position = pos;
		this.velocity = vel;
		this.color = col;
		screenPos = velocity.scale(initialSize);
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
		// screenPos acts as the velocity: gravity is added to it, then position moves by it.
		screenPos.translate(0, GameWorld.gravity.y * delta);
		position.translate(screenPos.x * delta, screenPos.y * delta);

		rotation += spinSpeed * delta;

		alpha -= fadeSpeed * delta;
		glow -= fadeSpeed * delta;

		// Both values reach zero together; from 0.06 at 0.043 per second that takes about 1.4 s.
		if (alpha < 0 || glow < 0) {
			alpha = 0;
			glow = 0;
		}
	}

}
