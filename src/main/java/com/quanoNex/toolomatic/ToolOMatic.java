/*
 * Keeps the plugin's shared state: the players who turned automatic tool switching on, and five
 * tables ranking each tool material within its kind. onEnable fills the tables before registering
 * the listener and the command executor, so the tables are populated before any event reads them.
 * The command flips a player through toggle, and the listener calls isEnabled on each event and
 * compares tiers from these maps to choose a hotbar slot.
 */
package com.quanoNex.toolomatic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ToolOMatic extends JavaPlugin
{

	Logger log = Logger.getLogger("Minecraft");
	/**
	 * Static and shared by the command and the listener; membership is tested with List.contains,
	 * which scans the whole list.
	 */
	private static final List<Player> ENABLED_PLAYERS = new ArrayList<Player>();

	/**
	 * A higher value means a better tool of that kind, and the listener switches only on a
	 * strictly greater value; until onEnable fills these maps, every get returns null.
	 */
	public static final Map<Material, Integer> PICK_TIERS = new HashMap<Material, Integer>();
	public static final Map<Material, Integer> AXE_TIERS = new HashMap<Material, Integer>();
	public static final Map<Material, Integer> SHOVEL_TIERS = new HashMap<Material, Integer>();
	public static final Map<Material, Integer> SWORD_TIERS = new HashMap<Material, Integer>();
	public static final Map<Material, Integer> HOE_TIERS = new HashMap<Material, Integer>();

	@Override
	public void onDisable()
	{
		// called when the plugin is unloaded
		log.info("[" + getDescription().getName() + "] " + "v"
				+ getDescription().getVersion() + " disabled!");
	}

	@Override
	public void onEnable()
	{
		PICK_TIERS.put(Material.WOOD_PICKAXE, 0);
		PICK_TIERS.put(Material.GOLD_PICKAXE, 1);
		PICK_TIERS.put(Material.STONE_PICKAXE, 2);
		PICK_TIERS.put(Material.IRON_PICKAXE, 3);
		PICK_TIERS.put(Material.DIAMOND_PICKAXE, 4);

		AXE_TIERS.put(Material.WOOD_AXE, 0);
		AXE_TIERS.put(Material.GOLD_AXE, 1);
		AXE_TIERS.put(Material.STONE_AXE, 2);
		AXE_TIERS.put(Material.IRON_AXE, 3);
		AXE_TIERS.put(Material.DIAMOND_AXE, 4);

		SHOVEL_TIERS.put(Material.WOOD_SPADE, 0);
		SHOVEL_TIERS.put(Material.GOLD_SPADE, 1);
		SHOVEL_TIERS.put(Material.STONE_SPADE, 2);
		SHOVEL_TIERS.put(Material.IRON_SPADE, 3);
		// Diamond shovel gets 5 rather than 4, but only the ordering is compared, so it still
		// ranks above iron's 3.
		SHOVEL_TIERS.put(Material.DIAMOND_SPADE, 5);

		SWORD_TIERS.put(Material.GOLD_SWORD, 0);
		SWORD_TIERS.put(Material.WOOD_SWORD, 1);
		SWORD_TIERS.put(Material.STONE_SWORD, 2);
		SWORD_TIERS.put(Material.IRON_SWORD, 3);
		SWORD_TIERS.put(Material.DIAMOND_SWORD, 4);

		HOE_TIERS.put(Material.GOLD_HOE, 0);
		HOE_TIERS.put(Material.WOOD_HOE, 1);
		HOE_TIERS.put(Material.STONE_HOE, 2);
		HOE_TIERS.put(Material.IRON_HOE, 3);
		HOE_TIERS.put(Material.DIAMOND_HOE, 4);

		Bukkit.getServer().getPluginManager().registerEvents(new ToolOMaticListener(), this);
		// Only the command name autotool is looked up here; the executor also accepts the labels
		// at, toolomatic and tom when they reach it.
		Bukkit.getServer().getPluginCommand("autotool").setExecutor(new ToolOMaticCommand());


		log.info("[" + getDescription().getName() + "] " + "v"
				+ getDescription().getVersion() + " enabled!");
	}

	public static void enable(Player player)
	{
		ENABLED_PLAYERS.add(player);
	}

	public static void disable(Player player)
	{
		ENABLED_PLAYERS.remove(player);
	}

	public static boolean isEnabled(Player player)
	{
		if (ENABLED_PLAYERS.contains(player))
			return true;
		else
			return false;
	}

	public static void toggle(Player player)
	{
		if (isEnabled(player))
			ENABLED_PLAYERS.remove(player);
		else
			ENABLED_PLAYERS.add(player);
	}

}
