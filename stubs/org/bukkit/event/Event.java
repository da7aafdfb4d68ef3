// Stand-in for the Bukkit API (not served here).
package org.bukkit.event;

public abstract class Event {
	public enum Result {
		DENY
	}

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
