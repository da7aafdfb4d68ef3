// Stand-in for the Bukkit API (not served here).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final List<PermissionAttachment> attachments = new ArrayList<>();
	public boolean op = true;
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0);

	public PermissionAttachment addAttachment(JavaPlugin plugin) {
		PermissionAttachment attachment = new PermissionAttachment();
		attachments.add(attachment);
		return attachment;
	}

	/**
	 * Bukkit grants ops undeclared permissions by default, but this stub ignores op and reads only
	 * attachments.
	 */
	public boolean hasPermission(String name) {
		return attachments.stream().anyMatch(attachment -> Boolean.TRUE.equals(attachment.permissions.get(name)));
	}

	public boolean isOp() {
		return op;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("message: " + message);
	}
}
