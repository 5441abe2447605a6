package com.selbelor;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.message.service.DouDianMessageService;
import com.selbelor.modules.message.vo.DouDianMessageVO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The commission statements of the promotion data, the DouDian order messages and the talent touch
 * pages of part 060: message configurations, SMS templates and the daily message
 * statistics.
 */
class TouchAndStoreTest extends SrmTestSupport {

    /**
     * Sends the request through the shared call helper and parses the body as a JSON object, from
     * which the tests read success, message and result.
     */
    private JSONObject json(HttpMethod method, String url, Object body, String token) {
        return JSONObject.parseObject(call(method, url, body, token).getBody());
    }

    /**
     * Seeds one commission rule of 10 for ELS_ACCOUNT, a March 2031 promotion head with sales 3000
     * and volume 2000, and one commission item of order value 500, all for sub account pcSub1.
     */
    private void promotionData() {
        jdbcTemplate.update("delete from mcn_comm_reward_rule_head where els_account = ?", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_comm_reward_rule_head (id, els_account, is_deleted, rule_status, promotion_type, comm_ratio)"
                + " values ('pcRule1', ?, 0, '1', 'commission', 10)", ELS_ACCOUNT);
        // Statement items are deleted before their heads, both keyed by sub account, so no
        // statement of an earlier run is left for that month.
        jdbcTemplate.update("delete from mcn_pro_commission_item where sub_account = 'pcSub1'");
        jdbcTemplate.update("delete from mcn_pro_commission_head where sub_account = 'pcSub1'");
        jdbcTemplate.update("delete from mcn_promotional_data_head where id = 'pcData1'");
        jdbcTemplate.update("delete from mcn_promotional_data_item where id = 'pcDataI1'");
        jdbcTemplate.update("insert into mcn_promotional_data_head (id, els_account, sub_account, commission_sales, commission_sales_vol,"
                + " start_time, end_time, count_year, count_month, is_deleted) values ('pcData1', ?, 'pcSub1', 3000, 2000,"
                + " '2031-03-01 00:00:00', '2031-03-31 00:00:00', 2031, 3, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_promotional_data_item (id, els_account, head_id, sub_account, order_no, order_val,"
                + " promotion_type, count_year, count_month, is_deleted) values ('pcDataI1', ?, 'pcData1', 'pcSub1', 'pcO1', 500,"
                + " 'commission', 2031, 3, 0)", ELS_ACCOUNT);
    }

    @Test
    void commissionStatementAppliesThePublishedRateAndReplacesTheMonth() {
        String token = token();
        promotionData();
        // The period covers the whole seeded March 2031, so both seeded promotion rows fall inside
        // it.
        String url = "/proCommissionHead/statistics?startTime=2031-03-01 00:00:00&endTime=2031-03-31 23:59:59";
        assertThat(json(HttpMethod.GET, url, null, token).getBooleanValue("success")).isTrue();
        // Running the statistics a second time for the same month must replace the statement,
        // because queryForMap below throws if more than one head row exists for pcSub1.
        assertThat(json(HttpMethod.GET, url, null, token).getBooleanValue("success")).isTrue();

        Map<String, Object> head = jdbcTemplate.queryForMap("select id, commission_rate, commission_amount, total_amount, total_sales"
                + " from mcn_pro_commission_head where sub_account = 'pcSub1'");
        // The rate comes from the seeded rule, and the amount is the volume 2000 times 10 percent,
        // giving 200. total_sales keeps the head's sales of 3000.
        assertThat(((java.math.BigDecimal) head.get("commission_rate")).intValue()).isEqualTo(10);
        assertThat(((java.math.BigDecimal) head.get("commission_amount")).intValue()).isEqualTo(200);
        assertThat(((java.math.BigDecimal) head.get("total_amount")).intValue()).isEqualTo(200);
        assertThat(((java.math.BigDecimal) head.get("total_sales")).intValue()).isEqualTo(3000);

        // The statement's items are read through the detail endpoint using the head id the
        // statistics generated.
        JSONArray items = json(HttpMethod.GET, "/proCommissionHead/queryById?id=" + head.get("id"), null, token)
                .getJSONObject("result").getJSONArray("items");
        assertThat(items).hasSize(1);
        // The single item's amount is its order value 500 times the same 10 percent, giving 50.
        assertThat(items.getJSONObject(0).getBigDecimal("orderAmount").intValue()).isEqualTo(50);
    }

    @Test
    void commissionStatementNeedsPromotionDataInThePeriod() {
        // Only March 2031 data is seeded, so a January 2032 period finds nothing. The endpoint
        // answers success false with a message saying there is no commission data to count.
        promotionData();
        JSONObject answer = json(HttpMethod.GET, "/proCommissionHead/statistics?startTime=2032-01-01 00:00:00&endTime=2032-01-31 23:59:59",
                null, token());
        assertThat(answer.getBooleanValue("success")).isFalse();
        assertThat(answer.getString("message")).contains("没有可统计的提成数据");
    }

    @Test
    void messageConfigsAreSavedInOrderAndThoseLeftOutRemoved() {
        String token = token();
        // Removes earlier configs of touch type 1 on platform 1 so the list below holds only what
        // this test saves.
        jdbcTemplate.update("delete from mcn_top_man_msg_config where sub_account = ? and platform = '1' and touch_type = '1'", SUB_ACCOUNT);
        // Two configs are sent in order, and their position decides sortNum, so the second one
        // must get 2.
        JSONObject configs = new JSONObject().fluentPut("touchType", "1").fluentPut("configs", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("msgType", "1").fluentPut("msgContent", "您好"))
                .fluentAdd(new JSONObject().fluentPut("msgType", "2").fluentPut("msgContent", "合作吗")));
        json(HttpMethod.POST, "/msg/topManMsgConfig/save/1", configs, token);

        JSONArray saved = json(HttpMethod.GET, "/msg/topManMsgConfig/list?touchType=1&platform=1", null, token)
                .getJSONObject("result").getJSONArray("records");
        assertThat(saved).hasSize(2);
        assertThat(saved.getJSONObject(1).getString("msgContent")).isEqualTo("合作吗");
        assertThat(saved.getJSONObject(1).getIntValue("sortNum")).isEqualTo(2);

        // The second saved record is sent back with its generated id, and the first one is left
        // out of the new save.
        JSONObject kept = saved.getJSONObject(1);
        json(HttpMethod.POST, "/msg/topManMsgConfig/save/1", new JSONObject().fluentPut("touchType", "1")
                .fluentPut("configs", new JSONArray().fluentAdd(kept)), token);
        // Only the kept id stays undeleted, so a save reuses a row that comes with its id and
        // marks deleted every config missing from the list.
        assertThat(jdbcTemplate.queryForList("select id from mcn_top_man_msg_config where sub_account = ? and platform = '1'"
                + " and touch_type = '1' and is_deleted = 0", String.class, SUB_ACCOUNT)).containsExactly(kept.getString("id"));
    }

    @Test
    void smsTemplatesKeepTheirParameterValuesAndTheTestNeedsAPhone() {
        String token = token();
        // Clears earlier configs of msg_type 3 and the seeded template, so the first entry the
        // template list returns is this one.
        jdbcTemplate.update("delete from mcn_top_man_msg_config where sub_account = ? and msg_type = '3'", SUB_ACCOUNT);
        jdbcTemplate.update("delete from mcn_sms_template where id = 'smsTplT'");
        // Seeds an SMS template owned by and addressed to ELS_ACCOUNT, whose text has a ${phone}
        // placeholder.
        jdbcTemplate.update("insert into mcn_sms_template (id, els_account, to_els_account, sms_sign, sms_template, template_status, is_deleted)"
                + " values ('smsTplT', ?, ?, '星河', '您好，请联系${phone}', '1', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        // The save request binds the placeholder field phone to a fixed number through its items.
        JSONObject template = new JSONObject().fluentPut("templateId", "smsTplT")
                .fluentPut("items", new JSONArray().fluentAdd(new JSONObject().fluentPut("field", "phone").fluentPut("text", "13800000000")));
        json(HttpMethod.POST, "/msg/topManMsgConfig/saveTemplate/1", new JSONArray().fluentAdd(template), token);

        // The listing must return the stored template text, touch type 2 and the item value
        // exactly as it was sent.
        JSONObject listed = json(HttpMethod.GET, "/msg/topManMsgConfig/templateList", null, token).getJSONArray("result").getJSONObject(0);
        assertThat(listed.getString("templateContent")).isEqualTo("您好，请联系${phone}");
        assertThat(listed.getString("touchType")).isEqualTo("2");
        assertThat(listed.getJSONArray("items").getJSONObject(0).getString("text")).isEqualTo("13800000000");

        // the seeded admin has no phone to send the test to
        JSONObject answer = json(HttpMethod.POST, "/msg/topManMsgConfig/smsTest", template, token);
        assertThat(answer.getString("message")).contains("未设置手机号");
    }

    @Test
    void messageStatisticsCountTodaysTalentsRepliesAndTheMostSentContent() {
        // Deletes the two task records and their history rows by fixed ids, so reruns do not add
        // to the counts.
        jdbcTemplate.update("delete from mcn_top_man_msg_record where id in ('tmR1', 'tmR2')");
        jdbcTemplate.update("delete from mcn_top_man_msg_record_his where task_id in ('tmR1', 'tmR2')");
        // Both tasks belong to the seeded sub account on platform 6 with touch type 4, matching
        // the query below.
        jdbcTemplate.update("insert into mcn_top_man_msg_record (id, els_account, sub_account, platform, touch_type, is_deleted)"
                + " values ('tmR1', ?, ?, '6', '4', 0), ('tmR2', ?, ?, '6', '4', 0)", ELS_ACCOUNT, SUB_ACCOUNT, ELS_ACCOUNT, SUB_ACCOUNT);
        // Today's and yesterday's send times are formatted as date-time strings, because the
        // statistics count only rows sent today.
        String today = DateUtil.now();
        String yesterday = DateUtil.formatDateTime(DateUtil.yesterday());
        String sql = "insert into mcn_top_man_msg_record_his (id, els_account, sub_account, task_id, platform, send_time, reply_status,"
                + " send_msg_content, is_deleted) values (?, ?, ?, ?, '6', ?, ?, ?, 0)";
        // Worked case: today task tmR1 was sent A twice with one reply, and tmR2 was sent B once
        // with no reply. The replied B row is from yesterday.
        jdbcTemplate.update(sql, "tmH1", ELS_ACCOUNT, SUB_ACCOUNT, "tmR1", today, "1", "A");
        jdbcTemplate.update(sql, "tmH2", ELS_ACCOUNT, SUB_ACCOUNT, "tmR1", today, "0", "A");
        jdbcTemplate.update(sql, "tmH3", ELS_ACCOUNT, SUB_ACCOUNT, "tmR2", today, "0", "B");
        jdbcTemplate.update(sql, "tmH4", ELS_ACCOUNT, SUB_ACCOUNT, "tmR2", yesterday, "1", "B");

        // Expected: contacts 2, the two tasks seen today; replies 1, since yesterday's reply is
        // left out; rate 1 of 2, shown as 50.00%. The most sent content is A with 2 sends, while
        // counting yesterday would tie B at 2.
        JSONArray rows = json(HttpMethod.GET, "/msg/topManMsgRecordHis/statistics?platForm=6&touchType=4", null, token())
                .getJSONObject("result").getJSONArray("records");
        assertThat(rows).hasSize(1);
        JSONObject row = rows.getJSONObject(0);
        assertThat(row.getIntValue("contactsNum")).isEqualTo(2);
        assertThat(row.getIntValue("replyNum")).isEqualTo(1);
        assertThat(row.getString("replyRate")).isEqualTo("50.00%");
        assertThat(row.getString("content")).isEqualTo("A");
        assertThat(row.getIntValue("maxNum")).isEqualTo(2);
        assertThat(row.getString("employeeName")).isEqualTo("管理员");
    }

    @Value("${doudian.url}")
    private String douDianUrl;

    /**
     * Answers every request to the given DouDian path with status 200, code 10000 and the given
     * data object.
     */
    private void douDian(String path, Object data) {
        StandInHttpServers.serve(douDianUrl + path, exchange ->
                StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("code", "10000").fluentPut("data", data)));
    }

    /**
     * Builds one DouDian message with the given tag and a data string carrying the order id as
     * p_id plus the shop id. It hands the message straight to the message service, bypassing HTTP.
     */
    private void douDianMessage(String tag, String orderId) {
        DouDianMessageVO message = new DouDianMessageVO();
        message.setTag(tag);
        message.setData(new JSONObject().fluentPut("p_id", orderId).fluentPut("shop_id", "dyMsgShop1").toJSONString());
        SpringContextUtils.getBean(DouDianMessageService.class).handleMessage(List.of(message));
    }

    @Test
    void aDouDianOrderMessageStoresTheOrderWithItsTalentCommission() {
        // The store row ties shop dyMsgShop1, the shop id every message here carries, to
        // ELS_ACCOUNT.
        jdbcTemplate.update("delete from mcn_company_store_head where id = 'dyMsgStore1'");
        jdbcTemplate.update("insert into mcn_company_store_head (id, els_account, is_deleted, platform, data_type, shop_id, name, auth_state)"
                + " values ('dyMsgStore1', ?, 0, '1', '1', 'dyMsgShop1', '抖店', '1')", ELS_ACCOUNT);
        jdbcTemplate.update("delete from mcn_dy_order where order_id = 'dmO1'");
        jdbcTemplate.update("delete from mcn_dy_order_item where parent_order_id = 'dmO1'");
        jdbcTemplate.update("delete from mcn_dy_shop_product where product_id = 'dmP1'");
        jdbcTemplate.update("insert into mcn_dy_shop_product (id, els_account, product_id, is_deleted) values ('dmProd1', ?, 'dmP1', 0)", ELS_ACCOUNT);
        douDian("/token/create", new JSONObject().fluentPut("accessToken", "tk"));
        JSONObject sku = new JSONObject().fluentPut("orderId", "dmO1-1").fluentPut("parentOrderId", "dmO1").fluentPut("productId", "dmP1")
                .fluentPut("itemNum", 3).fluentPut("payAmount", 5970).fluentPut("createTime", 1700000000L).fluentPut("updateTime", 1700000100L);
        douDian("/order/orderDetail", new JSONObject().fluentPut("shopOrderDetail", new JSONObject().fluentPut("orderId", "dmO1")
                .fluentPut("payAmount", 5970).fluentPut("createTime", 1700000000L).fluentPut("orderExpireTime", 1800L)
                .fluentPut("skuOrderList", List.of(sku))));
        // The alliance order gives the talent's rate 2000 and the institution's rate 500, which
        // are stored below as 20 and 5, that is divided by 100.
        douDian("/buyin/queryShopAllianceOrder", new JSONObject().fluentPut("orders", List.of(new JSONObject()
                .fluentPut("authorAccount", "达人A").fluentPut("commissionRate", 2000L)
                .fluentPut("colonelOrderInfo", new JSONObject().fluentPut("institutionName", "机构").fluentPut("commissionRate", 500L)))));

        douDianMessage("101", "dmO1");
        // a second message of the order replaces it instead of adding it again
        douDianMessage("103", "dmO1");
        // a tag that is not handled changes nothing
        douDianMessage("999", "dmO1");

        // queryForMap fails on more or fewer than one row, so this also checks that the repeated
        // message left a single undeleted order.
        Map<String, Object> order = jdbcTemplate.queryForMap("select pay_amount, order_create_time, order_expire_time from mcn_dy_order"
                + " where order_id = 'dmO1' and is_deleted = 0");
        assertThat(((Number) order.get("pay_amount")).longValue()).isEqualTo(5970L);
        // The stored expire time lies 1800 seconds, that is 1,800,000 ms, after the create time,
        // so orderExpireTime is taken as seconds added to createTime.
        assertThat(((java.util.Date) order.get("order_expire_time")).getTime() - ((java.util.Date) order.get("order_create_time")).getTime())
                .isEqualTo(1800_000L);
        Map<String, Object> item = jdbcTemplate.queryForMap("select author_account, commission_rate, institution_name, head_commission_rate,"
                + " pay_goods_amount from mcn_dy_order_item where parent_order_id = 'dmO1' and is_deleted = 0");
        // commission_rate is compared as the text 20, while head_commission_rate below is read as
        // a number.
        assertThat(item).containsEntry("author_account", "达人A").containsEntry("commission_rate", "20").containsEntry("institution_name", "机构");
        assertThat(((Number) item.get("head_commission_rate")).longValue()).isEqualTo(5L);
        // The item's paid goods amount is the SKU's payAmount of 5970.
        assertThat(((Number) item.get("pay_goods_amount")).longValue()).isEqualTo(5970L);
    }
}
