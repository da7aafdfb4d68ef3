// Stand-in for the Bukkit API (not served here).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event {
	private final Action action;
	private final Block clickedBlock;
	private Result useInteractedBlock;

	public PlayerInteractEvent(Action action, Block clickedBlock) {
		this.action = action;
		this.clickedBlock = clickedBlock;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	/**
	 * In Bukkit, DENY here also cancels the event; this stub just stores it.
	 */
	public void setUseInteractedBlock(Result useInteractedBlock) {
		this.useInteractedBlock = useInteractedBlock;
	}
}
