/*
 * Stand-in for the app's backend (README), which can't be reached here: a small HTTP server on
 * a free loopback port. POST /user/api/<file>.php answers {"time", "sign", "data"} with data read
 * from stubs/backend/<file>.json ("{host}" there becomes this server's address), signed the way
 * HttpUtils.doWebApi checks it: MD5 of "<SIGN_PREFIX>" + time + "<SIGN_KEY>" + data as org.json
 * writes it. GET /img/<name> serves the placeholder banner images in stubs/backend/img/.
 * Its open data answers unpaid: vip false with card_switch on.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BackendServer {
    private final HttpServer server;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/user/api/", this::api);
        server.createContext("/img/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/img/".length());
            send(exchange, "image/png", resource("backend/img/" + name));
        });
        server.start();
    }

    /** The address to point the setting "backend.address" at. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] data = resource("backend/" + path.substring("/user/api/".length(), path.length() - ".php".length()) + ".json");
        if (data == null) {
            send(exchange, "text/plain", null);
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8).replace("{host}", address()));
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            JSONObject answer = new JSONObject()
                    .put("time", time)
                    .put("sign", md5("<SIGN_PREFIX>" + time + "<SIGN_KEY>" + json))
                    .put("data", json);
            send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Sends body, or 404 when it is null. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
