/*
 * Checks that a login token, and an SSO token issued for a sub-account, is accepted beyond the
 * page routes and that a token of the right form which no login issued is refused. Each test takes
 * a fresh token from the inherited token() and sends it through one channel: the BI routes through
 * call(), the socket.io server through raw engine.io protocol 3 polling requests with
 * java.net.http, or the IM server through two WebSocket connections. Tests share no state of their
 * own; each reads what it needs from the inherited redisUtil and jdbcTemplate.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.modules.im.core.packets.WsMsgTypePackets;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The channels beside the pages that take a token as login or the SSO service makes it: the BI
 * routes and the socket.io server (port 9090) with its authorization listener and its online-user
 * count, and the IM server (port 9326), whose messages reach every connection of a user.
 */
class LoginTokenChannelsTest extends SrmTestSupport {

    /**
     * Sends the body through the inherited call() and parses the response body as a fastjson
     * object; routes under noToken are called with a null token.
     */
    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    @Test
    void biRoutesAnswerTheAccountOfALoginToken() {
        String token = token();
        // The route takes the token to check in the body as srmToken, so no token goes with the
        // request itself.
        JSONObject checked = post("/account/chatBi/noToken/invokeMethod/tokenCheck", Map.of("srmToken", token), null);
        assertThat(checked.getJSONObject("result")).as(checked.toJSONString()).isNotNull();
        // Only the prefix of the display name is fixed: the account, an underscore, the
        // sub-account and another underscore; what follows is not checked.
        assertThat(checked.getJSONObject("result").getString("displayName")).startsWith(ELS_ACCOUNT + "_" + SUB_ACCOUNT + "_");

        // The user names come from the token sent with the request, so exactly one name, the
        // token's own user, is expected.
        JSONObject names = post("/account/chatBi/invokeMethod/listUserNames", Map.of(), token);
        assertThat(names.getJSONArray("result")).as(names.toJSONString()).hasSize(1);
        assertThat(names.getJSONArray("result").getString(0)).startsWith(ELS_ACCOUNT + "_" + SUB_ACCOUNT + "_");

        // Signed with JwtUtil for the right user but with a secret other than the account's, so
        // the token has the right form although no login issued it.
        String notIssued = JwtUtil.sign(ELS_ACCOUNT + "_" + SUB_ACCOUNT, "notThePassword");
        JSONObject refused = post("/account/chatBi/noToken/invokeMethod/tokenCheck", Map.of("srmToken", notIssued), null);
        assertThat(refused.getBooleanValue("success")).as(refused.toJSONString()).isFalse();
        assertThat(refused.getJSONObject("result")).isNull();
    }

    @Test
    void anSsoTokenOfASubAccountIsAcceptedAndExpires() {
        // The iPaaS route asks for an SSO token for SUB_ACCOUNT, and the caller itself
        // authenticates with a login token.
        JSONObject answer = post("/openApi/iPaaSInvoke", Map.of("busAccount", ELS_ACCOUNT, "interfaceCode", "getSSOToken",
                "data", Map.of("subAccount", SUB_ACCOUNT)), token());
        String sso = answer.getJSONObject("result").getString("token");
        // A positive remaining lifetime shows that the SSO token was stored in Redis under the
        // sys:token: key and that it will expire.
        assertThat(redisUtil.getExpire("sys:token:" + sso)).as(answer.toJSONString()).isPositive();
        // The SSO token alone is then enough for a BI route that needs a token.
        JSONObject names = post("/account/chatBi/invokeMethod/listUserNames", Map.of(), sso);
        assertThat(names.getJSONArray("result")).as(names.toJSONString()).hasSize(1);
    }

    @Test
    void socketIoHandshakeOpensASessionOnlyForALoginToken() throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        // EIO=3 selects engine.io protocol 3 and transport=polling the long-polling handshake; the
        // token goes last in the query.
        String handshake = "http://127.0.0.1:9090/socket.io/?EIO=3&transport=polling&token=";

        HttpResponse<String> opened = client.send(HttpRequest.newBuilder(URI.create(handshake + token())).build(),
                HttpResponse.BodyHandlers.ofString());
        assertThat(opened.statusCode()).isEqualTo(200);
        // An opened session answers with the open packet, whose JSON carries the session id.
        assertThat(opened.body()).contains("\"sid\"");

        String notIssued = JwtUtil.sign(ELS_ACCOUNT + "_" + SUB_ACCOUNT, "notThePassword");
        HttpResponse<String> refused = client.send(HttpRequest.newBuilder(URI.create(handshake + notIssued)).build(),
                HttpResponse.BodyHandlers.ofString());
        // The authorization listener turns the handshake down with 401 and hands out no session
        // id.
        assertThat(refused.statusCode()).isEqualTo(401);
        assertThat(refused.body()).doesNotContain("\"sid\"");
    }

    @Test
    void anOnlineUserPageThatAsksForTheCountGetsIt() throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        // b64=1 asks for text framing of the polling payload, and connectType=sysUserOnline opens
        // the connection as the online-user page.
        String opened = client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:9090/socket.io/?EIO=3&transport=polling&b64=1"
                + "&connectType=sysUserOnline&token=" + token())).build(), HttpResponse.BodyHandlers.ofString()).body();
        // The open payload starts with a length prefix before its JSON, for example
        // "96:0{"sid":"abc",...}", so it is cut at the first '{' to read the sid; every later
        // request of this session carries it.
        String session = "http://127.0.0.1:9090/socket.io/?EIO=3&transport=polling&b64=1&sid="
                + JSONObject.parseObject(opened.substring(opened.indexOf('{'))).getString("sid");
        // The ten-second timeout ends a poll that gets no packet, so the loop below fails instead
        // of waiting for ever.
        HttpRequest poll = HttpRequest.newBuilder(URI.create(session)).timeout(Duration.ofSeconds(10)).build();
        // what the connect sends, up to its confirmation, is read first
        String received = "";
        // Polls until the connect confirmation arrives, so that the poll after the question holds
        // only the answer to it.
        while (!received.contains("connect_success")) {
            received = client.send(poll, HttpResponse.BodyHandlers.ofString()).body();
        }

        // "4" is the engine.io message type and "2" the socket.io event type, followed by the
        // event name and its single string argument "{}".
        String ask = "42[\"sysUserOnline\",\"{}\"]";
        // A polling payload frames each packet as its length, a colon and the packet; this packet
        // is 24 characters long, so the body sent is "24:42[...]".
        client.send(HttpRequest.newBuilder(URI.create(session)).POST(HttpRequest.BodyPublishers.ofString(ask.length() + ":" + ask)).build(),
                HttpResponse.BodyHandlers.ofString());
        // The server answers with an event of the same name, which carries the count.
        assertThat(client.send(poll, HttpResponse.BodyHandlers.ofString()).body()).contains("42[\"sysUserOnline\",");
    }

    @Test
    void anImMessageReachesEveryConnectionOfItsUser() throws Exception {
        String token = token();
        // The listener runs on HttpClient threads while the test thread reads the lists, so the
        // lists must be safe for concurrent use.
        List<String> first = new CopyOnWriteArrayList<>();
        List<String> second = new CopyOnWriteArrayList<>();
        for (List<String> received : List.of(first, second)) {
            // Both connections use the same token, so the server sees two connections of one user.
            HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create("ws://127.0.0.1:9326/?token=" + token), new WebSocket.Listener() {
                @Override
                public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                    received.add(data.toString());
                    // Asks for the next message; without this request the WebSocket delivers
                    // nothing after the first message.
                    webSocket.request(1);
                    return null;
                }
            }).get(10, TimeUnit.SECONDS);
        }
        // The friend request goes to the token's own user, so the notification must reach both of
        // that user's connections.
        String adminId = jdbcTemplate.queryForObject("select id from els_subaccount_info where els_account = ? and sub_account = ?",
                String.class, ELS_ACCOUNT, SUB_ACCOUNT);

        JSONObject sent = JSONObject.parseObject(call(HttpMethod.GET, "/im/user/addFriend?groupId=&friendId=" + adminId, null, token).getBody());
        assertThat(sent.getBooleanValue("success")).as(sent.toJSONString()).isTrue();
        String request = WsMsgTypePackets.ADD_FRIEND_REQUEST.getMsgType();
        // Waits at most 50 × 200 ms = 10 s and stops early once both lists hold the message type;
        // the fragments are joined because one message can arrive in several onText parts.
        for (int i = 0; i < 50 && !(String.join("", first).contains(request) && String.join("", second).contains(request)); i++) {
            Thread.sleep(200);
        }
        assertThat(String.join("", first)).contains(request);
        assertThat(String.join("", second)).contains(request);
    }
}
