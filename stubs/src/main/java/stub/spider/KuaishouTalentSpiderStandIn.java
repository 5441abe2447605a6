package stub.spider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

import stub.http.StandInHttpServers;

/**
 * Stand-in for the Kuaishou talent search of the talent spider ({@code spider-api.topManUrl} with the path
 * {@code spider-api.method.kuai-shou.indexList}), the outside crawler server that searches the Kuaishou
 * talent market. It reaches no platform: a search by a name ({@code userName}) finds, on its first page,
 * one talent of that name, whose ids are made from the name; a search without a name finds none.
 */
@Configuration
public class KuaishouTalentSpiderStandIn {

    @Value("${spider-api.topManUrl}${spider-api.method.kuai-shou.indexList}")
    private String url;

    @PostConstruct
    public void start() {
        StandInHttpServers.serve(url, this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject request = StandInHttpServers.body(exchange);
        String name = request.getString("userName");
        int currentPage = request.getIntValue("currentPage");
        JSONArray stars = new JSONArray();
        if (name != null && !name.isEmpty() && currentPage <= 1) {
            long id = Math.abs((long) name.hashCode());
            stars.add(new JSONObject().fluentPut("userId", id).fluentPut("starId", id).fluentPut("name", name)
                    .fluentPut("liveStatus", 0));
        }
        JSONObject page = new JSONObject().fluentPut("currentPage", currentPage).fluentPut("total", stars.size())
                .fluentPut("starList", stars);
        JSONObject answer = new JSONObject().fluentPut("status", 200).fluentPut("msg", "success").fluentPut("data", page);
        StandInHttpServers.answer(exchange, 200, answer);
    }
}
