// Stand-in for the Bukkit 1.8.8 API (not the server's code): a named command with aliases and usage text.
package org.bukkit.command;

import java.util.*;

public abstract class Command {
	private final String name;
	private List<String> aliases = new ArrayList<String>();
	private String usage;
	protected Command(String name) { this.name = name; usage = "/" + name; }
	public abstract boolean execute(CommandSender s, String label, String[] args);
	public String getName() { return name; }
	public List<String> getAliases() { return aliases; }
	public Command setAliases(List<String> a) { aliases = new ArrayList<String>(a); return this; }
	public String getUsage() { return usage; }
	public Command setUsage(String u) { usage = u == null ? "" : u; return this; }
}
