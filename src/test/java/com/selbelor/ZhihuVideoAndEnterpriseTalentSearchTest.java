package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Talent libraries of part 060 and the enterprise talents: the collected Zhihu and WeChat video talents
 * searched and screened, the similar talents of a video talent page by page, the video screen options
 * and the enterprise talent list with its decoded names.
 */
class ZhihuVideoAndEnterpriseTalentSearchTest extends SrmTestSupport {

    @Value("${spider-api.topManUrl}")
    private String topManUrl;

    /**
     * Rebuilds the video category collection that the options endpoint reads.
     */
    @Autowired
    private MongoTemplate mongoTemplate;

    private JSONObject post(String url, Object body) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token()).getBody());
    }

    /**
     * Marks a talent as collected by the seeded sub account on a platform. The collect row's id
     * reuses the talent id, so reruns replace it.
     */
    private void collected(String platform, String topmanId) {
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id = ?", topmanId);
        jdbcTemplate.update("insert into mcn_topMan_els_collect (id, els_account, is_deleted, platform, sub_account, topman_id)"
                + " values (?, ?, 0, ?, ?, ?)", topmanId, ELS_ACCOUNT, platform, SUB_ACCOUNT, topmanId);
    }

    /**
     * Requests the first page of 10 with the keyword. The taskType collectTopMan is put into the
     * passed filter object itself, asking for collected talents.
     */
    private JSONObject collectedList(String url, String keyWord, JSONObject filterInfo) {
        return post(url, new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("keyWord", keyWord)
                .fluentPut("filterInfo", filterInfo.fluentPut("taskType", "collectTopMan")));
    }

    @Test
    void collectedZhihuTalentsAreSearchedByKeywordWithoutScreens() {
        // Two collected Zhihu talents on platform 6, whose names differ only in their uid suffix.
        for (String uid : List.of("p60zh1", "p60zh2")) {
            jdbcTemplate.update("delete from mcn_topman_zhihu_information_head where uid = ?", uid);
            jdbcTemplate.update("insert into mcn_topman_zhihu_information_head (id, els_account, is_deleted, platform, uid, name)"
                    + " values (?, ?, 0, '6', ?, ?)", uid, ELS_ACCOUNT, uid, "知乎" + uid);
            collected("6", uid);
        }
        // The keyword is the full name of the first talent, and no screen besides the task type is
        // sent, so exactly p60zh1 must come back.
        JSONObject answer = collectedList("/zhiHu/topMan/list", "知乎p60zh1", new JSONObject());
        JSONArray records = answer.getJSONObject("result").getJSONArray("records");
        assertThat(records).extracting(r -> ((JSONObject) r).getString("uid")).containsExactly("p60zh1");
    }

    @Test
    void collectedVideoTalentsAreScreenedByAPriceWithoutUpperBound() {
        // The talent's short-video price is stored as the text 5000.
        jdbcTemplate.update("delete from mcn_topman_videonum_information_head where appid = 'p60vn1'");
        jdbcTemplate.update("insert into mcn_topman_videonum_information_head (id, els_account, is_deleted, platform, appid, nickname,"
                + " short_video_price) values ('p60vn1', ?, 0, '7', 'p60vn1', '视频号p60', '5000')", ELS_ACCOUNT);
        collected("7", "p60vn1");
        // The price screen 1000- has a lower bound and no upper bound, and 5000 must pass it.
        JSONObject answer = collectedList("/video/topMan/list", null, new JSONObject().fluentPut("price", List.of("1000-")));
        // On failure the assertion shows the whole answer.
        assertThat(answer.getBoolean("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getJSONObject("result").getJSONArray("records"))
                .extracting(r -> ((JSONObject) r).getString("appid")).containsExactly("p60vn1");
    }

    @Test
    void theSecondPageOfSimilarVideoTalentsIsNotTheCachedFirstOne() {
        StandInHttpServers.serve(topManUrl + "/weixin/detail/similar", exchange -> {
            int page = StandInHttpServers.body(exchange).getIntValue("page");
            StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("data", new JSONObject().fluentPut("total_num", 2)
                    .fluentPut("item", List.of(Map.of("appid", "p60sim" + page)))));
        });
        // Removes the cached similar results, both without and with a page suffix, so no earlier
        // run's cache answers.
        redisUtil.del("topManDetailsSimilar_p60vn2", "topManDetailsSimilar_p60vn2_1", "topManDetailsSimilar_p60vn2_2");
        for (int page = 1; page <= 2; page++) {
            // Page 2 must return p60sim2; a cache shared between pages would return p60sim1 again.
            JSONObject result = post("/video/topMan/top/details/similar", Map.of("appid", "p60vn2", "page", page)).getJSONObject("result");
            assertThat(result.getJSONArray("item").getJSONObject(0).getString("appid")).isEqualTo("p60sim" + page);
        }
    }

    @Test
    void theFanAgeOptionScreensTheFanAgeField() {
        // Rebuilds the category collection with one age entry holding a single 18-23 option.
        mongoTemplate.dropCollection("tb_videonum_category");
        mongoTemplate.getCollection("tb_videonum_category").insertOne(new Document("name", "age").append("directory_json",
                List.of(new Document("label", "18-23岁").append("value", "18-23"))));
        JSONArray options = JSONObject.parseObject(call(HttpMethod.GET, "/video/topMan/options?type=videoTopMan", null, token()).getBody())
                .getJSONArray("result");
        // Picks the option whose fieldName is fnas; get throws if the endpoint sends none.
        JSONObject fans = options.toJavaList(JSONObject.class).stream().filter(o -> "fnas".equals(o.getString("fieldName"))).findFirst().get();
        // Its first child must screen on fans_age.
        assertThat(fans.getJSONArray("children").getJSONObject(0).getString("starTagValue")).isEqualTo("fans_age");
    }

    @Test
    void anEnterpriseTalentWhoseNameEndsWithABackslashIsListed() {
        jdbcTemplate.update("delete from mcn_purchase_topman_head where id = 'p60th1'");
        // The Java literal ends the stored name with a single backslash.
        jdbcTemplate.update("insert into mcn_purchase_topman_head (id, els_account, is_deleted, topman_id, topman_name)"
                + " values ('p60th1', ?, 0, 'p60th1', ?)", ELS_ACCOUNT, "达人p60\\");
        // The keyword is the name without the backslash, sent with no screens.
        JSONObject answer = post("/business/head/list", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10)
                .fluentPut("keyWord", "达人p60").fluentPut("filterInfo", new JSONObject()));
        assertThat(answer.getBoolean("success")).as(answer.toJSONString()).isTrue();
        // The first record must return the name with its backslash intact.
        assertThat(answer.getJSONObject("result").getJSONArray("records").getJSONObject(0).getString("topmanName")).isEqualTo("达人p60\\");
    }
}
