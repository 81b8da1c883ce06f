/*
 * Reacts to a rankup event by announcing the player's new rank to every player in the arena and
 * then running that rank's configured rankup commands. It reaches the plugin through
 * KitsArena.getInstance() rather than a stored reference.
 */
package net.torbero.kitsarena.listeners.player;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.event.PlayerRankupEvent;
import net.torbero.kitsarena.ranks.Rank;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerRankedListeners implements Listener{


    @EventHandler
    public void onRanked(PlayerRankupEvent e){
        Player p = e.getPlayer();
        Rank rank = e.getRank();
        for(Player pls : KitsArena.getInstance().inKitsArena){
            pls.sendMessage("§e" + p.getName() + " §bis now : §e" + rank.getName());
        }
        // Each rankup command runs once, by the console, as written in ranks.yml.
        for(String commands : KitsArena.getInstance().getRanksConfig().get().getStringList("Ranks."+rank.getName()+".commands_when_rankup")){
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands);
        }


    }

}
