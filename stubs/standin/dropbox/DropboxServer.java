/*
 * Serves the Dropbox calls from in-memory, per-account trees, all under the object's monitor.
 * Every change adds its lower-case path to the account's change list and calls notifyAll. That
 * wakes any long-poll, which scans the list from the count its cursor carries. Each upload stores
 * a FileVersion under a new hex rev, so download can fetch an older version by rev.
 */
package standin.dropbox;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import standin.StandInServer;

/**
 * Stand-in for the Dropbox API v2 service (its api, content and notify hosts on one port) for the
 * calls that view/dropbox/DropBoxSync and DropBoxAccount make through dropbox-core-sdk 2.1.2; the
 * real service can't be had. Files live in memory, per account; every file version gets a rev; a
 * cursor names a folder and the account's change count, and a long-poll wakes when a change falls
 * under that folder (direct children only, or all below it when the cursor is recursive), as
 * list_folder/continue would list it.
 * <p>
 * Wire format (as the SDK sends and reads it): every call is a POST; RPC calls take a JSON body,
 * upload and download take their argument as JSON in the Dropbox-API-Arg header; every call but
 * the long-poll needs "Authorization: Bearer {token}" of an account added with addAccount (else
 * 401). Errors of a call are 409 {"error_summary":"path/not_found/..","error":{...}}.
 * <pre>
 * /2/files/list_folder                {"path":"" | "/a/b","recursive":false,...}
 *                                     -> {"entries":[{".tag":"file"|"folder",...}],"cursor":"..","has_more":false}
 * /2/files/list_folder/get_latest_cursor  same argument -> {"cursor":".."}
 * /2/files/list_folder/longpoll       {"cursor":"..","timeout":30..480} -> {"changes":true|false}, after
 *                                     waiting up to timeout seconds for a change; a bad cursor: error "reset"
 * /2/files/create_folder              {"path":"/a","autorename":false} -> folder metadata (parents made too)
 * /2/files/delete                     {"path":"/a"} -> {".tag":"file"|"folder",...} of what was deleted
 * /2/files/upload                     Dropbox-API-Arg {"path":"/a/b.json","mode":"add"|"overwrite"|
 *                                     {".tag":"update","update":rev},...}, body = the bytes -> file metadata;
 *                                     the same bytes again make no new rev; parents are made
 * /2/files/download                   Dropbox-API-Arg {"path":"/a/b.json","rev":".."(optional)} -> the bytes,
 *                                     with the file metadata in the "dropbox-api-result" header
 * /2/users/get_current_account        body null -> {"account_id":"dbid:..","name":{...,"display_name":..},
 *                                     "email":..,...}
 * File metadata: {"name","id","client_modified","server_modified","rev","size","path_lower","path_display"};
 * folder metadata: {"name","id","path_lower","path_display"}.
 * </pre>
 * The SDK builds https://{host}/2/... URLs and cannot take a port in its DbxHost, so the client
 * reaches this server through an HttpRequestor that sends every request to getUrl(), e.g. an
 * OkHttp3Requestor whose configureRequest sets scheme "http", host 127.0.0.1 and this port.
 * <p>
 * Use: {@code DropboxServer dropbox = new DropboxServer(); dropbox.start(port);
 * dropbox.addAccount("token-1", "Ann Lee", "ann@example.com");} ... {@code dropbox.stop()}.
 */
public final class DropboxServer extends StandInServer {
    private static final String API_RESULT = "dropbox-api-result";

    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    /** Every file version of every account, by rev. */
    private final Map<String, FileVersion> versions = new HashMap<>();
    private long lastRev = 0x100000000L;
    private long lastId;

    /**
     * Lets a token act for the account of that e-mail, which is made on its first token.
     */
    public synchronized void addAccount(String token, String displayName, String email) {
        Account account = accountsByEmail.get(email);
        if (account == null) {
            account = new Account(accounts.size(), displayName, email);
            accounts.add(account);
            accountsByEmail.put(email, account);
        }
        accountsByToken.put(token, account);
    }

    @Override
    protected synchronized Response handle(Request request) throws InterruptedException {
        if (!"POST".equals(request.method)) {
            return Response.text(400, "Only POST is served: " + request.method + " " + request.path);
        }
        JsonObject arg;
        try {
            JsonElement json = JsonParser.parseString(request.header("Dropbox-API-Arg") != null
                    ? request.header("Dropbox-API-Arg") : request.bodyText());
            arg = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return Response.text(400, "Error in call to API function: bad JSON: " + e.getMessage());
        }
        if ("/2/files/list_folder/longpoll".equals(request.path)) {
            return longpoll(arg);
        }
        String authorization = request.header("Authorization");
        Account account = authorization != null && authorization.startsWith("Bearer ")
                ? accountsByToken.get(authorization.substring("Bearer ".length())) : null;
        if (account == null) {
            return Response.json(401, "{\"error_summary\":\"invalid_access_token/..\","
                    + "\"error\":{\".tag\":\"invalid_access_token\"}}");
        }
        switch (request.path) {
            case "/2/files/list_folder":
                return listFolder(account, arg, false);
            case "/2/files/list_folder/get_latest_cursor":
                return listFolder(account, arg, true);
            case "/2/files/create_folder":
                return createFolder(account, arg);
            case "/2/files/delete":
                return delete(account, arg);
            case "/2/files/upload":
                return upload(account, arg, request.body);
            case "/2/files/download":
                return download(account, arg);
            case "/2/users/get_current_account":
                return Response.json(200, account.toJson().toString());
            default:
                return Response.text(400, "Unknown API function: " + request.path);
        }
    }

    private Response listFolder(Account account, JsonObject arg, boolean cursorOnly) {
        String path = lower(string(arg, "path"));
        if (path == null) {
            return malformed(arg);
        }
        boolean recursive = arg.has("recursive") && arg.get("recursive").getAsBoolean();
        Entry folder = account.entries.get(path);
        if (!path.isEmpty() && folder == null) {
            return error("path/not_found", "{\".tag\":\"path\",\"path\":{\".tag\":\"not_found\"}}");
        }
        if (folder != null && !folder.isFolder()) {
            return error("path/not_folder", "{\".tag\":\"path\",\"path\":{\".tag\":\"not_folder\"}}");
        }
        JsonObject result = new JsonObject();
        if (!cursorOnly) {
            JsonArray entries = new JsonArray();
            for (Entry entry : account.entries.values()) {
                if (recursive ? isBelow(entry.pathLower, path) : parentOf(entry.pathLower).equals(path)) {
                    entries.add(entry.toJson(true));
                }
            }
            result.add("entries", entries);
        }
        result.addProperty("cursor", cursor(account, path, recursive));
        if (!cursorOnly) {
            // has_more is always false and every entry comes in one answer. Dropbox instead pages
            // large folders and gives the rest through list_folder/continue, which this server
            // answers with 400 as an unknown function.
            result.addProperty("has_more", false);
        }
        return Response.json(200, result.toString());
    }

    private Response longpoll(JsonObject arg) throws InterruptedException {
        String[] cursor = decodeCursor(string(arg, "cursor"));
        if (cursor == null) {
            return error("reset", "{\".tag\":\"reset\"}");
        }
        Account account = accounts.get(Integer.parseInt(cursor[0]));
        boolean recursive = Boolean.parseBoolean(cursor[1]);
        int seen = Integer.parseInt(cursor[2]);
        String path = cursor[3];
        // The timeout is used as given, with no check of the 30 to 480 second range that Dropbox
        // enforces on list_folder/longpoll.
        long timeoutMillis = (arg.has("timeout") ? arg.get("timeout").getAsLong() : 30) * 1000;
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (int i = seen; i < account.changes.size(); i++) {
                String changed = account.changes.get(i);
                if (recursive ? isBelow(changed, path) : parentOf(changed).equals(path)) {
                    return Response.json(200, "{\"changes\":true}");
                }
            }
            seen = account.changes.size();
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                return Response.json(200, "{\"changes\":false}");
            }
            wait(left);
        }
    }

    private Response createFolder(Account account, JsonObject arg) {
        String display = string(arg, "path");
        String path = lower(display);
        if (path == null || path.isEmpty()) {
            return malformed(arg);
        }
        Entry existing = account.entries.get(path);
        if (existing != null) {
            return error("path/conflict/" + (existing.isFolder() ? "folder" : "file"),
                    "{\".tag\":\"path\",\"path\":{\".tag\":\"conflict\",\"conflict\":{\".tag\":\""
                            + (existing.isFolder() ? "folder" : "file") + "\"}}}");
        }
        Response blocked = makeParents(account, display);
        if (blocked != null) {
            return blocked;
        }
        Entry folder = new Entry(display, nextId(), null);
        account.put(folder);
        notifyAll();
        return Response.json(200, folder.toJson(false).toString());
    }

    private Response delete(Account account, JsonObject arg) {
        String path = lower(string(arg, "path"));
        if (path == null || path.isEmpty()) {
            return malformed(arg);
        }
        Entry entry = account.entries.get(path);
        if (entry == null) {
            return error("path_lookup/not_found",
                    "{\".tag\":\"path_lookup\",\"path_lookup\":{\".tag\":\"not_found\"}}");
        }
        for (String below : new ArrayList<>(account.entries.keySet())) {
            if (isBelow(below, path)) {
                account.remove(below);
            }
        }
        account.remove(path);
        notifyAll();
        return Response.json(200, entry.toJson(true).toString());
    }

    private Response upload(Account account, JsonObject arg, byte[] content) {
        String display = string(arg, "path");
        String path = lower(display);
        if (path == null || path.isEmpty()) {
            return malformed(arg);
        }
        String mode = "add";
        String updateRev = null;
        JsonElement modeArg = arg.get("mode");
        if (modeArg != null && modeArg.isJsonPrimitive()) {
            mode = modeArg.getAsString();
        } else if (modeArg != null && modeArg.isJsonObject()) {
            mode = string(modeArg.getAsJsonObject(), ".tag");
            updateRev = string(modeArg.getAsJsonObject(), "update");
        }
        Entry existing = account.entries.get(path);
        if (existing != null && existing.isFolder()) {
            return uploadConflict("folder");
        }
        if (existing != null && Arrays.equals(existing.version.content, content)) {
            return Response.json(200, existing.toJson(false).toString());
        }
        if (existing != null && !"overwrite".equals(mode)
                && !("update".equals(mode) && existing.version.rev.equals(updateRev))) {
            return uploadConflict("file");
        }
        Response blocked = makeParents(account, display);
        if (blocked != null) {
            return uploadConflict("file");
        }
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        String clientModified = arg.has("client_modified") ? string(arg, "client_modified") : now;
        String id = existing != null ? existing.id : nextId();
        String displayPath = existing != null ? existing.displayPath : display;
        FileVersion version = new FileVersion(account, String.format(Locale.ROOT, "%x", ++lastRev), content,
                clientModified, now);
        Entry file = new Entry(displayPath, id, version);
        version.file = file;
        versions.put(version.rev, version);
        account.put(file);
        notifyAll();
        return Response.json(200, file.toJson(false).toString());
    }

    private Response download(Account account, JsonObject arg) {
        String path = lower(string(arg, "path"));
        if (path == null || path.isEmpty()) {
            return malformed(arg);
        }
        String rev = string(arg, "rev");
        Entry file;
        if (rev != null) {
            FileVersion version = versions.get(rev);
            file = version != null && version.account == account && version.file.pathLower.equals(path)
                    ? version.file : null;
        } else {
            file = account.entries.get(path);
        }
        if (file == null) {
            return error("path/not_found", "{\".tag\":\"path\",\"path\":{\".tag\":\"not_found\"}}");
        }
        if (file.isFolder()) {
            return error("path/not_file", "{\".tag\":\"path\",\"path\":{\".tag\":\"not_file\"}}");
        }
        return new Response(200, "application/octet-stream", file.version.content)
                .header(API_RESULT, asciiJson(file.toJson(false).toString()));
    }

    /**
     * Makes the missing folders above a path; answers a conflict when a file is in the way.
     */
    private Response makeParents(Account account, String display) {
        List<String> missing = new ArrayList<>();
        for (String parent = parentOf(display); !parent.isEmpty(); parent = parentOf(parent)) {
            Entry entry = account.entries.get(parent.toLowerCase(Locale.ROOT));
            if (entry != null && !entry.isFolder()) {
                return error("path/conflict/file",
                        "{\".tag\":\"path\",\"path\":{\".tag\":\"conflict\",\"conflict\":{\".tag\":\"file\"}}}");
            }
            if (entry == null) {
                missing.add(0, parent);
            }
        }
        for (String parent : missing) {
            account.put(new Entry(parent, nextId(), null));
        }
        return null;
    }

    private static Response uploadConflict(String with) {
        return error("path/conflict/" + with, "{\".tag\":\"path\",\"reason\":{\".tag\":\"conflict\",\"conflict\":{\".tag\":\""
                + with + "\"}},\"upload_session_id\":\"\"}");
    }

    private static Response malformed(JsonObject arg) {
        return Response.text(400, "Error in call to API function: bad path in " + arg);
    }

    private static Response error(String summary, String error) {
        return Response.json(409, "{\"error_summary\":\"" + summary + "/..\",\"error\":" + error + "}");
    }

    private String nextId() {
        return String.format(Locale.ROOT, "id:%016x", ++lastId);
    }

    private static String cursor(Account account, String path, boolean recursive) {
        String plain = account.index + "|" + recursive + "|" + account.changes.size() + "|" + path;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    private String[] decodeCursor(String cursor) {
        try {
            String[] parts = new String(Base64.getUrlDecoder().decode(cursor), StandardCharsets.UTF_8).split("\\|", 4);
            int index = Integer.parseInt(parts[0]);
            int seen = Integer.parseInt(parts[2]);
            return parts.length == 4 && index < accounts.size() && seen <= accounts.get(index).changes.size()
                    ? parts : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value instanceof JsonNull ? null : value.getAsString();
    }

    private static String lower(String path) {
        if (path == null || (!path.isEmpty() && (!path.startsWith("/") || path.endsWith("/")))) {
            return null;
        }
        return path.toLowerCase(Locale.ROOT);
    }

    private static String parentOf(String path) {
        return path.substring(0, Math.max(path.lastIndexOf('/'), 0));
    }

    private static boolean isBelow(String pathLower, String folderLower) {
        return pathLower.startsWith(folderLower + "/");
    }

    /**
     * JSON in a header must be ASCII: other characters go as \\uXXXX, as Dropbox sends them.
     */
    private static String asciiJson(String json) {
        StringBuilder ascii = new StringBuilder();
        for (char c : json.toCharArray()) {
            if (c < 0x20 || c > 0x7e) {
                ascii.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                ascii.append(c);
            }
        }
        return ascii.toString();
    }

    private static final class Account {
        final int index;
        final String displayName;
        final String email;
        /** Files and folders by lower-case path, in path order. */
        final Map<String, Entry> entries = new TreeMap<>();
        /** The lower-case path of every change, in order; a cursor keeps how many it has seen. */
        final List<String> changes = new ArrayList<>();

        Account(int index, String displayName, String email) {
            this.index = index;
            this.displayName = displayName;
            this.email = email;
        }

        void put(Entry entry) {
            entries.put(entry.pathLower, entry);
            changes.add(entry.pathLower);
        }

        void remove(String pathLower) {
            entries.remove(pathLower);
            changes.add(pathLower);
        }

        JsonObject toJson() {
            String[] words = displayName.trim().split("\\s+", 2);
            StringBuilder initials = new StringBuilder();
            for (String word : displayName.trim().split("\\s+")) {
                if (!word.isEmpty()) {
                    initials.append(Character.toUpperCase(word.charAt(0)));
                }
            }
            JsonObject name = new JsonObject();
            name.addProperty("given_name", words[0]);
            name.addProperty("surname", words.length > 1 ? words[1] : "");
            name.addProperty("familiar_name", words[0]);
            name.addProperty("display_name", displayName);
            name.addProperty("abbreviated_name", initials.toString());
            JsonObject account = new JsonObject();
            account.addProperty("account_id", String.format(Locale.ROOT, "dbid:AAAAAAAAAAAAAAAAAAAAAAAAAA%09x", index));
            account.add("name", name);
            account.addProperty("email", email);
            account.addProperty("email_verified", true);
            account.addProperty("disabled", false);
            account.addProperty("locale", "en");
            account.addProperty("referral_link", "https://db.tt/standin" + index);
            account.addProperty("is_paired", false);
            account.addProperty("account_type", "basic");
            return account;
        }
    }

    private static final class FileVersion {
        final Account account;
        final String rev;
        final byte[] content;
        final String clientModified;
        final String serverModified;
        Entry file;

        FileVersion(Account account, String rev, byte[] content, String clientModified, String serverModified) {
            this.account = account;
            this.rev = rev;
            this.content = content;
            this.clientModified = clientModified;
            this.serverModified = serverModified;
        }
    }

    /**
     * A folder (no version) or a file at its current (or a named) version.
     */
    private static final class Entry {
        final String displayPath;
        final String pathLower;
        final String id;
        final FileVersion version;

        Entry(String displayPath, String id, FileVersion version) {
            this.displayPath = displayPath;
            this.pathLower = displayPath.toLowerCase(Locale.ROOT);
            this.id = id;
            this.version = version;
        }

        boolean isFolder() {
            return version == null;
        }

        JsonObject toJson(boolean tagged) {
            JsonObject json = new JsonObject();
            if (tagged) {
                json.addProperty(".tag", isFolder() ? "folder" : "file");
            }
            json.addProperty("name", displayPath.substring(displayPath.lastIndexOf('/') + 1));
            json.addProperty("id", id);
            // File metadata here carries no content_hash, which Dropbox includes in the file
            // metadata it returns.
            if (!isFolder()) {
                json.addProperty("client_modified", version.clientModified);
                json.addProperty("server_modified", version.serverModified);
                json.addProperty("rev", version.rev);
                json.addProperty("size", version.content.length);
            }
            json.addProperty("path_lower", pathLower);
            json.addProperty("path_display", displayPath);
            return json;
        }
    }
}
