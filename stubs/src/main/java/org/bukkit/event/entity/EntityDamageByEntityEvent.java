// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent
{
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager)
	{
		this.damager = damager;
	}

	public Entity getDamager()
	{
		return damager;
	}
}
