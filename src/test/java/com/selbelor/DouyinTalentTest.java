package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.adapter.AdapterFactory;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.topman.adapter.msg.DouYinMsgAdapter;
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
 * The Douyin talents of part 060: the Douyin talent job run through part 027's bean, the talent
 * handling of the goods page (collect and add a talent), the user's collected talents on the Douyin
 * talent list and the Douyin search adapter of the touch tasks.
 */
class DouyinTalentTest extends SrmTestSupport {

    @Autowired
    private MongoTemplate mongoTemplate;

    @Autowired
    private AdapterFactory adapterFactory;

    /**
     * Builds a talent in the nested shape the copy job reads: nickname, city, first main category
     * and main sale type end up as topman_name, region, category and main_sale_type.
     */
    private Document dyTalent(String id, String uid, String name) {
        return new Document("_id", id).append("userId", uid)
                .append("author_base", new Document("uid", uid).append("nickname", name).append("city", "杭州")
                        .append("gender", 2).append("author_level", 3).append("fans_num", 12000).append("avatar", "a.jpeg"))
                .append("author_tag", new Document("main_cate", List.of("美妆")).append("work_cate", List.of("测评"))
                        .append("satisfy_requirement", 1).append("invitation_status", 1).append("invite_status", 2))
                .append("author_conf", new Document("sale_requirement", new Document("price_type", 1).append("type", 1)))
                .append("author_live", new Document("gpm_high", 30).append("gpm_low", 10))
                .append("author_video", new Document("play_median", 500))
                .append("author_sale", new Document("main_sale_type", "直播").append("sale_d30_high", 100000));
    }

    @Test
    void douyinTalentDocumentsAreCopiedThroughTheDyTopMainBean() {
        // Dropping the collection leaves only the two talents below for the job to copy.
        mongoTemplate.dropCollection("tb_douyin_els_topman_listDetail");
        jdbcTemplate.update("delete from mcn_topman_dy_information_head where id like 'dyDoc%'");
        mongoTemplate.getCollection("tb_douyin_els_topman_listDetail").insertMany(List.of(
                dyTalent("dyDoc1", "dyUid1", "抖音达人甲"), dyTalent("dyDoc2", "dyUid2", "抖音达人乙")));

        SpringContextUtils.getBean("dyTopMainJobRpcServiceImpl", JobRpcService.class).execute("{}");

        Map<String, Object> row = jdbcTemplate.queryForMap("select * from mcn_topman_dy_information_head where id = 'dyDoc1'");
        assertThat(row.get("topman_name")).isEqualTo("抖音达人甲");
        assertThat(row.get("uid")).isEqualTo("dyUid1");
        assertThat(row.get("region")).isEqualTo("杭州");
        assertThat(row.get("category")).isEqualTo("美妆");
        assertThat(row.get("main_sale_type")).isEqualTo("直播");
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topman_dy_information_head where id like 'dyDoc%'",
                Integer.class)).isEqualTo(2);

        // a later run updates the talents it copied before
        mongoTemplate.getCollection("tb_douyin_els_topman_listDetail").replaceOne(new Document("_id", "dyDoc1"),
                dyTalent("dyDoc1", "dyUid1", "抖音达人甲改"));
        SpringContextUtils.getBean("dyTopMainJobRpcServiceImpl", JobRpcService.class).execute("{}");
        assertThat(jdbcTemplate.queryForObject("select topman_name from mcn_topman_dy_information_head where id = 'dyDoc1'", String.class))
                .isEqualTo("抖音达人甲改");
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topman_dy_information_head where id like 'dyDoc%'",
                Integer.class)).isEqualTo(2);
    }

    /**
     * Posts a talent identified by its tiktok number; collect is passed through unchanged so each
     * call can try a different flag.
     */
    private JSONObject handle(String token, String path, String tiktokNo, String collect) {
        JSONObject entity = new JSONObject().fluentPut("tiktokNo", tiktokNo).fluentPut("name", "商品达人" + tiktokNo)
                .fluentPut("avatar", "https://p3/avatar/" + tiktokNo + ".jpeg").fluentPut("topmanSex", "2")
                .fluentPut("topmanLevel", "4").fluentPut("region", "上海").fluentPut("fansNum", 5000);
        JSONObject body = new JSONObject().fluentPut("entity", entity).fluentPut("platform", "1")
                .fluentPut("taskType", "1").fluentPut("collect", collect);
        return JSONObject.parseObject(call(HttpMethod.POST, "/goods/topmanHandle/" + path, body, token).getBody());
    }

    @Test
    void aGoodsTalentIsAddedCollectedAndListedAmongTheCollectedTalents() {
        String token = token();
        jdbcTemplate.update("delete from mcn_topman_dy_information_head where topman_id like 'goodsDy%'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id like 'goodsDy%'");
        // The spider mark is removed first so that its count below starts from nothing and must be
        // exactly 1.
        mongoTemplate.getCollection("tb_douyin_els_topman").deleteMany(new Document("topManId", "goodsDy1"));

        JSONObject added = handle(token, "addData", "goodsDy2", "0");
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        // addData answers with the tiktok number, which is stored as topman_id.
        assertThat(added.getString("result")).isEqualTo("goodsDy2");
        Map<String, Object> talent = jdbcTemplate.queryForMap("select * from mcn_topman_dy_information_head where topman_id = 'goodsDy2'");
        assertThat(talent.get("topman_name")).isEqualTo("商品达人goodsDy2");
        assertThat(talent.get("topman_level")).isEqualTo("4");
        assertThat(talent.get("platform")).isEqualTo("1");

        JSONObject collected = handle(token, "favorite", "goodsDy1", "1");
        assertThat(collected.getBooleanValue("success")).as(collected.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_els_collect where topman_id = 'goodsDy1'"
                + " and platform = '1' and els_account = ? and sub_account = ?", Integer.class, ELS_ACCOUNT, SUB_ACCOUNT)).isEqualTo(1);
        // the talent is marked for the spider once, with its task type
        Document mark = mongoTemplate.getCollection("tb_douyin_els_topman").find(new Document("topManId", "goodsDy1")).first();
        assertThat(mark).isNotNull();
        assertThat(mark.get("count")).isEqualTo(1);
        // Request task type "1" is stored on the mark as "11".
        assertThat(mark.get("taskType")).isEqualTo("11");

        // the user's collected talents (task type 0) come from the database, level and gender as their names
        JSONObject list = JSONObject.parseObject(call(HttpMethod.POST, "/topMan/listNew", new JSONObject()
                .fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("keyWord", "goodsDy1")
                .fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "0")), token).getBody());
        assertThat(list.getBooleanValue("success")).as(list.toJSONString()).isTrue();
        JSONArray records = list.getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("topManId")).isEqualTo("goodsDy1");
        // Level "4" is listed as "LV4", and gender "2" is listed by its name.
        assertThat(records.getJSONObject(0).getString("topmanLevel")).isEqualTo("LV4");
        assertThat(records.getJSONObject(0).getString("topmanGender")).isEqualTo("女");

        // the older list by query type: the collected talents, with the collect mark
        JSONObject older = JSONObject.parseObject(call(HttpMethod.POST, "/topMan/list/myCollection", new JSONObject()
                .fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("keyWord", "goodsDy1")
                .fluentPut("filterInfo", new JSONObject().fluentPut("platformType", "1")), token).getBody());
        assertThat(older.getBooleanValue("success")).as(older.toJSONString()).isTrue();
        JSONArray olderRecords = older.getJSONObject("result").getJSONArray("records");
        assertThat(olderRecords).hasSize(1);
        assertThat(olderRecords.getJSONObject(0).getString("isCollection")).isEqualTo("1");

        // collect "0" removes the collect again
        assertThat(handle(token, "favorite", "goodsDy1", "0").getBooleanValue("success")).isTrue();
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_els_collect where topman_id = 'goodsDy1'",
                Integer.class)).isZero();
        // a collect flag other than 0, 1 or 3 is refused
        assertThat(handle(token, "favorite", "goodsDy1", "2").getBooleanValue("success")).isFalse();
    }

    @Test
    void touchTasksOfDouyinSearchThroughTheDouyinAdapter() {
        // Platform "1" must resolve to the Douyin adapter.
        ITopManMessageAdapter adapter = adapterFactory.get("1", ITopManMessageAdapter.class);
        assertThat(adapter).isInstanceOf(DouYinMsgAdapter.class);
        // a filter without a keyword and without screen items finds nobody, without asking the spider
        String filter = "{\"filterInfo\":{\"taskType\":\"1\",\"platformType\":\"1\",\"screenItem\":{\"topManInfo\":[]}}}";
        assertThat(adapter.getSearchData(filter, new TopManMsgTask(), 10)).isEmpty();
    }
}
