// Stand-in for the Bukkit 1.8.8 API (not the server's code): a chat line, with its format and recipients.
package org.bukkit.event.player;

import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private final String message;
	private String format = "<%1$s> %2$s";
	private final Set<Player> recipients;
	private boolean c;
	public AsyncPlayerChatEvent(boolean async, Player p, String message, Set<Player> recipients) { super(p); this.message = message; this.recipients = recipients; }
	public String getMessage() { return message; }
	public String getFormat() { return format; }
	public void setFormat(String f) { format = f; }
	public Set<Player> getRecipients() { return recipients; }
	public boolean isCancelled() { return c; }
	public void setCancelled(boolean c) { this.c = c; }
}
