package net.torbero.kitsarena.utils.targeting;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class TargetUtils {

	/**
	 * The nearest online player, within range blocks ahead, whose head lies within tolerance blocks
	 * of the source's line of sight; null when there is none.
	 */
	public static TargetInfo getTargetInfoPlayer(Player source, double range, double tolerance, boolean allowSelf, boolean needSight) {
		Vector eye = source.getEyeLocation().toVector();
		Vector direction = source.getEyeLocation().getDirection().normalize();
		TargetInfo nearest = null;
		for (Player pl : Bukkit.getOnlinePlayers()) {
			if ((pl == source && !allowSelf) || !pl.getWorld().equals(source.getWorld())) continue;
			Vector to = pl.getEyeLocation().toVector().subtract(eye);
			double along = to.dot(direction);
			if (along < 0 || along > range || to.clone().subtract(direction.clone().multiply(along)).length() > tolerance) continue;
			if (needSight && pl != source && !source.hasLineOfSight(pl)) continue;
			if (nearest == null || to.length() < nearest.getDistance()) {
				nearest = new TargetInfo(pl, to.length());
			}
		}
		return nearest;
	}
}
