/*
 * Stand-in for the app's own backend server, which is not in this repository. It serves the agreed
 * endpoints (GET /config, /videos, /trending, /thumb/<image>.jpeg, /video/<video>.mp4 and
 * POST /upload) from catalogue.json and media/ in stubs/backend, for tests and local runs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class BackendServer {
    private static final int PAGE_SIZE = 10;
    private static final Pattern NAME = Pattern.compile("[A-Za-z0-9_-]+");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    /** A part's Content-Disposition: group 1 is its name, group 2 its filename (files only). */
    private static final Pattern PART_NAME = Pattern.compile(
            "(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"(?:[^\r\n]*?\\bfilename=\"([^\"]*)\")?");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Map<String, String>> catalogue;
    private final List<String> thumbnails;
    private final Path media;
    private final Path uploads;

    private BackendServer(int port, Path dataDir) throws IOException {
        media = dataDir.resolve("media");
        catalogue = new ArrayList<>(GSON.<List<Map<String, String>>>fromJson(
                Files.readString(dataDir.resolve("catalogue.json")),
                new TypeToken<List<Map<String, String>>>() {}.getType()));
        try (Stream<Path> files = Files.list(media)) {
            thumbnails = files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".jpeg"))
                    .map(n -> n.substring(0, n.length() - 5)).sorted().toList();
        }
        uploads = Files.createTempDirectory("backend-uploads");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Binds 127.0.0.1:port, with data from "stubs/backend" under the working directory. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port, Path.of("stubs", "backend"));
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.list(uploads)) { // removes the temporary upload directory
            for (Path file : files.toList()) Files.deleteIfExists(file);
            Files.deleteIfExists(uploads);
        } catch (IOException e) {
            System.err.println("Could not remove " + uploads + ": " + e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in at http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (method.equals("GET") && path.equals("/config")) {
                String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host"))
                        .orElse("127.0.0.1:" + server.getAddress().getPort());
                json(ex, obj("status", "success", "message", "http://" + host + "/"));
            } else if (method.equals("GET") && path.equals("/videos")) {
                List<Map<String, String>> list = snapshot();
                Collections.shuffle(list, new Random(query.getOrDefault("key", "").hashCode()));
                page(ex, list, query.get("page"));
            } else if (method.equals("GET") && path.equals("/trending")) {
                List<Map<String, String>> list = snapshot();
                list.sort(Comparator.comparingLong((Map<String, String> v) -> Long.parseLong(v.get("view"))).reversed());
                page(ex, list, query.get("page"));
            } else if (method.equals("GET") && path.startsWith("/thumb/") && path.endsWith(".jpeg")) {
                file(ex, "image/jpeg", path.substring(7, path.length() - 5) + ".jpeg", media);
            } else if (method.equals("GET") && path.startsWith("/video/") && path.endsWith(".mp4")) {
                file(ex, "video/mp4", path.substring(7, path.length() - 4) + ".mp4", uploads, media);
            } else if (method.equals("POST") && path.equals("/upload")) {
                upload(ex);
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) { // e.g. a malformed catalogue entry
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private List<Map<String, String>> snapshot() {
        synchronized (catalogue) {
            return new ArrayList<>(catalogue);
        }
    }

    private void page(HttpExchange ex, List<Map<String, String>> list, String pageParam) throws IOException {
        int page = pageParam != null && pageParam.matches("\\d{1,9}") ? Integer.parseInt(pageParam) : 0;
        long from = (long) (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= list.size()) {
            json(ex, obj("status", "fail", "message", "No more videos"));
        } else {
            json(ex, obj("status", "success",
                    "video_data", list.subList((int) from, (int) Math.min(from + PAGE_SIZE, list.size()))));
        }
    }

    private void file(HttpExchange ex, String type, String fileName, Path... dirs) throws IOException {
        if (NAME.matcher(fileName.substring(0, fileName.lastIndexOf('.'))).matches()) {
            for (Path dir : dirs) {
                Path file = dir.resolve(fileName);
                if (Files.isRegularFile(file)) {
                    send(ex, 200, type, Files.readAllBytes(file));
                    return;
                }
            }
        }
        notFound(ex);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        String contentType = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        Matcher boundary = BOUNDARY.matcher(contentType);
        byte[] video = null;
        String title = "";
        if (contentType.startsWith("multipart/form-data") && boundary.find()) {
            // ISO-8859-1 maps bytes to chars one to one, so the file's bytes come back unchanged.
            String body = "\r\n" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String delimiter = "\r\n--" + (boundary.group(1) != null ? boundary.group(1) : boundary.group(2));
            for (String part : body.split(Pattern.quote(delimiter))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
                if (!name.find()) continue; // the preamble, or the "--" after the last part
                byte[] content = part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                if (name.group(1).equals("video") && name.group(2) != null) video = content;
                else if (name.group(1).equals("title")) title = new String(content, StandardCharsets.UTF_8);
            }
        }
        if (video == null) {
            json(ex, obj("status", "fail", "message", "No video file"));
            return;
        }
        synchronized (catalogue) {
            long id = catalogue.stream().mapToLong(v -> Long.parseLong(v.get("id"))).max().orElse(0) + 1;
            String name = "upload" + id;
            Files.write(uploads.resolve(name + ".mp4"), video);
            catalogue.add(obj("id", String.valueOf(id), "title", title, "likes", "0", "view", "0",
                    "image", thumbnails.get((int) (id % thumbnails.size())), "video", name));
        }
        json(ex, obj("status", "success", "message", "Video uploaded"));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A JSON object with the given keys and values, in that order. */
    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> obj(Object... keysAndValues) {
        Map<String, V> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        return map;
    }

    private static void json(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
