/*
 * Connects the shared McSync logic to the Fabric server lifecycle. onInitialize builds one
 * platform adapter and one McSyncCommon, then registers the join, quit and chat listeners once.
 * Each server start hands the server to the adapter and then calls init. Each server stop calls
 * shutdown. Other code, such as the mixins, reads the shared instance through getCommon.
 */
package eu.mc.sync.fabric;

import eu.mc.sync.logic.McSyncCommon;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric entrypoint for McSync.
 */
public class FabricEntrypoint implements ModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("mc-sync");
    private static final String PLATFORM_NAME = "fabric";
    private static McSyncCommon common;

    /**
     * Returns null until onInitialize has run, so callers must check for null before using the
     * result.
     */
    public static McSyncCommon getCommon() {
        return common;
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing McSync Fabric...");

        // Create platform adapter
        FabricPlatformAdapter adapter = new FabricPlatformAdapter();

        // Create common logic instance
        common = new McSyncCommon(adapter, PLATFORM_NAME);
        FabricEventListener.register(common);

        // Register server lifecycle events
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            // The adapter's server field is static, so setting it here lets broadcast reach
            // players during init, before SERVER_STARTED assigns it again.
            adapter.setServer(server);
            // Runs on every server start; the listeners are registered once, in onInitialize.
            common.init();
            LOGGER.info("McSync Fabric initialized successfully!");
        });

        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            if (common != null) {
                common.shutdown();
            }
            LOGGER.info("McSync Fabric shut down successfully!");
        });
    }
}
