// Stand-in for the Bukkit API (not served here).
package org.bukkit.permissions;

import java.util.HashMap;
import java.util.Map;

public class PermissionAttachment {
	public final Map<String, Boolean> permissions = new HashMap<>();

	public void setPermission(String name, boolean value) {
		permissions.put(name, value);
	}
}
