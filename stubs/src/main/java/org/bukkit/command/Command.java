// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.command;

public abstract class Command
{
}
