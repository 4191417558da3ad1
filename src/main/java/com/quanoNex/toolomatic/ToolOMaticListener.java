/*
 * Watches player interactions and entity damage and, for players with auto-tool on, moves the held
 * hotbar slot to the best tool for what they hit. Each handler scans the nine hotbar slots, keeps
 * for each tool kind the slot whose material ranks highest in ToolOMatic's tier maps, then matches
 * the clicked block or the hit against material lists to choose a kind. Left clicks select a
 * pickaxe, axe, shovel, sword or shears; right clicks on dirt or grass select a hoe; hitting any
 * entity selects the best sword. Only setHeldItemSlot changes state; inventory contents are never
 * modified.
 */
package com.quanoNex.toolomatic;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ToolOMaticListener implements Listener
{

	@EventHandler
	private void onPlayerInteract(PlayerInteractEvent event)
	{
		if (ToolOMatic.isEnabled(event.getPlayer()))
		{
			// -1 means no tool of that kind was found in the hotbar; each switch below checks for
			// this before using the slot.
			int pickSlot = -1;
			int axeSlot = -1;
			int shovelSlot = -1;
			int swordSlot = -1;
			int hoeSlot = -1;
			int shearSlot = -1;

			Material mat = Material.AIR;
			// When the click hits no block, getClickedBlock gives null, the call throws, and mat
			// stays AIR, which matches none of the lists below, so nothing is switched.
			try
			{
				mat = event.getClickedBlock().getType();
			}
			catch (Exception e)
			{
			}

			// Maps each hotbar stack to its slot index; stacks that are equal collapse into one
			// key holding the last slot put, and slots that return null share a single null key.
			Map<ItemStack, Integer> hotbarItems = new HashMap<ItemStack, Integer>();

			for (int x = 0; x < 9; x++)
			{
				hotbarItems.put(event.getPlayer().getInventory().getItem(x), x);
			}

			// HashMap iteration order is unspecified, so which of two same-tier tools wins, and
			// which shears are taken, does not follow slot order.
			for (ItemStack item : hotbarItems.keySet())
			{
				// A null stack, or a type missing from a tier map, throws inside this block; the
				// catch skips that stack and the scan continues.
				try
				{

					if (item.getType() == Material.WOOD_PICKAXE
							|| item.getType() == Material.STONE_PICKAXE
							|| item.getType() == Material.IRON_PICKAXE
							|| item.getType() == Material.GOLD_PICKAXE
							|| item.getType() == Material.DIAMOND_PICKAXE)
					{
						if (pickSlot == -1)
						{
							// no other pickaxe yet, later ones are checked for best
							pickSlot = hotbarItems.get(item);
						}
						else
						{
							// Only a strictly higher tier replaces the current best. Example:
							// stone pickaxe in slot 1 (tier 2) and iron in slot 4 (tier 3) give
							// pickSlot 4, while a second stone pickaxe leaves whichever was seen
							// first.
							if (ToolOMatic.PICK_TIERS.get(
									event.getPlayer().getInventory().getItem(pickSlot).getType())
									< ToolOMatic.PICK_TIERS.get(item.getType()))
							{
								pickSlot = hotbarItems.get(item);
							}
						}
					}
					else if (item.getType() == Material.WOOD_AXE
							|| item.getType() == Material.STONE_AXE
							|| item.getType() == Material.IRON_AXE
							|| item.getType() == Material.GOLD_AXE
							|| item.getType() == Material.DIAMOND_AXE)
					{
						if (axeSlot == -1)
						{
							// no other axe yet, later ones are checked for best
							axeSlot = hotbarItems.get(item);
						}
						else
						{
							if (ToolOMatic.AXE_TIERS
									.get(event.getPlayer().getInventory().getItem(axeSlot).getType())
									< ToolOMatic.AXE_TIERS.get(item.getType()))
							{
								axeSlot = hotbarItems.get(item);
							}
						}
					}
					else if (item.getType() == Material.WOOD_SPADE
							|| item.getType() == Material.STONE_SPADE
							|| item.getType() == Material.IRON_SPADE
							|| item.getType() == Material.GOLD_SPADE
							|| item.getType() == Material.DIAMOND_SPADE)
					{
						if (shovelSlot == -1)
						{
							// no other shovel yet, later ones are checked for best
							shovelSlot = hotbarItems.get(item);
						}
						else
						{
							// Same strict-greater test; diamond's 5 still beats iron's 3.
							if (ToolOMatic.SHOVEL_TIERS
									.get(event.getPlayer().getInventory().getItem(shovelSlot)
											.getType())
									< ToolOMatic.SHOVEL_TIERS.get(item.getType()))
							{
								shovelSlot = hotbarItems.get(item);
							}
						}
					}
					else if (item.getType() == Material.WOOD_SWORD
							|| item.getType() == Material.STONE_SWORD
							|| item.getType() == Material.IRON_SWORD
							|| item.getType() == Material.GOLD_SWORD
							|| item.getType() == Material.DIAMOND_SWORD)
					{
						if (swordSlot == -1)
						{
							// no other sword yet, later ones are checked for best
							swordSlot = hotbarItems.get(item);
						}
						else
						{
							if (ToolOMatic.SWORD_TIERS
									.get(event.getPlayer().getInventory().getItem(swordSlot)
											.getType())
									< ToolOMatic.SWORD_TIERS.get(item.getType()))
							{
								swordSlot = hotbarItems.get(item);
							}
						}
					}
					else if (item.getType() == Material.WOOD_HOE
							|| item.getType() == Material.STONE_HOE
							|| item.getType() == Material.IRON_HOE
							|| item.getType() == Material.GOLD_HOE
							|| item.getType() == Material.DIAMOND_HOE)
					{
						if (hoeSlot == -1)
						{
							// no other hoe yet, later ones are checked for best
							hoeSlot = hotbarItems.get(item);
						}
						else
						{
							if (ToolOMatic.HOE_TIERS
									.get(event.getPlayer().getInventory().getItem(hoeSlot)
											.getType())
									< ToolOMatic.HOE_TIERS.get(item.getType()))
							{
								hoeSlot = hotbarItems.get(item);
							}
						}
					}
					else if (item.getType() == Material.SHEARS)
					{
						// Shears have no tiers, so whichever shears the scan meets first keep the
						// slot.
						if (shearSlot == -1)
						{
							// first shears found are used
							shearSlot = hotbarItems.get(item);
						}
					}
				}
				catch (Exception ex)
				{
					// do nothing
				}

			}

			// The pickaxe, axe, shovel and leaves groups form one else-if chain, so a block
			// selects at most one of those; the hoe and shears checks further down are separate
			// ifs and can also run.
			if (mat == Material.STONE || mat == Material.COBBLESTONE || mat == Material.GOLD_ORE
					|| mat == Material.IRON_ORE || mat == Material.COAL_ORE || mat == Material.GLASS
					|| mat == Material.LAPIS_ORE || mat == Material.LAPIS_BLOCK
					|| mat == Material.DISPENSER || mat == Material.SANDSTONE
					|| mat == Material.POWERED_RAIL || mat == Material.DETECTOR_RAIL
					|| mat == Material.PISTON_STICKY_BASE || mat == Material.PISTON_BASE
					|| mat == Material.PISTON_EXTENSION || mat == Material.GOLD_BLOCK
					|| mat == Material.IRON_BLOCK || mat == Material.DOUBLE_STEP
					|| mat == Material.STEP || mat == Material.BRICK
					|| mat == Material.MOSSY_COBBLESTONE || mat == Material.OBSIDIAN
					|| mat == Material.MOB_SPAWNER || mat == Material.DIAMOND_ORE
					|| mat == Material.DIAMOND_BLOCK || mat == Material.FURNACE
					|| mat == Material.BURNING_FURNACE || mat == Material.COBBLESTONE_STAIRS
					|| mat == Material.LEVER || mat == Material.REDSTONE_ORE
					|| mat == Material.GLOWING_REDSTONE_ORE || mat == Material.STONE_BUTTON
					|| mat == Material.ICE || mat == Material.JUKEBOX || mat == Material.NETHERRACK
					|| mat == Material.GLOWSTONE || mat == Material.STAINED_GLASS
					|| mat == Material.SMOOTH_BRICK || mat == Material.IRON_FENCE
					|| mat == Material.THIN_GLASS || mat == Material.BRICK_STAIRS
					|| mat == Material.SMOOTH_STAIRS || mat == Material.NETHER_BRICK
					|| mat == Material.NETHER_FENCE || mat == Material.NETHER_BRICK_STAIRS
					|| mat == Material.ENCHANTMENT_TABLE || mat == Material.CAULDRON
					|| mat == Material.ENDER_STONE || mat == Material.DRAGON_EGG
					|| mat == Material.REDSTONE_LAMP_OFF || mat == Material.REDSTONE_LAMP_ON
					|| mat == Material.SANDSTONE_STAIRS || mat == Material.EMERALD_ORE
					|| mat == Material.ENDER_CHEST || mat == Material.EMERALD_BLOCK
					|| mat == Material.BEACON || mat == Material.COBBLE_WALL || mat == Material.SKULL
					|| mat == Material.ANVIL || mat == Material.GOLD_PLATE
					|| mat == Material.IRON_PLATE || mat == Material.DAYLIGHT_DETECTOR
					|| mat == Material.REDSTONE_BLOCK || mat == Material.QUARTZ_ORE
					|| mat == Material.HOPPER || mat == Material.QUARTZ_BLOCK
					|| mat == Material.QUARTZ_STAIRS || mat == Material.DROPPER
					|| mat == Material.STONE_PLATE || mat == Material.IRON_DOOR_BLOCK
					|| mat == Material.STAINED_CLAY || mat == Material.HARD_CLAY
					|| mat == Material.STAINED_GLASS_PANE || mat == Material.COAL_BLOCK
					|| mat == Material.PACKED_ICE)
			{
				// Only left clicks switch here; right clicks on these blocks leave the held slot
				// unchanged.
				if (event.getAction() == Action.LEFT_CLICK_BLOCK)
				{
					if (pickSlot != -1)
					{
						event.getPlayer().getInventory().setHeldItemSlot(pickSlot);
					}
				}
			}
			else if (mat == Material.WOOD || mat == Material.LOG || mat == Material.LOG_2
					|| mat == Material.BOOKSHELF || mat == Material.WOOD_STAIRS
					|| mat == Material.CHEST || mat == Material.WORKBENCH || mat == Material.SIGN_POST
					|| mat == Material.WOOD_DOOR || mat == Material.LADDER || mat == Material.WALL_SIGN
					|| mat == Material.WOOD_PLATE || mat == Material.CACTUS || mat == Material.FENCE
					|| mat == Material.PUMPKIN || mat == Material.JACK_O_LANTERN
					|| mat == Material.HUGE_MUSHROOM_1 || mat == Material.HUGE_MUSHROOM_2
					|| mat == Material.FENCE_GATE || mat == Material.WOOD_DOUBLE_STEP
					|| mat == Material.WOOD_STEP || mat == Material.COCOA
					|| mat == Material.WOOD_STAIRS || mat == Material.WOOD_BUTTON
					|| mat == Material.TRAPPED_CHEST || mat == Material.HAY_BLOCK)
			{
				if (event.getAction() == Action.LEFT_CLICK_BLOCK)
				{
					if (axeSlot != -1)
					{
						event.getPlayer().getInventory().setHeldItemSlot(axeSlot);
					}
				}
			}
			else if (mat == Material.GRASS || mat == Material.DIRT || mat == Material.SAND
					|| mat == Material.GRAVEL || mat == Material.SOIL || mat == Material.SNOW
					|| mat == Material.SNOW_BLOCK || mat == Material.CLAY
					|| mat == Material.SOUL_SAND || mat == Material.MYCEL)
			{
				if (event.getAction() == Action.LEFT_CLICK_BLOCK)
				{
					if (shovelSlot != -1)
					{
						event.getPlayer().getInventory().setHeldItemSlot(shovelSlot);
					}
				}
			}
			else if (mat == Material.LEAVES || mat == Material.LEAVES_2)
			{
				// sword only when no shears are available
				if (event.getAction() == Action.LEFT_CLICK_BLOCK)
				{
					// Leaves go to the sword only if the hotbar has no shears; otherwise the
					// shears check below selects them. Example: a sword in slot 2 and shears in
					// slot 5 end with slot 5 held.
					if (swordSlot != -1)
					{
						if (shearSlot == -1)
						{
							event.getPlayer().getInventory().setHeldItemSlot(swordSlot);
						}

					}
				}
			}
			// Runs after the chain above, so a left click on dirt or grass has already selected
			// the shovel; this branch handles only right clicks.
			if (mat == Material.DIRT || mat == Material.GRASS)
			{
				if (event.getAction() == Action.RIGHT_CLICK_BLOCK)
				{
					if (event.getPlayer().getItemInHand().getType() == Material.WOOD_SWORD
							|| event.getPlayer().getItemInHand().getType() == Material.STONE_SWORD
							|| event.getPlayer().getItemInHand().getType() == Material.IRON_SWORD
							|| event.getPlayer().getItemInHand().getType() == Material.GOLD_SWORD
							|| event.getPlayer().getItemInHand().getType() == Material.DIAMOND_SWORD)
					{
						// soil
						if (hoeSlot != -1)
						{
							// With a sword in hand, the event is cancelled before switching, so
							// the sword's own right-click use does not go ahead for this event;
							// with any other item, the event proceeds and only the slot changes.
							event.setCancelled(true);
							event.getPlayer().getInventory().setHeldItemSlot(hoeSlot);
						}
					}
					else
					{
						if (hoeSlot != -1)
						{
							event.getPlayer().getInventory().setHeldItemSlot(hoeSlot);
						}
					}
				}
			}
			// Leaves appear both here and in the sword branch, but that branch yields whenever
			// shears exist, so each click on leaves makes at most one switch.
			if (mat == Material.LEAVES || mat == Material.LEAVES_2 || mat == Material.WEB
					|| mat == Material.DOUBLE_PLANT || mat == Material.DEAD_BUSH
					|| mat == Material.VINE || mat == Material.LONG_GRASS)
			{
				if (event.getAction() == Action.LEFT_CLICK_BLOCK)
				{
					if (shearSlot != -1)
					{
						event.getPlayer().getInventory().setHeldItemSlot(shearSlot);
					}
				}
			}

		}
	}

	/**
	 * Runs for every entity hit; only a player damager with auto-tool on is searched, and the
	 * instanceof test comes first, so the cast is reached only for players.
	 */
	@EventHandler
	private void onDamageEntity(EntityDamageByEntityEvent event)
	{

		if (event.getDamager() instanceof Player && ToolOMatic.isEnabled((Player) event.getDamager()))
		{
			if (ToolOMatic.isEnabled((Player) event.getDamager()))
			{
				// Same hotbar scan as onPlayerInteract, but looking only for swords; equal stacks
				// and null slots behave the same way.
				Map<ItemStack, Integer> hotbarItems = new HashMap<ItemStack, Integer>();
				int swordSlot = -1;
				for (int x = 0; x < 9; x++)
				{
					hotbarItems.put(((Player) event.getDamager()).getInventory().getItem(x), x);
				}
				for (ItemStack item : hotbarItems.keySet())
				{
					try
					{

						if (item.getType() == Material.WOOD_SWORD
								|| item.getType() == Material.STONE_SWORD
								|| item.getType() == Material.IRON_SWORD
								|| item.getType() == Material.GOLD_SWORD
								|| item.getType() == Material.DIAMOND_SWORD)
						{
							if (swordSlot == -1)
							{
								// no other sword yet, later ones are checked for best
								swordSlot = hotbarItems.get(item);
							}
							else
							{
								if (ToolOMatic.SWORD_TIERS
										.get(((Player) event.getDamager()).getInventory()
												.getItem(swordSlot).getType())
										< ToolOMatic.SWORD_TIERS.get(item.getType()))
								{
									swordSlot = hotbarItems.get(item);
								}
							}
						}
					}
					catch (Exception e)
					{
						// pass
					}
				}
				// With no sword in the hotbar, the held slot stays as it was; the damage event
				// itself is never changed.
				if (swordSlot != -1)
				{
					((Player) event.getDamager()).getInventory().setHeldItemSlot(swordSlot);
				}

			}
		}
	}
}
