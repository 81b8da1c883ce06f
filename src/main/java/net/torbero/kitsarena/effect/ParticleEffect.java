/*
 * Sends a particle packet straight to each listed player's connection, so only those players see
 * it. Each constant wraps the server particle type of the same name, and a single packet is built
 * per call and sent to every player.
 */
package net.torbero.kitsarena.effect;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Particles sent to chosen players as 1.8 particle packets.
 */
public enum ParticleEffect {

	VILLAGER_HAPPY(EnumParticle.VILLAGER_HAPPY),
	HEART(EnumParticle.HEART);

	private EnumParticle particle;

	ParticleEffect(EnumParticle particle) {
		this.particle = particle;
	}

	/**
	 * Coordinates are narrowed from double to float for the packet. With no players given, the
	 * packet is built but sent to nobody.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player... players) {
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(particle, true, (float) center.getX(), (float) center.getY(), (float) center.getZ(), offsetX, offsetY, offsetZ, speed, amount);
		for (Player player : players) {
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
