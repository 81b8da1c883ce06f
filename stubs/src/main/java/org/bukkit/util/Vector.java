// Stand-in for the Bukkit 1.8.8 API (not the server's code): a 3D vector, changed in place like Bukkit's.
package org.bukkit.util;

public class Vector implements Cloneable {
	private double x, y, z;
	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
	public double dot(Vector v) { return x * v.x + y * v.y + z * v.z; }
	public double length() { return Math.sqrt(dot(this)); }
	// Bukkit divides by the length; a zero vector stays zero here instead of turning NaN.
	public Vector normalize() { double l = length(); return l == 0 ? this : multiply(1 / l); }
	public Vector clone() { return new Vector(x, y, z); }
}
