package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.adapter.AdapterFactory;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.topman.adapter.msg.KuaiShouMsgAdapter;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.entity.TopManMsgTask;
import com.selbelor.modules.touch.msg.ITopManMessageAdapter;

import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The Kuaishou talent library of part 060 (`/ks/topMan`: collect, the collected talents' list, cancel) and
 * its message search adapter.
 */
class KuaishouTalentTest extends SrmTestSupport {

    @Autowired
    private MongoTemplate mongoTemplate;

    private JSONObject json(String body) {
        return JSONObject.parseObject(body);
    }

    /**
     * Mark "1" collects the talent and "0" cancels it. userId 9100001 is looked up as the string
     * topman_id '9100001' in both the database and Mongo.
     */
    private JSONObject collect(String token, String mark) {
        JSONObject entity = new JSONObject().fluentPut("userId", 9100001L).fluentPut("name", "快手页面达人").fluentPut("starId", 77)
                .fluentPut("kwaiId", "kw9100001").fluentPut("gender", "F").fluentPut("fansNum", 5000).fluentPut("liveStatus", 1)
                .fluentPut("starType", "1");
        JSONObject body = new JSONObject().fluentPut("entity", entity).fluentPut("collect", mark).fluentPut("platform", "2")
                .fluentPut("taskType", "1");
        return json(call(HttpMethod.POST, "/ks/topMan/collect", body, token).getBody());
    }

    /**
     * Lists the collected talents of platform 2 with the talent's name as keyword. A failed page
     * fails here, before its records are read.
     */
    private JSONArray collected(String token) {
        JSONObject filter = new JSONObject().fluentPut("taskType", "2").fluentPut("platformType", "2").fluentPut("screenItem", new JSONObject());
        JSONObject page = json(call(HttpMethod.POST, "/ks/topMan/list", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10)
                .fluentPut("filterInfo", filter).fluentPut("keyWord", "快手页面达人"), token).getBody());
        assertThat(page.getBoolean("success")).as(page.toJSONString()).isTrue();
        return page.getJSONObject("result").getJSONArray("records");
    }

    @Test
    void aCollectedTalentIsKeptForTheSpiderListedAndCancelled() {
        String token = token();
        // Rows from earlier runs are removed first, so the head and collect counts and the Mongo
        // count all start from nothing.
        jdbcTemplate.update("delete from mcn_topman_ks_information_head where topman_id = '9100001'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id = '9100001'");
        mongoTemplate.getCollection("tb_kuaishou_els_topman").deleteMany(new Document("topManId", "9100001"));

        JSONObject done = collect(token, "1");
        assertThat(done.getBoolean("success")).as(done.toJSONString()).isTrue();
        Map<String, Object> head = jdbcTemplate.queryForMap("select * from mcn_topman_ks_information_head where topman_id = '9100001'");
        assertThat(head.get("platform")).isEqualTo("2");
        assertThat(head.get("topman_name")).isEqualTo("快手页面达人");
        // The Mongo document counts the collect requests handed to the spider. The first collect
        // gives 1.
        Document mark = mongoTemplate.getCollection("tb_kuaishou_els_topman").find(new Document("topManId", "9100001")).first();
        assertThat(mark.getInteger("count")).isEqualTo(1);

        // collecting again asks the spider once more and keeps one talent row
        collect(token, "1");
        // A second collect raises the count to 2 while the head table keeps one row for the
        // talent.
        assertThat(mongoTemplate.getCollection("tb_kuaishou_els_topman").find(new Document("topManId", "9100001")).first()
                .getInteger("count")).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topman_ks_information_head where topman_id = '9100001'",
                Integer.class)).isEqualTo(1);

        JSONArray records = collected(token);
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("name")).isEqualTo("快手页面达人");
        // isCollection shows whether the calling user has collected the talent.
        assertThat(records.getJSONObject(0).getString("isCollection")).isEqualTo("1");

        // cancelling removes the user's collects of the talent
        collect(token, "0");
        // Only collects with is_deleted = 0 are counted, so rows kept as deleted do not fail this
        // check.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_els_collect where topman_id = '9100001' and is_deleted = 0",
                Integer.class)).isZero();
        assertThat(collected(token)).isEmpty();
    }

    @Test
    void theKuaishouSearchAdapterMakesRecordsOfTheTalentsTheSpiderFinds() {
        // The message adapter is chosen by platform code "2".
        ITopManMessageAdapter adapter = SpringContextUtils.getBean(AdapterFactory.class).get("2", ITopManMessageAdapter.class);
        assertThat(adapter).isInstanceOf(KuaiShouMsgAdapter.class);
        TopManMsgTask task = new TopManMsgTask();
        task.setId("ksTask1");
        task.setPlatform("2");
        task.setElsAccount(ELS_ACCOUNT);
        task.setSubAccount(SUB_ACCOUNT);

        String search = new JSONObject().fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "1").fluentPut("platformType", "2")
                .fluentPut("screenItem", new JSONObject()).fluentPut("keyWord", "快手搜索达人")).toJSONString();
        // Each found talent becomes an unsaved record tied to the given task, with subAdd "2" and
        // sendStatus "0".
        List<TopManMsgRecord> records = adapter.getSearchData(search, task, 5);
        assertThat(records).hasSize(1);
        assertThat(records.get(0).getTopmanName()).isEqualTo("快手搜索达人");
        assertThat(records.get(0).getTaskId()).isEqualTo("ksTask1");
        assertThat(records.get(0).getSubAdd()).isEqualTo("2");
        assertThat(records.get(0).getSendStatus()).isEqualTo("0");

        // a search without a screen or a keyword finds nothing
        String empty = new JSONObject().fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "1")
                .fluentPut("screenItem", new JSONObject())).toJSONString();
        assertThat(adapter.getSearchData(empty, task, 5)).isEmpty();
    }
}
