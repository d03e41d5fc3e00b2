// Stand-in for the app's comments service (not the product's code): keeps each news thread's
// comments in <dir>/threads/<thread id>.json, in the service's own answer format, and does what
// the two calls ask. OuteskupSimple?msg=THREAD (or t=THREAD) lists a thread (&nummsg=N&p=P: its page P of N), with &fromMsg=ID the comment ID and
// the answers to it; Ineskup?id=USER&x=ID&m=TEXT adds a comment to thread ID, or an answer to
// comment ID, and the next listing shows it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

final class CommentThreads {

    private CommentThreads() {
    }

    /** The answer to a comments call at path (a file under the data folder), or null for another path. */
    static synchronized byte[] answer(File path, String query) throws IOException {
        String name = path.getName();
        if (!name.equals("OuteskupSimple") && !name.equals("Ineskup")) return null;
        File threads = new File(path.getParentFile(), "threads");
        Map<String, String> q = parse(query);
        String id = q.getOrDefault(name.equals("Ineskup") ? "x" : "msg", q.getOrDefault("t", ""));
        File own = new File(threads, id + ".json");
        if (name.equals("OuteskupSimple")) {
            if (!own.isFile()) return null;
            JsonObject thread = read(own);
            if (q.containsKey("fromMsg")) return bytes(answers(thread, q.get("fromMsg")));
            if (q.containsKey("nummsg")) thread.add("messages", page(thread.getAsJsonArray("messages"),
                    Integer.parseInt(q.get("nummsg")), Integer.parseInt(q.getOrDefault("p", "1"))));
            return bytes(thread);
        }
        File threadFile = own.isFile() ? own : holding(threads, id);
        JsonObject thread = threadFile == null ? null : read(threadFile);
        if (thread == null) {
            threadFile = own;
            thread = JsonParser.parseString("{\"numMessages\":0,\"messages\":[],\"threadProfiles\":{\"_" + id
                    + "\":{\"numAnswers\":{}}},\"userProfiles\":{}}").getAsJsonObject();
        }
        String threadKey = thread.getAsJsonObject("threadProfiles").keySet().iterator().next();
        JsonArray messages = thread.getAsJsonArray("messages");
        JsonObject message = new JsonObject();
        String newId = threadKey.substring(1) + "-" + (messages.size() + 1);
        message.addProperty("idMsg", newId);
        message.addProperty("idMsgReply", id);
        message.addProperty("userOrigin", q.getOrDefault("id", ""));
        message.addProperty("tsMessage", System.currentTimeMillis() / 1000);
        message.addProperty("content", q.getOrDefault("m", ""));
        message.addProperty("deleted", 0);
        messages.add(message);
        thread.addProperty("numMessages", thread.get("numMessages").getAsInt() + 1);
        if (threadFile != own) {
            JsonObject profile = thread.getAsJsonObject("threadProfiles").getAsJsonObject(threadKey);
            if (!profile.has("numAnswers")) profile.add("numAnswers", new JsonObject());
            JsonObject counts = profile.getAsJsonObject("numAnswers");
            JsonElement count = counts.get("_" + id);
            counts.addProperty("_" + id, count == null ? 1 : count.getAsInt() + 1);
        }
        threadFile.getParentFile().mkdirs();
        Files.write(threadFile.toPath(), bytes(thread));
        return ("{\"idMsg\":\"" + newId + "\",\"status\":\"OK\"}").getBytes(StandardCharsets.UTF_8);
    }

    /** The comment id and the answers to it, in the service's format: the comment under mgsResponse. */
    private static JsonObject answers(JsonObject thread, String id) {
        JsonObject result = new JsonObject();
        JsonArray answers = new JsonArray();
        JsonObject comment = null;
        for (JsonElement m : thread.getAsJsonArray("messages")) {
            JsonObject message = m.getAsJsonObject();
            if (message.get("idMsg").getAsString().equals(id)) comment = message;
            if (message.get("idMsgReply").getAsString().equals(id)) answers.add(message);
        }
        String threadKey = thread.getAsJsonObject("threadProfiles").keySet().iterator().next();
        JsonObject profile = thread.getAsJsonObject("threadProfiles").getAsJsonObject(threadKey).deepCopy();
        JsonObject response = new JsonObject();
        response.add(id, comment);
        profile.add("mgsResponse", response);
        JsonObject profiles = new JsonObject();
        profiles.add(threadKey, profile);
        result.addProperty("numMessages", answers.size());
        result.add("messages", answers);
        result.add("threadProfiles", profiles);
        result.add("userProfiles", thread.get("userProfiles"));
        return result;
    }

    /** Page p (from 1) of the messages, size a page. */
    private static JsonArray page(JsonArray messages, int size, int p) {
        JsonArray page = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(messages.size(), p * size); i++) page.add(messages.get(i));
        return page;
    }

    /** The thread file that holds the comment id, if any. */
    private static File holding(File threads, String id) throws IOException {
        File[] files = threads.listFiles((dir, n) -> n.endsWith(".json"));
        if (files == null) return null;
        for (File f : files) {
            for (JsonElement m : read(f).getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("idMsg").getAsString().equals(id)) return f;
            }
        }
        return null;
    }

    private static JsonObject read(File f) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] bytes(JsonObject o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> q = new HashMap<>();
        if (query == null) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
