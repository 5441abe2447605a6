package stub.spider;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

import stub.http.StandInHttpServers;

/**
 * Stand-in for the talent message spider ({@code spider-api.msgUrl}), the outside crawler server that
 * logs the platform accounts of the talent touch tasks in and sends, stops and fetches their private
 * messages and SMS. It does not reach any platform: every call is taken, answered
 * {@code {code: 200, status: 200, msg: "success"}}; the spider's later notices (send results,
 * replies, captchas) are not made up.
 */
@Configuration
public class TalentMessageSpiderStandIn {

    @Value("${spider-api.msgUrl}")
    private String url;

    @PostConstruct
    public void start() {
        StandInHttpServers.serve(url, this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        StandInHttpServers.body(exchange);
        JSONObject answer = new JSONObject();
        answer.put("code", 200);
        answer.put("status", 200);
        answer.put("msg", "success");
        StandInHttpServers.answer(exchange, 200, answer);
    }
}
