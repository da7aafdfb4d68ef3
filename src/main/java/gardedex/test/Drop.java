/*
 * Produces the harvest for a broken crop block. dropCrop clears the block to air and drops item
 * stacks at its location, and isGrown reports whether a block's crop data is ripe.
 */
package gardedex.test;

import java.util.Random;

import org.bukkit.CropState;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Crops;
import org.bukkit.material.MaterialData;

class Drop {
    public static void dropCrop(String crop, int seedAmount, int cropAmount, Block block, int fortune) {
        // The block is cleared before dropping, which lets Axethrow.farmCheck tell a harvested
        // block from one left standing.
        block.setType(Material.AIR);
        // A name matching none of the four branches still leaves the block cleared but drops
        // nothing.
        if (crop == "wheat") {
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.WHEAT, cropAmount + fortune));
            Random cropGen = new Random();
            // Random.nextInt needs a positive bound, so seedAmount 0 adds nothing. With seedAmount
            // 3 and fortune 2, the seed stack is 1 + (0 to 2) + 2, which is 3 to 5.
            int randAdd = seedAmount > 0 ? cropGen.nextInt(seedAmount) : 0;
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.SEEDS, 1 + randAdd + fortune));
        }
        if (crop == "potato") {
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.POTATO_ITEM, cropAmount + fortune));
        }
        if (crop == "beetroot") {
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.BEETROOT, cropAmount + fortune));
            Random cropGen = new Random();
            int randAdd = seedAmount > 0 ? cropGen.nextInt(seedAmount) : 0;
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.BEETROOT_SEEDS, 1 + randAdd + fortune));
        }
        if (crop == "carrot") {
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.CARROT_ITEM, cropAmount + fortune));
        }
    }
        public static boolean isGrown(Block block) {
            // Only blocks whose state data is Crops can count as grown; any other data gives
            // false.
            MaterialData md = block.getState().getData();
            if (md instanceof Crops) {
                if (((Crops) md).getState() == CropState.RIPE) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
}
