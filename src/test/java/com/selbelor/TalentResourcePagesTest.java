/*
 * Integration tests that seed rows with jdbcTemplate, drive one endpoint per case through call
 * with the default token, and then check either the JSON answer or the rows the endpoint wrote.
 * Each test first deletes its own fixed ids, so a rerun starts from the same data. The tests share
 * nothing but the database and the tenant account ELS_ACCOUNT, so they can run in any order. They
 * cover the talent library list, goods inventory editing, reward rule lookup and reward
 * statistics, and the editing and works release of talent cooperation.
 */
package com.selbelor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 054 talent resources, goods inventory, talent cooperation and commission pages.
 */
class TalentResourcePagesTest extends SrmTestSupport {

    /**
     * Seeds a talent head and an add record for the same topman_id, with decide_status '1', then
     * lists with a confirmation-status value of '0' and a responsible-person option; exactly one
     * row must still come back.
     */
    @Test
    void theDouyinLibraryListsAllStatusesAndTheTalentsOfNoOneForTheirOptions() {
        // Both deletes run before the inserts so a row left over from an earlier run cannot add a
        // second record.
        jdbcTemplate.update("delete from mcn_topman_dy_information_head where id = 'p54Dy1'");
        jdbcTemplate.update("delete from mcn_topMan_add_els_record where id = 'p54Rec1'");
        jdbcTemplate.update("insert into mcn_topman_dy_information_head (id, els_account, is_deleted, platform, topman_id, topman_name, update_time)"
                + " values ('p54Dy1', ?, 0, '1', 'p54dy1', '无人负责达人', now())", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_topMan_add_els_record (id, els_account, is_deleted, platform, topman_id, decide_status)"
                + " values ('p54Rec1', ?, 0, '1', 'p54dy1', '1')", ELS_ACCOUNT);
        // screenItem.otherVo holds title/value pairs; these two values are the options under test,
        // and keyWord narrows the page to the seeded topman_id.
        Map<String, Object> request = Map.of("pageNo", 1, "pageSize", 10, "keyWord", "p54dy1",
                "filterInfo", Map.of("platformType", "1", "screenItem", Map.of("otherVo", List.of(
                        Map.of("title", "确认状态", "value", "0"), Map.of("title", "负责人", "value", "无")))));

        // The page is read from result.records, so hasSize(1) both proves the filter kept the
        // talent and that nothing else matched the keyword.
        JSONArray records = JSON.parseObject(call(HttpMethod.POST, "/enterprise/topMan/listDyAll", request, token()).getBody())
                .getJSONObject("result").getJSONArray("records");

        assertThat(records).hasSize(1);
    }

    /**
     * Edits an existing head whose request item carries no head id; the stored item must then
     * point at the edited head.
     */
    @Test
    void anItemAddedWhileEditingAGoodsInventoryBelongsToIt() {
        jdbcTemplate.update("delete from mcn_merchandise_inventory_head where id = 'p54Mi1'");
        // Items are removed by top_man_account because their ids are generated by the edit call,
        // not fixed by the test.
        jdbcTemplate.update("delete from mcn_merchandise_inventory_item where top_man_account = 'p54tm1'");
        jdbcTemplate.update("insert into mcn_merchandise_inventory_head (id, els_account, is_deleted, popularize_status, submit_status)"
                + " values ('p54Mi1', ?, 0, '0', '0')", ELS_ACCOUNT);

        call(HttpMethod.POST, "/merchandise/inventory/edit",
                Map.of("id", "p54Mi1", "items", List.of(Map.of("topManAccount", "p54tm1"))), token());

        // containsExactly also proves the edit wrote one item row and not several.
        assertThat(jdbcTemplate.queryForList("select head_id from mcn_merchandise_inventory_item where top_man_account = 'p54tm1'", String.class))
                .containsExactly("p54Mi1");
    }

    /**
     * p54None is never inserted by this test, so queryById meets a missing rule and must still
     * answer with success true.
     */
    @Test
    void aRewardRuleThatIsGoneIsAnsweredWithoutError() {
        String body = call(HttpMethod.GET, "/performanceCommission/commRewardRule/queryById?id=p54None", null, token()).getBody();

        // as(body) prints the whole answer when the assertion fails.
        assertThat(JSON.parseObject(body).getBooleanValue("success")).as(body).isTrue();
    }

    /**
     * The rule is the only commission-type rule left after the delete, with one ladder; the
     * promotional row has star map sales of 2 and a volume of 40 and no commission sales column
     * set, and the statistics run must still write total_vol 40.
     */
    @Test
    void theRewardCountTakesARowWithoutCommissionSales() {
        jdbcTemplate.update("delete from mcn_comm_reward_rule_head where promotion_type = 'commission'");
        jdbcTemplate.update("insert into mcn_comm_reward_rule_head (id, els_account, is_deleted, rule_status, promotion_type, comm_ratio, reward_ratio_json)"
                + " values ('p54Cr1', ?, 0, '1', 'commission', 1, '[{\"ladderQuantity\":\"0\",\"saleStart\":\"x>0\",\"rewardRatio\":\"5\"}]')", ELS_ACCOUNT);
        jdbcTemplate.update("delete from mcn_promotional_data_head where id = 'p54Pd1'");
        // Reward rows are removed by sub_account since statistics creates them with generated ids.
        jdbcTemplate.update("delete from mcn_per_reward_head where sub_account = 'p54pr'");
        jdbcTemplate.update("insert into mcn_promotional_data_head (id, els_account, is_deleted, sub_account, employee_name, star_map_sales, star_map_sales_vol,"
                + " start_time, end_time, count_year, count_month) values ('p54Pd1', ?, 0, 'p54pr', '推广员', 2, 40, '2032-04-01', '2032-04-30', 2032, 4)", ELS_ACCOUNT);

        call(HttpMethod.GET, "/perRewardHead/statistics?startTime=2032-04-01&endTime=2032-04-30 23:59:59", null, token());

        // isEqualByComparingTo ignores scale, so 40 and 40.00 both pass.
        assertThat(jdbcTemplate.queryForObject("select total_vol from mcn_per_reward_head where sub_account = 'p54pr' and count_year = 2032",
                BigDecimal.class)).isEqualByComparingTo("40");
    }

    /**
     * One schedule item exists before the edit; sending an empty scheduleItems list must delete
     * it, so an empty list is treated as "no items" rather than "leave items as they are".
     */
    @Test
    void aScheduleTableEmptiedWhileEditingATalentCooperationIsEmptied() {
        jdbcTemplate.update("delete from mcn_purchaser_talent_manage_head where id = 'p54Tm1'");
        jdbcTemplate.update("delete from mcn_purchaser_talent_schedule_item where head_id = 'p54Tm1'");
        jdbcTemplate.update("insert into mcn_purchaser_talent_manage_head (id, els_account, is_deleted, cooperate_bill_status, bill_number, to_els_account)"
                + " values ('p54Tm1', ?, 0, '0', 'P54TM1', 'p54sup')", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_purchaser_talent_schedule_item (id, els_account, is_deleted, head_id, task)"
                + " values ('p54Ts1', ?, 0, 'p54Tm1', '直播')", ELS_ACCOUNT);

        // billNumber and toElsAccount repeat the seeded values so only the schedule list changes.
        call(HttpMethod.POST, "/purchaser/talentCooperateManage/edit",
                Map.of("id", "p54Tm1", "billNumber", "P54TM1", "toElsAccount", "p54sup", "scheduleItems", List.of()), token());

        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_purchaser_talent_schedule_item where head_id = 'p54Tm1'", Integer.class))
                .isZero();
    }

    /**
     * The work exists only on the supplier side with item_status '0'; release must write a
     * purchaser row with the same id and item_status '1'.
     */
    @Test
    void aReleasedWorkReachesThePurchaserAsReleased() {
        jdbcTemplate.update("delete from mcn_supplier_talent_works_item where id = 'p54Wk1'");
        // The purchaser row is cleared first so the assertion can only read the row written by
        // release.
        jdbcTemplate.update("delete from mcn_purchaser_talent_works_item where id = 'p54Wk1'");
        jdbcTemplate.update("insert into mcn_supplier_talent_works_item (id, els_account, is_deleted, to_els_account, item_status, head_id)"
                + " values ('p54Wk1', ?, 0, 'p54pur', '0', 'p54Sh1')", ELS_ACCOUNT);

        // The body is a list, so release accepts several works in one call; here it carries one.
        call(HttpMethod.POST, "/supplier/talentCooperateManage/works/release", List.of(Map.of("id", "p54Wk1",
                "elsAccount", ELS_ACCOUNT, "toElsAccount", "p54pur", "itemStatus", "0", "headId", "p54Sh1")), token());

        assertThat(jdbcTemplate.queryForObject("select item_status from mcn_purchaser_talent_works_item where id = 'p54Wk1'", String.class))
                .isEqualTo("1");
    }
}
