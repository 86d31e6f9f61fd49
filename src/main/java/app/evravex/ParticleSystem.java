/*
 * Models a horizontal line that eases in from the left and, once started, breaks into 20 particles
 * that fall under gravity. step moves the line's position. update spawns the particles on its
 * first call after started is set, and on later calls it moves them each frame.
 */
package app.evravex;

import java.util.ArrayList;

public class ParticleSystem
{

	ArrayList<Particle> particles = new ArrayList<Particle>();
	private Vector2 position = new Vector2(-5, 0);
	private ColorPalette target;
	boolean settled = false;
	boolean started = false;
	boolean needsSpawn = true;
	Vector2 startPosition = new Vector2(-120,0);
	Vector2 origin = new Vector2(0,0);

	float width;
	float height;

	public ParticleSystem(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public Vector2 getPosition()
	{
		return position;
	}

	public void update(float deltaTime)
	{
		
		// Create the particles
		if (started && needsSpawn)
		{
			needsSpawn = false;
			
			
			// Splits the width into 20 equal sections with one particle centered in each: a width
			// of 400 gives sections of 20, with particles at x 10, 30, and so on up to 390.
			int maxParticles = 20;
			float sectionWidth = width / maxParticles;
			float xPos = sectionWidth / 2;
			// Every particle starts at the line's current y.
			float yPos = getPosition().y;

			for (int i = 0; i < maxParticles; i++)
			{
				Vector2 location = new Vector2(xPos, yPos);
				Particle particle = new Particle(location, sectionWidth, height);
				particles.add(particle);
				xPos += sectionWidth;
			}
		}

		if (started && !needsSpawn)
		{
			for (Particle particle : particles)
				particle.update(deltaTime);

		}

		
	}

	/**
	 * Sets the line's y and eases its x toward 5.
	 */
	public void step(float y, float dt)
	{
		this.position.setY(y);
		// goal.y equals the line's new y, so only x contributes to the gap.
		Vector2 goal = new Vector2(5f, y);

		if (this.position.x >= 5f)
		{
			this.position.x =  5f;
			settled = true;
		}
		else
		{
			// goal minus the position is (5 - x, 0), so x closes 3·dt of the remaining gap on each
			// call: from -5 with dt 0.1 it moves to -2. settled becomes true only once x reaches
			// or passes 5.
			this.position.x += dt * 3 * goal.subtract(this.position).length();
		}
	}

	public void setPosition(Vector2 position)
	{
		this.position = position;
	}

	class Particle
	{

		public Vector2 position;
		Vector2 direction = new Vector2();
		float rotation = 0;
		float spinSpeed = 0;
		Vector2 drift;
		public float width;
		public float height;
		float length = 6f;

		public Particle(Vector2 position, float width, float height)
		{
			this.position = position;
			this.width = width;
			this.height = height;

			spinSpeed = MathUtils.randomFloat(50f, 150f);
			// Picks a random angle between 0 and 180 degrees and converts it to radians; drift
			// then starts as that unit direction times length 6.
			float rad = MathUtils.randomFloat(0f, 180f) * 0.017453294f;
			direction = new Vector2((float) Math.cos(rad),	(float) Math.sin(rad));
						 
			 drift = new Vector2(direction).scale(length);
		}

		public void update(float deltaTime)
		{
			rotation += (spinSpeed * deltaTime);
			
			// Gravity adds into drift on every update, so each particle's path bends into an arc.
			drift.translate(0, GameWorld.gravity.y * deltaTime);
			position.translate(drift.x * deltaTime, drift.y * deltaTime);


		}
	}

	/**
	 * Sets the target palette.
	 */
	public void setTarget(ColorPalette nextPalette)
	{
		target = nextPalette;
	}

	/**
	 * Gets the target palette.
	 */
	public ColorPalette getTarget()
	{
		return target;
	}

}
