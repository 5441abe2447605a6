package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.JwtUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The channels beside the pages that take a token as login makes it: the BI routes and the
 * socket.io server (port 9090) with its authorization listener.
 */
class LoginTokenChannelsTest extends SrmTestSupport {

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    @Test
    void biRoutesAnswerTheAccountOfALoginToken() {
        String token = token();
        JSONObject checked = post("/account/chatBi/noToken/invokeMethod/tokenCheck", Map.of("srmToken", token), null);
        assertThat(checked.getJSONObject("result")).as(checked.toJSONString()).isNotNull();
        assertThat(checked.getJSONObject("result").getString("displayName")).startsWith(ELS_ACCOUNT + "_" + SUB_ACCOUNT + "_");

        JSONObject names = post("/account/chatBi/invokeMethod/listUserNames", Map.of(), token);
        assertThat(names.getJSONArray("result")).as(names.toJSONString()).hasSize(1);
        assertThat(names.getJSONArray("result").getString(0)).startsWith(ELS_ACCOUNT + "_" + SUB_ACCOUNT + "_");

        String notIssued = JwtUtil.sign(ELS_ACCOUNT + "_" + SUB_ACCOUNT, "notThePassword");
        JSONObject refused = post("/account/chatBi/noToken/invokeMethod/tokenCheck", Map.of("srmToken", notIssued), null);
        assertThat(refused.getBooleanValue("success")).as(refused.toJSONString()).isFalse();
        assertThat(refused.getJSONObject("result")).isNull();
    }

    @Test
    void socketIoHandshakeOpensASessionOnlyForALoginToken() throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        String handshake = "http://127.0.0.1:9090/socket.io/?EIO=3&transport=polling&token=";

        HttpResponse<String> opened = client.send(HttpRequest.newBuilder(URI.create(handshake + token())).build(),
                HttpResponse.BodyHandlers.ofString());
        assertThat(opened.statusCode()).isEqualTo(200);
        assertThat(opened.body()).contains("\"sid\"");

        String notIssued = JwtUtil.sign(ELS_ACCOUNT + "_" + SUB_ACCOUNT, "notThePassword");
        HttpResponse<String> refused = client.send(HttpRequest.newBuilder(URI.create(handshake + notIssued)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertThat(refused.statusCode()).isEqualTo(401);
        assertThat(refused.body()).doesNotContain("\"sid\"");
    }
}
