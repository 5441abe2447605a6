/*
 * Tests the goods inventory and medium pitcher approval callbacks, inventory saving and deleting,
 * commission reward rule publishing, the performance reward count and goods square labels. finish
 * calls a callback bean the way a finished workflow would: it passes a flow id, an approval status
 * and a submitter, then restores the previous tenant. The other tests seed rows with fixed ids or
 * call REST endpoints with one token, then read the tables back directly.
 */
package com.selbelor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 054 pages and their services: goods inventory and its approval callback,
 * the pitcher approval callback, commission reward rules and the performance reward count, goods
 * square labels.
 */
class GoodsInventoryAndRewardRulesTest extends SrmTestSupport {

    /**
     * Two ladder tiers: sales up to 100 with rewardRatio 5, and above 100 with rewardRatio 10.
     */
    private static final String REWARD_JSON = "[{\"ladderQuantity\":\"0\",\"saleStart\":\"0<x<=100\",\"rewardRatio\":\"5\"},"
            + "{\"ladderQuantity\":\"100\",\"saleStart\":\"x>100\",\"rewardRatio\":\"10\"}]";

    /**
     * Calls completeCallBack of the named callback bean for one business id and type, with the
     * outcome "2" and flow id "flowOf" plus the id.
     */
    private void finish(String callBackBean, String businessId, String businessType) {
        AuditOptCallBackService callBack = SrmRpcUtil.getExecuteServiceImpl(callBackBean, AuditOptCallBackService.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId(businessId);
        input.setBusinessType(businessType);
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // The flow id is built from the business id, so tests can expect flow_id such as
        // "flowOfmiTest1".
        output.setProcessRootId("flowOf" + businessId);
        output.setAuditStatus("2");
        output.setSubmitUser(ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        // Keeps the caller's tenant and puts it back in finally, so the callback runs as
        // ELS_ACCOUNT even if it throws.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            callBack.completeCallBack(input, output);
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void aFinishedApprovalMarksTheGoodsInventory() {
        jdbcTemplate.update("delete from mcn_merchandise_inventory_head where id = 'miTest1'");
        jdbcTemplate.update("insert into mcn_merchandise_inventory_head (id, els_account, is_deleted, popularize_status, audit_status)"
                + " values ('miTest1', ?, 0, '0', '1')", ELS_ACCOUNT);

        finish("merchandiseInventoryCallBackImpl", "miTest1", "merchandiseInventory");

        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from mcn_merchandise_inventory_head where id = 'miTest1'"))
                .containsEntry("audit_status", "2").containsEntry("flow_id", "flowOfmiTest1");
    }

    @Test
    void aGoodsInventoryIsSavedWithItsItemsAndDeletedWithThem() {
        String token = token();
        // Adds a number rule for merchandiseInventoryNumber only if none exists, so repeated runs
        // don't register it twice.
        if (jdbcTemplate.queryForObject("select count(*) from els_code_generator where code_type = 'merchandiseInventoryNumber'", Integer.class) == 0) {
            Map<String, Object> rule = new HashMap<>();
            rule.put("generatorCode", "KC");
            rule.put("generatorName", "商品库存单号");
            rule.put("codeType", "merchandiseInventoryNumber");
            rule.put("defaultGenerator", 1);
            // A fixed "KC" part of length 2 followed by a part of type "4" with length 4.
            rule.put("codeGeneratorDetailList", List.of(
                    Map.of("valueType", "0", "value", "KC", "valueLength", 2),
                    Map.of("valueType", "4", "valueLength", 4)));
            call(HttpMethod.POST, "/system/codeGenerator/add", rule, token);
        }
        Map<String, Object> item = new HashMap<>();
        item.put("topManAccount", "tmMi2");
        Map<String, Object> head = new HashMap<>();
        head.put("goodsNo", "goodsMi2");
        head.put("goodsName", "库存商品");
        head.put("items", java.util.Collections.singletonList(item));
        call(HttpMethod.POST, "/merchandise/inventory/add", head, token);

        // Takes the newest head for goodsMi2, since earlier runs may have left heads with the same
        // goods number.
        Map<String, Object> saved = jdbcTemplate.queryForMap("select id, popularize_number, popularize_status from mcn_merchandise_inventory_head where goods_no = 'goodsMi2' order by create_time desc limit 1");
        // The number comes from the code generator rule, so it must start with its fixed part
        // "KC".
        assertThat((String) saved.get("popularize_number")).startsWith("KC");
        assertThat(saved.get("popularize_status")).isEqualTo("0");
        String id = (String) saved.get("id");
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_merchandise_inventory_item where head_id = ?", Integer.class, id)).isEqualTo(1);

        call(HttpMethod.POST, "/merchandise/inventory/delete?id=" + id, null, token);

        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_merchandise_inventory_head where id = ?", Integer.class, id)).isZero();
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_merchandise_inventory_item where head_id = ?", Integer.class, id)).isZero();
        // Deleting an id that no longer exists must not report success.
        assertThat(call(HttpMethod.POST, "/merchandise/inventory/delete?id=" + id, null, token).getBody()).doesNotContain("\"success\":true");
    }

    @Test
    void aFinishedPitcherApprovalClosesItsLines() {
        jdbcTemplate.update("delete from mcn_medium_pitcher_head where id = 'mpTest1'");
        jdbcTemplate.update("delete from mcn_medium_pitcher_item where head_id = 'mpTest1'");
        jdbcTemplate.update("insert into mcn_medium_pitcher_head (id, els_account, is_deleted, audit_status) values ('mpTest1', ?, 0, '1')", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_medium_pitcher_item (id, els_account, is_deleted, head_id, status) values ('mpTest1-1', ?, 0, 'mpTest1', '1')", ELS_ACCOUNT);

        finish("mediumPitcherAuditOptCallBackServiceImpl", "mpTest1", "mediumPitcher");

        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from mcn_medium_pitcher_head where id = 'mpTest1'"))
                .containsEntry("audit_status", "2").containsEntry("flow_id", "flowOfmpTest1");
        // The finished approval is expected to set the pitcher line from status "1" to "5".
        assertThat(jdbcTemplate.queryForObject("select status from mcn_medium_pitcher_item where id = 'mpTest1-1'", String.class)).isEqualTo("5");
    }

    @Test
    void onlyOneRewardRuleIsPublishedPerPromotionType() {
        jdbcTemplate.update("delete from mcn_comm_reward_rule_head where promotion_type = 'starMap'");
        String token = token();
        Map<String, Object> rule = new HashMap<>();
        rule.put("promotionType", "starMap");
        rule.put("commRatio", 3);
        rule.put("rewardRatioJson", REWARD_JSON);

        call(HttpMethod.POST, "/performanceCommission/commRewardRule/publish", rule, token);
        // The same rule is published a second time; the response must carry the duplicate-type
        // message and only one row must remain.
        String second = call(HttpMethod.POST, "/performanceCommission/commRewardRule/publish", rule, token).getBody();

        assertThat(second).contains("已存在相同推广类型的提成奖励规则");
        assertThat(jdbcTemplate.queryForList("select rule_status from mcn_comm_reward_rule_head where promotion_type = 'starMap'", String.class))
                .containsExactly("1");
    }

    @Test
    void theRewardCountPaysEachLadderTierOfThePublishedRule() {
        jdbcTemplate.update("delete from mcn_comm_reward_rule_head where promotion_type = 'commission'");
        jdbcTemplate.update("insert into mcn_comm_reward_rule_head (id, els_account, is_deleted, rule_status, promotion_type, comm_ratio, reward_ratio_json)"
                + " values ('crTest1', ?, 0, '1', 'commission', 1, ?)", ELS_ACCOUNT, REWARD_JSON);
        jdbcTemplate.update("delete from mcn_promotional_data_head where id = 'pdTest1'");
        // The employee has 150 in sales volume and 12 in sales for March 2031.
        jdbcTemplate.update("insert into mcn_promotional_data_head (id, els_account, is_deleted, sub_account, employee_name, commission_sales, commission_sales_vol,"
                + " start_time, end_time, count_year, count_month) values ('pdTest1', ?, 0, 'prTest', '推广员', 12, 150, '2031-03-01', '2031-03-31', 2031, 3)", ELS_ACCOUNT);

        // The end time includes 23:59:59, so rows dated on the last day of March fall inside the
        // range.
        call(HttpMethod.GET, "/perRewardHead/statistics?startTime=2031-03-01&endTime=2031-03-31 23:59:59", null, token());

        Map<String, Object> head = jdbcTemplate.queryForMap("select id, total_amount, total_vol from mcn_per_reward_head where sub_account = 'prTest' and count_year = 2031");
        // Volume 150 falls in the x>100 tier of REWARD_JSON, and the expected total of 10 equals
        // that tier's rewardRatio.
        assertThat((BigDecimal) head.get("total_amount")).isEqualByComparingTo("10");
        assertThat((BigDecimal) head.get("total_vol")).isEqualByComparingTo("150");
        assertThat(jdbcTemplate.queryForObject("select reward_amount from mcn_per_reward_item where head_id = ? and promotion_type = 'commission'",
                BigDecimal.class, head.get("id"))).isEqualByComparingTo("10");
    }

    @Test
    void theGoodsSquareShowsTheLabelsOfAGoods() {
        jdbcTemplate.update("delete from mcn_goods_label_item where id in ('glTest1', 'glTest2')");
        jdbcTemplate.update("insert into mcn_goods_label_item (id, els_account, is_deleted, label, sort_num) values ('glTest1', ?, 0, '美妆', 1), ('glTest2', ?, 0, '护肤', 2)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("delete from mcn_goods_square where id = 'gsqTest1'");
        // label_id holds the two label ids joined by a comma, which queryById must turn into their
        // label texts.
        jdbcTemplate.update("insert into mcn_goods_square (id, els_account, is_deleted, label_id) values ('gsqTest1', ?, 0, 'glTest1,glTest2')", ELS_ACCOUNT);

        String body = call(HttpMethod.GET, "/alliance/goodsSquare/queryById?id=gsqTest1", null, token()).getBody();

        JSONObject result = JSON.parseObject(body).getJSONObject("result");
        // The labels are split on commas and compared in any order.
        assertThat(result.getString("label").split(",")).containsExactlyInAnyOrder("美妆", "护肤");
    }
}
