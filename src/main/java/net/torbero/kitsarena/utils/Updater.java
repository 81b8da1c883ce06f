package net.torbero.kitsarena.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the plugin site's update page for the version published for a resource and prints whether
 * it is newer than the running one. The system property kitsarena.updater.url replaces the page's
 * address.
 */
public class Updater {

	public static final String URL = "https://api.spigotmc.org/legacy/update.php?resource=";

	public Updater(JavaPlugin plugin, int resourceId) throws IOException {
		URLConnection connection = new URL(System.getProperty("kitsarena.updater.url", URL) + resourceId).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		String published;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
			published = reader.readLine();
		}
		String current = plugin.getDescription().getVersion();
		if (published != null && isNewer(published.trim(), current)) {
			System.out.println("KitsArena > A new version is available: " + published.trim() + " (you have " + current + ")");
		} else {
			System.out.println("KitsArena > The plugin is up to date (" + current + ")");
		}
	}

	/**
	 * Compares the dotted numbers one by one; a missing part counts as 0.
	 */
	public static boolean isNewer(String published, String current) {
		String[] a = published.split("\\."), b = current.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
			if (x != y) return x > y;
		}
		return false;
	}

	private static int number(String part) {
		String digits = part.replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}
}
