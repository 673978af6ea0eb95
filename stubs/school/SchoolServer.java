/* Stand-in for the school server; run alone: java stubs/school/SchoolServer.java [port] */
package school;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public final class SchoolServer {
    // {"attendance_list": [entry, ...]}, entries flat JSON objects.
    private static final String ENTRY = "\\{[^{}\\[\\]]*}";
    private static final Pattern BODY = Pattern.compile("\\s*\\{\\s*\"attendance_list\"\\s*:\\s*\\[\\s*(" + ENTRY + "(\\s*,\\s*" + ENTRY + ")*)?\\s*]\\s*}\\s*");
    public final List<String> entries = new ArrayList<>();
    public final HttpServer server;

    public SchoolServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String answer = "";
        int status = 200;
        if (path.equals("/students")) {
            answer = Files.readString(Path.of("stubs/school/roster.json"));
        } else if (!path.equals("/attendance")) {
            status = 404;
        } else if (exchange.getRequestMethod().equals("GET")) {
            answer = "[" + String.join(",", entries) + "]";
        } else if (BODY.matcher(body).matches()) {
            Matcher entry = Pattern.compile(ENTRY).matcher(body);
            int stored = 0;
            for (; entry.find(); stored++) {
                entries.add(entry.group());
            }
            answer = "{\"stored\":" + stored + "}";
        } else {
            status = 400;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
