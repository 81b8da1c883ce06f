// Stand-in for CraftBukkit's launcher (not the server's code): loads plugins/*.jar, then runs one console action per input line.
package org.bukkit.craftbukkit;

import java.io.*;
import java.util.Arrays;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class Main {
	public static void main(String[] args) throws IOException {
		CraftServer s = new CraftServer(new File("."));
		File dir = new File("plugins");
		dir.mkdirs();
		File[] jars = dir.listFiles((d, n) -> n.endsWith(".jar"));
		Arrays.sort(jars);
		for (File j : jars) try { s.loadPlugin(j); } catch (RuntimeException e) { e.printStackTrace(); }
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String l; (l = in.readLine()) != null && !l.trim().equals("stop");) s.run(l);
		s.stop();
	}
}
