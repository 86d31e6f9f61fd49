package app.evravex;

/**
 * Mutable vector. Most operations change this instance and return it for chaining.
 */
public class Vector2
{    
    public float x;
    public float y;    
    
    public Vector2()
    {        
    }
    
    public Vector2(Vector2 other)
    {
    	this.x = other.x;
    	this.y = other.y;
    	
    }
    
    public Vector2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
    
    public float getX()
    {
    	return x;
    }
    
    public float getY()
    {
    	return y;
    }
    
    public void setY(float value)
    {
    	this.y = value;
    }
    
    public Vector2 rotate(float degrees)
    {
        // Degrees to radians, since pi / 180 is about 0.0174533. A positive angle turns from +x
        // toward +y.
        float rad = degrees * 0.017453294f;
        float cos = (float)Math.cos(rad);        
        float sin = (float)Math.sin(rad);
        
        float newX = x * cos - y * sin;
        float newY = x * sin + y * cos;
        
        x = newX;
        y = newY;
        
        return this;
    }

	/**
	 * Read-only: neither distance method changes this vector.
	 */
	public float distanceTo(float x, float y)
	{
		float x1 = this.x - x;
		float y1 = this.y - y;
		return (float) Math.sqrt(x1 * x1 + y1 * y1);
	}
	
	public float distanceTo(Vector2 other)
	{
		float x = this.x - other.x;
		float y = this.y - other.y;
		return (float) Math.sqrt(x * x + y * y);
	}
	/**
	 * Subtract another vector from this one. 
	 */
	public Vector2 subtract(Vector2 other)
	{
		// Changes this vector in place; call new Vector2(v) first to keep the original.
		this.x -= other.x;
		this.y -= other.y;
        
        return this;
	}

	/**
	 * sets the x and the y of the vector
	 */
	public Vector2 set(float x, float y)
	{
		this.x = x;
		this.y = y;
		return this;
	}
	
	/**
	 * Sets the x and the y of this vector with the values from the other vector
	 */
	public Vector2 set(Vector2 other)
	{
		this.x = other.x;
		this.y = other.y;
		return this;
	}
	/**
	 * Grabs the angle from the vector
	 */
	public float getAngle() {
		// Grab the value
		float value = (float)Math.atan2(y, x ) * (180 / (float) Math.PI);
		// if it is a negative angle add 360 so the result lies between 0 and 360.
		return value < 0 ? value + 360 : value;
		
	}

	public Vector2 translate(float x, float y) {
		this.x +=x;
		this.y +=y;
		return this;
		
	}
	
	 public float length()
	 {
	        return (float)Math.sqrt(x*x + y*y);
	 }
	 
	 /**
	  * Small helper methods that is easier than making calls like aim.x -= 4; aim.y -= 5;
	  */
	 public Vector2 subtract(float x, float y) {
		 this.x -= x;
		 this.y -= y;
		 return this;
		
	}
		/**
		 * Scale the vector. If the value is negative it moves in the opposite direction.
		 */
		public Vector2 scale(float value)
		{
			// Changes both components in place.
			this.x *= value;
	        this.y *= value;
	        
	        return this;
		}

		/**
		 * Adds another vector to this one.
		 */
		public Vector2 add(Vector2 other) {
			 this.x += other.x;
		     this.y += other.y;
		        
		     return this;
			
		}

}
