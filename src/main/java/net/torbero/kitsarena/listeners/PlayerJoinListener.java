/*
 * Ties account and chat handling to the arena. Joining sets up the player's account through the
 * plugin API. Quitting writes any loaded player data to config and then removes the player from
 * the arena recorded in kitsPlayer. Chat from players in the arena gets the rank prefix taken from
 * the ranks config.
 */
package net.torbero.kitsarena.listeners;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.player.PlayerData;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinListener implements Listener{

    KitsArena main;
    public PlayerJoinListener(KitsArena main) { this.main = main; }

    @EventHandler
    public void onjoin(PlayerJoinEvent e){

        Player p = e.getPlayer();
        KitsArena.getInstance().getAPI().getPlayerAccount().setupAccount(p);
    }
    @EventHandler
    public void onquit(PlayerQuitEvent e){
        Player p = e.getPlayer();
        if(main.hasPlayerData(p)){
            main.playerdata.get(p).savePlayerDataInConfig(p);
        }
        main.getAPI().getSettings().leaveArena(p, main.kitsPlayer.get(p));
    }

    @EventHandler
    public void onchat(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        if(main.hasPlayerData(p)){
            PlayerData dp = main.getPlayer(p);
            // Only arena players get rank-prefixed chat; everyone else keeps the default format.
            if(main.inKitsArena.contains(p)){
                // When chat-only-kitsarenaplayer is true, the event is cancelled and the line is
                // sent straight to each arena player, so players outside the arena never see it.
                if(main.getMainConfig().get().getBoolean("chat-only-kitsarenaplayer")){
                    e.setCancelled(true);
                    for(Player pls : main.inKitsArena){
                        pls.sendMessage(ChatColor.translateAlternateColorCodes('&',main.getRanksConfig().get().getString("Ranks."+dp.getRank().getName()+".prefix") + " §7"+ p.getName() + " §7> " + e.getMessage()));
                    }
                    return;
                }
                // The message is passed as a format argument so '%' in chat cannot break the format
                e.setFormat(ChatColor.translateAlternateColorCodes('&', main.getRanksConfig().get().getString("Ranks." + dp.getRank().getName() + ".prefix")) + p.getName() + " §7> %2$s");
            }
        }
    }


}
