/*
 * Implements Listener without declaring any event handlers or fields.
 */
package net.torbero.kitsarena.listeners.gui;

import org.bukkit.event.Listener;

public class SurpriseBoxListener implements Listener {

}
