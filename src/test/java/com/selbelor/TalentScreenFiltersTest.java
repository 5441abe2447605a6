/*
 * Tests for talent list screen filters, the add popup and per-user collect marks across several
 * platforms. Each case first collects a talent through a collect endpoint and then reads it back
 * through a list endpoint with a keyword and a filterInfo; post fails on any answer whose success
 * flag is not true, so a broken setup call stops the test where it happens. Outgoing spider calls
 * are answered by StandInHttpServers at paths under topManUrl. otherToken builds a second
 * sub-account session in the database and Redis, so the collect mark seen by two users can be
 * compared on the same cached list.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.JwtUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The talent pages of part 060 (Douyin, Kuaishou, Weibo, Bilibili): screen filters of the collected talents,
 * the add popup of a Douyin talent and each user's own collect mark on the spider's cached lists.
 */
class TalentScreenFiltersTest extends SrmTestSupport {

    @Value("${spider-api.topManUrl}")
    private String topManUrl;

    private JSONObject json(String body) {
        return JSONObject.parseObject(body);
    }

    /**
     * Parses the body, fails with the whole answer as the description unless success is true, and
     * returns the parsed answer so callers can read result.
     */
    private JSONObject post(String url, Object body, String token) {
        JSONObject answer = json(call(HttpMethod.POST, url, body, token).getBody());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        return answer;
    }

    /**
     * Collects a talent with star '1' under taskType '1', then lists under taskType '0' with the
     * star screen item; exactly that talent must come back.
     */
    @Test
    void theDouyinStarFilterFindsACollectedStar() {
        String token = token();
        // Both the info head and the collect row are cleared so collectNew creates them afresh.
        jdbcTemplate.update("delete from mcn_topman_dy_information_head where topman_id = 'p060dyStar'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id = 'p060dyStar'");
        JSONObject entity = new JSONObject().fluentPut("topmanName", "明星达人甲").fluentPut("star", "1");
        post("/topMan/collectNew", new JSONObject().fluentPut("entity", entity).fluentPut("tiktokNo", "p060dyStar")
                .fluentPut("platform", "1").fluentPut("taskType", "1").fluentPut("collect", "1"), token);

        // screenItem.topManInfoVo carries one title/value pair whose value '1' matches the star
        // flag set on the entity.
        JSONObject filter = new JSONObject().fluentPut("taskType", "0")
                .fluentPut("screenItem", Map.of("topManInfoVo", List.of(Map.of("title", "明星", "value", "1"))));
        JSONArray records = post("/topMan/listNew", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10)
                .fluentPut("keyWord", "p060dyStar").fluentPut("filterInfo", filter), token).getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("topManId")).isEqualTo("p060dyStar");
    }

    @Test
    void theDouyinAddPopupAnswersWhenTheSpiderHasNoContact() {
        StandInHttpServers.serve(topManUrl + "/douyin/baseContacr",
                exchange -> StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("status", 200).fluentPut("msg", "ok")));

        // With no contact from the spider, the popup must fall back to topManName as contact
        // person and leave the phone null.
        JSONObject popup = post("/topMan/addPopupInfo", Map.of("topManId", "p060dyPop", "topManName", "联系达人甲",
                "topmanRegion", "上海"), token()).getJSONObject("result");
        assertThat(popup.getString("contactPerson")).isEqualTo("联系达人甲");
        assertThat(popup.getString("contactPhone")).isNull();
    }

    /**
     * The collected talent has star tags 3101 and 3102 and 5000 fans; filtering by tag 3102 and by
     * the fans value "-6000" must both keep it, since 5000 lies below an upper bound of 6000.
     */
    @Test
    void theKuaishouCollectedTalentsFilterByStarTagAndByAFansUpperBound() {
        String token = token();
        jdbcTemplate.update("delete from mcn_topman_ks_information_head where topman_id = '9106001'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id = '9106001'");
        JSONObject entity = new JSONObject().fluentPut("userId", 9106001L).fluentPut("name", "快手标签达人").fluentPut("starId", 78)
                .fluentPut("fansNum", 5000).fluentPut("liveStatus", 1).fluentPut("starTagIds", List.of(3101, 3102));
        post("/ks/topMan/collect", new JSONObject().fluentPut("entity", entity).fluentPut("collect", "1").fluentPut("platform", "2")
                .fluentPut("taskType", "1"), token);

        JSONObject byTag = new JSONObject().fluentPut("starRecommendation", List.of(Map.of("title", "标签", "starTagId", "3102")));
        // contains rather than an exact match, because other collected talents of the tenant may
        // pass the same filter.
        assertThat(kuaishouCollectedNames(byTag, token)).contains("快手标签达人");
        JSONObject byFans = new JSONObject().fluentPut("talentInfo", List.of(Map.of("title", "粉丝数量", "value", "-6000")));
        assertThat(kuaishouCollectedNames(byFans, token)).contains("快手标签达人");
    }

    /**
     * Lists collected talents with taskType '2' and platformType '2' and the given screenItem, and
     * returns the name of every row; only the first 50 rows are read, so a match on a later page
     * would be missed.
     */
    private List<String> kuaishouCollectedNames(JSONObject screenItem, String token) {
        JSONObject filter = new JSONObject().fluentPut("taskType", "2").fluentPut("platformType", "2").fluentPut("screenItem", screenItem);
        JSONArray records = post("/ks/topMan/list", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 50)
                .fluentPut("filterInfo", filter), token).getJSONObject("result").getJSONArray("records");
        return records.stream().map(row -> ((JSONObject) row).getString("name")).collect(Collectors.toList());
    }

    /** A second sub-account of the tenant, who has collected nothing, and its token */
    private String otherToken() {
        // The row is deleted and inserted again on every call, so otherToken can be used
        // repeatedly within one run.
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p060other'");
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, is_deleted)"
                + " values ('p060other', ?, 'p060other', 'other user', 'pwP060', 1, 0)", ELS_ACCOUNT);
        // The session account is ELS_ACCOUNT joined by an underscore to the sub_account, here
        // "_p060other".
        String account = ELS_ACCOUNT + "_p060other";
        // Drops any cached user for this account so the freshly inserted row is the one read.
        redisUtil.del("sys:cache:user::" + account);
        String token = JwtUtil.sign(account, "pwP060");
        // The token is stored under its own key with a 3600-second lifetime, under the account key
        // without expiry, and with role '1'.
        redisUtil.set("sys:token:" + token, token, 3600L);
        redisUtil.set("sys:token:" + account, token);
        redisUtil.set("sys:token:role:" + token, "1");
        return token;
    }

    /**
     * Reads isCollection of the first record only; the query's keyword must narrow the page to the
     * one talent, and an empty page fails on getJSONObject(0).
     */
    private int firstCollectMark(String url, JSONObject query, String token) {
        return post(url, query, token).getJSONObject("result").getJSONArray("records").getJSONObject(0).getIntValue("isCollection");
    }

    @Test
    void theCachedWeiboListShowsEachUserHisOwnCollectMark() {
        String token = token();
        jdbcTemplate.update("delete from mcn_topman_blog_information_head where topman_id = 'p060blog'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id = 'p060blog'");
        // The list answer uses total and data as its fields.
        StandInHttpServers.serve(topManUrl + "/micro/blog/task/api/list", exchange -> StandInHttpServers.answer(exchange, 200,
                new JSONObject().fluentPut("total", 1).fluentPut("data", List.of(Map.of("topmanId", "p060blog", "topmanName", "微博博主丙")))));
        JSONObject query = new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("keyWord", "微博博主丙")
                .fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "allTopMan").fluentPut("platformType", "5"));
        post("/blog/topMan/collect", new JSONObject().fluentPut("collect", "1")
                .fluentPut("entity", Map.of("topmanId", "p060blog", "topmanName", "微博博主丙")), token);

        assertThat(firstCollectMark("/blog/topMan/list", query, token)).isEqualTo(1);
        assertThat(firstCollectMark("/blog/topMan/list", query, otherToken())).isZero();
    }

    @Test
    void theCachedBilibiliListShowsEachUserHisOwnCollectMark() {
        String token = token();
        jdbcTemplate.update("delete from mcn_topman_bstation_information_head where bstation_id = 'p060bili'");
        jdbcTemplate.update("delete from mcn_topMan_els_collect where topman_id = 'p060bili'");
        redisUtil.dels("bs:list:B站达人丙:");
        // This answer counts with total_count, and the talent's bstationId differs from its
        // topmanId; the collect mark is tested against that pair.
        StandInHttpServers.serve(topManUrl + "/bilibili/content/cooperation/api/list", exchange -> StandInHttpServers.answer(exchange, 200,
                new JSONObject().fluentPut("total_count", 1).fluentPut("data", List.of(Map.of("bstationId", "p060bili",
                        "topmanId", "p060mcn", "topmanName", "B站达人丙")))));
        JSONObject query = new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("keyWord", "B站达人丙")
                .fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "videoTopMan").fluentPut("platformType", "4"));
        post("/bili/topMan/collect", new JSONObject().fluentPut("collect", "1").fluentPut("entity", Map.of("bstationId", "p060bili",
                "topmanId", "p060mcn", "topmanName", "B站达人丙")), token);

        // Collecting goes through /bili while listing goes through /bs, so both routes must agree
        // on the collect record.
        assertThat(firstCollectMark("/bs/topMan/list", query, token)).isEqualTo(1);
        assertThat(firstCollectMark("/bs/topMan/list", query, otherToken())).isZero();
    }
}
