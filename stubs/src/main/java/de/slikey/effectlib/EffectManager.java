// Stand-in for EffectLib's EffectManager, own code written from the plug-in's calls: the plug-in whose
// scheduler runs the effects built on it.
package de.slikey.effectlib;

import org.bukkit.plugin.Plugin;

public class EffectManager {

    private final Plugin owningPlugin;

    public EffectManager(Plugin owningPlugin) {
        this.owningPlugin = owningPlugin;
    }

    public Plugin getOwningPlugin() {
        return owningPlugin;
    }
}
