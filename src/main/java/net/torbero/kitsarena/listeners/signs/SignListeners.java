/*
 * Turns signs into arena join and leave buttons. A sign written with [KitsArena] on its first
 * line, join or leave on its second and an arena name that exists under Arenas in the arenas
 * config has its lines rewritten into a coloured form. Right-clicking a sign in that form later
 * calls the join or leave routine with the arena name.
 */
package net.torbero.kitsarena.listeners.signs;

import net.torbero.kitsarena.KitsArena;
import net.torbero.kitsarena.utils.MessageUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListeners implements Listener{

    KitsArena main;
    public SignListeners(KitsArena main) { this.main = main; }

    @EventHandler
    public void onsign (SignChangeEvent e){

        if(e.getLine(0).equalsIgnoreCase("[KitsArena]")){

                // Either the specific sign permission or the wildcard KitsArena.* is enough.
                if(!e.getPlayer().hasPermission("KitsArena.createsigns") && !e.getPlayer().hasPermission("KitsArena.*")){
                    e.getPlayer().sendMessage(main.messageutils.noPermission);
                    return;
                }
                if(e.getLine(1).equalsIgnoreCase("join")){
                    if(main.getArenasConfig().get().contains("Arenas."+e.getLine(2))){
                        e.setLine(0,"§3[§e§lKitsArena§3]");
                        e.setLine(1,"join");
                        // The colour prefix is stripped again on click, so a sign written with
                        // Desert shows §3Desert and still joins Desert.
                        e.setLine(2,"§3"+e.getLine(2));

                    }else {
                        // Cancelling the change keeps the typed lines from being applied.
                        e.setCancelled(true);
                        e.getPlayer().sendMessage(MessageUtils.getPrefix() + " §cArena name is invalid !");
                    }
                }else if(e.getLine(1).equalsIgnoreCase("leave")){
                    if(main.getArenasConfig().get().contains("Arenas."+e.getLine(2))){
                        e.setLine(0,"§3[§e§lKitsArena§3]");
                        e.setLine(1,"leave");
                        e.setLine(2,"§3"+e.getLine(2));
                    }else {
                        e.setCancelled(true);
                        e.getPlayer().sendMessage(MessageUtils.getPrefix() + " §cArena name is invalid !");
                    }
                }
        }
    }
    @EventHandler
    public void onsign(PlayerInteractEvent e){
            if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
                Block block = e.getClickedBlock();
                // Only these sign types are handled, so the block state can be cast to Sign.
                if(block.getType() == Material.SIGN || block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN)
                {
                    Sign sign = (Sign) e.getClickedBlock().getState();
                    // The header must match the exact coloured text written at creation, so a sign
                    // showing plain [KitsArena] is ignored.
                    if(sign.getLine(0).equalsIgnoreCase("§3[§e§lKitsArena§3]")){
                        if(sign.getLine(1).equalsIgnoreCase("join")){
                            main.settings.joinArena(e.getPlayer(), ChatColor.stripColor(sign.getLine(2)));
                        } else if(sign.getLine(1).equalsIgnoreCase("leave")){
                            main.settings.leaveArena(e.getPlayer(), ChatColor.stripColor(sign.getLine(2)));
                        }
                    }
                }

            }
    }
}
