/*
 * Registry of kit instances keyed by their runtime class, so registering a second instance of the
 * same class replaces the first.
 */
package net.torbero.kitsarena.kits;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CustomKitsManager {

	public Map<Class<? extends CustomKits>, CustomKits> registeredkits = new HashMap<>();
	
	public void registerKits(CustomKits kits) {
		registeredkits.put(kits.getClass(), kits);
	}
	
	public Collection<CustomKits> getAllRegisteredKits() {
		return this.registeredkits.values();
	}
	
}
