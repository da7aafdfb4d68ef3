// Stand-in for the Bukkit API (not served here).
package org.bukkit;

public enum ChatColor {
	AQUA('b'), RED('c'), DARK_AQUA('3');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
