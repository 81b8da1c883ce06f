// Stand-in for the Bukkit 1.8.8 API (not the server's code).
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta { void setColor(Color c); }
