// Stand-in for the Bukkit API's potion effect types: the one the plugin gives.
package org.bukkit.potion;

public enum PotionEffectType{
	REGENERATION
}
