package com.braranix.sachinsagalite;

/**
 * A point or direction in 3-D space.
 */
public class Vector3 {
	public double x, y, z;
}
