// Stand-in for the Bukkit 1.8.8 API (not the server's code): the stand-in's event bus does not need handler lists.
package org.bukkit.event;

public class HandlerList {}
