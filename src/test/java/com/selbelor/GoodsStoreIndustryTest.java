/*
 * Tests the industry-information goods and shop talent pages and the company-store goods, store
 * and sales-chart endpoints against rows the tests write straight into the database. Each test
 * seeds its own rows through jdbcTemplate, first deleting them by their fixed ids so that a rerun
 * starts from the same state. Most tests then call an endpoint with the token of the shared test
 * support and read the JSON answer. The shop-talent test calls the service directly and so sets
 * the tenant itself. The company goods and chart tests share one set of order lines whose pay
 * times are relative to now, so the period filters always see the same rows.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.industryinfo.query.TopmanRecordQueryParam;
import com.selbelor.modules.store.service.StoreTopmanRecordService;
import com.selbelor.modules.topman.entity.TopManInformationHead;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The goods and store pages of the industry information: the talents of a goods and
 * of a shop with their promotion figures of a period, and the tab counts of those lists; the
 * company goods pages, whose talents and lives come from the store order lines of a period.
 */
class GoodsStoreIndustryTest extends SrmTestSupport {

    @Autowired
    private StoreTopmanRecordService storeTopmanRecordService;

    /**
     * Parses the body returned by the shared call helper, so each test can walk the answer's
     * success, result and message keys directly.
     */
    private JSONObject json(HttpMethod method, String url, Object body, String token) {
        return JSONObject.parseObject(call(method, url, body, token).getBody());
    }

    /** goods gsG1 of shop gsS1, promoted by talents gsT1 (food) and gsT2 (beauty); gsT1 has 30-day figures */
    private void goodsTalents() {
        // Clears the four tables by the fixed goods, record and talent ids before inserting, so a
        // rerun does not meet rows from an earlier run.
        jdbcTemplate.update("delete from mcn_goods_head where goods_id = 'gsG1'");
        jdbcTemplate.update("delete from mcn_goods_topman_record where goods_id = 'gsG1'");
        jdbcTemplate.update("delete from mcn_goods_topman_item where record_id in ('gsR1', 'gsR2')");
        jdbcTemplate.update("delete from mcn_topMan_information_head where topman_id in ('gsT1', 'gsT2')");
        jdbcTemplate.update("insert into mcn_goods_head (id, els_account, is_deleted, goods_id, shop_id, name, price)"
                + " values ('gsH1', ?, 0, 'gsG1', 'gsS1', '茶叶', 20)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_goods_topman_record (id, els_account, is_deleted, goods_id, topman_id, name)"
                + " values ('gsR1', ?, 0, 'gsG1', 'gsT1', '甲'), ('gsR2', ?, 0, 'gsG1', 'gsT2', '乙')", ELS_ACCOUNT, ELS_ACCOUNT);
        // Only record gsR1, talent gsT1, gets an item, and its query_day is the code the 30-day
        // period looks up; gsT2 has no figures for any period.
        jdbcTemplate.update("insert into mcn_goods_topman_item (id, els_account, is_deleted, record_id, sales_amount_max, videos_num, query_day)"
                + " values ('gsI1', ?, 0, 'gsR1', 1000, 3, '30d')", ELS_ACCOUNT);
        // gsT1 has 5000 fans and gsT2 has 200, which the shop test's fan filter separates; the two
        // content types are what the tab counts expect.
        jdbcTemplate.update("insert into mcn_topMan_information_head (id, els_account, is_deleted, topman_id, topman_name, content_type,"
                + " goods_wom, fans_num, mobile) values ('gsTH1', ?, 0, 'gsT1', '甲', '美食', 4.8, 5000, '13800000000'),"
                + " ('gsTH2', ?, 0, 'gsT2', '乙', '美妆', 3.5, 200, null)", ELS_ACCOUNT, ELS_ACCOUNT);
    }

    @Test
    void talentsOfAGoodsCarryTheFiguresOfThePeriodAndItsPrice() {
        goodsTalents();
        // Asks for the 30-day period with phone numbers shown; only the talent with an item of
        // that period should come back.
        JSONArray records = json(HttpMethod.GET, "/industryinfo/goodsHead/topmanList?goodsId=gsG1&topmanTimeSelect=30"
                + "&topmanPhoneNumber=true", null, token()).getJSONObject("result").getJSONArray("records");
        // gsT2 is promoted on the goods but has no 30-day item, so it is left out of the list.
        assertThat(records).hasSize(1);
        JSONObject talent = records.getJSONObject(0);
        assertThat(talent.getString("topmanId")).isEqualTo("gsT1");
        assertThat(talent.getString("name")).isEqualTo("甲");
        assertThat(talent.getIntValue("videosNum")).isEqualTo(3);
        // sales count = highest sales amount / goods price
        assertThat(talent.getIntValue("salesNum")).isEqualTo(50);
    }

    @Test
    void talentListOfAGoodsNeedsTheGoods() {
        // Without goodsId the endpoint answers with success false instead of listing talents.
        JSONObject answer = json(HttpMethod.GET, "/industryinfo/goodsHead/topmanList?topmanTimeSelect=30", null, token());
        assertThat(answer.getBooleanValue("success")).isFalse();
    }

    @Test
    void contentTypeTabsCountTheTalentsOfAGoods() {
        goodsTalents();
        JSONArray counts = json(HttpMethod.GET, "/industryinfo/goodsHead/contentTypeCounts?goodsId=gsG1&topmanTimeSelect=30", null, token())
                .getJSONArray("result");
        // The first entry is the all tab and counts both talents of the goods, 2, even though only
        // gsT1 has figures for the period.
        assertThat(counts.getJSONObject(0).getIntValue("total")).isEqualTo(2);
        assertThat(counts).extracting(c -> ((JSONObject) c).getString("value")).contains("美食", "美妆");
    }

    @Test
    void talentsOfAShopAreThoseOfItsGoods() {
        goodsTalents();
        // The fan filter ">1000" keeps gsT1 with 5000 fans and drops gsT2 with 200.
        TopmanItemQueryDTO query = new TopmanItemQueryDTO().setShopId("gsS1").setTopmanTimeSelect("30").setTopmanFansNum(">1000");
        // The service is called outside a web request, so the tenant must be set by hand; the
        // finally clears it so later tests do not inherit it.
        TenantContext.setTenant(ELS_ACCOUNT);
        List<TopmanItemVO> records;
        try {
            records = storeTopmanRecordService.queryTopmanPage(new Page<>(1, 10),
                TopmanRecordQueryParam.getQueryParam(new TopManInformationHead(), new HashMap<>(), query), query).getRecords();
        } finally {
            TenantContext.clear();
        }
        assertThat(records).extracting(TopmanItemVO::getTopmanId).containsExactly("gsT1");
        // gsT1 promotes one goods of shop gsS1, so its goods count is 1.
        assertThat(records.get(0).getGoodsNum().intValue()).isEqualTo(1);
    }

    /** company goods csG1 sold by talent csT1 in live csL1 (2 + 1 pieces) and video csV1 (3 pieces), and by csT2 long ago */
    private void companyOrderLines() {
        // Only the goods' own order lines are removed and reinserted, so both company tests and
        // the chart test start from the same four lines.
        jdbcTemplate.update("delete from mcn_company_store_order_item where goods_id = 'csG1'");
        // Pay times are set relative to NOW() so the 30-day period always takes csO1 to csO3 and
        // never csO4, which is 200 days old.
        jdbcTemplate.update("insert into mcn_company_store_order_item (id, els_account, is_deleted, goods_id, shop_id, topman_id, topman_name,"
                + " live_id, video_id, goods_price, goods_quantity, pay_amount, pay_time) values"
                + " ('csO1', ?, 0, 'csG1', 'csS1', 'csT1', '丙', 'csL1', null, 10, 2, 20, DATE_SUB(NOW(), INTERVAL 1 DAY)),"
                + " ('csO2', ?, 0, 'csG1', 'csS1', 'csT1', '丙', 'csL1', null, 10, 1, 10, DATE_SUB(NOW(), INTERVAL 2 DAY)),"
                + " ('csO3', ?, 0, 'csG1', 'csS1', 'csT1', '丙', null, 'csV1', 10, 3, 30, DATE_SUB(NOW(), INTERVAL 3 DAY)),"
                + " ('csO4', ?, 0, 'csG1', 'csS1', 'csT2', '丁', 'csL2', null, 10, 9, 90, DATE_SUB(NOW(), INTERVAL 200 DAY))",
                ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT);
    }

    @Test
    void talentsOfACompanyGoodsAreMergedFromTheOrderLinesOfThePeriod() {
        companyOrderLines();
        JSONArray talents = json(HttpMethod.GET, "/companystore/companyGoodsHead/topmanList?goodsId=csG1&topmanTimeSelect=30", null, token())
                .getJSONArray("result");
        // csT2's only line is outside the 30 days, so csT1 is the only talent.
        assertThat(talents).hasSize(1);
        JSONObject talent = talents.getJSONObject(0);
        assertThat(talent.getString("topmanId")).isEqualTo("csT1");
        // Pieces are summed over the period's lines: 2 + 1 + 3 = 6.
        assertThat(talent.getIntValue("salesNum")).isEqualTo(6);
        // Lives count 2 for the two lines csO1 and csO2 that carry a live id, although both name
        // the same live csL1; the video line csO3 counts as the one video.
        assertThat(talent.getIntValue("livesNum")).isEqualTo(2);
        assertThat(talent.getIntValue("videosNum")).isEqualTo(1);
        // The amount is the sum of pay amounts, 20 + 10 + 30 = 60.
        assertThat(talent.getIntValue("salesAmountMax")).isEqualTo(60);
    }

    @Test
    void livesOfACompanyGoodsSumTheirPieces() {
        companyOrderLines();
        JSONArray lives = json(HttpMethod.GET, "/companystore/companyGoodsHead/liveList?goodsId=csG1&topmanTimeSelect=30", null, token())
                .getJSONArray("result");
        // csL2 lies outside the period and csO3 has no live id, so csL1 is the only live.
        assertThat(lives).hasSize(1);
        assertThat(lives.getJSONObject(0).getString("liveId")).isEqualTo("csL1");
        // csL1's pieces add up to 2 + 1 = 3 and its paid amounts to 20 + 10 = 30.
        assertThat(lives.getJSONObject(0).getIntValue("salesNum")).isEqualTo(3);
        assertThat(lives.getJSONObject(0).getIntValue("salesAmountMax")).isEqualTo(30);
    }

    @Test
    void statisticsPeriodsAreKnownByTheirCodes() {
        StatisticsDateType month = StatisticsDateType.getTypeWhitDicCode("30d", null);
        assertThat(month).isEqualTo(StatisticsDateType.M1);
        StatisticsDateType.DateTimeScope scope = month.getGetDateTimeScopeService().getDateTimeScope();
        // The scope of the 30d code must span between 29 and 31 days of 86 400 000 ms each, which
        // allows for the exact bounds chosen.
        assertThat(scope.getEndTime().getTime() - scope.getBeginTime().getTime()).isBetween(29L * 86400000L, 31L * 86400000L);
        // A code with no matching period gives null, not an error.
        assertThat(StatisticsDateType.getTypeWhitDicCode("5d", null)).isNull();
    }

    @Test
    void aCompanyStoreIsSavedWithItsFiguresAndNotTwice() {
        String token = token();
        // Items are deleted before heads because the subquery finds them through their head's
        // shop_id; with the heads gone first, old items would stay behind.
        jdbcTemplate.update("delete from mcn_company_store_item where head_id in (select id from mcn_company_store_head where shop_id = 'csS9')");
        jdbcTemplate.update("delete from mcn_company_store_head where shop_id = 'csS9'");
        // The single item carries the figures of query day 7, which the list with timeSelect=7 is
        // expected to show.
        JSONObject store = new JSONObject().fluentPut("name", "星河旗舰店").fluentPut("shopId", "csS9").fluentPut("platform", "1")
                .fluentPut("companyStoreItemList", new JSONArray().fluentAdd(new JSONObject().fluentPut("queryDay", "7").fluentPut("salesNum", "12")));
        JSONObject added = json(HttpMethod.POST, "/companystore/companyStoreHead/add", store, token);
        assertThat(added.getBooleanValue("success")).isTrue();
        String id = added.getJSONObject("result").getString("id");

        JSONObject listed = json(HttpMethod.GET, "/companystore/companyStoreHead/list?shopId=csS9&timeSelect=7", null, token)
                .getJSONObject("result").getJSONArray("records").getJSONObject(0);
        assertThat(listed.getString("id")).isEqualTo(id);
        assertThat(listed.getString("salesNum")).isEqualTo("12");

        // Posting the same shop a second time fails with the duplicate-shop message, so a shop is
        // stored only once.
        JSONObject again = json(HttpMethod.POST, "/companystore/companyStoreHead/add", store, token);
        assertThat(again.getBooleanValue("success")).isFalse();
        assertThat(again.getString("message")).contains("此店铺已存在");

        assertThat(json(HttpMethod.GET, "/companystore/companyStoreHead/delete?id=" + id, null, token).getBooleanValue("success")).isTrue();
        // After the delete no item of the head is left with is_deleted = 0.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_company_store_item where head_id = ? and is_deleted = 0", Integer.class, id)).isZero();
    }

    @Test
    void aCompanyStoreNeedsItsName() {
        // The body has a shop id and platform but no name, so the add is refused with the
        // empty-name message.
        JSONObject answer = json(HttpMethod.POST, "/companystore/companyStoreHead/add",
                new JSONObject().fluentPut("shopId", "csS8").fluentPut("platform", "1"), token());
        assertThat(answer.getBooleanValue("success")).isFalse();
        assertThat(answer.getString("message")).contains("店铺名称不能为空");
    }

    @Test
    void storeSalesChartsSumTheOrderLinesOfEachDay() {
        companyOrderLines();
        // The order lines are seeded with pay_time only; copying it into order_time lets the chart
        // place each line on its day.
        jdbcTemplate.update("update mcn_company_store_order_item set order_time = pay_time where goods_id = 'csG1'");
        JSONArray charts = json(HttpMethod.GET, "/companystore/companyStoreHead/getDySalesCharts?shopId=csS1", null, token()).getJSONArray("result");
        // The chart always has one entry per day for 30 days.
        assertThat(charts).hasSize(30);
        // Index 28 is the entry the test takes for yesterday, where csO1 falls: 2 pieces and 20
        // paid.
        JSONObject yesterday = charts.getJSONObject(28);
        assertThat(yesterday.getString("saleNum")).isEqualTo("2");
        assertThat(yesterday.getString("saleVal")).isEqualTo("20");
    }
}
