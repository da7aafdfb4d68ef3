// Stand-in for the Bukkit API (not served here).
package org.bukkit;

public class Location {
}
