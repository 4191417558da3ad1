// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, CommandSender
{
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<String>();

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	/** The stack in the held slot, or AIR when that slot is empty. */
	public ItemStack getItemInHand()
	{
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public void sendMessage(String message)
	{
		messages.add(message);
	}

	/** What the player has been told, oldest first; the server clears it once shown. */
	public List<String> getMessages()
	{
		return messages;
	}
}
