// Stand-in for a Bukkit potion effect: type, duration in ticks and amplifier.
package org.bukkit.potion;

public class PotionEffect{
	
	private final PotionEffectType type;
	private final int duration, amplifier;
	
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles){
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}
	
	public PotionEffectType getType(){
		return type;
	}
	
	public String toString(){
		return type +" " +duration +" " +amplifier;
	}
}
