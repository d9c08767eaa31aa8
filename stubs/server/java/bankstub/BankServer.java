// Stands in for the bank's backend (the api.*.example and service.example hosts of the app), which
// cannot be had here. It serves every route of the app from stubs/server/bank.json and keeps its
// state in memory, per instance, starting from that file.
//
// Run alone:  java -cp <classes>:gson-2.10.1.jar bankstub.BankServer 8089
// In tests:   BankServer server = BankServer.start(0); ... server.port(); ... server.stop();
// System properties: bankstub.data = the data file (default stubs/server/bank.json, relative to
// the working directory); the app's wealth.backend (e.g. http://127.0.0.1:8089) points it here.
//
// Sessions: POST auth/v1/sessions takes {aid, did, jwt, uid}. The JWT's signature is not checked;
// its payload (base64url JSON) must carry
//   dgtl_device_id  equal to the body's did,
//   sub             (optional) equal to the body's uid, which must be one of the data file's
//                   user.usernames,
//   scope           (optional) "level1" or "level2" (absent = level2), the level granted,
//   exp             (optional) expiry in epoch seconds.
// The answer sets the cookie SID. Routes of level 1 or 2 answer 401 without a session and 403 to a
// lower session, both with WWW-Authenticate: Session scope="level1|level2".
//
// Dates on the wire are ISO-8601 with milliseconds and offset (formatters.DateFormat). In the data
// file a date may also be written "now", "now-3d", "now+2h" or "now-30m", resolved at load.
package bankstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BankServer
{
    static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final JsonObject data;
    final JsonObject user;
    private final Portfolio portfolio;
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1;
    private int resolved;

    // ---------- Life cycle -------------------------------------------------

    public static void main(String[] args) throws IOException
    {
        BankServer server = start(Integer.parseInt(args[0]));
        System.out.println("bankstub listening on http://127.0.0.1:" + server.port());
    }

    /**
     * Listens on the loopback address; port 0 takes any free port.
     */
    public static BankServer start(int port) throws IOException
    {
        return new BankServer(port);
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private BankServer(int port) throws IOException
    {
        String file = System.getProperty("bankstub.data", "stubs/server/bank.json");
        data = resolveDates(JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))).getAsJsonObject();
        user = data.getAsJsonObject("user");
        portfolio = new Portfolio(this);
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    // ---------- Routes -----------------------------------------------------

    private void routes()
    {
        // Authentication and terms (api.privatebank.example)
        route("GET", "v1/apps/pwm/version", 0, this::version);
        route("POST", "auth/v1/sessions", 0, this::createSession);
        route("DELETE", "auth/v1/sessions", 0, this::deleteSession);
        route("GET", "v2/terms/t&c", 1, r -> currentTerms());
        route("GET", "v2/terms/t&c/agreements", 1, this::agreements);
        route("POST", "v2/terms/t&c/agreements", 1, this::acceptTerms);
        route("GET", "v2/terms/{termsId}", 1, r -> terms(r.p(0)));
        route("GET", "v1/settings/publications", 1, r -> publicationTerms());
        route("PUT", "v2/terms/{termsType}/agreements", 1, this::acceptPublicationTerms);
        route("DELETE", "v2/terms/{termsType}/agreements", 1, this::refusePublicationTerms);
        // Countries, documents and help pages (api.wealthapp.example)
        route("GET", "v1/countries", 0, r -> data.get("countries"));
        route("GET", "v1/documents/types", 2, r -> data.get("documentTypes"));
        route("GET", "v1/documents", 2, this::documents);
        route("GET", "v1/documents/{id}/content", 2, r -> file("application/pdf", pdf(str(find("documents", "id", r.p(0)), "label"))));
        route("GET", "v1/help/{language}/index.json", 0, r -> index("help", r.p(0)));
        route("GET", "v1/help/{language}/{page}", 0, r -> page("help", r.p(0), r.p(1)));
        // Glossary and markets (api.wealth.example; instruments also api.wealth-app.example)
        route("GET", "v1/glossary/{language}/index.json", 0, r -> index("glossary", r.p(0)));
        route("GET", "v1/glossary/{language}/{page}", 0, r -> page("glossary", r.p(0), r.p(1)));
        route("GET", "v1/marketdata/instruments", 1, this::searchInstruments);
        route("GET", "v1/marketdata/instruments/{id}", 1, r -> portfolio.instrument(find("instruments", "instrumentId", r.p(0)), r.base, true));
        route("GET", "v1/marketdata/watchlist", 1, r -> watchlist(r.base));
        route("PUT", "v1/marketdata/watchlist", 1, this::setWatchlist);
        route("POST", "v1/marketdata/watchlist/instruments", 1, this::addWatchlist);
        // Messaging (api.wealth-portal.example)
        route("GET", "v1/contacts", 2, r -> map(data.getAsJsonArray("contacts"), c -> contact(c, r.base)));
        route("GET", "v1/contacts/{id}", 2, r -> contact(find("contacts", "id", r.p(0)), r.base));
        route("GET", "v1/contacts/{id}/picture", 2, r -> file("image/png", image("png", 96, 96, find("contacts", "id", r.p(0)))));
        route("GET", "v1/threads", 2, r -> map(data.getAsJsonArray("threads"), t -> thread(t, r.base)));
        route("GET", "v1/threads/{id}", 2, r -> thread(find("threads", "id", r.p(0)), r.base));
        route("GET", "v1/threads/{id}/messages", 2, this::messages);
        route("PATCH", "v1/threads/{id}/messages", 2, this::markRead);
        route("DELETE", "v1/threads/{id}/messages", 2, this::clearThread);
        route("POST", "v1/messages", 2, this::sendMessage);
        route("GET", "v1/messages/{id}/assets/{index}", 2, this::messageAsset);
        // Publications (api.publications.example, service.example)
        route("GET", "v2/publication-categories", 1, r -> publicationCategories());
        route("GET", "v2/publications", 1, this::publications);
        route("GET", "v2/publications/{id}", 1, r -> publication(find("publications", "id", r.p(0)), r.base, null));
        route("GET", "v2/publications/{id}/assets/{assetId}", 1, this::publicationAsset);
        // Portfolio, security and settings (api.example)
        route("GET", "v1/accounts", 2, r -> map(data.getAsJsonArray("accounts"), portfolio::account));
        route("GET", "v1/consolidations/{accountIds}/summary", 2, r -> portfolio.summary(r.p(0), r.q("currency")));
        route("GET", "v1/consolidations/{accountIds}/performances", 2, r -> portfolio.performances(r.p(0), r.q("currency")));
        route("GET", "v1/consolidations/{accountIds}/breakdowns/{classScheme}", 2, r -> portfolio.breakdown(r.p(0), r.p(1), r.q("currency"), r.q("segmentsLimit"), r.base));
        route("GET", "v1/consolidations/{accountIds}/bookings", 2, r -> page(r, portfolio.bookings(r.p(0), null, null, r.base), null));
        route("GET", "v1/bookings", 2, r -> portfolio.bookings(null, null, r.q("transactionId"), r.base));
        route("GET", "v1/accounts/{accountId}/positions/{positionId}", 2, r -> portfolio.position(r.p(0), r.p(1), r.base));
        route("GET", "v1/accounts/{accountId}/positions/{positionId}/bookings", 2, r -> page(r, portfolio.bookings(r.p(0), r.p(1), null, r.base), null));
        route("GET", "v1/auth-events", 2, this::authEvents);
        route("GET", "v1/settings", 2, r -> user.get("settings"));
        // The login screen saves the chosen country right after a login of either level.
        route("PATCH", "v1/settings", 1, this::setSettings);
        route("GET", "v1/settings/notifications", 2, r -> user.get("notifications"));
        route("PUT", "v1/settings/notifications", 2, this::setNotifications);
        route("GET", "v1/features", 0, r -> data.get("features"));
        route("PUT", "v1/pushtoken", 2, this::setPushToken);
        route("DELETE", "v1/pushtoken", 1, this::deletePushToken);
        // Timeline (api.bank.example)
        route("GET", "v1/timeline-categories", 2, r -> data.get("timelineCategories"));
        route("GET", "v2/timeline", 2, this::timeline);
    }

    // ---------- Authentication ---------------------------------------------

    private Object version(Req r)
    {
        JsonObject result = obj("platform", r.q("platform"), "version", r.q("version"));
        for (JsonElement v : data.getAsJsonArray("versions"))
        {
            if (r.q("version") != null && r.q("version").equals(str(v, "version")) && str(v, "expiresAt") != null)
            {
                result.addProperty("expiresAt", str(v, "expiresAt"));
            }
        }
        return result;
    }

    private Object createSession(Req r)
    {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject claims;
        try
        {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(str(body, "jwt").split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        catch (RuntimeException e)
        {
            throw new Http(401, "malformed jwt");
        }
        boolean expired = claims.has("exp") && claims.get("exp").getAsLong() < Instant.now().getEpochSecond();
        if (expired || str(claims, "dgtl_device_id") == null || !str(claims, "dgtl_device_id").equals(str(body, "did"))
            || !user.getAsJsonArray("usernames").contains(body.get("uid")) || (claims.has("sub") && !str(claims, "sub").equals(str(body, "uid"))))
        {
            throw new Http(401, "token rejected");
        }
        int level = "level1".equals(str(claims, "scope")) ? 1 : 2;
        sessions.remove(r.session);
        String id = UUID.randomUUID().toString();
        sessions.put(id, level);
        return new Res(200, "application/json; charset=UTF-8", bytes(GSON.toJson(obj("authenticationLevel", level, "userPicUniqueId", str(user, "userPicUniqueId")))))
            .header("Set-Cookie", "SID=" + id + "; Path=/; HttpOnly");
    }

    private Object deleteSession(Req r)
    {
        sessions.remove(r.session);
        return null;
    }

    // ---------- Terms ------------------------------------------------------

    private JsonObject currentTerms()
    {
        JsonObject current = null;
        for (JsonElement t : data.getAsJsonArray("terms"))
        {
            current = "t&c".equals(str(t, "type")) ? t.getAsJsonObject() : current;
        }
        return current;
    }

    private JsonObject terms(String id)
    {
        return find("terms", "id", id);
    }

    private Object agreements(Req r)
    {
        JsonObject accepted = user.getAsJsonObject("acceptedTerms");
        JsonArray result = new JsonArray();
        if ("PENDING".equals(r.q("status")) && !accepted.has(str(currentTerms(), "id")))
        {
            result.add(agreement(str(currentTerms(), "id"), null, r.base));
        }
        else if ("ACCEPTED".equals(r.q("status")))
        {
            List<String> ids = new ArrayList<>(accepted.keySet());
            ids.sort(Comparator.comparing((String id) -> time(str(accepted, id))).reversed());
            ids.forEach(id -> result.add(agreement(id, str(accepted, id), r.base)));
        }
        return result;
    }

    private JsonObject agreement(String id, String date, String base)
    {
        return obj("termsId", id, "acceptanceDate", date, "termsType", "t&c", "_links", obj("terms", link(base + "/v2/terms/" + id)));
    }

    private Object acceptTerms(Req r)
    {
        JsonObject terms = terms(str(r.json(), "termsId"));
        if (!"t&c".equals(str(terms, "type")))
        {
            throw new Http(400, "not terms and conditions");
        }
        user.getAsJsonObject("acceptedTerms").addProperty(str(terms, "id"), now());
        return null;
    }

    private JsonArray publicationTerms()
    {
        return map(data.getAsJsonArray("publicationTerms"), p -> obj("category", str(p, "category"), "name", str(p, "name"), "terms", terms(str(p, "termsId")),
            "agreementStatus", accepted(str(p, "category")) ? "ACCEPTED" : "PENDING"));
    }

    private boolean accepted(String publicationTermsCategory)
    {
        return user.getAsJsonArray("publicationAgreements").contains(new JsonPrimitive(publicationTermsCategory));
    }

    private Object acceptPublicationTerms(Req r)
    {
        JsonObject terms = find("publicationTerms", "category", r.p(0));
        if (!str(terms, "termsId").equals(str(r.json(), "termsId")))
        {
            throw new Http(400, "not the current terms of " + r.p(0));
        }
        refusePublicationTerms(r);
        user.getAsJsonArray("publicationAgreements").add(r.p(0));
        return null;
    }

    private Object refusePublicationTerms(Req r)
    {
        find("publicationTerms", "category", r.p(0));
        user.getAsJsonArray("publicationAgreements").remove(new JsonPrimitive(r.p(0)));
        return null;
    }

    // ---------- Documents, help and glossary -------------------------------

    private Object documents(Req r)
    {
        List<String> types = r.q("type") == null || r.q("type").isEmpty() ? null : Arrays.asList(r.q("type").split(","));
        JsonArray list = new JsonArray();
        sorted(data.getAsJsonArray("documents"), this::documentDate).stream()
            .filter(d -> types == null || types.contains(str(d, "type")))
            .forEach(d -> list.add(document(d, r.base)));
        return page(r, list, "documents");
    }

    /**
     * The date the app shows: the publication date of letters, the effective date of the others.
     */
    private String documentDate(JsonObject d)
    {
        String date = str(d.get("metadata"), "LETTER".equals(str(d, "type")) ? "publicationDate" : "effectiveDate");
        return date != null ? date : str(d, "createdAt");
    }

    private JsonObject document(JsonObject d, String base)
    {
        JsonObject result = d.deepCopy();
        result.add("_links", obj("self", link(base + "/v1/documents/" + str(d, "id")), "content", link(base + "/v1/documents/" + str(d, "id") + "/content")));
        return result;
    }

    private JsonArray entries(String kind, String language)
    {
        JsonObject byLanguage = data.getAsJsonObject(kind);
        return byLanguage.getAsJsonArray(byLanguage.has(language) ? language : "en-gb");
    }

    private Object index(String kind, String language)
    {
        return map(entries(kind, language), e -> obj("name", str(e, "name"), "href", str(e, "href")));
    }

    private Object page(String kind, String language, String href)
    {
        for (JsonElement e : entries(kind, language))
        {
            if (href.equals(str(e, "href")))
            {
                return file("text/html; charset=UTF-8", bytes("<html><body><h1>" + str(e, "name") + "</h1>" + str(e, "html") + "</body></html>"));
            }
        }
        throw new Http(404, "no page " + href);
    }

    // ---------- Markets ----------------------------------------------------

    private Object searchInstruments(Req r)
    {
        String q = r.q("q") == null ? "" : r.q("q").toLowerCase(Locale.ROOT);
        List<String> types = r.q("types") == null ? null : Arrays.asList(r.q("types").split(","));
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("instruments"))
        {
            JsonObject i = e.getAsJsonObject();
            boolean match = q.startsWith("isin:") ? q.substring(5).equalsIgnoreCase(str(i, "isin"))
                : (str(i, "name") + " " + str(i, "fullname") + " " + str(i, "symbol") + " " + str(i, "isin")).toLowerCase(Locale.ROOT).contains(q);
            if (match && (types == null || types.contains(str(i, "type"))))
            {
                result.add(portfolio.instrument(i, r.base, false));
            }
        }
        return result;
    }

    private Object watchlist(String base)
    {
        JsonArray result = new JsonArray();
        portfolio.watchlist().forEach(id -> result.add(portfolio.instrument(find("instruments", "instrumentId", id), base, false)));
        return result;
    }

    private Object setWatchlist(Req r)
    {
        JsonArray ids = new JsonArray();
        for (JsonElement e : r.json().getAsJsonArray())
        {
            String id = str(find("instruments", "instrumentId", str(e, "instrumentId")), "instrumentId");
            if (!ids.contains(new JsonPrimitive(id)))
            {
                ids.add(id);
            }
        }
        user.add("watchlist", ids);
        return null;
    }

    private Object addWatchlist(Req r)
    {
        String id = str(find("instruments", "instrumentId", str(r.json(), "instrumentId")), "instrumentId");
        if (!portfolio.watchlist().contains(id))
        {
            user.getAsJsonArray("watchlist").add(id);
        }
        return null;
    }

    // ---------- Messaging --------------------------------------------------

    private JsonObject contact(JsonObject c, String base)
    {
        JsonObject result = c.deepCopy();
        result.add("_links", obj("picture", link(base + "/v1/contacts/" + str(c, "id") + "/picture")));
        return result;
    }

    private List<JsonObject> threadMessages(String threadId)
    {
        List<JsonObject> list = sorted(data.getAsJsonArray("messages"), m -> str(m, "sentAt"));
        list.removeIf(m -> !threadId.equals(str(m, "threadId")));
        return list;
    }

    private boolean fromUser(JsonObject message)
    {
        return str(user, "userPicUniqueId").equals(str(message, "sender"));
    }

    private JsonObject thread(JsonObject t, String base)
    {
        String id = str(t, "id");
        List<JsonObject> messages = threadMessages(id);
        long unread = messages.stream().filter(m -> !fromUser(m) && !(m.has("read") && m.get("read").getAsBoolean())).count();
        JsonArray last = new JsonArray();
        messages.stream().limit(1).forEach(m -> last.add(message(m, base)));
        return obj("id", id, "userId", str(user, "userPicUniqueId"), "unreadTotalCount", unread, "messages", last,
            "contact", contact(find("contacts", "id", str(t, "contactId")), base),
            "_links", obj("contact", link(base + "/v1/contacts/" + str(t, "contactId")), "messages", link(base + "/v1/threads/" + id + "/messages")));
    }

    private JsonObject message(JsonObject m, String base)
    {
        String contactId = str(find("threads", "id", str(m, "threadId")), "contactId");
        String id = str(m, "id");
        JsonArray assets = new JsonArray();
        JsonArray stored = m.has("assets") ? m.getAsJsonArray("assets") : new JsonArray();
        for (int i = 0; i < stored.size(); i++)
        {
            JsonObject a = stored.get(i).getAsJsonObject();
            String href = base + "/v1/messages/" + id + "/assets/" + i;
            assets.add(obj("filename", str(a, "filename"), "contentType", str(a, "contentType"), "size", messageAssetBytes(m, i).length,
                "_links", obj("self", link(href), "thumb_small", link(href + "?size=small"))));
        }
        return obj("id", id, "threadId", str(m, "threadId"), "content", str(m, "content"), "sentAt", str(m, "sentAt"), "assets", assets,
            "sender", obj("id", str(m, "sender")), "recipient", obj("id", fromUser(m) ? contactId : str(user, "userPicUniqueId")));
    }

    /**
     * Newest first. startDate and endDate bound sentAt, both inclusive.
     */
    private Object messages(Req r)
    {
        find("threads", "id", r.p(0));
        Instant start = r.q("startDate") == null ? null : time(r.q("startDate"));
        Instant end = r.q("endDate") == null ? null : time(r.q("endDate"));
        JsonArray list = new JsonArray();
        for (JsonObject m : threadMessages(r.p(0)))
        {
            Instant sent = time(str(m, "sentAt"));
            if ((start == null || !sent.isBefore(start)) && (end == null || !sent.isAfter(end)))
            {
                list.add(message(m, r.base));
            }
        }
        return page(r, list, "messages");
    }

    private Object markRead(Req r)
    {
        find("threads", "id", r.p(0));
        threadMessages(r.p(0)).forEach(m -> m.addProperty("read", true));
        return null;
    }

    /**
     * Deletes the thread's messages sent up to endDate (all of them without it).
     */
    private Object clearThread(Req r)
    {
        find("threads", "id", r.p(0));
        Instant end = r.q("endDate") == null ? Instant.MAX : time(r.q("endDate"));
        JsonArray kept = new JsonArray();
        for (JsonElement m : data.getAsJsonArray("messages"))
        {
            if (!r.p(0).equals(str(m, "threadId")) || time(str(m, "sentAt")).isAfter(end))
            {
                kept.add(m);
            }
        }
        data.add("messages", kept);
        return null;
    }

    /**
     * JSON {recipientId, content, timeZone}, or multipart with a "metadata" JSON part and file
     * parts. The thread with the recipient is opened on the first message.
     */
    private Object sendMessage(Req r)
    {
        JsonObject body = null;
        JsonArray assets = new JsonArray();
        String id = "M-" + (nextId++);
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("multipart/"))
        {
            String all = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"))))
            {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || !part.endsWith("\r\n"))
                {
                    continue;
                }
                String content = part.substring(split + 4, part.length() - 2);
                Matcher partType = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(part.substring(0, split));
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if ("metadata".equals(name.group(1)))
                {
                    body = JsonParser.parseString(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
                }
                else
                {
                    uploads.put(id + "/" + assets.size(), content.getBytes(StandardCharsets.ISO_8859_1));
                    assets.add(obj("filename", filename.find() ? filename.group(1) : name.group(1), "contentType", partType.find() ? partType.group(1).trim() : "application/octet-stream"));
                }
            }
        }
        else
        {
            body = r.json().getAsJsonObject();
        }
        String content = str(body, "content");
        if (body == null || (assets.size() == 0 && (content == null || content.isEmpty())))
        {
            throw new Http(400, "nothing to send");
        }
        JsonObject contact = find("contacts", "id", str(body, "recipientId"));
        JsonObject thread = null;
        for (JsonElement t : data.getAsJsonArray("threads"))
        {
            thread = str(contact, "id").equals(str(t, "contactId")) ? t.getAsJsonObject() : thread;
        }
        if (thread == null)
        {
            thread = obj("id", "T-" + str(contact, "id"), "contactId", str(contact, "id"));
            data.getAsJsonArray("threads").add(thread);
        }
        JsonObject message = obj("id", id, "threadId", str(thread, "id"), "sender", str(user, "userPicUniqueId"), "content", content,
            "sentAt", now(), "read", true, "assets", assets);
        data.getAsJsonArray("messages").add(message);
        return message(message, r.base);
    }

    private byte[] messageAssetBytes(JsonObject m, int index)
    {
        byte[] uploaded = uploads.get(str(m, "id") + "/" + index);
        if (uploaded != null)
        {
            return uploaded;
        }
        JsonObject a = m.getAsJsonArray("assets").get(index).getAsJsonObject();
        String type = str(a, "contentType");
        return type.startsWith("image/") ? image(type.substring(6), 640, 480, m) : pdf(str(a, "filename"));
    }

    private Object messageAsset(Req r)
    {
        JsonObject m = find("messages", "id", r.p(0));
        int index = Integer.parseInt(r.p(1));
        if (!m.has("assets") || index >= m.getAsJsonArray("assets").size())
        {
            throw new Http(404, "no asset " + index);
        }
        return file(str(m.getAsJsonArray("assets").get(index), "contentType"), messageAssetBytes(m, index));
    }

    // ---------- Publications -----------------------------------------------

    private JsonArray publicationCategories()
    {
        return map(data.getAsJsonArray("publicationCategories"), c -> obj("id", str(c, "id"), "name", str(c, "name"), "accepted", accepted(str(c, "terms"))));
    }

    /**
     * The publication terms (FINANCIAL_VIEWS or INVESTMENT_INSIGHTS) that cover a publication.
     */
    String publicationGroup(JsonObject p)
    {
        JsonObject category = find("publicationCategories", "id", str(p, "category"));
        return str(category, "terms");
    }

    private Object publications(Req r)
    {
        String q = r.q("q") == null ? null : r.q("q").toLowerCase(Locale.ROOT);
        List<String> dimensions = r.q("assetDimensions") == null ? null : Arrays.asList(r.q("assetDimensions").split(","));
        JsonArray list = new JsonArray();
        for (JsonObject p : sorted(data.getAsJsonArray("publications"), p -> str(p, "publicationDate")))
        {
            if (accepted(publicationGroup(p)) && (r.q("category") == null || r.q("category").equals(str(p, "category")))
                && (q == null || (str(p, "title") + " " + str(p, "summary") + " " + str(p, "content")).toLowerCase(Locale.ROOT).contains(q)))
            {
                list.add(publication(p, r.base, dimensions));
            }
        }
        return page(r, list, null);
    }

    /**
     * Assets with dimensions are kept when their type is asked for, the others when "none" is.
     */
    private JsonObject publication(JsonObject p, String base, List<String> dimensions)
    {
        JsonObject result = p.deepCopy();
        String self = base + "/v2/publications/" + str(p, "id");
        JsonArray assets = new JsonArray();
        for (JsonElement e : p.has("assets") ? p.getAsJsonArray("assets") : new JsonArray())
        {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String dimension = a.has("dimensions") ? str(a.get("dimensions"), "type") : "none";
            if (dimensions == null || dimensions.contains(dimension))
            {
                a.addProperty("publicationId", str(p, "id"));
                a.add("_links", obj("self", link(self + "/assets/" + str(a, "id"))));
                assets.add(a);
            }
        }
        // The user's holding of the instrument, as the portfolio values it.
        for (JsonElement e : p.has("instrumentId") ? data.getAsJsonArray("positions") : new JsonArray())
        {
            if (str(p, "instrumentId").equals(str(e, "instrumentId")))
            {
                JsonObject held = portfolio.position(str(e, "accountId"), str(e, "id"), base);
                result.getAsJsonObject("metadata").add("account", obj("position", obj("name", str(held, "name"),
                    "currency", str(held.getAsJsonObject("account").get("referenceCurrency"), "code"), "quantity", held.get("quantity"),
                    "valuation", held.get("valuation"), "unrealizedProfitLoss", held.get("unrealizedProfitLoss"),
                    "unrealizedProfitLossMarket", held.get("unrealizedProfitLossMarket"), "unrealizedProfitLossCurrency", 0, "valuationDate", now())));
            }
        }
        result.remove("instrumentId");
        result.add("assets", assets);
        result.add("_links", obj("self", link(self), "quotes", p.has("instrumentId") ? link(base + "/v1/marketdata/instruments/" + str(p, "instrumentId")) : null));
        return result;
    }

    private Object publicationAsset(Req r)
    {
        JsonObject p = find("publications", "id", r.p(0));
        for (JsonElement e : p.getAsJsonArray("assets"))
        {
            if (r.p(1).equals(str(e, "id")))
            {
                String type = str(e, "contentType");
                JsonObject dimensions = e.getAsJsonObject().has("dimensions") ? e.getAsJsonObject().getAsJsonObject("dimensions") : obj("width", 640, "height", 360);
                return file(type, type.startsWith("image/") ? image(type.substring(6), dimensions.get("width").getAsInt(), dimensions.get("height").getAsInt(), e)
                    : pdf(str(p, "title") + " - " + str(e, "name")));
            }
        }
        throw new Http(404, "no asset " + r.p(1));
    }

    // ---------- Security and settings --------------------------------------

    private Object authEvents(Req r)
    {
        JsonArray list = new JsonArray();
        for (JsonObject e : sorted(data.getAsJsonArray("authEvents"), e -> str(e, "timestamp")))
        {
            if ((r.q("appId") == null || r.q("appId").equals(str(e, "appId"))) && (r.q("category") == null || r.q("category").equals(str(e, "category"))))
            {
                list.add(e);
            }
        }
        return page(r, list, "events");
    }

    private Object setSettings(Req r)
    {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject settings = user.getAsJsonObject("settings");
        if (str(body, "language") != null && !str(body, "language").matches("[a-z]{2}-[a-z]{2}"))
        {
            throw new Http(400, "bad language");
        }
        if (str(body, "location") != null && data.getAsJsonObject("countries").getAsJsonArray("countries").asList().stream().noneMatch(c -> str(body, "location").equals(str(c, "isoCode"))))
        {
            throw new Http(400, "unknown location");
        }
        for (String key : new String[]{"language", "location"})
        {
            if (str(body, key) != null)
            {
                settings.addProperty(key, str(body, key));
            }
        }
        return settings;
    }

    private Object setNotifications(Req r)
    {
        JsonArray body = r.json().getAsJsonArray();
        if (body.asList().stream().anyMatch(n -> str(n, "type") == null))
        {
            throw new Http(400, "notification without type");
        }
        user.add("notifications", body);
        return null;
    }

    private Object setPushToken(Req r)
    {
        String token = str(r.json(), "devicePushToken");
        if (token == null || token.isEmpty())
        {
            throw new Http(400, "no token");
        }
        user.addProperty("pushToken", token);
        return obj("devicePushToken", token);
    }

    private Object deletePushToken(Req r)
    {
        user.remove("pushToken");
        return null;
    }

    // ---------- Timeline ---------------------------------------------------

    /**
     * Built from the current received messages, bookings, accepted publications and documents, newest first.
     * beforeDate and afterDate (the sortingDate of the last and first item shown) are exclusive;
     * with afterDate the limit keeps the entries closest to it.
     */
    private Object timeline(Req r)
    {
        List<String> types = Arrays.asList(r.q("types") == null ? new String[]{"SECUREMESSAGE", "BOOKING", "FINANCIAL_VIEWS", "INVESTMENT_INSIGHTS", "DOCUMENT"} : r.q("types").split(","));
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement m : types.contains("SECUREMESSAGE") ? data.getAsJsonArray("messages") : new JsonArray())
        {
            // The messages received: the app opens the conversation with a message's sender.
            if (!fromUser(m.getAsJsonObject()))
            {
                entries.add(obj("type", "SECUREMESSAGE", "sortingDate", str(m, "sentAt"), "payload", message(m.getAsJsonObject(), r.base)));
            }
        }
        if (types.contains("BOOKING"))
        {
            portfolio.bookings(null, null, null, r.base).forEach(b -> entries.add(obj("type", "BOOKING", "sortingDate", str(b, "verificationDate"), "payload", b)));
        }
        for (JsonElement p : data.getAsJsonArray("publications"))
        {
            String group = publicationGroup(p.getAsJsonObject());
            if (types.contains(group) && accepted(group))
            {
                entries.add(obj("type", group, "sortingDate", str(p, "publicationDate"), "payload", publication(p.getAsJsonObject(), r.base, null)));
            }
        }
        for (JsonElement d : types.contains("DOCUMENT") ? data.getAsJsonArray("documents") : new JsonArray())
        {
            entries.add(obj("type", "DOCUMENT", "sortingDate", documentDate(d.getAsJsonObject()), "payload", document(d.getAsJsonObject(), r.base)));
        }
        Instant before = parse(r.q("beforeDate"));
        Instant after = parse(r.q("afterDate"));
        entries.removeIf(e -> (before != null && !time(str(e, "sortingDate")).isBefore(before)) || (after != null && !time(str(e, "sortingDate")).isAfter(after)));
        entries.sort(Comparator.comparing((JsonObject e) -> time(str(e, "sortingDate"))).reversed());
        int limit = r.q("limit") == null ? entries.size() : Math.min(entries.size(), Integer.parseInt(r.q("limit")));
        JsonArray result = new JsonArray();
        (after != null ? entries.subList(entries.size() - limit, entries.size()) : entries.subList(0, limit)).forEach(result::add);
        return result;
    }

    // ---------- HTTP -------------------------------------------------------

    private interface Handler
    {
        Object handle(Req r) throws Exception;
    }

    private static class Route
    {
        String method;
        Pattern path;
        int level;
        Handler handler;
    }

    @SuppressWarnings("serial")
    static class Http extends RuntimeException
    {
        final int status;

        Http(int status, String message)
        {
            super(message);
            this.status = status;
        }
    }

    static class Res
    {
        final int status;
        final String type;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] body)
        {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Res header(String name, String value)
        {
            headers.put(name, value);
            return this;
        }
    }

    static class Req
    {
        HttpExchange exchange;
        String path;
        String base;
        String session;
        byte[] body;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();

        String p(int index)
        {
            return params.get(index);
        }

        String q(String name)
        {
            return query.get(name);
        }

        String header(String name)
        {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonElement json()
        {
            try
            {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            }
            catch (RuntimeException e)
            {
                throw new Http(400, "bad json");
            }
        }
    }

    /**
     * "{name}" in a path stands for one segment.
     */
    private void route(String method, String path, int level, Handler handler)
    {
        Route route = new Route();
        route.method = method;
        StringBuilder regex = new StringBuilder();
        for (String part : path.split("/"))
        {
            regex.append(regex.length() == 0 ? "" : "/").append(part.startsWith("{") ? "([^/]+)" : Pattern.quote(part));
        }
        route.path = Pattern.compile(regex.toString());
        route.level = level;
        route.handler = handler;
        routes.add(route);
    }

    private synchronized void exchange(HttpExchange exchange) throws IOException
    {
        Res res;
        try
        {
            res = dispatch(exchange);
        }
        catch (Http e)
        {
            res = error(e.status, e.getMessage());
        }
        catch (IllegalStateException | NumberFormatException e)
        {
            // Gson's "not a JSON object/array" and unparsable numbers: the request is malformed.
            res = error(400, String.valueOf(e));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            res = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Date", HTTP_DATE.format(Instant.now()));
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.getResponseHeaders().set("Content-Type", res.type);
        res.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(res.status, res.body == null ? -1 : res.body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            if (res.body != null)
            {
                out.write(res.body);
            }
        }
    }

    private Res dispatch(HttpExchange exchange) throws Exception
    {
        Req r = new Req();
        r.exchange = exchange;
        r.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String host = exchange.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        try (InputStream in = exchange.getRequestBody())
        {
            r.body = in.readAllBytes();
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&"))
        {
            String[] kv = pair.split("=", 2);
            r.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>()))
        {
            for (String cookie : header.split(";"))
            {
                String[] kv = cookie.trim().split("=", 2);
                r.session = kv[0].equals("SID") && kv.length > 1 && sessions.containsKey(kv[1]) ? kv[1] : r.session;
            }
        }
        boolean pathFound = false;
        for (Route route : routes)
        {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches())
            {
                continue;
            }
            pathFound = true;
            if (!route.method.equals(exchange.getRequestMethod()))
            {
                continue;
            }
            if (route.level > 0 && (r.session == null || sessions.get(r.session) < route.level))
            {
                return error(r.session == null ? 401 : 403, "login required")
                    .header("WWW-Authenticate", "Session scope=\"level" + route.level + "\"");
            }
            for (int i = 1; i <= m.groupCount(); i++)
            {
                r.params.add(m.group(i));
            }
            Object result = route.handler.handle(r);
            if (result instanceof Res)
            {
                return (Res) result;
            }
            return result == null ? new Res(204, "application/json", null) : new Res(200, "application/json; charset=UTF-8", bytes(GSON.toJson((JsonElement) result)));
        }
        throw new Http(pathFound ? 405 : 404, "no route " + exchange.getRequestMethod() + " " + r.path);
    }

    private static Res error(int status, String message)
    {
        return new Res(status, "application/json; charset=UTF-8", bytes(GSON.toJson(obj("error", message))));
    }

    private static Res file(String type, byte[] body)
    {
        return new Res(200, type, body);
    }

    /**
     * One page (query "page", from 1) of the list, wrapped in an object under the given name if
     * any, with a Link header to the next page when there is one.
     */
    private Res page(Req r, JsonArray all, String wrapper)
    {
        int size = data.get("pageSize").getAsInt();
        int page = r.q("page") == null ? 1 : Integer.parseInt(r.q("page"));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++)
        {
            slice.add(all.get(i));
        }
        Res res = new Res(200, "application/json; charset=UTF-8", bytes(GSON.toJson(wrapper == null ? slice : obj(wrapper, slice))));
        if (all.size() > page * size)
        {
            StringBuilder next = new StringBuilder(r.base + "/" + r.path + "?");
            r.query.forEach((k, v) -> next.append(k.equals("page") ? "" : encode(k) + "=" + encode(v) + "&"));
            res.header("Link", "<" + next + "page=" + (page + 1) + ">; rel=\"next\"");
        }
        return res;
    }

    // ---------- Generated files --------------------------------------------

    /**
     * A one-page PDF showing the text.
     */
    static byte[] pdf(String text)
    {
        String stream = "BT /F1 16 Tf 56 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++)
        {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * A plain image in a colour taken from the object it shows ("png" or "jpeg").
     */
    static byte[] image(String format, int width, int height, JsonElement subject)
    {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int colour = subject.toString().hashCode() & 0x7f7f7f;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                image.setRGB(x, y, y < height / 4 ? colour : colour + 0x404040);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            ImageIO.write(image, format.startsWith("jp") ? "jpeg" : "png", out);
        }
        catch (IOException e)
        {
            throw new Http(500, "image: " + e);
        }
        return out.toByteArray();
    }

    // ---------- JSON and dates ---------------------------------------------

    static JsonObject obj(Object... pairs)
    {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2)
        {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject link(String href)
    {
        return obj("href", href);
    }

    static String str(JsonElement o, String key)
    {
        JsonElement v = o != null && o.isJsonObject() ? o.getAsJsonObject().get(key) : null;
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static JsonArray map(JsonArray list, Function<JsonObject, JsonElement> f)
    {
        JsonArray result = new JsonArray();
        list.forEach(e -> result.add(f.apply(e.getAsJsonObject())));
        return result;
    }

    /**
     * The objects of the list, newest first by the given date.
     */
    static List<JsonObject> sorted(JsonArray list, Function<JsonObject, String> date)
    {
        List<JsonObject> result = new ArrayList<>();
        list.forEach(e -> result.add(e.getAsJsonObject()));
        result.sort(Comparator.comparing((JsonObject o) -> time(date.apply(o))).reversed());
        return result;
    }

    /**
     * The object of the named data list whose key equals value; 404 if there is none.
     */
    JsonObject find(String list, String key, String value)
    {
        for (JsonElement e : data.getAsJsonArray(list))
        {
            if (value != null && value.equals(str(e, key)))
            {
                return e.getAsJsonObject();
            }
        }
        throw new Http(404, list + " has no " + key + " " + value);
    }

    static String now()
    {
        return WIRE.format(ZonedDateTime.now(ZONE));
    }

    static Instant time(String wire)
    {
        try
        {
            return OffsetDateTime.parse(wire, WIRE).toInstant();
        }
        catch (RuntimeException e)
        {
            throw new Http(400, "bad date " + wire);
        }
    }

    /**
     * Null for a missing or unparsable date (the app sends "null" for none).
     */
    static Instant parse(String wire)
    {
        try
        {
            return wire == null ? null : OffsetDateTime.parse(wire, WIRE).toInstant();
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }

    /**
     * Each relative date is resolved a millisecond before the previous one, so no two items share
     * an instant: lists that page by date (exclusive) would skip one of them.
     */
    private JsonElement resolveDates(JsonElement e)
    {
        if (e.isJsonObject())
        {
            e.getAsJsonObject().entrySet().forEach(entry -> entry.setValue(resolveDates(entry.getValue())));
        }
        else if (e.isJsonArray())
        {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++)
            {
                array.set(i, resolveDates(array.get(i)));
            }
        }
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && RELATIVE.matcher(e.getAsString()).matches())
        {
            Matcher m = RELATIVE.matcher(e.getAsString());
            m.matches();
            long amount = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            ZonedDateTime t = ZonedDateTime.now(ZONE).minusNanos(1_000_000L * resolved++);
            t = "d".equals(m.group(2)) ? t.plusDays(amount) : "h".equals(m.group(2)) ? t.plusHours(amount) : t.plusMinutes(amount);
            return new JsonPrimitive(WIRE.format(t));
        }
        return e;
    }

    static byte[] bytes(String text)
    {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String encode(String text)
    {
        try
        {
            return URLEncoder.encode(text, "UTF-8");
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
