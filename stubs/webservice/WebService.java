// Stand-in for the app's web service, which can't be had here: a small server on this machine that
// answers the POSTs the app sends to /api/service.php?action=NAME from the data files it is given.
// getAppData serves the app data file, getAds the slides file, and updateAds records one more click
// for the slide whose code it is sent, prints it and answers the new count.
// Start: java stubs/webservice/WebService.java PORT APP_DATA_FILE ADS_FILE (port 0 takes a free one)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class WebService
{
    private static final Map<String, Integer> clicks = new HashMap<>();

    public static void main(String[] args) throws IOException
    {
        Path appData = Path.of(args[1]), ads = Path.of(args[2]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/api/service.php", exchange -> {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String action = String.valueOf(query.get("action"));
            switch (action)
            {
                case "getAppData" -> answer(exchange, 200, Files.readString(appData));
                case "getAds" -> answer(exchange, 200, Files.readString(ads));
                case "updateAds" -> {
                    String code = body.get("code");
                    if (code == null)
                    {
                        answer(exchange, 400, "updateAds needs a code");
                        return;
                    }
                    int count;
                    synchronized (clicks)
                    {
                        count = clicks.merge(code, 1, Integer::sum);
                    }
                    System.out.println("updateAds code=" + code + " clicks=" + count);
                    answer(exchange, 200, String.valueOf(count));
                }
                default -> answer(exchange, 404, "unknown action " + action);
            }
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/api/service.php?action=");
    }

    private static Map<String, String> form(String text)
    {
        Map<String, String> values = new HashMap<>();
        if (text != null)
            for (String pair : text.split("&"))
            {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2)
                    values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        return values;
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException
    {
        byte[] reply = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }
}
