// Stand-in for the Bukkit API (not served here).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public class Block {
	private final World world;
	private final MaterialData data;
	private Material type;

	public Block(World world, Material type, MaterialData data) {
		this.world = world;
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Bukkit returns a separate BlockState snapshot, but this stub returns the block itself.
	 */
	public Block getState() {
		return this;
	}

	public MaterialData getData() {
		return data;
	}
}
