// Stand-in for the remote templates API server (the real one cannot be had): a local HTTP server
// for runs and tests on this machine. It speaks the editor's protocol: POST <base>/templates with
// {"data": Base64(AES/CBC/PKCS5Padding(key = remote config "ED", iv = helper.CipherConstants.IV,
// {"per_page": n, "page": p}))} and answers {"page": p, "data": [ {"name", "url"} ... ]} with
// page p (0-based, n entries) of the JSON array in the data file.
package templatesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import helper.CipherConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class TemplatesServer {
    public final HttpServer server;
    public final String key;
    public final String dataFile;

    /**
     * Binds to the loopback address only; port 0 picks a free port (see getPort()).
     */
    public TemplatesServer(int port, String key, String dataFile) throws IOException {
        this.key = key;
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/templates", this::handle);
    }

    /** Starts a server for a run: arguments port, key (remote config "ED") and data file. */
    public static void main(String[] args) throws IOException {
        new TemplatesServer(Integer.parseInt(args[0]), args[1], args[2]).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to put in remote config API_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void handle(HttpExchange exchange) throws IOException {
        int status;
        String reply;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("POST only");
            }
            JSONObject body = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            JSONObject request = new JSONObject(decrypt(body.getString("data"), key));
            int perPage = request.getInt("per_page");
            int page = request.getInt("page");
            JSONArray all = new JSONArray(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
            JSONArray data = new JSONArray();
            for (int i = page * perPage; i < Math.min(all.length(), (page + 1) * perPage); i++) {
                data.put(all.get(i));
            }
            reply = new JSONObject().put("page", page).put("data", data).toString();
            status = 200;
        } catch (Exception e) {
            reply = "{\"error\": " + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            status = 400;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(CipherConstants.IV));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
