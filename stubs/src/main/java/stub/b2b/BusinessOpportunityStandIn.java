package stub.b2b;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

import stub.http.StandInHttpServers;

/**
 * Stand-in for the business-opportunity site of the procurement network ({@code b2b.business-opportunity}):
 * {@code business/web/bidding/biddings} pages the biddings it holds ({@code size}, {@code current}), as
 * the site answers the bidding sync of the list page. It holds no biddings until some are added.
 */
@Configuration
public class BusinessOpportunityStandIn {

    private final List<JSONObject> biddings = new CopyOnWriteArrayList<>();

    @Value("${b2b.business-opportunity}")
    private String url;

    @PostConstruct
    public void start() {
        StandInHttpServers.serve(url + "business/web/bidding/biddings", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject query = StandInHttpServers.query(exchange);
        int size = Math.max(1, query.getIntValue("size") == 0 ? 10 : query.getIntValue("size"));
        int current = Math.max(1, query.getIntValue("current"));
        int total = biddings.size();
        JSONArray records = new JSONArray();
        records.addAll(biddings.subList(Math.min(total, (current - 1) * size), Math.min(total, current * size)));
        JSONObject data = new JSONObject();
        data.put("total", total);
        data.put("size", size);
        data.put("current", current);
        data.put("pages", Math.max(1, (total + size - 1) / size));
        data.put("records", records);
        JSONObject answer = new JSONObject();
        answer.put("success", true);
        answer.put("data", data);
        StandInHttpServers.answer(exchange, 200, answer);
    }
}
