package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Member payment callback and the talent touch settings of part 060: the callback completes a paid
 * member order; SMS templates are switched on and off, message templates list their parameters and
 * private-message authorisation offers the tenant's companies; promotional data shows its lines.
 */
class TalentTouchAndMemberTest extends SrmTestSupport {

    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    private SimpleOpenApiRpcService callback() {
        return SpringContextUtils.getBean("mcnIPaaSCallbackServiceImpl", SimpleOpenApiRpcService.class);
    }

    private void order(String id) {
        jdbcTemplate.update("delete from mcn_member_order where id = ?", id);
        jdbcTemplate.update("insert into mcn_member_order (id, els_account, order_status, is_deleted) values (?, ?, '0', 0)", id, ELS_ACCOUNT);
    }

    /**
     * signVerify is true in every payload, so the outcomes below depend only on payType, respCode
     * and orderSt.
     */
    private JSONObject payment(String orderId, String payType, String respCode, String orderSt) {
        return new JSONObject().fluentPut("orderId", orderId).fluentPut("payType", payType).fluentPut("signVerify", true)
                .fluentPut("respCode", respCode).fluentPut("orderSt", orderSt);
    }

    @Test
    void paidOrderIsCompletedByThePaymentCallback() {
        order("memPay1");
        // FUIOUPAY with respCode 0000 and orderSt 11 moves order_status from 0 to 1 and sets
        // pay_time.
        callback().invoke(payment("memPay1", "FUIOUPAY", "0000", "11"));
        Map<String, Object> row = jdbcTemplate.queryForMap("select order_status, pay_time from mcn_member_order where id = 'memPay1'");
        assertThat(row.get("order_status")).isEqualTo("1");
        assertThat(row.get("pay_time")).isNotNull();
    }

    @Test
    void failedOrUnknownPaymentsLeaveTheOrderOpen() {
        order("memPay2");
        // a Fuiou answer with another order state is a failed payment
        assertThatThrownBy(() -> callback().invoke(payment("memPay2", "FUIOUPAY", "0000", "02")))
                .hasMessageContaining("memPay2");
        // An unknown pay type is refused with its own message. After both failures the order must
        // still be at 0.
        assertThatThrownBy(() -> callback().invoke(payment("memPay2", "CASH", "SUCCESS", null)))
                .hasMessageContaining("获取不到支付类型");
        assertThat(jdbcTemplate.queryForObject("select order_status from mcn_member_order where id = 'memPay2'", String.class)).isEqualTo("0");
    }

    @Test
    void smsTemplateIsSwitchedOnAndOff() {
        String token = token();
        jdbcTemplate.update("delete from mcn_sms_template where id = 'smsTpl1'");
        // Two calls on one row show the route flips the status, 1 to 0 and back to 1, rather than
        // setting a fixed value.
        jdbcTemplate.update("insert into mcn_sms_template (id, els_account, template_status, is_deleted) values ('smsTpl1', ?, '1', 0)", ELS_ACCOUNT);
        get("/msg/smsTemplate/switchAuthStatus?id=smsTpl1", token);
        assertThat(jdbcTemplate.queryForObject("select template_status from mcn_sms_template where id = 'smsTpl1'", String.class)).isEqualTo("0");
        get("/msg/smsTemplate/switchAuthStatus?id=smsTpl1", token);
        assertThat(jdbcTemplate.queryForObject("select template_status from mcn_sms_template where id = 'smsTpl1'", String.class)).isEqualTo("1");
    }

    @Test
    void messageTemplateListsItsParametersInOrder() {
        jdbcTemplate.update("delete from mcn_top_man_msg_config_item where head_id in ('msgCfg1', 'msgCfg2')");
        String sql = "insert into mcn_top_man_msg_config_item (id, els_account, head_id, field, sort, is_deleted) values (?, ?, ?, ?, ?, 0)";
        // Rows are inserted with sort 2 before sort 1, so the result proves ordering by sort, not
        // by insertion. msgCfg2's row must not appear.
        jdbcTemplate.update(sql, "msgItem1", ELS_ACCOUNT, "msgCfg1", "price", 2);
        jdbcTemplate.update(sql, "msgItem2", ELS_ACCOUNT, "msgCfg1", "name", 1);
        jdbcTemplate.update(sql, "msgItem3", ELS_ACCOUNT, "msgCfg2", "other", 0);
        JSONArray items = get("/msg/topManMsgConfigItem/templateParams?id=msgCfg1", token()).getJSONArray("result");
        assertThat(items).extracting(i -> ((JSONObject) i).getString("field")).containsExactly("name", "price");
    }

    @Test
    void privateMessageAuthorisationOffersOnlyTheTenantsCompanies() {
        jdbcTemplate.update("delete from purchase_organization_info where id in ('dmOrg1', 'dmOrg2', 'dmOrg3')");
        String sql = "insert into purchase_organization_info (id, els_account, org_code, org_name, org_category_code, is_deleted) values (?, ?, ?, ?, ?, 0)";
        // Only companyCode rows of this account are offered. DM02 differs in category and DM03 in
        // account.
        jdbcTemplate.update(sql, "dmOrg1", ELS_ACCOUNT, "DM01", "触达公司", "companyCode");
        jdbcTemplate.update(sql, "dmOrg2", ELS_ACCOUNT, "DM02", "采购组织", "purchaseOrganization");
        jdbcTemplate.update(sql, "dmOrg3", "200000", "DM03", "他人公司", "companyCode");
        JSONArray companies = get("/dmAuthConfig/getCompany", token()).getJSONArray("result");
        assertThat(companies).extracting(c -> ((JSONObject) c).getString("orgCode")).contains("DM01").doesNotContain("DM02", "DM03");
    }

    @Test
    void promotionalDataDetailCarriesItsLiveLines() {
        jdbcTemplate.update("delete from mcn_promotional_data_head where id = 'promHead1'");
        jdbcTemplate.update("delete from mcn_promotional_data_item where head_id = 'promHead1'");
        jdbcTemplate.update("insert into mcn_promotional_data_head (id, els_account, is_deleted) values ('promHead1', ?, 0)", ELS_ACCOUNT);
        // The third parameter is is_deleted, so promItem1 is live and promItem2 deleted. Only
        // promItem1 may come back.
        String sql = "insert into mcn_promotional_data_item (id, els_account, head_id, is_deleted) values (?, ?, 'promHead1', ?)";
        jdbcTemplate.update(sql, "promItem1", ELS_ACCOUNT, 0);
        jdbcTemplate.update(sql, "promItem2", ELS_ACCOUNT, 1);
        JSONObject head = get("/performanceCommission/promotionalDataHead/queryById?id=promHead1", token()).getJSONObject("result");
        assertThat(head.getString("id")).isEqualTo("promHead1");
        assertThat(head.getJSONArray("items")).extracting(i -> ((JSONObject) i).getString("id")).containsExactly("promItem1");
    }
}
