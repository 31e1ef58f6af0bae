/*
 * Stand-in for the game's config server, which can't be had here. It answers every request with
 * its data file, stubs/server/config.json: the products that the game sells. The tests and the
 * start start it on this machine and point the app at it with the system property
 * config.server.url, which the stand-in of the native library "base" reads.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ConfigServer {

    public static HttpServer start() throws IOException {
        final byte[] config = Files.readAllBytes(Paths.get("stubs/server/config.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("ConfigServer: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, config.length);
                exchange.getResponseBody().write(config);
                exchange.close();
            }
        });
        server.start();
        System.setProperty("config.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
        return server;
    }
}
