// Stand-in for the app's account service (not the product's code): answers mobileService.php for
// the accounts kept in <dir>/accounts/<e-mail>.json ({"password", "activated", "content": the
// user's fields as the service returns them}), in the service's answer format
// {"data":{"result":{"messages":[...],"content":{...}}}}. userLogin checks the password and the
// activation, userLoginRS and userGetByEmail find the user, addUser creates an account that is not
// activated yet and notes its activation mail (its answer's three messages: the outcome, the mail
// sent, and the state of an account the e-mail already had), addUserRS creates the account of a
// social network user with its sign-in token, userUpdate saves a profile's names and birth date,
// sendMailRecoverPwd and sendMailActivate note the mail in <dir>/accounts/mails, getPreferencias
// answers <dir>/accounts/preferences.json. A refusal is the service's message text.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

final class Accounts {

    static final String NO_USER = "El usuario no existe";
    static final String WRONG_PASSWORD = "Contraseña incorrecta";
    static final String NOT_ACTIVATED = "El usuario no está activado";
    static final String EMAIL_USED = "El email ya está en uso";
    static final String ADDED_NOT_ACTIVATED = "El usuario ya existe sin contraseña y no está activado";
    static final String ADDED_ACTIVATED = "El usuario ya existe sin contraseña y está activado";

    private Accounts() {
    }

    /** The answer to an account call at path (a file under the data folder), or null for another path. */
    static synchronized byte[] answer(File path, String query) throws IOException {
        if (!path.getName().equals("mobileService.php") || query == null) return null;
        File dir = new File(path.getParentFile(), "accounts");
        Map<String, String> q = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String operation = q.getOrDefault("operation@serv", "");
        File file = new File(dir, q.getOrDefault("email", "") + ".json");
        JsonObject account = file.isFile() ? JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject() : null;
        switch (operation) {
            case "userLogin":
                if (account == null) return result(NO_USER, null);
                if (!account.get("password").getAsString().equals(q.get("password"))) return result(WRONG_PASSWORD, null);
                if (!account.get("activated").getAsBoolean()) return result(NOT_ACTIVATED, null);
                return result("ok", account.get("content"));
            case "userLoginRS":
            case "userGetByEmail":
                return account == null ? result(NO_USER, null) : result("ok", account.get("content"));
            case "sendMailRecoverPwd":
            case "sendMailActivate":
                if (account == null) return result(NO_USER, null);
                noteMail(dir, operation, q.get("email"));
                return result("ok", null);
            case "addUser": {
                if (account != null) {
                    boolean noPassword = !account.has("password") || account.get("password").getAsString().isEmpty();
                    String state = !noPassword ? "" : account.get("activated").getAsBoolean() ? ADDED_ACTIVATED : ADDED_NOT_ACTIVATED;
                    return result(noPassword ? "ok" : EMAIL_USED, null, "", state);
                }
                JsonObject content = new JsonObject();
                content.addProperty("email1", q.get("email"));
                content.addProperty("name", q.get("name"));
                content.addProperty("last_name1", q.get("last_name1"));
                content.addProperty("born_date", q.get("born_date"));
                save(file, q.get("password"), false, content);
                noteMail(dir, "sendMailActivate", q.get("email"));
                return result("ok", content, "ok", "");
            }
            case "addUserRS": {
                if (account != null) return result(EMAIL_USED, null);
                JsonObject content = new JsonObject();
                content.addProperty("id", "u-" + Integer.toHexString(q.get("email").hashCode()));
                content.addProperty("email1", q.get("email"));
                content.addProperty("name", q.get("name"));
                content.addProperty("last_name1", q.get("last_name1"));
                content.addProperty("born_date", q.get("born_date"));
                content.addProperty("robinson_account", q.get("robinson_account"));
                content.addProperty("robinson_terceros", q.get("robinson_terceros"));
                content.addProperty("snuserid", q.get("snuserid"));
                content.addProperty("rs", q.get("rs"));
                content.addProperty("token_firebase", java.util.UUID.randomUUID().toString());
                save(file, "", true, content);
                return result("ok", content);
            }
            case "userUpdate": {
                if (account == null) return result(NO_USER, null);
                JsonObject content = account.getAsJsonObject("content");
                for (String field : new String[] {"name", "last_name1", "born_date"}) content.addProperty(field, q.get(field));
                Files.writeString(file.toPath(), account.toString());
                return result("ok", content);
            }
            case "getPreferencias":
                File preferences = new File(dir, "preferences.json");
                return preferences.isFile() ? result("ok", JsonParser.parseString(Files.readString(preferences.toPath()))) : null;
            default:
                return null;
        }
    }

    private static void save(File file, String password, boolean activated, JsonObject content) throws IOException {
        JsonObject account = new JsonObject();
        account.addProperty("password", password);
        account.addProperty("activated", activated);
        account.add("content", content);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), account.toString());
    }

    private static void noteMail(File dir, String operation, String email) throws IOException {
        dir.mkdirs();
        Files.writeString(new File(dir, "mails").toPath(), operation + " " + email + "\n",
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static byte[] result(String message, com.google.gson.JsonElement content, String... more) {
        JsonObject result = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        for (String m : more) messages.add(m);
        result.add("messages", messages);
        if (content != null) result.add("content", content);
        JsonObject data = new JsonObject();
        data.add("result", result);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
