package eu.mc.sync.platform;

/**
 * What the sync logic needs from the server platform.
 */
public interface PlatformAdapter {
    /**
     * An empty token turns the sync off in McSyncCommon.init.
     */
    String getApiToken();

    void logInfo(String message);

    void logSevere(String message);

    void broadcast(String message);

    boolean getDevMode();
}
