// Stand-in for the Bukkit API (not served here).
package org.bukkit.material;

public class MaterialData {
}
