// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	/**
	 * Hands the label as typed and the args to the executor. When none is set or it returns false,
	 * the sender is shown the usage, "/" and the label, as a server does for bad usage.
	 */
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		boolean success = executor != null && executor.onCommand(sender, this, label, args);
		if (!success)
		{
			sender.sendMessage("/" + label);
		}
		return success;
	}
}
