/*
 * Runs the mod end to end: each test starts KnotServer as a child java process in a temporary
 * folder, types commands into its standard input, and checks what SyncApi on localhost:8080
 * received and what the server printed.
 */
package eu.mc.sync;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.nio.file.*;
import java.util.List;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import sync.SyncApi;

@Timeout(60)
class SyncTest {
    @TempDir Path dir;
    SyncApi api;
    PrintWriter console;

    @AfterEach
    void stopApi() {
        // Frees port 8080 for the next test; both tests call start, so api is always set here.
        api.server.stop(0);
    }

    Process start(String config) throws Exception {
        // Created once per test, so received and messages span every server a test starts.
        if (api == null) api = new SyncApi("secret");
        if (config != null) Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("mc-sync.properties"), config);
        // Output goes to the file out, which output() rereads, so a test can poll it while the
        // process is still running.
        Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.KnotServer")
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out").toFile()).start();
        console = new PrintWriter(server.getOutputStream(), true);
        return server;
    }

    String output() throws Exception {
        return Files.readString(dir.resolve("out"));
    }

    String run(Process server, String commands) throws Exception {
        console.println(commands);
        // Closing standard input ends the server's command loop, so waitFor returns once the
        // process has exited.
        console.close();
        server.waitFor();
        return output();
    }

    @Test
    void sendsEveryEventInOrderAndBroadcastsTheAnswer() throws Exception {
        Process server = start("api.token=secret\ndev.mode=true");
        console.println("join Steve");
        while (api.received.size() < 2) Thread.sleep(50);
        // Added only after start and join have arrived, so the chat post is the one answered with
        // Welcome, since SyncApi clears messages on every accepted post.
        api.messages.add("Welcome");
        console.println("chat Steve say \"hi\"");
        while (!output().contains("[Steve sees] Welcome")) Thread.sleep(50);
        run(server, "quit Steve");
        assertEquals("""
                {"type":"start","platform":"fabric"}
                {"playerName":"Steve","type":"join","platform":"fabric"}
                {"playerName":"Steve","message":"say \\"hi\\"","type":"chat","platform":"fabric"}
                {"playerName":"Steve","type":"quit","platform":"fabric"}
                {"type":"stop","platform":"fabric"}""", String.join("\n", api.received));
    }

    @Test
    void sendsNothingWithoutAnAcceptedToken() throws Exception {
        assertTrue(run(start(null), "join Steve").contains("set api.token in config/mc-sync.properties"));
        String config = Files.readString(dir.resolve("config/mc-sync.properties"));
        assertTrue(config.contains("api.token=YOUR_API_TOKEN") && config.contains("dev.mode=false"));
        api.messages.add("Welcome");
        // With the wrong token, SyncApi answers 401 and records nothing, so Welcome stays queued
        // and is never broadcast.
        String output = run(start("api.token=wrong\ndev.mode=true"), "join Steve");
        assertTrue(output.contains("McSync API answered 401") && !output.contains("sees]"));
        assertEquals(List.of(), api.received);
    }
}
