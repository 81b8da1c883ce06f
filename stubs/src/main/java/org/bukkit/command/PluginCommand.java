// Stand-in for the Bukkit 1.8.8 API (not the server's code): a plugin.yml command handed to its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin owner;
	private CommandExecutor executor;
	public PluginCommand(String name, Plugin owner) { super(name); this.owner = owner; }
	public boolean execute(CommandSender s, String label, String[] args) {
		boolean ok = executor != null && executor.onCommand(s, this, label, args);
		if (!ok && getUsage().length() > 0) for (String l : getUsage().replace("<command>", label).split("\n")) s.sendMessage(l);
		return ok;
	}
	public void setExecutor(CommandExecutor e) { executor = e; }
	public Plugin getPlugin() { return owner; }
}
