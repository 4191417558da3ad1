// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit;

public enum ChatColor
{
	AQUA('b'), BLUE('9'), BOLD('l'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	/** The section sign and the code, as the game reads them in a message. */
	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
