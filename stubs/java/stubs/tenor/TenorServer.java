// Stand-in for the Tenor v1 API server: trending, search, random, tags and search_suggestions
// from the catalogue it ships (stubs/tenor/catalogue.json), and a solid-colour GIF for each media
// URL; JDK HttpServer on 127.0.0.1 only.
package stubs.tenor;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

public class TenorServer {
    /** Media formats as the v1 API names them, with their sizes. */
    private static final String[] FORMATS = {"gif", "mediumgif", "tinygif", "nanogif"};
    private static final int[][] DIMS = {{240, 180}, {160, 120}, {120, 90}, {60, 45}};

    private final Gson gson = new Gson();
    private final Catalogue catalogue;
    private final Set<String> ids = new HashSet<>();
    private final Map<String, byte[]> gifs = new HashMap<>();
    private final HttpServer server;
    private final String base;

    /** The catalogue file's form. */
    private static class Catalogue {
        List<Map<String, String>> tags;
        List<Entry> results;
    }

    private static class Entry {
        String id;
        String title;
        List<String> tags;
        /** Lower-case tags and title words. */
        transient Set<String> terms;
    }

    private TenorServer(int port) throws IOException {
        catalogue = gson.fromJson(new InputStreamReader(TenorServer.class.getResourceAsStream("catalogue.json"),
                StandardCharsets.UTF_8), Catalogue.class);
        for (Entry e : catalogue.results) {
            e.terms = new TreeSet<>(e.tags);
            Collections.addAll(e.terms, e.title.toLowerCase().split("[^a-z0-9]+"));
            ids.add(e.id);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on the port, 0 for a free one. */
    public static TenorServer start(int port) throws IOException {
        TenorServer s = new TenorServer(port);
        s.server.start();
        return s;
    }

    /** The API endpoint, for the tenor.endpoint setting. */
    public String getEndpoint() {
        return base + "v1/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        TenorServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getEndpoint());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = query(ex.getRequestURI().getRawQuery());
        Object json = null;
        byte[] bytes = null;
        // Every path answers whatever key parameter the client sends, or none, unlike Tenor, which
        // rejects calls without a valid API key.
        switch (path) {
            case "/v1/trending":
                json = page(catalogue.results, params);
                break;
            case "/v1/search":
                json = page(matching(params.getOrDefault("q", "")), params);
                break;
            case "/v1/random":
                List<Entry> found = matching(params.getOrDefault("q", ""));
                Collections.shuffle(found);
                json = page(found, params);
                break;
            // The type and timezone parameters the client sends are ignored, so the same catalogue
            // tags come back each time, whereas Tenor picks the tag set by type.
            case "/v1/tags":
                List<Map<String, String>> tags = new ArrayList<>();
                for (Map<String, String> t : catalogue.tags) {
                    Map<String, String> tag = new HashMap<>(t);
                    tag.put("image", base + t.get("image"));
                    tags.add(tag);
                }
                json = Collections.singletonMap("tags", tags);
                break;
            case "/v1/search_suggestions":
                json = Collections.singletonMap("results", suggestions(params));
                break;
            default:
                bytes = media(path);
        }
        if (json != null) {
            bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", json != null ? "application/json" : "image/gif");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static int number(String value, int absent) {
        return value == null || value.isEmpty() ? absent : Integer.parseInt(value);
    }

    /** Entries whose tags or title words hold every word of the query. */
    private List<Entry> matching(String text) {
        // Search here is an exact match of every query word against catalogue tags and title
        // words, not Tenor's own search, so a query with one unknown word gives an empty page.
        List<Entry> found = new ArrayList<>();
        List<String> words = List.of(text.toLowerCase().trim().split("\\s+"));
        for (Entry e : catalogue.results) {
            if (e.terms.containsAll(words)) {
                found.add(e);
            }
        }
        return found;
    }

    /** Tags and title words that start with the tag parameter, at most limit. */
    private List<String> suggestions(Map<String, String> params) {
        String prefix = params.getOrDefault("tag", "").toLowerCase();
        Set<String> terms = new TreeSet<>();
        for (Entry e : catalogue.results) {
            for (String term : e.terms) {
                if (term.startsWith(prefix)) {
                    terms.add(term);
                }
            }
        }
        List<String> list = new ArrayList<>(terms);
        return list.subList(0, Math.min(list.size(), number(params.get("limit"), 20)));
    }

    /** The page at pos of limit results; next is "0" when the page starts past the end. */
    private Map<String, Object> page(List<Entry> list, Map<String, String> params) {
        int pos = number(params.get("pos"), 0);
        int limit = number(params.get("limit"), 20);
        List<Object> results = new ArrayList<>();
        for (int i = pos; i < Math.min(list.size(), pos + limit); i++) {
            results.add(result(list.get(i)));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("results", results);
        page.put("next", pos >= list.size() ? "0" : String.valueOf(pos + limit));
        return page;
    }

    private Map<String, Object> result(Entry e) {
        Map<String, Object> media = new LinkedHashMap<>();
        for (int i = 0; i < FORMATS.length; i++) {
            String url = base + "media/" + e.id + "/" + FORMATS[i] + ".gif";
            // Only the four GIF formats are given, with preview the same GIF URL; Tenor results
            // also carry MP4 and WebM formats and a still preview image, so
            // MediaCollection.get("MP4_LOOPED") gives null against this server.
            media.put(FORMATS[i], Map.of("url", url, "preview", url, "dims", DIMS[i]));
        }
        return Map.of("id", e.id, "title", e.title, "media", List.of(media));
    }

    /** The GIF for /media/ID/FORMAT.gif, or null when there is no such entry or format. */
    private byte[] media(String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[1].equals("media") || !ids.contains(parts[2])) {
            return null;
        }
        int format = List.of(FORMATS).indexOf(parts[3].replace(".gif", ""));
        if (format < 0 || !parts[3].equals(FORMATS[format] + ".gif")) {
            return null;
        }
        byte[] bytes = gifs.get(path);
        if (bytes == null) {
            // One plain colour per entry, its hue taken from the id.
            int rgb = Color.HSBtoRGB((parts[2].hashCode() * 0.618034f) % 1f, 0.6f, 0.9f);
            BufferedImage image = new BufferedImage(DIMS[format][0], DIMS[format][1], BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "gif", out);
            bytes = out.toByteArray();
            gifs.put(path, bytes);
        }
        return bytes;
    }
}
