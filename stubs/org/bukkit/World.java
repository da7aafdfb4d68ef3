// Stand-in for the Bukkit API (not served here).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> drops = new ArrayList<>();

	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(item);
		System.out.println("dropped " + item.getAmount() + " " + item.getType());
	}
}
