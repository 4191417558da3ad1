// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Equal by type and amount, so equal stacks are one key in a map. */
public class ItemStack
{
	private final Material type;
	private final int amount = 1;

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ItemStack && ((ItemStack) other).type == type
				&& ((ItemStack) other).amount == amount;
	}

	@Override
	public int hashCode()
	{
		return 31 * type.hashCode() + amount;
	}
}
