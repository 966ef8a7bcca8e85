// Stand-in for the Google Drive v3 server (a host service): the calls the backup code makes, served on this machine with the JDK HTTP server, files kept in a folder.
package drivestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Serves, under root URL http://127.0.0.1:port/:
 * POST upload/drive/v3/files?uploadType=resumable (metadata, answers a Location), PUT that Location
 * (the content, in one or more ranges), GET drive/v3/files (the list, ordered by createdTime),
 * GET drive/v3/files/{id}?alt=media (the content), DELETE drive/v3/files/{id}.
 * Each file is kept as folder/{id}/{name}, with its name and createdTime in folder/{id}/.meta.
 * Errors answer in Google's JSON error form: 401 authError without a bearer token (or with
 * another token than one set by requireToken), 403 storageQuotaExceeded past the quota set by
 * setQuotaBytes, 404 notFound for an unknown id.
 *
 * Run alone: java drivestub.LocalDriveServer FOLDER [PORT], then start the app with the system
 * property notepad.drive.rootUrl set to the printed root URL.
 */
public final class LocalDriveServer {
    private static final Pattern NAME = Pattern.compile("\"name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern CREATED = Pattern.compile("\"createdTime\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+|\\*)");

    private final File folder;
    private final HttpServer server;
    private final AtomicLong counter = new AtomicLong(System.currentTimeMillis());
    private final Map<String, Upload> uploads = new HashMap<>();
    private long quotaBytes = Long.MAX_VALUE;
    private String requiredToken;

    private static final class Upload {
        String name;
        String createdTime;
        final ByteArrayOutputStream content = new ByteArrayOutputStream();
    }

    private LocalDriveServer(File folder, int port) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server keeping its files in folder; port 0 picks a free port. */
    public static LocalDriveServer start(File folder, int port) throws IOException {
        return new LocalDriveServer(folder, port);
    }

    public static void main(String[] args) throws IOException {
        LocalDriveServer drive = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(drive.rootUrl());
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Total bytes the folder may hold; an upload past it fails with storageQuotaExceeded. */
    public synchronized void setQuotaBytes(long quotaBytes) {
        this.quotaBytes = quotaBytes;
    }

    /** Only this access token is accepted from now on (null accepts any). */
    public synchronized void requireToken(String token) {
        this.requiredToken = token;
    }

    /** Names of the stored files, oldest first. */
    public synchronized List<String> names() {
        List<String> names = new ArrayList<>();
        for (String[] meta : list()) {
            names.add(meta[1]);
        }
        return names;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7
                    || (requiredToken != null && !requiredToken.equals(auth.substring(7)))) {
                error(exchange, 401, "authError", "Invalid Credentials");
                return;
            }
            if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
                startUpload(exchange);
            } else if (path.equals("/upload/drive/v3/files") && method.equals("PUT")) {
                continueUpload(exchange, query.get("upload_id"));
            } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                // Every stored file comes in one page with no nextPageToken, and q and spaces are
                // ignored. Drive filters by both and pages lists, 100 files by default.
                StringBuilder sb = new StringBuilder("{\"kind\":\"drive#fileList\",\"files\":[");
                List<String[]> files = list();
                // Any orderBy containing desc just reverses the createdTime order. Drive sorts by
                // each key the orderBy names.
                if (String.valueOf(query.get("orderBy")).contains("desc")) {
                    java.util.Collections.reverse(files);
                }
                for (int i = 0; i < files.size(); i++) {
                    sb.append(i == 0 ? "" : ",").append(fileJson(files.get(i)));
                }
                json(exchange, 200, sb.append("]}").toString());
            } else if (path.startsWith("/drive/v3/files/")) {
                String id = path.substring("/drive/v3/files/".length());
                String[] meta = meta(id);
                if (meta == null) {
                    error(exchange, 404, "notFound", "File not found: " + id + ".");
                } else if (method.equals("DELETE")) {
                    deleteTree(new File(folder, id));
                    exchange.sendResponseHeaders(204, -1);
                } else if ("media".equals(query.get("alt"))) {
                    byte[] content = Files.readAllBytes(new File(new File(folder, id), meta[1]).toPath());
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(content);
                    }
                } else {
                    json(exchange, 200, fileJson(meta));
                }
            } else {
                error(exchange, 404, "notFound", "Not found: " + path);
            }
        } finally {
            exchange.close();
        }
    }

    private void startUpload(HttpExchange exchange) throws IOException {
        InputStream body = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(body);
        }
        String metadata = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        String length = exchange.getRequestHeaders().getFirst("X-Upload-Content-Length");
        if (length != null && used() + Long.parseLong(length) > quotaBytes) {
            error(exchange, 403, "storageQuotaExceeded", "The user's Drive storage quota has been exceeded.");
            return;
        }
        Upload upload = new Upload();
        Matcher name = NAME.matcher(metadata);
        // Only the \" and \\ escapes are undone. Drive parses the metadata as full JSON.
        upload.name = name.find() ? name.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : "untitled";
        Matcher created = CREATED.matcher(metadata);
        upload.createdTime = created.find() ? utc(created.group(1)) : now();
        if (upload.name.contains("/") || upload.name.contains("\\") || upload.name.startsWith(".")) {
            error(exchange, 400, "invalidParameter", "Invalid file name.");
            return;
        }
        String uploadId = Long.toString(counter.incrementAndGet(), 36);
        uploads.put(uploadId, upload);
        exchange.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
        exchange.sendResponseHeaders(200, -1);
    }

    private void continueUpload(HttpExchange exchange, String uploadId) throws IOException {
        Upload upload = uploadId == null ? null : uploads.get(uploadId);
        if (upload == null) {
            error(exchange, 404, "notFound", "Upload session not found.");
            return;
        }
        byte[] chunk = exchange.getRequestBody().readAllBytes();
        upload.content.write(chunk);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.find() && !m.group(3).equals("*") && Long.parseLong(m.group(2)) + 1 < Long.parseLong(m.group(3))) {
            exchange.getResponseHeaders().set("Range", "bytes=0-" + (upload.content.size() - 1));
            exchange.sendResponseHeaders(308, -1);
            return;
        }
        if (used() + upload.content.size() > quotaBytes) {
            uploads.remove(uploadId);
            error(exchange, 403, "storageQuotaExceeded", "The user's Drive storage quota has been exceeded.");
            return;
        }
        uploads.remove(uploadId);
        String id = "f" + Long.toString(counter.incrementAndGet(), 36);
        File dir = new File(folder, id);
        dir.mkdirs();
        Files.write(new File(dir, upload.name).toPath(), upload.content.toByteArray());
        long seq = counter.incrementAndGet();
        Files.write(new File(dir, ".meta").toPath(), (upload.name + "\n" + upload.createdTime + "\n" + seq + "\n").getBytes(StandardCharsets.UTF_8));
        json(exchange, 200, fileJson(meta(id)));
    }

    /** Every stored file as {id, name, createdTime, seq}, ordered by createdTime then upload order. */
    private List<String[]> list() {
        List<String[]> files = new ArrayList<>();
        File[] dirs = folder.listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                String[] meta = meta(dir.getName());
                if (meta != null) {
                    files.add(meta);
                }
            }
        }
        files.sort((a, b) -> {
            int byTime = Instant.parse(a[2]).compareTo(Instant.parse(b[2]));
            return byTime != 0 ? byTime : Long.compare(Long.parseLong(a[3]), Long.parseLong(b[3]));
        });
        return files;
    }

    private String[] meta(String id) {
        File file = new File(new File(folder, id), ".meta");
        if (id.contains("/") || id.contains("..") || !file.isFile()) {
            return null;
        }
        try {
            String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
            return new String[]{id, lines[0], lines[1], lines[2]};
        } catch (IOException e) {
            return null;
        }
    }

    private long used() {
        long total = 0;
        for (String[] meta : list()) {
            total += new File(new File(folder, meta[0]), meta[1]).length();
        }
        return total;
    }

    private static String fileJson(String[] meta) {
        return "{\"kind\":\"drive#file\",\"id\":\"" + meta[0] + "\",\"name\":\"" + escape(meta[1])
                + "\",\"createdTime\":\"" + meta[2] + "\",\"parents\":[\"appDataFolder\"]}";
    }

    private static void error(HttpExchange exchange, int code, String reason, String message) throws IOException {
        json(exchange, code, "{\"error\":{\"code\":" + code + ",\"message\":\"" + escape(message)
                + "\",\"errors\":[{\"domain\":\"global\",\"reason\":\"" + reason + "\",\"message\":\"" + escape(message) + "\"}]}}");
    }

    private static void json(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String now() {
        return Instant.ofEpochMilli(System.currentTimeMillis()).toString();
    }

    /** An RFC 3339 time with any offset, as UTC. */
    private static String utc(String rfc3339) {
        try {
            return OffsetDateTime.parse(rfc3339).toInstant().toString();
        } catch (RuntimeException e) {
            return now();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
