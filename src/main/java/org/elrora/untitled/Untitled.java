/*
 * Plugin entry class whose enable and disable hooks do nothing.
 */
package org.elrora.untitled;

import org.bukkit.plugin.java.JavaPlugin;

public final class Untitled extends JavaPlugin {

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
