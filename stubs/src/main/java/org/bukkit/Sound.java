// Stand-in for the Bukkit API's sounds: the one the plugin plays.
package org.bukkit;

public enum Sound{
	LEVEL_UP
}
