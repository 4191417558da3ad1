/*
 * Handles the command by flipping the sending player's auto-tool state through ToolOMatic.toggle,
 * then reporting the new state in a coloured chat message.
 */
package com.quanoNex.toolomatic;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToolOMaticCommand implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Only these four labels toggle the sender, and only a player. Anything else falls through
		// with no change.
		if (sender instanceof Player && (label.equalsIgnoreCase("autotool") || label.equalsIgnoreCase("at")
				|| label.equalsIgnoreCase("toolomatic") || label.equalsIgnoreCase("tom")))
		{
			ToolOMatic.toggle((Player) sender);
			// The state is read after toggling, so the message reports the result: a player who
			// was off sees the enabled line.
			if (ToolOMatic.isEnabled((Player) sender))
			{
				sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.WHITE + "Auto"
						+ ChatColor.BLUE + "Tool" + ChatColor.AQUA + "] " + ChatColor.GREEN
						+ ChatColor.BOLD + "AutoTool enabled!");
			}
			else
			{
				sender.sendMessage(ChatColor.AQUA + "[" + ChatColor.WHITE + "Auto"
						+ ChatColor.BLUE + "Tool" + ChatColor.AQUA + "] " + ChatColor.RED
						+ ChatColor.BOLD + "AutoTool disabled!");
			}
		}
		// Returns true in every case, including console senders and unmatched labels, so Bukkit
		// never prints the command's usage text.
		return true;
	}

}
