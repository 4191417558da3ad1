/*
 * Tests the ToolOMatic plug-in end to end. Before each test, StandInServer.start reads plugin.yml,
 * installs a new Server in Bukkit and enables the plug-in's main class. The tests then reach the
 * plug-in only through command dispatch and PluginManager.callEvent, and check the player's held
 * hotbar slot, messages and event cancellation. JUnit Jupiter makes a new instance for each test,
 * so the player's hotbar and messages start empty.
 */
package com.quanoNex.toolomatic;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Each test loads the plug-in by its plugin.yml on a new stand-in server. */
class ToolOMaticTest
{
	private final Player player = new Player();

	@BeforeEach
	void start() throws ReflectiveOperationException
	{
		// The new Server brings a fresh PluginManager and command map, so handlers registered in
		// an earlier test are no longer called.
		StandInServer.start();
	}

	private void hotbar(Material... items)
	{
		// Slot i gets items[i]; slots beyond the array keep whatever they held, which is null in a
		// fresh player.
		for (int slot = 0; slot < items.length; slot++)
		{
			player.getInventory().setItem(slot, new ItemStack(items[slot]));
		}
	}

	private PlayerInteractEvent click(Action action, Material block)
	{
		// A null material means a click at air, which PlayerInteractEvent takes as a null clicked
		// block.
		PlayerInteractEvent event =
				new PlayerInteractEvent(player, action, block == null ? null : new Block(block));
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}

	private int held()
	{
		return player.getInventory().getHeldItemSlot();
	}

	@Test
	void enableAndDisableEachLogALine() throws ReflectiveOperationException
	{
		List<String> lines = new ArrayList<String>();
		Handler handler = new Handler()
		{
			@Override
			public void publish(LogRecord record)
			{
				lines.add(record.getMessage());
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
			}
		};
		Logger.getLogger("Minecraft").addHandler(handler);
		// The copy enabled in start() logged before the handler was attached, so only this second
		// copy's enable and disable lines are captured, in that order.
		StandInServer.start().onDisable();
		Logger.getLogger("Minecraft").removeHandler(handler);
		assertEquals(Arrays.asList("[ToolOMatic] v1.0 enabled!", "[ToolOMatic] v1.0 disabled!"), lines);
	}

	@Test
	void eachLabelTogglesThePlayerAndTellsTheNewState()
	{
		for (String label : new String[] {"autotool", "AT", "toolomatic", "tom"})
		{
			// Lookup ignores case, so "AT" finds the alias stored in lower case; a false result
			// here would mean the label is not declared.
			assertTrue(Bukkit.getServer().dispatchCommand(player, label));
			assertTrue(ToolOMatic.isEnabled(player));
			// endsWith skips any colour codes at the front of the message.
			assertTrue(player.getMessages().get(player.getMessages().size() - 1).endsWith("AutoTool enabled!"));
			Bukkit.getServer().dispatchCommand(player, label);
			assertFalse(ToolOMatic.isEnabled(player));
			assertTrue(player.getMessages().get(player.getMessages().size() - 1).endsWith("AutoTool disabled!"));
		}
		// Only the state, no usage line as after a failed command.
		assertEquals(8, player.getMessages().size());
	}

	@Test
	void leftClickSelectsTheBestToolOfTheBlocksKind()
	{
		ToolOMatic.enable(player);
		hotbar(WOOD_PICKAXE, GOLD_PICKAXE, IRON_PICKAXE, STONE_AXE, WOOD_SPADE, IRON_SWORD, SHEARS, STONE_HOE);
		// Slot 2 is the iron pickaxe for stone, slot 3 the axe for logs, slot 4 the spade for dirt
		// and slot 6 the shears for leaves.
		click(LEFT_CLICK_BLOCK, STONE);
		assertEquals(2, held());
		click(LEFT_CLICK_BLOCK, LOG);
		assertEquals(3, held());
		click(LEFT_CLICK_BLOCK, DIRT);
		assertEquals(4, held());
		click(LEFT_CLICK_BLOCK, LEAVES);
		assertEquals(6, held());

		// With the iron pickaxe and the shears removed, the next choices are the fallbacks
		// asserted below.
		player.getInventory().setItem(2, null);
		player.getInventory().setItem(6, null);
		click(LEFT_CLICK_BLOCK, STONE);
		assertEquals(1, held(), "gold ranks above wood");
		click(LEFT_CLICK_BLOCK, LEAVES);
		assertEquals(5, held(), "the sword, with no shears");
	}

	@Test
	void rightClickOnDirtSelectsTheHoeAndCancelsOnlyFromASword()
	{
		ToolOMatic.enable(player);
		hotbar(WOOD_SWORD, STONE_HOE, WOOD_PICKAXE);
		// The wood sword in slot 0 is held, so the switch to the hoe in slot 1 also cancels the
		// click.
		assertTrue(click(RIGHT_CLICK_BLOCK, DIRT).isCancelled());
		assertEquals(1, held());
		player.getInventory().setHeldItemSlot(2);
		// Held from the pickaxe in slot 2, the switch to the hoe happens but the event stays
		// uncancelled.
		assertFalse(click(RIGHT_CLICK_BLOCK, GRASS).isCancelled());
		assertEquals(1, held());
	}

	@Test
	void hittingAnEntitySelectsTheBestSword()
	{
		ToolOMatic.enable(player);
		hotbar(GOLD_SWORD, WOOD_SWORD, WOOD_PICKAXE);
		player.getInventory().setHeldItemSlot(2);
		// An anonymous Entity is no Player, so the held pickaxe in slot 2 stays selected.
		Bukkit.getServer().getPluginManager().callEvent(new EntityDamageByEntityEvent(new Entity()
		{
		}));
		assertEquals(2, held(), "a damager that is not a player");
		Bukkit.getServer().getPluginManager().callEvent(new EntityDamageByEntityEvent(player));
		assertEquals(1, held(), "gold ranks below wood");
	}

	@Test
	void enablingTwiceOutlastsOneDisableButToggleNeverAddsACopy()
	{
		// The second enable must outlast one disable; after the second disable, toggling twice
		// turns the player on and then off again.
		ToolOMatic.enable(player);
		ToolOMatic.enable(player);
		ToolOMatic.disable(player);
		assertTrue(ToolOMatic.isEnabled(player));
		ToolOMatic.disable(player);
		ToolOMatic.toggle(player);
		ToolOMatic.toggle(player);
		assertFalse(ToolOMatic.isEnabled(player));
	}

	@Test
	void nothingSwitchesWhenOffOrWithNoToolOrCaseForIt()
	{
		hotbar(WOOD_SWORD, WOOD_PICKAXE, STONE_HOE);
		click(LEFT_CLICK_BLOCK, STONE);
		assertEquals(0, held(), "not turned on");
		ToolOMatic.enable(player);
		assertFalse(click(RIGHT_CLICK_BLOCK, STONE).isCancelled());
		assertEquals(0, held(), "right-click on stone");
		click(LEFT_CLICK_AIR, null);
		assertEquals(0, held(), "click at air");
		click(LEFT_CLICK_BLOCK, LOG);
		assertEquals(0, held(), "no axe");
	}
}
