// The platform stand-in's talk paths (part of the platform stand-in, see PlatformServer), from the
// users and their talk data in platform-data.json ("talk": each user's type, "1" a group admin or
// "2" a talk member, and talk group). The talk server is the SIP stand-in (ShadowSipComponent): it
// gets each user's SIP account and group from here, and a user is online ("pocStatus" "1") while
// registered there.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mm.sipStack.ShadowSipComponent;
import com.sun.net.httpserver.HttpExchange;

import java.util.function.BiFunction;

public class TalkRoutes {
    private static final String GROUP = "/brms/api/v1.1/gtalk/group/";

    static void install(PlatformServer server) {
        JsonArray talk = server.data.getAsJsonArray("talk");
        sync(server, talk);
        route(server, "GET /admin/API/server/serviceStatus/DA_POC", (exchange, body) -> {
            JsonObject port = new JsonObject();
            port.addProperty("servicePort", String.valueOf(ShadowSipComponent.PORT));
            return PlatformServer.answer(1000, port);
        });
        route(server, "GET /brms/api/v1.1/gtalk/user/list", (exchange, body) -> {
            JsonArray members = new JsonArray();
            for (JsonElement entry : talk) {
                JsonObject member = entry.getAsJsonObject().deepCopy();
                member.addProperty("userName", user(server, member).get("name").getAsString());
                members.add(member);
            }
            return PlatformServer.answer(1000, members);
        });
        route(server, "GET " + GROUP, (exchange, body) -> {
            String groupId = exchange.getRequestURI().getPath().substring(GROUP.length());
            JsonArray users = new JsonArray();
            for (JsonElement entry : talk) {
                if (entry.getAsJsonObject().get("groupId").getAsString().equals(groupId)) {
                    JsonObject user = user(server, entry.getAsJsonObject());
                    JsonObject groupUser = new JsonObject();
                    groupUser.add("userId", user.get("userId"));
                    groupUser.add("userName", user.get("name"));
                    groupUser.addProperty("pocStatus", ShadowSipComponent.REGISTERED.containsKey(user.get("pocId").getAsString()) ? "1" : "0");
                    users.add(groupUser);
                }
            }
            JsonObject group = new JsonObject();
            group.add("users", users);
            return PlatformServer.answer(1000, group);
        });
        // the group's talk members become exactly the users named
        route(server, "PUT " + GROUP, (exchange, body) -> {
            String groupId = exchange.getRequestURI().getPath().substring(GROUP.length()).replace("/mpt/user", "");
            JsonArray userIds = body.getAsJsonArray("userIds");
            for (JsonElement entry : talk) {
                JsonObject member = entry.getAsJsonObject();
                if (member.get("userType").getAsString().equals("2")) {
                    if (userIds.contains(member.get("userId"))) {
                        member.addProperty("groupId", groupId);
                    } else if (member.get("groupId").getAsString().equals(groupId)) {
                        member.addProperty("groupId", "");
                    }
                }
            }
            sync(server, talk);
            return PlatformServer.answer(1000, null);
        });
        route(server, "POST /brms/api/v1.1/gtalk/manager/call", (exchange, body) -> PlatformServer.answer(1000, null));
    }

    /** Serves a path to logged-in clients only. */
    private static void route(PlatformServer server, String path, BiFunction<HttpExchange, JsonObject, Object> handler) {
        server.route(path, (exchange, body) -> server.session(exchange) == null
                ? new Object[]{401, PlatformServer.answer(401, null)} : handler.apply(exchange, body));
    }

    private static JsonObject user(PlatformServer server, JsonObject talkEntry) {
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").equals(talkEntry.get("userId"))) {
                return user.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no user " + talkEntry.get("userId"));
    }

    /** Gives the SIP stand-in each user's account, password and talk group. */
    private static void sync(PlatformServer server, JsonArray talk) {
        for (JsonElement entry : talk) {
            JsonObject user = user(server, entry.getAsJsonObject());
            ShadowSipComponent.ACCOUNTS.put(user.get("pocId").getAsString(), user.get("pocPassword").getAsString());
            if (entry.getAsJsonObject().get("userType").getAsString().equals("2")) {
                ShadowSipComponent.GROUPS.put(user.get("pocId").getAsString(), entry.getAsJsonObject().get("groupId").getAsString());
            }
        }
    }
}
