/*
 * Stand-in for the servers that the app calls: one in-process HTTP server that the JVM's proxy setting points the
 * client at. By host: app.example (venue routes over stubs/catalogue.json, language services), user.example (plain
 * sign-in and SMS), media-server.example.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    private static final Gson GSON = new Gson();
    /** path -> kind of item; a detail route's id is its group, or else the query's id or courseId */
    private static final String[][] ROUTES = {
            {"/service/index/slider-images", "imgs"},
            {"/service/card/list/(?:recommend|show)", "cards"},
            {"/service/card/list/sport", "sports"},
            {"/service/card/showdetail/(\\w+)", "cards"},
            {"/service/ticket/asynList", "competitions"},
            {"/service/ticket/(\\w+)/1/active-detail", "competitions"},
            {"/service/message/queryCooMessage", "cooperations"},
            {"/service/message/queryCooMesById()", "cooperations"},
            {"/service/course/asynList", "courses"},
            {"/service/course/viewCourse()", "courses"},
            {"/service/index/recommondFieldNew", "fields"},
            {"/service/field/showdetail/(\\w+)", "fields"}};
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static final Map<String, String> TOKENS = new HashMap<>();
    /** mobile -> the route that sent its last code, and the code: "sendSMS:123456" */
    private static final Map<String, String> CODES = new HashMap<>();
    /** QA library -> question -> answer */
    private static final Map<String, Map<String, String>> LIBRARIES = new HashMap<>();
    private static final Set<String> SKILLS = new TreeSet<>();
    /** The access log: the URLs asked for */
    public static final List<String> URLS = new ArrayList<>();
    private static JsonObject catalogue;
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (FileReader reader = new FileReader("stubs/catalogue.json")) {
            catalogue = GSON.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** What the phone of this mobile shows: the last code sent to it. */
    public static String lastCode(String mobile) {
        return CODES.get(mobile).split(":")[1];
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        URLS.add(uri.toString());
        String host = String.valueOf(uri.getHost());
        String path = uri.getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean form = host.equals("user.example");
        Map<String, String> query = new HashMap<>();
        for (String pair : (uri.getRawQuery() + "&" + (form ? text : "")).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JsonObject body = form ? null : GSON.fromJson(text, JsonObject.class);
        JsonObject answer = null;
        if (host.equals("app.example")) {
            answer = path.startsWith("/service/") ? venue(path, query) : language(path, query, body);
        } else if (host.equals("user.example")) {
            answer = account(path, query);
        } else if (host.equals("media-server.example") && path.equals("/omma_server/api/101")) {
            answer = video(body, "name", "id");
        } else if (host.equals("media-server.example") && path.equals("/omma_server/api/121")) {
            answer = video(body, "id", "url");
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static JsonObject venue(String path, Map<String, String> query) {
        for (String[] route : ROUTES) {
            Matcher matcher = Pattern.compile(route[0]).matcher(path);
            if (matcher.matches() && matcher.groupCount() == 0) {
                return ok("data", list(route[1], query));
            } else if (matcher.matches()) {
                String id = !matcher.group(1).isEmpty() ? matcher.group(1) : query.getOrDefault("id", query.get("courseId"));
                JsonObject item = find(route[1], "id", id);
                return item == null ? reply(404, "no such item: " + id) : ok("data", item);
            }
        }
        return null;
    }

    /** The gym's items, filtered where a filter isn't -1, sorted by price where asked, one page */
    private static List<JsonObject> list(String kind, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray(kind)) {
            JsonObject item = element.getAsJsonObject();
            boolean wanted = item.get("gymId").getAsString().equals(query.get("gymId"));
            for (String filter : new String[]{"typeId", "courseType", "card_type"}) {
                String value = query.getOrDefault(filter, "-1");
                wanted &= value.equals("-1") || item.get(filter).getAsString().equals(value);
            }
            if (wanted) {
                found.add(item);
            }
        }
        if ("1".equals(query.get("priceSort")) || "1".equals(query.get("priceSp"))) {
            found.sort(Comparator.comparingDouble(item -> item.get("price").getAsDouble()));
        }
        int page = Integer.parseInt(query.getOrDefault("pageIndex", query.getOrDefault("page", query.getOrDefault("pageNum", "1"))));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        int from = Math.min((page - 1) * size, found.size());
        return found.subList(from, Math.min(from + size, found.size()));
    }

    private static JsonObject account(String path, Map<String, String> query) {
        String mobile = query.get("mobile");
        boolean sent = ("sendSMS:" + query.get("mobileCode")).equals(CODES.get(mobile));
        switch (path) {
            case "/service/user/sendSMS":
            case "/service/user/forgetPwsSms":
                String code = String.format("%06d", new Random().nextInt(1000000));
                CODES.put(mobile, path.substring(path.lastIndexOf('/') + 1) + ":" + code);
                // The code is only printed to standard output and kept in CODES, where lastCode
                // reads it back; no text message goes to the phone, unlike a real SMS service,
                // which delivers the code to the mobile.
                System.out.println("SMS to " + mobile + ": your code is " + code);
                return reply(200, "code sent");
            case "/service/user/doRegister":
                if (!sent) {
                    return reply(401, "wrong code");
                }
                boolean taken = PASSWORDS.putIfAbsent(mobile, query.get("userPwd")) != null;
                return taken ? reply(409, "mobile already registered") : reply(200, "registered");
            case "/service/user/doLogin":
                if (!query.get("userPwd").equals(PASSWORDS.get(mobile))) {
                    return reply(401, "wrong mobile or password");
                }
                TOKENS.put(mobile, UUID.randomUUID().toString());
                return ok("app_token", TOKENS.get(mobile));
            case "/service/my-center/alterPasswd":
                if (!sent || !query.get("app_token").equals(TOKENS.get(mobile))) {
                    return reply(401, "wrong code or token");
                }
                PASSWORDS.put(mobile, query.get("userPwd"));
                return reply(200, "password changed");
            case "/service/user/resetPwd":
                if (!("forgetPwsSms:" + query.get("keyCode")).equals(CODES.get(mobile)) || !PASSWORDS.containsKey(mobile)) {
                    return reply(401, "wrong code");
                }
                PASSWORDS.put(mobile, query.get("pwd"));
                return reply(200, "password reset");
            default:
                return null;
        }
    }

    private static JsonObject language(String path, Map<String, String> query, JsonObject body) {
        String text = query.get("text");
        List<String> found = new ArrayList<>();
        switch (path) {
            case "/athena/iss":
                JsonObject result = new JsonObject();
                result.addProperty("text", text);
                result.addProperty("uid", query.get("uid"));
                return ok("data", Collections.singletonList(result));
            case "/tuling/ltr/v2/_help":
                return ok("languages", Arrays.asList("zh", "en"));
            case "/tuling/ltr/v2/process":
                return ok("language", languageOf(text), "trackId", query.get("trackId"));
            case "/tuling/ltr/v2/multi":
                for (String each : GSON.fromJson(query.get("texts"), String[].class)) {
                    found.add(languageOf(each));
                }
                return ok("languages", found, "trackId", query.get("trackId"));
            case "/kbqa/mnqr":
                Map<String, String> library = LIBRARIES.computeIfAbsent(body.get("qalib").getAsString(), name -> new HashMap<>());
                for (JsonElement qa : body.getAsJsonArray("qas")) {
                    library.put(qa.getAsJsonObject().get("question").getAsString(), qa.getAsJsonObject().get("answer").getAsString());
                }
                return ok("count", body.getAsJsonArray("qas").size());
            case "/kbqa/query":
                for (String name : query.get("qalibs").split(",")) {
                    if (LIBRARIES.containsKey(name) && LIBRARIES.get(name).containsKey(text)) {
                        return ok("answer", LIBRARIES.get(name).get(text));
                    }
                }
                return reply(404, "no answer found");
            case "/nlp/mngr":
                String op = query.get("op");
                if (op.equals("add")) {
                    SKILLS.add(query.get("name"));
                } else if (op.equals("delete")) {
                    SKILLS.remove(query.get("name"));
                }
                return ok("skills", new ArrayList<>(SKILLS));
            case "/nlp/parse":
                found.addAll(Arrays.asList(query.get("skills").split(",")));
                found.retainAll(SKILLS);
                return ok("skills", found, "text", text);
            case "/nlp/v2/compile":
                boolean empty = body.get("grammar").getAsString().trim().isEmpty();
                return empty ? reply(400, "empty grammar") : ok("name", body.get("name"));
            default:
                return null;
        }
    }

    private static String languageOf(String text) {
        return text.codePoints().anyMatch(Character::isIdeographic) ? "zh" : "en";
    }

    /** The wanted field of the video whose given field the body names. */
    private static JsonObject video(JsonObject body, String given, String wanted) {
        JsonObject video = find("videos", given, body.get(given).getAsString());
        return video == null ? reply(404, "no such video") : ok(wanted, video.get(wanted));
    }

    private static JsonObject find(String kind, String key, String value) {
        for (JsonElement element : catalogue.getAsJsonArray(kind)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject ok(Object... namesAndValues) {
        JsonObject answer = reply(200, "ok");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            answer.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return answer;
    }
}
