// Stand-in for the Bukkit API (not served here).
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment();
}
