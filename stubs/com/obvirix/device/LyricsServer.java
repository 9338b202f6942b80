package com.obvirix.device;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Lyrics-service stand-in, not part of the app: a small HTTP server on 127.0.0.1 that answers
 * GET /search?q=... in the shape the app reads (common/GeniusResponse: response.hits[].result with
 * full_title, url and primary_artist.name). A song is a hit when every word of the query is a word
 * of its title or artist; the songs come from a tab-separated file (title, artist). Requests must
 * carry "Authorization: Bearer " + the token the server was started with.
 */
public final class LyricsServer {

    private final HttpServer server;
    private final List<String[]> songs = new ArrayList<>();
    private final String token;

    private LyricsServer(File songsFile, String token) throws IOException {
        this.token = token;
        for (String line : Files.readAllLines(songsFile.toPath(), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                songs.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search", this::search);
    }

    /** Starts a server on a free port. Its threads are daemons, so it never holds the JVM open. */
    public static LyricsServer start(File songsFile, String token) throws IOException {
        LyricsServer lyrics = new LyricsServer(songsFile, token);
        // HttpServer's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(lyrics.server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return lyrics;
    }

    /** For example "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        int status = 200;
        if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            status = 401;
            body.put("meta", Map.of("status", 401, "message", "invalid token"));
        } else {
            Set<String> query = words(parameter(exchange.getRequestURI().getRawQuery(), "q"));
            List<Object> hits = new ArrayList<>();
            for (String[] song : songs) {
                if (!query.isEmpty() && words(song[0] + " " + song[1]).containsAll(query)) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("full_title", song[0] + " by " + song[1]);
                    result.put("url", baseUrl() + (song[1] + " " + song[0]).toLowerCase(Locale.ROOT)
                            .replaceAll("[^a-z0-9]+", "-") + "-lyrics");
                    result.put("primary_artist", Map.of("name", song[1]));
                    hits.add(Map.of("type", "song", "result", result));
                }
            }
            body.put("meta", Map.of("status", 200));
            body.put("response", Map.of("hits", hits));
        }
        byte[] json = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private static String parameter(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }
}
