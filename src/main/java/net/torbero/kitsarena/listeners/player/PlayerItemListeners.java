/*
 * Stops players in the arena from picking up or dropping items by cancelling both events; players
 * outside the arena are unaffected.
 */
package net.torbero.kitsarena.listeners.player;

import net.torbero.kitsarena.KitsArena;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerItemListeners implements Listener {


    KitsArena main;
    public PlayerItemListeners(KitsArena main) { this.main = main; }

    @EventHandler
    public void playerItem(PlayerPickupItemEvent e){

        if(main.inKitsArena.contains(e.getPlayer())){
            e.setCancelled(true);
        }

    }
    @EventHandler
    public void playerItem(PlayerDropItemEvent e){
        if(main.inKitsArena.contains(e.getPlayer())){
            e.setCancelled(true);
            // Resending the inventory makes the client show the item whose drop was cancelled back
            // in its slot.
            e.getPlayer().updateInventory();
        }

    }

}
