/*
 * Protects farmland and gates crop harvesting on a Bukkit server. On enable, it loads the trample
 * flag from the plugin configuration and registers itself for events. The trample and mod commands
 * let permitted players toggle that flag, and the new value is saved back to the configuration.
 * While the flag is set, physical interactions with farmland are cancelled. Breaking a ripe
 * potato, carrot, beetroot or wheat block with a hoe passes the drop to Drop.dropCrop, with
 * amounts set by hoe tier and Fortune level. Any other break of those four block types is
 * cancelled with a message.
 */
package gardedex.test;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Axethrow extends JavaPlugin implements Listener {
 
	/**
	 * Shared by the command handler and the interact listener; true means farmland is protected
	 * from trampling.
	 */
	static boolean trample;

	public void onEnable() {
		// Protection starts on and is switched off only when the saved trample value is not true.
		trample = true;
        // Copying defaults and saving before the read writes any default values into the config
        // file, so the trample key can be read from it.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
        if (this.getConfig().getBoolean("trample") != true ) {
		trample = false;
        }

		// Plugin startup logic
		PluginManager pm = getServer().getPluginManager();
		// Registers this plugin as its own listener, so onPlayerInteract and farmCheck receive
		// events.
		pm.registerEvents(this, this);
	}

        /**
         * Always returns true, so Bukkit never prints the command's usage text. Console senders
         * are refused before the cast to Player.
         */
        public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "Only a player can run this command!");
                return true;
            }
            Player p = (Player) sender;
        // An operator running mod gets the mod permission through a new attachment owned by this
        // plugin; each run adds another attachment.
        if (cmd.getName().equalsIgnoreCase("mod") && p.isOp()){
            PermissionAttachment attachment = p.addAttachment(this);
            attachment.setPermission("mod", true);
        }
        // Checked after the grant above, so an operator's first mod command already passes this
        // test. Anything other than trample on or trample off from a permitted player does
        // nothing.
        if (p.hasPermission("mod")) {
            if (cmd.getName().equalsIgnoreCase("trample") && args.length > 0) {
                if (args[0].equalsIgnoreCase("off")){
                    sender.sendMessage(ChatColor.AQUA + "Crops are no longer protected.");
		// The static flag takes effect for the listener at once, and the config write keeps the
		// choice across restarts.
		trample = false;
		this.getConfig().set("trample", false);
		this.saveConfig();
                }
                if (args[0].equalsIgnoreCase("on")){
                    sender.sendMessage(ChatColor.AQUA + "Crops are now protected.");
		trample = true;
		this.getConfig().set("trample", true);
		this.saveConfig();
                }
            }
        } else {
            p.sendMessage(ChatColor.RED + "You do not have permission to run this command!");
        }
        return true;
        }
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if (trample == true) {
			// PHYSICAL covers stepping on blocks, which is how farmland gets trampled. The clicked
			// block can be null here, hence the return.
			if (event.getAction() == Action.PHYSICAL) {
				Block block = event.getClickedBlock();
				if (block == null) {
					return;
				}
				if (block.getType() == Material.SOIL) {
					// Denying use of the block and cancelling the event keep the farmland from
					// being trampled.
					event.setUseInteractedBlock(Event.Result.DENY);
					event.setCancelled(true);
				}
			}
		}
	}
	/**
	 * Runs on every block break. Everything inside the isGrown check applies only to ripe crops,
	 * and the check at the end cancels breaks of the four crop types that did not end in a drop.
	 */
	@EventHandler
	public void farmCheck(BlockBreakEvent event) {
		Block block = event.getBlock();
		Player p = event.getPlayer();
		ItemStack pi = event.getPlayer().getItemInHand();
        if (Drop.isGrown(block)) {
            if (block.getType() == Material.POTATO) {
			if ((pi.getType() == Material.WOOD_HOE) || (pi.getType() == Material.STONE_HOE) || (pi.getType() == Material.IRON_HOE) || (pi.getType() == Material.GOLD_HOE) || (pi.getType() == Material.DIAMOND_HOE)) {
				// Fortune levels 1 to 3 are copied as the bonus; no enchantment, or any other
				// level, leaves it at 0. The bonus is added to each stack count in Drop.dropCrop.
				int fortune = 0;
				if (pi.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
					if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
						fortune = 1;
					}
					if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 2) {
						fortune = 2;
					}
					if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3) {
						fortune = 3;
					}
				}
				// Hoe tier sets the crop count: wood and stone give 1, iron and gold give 2,
				// diamond gives 3. Potatoes drop no seeds, so seedAmount stays 0. For example, a
				// diamond hoe with Fortune 2 drops 3 + 2 = 5 potatoes.
				if ((pi.getType() == Material.WOOD_HOE) || (pi.getType() == Material.STONE_HOE)) {
					int cropAmount = 1;
					int seedAmount = 0;
					Drop.dropCrop("potato", seedAmount, cropAmount, block, fortune);
				}
				if ((pi.getType() == Material.IRON_HOE) || (pi.getType() == Material.GOLD_HOE)) {
					int cropAmount = 2;
					int seedAmount = 0;
					Drop.dropCrop("potato", seedAmount, cropAmount, block, fortune);
				}
				if ((pi.getType() == Material.DIAMOND_HOE)) {
					int cropAmount = 3;
					int seedAmount = 0;
					Drop.dropCrop("potato", seedAmount, cropAmount, block, fortune);
				}
				}
				else {
				// A ripe potato broken without a hoe is cancelled here, so the block stays. The
				// final check below then sees the event already cancelled and sends no second
				// message.
				event.setCancelled(true);
				p.sendMessage(ChatColor.DARK_AQUA + "Your hands hurt, use a hoe to farm.");
			}
		}
        // Carrots have no without-a-hoe branch here. Such a break is left uncancelled with the
        // block still a carrot, so the final check cancels it and sends the message.
        if (block.getType() == Material.CARROT) {
		if ((pi.getType() == Material.WOOD_HOE) || (pi.getType() == Material.STONE_HOE) || (pi.getType() == Material.IRON_HOE) || (pi.getType() == Material.GOLD_HOE) || (pi.getType() == Material.DIAMOND_HOE)) {
			int fortune = 0;
			if (pi.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
				if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
					fortune = 1;
				}
				if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 2) {
					fortune = 2;
				}
				if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3) {
					fortune = 3;
				}
			}
			if ((pi.getType() == Material.WOOD_HOE) || (pi.getType() == Material.STONE_HOE)) {
				int cropAmount = 1;
				int seedAmount = 0;
				Drop.dropCrop("carrot", seedAmount, cropAmount, block, fortune);
			}
			if ((pi.getType() == Material.IRON_HOE) || (pi.getType() == Material.GOLD_HOE)) {
				int cropAmount = 2;
				int seedAmount = 0;
				Drop.dropCrop("carrot", seedAmount, cropAmount, block, fortune);
			}
			if ((pi.getType() == Material.DIAMOND_HOE)) {
				int cropAmount = 3;
				int seedAmount = 0;
				Drop.dropCrop("carrot", seedAmount, cropAmount, block, fortune);
			}
			}
        }
         // Uses the same tiers as potatoes. With seedAmount 0, Drop.dropCrop gives exactly 1 +
         // fortune beetroot seeds.
         if (block.getType() == Material.BEETROOT_BLOCK) {
            if ((pi.getType() == Material.WOOD_HOE) || (pi.getType() == Material.STONE_HOE) || (pi.getType() == Material.IRON_HOE) || (pi.getType() == Material.GOLD_HOE) || (pi.getType() == Material.DIAMOND_HOE)) {
            int fortune = 0;
            if (pi.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
                    fortune = 1;
                }
                if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 2) {
                    fortune = 2;
                }
                if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3) {
                    fortune = 3;
                }
            }
            if ((pi.getType() == Material.WOOD_HOE) || (pi.getType() == Material.STONE_HOE)) {
                int cropAmount = 1;
                int seedAmount = 0;
                Drop.dropCrop("beetroot", seedAmount, cropAmount, block, fortune);
            }
            if ((pi.getType() == Material.IRON_HOE) || (pi.getType() == Material.GOLD_HOE)) {
                int cropAmount = 2;
                int seedAmount = 0;
                Drop.dropCrop("beetroot", seedAmount, cropAmount, block, fortune);
            }
            if ((pi.getType() == Material.DIAMOND_HOE)) {
                int cropAmount = 3;
                int seedAmount = 0;
                Drop.dropCrop("beetroot", seedAmount, cropAmount, block, fortune);
            }
            }
            else {
                event.setCancelled(true);
                p.sendMessage(ChatColor.DARK_AQUA + "Your hands hurt, use a hoe to farm.");
            }
          }
            if (block.getType() == Material.CROPS) {
            if ((pi.getType() == Material.WOOD_HOE) || (pi.getType() == Material.STONE_HOE) || (pi.getType() == Material.IRON_HOE) || (pi.getType() == Material.GOLD_HOE) || (pi.getType() == Material.DIAMOND_HOE)) {
            int fortune = 0;
            if (pi.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {
                if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 1) {
                    fortune = 1;
                }
                if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 2) {
                    fortune = 2;
                }
                if (pi.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) == 3) {
                    fortune = 3;
                }
            }
            // Wheat has its own table. Wood and stone give 1 wheat and no random seed bonus, iron
            // and gold give 1 wheat with seedAmount 2, and diamond gives 2 wheat with seedAmount
            // 3. Here seedAmount is the bound of a random extra in Drop.dropCrop.
            if ((pi.getType() == Material.WOOD_HOE) || (pi.getType() == Material.STONE_HOE)) {
                int cropAmount = 1;
                int seedAmount = 0;
                Drop.dropCrop("wheat", seedAmount, cropAmount, block, fortune);
            }
            if ((pi.getType() == Material.IRON_HOE) || (pi.getType() == Material.GOLD_HOE)) {
                int cropAmount = 1;
                int seedAmount = 2;
                Drop.dropCrop("wheat", seedAmount, cropAmount, block, fortune);
            }
            if ((pi.getType() == Material.DIAMOND_HOE)) {
                int cropAmount = 2;
                int seedAmount = 3;
                Drop.dropCrop("wheat", seedAmount, cropAmount, block, fortune);
            }
            }
            else {
                event.setCancelled(true);
                p.sendMessage(ChatColor.DARK_AQUA + "Your hands hurt, use a hoe to farm.");
            }
          }
        }
        // Drop.dropCrop turns a harvested block into air, so this only matches crop blocks left
        // standing: unripe crops, and ripe carrots broken without a hoe. Events that are already
        // cancelled are skipped, so the message is not sent twice.
        if (!event.isCancelled() && ((block.getType() == Material.POTATO) || (block.getType() == Material.CARROT) || (block.getType() == Material.BEETROOT_BLOCK) || (block.getType() == Material.CROPS))) {
            event.setCancelled(true);
            p.sendMessage(ChatColor.DARK_AQUA + "Your hands hurt, use a hoe to farm.");
        }
    }
}
