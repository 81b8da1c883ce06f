/*
 * Holds a targeted player together with their distance from the source's eyes, measured eye to eye
 * when the target was chosen.
 */
package net.torbero.kitsarena.utils.targeting;

import org.bukkit.entity.Player;

public class TargetInfo {

	private Player player;
	private double distance;

	public TargetInfo(Player player, double distance) {
		this.player = player;
		this.distance = distance;
	}

	public Player getPlayer() {
		return player;
	}

	public double getDistance() {
		return distance;
	}
}
