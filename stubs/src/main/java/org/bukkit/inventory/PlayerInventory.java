// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.inventory;

/** The 9 hotbar slots, 0 to 8, and which of them is held. */
public class PlayerInventory
{
	private final ItemStack[] hotbar = new ItemStack[9];
	private int heldSlot;

	/** The stack in a slot, or null when it is empty. */
	public ItemStack getItem(int slot)
	{
		return hotbar[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		hotbar[slot] = item;
	}

	public int getHeldItemSlot()
	{
		return heldSlot;
	}

	public void setHeldItemSlot(int slot)
	{
		heldSlot = slot;
	}
}
