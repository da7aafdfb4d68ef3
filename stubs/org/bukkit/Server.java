// Stand-in for the Bukkit API (not served here).
// It does a server's part and no more: it loads the plug-in from plugin.yml, then plays one player's lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the server software implements. This stub instead builds
 * the plugin.yml main class itself and enables it.
 */
public class Server {
	public final World world = new World();
	public final Player player = new Player();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	/** Creates and enables the plug-in that plugin.yml names. */
	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Returns the event that the line fired, or null. */
	public Event play(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		if (words[0].startsWith("/")) {
			String name = words[0].substring(1);
			if (commands.containsKey(name)) {
				plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
			} else {
				System.out.println("Unknown command: " + name);
			}
			return null;
		}
		Material material = Material.valueOf(words[1].toUpperCase());
		Event event;
		switch (words[0]) {
		case "hold":
			player.setItemInHand(new ItemStack(material, 1));
			if (words.length > 2) {
				player.getItemInHand().addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, Integer.parseInt(words[2]));
			}
			return null;
		case "step":
			event = new PlayerInteractEvent(Action.PHYSICAL, new Block(world, material, new MaterialData()));
			break;
		case "break":
			event = new BlockBreakEvent(new Block(world, material, new Crops(CropState.valueOf(words[2].toUpperCase()))), player);
			break;
		default:
			throw new IllegalArgumentException();
		}
		pluginManager.callEvent(event);
		System.out.println(event.isCancelled() ? "cancelled" : "allowed");
		return event;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.play(line);
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println("Cannot read: " + line);
			}
		}
	}
}
