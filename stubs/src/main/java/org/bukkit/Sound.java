// Stand-in for the Bukkit 1.8.8 API (not the server's code): the sounds the plugin plays.
package org.bukkit;

public enum Sound { LEVEL_UP, SHOOT_ARROW }
