/*
 * Supplies Fabric-specific logging, broadcasting and settings to the shared logic. The settings
 * come from mc-sync.properties in the Fabric config directory, and each getter reads the file
 * again on every call. The server reference is static, so every instance shares it. setServer and
 * the lifecycle hooks registered when the class loads keep it up to date.
 */
package eu.mc.sync.fabric;

import eu.mc.sync.platform.PlatformAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Fabric-specific implementation of the PlatformAdapter interface.
 */
public class FabricPlatformAdapter implements PlatformAdapter {
    /**
     * Holds a value from server start until SERVER_STOPPED sets it back to null.
     */
    private static MinecraftServer server;
    private static final Logger LOGGER = LogManager.getLogger("mc-sync");
    
    static {
        // A static block runs once per class load, so these hooks are registered only once,
        // however many adapters are created.
        ServerLifecycleEvents.SERVER_STARTED.register(s -> server = s);
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> server = null);
    }
    
    public void setServer(MinecraftServer minecraftServer) {
        server = minecraftServer;
    }
    
    @Override
    public String getApiToken() {
        try {
            Path configDir = FabricLoader.getInstance().getConfigDir();
            Path configFile = configDir.resolve("mc-sync.properties");
            
            // If config file doesn't exist, write a default one and return an empty token
            if (!Files.exists(configFile)) {
                // The first call creates the directory and a file with a placeholder token, then
                // returns an empty string. Later calls read that file, so they return the
                // placeholder text until someone edits it.
                Files.createDirectories(configDir);
                Properties config = new Properties();
                config.setProperty("api.token", "YOUR_API_TOKEN");
                config.setProperty("dev.mode", "false");
                try (BufferedWriter writer = Files.newBufferedWriter(configFile)) {
                    config.store(writer, "McSync Configuration");
                }
                return "";
            }
            
            // Load existing config
            Properties config = new Properties();
            try (BufferedReader reader = Files.newBufferedReader(configFile)) {
                config.load(reader);
            }
            // If the file has no api.token key, the result is an empty string.
            return config.getProperty("api.token", "");
        } catch (IOException e) {
            LOGGER.error("Failed to load config", e);
            // This runs when reading or writing the file fails. It uses the MC_SYNC_TOKEN
            // environment variable, or an empty string if that variable is unset.
            return System.getenv().getOrDefault("MC_SYNC_TOKEN", "");
        }
    }
    
    @Override
    public void logInfo(String message) {
        LOGGER.info(message);
    }
    
    @Override
    public void logSevere(String message) {
        LOGGER.error(message);
    }
    
    @Override
    public void broadcast(String message) {
        // While no server is set, messages are dropped without error.
        if (server != null) {
            // Sends the text to each element of the list that method_14571 returns.
            server.method_3760().method_14571().forEach(p -> p.method_64398(class_2561.method_30163(message)));
        }
    }

    @Override
    public boolean getDevMode() {
        try {
            Path configDir = FabricLoader.getInstance().getConfigDir();
            Path configFile = configDir.resolve("mc-sync.properties");
            
            // Unlike getApiToken, this does not create the file when it is missing.
            if (!Files.exists(configFile)) {
                return false;
            }
            
            Properties config = new Properties();
            try (BufferedReader reader = Files.newBufferedReader(configFile)) {
                config.load(reader);
            }
            // parseBoolean returns true only for "true" in any letter case, so a value such as
            // "yes" or "1" gives false.
            return Boolean.parseBoolean(config.getProperty("dev.mode", "false"));
        } catch (IOException e) {
            LOGGER.error("Failed to load dev mode config", e);
            return false;
        }
    }
}
