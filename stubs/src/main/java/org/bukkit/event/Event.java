// Stand-in for the Bukkit 1.8.8 API (not the server's code): the base of all events.
package org.bukkit.event;

public abstract class Event {}
