// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {}
