/*
 * Drives the Axethrow plug-in end to end. Each start() builds a stub Server over one temporary
 * plugins folder; the Server loads the plugin.yml main class and enables it. play() then feeds it
 * commands and hold, step and break lines. Results are read from the event's cancel flag, the
 * player's messages, the world's drops and the config.yml on disk.
 */
package gardedex.test;

import static org.bukkit.ChatColor.AQUA;
import static org.bukkit.ChatColor.DARK_AQUA;
import static org.bukkit.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the plug-in through the stand-in server, from plugin.yml, and plays a player's lines.
class AxethrowTest {
	/**
	 * JUnit gives each test method a fresh directory. Saved settings never leak between tests, but
	 * every start() inside one test shares the folder, so a later start acts as a restart.
	 */
	@TempDir
	Path plugins;

	Server start() throws Exception {
		return new Server(plugins.toFile());
	}

	@Test
	void startCopiesTheDefaultOutAndProtectsFarmland() throws Exception {
		Server server = start();
		// The folder name comes from the name entry in plugin.yml, so this path holds only while
		// that name is Axethrow.
		assertEquals("trample: true", new String(Files.readAllBytes(plugins.resolve("Axethrow/config.yml"))).trim());
		assertTrue(server.play("step soil").isCancelled());
		assertFalse(server.play("step crops").isCancelled());
	}

	@Test
	void onlyAModSwitchesProtectionAndTheNextStartKeepsIt() throws Exception {
		Server server = start();
		server.play("/trample off");
		server.play("/mod");
		server.play("/trample");
		assertTrue(server.play("step soil").isCancelled());
		server.play("/trample off");
		// There are exactly two messages: the refusal before /mod and the switch-off. So /mod and
		// the bare /trample sent nothing, and the bare /trample left soil protected.
		assertEquals(Arrays.asList(RED + "You do not have permission to run this command!", AQUA + "Crops are no longer protected."), server.player.messages);
		assertFalse(server.play("step soil").isCancelled());
		// A fresh start on the same folder reads the saved off setting.
		server = start();
		assertFalse(server.play("step soil").isCancelled());
		server.play("/mod");
		server.play("/trample on");
		assertEquals(AQUA + "Crops are now protected.", server.player.messages.get(0));
		assertTrue(start().play("step soil").isCancelled());
		server = start();
		// With op cleared, /mod no longer lets the player switch protection off.
		server.player.op = false;
		server.play("/mod");
		server.play("/trample off");
		assertTrue(server.play("step soil").isCancelled());
		StringBuilder console = new StringBuilder();
		// The lambda is a CommandSender that is not a Player, and this Axethrow is never
		// initialised or enabled.
		new Axethrow().onCommand(console::append, new Command("trample"), "trample", new String[] {"off"});
		assertEquals(RED + "Only a player can run this command!", console.toString());
	}

	/**
	 * drops is a regex over amount and type pairs in drop order. hoe is a material with an
	 * optional Fortune level.
	 */
	void assertHarvest(String drops, String hoe, String crop) throws Exception {
		Server server = start();
		server.play("hold " + hoe);
		Event event = server.play("break " + crop + " ripe");
		assertFalse(event.isCancelled());
		assertEquals(Material.AIR, ((BlockBreakEvent) event).getBlock().getType());
		String dropped = "";
		for (ItemStack item : server.world.drops) {
			dropped += item.getAmount() + " " + item.getType() + " ";
		}
		assertTrue(dropped.trim().matches(drops), dropped);
	}

	@Test
	void ripeCropsDropByHoeTierAndFortune() throws Exception {
		assertHarvest("2 POTATO_ITEM", "wood_hoe 1", "potato");
		assertHarvest("4 POTATO_ITEM", "gold_hoe 2", "potato");
		assertHarvest("6 POTATO_ITEM", "diamond_hoe 3", "potato");
		assertHarvest("3 CARROT_ITEM", "stone_hoe 2", "carrot");
		assertHarvest("5 CARROT_ITEM", "iron_hoe 3", "carrot");
		assertHarvest("4 CARROT_ITEM", "diamond_hoe 1", "carrot");
		assertHarvest("4 BEETROOT 4 BEETROOT_SEEDS", "wood_hoe 3", "beetroot_block");
		assertHarvest("3 BEETROOT 2 BEETROOT_SEEDS", "gold_hoe 1", "beetroot_block");
		assertHarvest("5 BEETROOT 3 BEETROOT_SEEDS", "diamond_hoe 2", "beetroot_block");
		assertHarvest("4 WHEAT 4 SEEDS", "stone_hoe 3", "crops");
		// With no level, no enchantment is added, so the stub reports level 0. Seed counts vary,
		// hence the ranges.
		assertHarvest("1 WHEAT [12] SEEDS", "iron_hoe", "crops");
		assertHarvest("3 WHEAT [34] SEEDS", "gold_hoe 2", "crops");
		assertHarvest("3 WHEAT [2-4] SEEDS", "diamond_hoe 1", "crops");
	}

	@Test
	void bareHandsAndUnripeCropsAreRefused() throws Exception {
		Server server = start();
		// The first pass runs on ripe crops with the player's starting empty hand, the second on
		// seeded ones with a diamond hoe.
		for (String state : new String[] {"ripe", "seeded"}) {
			for (String crop : new String[] {"potato", "carrot", "beetroot_block", "crops"}) {
				server.player.messages.clear();
				assertTrue(server.play("break " + crop + " " + state).isCancelled());
				// The set lets the warning repeat but admits no other text.
				assertEquals(Collections.singleton(DARK_AQUA + "Your hands hurt, use a hoe to farm."), new HashSet<>(server.player.messages));
			}
			server.play("hold diamond_hoe");
		}
		assertTrue(server.world.drops.isEmpty());
	}
}
