// Stand-in for the Bukkit 1.8.8 API (not the server's code): a place in a world, with yaw and pitch.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's Location, this stub does not override equals or hashCode, so equal coordinates
 * do not make two Locations equal.
 */
public class Location implements Cloneable {
	private final World w;
	private double x, y, z;
	private float yaw, pitch;
	public Location(World w, double x, double y, double z) { this(w, x, y, z, 0, 0); }
	public Location(World w, double x, double y, double z, float yaw, float pitch) { this.w = w; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
	public World getWorld() { return w; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public Location add(Vector v) { return add(v.getX(), v.getY(), v.getZ()); }
	public Location add(double a, double b, double c) { x += a; y += b; z += c; return this; }
	public Vector toVector() { return new Vector(x, y, z); }
	public Vector getDirection() {
		double r = Math.toRadians(yaw), p = Math.toRadians(pitch);
		return new Vector(-Math.sin(r) * Math.cos(p), -Math.sin(p), Math.cos(r) * Math.cos(p));
	}
	public Location clone() { return new Location(w, x, y, z, yaw, pitch); }
}
