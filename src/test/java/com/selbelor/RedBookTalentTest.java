package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The Xiaohongshu talent page of part 060 (/rb/topMan): talents saved and collected from the list, the
 * talents of the talent table with the user's collect and the tenant's add marks, and the screen options
 * read from the document store.
 */
class RedBookTalentTest extends SrmTestSupport {

    @Autowired
    private MongoTemplate mongoTemplate;

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }

    /**
     * Every talent gets the same location, gender and content type. Only id, name and fans differ.
     */
    private JSONObject talent(String topmanId, String name, int fansNum) {
        return new JSONObject().fluentPut("topmanId", topmanId).fluentPut("name", name).fluentPut("fansNum", fansNum)
                .fluentPut("location", "上海").fluentPut("gender", "女").fluentPut("contentType", "美妆,护肤");
    }

    /**
     * Lists under platform type 3, the platform the saved rows carry.
     */
    private JSONArray list(String token, String keyWord, JSONObject screenItem) {
        JSONObject filter = new JSONObject().fluentPut("taskType", "allTopMan").fluentPut("platformType", "3")
                .fluentPut("screenItem", screenItem);
        JSONObject answer = post("/rb/topMan/list", new JSONObject().fluentPut("keyWord", keyWord).fluentPut("filterInfo", filter), token);
        assertThat(answer.getBoolean("success")).as(answer.toJSONString()).isTrue();
        return answer.getJSONObject("result").getJSONArray("records");
    }

    @Test
    void savedTalentsAreListedWithTheCollectAndAddMarks() {
        String token = token();
        // Test rows are cleared by their rbT id prefix in all three tables.
        jdbcTemplate.update("delete from mcn_topman_redbook_information_head where topman_id like 'rbT%'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id like 'rbT%'");
        jdbcTemplate.update("delete from mcn_topMan_add_els_record where topman_id like 'rbT%'");

        JSONObject saved = post("/rb/topMan/addMark", new JSONObject().fluentPut("taskType", "noteTopMan")
                .fluentPut("entity", talent("rbT1", "rbT达人甲", 5000)), token);
        assertThat(saved.getBoolean("success")).as(saved.toJSONString()).isTrue();
        Map<String, Object> row = jdbcTemplate.queryForMap("select * from mcn_topman_redbook_information_head where topman_id = 'rbT1'");
        // The talent is kept under platform 3 and the logged-in sub account.
        assertThat(row.get("platform")).isEqualTo("3");
        assertThat(row.get("sub_account")).isEqualTo(SUB_ACCOUNT);
        // a talent saved again is updated, not added twice
        post("/rb/topMan/addMark", new JSONObject().fluentPut("taskType", "noteTopMan")
                .fluentPut("entity", talent("rbT1", "rbT达人乙", 5000)), token);
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("select * from mcn_topman_redbook_information_head where topman_id = 'rbT1'");
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("name")).isEqualTo("rbT达人乙");

        // collecting saves the talent as well and marks it for the user
        JSONObject collected = post("/rb/topMan/collect", new JSONObject().fluentPut("collect", "1").fluentPut("taskType", "allTopMan")
                .fluentPut("entity", talent("rbT2", "rbT达人丙", 50000)), token);
        assertThat(collected.getBoolean("success")).as(collected.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_els_collect where topman_id = 'rbT2' and platform = '3'"
                + " and sub_account = ?", Integer.class, SUB_ACCOUNT)).isEqualTo(1);
        // The add record is inserted directly for the tenant with decide_status 1, which is what
        // sets isAdded to 1 below.
        jdbcTemplate.update("insert into mcn_topMan_add_els_record (id, els_account, platform, topman_id, decide_status, is_deleted)"
                + " values ('rbRecord1', ?, '3', 'rbT2', '1', 0)", ELS_ACCOUNT);

        JSONObject rbT2 = list(token, "rbT2", new JSONObject()).getJSONObject(0);
        assertThat(rbT2.getString("name")).isEqualTo("rbT达人丙");
        assertThat(rbT2.getInteger("isCollection")).isEqualTo(1);
        assertThat(rbT2.getInteger("isAdded")).isEqualTo(1);
        // rbT1 was only saved with addMark, never collected, so its collect mark is 0.
        assertThat(list(token, "rbT达人乙", new JSONObject()).getJSONObject(0).getInteger("isCollection")).isZero();

        // the fans range and the content type screen the talent table
        JSONObject fans = new JSONObject().fluentPut("talentInfo", List.of(Map.of("title", "粉丝总数", "value", "10000-100000")));
        // Of the saved talents, rbT1 has 5000 fans and rbT2 50000. Only rbT2 lies within
        // 10000-100000.
        assertThat(list(token, "rbT", fans)).extracting(t -> ((JSONObject) t).getString("topmanId")).containsExactly("rbT2");
        JSONObject food = new JSONObject().fluentPut("contentType", List.of(Map.of("title", "美食")));
        // talent() gives every talent the same content type, so screening by another type finds
        // none.
        assertThat(list(token, "rbT", food)).isEmpty();

        // un-collecting drops the user's mark
        post("/rb/topMan/collect", new JSONObject().fluentPut("collect", "0").fluentPut("entity", talent("rbT2", "rbT达人丙", 50000)), token);
        assertThat(list(token, "rbT2", new JSONObject()).getJSONObject(0).getInteger("isCollection")).isZero();
    }

    @Test
    void aScreenFieldTheTalentTableDoesNotKnowIsRefused() {
        String token = token();
        // putInfo is a screen field the talent table has no column for, so the list answers with
        // success false.
        JSONObject filter = new JSONObject().fluentPut("taskType", "allTopMan").fluentPut("screenItem",
                new JSONObject().fluentPut("putInfo", List.of(Map.of("title", "专场报价", "value", "100"))));
        JSONObject answer = post("/rb/topMan/list", new JSONObject().fluentPut("filterInfo", filter), token);
        assertThat(answer.getBoolean("success")).isFalse();
        assertThat(answer.getString("message")).contains("找不到对应的参数类型");
    }

    @Test
    void screenOptionsAreReadFromTheDocumentStore() {
        String token = token();
        // The collection is dropped so only the document inserted here is read. clearCache=1 makes
        // the options read it again instead of using earlier results.
        mongoTemplate.dropCollection("tb_xiaohongshu_invite_topman_data_category");
        mongoTemplate.getCollection("tb_xiaohongshu_invite_topman_data_category").insertOne(new Document("name", "达人分类")
                .append("directory_json", List.of(new Document("starTagName", "美妆").append("subTags", List.of("护肤", "彩妆")),
                        new Document("starTagName", "美食").append("subTags", List.of()))));

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/rb/topMan/options?type=allTopMan&clearCache=1", null, token).getBody());
        assertThat(answer.getBoolean("success")).as(answer.toJSONString()).isTrue();
        JSONObject contentType = answer.getJSONArray("result").getJSONObject(0);
        assertThat(contentType.getString("fieldName")).isEqualTo("contentType");
        JSONArray tags = contentType.getJSONArray("children");
        assertThat(tags.getJSONObject(0).getString("starTagName")).isEqualTo("美妆");
        assertThat(tags.getJSONObject(0).getJSONArray("subTags")).hasSize(2);
        // a category without sub-categories is a button
        assertThat(tags.getJSONObject(1).getString("componentType")).isEqualTo("RButton");

        // An unknown type is answered with an error message rather than empty options.
        JSONObject unknown = JSONObject.parseObject(call(HttpMethod.GET, "/rb/topMan/options?type=noSuchType", null, token).getBody());
        assertThat(unknown.getString("message")).contains("未找到该请求类型");
    }
}
