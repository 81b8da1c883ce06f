// Stand-in for the Bukkit 1.8.8 API (not the server's code): an RGB colour.
package org.bukkit;

public final class Color {
	private final int rgb;
	private Color(int rgb) { this.rgb = rgb; }
	public static Color fromBGR(int b, int g, int r) { return new Color(r << 16 | g << 8 | b); }
	public boolean equals(Object o) { return o instanceof Color && ((Color) o).rgb == rgb; }
	public int hashCode() { return rgb; }
	public String toString() { return "Color:[rgb0x" + Integer.toHexString(rgb).toUpperCase() + "]"; }
}
