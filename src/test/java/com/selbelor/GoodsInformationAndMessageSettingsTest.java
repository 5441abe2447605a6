/*
 * Calls the goods information and private-domain message endpoints over HTTP with one token per
 * test. Values come back through queryById or getData and are compared with what was sent. The
 * message test seeds an old row first, so it can check that saveConfig replaces a platform's whole
 * set.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 060: the goods information page keeps what it is given; the private-domain
 * message settings of a platform are saved as a whole and listed.
 */
class GoodsInformationAndMessageSettingsTest extends SrmTestSupport {

    @Test
    void goodsInformationIsAddedAndFound() {
        String token = token();
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/goods/elsGoodsInformation/add",
                new JSONObject().fluentPut("price", 50).fluentPut("liveGoods", "live060"), token).getBody()).getJSONObject("result");
        JSONObject found = JSONObject.parseObject(call(HttpMethod.GET, "/goods/elsGoodsInformation/queryById?id=" + added.getString("id"),
                null, token).getBody()).getJSONObject("result");
        // isEqualByComparingTo ignores scale, so a stored 50.00 still equals 50.
        assertThat(found.getBigDecimal("price")).isEqualByComparingTo(new BigDecimal("50"));
        assertThat(found.getString("liveGoods")).isEqualTo("live060");
    }

    @Test
    void privateDomainMessagesOfAPlatformAreSavedAsAWhole() {
        String token = token();
        jdbcTemplate.update("delete from mcn_pd_msg_config where platform = 'pd060'");
        // The old row for the same platform must be gone after saveConfig, since only the two new
        // messages are expected.
        jdbcTemplate.update("insert into mcn_pd_msg_config (id, els_account, platform, msg_content, is_deleted) values ('pdMsgOld', ?, 'pd060', 'old', 0)", ELS_ACCOUNT);
        JSONArray configs = new JSONArray();
        configs.add(new JSONObject().fluentPut("platform", "pd060").fluentPut("msgContent", "hello").fluentPut("sortNum", 1));
        configs.add(new JSONObject().fluentPut("platform", "pd060").fluentPut("msgContent", "again").fluentPut("sortNum", 2));
        call(HttpMethod.POST, "/pd/pdMsgConfig/saveConfig", configs, token);
        JSONArray list = JSONObject.parseObject(call(HttpMethod.GET, "/pd/pdMsgConfig/getData?platform=pd060", null, token).getBody()).getJSONArray("result");
        // The endpoint's order is not checked, only that exactly these two contents come back.
        assertThat(list).extracting(r -> ((JSONObject) r).getString("msgContent")).containsExactlyInAnyOrder("hello", "again");
    }
}
