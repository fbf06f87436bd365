// Stand-in for the McSync API server: takes events at POST /api/events on localhost:8080.
package sync;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;
public class SyncApi {
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    public final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
    public SyncApi(String token) throws IOException {
        server.createContext("/api/events", exchange -> {
            byte[] answer = new byte[0];
            if (("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                System.out.println(body);
                received.add(body);
                synchronized (messages) {
                    answer = new Gson().toJson(messages).getBytes("UTF-8");
                    messages.clear();
                }
            }
            exchange.sendResponseHeaders(answer.length > 0 ? 200 : 401, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }
    public static void main(String[] args) throws IOException {
        SyncApi api = new SyncApi(args[0]);
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(api.messages::add);
        api.server.stop(0);
    }
}
