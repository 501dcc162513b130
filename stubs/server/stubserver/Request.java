/*
 * Stand-in for the app's REST backend, written for this project (see issue 3): not the real
 * server. This file parses one HTTP request the way the app's Retrofit interface sends it:
 * the path after "mobile_api/", the query string, form bodies (also on DELETE) and multipart
 * bodies with files. Text parts that Retrofit's Gson converter wrote as JSON strings ("abc" with
 * the quotes) are decoded; plain text parts are taken as they are.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One parsed request. Fields and query values are plain strings; uploaded files keep their bytes. */
public final class Request {

    /** One file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The raw (still percent-encoded) path as received. */
    public final String rawPath;
    /** The route: the path after the first "mobile_api/" (or the whole path), split on "/", decoded, trailing empty segments dropped. */
    public final List<String> segments;
    public final Map<String, String> query;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();

    Request(String method, String rawPath, String rawQuery, String contentType, byte[] body) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.rawPath = rawPath == null ? "/" : rawPath;
        this.segments = routeSegments(this.rawPath);
        this.query = parseUrlEncoded(rawQuery);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (body != null && body.length > 0) {
            if (ct.startsWith("multipart/")) {
                parseMultipart(contentType, body);
            } else if (ct.startsWith("application/x-www-form-urlencoded") || ct.isEmpty()) {
                fields.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
            } else if (ct.startsWith("application/json")) {
                parseJsonBody(body);
            }
        }
    }

    /** The segment at index i, or "" when the path is shorter. */
    public String seg(int i) {
        return i < segments.size() ? segments.get(i) : "";
    }

    /** A field from the body, else from the query string, else "". Never null. */
    public String field(String name) {
        String v = fields.get(name);
        if (v == null) v = query.get(name);
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return fields.containsKey(name) || query.containsKey(name);
    }

    /** The first uploaded file whose part name is exactly name, or null. */
    public Upload file(String name) {
        for (Upload u : files) if (u.field.equals(name)) return u;
        return null;
    }

    /** Uploaded files whose part name is name or name[...] (PHP-style indexed names), in order. */
    public List<Upload> filesNamed(String name) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : files) if (u.field.equals(name) || u.field.startsWith(name + "[")) out.add(u);
        return out;
    }

    static List<String> routeSegments(String rawPath) {
        String p = rawPath;
        int i = p.indexOf("mobile_api/");
        if (i >= 0) p = p.substring(i + "mobile_api/".length());
        while (p.startsWith("/")) p = p.substring(1);
        List<String> segs = new ArrayList<>();
        for (String s : p.split("/", -1)) segs.add(decode(s));
        while (!segs.isEmpty() && segs.get(segs.size() - 1).isEmpty()) segs.remove(segs.size() - 1);
        return segs;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                out.put(k, v);
            }
        }
        return out;
    }

    private void parseJsonBody(byte[] body) {
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    if (v.isJsonNull()) continue;
                    fields.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON after all: no fields
        }
    }

    /** A text part: JSON-decoded when it is a JSON string (Gson converter), else taken as plain text. */
    static String textPartValue(String contentType, byte[] bytes) {
        String s = new String(bytes, StandardCharsets.UTF_8);
        String t = s.trim();
        boolean json = contentType != null && contentType.toLowerCase(Locale.ROOT).contains("json");
        if ((json || (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")))) {
            try {
                JsonElement e = new JsonParser().parse(t);
                if (e.isJsonPrimitive()) return e.getAsString();
                if (e.isJsonNull()) return "";
            } catch (RuntimeException ignored) {
                // not valid JSON: keep the text
            }
        }
        return s;
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() >= 2)
                    boundary = boundary.substring(1, boundary.length() - 1);
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            // skip the CRLF after the delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            else if (start < body.length && body[start] == '\n') start += 1;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            // the part ends with CRLF before the next delimiter
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(Arrays.copyOfRange(body, start, Math.max(start, end)));
            pos = next;
        }
    }

    private void readPart(byte[] part) {
        int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int sep = 4;
        if (headerEnd < 0) {
            headerEnd = indexOf(part, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            sep = 2;
        }
        if (headerEnd < 0) return;
        String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(part, headerEnd + sep, part.length);
        String name = null, fileName = null, partType = null;
        for (String line : headers.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String v = line.substring(colon + 1).trim();
            if (h.equals("content-disposition")) {
                name = param(v, "name");
                fileName = param(v, "filename");
            } else if (h.equals("content-type")) {
                partType = v;
            }
        }
        if (name == null) return;
        if (fileName != null) {
            files.add(new Upload(name, fileName, partType == null ? "application/octet-stream" : partType, content));
        } else {
            fields.put(name, textPartValue(partType, content));
        }
    }

    /** A parameter of a Content-Disposition value (name="x"; filename="y"), or null. */
    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq < 0) continue;
            if (!p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
            return v.replace("%22", "\"");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
