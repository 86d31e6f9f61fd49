/*
 * Models the player disc: update rolls it in from the left until it reaches x 5, then step moves
 * it by the horizontal input, climbs it at bounceSpeed and keeps it between x 1.2 and 8.8. Once
 * spinning is set, step sends four corner pieces flying apart in random directions, which
 * WorldRenderer draws in place of the disc.
 */
package app.evravex;

import java.util.ArrayList;

public class Player {
	Body body;

	Vector2 position;
	ArrayList<Vector2> outline;
	Vector2 origin;

	Vector2 spokeDirA;
	Vector2 spokeDirB;
	Vector2 spokeDirC;
	Vector2 spokeDirD;

	Vector2 cornerTopLeft;
	Vector2 cornerTopRight;
	Vector2 cornerBottomLeft;
	Vector2 cornerBottomRight;

	float bounceSpeed = 2.200000f;
	float yVelocity = 0f;
	float maxGravity = 500f;
	float gravity = 120f;

	ColorPalette colour = ColorPalette.BLUE;

	boolean rolledIn = false;
	boolean spinning = false;
	boolean initPending = true;

	float spinSpeed = 4f;
	float spinAngle = 0f;
	float spinRate = 100f;

	public Player(Vector2 startPosition) {
		// The body's radius 1.2 matches the outline's radius, so the broad test and the cut use
		// the same disc.
		body = new Body(startPosition.x, startPosition.y, 1.2f);
		position = new Vector2(startPosition);
		outline = new ArrayList<Vector2>();
		buildOutline(60);
		origin = new Vector2(0, 0);
	}

	/**
	 * Used until rolledIn is set. x eases toward 5 by 3·delta·|5 − x|: from −2.4 with delta 0.016
	 * that is about 0.36 per frame. Passing 5 pins x there and sets rolledIn, so GameWorld switches
	 * to step.
	 */
	public void update(float delta) {
		Vector2 center = new Vector2(5f, position.y);
		yVelocity -= gravity * delta;
		gravity += 250 * delta;
		position.y = position.y + (bounceSpeed * delta);


		if (position.x > 5f) {
			position.x = 5f;
			rolledIn = true;
		} else {
		    position.x = position.getX() + 3 * delta * center.subtract(position).length();
		}
	}

	public void step(float delta, float dx, float dy) {

		// dx is added as given, not scaled by delta, so the caller supplies a per-frame distance.
		position.x += dx;
		
		// Capped before use, so pickups can't push the climb past 2.8 per second.
		if (bounceSpeed > 2.8f) bounceSpeed = 2.8f;
	
		position.y = position.y + (bounceSpeed * delta);

		yVelocity -= gravity * delta;
		gravity += 250 * delta;
	
		if (gravity > maxGravity) {
			gravity = maxGravity;
		}
		
		// Keeps the 1.2-radius disc inside the 10-wide world, with its centre between 1.2 and 8.8.
		if (position.x > 8.8f) {
			position.x = 8.8f;
		}
		
		if (position.x < 1.2f) {
			position.x = 1.2f;
		}
		// Synced after clamping, so CollisionResolver tests the clamped position.
		body.position.set(position);

		if (spinning) {
			if (initPending) {
				// Runs once per spin; angles are drawn in degrees and turned to radians by
				// 0.017453294 (π/180), giving each corner a random unit direction.
				float radians;
				// Component A
				radians = MathUtils.randomFloat(0, 360) * 0.017453294f;
				spokeDirA = new Vector2((float)Math.cos(radians), (float)Math.sin(radians));
				// Component B
				radians = MathUtils.randomFloat(0, 360) * 0.017453294f;
				spokeDirB = new Vector2((float)Math.cos(radians), (float)Math.sin(radians));
				// Component C
				radians = MathUtils.randomFloat(0, 360) * 0.017453294f;
				spokeDirC = new Vector2((float)Math.cos(radians), (float)Math.sin(radians));
				// Component D
				radians = MathUtils.randomFloat(0, 360) * 0.017453294f;
				spokeDirD = new Vector2((float)Math.cos(radians), (float)Math.sin(radians));

				
				// Corners start 0.6 from the centre on each axis, half the side of each 1.2 corner
				// sprite.
				cornerTopLeft = new Vector2(position.getX() - 0.6f, position.getY() + 0.6f);
				cornerTopRight = new Vector2(position.getX() + 0.6f , position.getY() + 0.6f);
				cornerBottomLeft = new Vector2(position.getX() - 0.6f , position.getY() - 0.6f);
				cornerBottomRight = new Vector2(position.getX() + 0.6f, position.getY() - 0.6f);
				initPending = false;
			}

			spinAngle += spinRate * delta;
			// TOP LEFT
			Vector2 temp = new Vector2(spokeDirA).scale(spinSpeed);
			cornerTopLeft.translate(temp.getX() * delta, temp.getY() * delta);

			// TOP RIGHT
			temp = new Vector2(spokeDirB).scale(spinSpeed);
			cornerTopRight.translate(temp.getX() * delta, temp.getY() * delta);

			// BOTTOM LEFT
			temp = new Vector2(spokeDirC).scale(spinSpeed);
			cornerBottomLeft.translate(temp.getX() * delta, temp.getY() * delta);

			// BOTTOM RIGHT
			temp = new Vector2(spokeDirD).scale(spinSpeed);
			cornerBottomRight.translate(temp.getX() * delta, temp.getY() * delta);
			
			// The climb decays by 3.5 per second and stops at 0; from 2.2 it halts after about
			// 0.63 s.
			bounceSpeed -= (delta * 3.5f);
			if (bounceSpeed < 0) bounceSpeed = 0;
		}
	}

	public void buildOutline(int sides) {
		for (int i = 0; i < sides; i++) {
			// Points go counterclockwise from angle 0 in steps of 2π/sides at radius 1.2; with 60
			// sides each step is 6°. Each call appends, so a second call would double the list.
			double a = i * 6.283185f / sides;
			double x = Math.cos(a) * 1.2f;
			double y = Math.sin(a) * 1.2f;
			outline.add(new Vector2((float)x, (float)y));
		}
	}

}
