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
        // Each arena player gets the announcement.
        for(Player pls : KitsArena.getInstance().inKitsArena){
            pls.sendMessage("§e" + p.getName() + " §bis now : §e" + rank.getName());
            // The command loop sits inside the player loop, so each rankup command runs once per
            // arena player and none run when the arena is empty.
            for(String commands : KitsArena.getInstance().getRanksConfig().get().getStringList("Ranks."+rank.getName()+".commands_when_rankup")){
                // A "/" is put in front of each configured entry before console dispatch.
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(),"/" + commands);
            }

        }


    }

}
