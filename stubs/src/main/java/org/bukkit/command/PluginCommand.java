// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	/** Hands the label as typed and the args to the executor; false when none is set. */
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
