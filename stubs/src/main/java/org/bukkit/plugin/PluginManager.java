// Stand-in for the Bukkit API, which no registry here serves: only what ToolOMatic calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	/** Keeps each @EventHandler method of the listener, private ones too. */
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for (Method method : listener.getClass().getDeclaredMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class))
			{
				method.setAccessible(true);
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/** Calls each handler whose parameter is the event's class. */
	public void callEvent(Object event)
	{
		for (int i = 0; i < handlers.size(); i++)
		{
			if (handlers.get(i).getParameterTypes()[0] == event.getClass())
			{
				try
				{
					handlers.get(i).invoke(listeners.get(i), event);
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
				catch (InvocationTargetException e)
				{
					throw new IllegalStateException("a handler threw", e.getCause());
				}
			}
		}
	}
}
