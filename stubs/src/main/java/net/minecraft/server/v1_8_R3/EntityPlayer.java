// Stand-in for a 1.8 NMS (v1_8_R3) class, not the server's code: the handle behind a CraftPlayer.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
	public final PlayerConnection playerConnection;
	public EntityPlayer(CraftPlayer p) { playerConnection = new PlayerConnection(p); }
}
