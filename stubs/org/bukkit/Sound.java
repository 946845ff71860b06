// Bukkit API stand-in: sounds.
package org.bukkit;

public enum Sound {
  ENDERDRAGON_DEATH
}
