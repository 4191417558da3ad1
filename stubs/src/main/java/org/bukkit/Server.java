// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

/** The host's side of one loaded plug-in: its event handlers and the commands its plugin.yml declares. */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	/** Each command under its name and each of its aliases, in lower case. */
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	@SuppressWarnings("unchecked")
	public Server(PluginDescriptionFile description)
	{
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet())
		{
			PluginCommand command = new PluginCommand();
			commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			if (aliases != null)
			{
				for (String alias : (List<String>) aliases)
				{
					commands.put(alias.toLowerCase(Locale.ROOT), command);
				}
			}
		}
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/** The command declared under this name or alias, ignoring case; null when none is. */
	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	/**
	 * Runs a typed line, without its slash: the first word is the label, the rest the args.
	 * Returns false when no command has that label.
	 */
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null)
		{
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
