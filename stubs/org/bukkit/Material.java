// Stand-in for the Bukkit API (not served here).
package org.bukkit;

public enum Material {
	AIR, SOIL, CROPS, POTATO, CARROT, BEETROOT_BLOCK, WHEAT, SEEDS, POTATO_ITEM, CARROT_ITEM, BEETROOT, BEETROOT_SEEDS,
	WOOD_HOE, STONE_HOE, IRON_HOE, GOLD_HOE, DIAMOND_HOE
}
