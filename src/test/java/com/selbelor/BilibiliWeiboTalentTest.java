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
 * The Bilibili (/bs/topMan, /bili/topMan) and Weibo (/blog/topMan) talent pages of part 060: collecting a
 * talent keeps it and lists it among the user's collected talents, the filter options are built from the
 * option documents of the document store, and a forwarded SMS gives the Weibo login accounts their code.
 */
class BilibiliWeiboTalentTest extends SrmTestSupport {

    @Autowired
    private MongoTemplate mongoTemplate;

    private JSONObject json(String body) {
        return JSONObject.parseObject(body);
    }

    /**
     * Lists only the user's collected talents (taskType collectTopMan), narrowed by keyword to the
     * test talent. A failed page shows its whole body in the assertion message.
     */
    private JSONArray collected(String token, String path, String keyWord) {
        JSONObject query = new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("keyWord", keyWord)
                .fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "collectTopMan"));
        JSONObject page = json(call(HttpMethod.POST, path, query, token).getBody());
        assertThat(page.getBoolean("success")).as(page.toJSONString()).isTrue();
        return page.getJSONObject("result").getJSONArray("records");
    }

    @Test
    void aCollectedBilibiliTalentIsKeptListedAndRemovedFromTheCollection() {
        String token = token();
        // Both the talent head and the collect rows are cleared, so the single record expected
        // below is not thrown off by earlier runs.
        jdbcTemplate.update("delete from mcn_topman_bstation_information_head where bstation_id = 'biliT1'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id = 'biliT1'");
        JSONObject talent = new JSONObject().fluentPut("bstationId", "biliT1").fluentPut("topmanId", "mcnT1")
                .fluentPut("topmanName", "B站达人甲").fluentPut("fanTotal", "20000");

        JSONObject done = json(call(HttpMethod.POST, "/bili/topMan/collect",
                new JSONObject().fluentPut("collect", "1").fluentPut("entity", talent), token).getBody());
        assertThat(done.getBoolean("success")).as(done.toJSONString()).isTrue();
        Map<String, Object> head = jdbcTemplate.queryForMap("select * from mcn_topman_bstation_information_head where bstation_id = 'biliT1'");
        assertThat(head.get("platform")).isEqualTo("4");
        assertThat(head.get("topman_name")).isEqualTo("B站达人甲");

        // Collecting goes through /bili/topMan, while listing goes through /bs/topMan; both must
        // see the same collect row.
        JSONArray records = collected(token, "/bs/topMan/list", "B站达人甲");
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("bstationId")).isEqualTo("biliT1");
        assertThat(records.getJSONObject(0).getInteger("isCollection")).isEqualTo(1);

        // adding it to the library again updates the kept talent instead of keeping it twice
        call(HttpMethod.POST, "/bili/topMan/addMark", new JSONObject().fluentPut("entity", talent.fluentPut("topmanName", "B站达人乙")), token);
        List<Map<String, Object>> heads = jdbcTemplate.queryForList("select * from mcn_topman_bstation_information_head where bstation_id = 'biliT1'");
        assertThat(heads).hasSize(1);
        assertThat(heads.get(0).get("topman_name")).isEqualTo("B站达人乙");

        // fluentPut renamed the talent in place, so this and later calls send the name B站达人乙.
        // Collect 0 takes it out of the collection, so a search by that name finds nothing.
        call(HttpMethod.POST, "/bili/topMan/collect", new JSONObject().fluentPut("collect", "0").fluentPut("entity", talent), token);
        assertThat(collected(token, "/bs/topMan/list", "B站达人乙")).isEmpty();

        // a collect flag other than 1 or 0 is refused
        JSONObject refused = json(call(HttpMethod.POST, "/bili/topMan/collect",
                new JSONObject().fluentPut("collect", "x").fluentPut("entity", talent), token).getBody());
        assertThat(refused.getBoolean("success")).isFalse();
    }

    @Test
    void theBilibiliOptionsOfAPageAreBuiltFromTheOptionDocuments() {
        String token = token();
        // Dropping the collection leaves only the two option documents inserted here.
        mongoTemplate.dropCollection("tb_huahuo_category");
        Document sub = new Document("id", "11").append("label", "手游").append("value", "11")
                .append("children", List.of(new Document("id", "111").append("label", "MOBA").append("value", "111")));
        // The two documents have different shapes. 商单类型 nests label, value and children; 直播分类 uses
        // name and list. Both must end up as option trees.
        mongoTemplate.getCollection("tb_huahuo_category").insertMany(List.of(
                new Document("name", "商单类型").append("directory_json", List.of(new Document("id", "1").append("label", "游戏")
                        .append("value", "1").append("children", List.of(sub)))),
                new Document("name", "直播分类").append("directory_json", List.of(new Document("id", "2").append("name", "网游")
                        .append("list", List.of(new Document("id", "21").append("name", "英雄联盟")))))));

        // clearCache=1 makes the page rebuild its options from the documents just inserted rather
        // than from an earlier cached result.
        JSONArray video = json(call(HttpMethod.GET, "/bs/topMan/options?type=videoTopMan&clearCache=1", null, token).getBody())
                .getJSONArray("result");
        // the video talent page has no live category filter
        assertThat(video).hasSize(1);
        JSONObject commercial = video.getJSONObject(0);
        assertThat(commercial.getString("fieldName")).isEqualTo("commercialOrderType");
        JSONObject game = commercial.getJSONArray("children").getJSONObject(0);
        assertThat(game.getString("label")).isEqualTo("游戏");
        // Three levels deep: 游戏, then 手游, then MOBA.
        assertThat(game.getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("label"))
                .isEqualTo("MOBA");

        JSONArray live = json(call(HttpMethod.GET, "/bs/topMan/options?type=liveTopMan&clearCache=1", null, token).getBody())
                .getJSONArray("result");
        assertThat(live).hasSize(1);
        assertThat(live.getJSONObject(0).getString("fieldName")).isEqualTo("liveType");
        // The live tree takes its value from the id of the nested list entry: 21 for 英雄联盟.
        assertThat(live.getJSONObject(0).getJSONArray("children").getJSONObject(0).getJSONArray("children").getJSONObject(0)
                .getString("value")).isEqualTo("21");

        // A page type the service does not know is refused, not answered with an empty list.
        JSONObject unknown = json(call(HttpMethod.GET, "/bs/topMan/options?type=noSuchPage", null, token).getBody());
        assertThat(unknown.getBoolean("success")).isFalse();
    }

    @Test
    void aCollectedWeiboBloggerIsKeptAndListedAmongTheCollectedBloggers() {
        String token = token();
        // Cleared, like the Bilibili case, so exactly one collected record is expected.
        jdbcTemplate.update("delete from mcn_topman_blog_information_head where topman_id = 'blogT1'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id = 'blogT1'");
        JSONObject blogger = new JSONObject().fluentPut("topmanId", "blogT1").fluentPut("topmanName", "微博博主甲")
                .fluentPut("topmanType", "美食");

        JSONObject done = json(call(HttpMethod.POST, "/blog/topMan/collect",
                new JSONObject().fluentPut("collect", "1").fluentPut("entity", blogger), token).getBody());
        assertThat(done.getBoolean("success")).as(done.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select platform from mcn_topman_blog_information_head where topman_id = 'blogT1'",
                String.class)).isEqualTo("5");

        JSONArray records = collected(token, "/blog/topMan/list", "微博博主甲");
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("topmanId")).isEqualTo("blogT1");

        call(HttpMethod.POST, "/blog/topMan/collect", new JSONObject().fluentPut("collect", "0").fluentPut("entity", blogger), token);
        assertThat(collected(token, "/blog/topMan/list", "微博博主甲")).isEmpty();
    }

    @Test
    void aForwardedSmsGivesTheWeiboLoginAccountsTheirCode() {
        // A fresh collection so only the two accounts below can receive the code.
        mongoTemplate.dropCollection("tb_dy_login_user");
        // Both accounts are status 1 on web server 1; they differ only in type, and only the 微博官网
        // one should take the code.
        mongoTemplate.getCollection("tb_dy_login_user").insertMany(List.of(
                new Document("_id", "wb1").append("status", "1").append("web_server", "1").append("type", "微博官网"),
                new Document("_id", "dy1").append("status", "1").append("web_server", "1").append("type", "抖音")));

        // No token is sent on this noToken route. The code 482913 and the number 13912345678 are
        // read out of the message text.
        JSONObject done = json(call(HttpMethod.POST, "/blog/topMan/noToken/get/message?content=【微博】验证码 482913，发送至13912345678", null, null)
                .getBody());
        assertThat(done.getBoolean("success")).as(done.toJSONString()).isTrue();
        Document weibo = mongoTemplate.getCollection("tb_dy_login_user").find(new Document("_id", "wb1")).first();
        assertThat(weibo.getString("verify_num")).isEqualTo("482913");
        assertThat(weibo.getString("user")).isEqualTo("13912345678");
        // The account of the other type keeps no code.
        assertThat(mongoTemplate.getCollection("tb_dy_login_user").find(new Document("_id", "dy1")).first().get("verify_num")).isNull();

        // a message without content is refused
        JSONObject refused = json(call(HttpMethod.POST, "/blog/topMan/noToken/get/message?content=", null, null).getBody());
        assertThat(refused.getBoolean("success")).isFalse();
    }
}
