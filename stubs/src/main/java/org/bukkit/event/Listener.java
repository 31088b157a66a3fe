// Stand-in for the Bukkit API's listener marker, which the plugin's listeners implement.
package org.bukkit.event;

public interface Listener{
}
