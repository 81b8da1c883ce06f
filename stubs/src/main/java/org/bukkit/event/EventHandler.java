// Stand-in for the Bukkit 1.8.8 API (not the server's code): marks a listener method.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface EventHandler {}
