// Stand-in for a 1.8 NMS (v1_8_R3) class, not the server's code: particles shown to a player, printed by the stand-in.
package net.minecraft.server.v1_8_R3;

import static org.bukkit.craftbukkit.v1_8_R3.CraftServer.n;

public class PacketPlayOutWorldParticles implements Packet {
	private final String s;
	public PacketPlayOutWorldParticles(EnumParticle p, boolean far, float x, float y, float z, float ox, float oy, float oz, float speed, int count, int... data) {
		s = "particle " + p + " at " + n(x) + " " + n(y) + " " + n(z) + " offset " + n(ox) + " " + n(oy) + " " + n(oz) + " speed " + n(speed) + " count " + count;
	}
	public String toString() { return s; }
}
