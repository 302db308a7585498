// Stand-in for the app's video server: answers POST getcategory and getvideo from catalogue.txt beside this file.
// Run: java -cp target/classes videoserver.VideoServer PORT
package videoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoServer {
    static final int PAGE_SIZE = 8;
    /** Each request as "path category_name page_no". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> lines;
    private final HttpServer server;

    public VideoServer(int port) throws IOException {
        lines = Files.readAllLines(Paths.get("stubs/videoserver/catalogue.txt"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Video server at " + new VideoServer(Integer.parseInt(args[0])).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(path + " " + form.get("category_name") + " " + form.get("page_no"));
        List<String> data = new ArrayList<>();
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod()) || form.get("secure_token_key") == null) {
            status = 403;
        } else if (path.equals("getcategory")) {
            for (String category : lines.get(0).split(",")) {
                data.add(json("category", category, "image", url() + "image/" + category + ".png"));
            }
        } else if (path.equals("getvideo")) {
            int skip = (Integer.parseInt(form.get("page_no")) - 1) * PAGE_SIZE;
            for (int id = 1; id < lines.size() && data.size() < PAGE_SIZE; id++) {
                String[] video = lines.get(id).split("\\|");
                if (video[0].equals(form.get("category_name")) && skip-- <= 0) {
                    data.add(json("id", "" + id, "title", video[1], "category", video[0], "video_thumb", url() + "thumb/" + id + ".jpg",
                            "video_link", url() + "video/" + id + ".mp4", "video_zip", url() + "zip/" + id + ".zip"));
                }
            }
        } else {
            status = 404;
        }
        byte[] body = ("{\"data\":[" + String.join(",", data) + "]}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String json(String... keysAndValues) {
        StringBuilder object = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.append(i == 0 ? "" : ",").append('"').append(keysAndValues[i]).append("\":\"")
                    .append(keysAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return object.append("}").toString();
    }
}
