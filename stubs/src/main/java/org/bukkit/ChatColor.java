// Stand-in for the Bukkit 1.8.8 API (not the server's code): only the colour-code helpers the plugin calls.
package org.bukkit;

public enum ChatColor {
	;
	public static String translateAlternateColorCodes(char alt, String s) {
		char[] b = s.toCharArray();
		for (int i = 0; i < b.length - 1; i++) if (b[i] == alt && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(b[i + 1]) > -1) { b[i] = '§'; b[i + 1] = Character.toLowerCase(b[i + 1]); }
		return new String(b);
	}
	public static String stripColor(String s) { return s == null ? null : s.replaceAll("(?i)§[0-9A-FK-OR]", ""); }
}
