/*
 * Holds a three-component float vector; the static scratch arrays are shared by every instance.
 */
package app.evravex;

public class Vector3
{
	private static final float[] matrix = new float[16];

	private static final float[] tempVec4A = new float[4];

	private static final float[] tempVec4B = new float[4];

	public float x;
	public float y;
	public float z;

	public Vector3()
	{

	}

	public Vector3(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;

	}

}
