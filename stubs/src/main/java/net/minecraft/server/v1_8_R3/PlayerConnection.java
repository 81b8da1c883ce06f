// Stand-in for a 1.8 NMS (v1_8_R3) class, not the server's code: packets to and from a player.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
	private final CraftPlayer p;
	public PlayerConnection(CraftPlayer p) { this.p = p; }
	public void a(PacketPlayInClientCommand c) { p.respawn(); }
	public void sendPacket(Packet k) { CraftServer.out("* " + k + " to " + p.getName()); }
}
