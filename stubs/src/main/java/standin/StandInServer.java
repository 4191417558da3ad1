// Stand-in for a Minecraft server, which no registry here serves: it does the host's part for one
// plug-in and one player, driven by lines on standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads plugin.yml from the class path, creates its main class, hands it its description and
 * enables it. main then joins one player and plays one action a line:
 * <pre>
 * hotbar N MATERIAL   put an item in hotbar slot N (0 to 8)
 * hold N              select slot N
 * /label args         type a command
 * left [MATERIAL]     left-click a block of that type, or at air
 * right [MATERIAL]    right-click a block of that type, or at air
 * hit                 hit another entity
 * </pre>
 * After each line it prints what the player was told, the held slot and its item, and "cancelled"
 * when the event was; at the end of input it disables the plug-in.
 */
public final class StandInServer
{
	/** Loads and enables the plug-in on a new server. */
	public static JavaPlugin start() throws ReflectiveOperationException
	{
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		PluginDescriptionFile description =
				new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		Bukkit.setServer(new Server(description));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception
	{
		JavaPlugin plugin = start();
		Player player = new Player();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			if (line.trim().isEmpty())
			{
				continue;
			}
			try
			{
				boolean cancelled = act(player, line.trim());
				for (String message : player.getMessages())
				{
					// colour codes are left out on the console
					System.out.println("told: " + message.replaceAll("\u00A7.", ""));
				}
				player.getMessages().clear();
				System.out.println("held slot " + player.getInventory().getHeldItemSlot() + ": "
						+ player.getItemInHand().getType() + (cancelled ? " cancelled" : ""));
			}
			catch (RuntimeException e)
			{
				System.out.println("error: " + e.getMessage());
			}
		}
		plugin.onDisable();
	}

	/** Plays one line; returns whether its event was cancelled. */
	private static boolean act(Player player, String line)
	{
		String[] words = line.split("\\s+");
		if (line.startsWith("/"))
		{
			if (!Bukkit.getServer().dispatchCommand(player, line.substring(1)))
			{
				throw new IllegalArgumentException("unknown command " + words[0]);
			}
			return false;
		}
		switch (words[0])
		{
			case "hotbar":
				player.getInventory().setItem(slot(words[1]), new ItemStack(Material.valueOf(words[2])));
				return false;
			case "hold":
				player.getInventory().setHeldItemSlot(slot(words[1]));
				return false;
			case "hit":
				Bukkit.getServer().getPluginManager().callEvent(new EntityDamageByEntityEvent(player));
				return false;
			case "left":
			case "right":
				Block block = words.length > 1 ? new Block(Material.valueOf(words[1])) : null;
				Action action = Action.valueOf(words[0].toUpperCase() + (block != null ? "_CLICK_BLOCK" : "_CLICK_AIR"));
				PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
				Bukkit.getServer().getPluginManager().callEvent(event);
				return event.isCancelled();
			default:
				throw new IllegalArgumentException("unknown action " + words[0]);
		}
	}

	private static int slot(String word)
	{
		int slot = Integer.parseInt(word);
		if (slot < 0 || slot > 8)
		{
			throw new IllegalArgumentException("slot " + slot + " is not between 0 and 8");
		}
		return slot;
	}
}
