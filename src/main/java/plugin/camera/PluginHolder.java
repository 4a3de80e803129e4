/*
 * Holds the registrar that geocode callbacks use to reach the channel.
 */
package plugin.camera;

import api.ApiRegistrar;

public final class PluginHolder {
    public final ApiRegistrar plugin;

    public PluginHolder(ApiRegistrar registrar) {
        this.plugin = registrar;
    }
}
