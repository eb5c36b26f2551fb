// Stand-in for the app's REST backend, which is not served: a small HTTP server on 127.0.0.1 that
// answers the five base URLs of the app (and GrowthBook's features document) from in-memory state.
package com.mitetro.backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in server. All five base URL strings point at http://127.0.0.1:PORT/, optionally
 * with a path prefix per slot ("/hipnew/", "/unified/", "/gateway/"), which the server drops, so a
 * request is routed by the path the Retrofit interfaces give it. Start it with start(), or through
 * BackendRule in a test, or with main for the start command.
 */
public class BackendStub {

    /** The one place the port is set; the base URL strings use the same number. */
    public static final int PORT = 18080;

    private static final String[] SLOT_PREFIXES = {"/hipnew/", "/unified/", "/gateway/"};

    private static BackendStub theRunning;

    private final BackendState myState;
    private final Endpoints myEndpoints;
    private HttpServer myServer;
    private ExecutorService myExecutor;

    public BackendStub() {
        myState = new BackendState();
        myEndpoints = new Endpoints(myState);
    }

    /**
     * Starts the server on 127.0.0.1:PORT with fresh seed state (and an empty Sendbird stand-in
     * store), stopping one already running in this process.
     */
    public static synchronized BackendStub start() throws IOException {
        if (theRunning != null) {
            theRunning.stop();
        }
        SendbirdHook.reset();
        BackendStub stub = new BackendStub();
        // Another test run on this machine may hold the port for a while: wait for it.
        for (int attempt = 0; stub.myServer == null; attempt++) {
            try {
                stub.myServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (java.net.BindException e) {
                if (attempt == 3000) {
                    throw e;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
        stub.myServer.createContext("/", stub::handle);
        // Daemon workers, so a test JVM can end while the server's pool is idle.
        stub.myExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        stub.myServer.setExecutor(stub.myExecutor);
        stub.myServer.start();
        theRunning = stub;
        return stub;
    }

    public synchronized void stop() {
        if (myServer != null) {
            myServer.stop(0);
            myExecutor.shutdownNow();
            myServer = null;
        }
        if (theRunning == this) {
            theRunning = null;
        }
    }

    public BackendState getState() {
        return myState;
    }

    /** The base URL of the server, e.g. "http://127.0.0.1:18080/". */
    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Backend stand-in listening on " + baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (myState) {
                reply = myEndpoints.handle(request);
            }
        } catch (RuntimeException e) {
            reply = Reply.legacy(400, "fail", "Bad request: " + e.getMessage(), null);
        }
        byte[] body = reply.myBody;
        exchange.getResponseHeaders().set("Content-Type", reply.myContentType);
        if (reply.myLocation != null) {
            exchange.getResponseHeaders().set("Location", reply.myLocation);
        }
        exchange.sendResponseHeaders(reply.myStatus, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A parsed request: method, routed path, query, form fields, uploaded files and JSON body. */
    static class Request {
        final String myMethod;
        final String myPath;
        final Map<String, List<String>> myParams = new LinkedHashMap<>();
        final Map<String, FilePart> myFiles = new LinkedHashMap<>();
        final String myAuthorization;
        JsonObject myJson;

        Request(HttpExchange exchange) throws IOException {
            myMethod = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            for (String prefix : SLOT_PREFIXES) {
                if (path.startsWith(prefix)) {
                    path = path.substring(prefix.length() - 1);
                }
            }
            myPath = path;
            myAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
            parsePairs(exchange.getRequestURI().getRawQuery(), false);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(new String(body, StandardCharsets.UTF_8), true);
            } else if (type.contains("json")) {
                myJson = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }

        /** The first value of a query, form or multipart field, or null. */
        String get(String name) {
            List<String> values = myParams.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> getAll(String name) {
            List<String> values = myParams.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        private void add(String name, String value) {
            myParams.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        /**
         * Query values may carry a raw '+' (the app sends Base64 through encoded query maps), so only
         * form bodies read '+' as a space.
         */
        private void parsePairs(String raw, boolean isForm) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                add(decode(name, isForm), decode(value, isForm));
            }
        }

        private static String decode(String text, boolean isForm) {
            return URLDecoder.decode(isForm ? text : text.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            int start = all.indexOf(delimiter);
            while (start >= 0) {
                int partStart = start + delimiter.length();
                if (all.startsWith("--", partStart)) {
                    break;
                }
                int next = all.indexOf("\r\n" + delimiter, partStart);
                if (next < 0) {
                    break;
                }
                int headersEnd = all.indexOf("\r\n\r\n", partStart);
                String headers = all.substring(partStart, headersEnd);
                byte[] content = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (fileName != null) {
                    FilePart file = new FilePart();
                    file.myFileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    file.myContentType = headerLine(headers, "content-type");
                    file.myContent = content;
                    myFiles.put(name, file);
                } else {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next + 2;
            }
        }

        private static String headerValue(String headers, String key) {
            int index = headers.indexOf("; " + key + "=\"");
            if (index < 0) {
                return null;
            }
            int valueStart = index + key.length() + 4;
            return headers.substring(valueStart, headers.indexOf('"', valueStart));
        }

        private static String headerLine(String headers, String key) {
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith(key + ":")) {
                    return line.substring(key.length() + 1).trim();
                }
            }
            return null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** A file sent in a multipart request. */
    static class FilePart {
        String myFileName;
        String myContentType;
        byte[] myContent;
    }

    /** A response: status code, content type and body. */
    static class Reply {
        final int myStatus;
        final String myContentType;
        final byte[] myBody;
        String myLocation;

        Reply(int status, String contentType, byte[] body) {
            myStatus = status;
            myContentType = contentType;
            myBody = body;
        }

        static Reply json(int status, Object json) {
            return new Reply(status, "application/json; charset=utf-8",
                    String.valueOf(json).getBytes(StandardCharsets.UTF_8));
        }

        /** The ModelBase envelope of the "?function=" and "/v1/" APIs. */
        static Reply legacy(int status, String result, String message, Object data) {
            JsonObject json = new JsonObject();
            json.addProperty("status", result);
            json.addProperty("code", status);
            json.addProperty("message", message);
            json.addProperty("timestamp", BackendState.now());
            json.addProperty("app", 4);
            json.add("data", data instanceof String ? new JsonPrimitive((String) data) : (JsonElement) data);
            return json(status, json);
        }

        static Reply ok(Object data) {
            return legacy(200, "success", "", data);
        }

        /** A business failure answered with HTTP 200, as the "?function=" API does. */
        static Reply fail(int code, String message) {
            JsonObject json = new JsonObject();
            json.addProperty("status", "fail");
            json.addProperty("code", code);
            json.addProperty("message", message);
            json.addProperty("timestamp", BackendState.now());
            json.add("data", null);
            return json(200, json);
        }

        static Reply error(int status, String message) {
            return legacy(status, "fail", message, null);
        }
    }
}
