package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bson.Document;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The Zhihu (/zhiHu/topMan) and WeChat video (/video/topMan) talent libraries of part 060: a talent
 * collected from the list is stored and listed among the collected ones, the enterprise library lists
 * the added ones, the details and the spider's list come from the talent spider (answered here by a
 * stand-in built from the request), and the screen options from the document store.
 */
class ZhihuVideoTalentTest extends SrmTestSupport {

    @Value("${spider-api.topManUrl}")
    private String topManUrl;

    @Autowired
    private MongoTemplate mongoTemplate;

    private JSONObject json(String body) {
        return JSONObject.parseObject(body);
    }

    private JSONObject post(String url, Object body, String token) {
        return json(call(HttpMethod.POST, url, body, token).getBody());
    }

    /**
     * Runs before every test so each starts with no collected, added or marked talents and with
     * the same tag catalogue.
     */
    @BeforeEach
    void clean() {
        // Every talent id in this class starts with zhv (zhv1, zhv3, zhv-<keyword>), so only this
        // class's rows are removed.
        jdbcTemplate.update("delete from mcn_topman_zhihu_information_head where uid like 'zhv%'");
        jdbcTemplate.update("delete from mcn_topman_videonum_information_head where appid like 'zhv%'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id like 'zhv%'");
        jdbcTemplate.update("delete from mcn_topMan_add_els_record where topman_id like 'zhv%'");
        jdbcTemplate.update("delete from mcn_topMan_els_add_mark where topman_id like 'zhv%'");
        // Dropped and refilled so tag names are fixed: tag 11 is 美食, tag 12 is 旅行 and label "1" is
        // 生活. The assertions on tagslabel, categoryLevel1Label and queryTags rely on these.
        mongoTemplate.dropCollection("tb_videonum_category");
        mongoTemplate.getCollection("tb_videonum_category").insertMany(List.of(
                new Document("name", "tags").append("directory_json", List.of(
                        new Document("id", 11).append("name", "美食").append("type", 3),
                        new Document("id", 12).append("name", "旅行").append("type", 5))),
                new Document("name", "labels").append("directory_json", List.of(
                        new Document("lable_id", "1").append("lable_text", "生活").append("parent_lableid", "0"))),
                new Document("name", "fans_num").append("directory_json", List.of(
                        new Document("label", "1万以下").append("value", "0-10000")))));
    }

    /**
     * A collect of "1" stores and collects the talent, and "0" uncollects it. The follower count
     * of 5000 falls in 1000-10000 but not in 10000-20000, which the fan screens below rely on.
     */
    private JSONObject zhihuCollect(String uid, String collect, String token) {
        JSONObject entity = new JSONObject().fluentPut("uid", uid).fluentPut("name", "知乎测试达人").fluentPut("level", "3")
                .fluentPut("followerCount", 5000);
        return post("/zhiHu/topMan/collect", new JSONObject().fluentPut("collect", collect).fluentPut("entity", entity), token);
    }

    /**
     * The keyword is the name zhihuCollect stores, so only that talent can match.
     */
    private JSONObject zhihuCollected(JSONObject screenItem, String token) {
        return post("/zhiHu/topMan/list", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("keyWord", "知乎测试达人")
                .fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "collectTopMan").fluentPut("screenItem", screenItem)), token);
    }

    @Test
    void aCollectedZhihuTalentIsStoredAndListedAmongTheCollectedOnes() {
        String token = token();
        assertThat(zhihuCollect("zhv1", "1", token).getBoolean("success")).isTrue();
        Map<String, Object> head = jdbcTemplate.queryForMap("select * from mcn_topman_zhihu_information_head where uid = 'zhv1'");
        // Zhihu talents are stored with platform "6"; video talents use "7".
        assertThat(head.get("platform")).isEqualTo("6");
        assertThat(head.get("sub_account")).isEqualTo(SUB_ACCOUNT);

        JSONObject fans = new JSONObject().fluentPut("talentInfo", List.of(Map.of("title", "粉丝总数", "value", "1000-10000")));
        JSONArray records = zhihuCollected(fans, token).getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("uid")).isEqualTo("zhv1");
        assertThat(records.getJSONObject(0).getIntValue("isCollection")).isEqualTo(1);
        JSONObject moreFans = new JSONObject().fluentPut("talentInfo", List.of(Map.of("title", "粉丝总数", "value", "10000-20000")));
        assertThat(zhihuCollected(moreFans, token).getJSONObject("result").getJSONArray("records")).isEmpty();

        // an unknown screen is refused; uncollecting keeps the stored talent but lists it no more
        JSONObject unknown = new JSONObject().fluentPut("talentInfo", List.of(Map.of("title", "荣誉认证", "value", "1")));
        // A screen title with no known parameter type gives a message instead of records.
        assertThat(zhihuCollected(unknown, token).getString("message")).contains("找不到对应的参数类型");
        zhihuCollect("zhv1", "0", token);
        // An empty screenItem applies no screen, so an empty page here shows the uncollect itself.
        assertThat(zhihuCollected(new JSONObject(), token).getJSONObject("result").getJSONArray("records")).isEmpty();
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topman_zhihu_information_head where uid = 'zhv1'", Integer.class))
                .isEqualTo(1);
    }

    @Test
    void theZhihuDetailComesFromTheSpiderWithTheUsersMarks() {
        String token = token();
        StandInHttpServers.serve(topManUrl + "/zhihu/detail", exchange -> {
            String puId = StandInHttpServers.body(exchange).getString("pu_id");
            JSONObject detail = new JSONObject().fluentPut("name", "达人" + puId).fluentPut("avatar_path", "a.png")
                    .fluentPut("url", "https://www.zhihu.com/people/" + puId).fluentPut("tags", List.of(0))
                    .fluentPut("order_field_v2", List.of(Map.of("field_name", "数码"), Map.of("field_name", "科技")))
                    .fluentPut("offer", List.of(Map.of("order_type", 1, "order_price", 12345)));
            StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("status", 200)
                    .fluentPut("data", new JSONObject().fluentPut("uid", puId).fluentPut("detail", detail)));
        });
        // Collected but never added, so the detail must show isCollection 1 and isAdded 0.
        zhihuCollect("zhv2", "1", token);

        JSONObject detail = post("/zhiHu/topMan/detailHead", Map.of("puId", "zhv2", "platform", "6", "clearCache", "1"), token)
                .getJSONObject("result");
        JSONObject head = detail.getJSONObject("detailHead");
        assertThat(head.getString("name")).isEqualTo("达人zhv2");
        // The spider's order fields are joined with 、 in their given order: 数码 and 科技 give 数码、科技.
        assertThat(head.getString("expectOrders")).isEqualTo("数码、科技");
        assertThat(head.getString("mcnName")).isEqualTo("未签约");
        assertThat(head.getString("homeUrl")).endsWith("/zhv2");
        assertThat(detail.getJSONObject("promotionData").getJSONArray("offer").getJSONObject(0).getIntValue("orderPrice")).isEqualTo(12345);
        assertThat(detail.getIntValue("isCollection")).isEqualTo(1);
        assertThat(detail.getIntValue("isAdded")).isZero();
    }

    @Test
    void theZhihuOptionsComeFromTheDocumentStore() {
        String token = token();
        // Dropped and refilled so only these two tags exist. Only 粉丝总数 may be offered for
        // collected talents.
        mongoTemplate.dropCollection("tb_zhihu_category");
        mongoTemplate.getCollection("tb_zhihu_category").insertOne(new Document("name", "达人信息").append("directory_json", List.of(
                new Document("starTagId", 1).append("starTagName", "粉丝总数").append("componentType", "RInput").append("subTags", List.of()),
                new Document("starTagId", 2).append("starTagName", "达人活跃度").append("componentType", "RButton").append("subTags", List.of()))));
        JSONArray options = json(call(HttpMethod.GET, "/zhiHu/topMan/options?type=collectTopMan&contentType=all&clearCache=1", null, token)
                .getBody()).getJSONArray("result");
        assertThat(options).hasSize(1);
        // the collected talents are screened by four talent infos only
        JSONArray children = options.getJSONObject(0).getJSONArray("children");
        assertThat(children).hasSize(1);
        assertThat(children.getJSONObject(0).getString("starTagName")).isEqualTo("粉丝总数");
        // A content type other than the known ones is refused with a message.
        assertThat(json(call(HttpMethod.GET, "/zhiHu/topMan/options?contentType=music", null, token).getBody()).getString("message"))
                .contains("未找到该请求类型");
    }

    /**
     * taskType selects the source: collectTopMan the collected talents, enterpriseTopMan the
     * enterprise library, videoTopMan the spider.
     */
    private JSONObject videoList(String taskType, String keyWord, String token) {
        return post("/video/topMan/list", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("keyWord", keyWord)
                .fluentPut("filterInfo", new JSONObject().fluentPut("taskType", taskType)), token);
    }

    @Test
    void aCollectedVideoTalentIsListedAndOnceAddedItIsInTheEnterpriseLibrary() {
        String token = token();
        // The tags are one comma-separated string of catalogue ids. "11,12" must come back as
        // 美食,旅行, and category_level1 "1" as 生活.
        JSONObject entity = new JSONObject().fluentPut("appid", "zhv3").fluentPut("nickname", "视频号达人").fluentPut("tags", "11,12")
                .fluentPut("category_level1", "1");
        JSONObject collected = post("/video/topMan/collect", new JSONObject().fluentPut("collect", "1").fluentPut("entity", entity), token);
        assertThat(collected.getBoolean("success")).as(collected.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select platform from mcn_topman_videonum_information_head where appid = 'zhv3'", String.class))
                .isEqualTo("7");

        JSONArray records = videoList("collectTopMan", "视频号达人", token).getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(1);
        JSONObject talent = records.getJSONObject(0);
        assertThat(talent.getString("tagslabel")).isEqualTo("美食,旅行");
        assertThat(talent.getString("categoryLevel1Label")).isEqualTo("生活");
        assertThat(talent.getString("isCollection")).isEqualTo("1");
        assertThat(talent.getString("isAdded")).isEqualTo("0");

        // not in the enterprise library until added there; then waiting for confirmation
        assertThat(videoList("enterpriseTopMan", "视频号达人", token).getJSONObject("result").getJSONArray("records")).isEmpty();
        // Platform "7" matches the stored video talent; the topmanId is its appid.
        JSONObject added = post("/enterprise/topMan/addRecord", new JSONObject().fluentPut("platform", "7").fluentPut("topmanId", "zhv3"), token);
        assertThat(added.getBoolean("success")).as(added.toJSONString()).isTrue();
        JSONArray library = videoList("enterpriseTopMan", "视频号达人", token).getJSONObject("result").getJSONArray("records");
        assertThat(library).hasSize(1);
        assertThat(library.getJSONObject(0).getString("decideStatus")).isEqualTo("2");
        // The enterprise library resolves tag names the same way as the collected list.
        assertThat(library.getJSONObject(0).getString("tagslabel")).isEqualTo("美食,旅行");
        assertThat(videoList("collectTopMan", "视频号达人", token).getJSONObject("result").getJSONArray("records")
                .getJSONObject(0).getString("isAdded")).isEqualTo("1");

        // liveTopMan is not a list type of the video library.
        assertThat(videoList("liveTopMan", null, token).getString("message")).contains("该请求不合法");
    }

    @Test
    void theSpidersVideoTalentsAreListedWithTheirTagNamesAndOptions() {
        String token = token();
        StandInHttpServers.serve(topManUrl + "/weixin/index_list", exchange -> {
            String keyword = StandInHttpServers.body(exchange).getString("keyword");
            JSONObject item = new JSONObject().fluentPut("appid", "zhv-" + keyword).fluentPut("nickname", keyword)
                    .fluentPut("tags", List.of("11")).fluentPut("category_level1", "1");
            StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("data",
                    new JSONObject().fluentPut("total_num", 1).fluentPut("item", List.of(item))));
        });
        // The keyword starts with zhv like every id here. For example zhv1a2b3c4d gives the appid
        // zhv-zhv1a2b3c4d.
        String keyword = "zhv" + UUID.randomUUID().toString().substring(0, 8);
        JSONObject page = videoList("videoTopMan", keyword, token).getJSONObject("result");
        assertThat(page.getIntValue("total")).isEqualTo(1);
        JSONObject talent = page.getJSONArray("records").getJSONObject(0);
        assertThat(talent.getString("appid")).isEqualTo("zhv-" + keyword);
        assertThat(talent.getString("tagslabel")).isEqualTo("美食");
        // A talent that comes only from the spider was never collected.
        assertThat(talent.getString("isCollection")).isEqualTo("0");

        // Names come back in the order of the ids asked: 12,11 gives 旅行,美食.
        assertThat(post("/video/topMan/top/details/queryTags", Map.of("tags", List.of("12", "11")), token).getString("result"))
                .isEqualTo("旅行,美食");
        JSONArray options = json(call(HttpMethod.GET, "/video/topMan/options?type=videoTopMan", null, token).getBody()).getJSONArray("result");
        // The first option group is built from the tags catalogue, so its first child is tag 11,
        // 美食.
        assertThat(options.getJSONObject(0).getString("title")).isEqualTo("行业分类");
        assertThat(options.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("starTagName")).isEqualTo("美食");
        assertThat(options.toJSONString()).contains("达人分类", "粉丝数");
    }
}
