package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Bukkit's EventHandler: marks a method that gets events of its parameter's type. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
