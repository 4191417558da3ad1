// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.plugin.java;

import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
	private PluginDescriptionFile description;

	/** Called by the server once, before onEnable. */
	public final void init(PluginDescriptionFile description)
	{
		this.description = description;
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
