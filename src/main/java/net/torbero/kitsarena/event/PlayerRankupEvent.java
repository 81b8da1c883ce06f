/*
 * Bukkit event that carries a player and a Rank; the single static HandlerList, returned by both
 * getHandlers and getHandlerList, is how Bukkit registers listeners for this event type and
 * dispatches to them.
 */
package net.torbero.kitsarena.event;

import net.torbero.kitsarena.ranks.Rank;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerRankupEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    Rank rank;
    Player p;

    public HandlerList getHandlers() {
        return handlers;
    }
 
    public static HandlerList getHandlerList() {
    	return handlers;
    }

    public PlayerRankupEvent(Player p, Rank r) {
        this.p = p;
        this.rank = r;
    }

    public Player getPlayer() {
    	return this.p;
    }
    
    public Rank getRank() {
    	return this.rank;
    }

}
