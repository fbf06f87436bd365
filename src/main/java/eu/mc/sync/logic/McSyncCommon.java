/*
 * Turns server events into JSON posts to the McSync events endpoint and broadcasts each string the
 * API sends back. init reads the token, picks the local or public address by dev mode, builds a
 * shared request template and starts a single-thread executor; until init succeeds, send drops
 * every event. Each send builds its body on the caller's thread, then queues the HTTP call, so
 * posts go out one at a time in call order. shutdown queues a stop event, then waits up to five
 * seconds for the queue to drain.
 */
package eu.mc.sync.logic;

import eu.mc.sync.logic.events.player.PlayerJoinEvent;
import eu.mc.sync.logic.model.chat.ChatEvent;
import eu.mc.sync.logic.model.player.PlayerAdvancementDoneEvent;
import eu.mc.sync.logic.model.player.PlayerDeathEvent;
import eu.mc.sync.logic.model.player.PlayerQuitEvent;
import eu.mc.sync.platform.PlatformAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Sends each event to the McSync API and broadcasts the messages it answers with.
 */
public class McSyncCommon {
    private final PlatformAdapter platform;
    private final String platformName;
    private final Gson gson = new Gson();
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * Template holding the endpoint and headers; send copies it for each post, so this shared
     * builder never gets a body.
     */
    private HttpRequest.Builder request;
    // Sends the events in order, off the server thread; null while the sync is off.
    private ExecutorService sender;

    public McSyncCommon(PlatformAdapter platform, String platformName) {
        this.platform = platform;
        this.platformName = platformName;
    }

    public void init() {
        String token = platform.getApiToken();
        // An empty token leaves sender null, so every later send and shutdown does nothing.
        if (token.isEmpty()) {
            platform.logSevere("McSync is off: set api.token in config/mc-sync.properties");
            return;
        }
        String address = platform.getDevMode() ? "http://localhost:8080" : "https://sync.mc.eu";
        platform.logInfo("McSync syncs to " + address);
        request = HttpRequest.newBuilder(URI.create(address + "/api/events"))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/json");
        // One thread keeps the posts in call order: start first, then the player events as they
        // arrive.
        sender = Executors.newSingleThreadExecutor();
        send("start", null);
    }

    public void onJoin(PlayerJoinEvent event) {
        send("join", event);
    }

    public void onQuit(PlayerQuitEvent event) {
        send("quit", event);
    }

    public void onChat(ChatEvent event) {
        send("chat", event);
    }

    public void onDeath(PlayerDeathEvent event) {
        send("death", event);
    }

    public void onAdvancement(PlayerAdvancementDoneEvent event) {
        send("advancement", event);
    }

    public void shutdown() {
        if (sender != null) {
            // Queued before shutdown so the stop post still runs; after the 5-second wait, sender
            // is cleared even if posts are still pending.
            send("stop", null);
            sender.shutdown();
            try {
                sender.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            sender = null;
        }
    }

    private void send(String type, Record event) {
        if (sender == null) {
            return;
        }
        // Gson turns the record's fields into JSON keys and type and platform are appended after
        // them; for example, a join by Steve on fabric gives
        // {"playerName":"Steve","type":"join","platform":"fabric"}.
        JsonObject body = event == null ? new JsonObject() : gson.toJsonTree(event).getAsJsonObject();
        body.addProperty("type", type);
        body.addProperty("platform", platformName);
        // Built before queuing, so the task only captures a finished request.
        HttpRequest post = request.copy().POST(HttpRequest.BodyPublishers.ofString(body.toString())).build();
        sender.execute(() -> {
            try {
                HttpResponse<String> response = http.send(post, HttpResponse.BodyHandlers.ofString());
                // Any status other than 200, such as 401 for a refused token, is logged and the
                // body is not read.
                if (response.statusCode() != 200) {
                    platform.logSevere("McSync API answered " + response.statusCode());
                    return;
                }
                // The body must be a JSON array of strings, broadcast in order; a body that is not
                // such an array, like a failed connection, lands in the catch and is only logged.
                for (JsonElement message : JsonParser.parseString(response.body()).getAsJsonArray()) {
                    platform.broadcast(message.getAsString());
                }
            } catch (Exception e) {
                platform.logSevere("McSync API unreachable: " + e);
            }
        });
    }
}
