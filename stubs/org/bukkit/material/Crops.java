// Stand-in for the Bukkit API (not served here).
package org.bukkit.material;

import org.bukkit.CropState;

public class Crops extends MaterialData {
	private final CropState state;

	public Crops(CropState state) {
		this.state = state;
	}

	public CropState getState() {
		return state;
	}
}
