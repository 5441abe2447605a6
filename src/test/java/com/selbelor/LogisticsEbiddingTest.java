/*
 * Exercises the logistics e-bidding through its job beans, the IM contact lookup, the publish,
 * start and quote routes, and direct checks on quotes and visibility. The ebidding helper seeds a
 * purchase head and line plus SUPPLIER's head and line, linked by relation_id and by id suffixes,
 * and derives the line statuses from the head status. Job tests run a bean by name and read
 * statuses back on both sides. The page test chains publish, manual start and quote, each step
 * using the id that the previous step stored.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.utils.LpEbiddingShowUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The logistics e-bidding: its scheduled jobs (begin, Dutch quote round, end), the IM contact
 * lookup, the purchaser's publish, start and quote pages, and the rules they rest on.
 */
class LogisticsEbiddingTest extends SrmTestSupport {

    /**
     * Account that owns every supplier-side row. The helper, the routes and the supplier-tenant
     * lookup all key on it.
     */
    private static final String SUPPLIER = "200000";

    @Autowired
    private PurchaseEbiddingHeadLpService purchaseEbiddingHeadLpService;

    /**
     * Same payload shape as the other job tests: record id, tenant ELS_ACCOUNT and a jobKey. The
     * id is spliced in without escaping.
     */
    private void runJob(String bean, String id) {
        SpringContextUtils.getBean(bean, JobRpcService.class)
                .execute("{\"id\":\"" + id + "\",\"tenantId\":\"" + ELS_ACCOUNT + "\",\"jobKey\":\"lpeNoJob\"}");
    }

    /**
     * The table and column are placed in the SQL text while the id is bound. An id with no row
     * makes queryForObject throw.
     */
    private String status(String table, String column, String id) {
        return jdbcTemplate.queryForObject("select " + column + " from " + table + " where id = ?", String.class, id);
    }

    /**
     * A single-way e-bidding with one line for supplier 200000 and the supplier's sale head and line.
     */
    private void ebidding(String id, String status, String method, String endTime) {
        // Deletes by purchase head id, by relation_id for the supplier head and by the 's' suffix
        // for the supplier lines, so reruns start from an empty fixture.
        jdbcTemplate.update("delete from purchase_ebidding_head_lp where id = ?", id);
        jdbcTemplate.update("delete from purchase_ebidding_item_lp where head_id = ?", id);
        jdbcTemplate.update("delete from sale_ebidding_head_lp where relation_id = ?", id);
        jdbcTemplate.update("delete from sale_ebidding_item_lp where head_id = ?", id + "s");
        // endTime is an SQL expression spliced into the statement rather than a bound value, so
        // callers pass date_add or date_sub of now() to put the end in the future or the past. The
        // other head values are the same for every fixture: ebidding_way '0', current item '1',
        // keep_minute 5, purchase_auto_quote '0' and quote_flag '1'.
        jdbcTemplate.update("insert into purchase_ebidding_head_lp (id, els_account, ebidding_number, ebidding_status, ebidding_way, ebidding_method, "
                        + "current_item_number, end_time, keep_minute, purchase_auto_quote, quote_flag, is_deleted) values (?, ?, ?, ?, '0', ?, '1', "
                        + endTime + ", 5, '0', '1', 0)",
                id, ELS_ACCOUNT, "LPE-" + id, status, method);
        // Lines start at '1' when the head status is '3' and at '4' otherwise. So for lpe1 (status
        // '3') both lines start at '1', and for lpe3 (status '4') at '4'.
        jdbcTemplate.update("insert into purchase_ebidding_item_lp (id, els_account, head_id, ebidding_number, item_number, to_els_account, item_status, is_deleted) "
                + "values (?, ?, ?, ?, '1', ?, ?, 0)", id + "i", ELS_ACCOUNT, id, "LPE-" + id, SUPPLIER, "3".equals(status) ? "1" : "4");
        // The supplier head is owned by SUPPLIER, points back to the purchaser through
        // to_els_account and relation_id, and copies the head status.
        jdbcTemplate.update("insert into sale_ebidding_head_lp (id, els_account, to_els_account, relation_id, ebidding_number, ebidding_status, update_by, is_deleted) "
                + "values (?, ?, ?, ?, ?, ?, 'admin_admin', 0)", id + "s", SUPPLIER, ELS_ACCOUNT, id, "LPE-" + id, status);
        jdbcTemplate.update("insert into sale_ebidding_item_lp (id, els_account, head_id, relation_id, item_number, item_status, is_deleted) "
                + "values (?, ?, ?, ?, '1', ?, 0)", id + "si", SUPPLIER, id + "s", id + "i", "3".equals(status) ? "1" : "4");
    }

    @Test
    void beginJobStartsTheBidding() {
        // Status '3' with an end an hour away. The begin job must move all four rows to '4', the
        // lines starting from '1'.
        ebidding("lpe1", "3", "0", "date_add(now(), interval 1 hour)");
        runJob("logisticsPurchaseEbiddingBeginJobBeanServiceImpl", "lpe1");
        assertThat(status("purchase_ebidding_head_lp", "ebidding_status", "lpe1")).isEqualTo("4");
        assertThat(status("purchase_ebidding_item_lp", "item_status", "lpe1i")).isEqualTo("4");
        assertThat(status("sale_ebidding_head_lp", "ebidding_status", "lpe1s")).isEqualTo("4");
        assertThat(status("sale_ebidding_item_lp", "item_status", "lpe1si")).isEqualTo("4");
    }

    @Test
    void beginJobWithoutWaitingSuppliersLeavesTheBiddingAsItIs() {
        ebidding("lpe2", "3", "0", "date_add(now(), interval 1 hour)");
        // With the only supplier head moved to '2', no supplier head is left at '3', and the
        // purchase head must stay at '3'.
        jdbcTemplate.update("update sale_ebidding_head_lp set ebidding_status = '2' where id = 'lpe2s'");
        runJob("logisticsPurchaseEbiddingBeginJobBeanServiceImpl", "lpe2");
        assertThat(status("purchase_ebidding_head_lp", "ebidding_status", "lpe2")).isEqualTo("3");
    }

    @Test
    void endJobEndsTheLastItem() {
        // Status '4' with an end a minute in the past gives the end job an expired bidding whose
        // one line is also its last.
        ebidding("lpe3", "4", "0", "date_sub(now(), interval 1 minute)");
        runJob("logisticsPurchaseEbiddingEndJobServiceImpl", "lpe3");
        assertThat(status("purchase_ebidding_head_lp", "ebidding_status", "lpe3")).isEqualTo("5");
        assertThat(status("purchase_ebidding_item_lp", "item_status", "lpe3i")).isEqualTo("5");
        assertThat(status("sale_ebidding_head_lp", "ebidding_status", "lpe3s")).isEqualTo("5");
        assertThat(status("sale_ebidding_item_lp", "item_status", "lpe3si")).isEqualTo("5");
    }

    @Test
    void dutchQuoteJobClosesTheRound() {
        // ebidding_method '2' is the method the round job acts on; lpe5 below uses '0' and must be
        // left alone.
        ebidding("lpe4", "4", "2", "date_sub(now(), interval 1 minute)");
        // the round job resets the suppliers' heads of the e-bidding tables it reads
        jdbcTemplate.update("delete from sale_ebidding_head where id = 'lpe4o'");
        // This extra head lives in sale_ebidding_head, not the _lp table. It relates to lpe4 and
        // starts with quote_flag '1', so a change to '0' can only come from the job.
        jdbcTemplate.update("insert into sale_ebidding_head (id, els_account, relation_id, ebidding_status, quote_flag, is_deleted) values ('lpe4o', ?, 'lpe4', '4', '1', 0)", SUPPLIER);
        runJob("logisticsPurchaseEbiddingDutchQuoteJobServiceImpl", "lpe4");
        // without automatic quotes the round stays closed until someone quotes
        assertThat(status("purchase_ebidding_head_lp", "quote_flag", "lpe4")).isEqualTo("0");
        assertThat(status("sale_ebidding_head", "quote_flag", "lpe4o")).isEqualTo("0");
    }

    @Test
    void dutchQuoteJobLeavesOtherMethodsAlone() {
        // Same expired fixture but with method '0'. Both quote_flag '1' and status '4' must
        // survive the round job.
        ebidding("lpe5", "4", "0", "date_sub(now(), interval 1 minute)");
        runJob("logisticsPurchaseEbiddingDutchQuoteJobServiceImpl", "lpe5");
        assertThat(status("purchase_ebidding_head_lp", "quote_flag", "lpe5")).isEqualTo("1");
        assertThat(status("purchase_ebidding_head_lp", "ebidding_status", "lpe5")).isEqualTo("4");
    }

    @Test
    void imLookupNamesTheSupplierSidesContact() {
        ebidding("lpe6", "4", "0", "date_add(now(), interval 1 hour)");
        // The lookup is called directly, so the tenant is set here and, unlike the other classes,
        // never cleared in this class.
        TenantContext.setTenant(ELS_ACCOUNT);
        ImRecordDto dto = new ImRecordDto();
        dto.setType(ImRecordTypeEnum.SALE_EBIDDING_LP.getValue());
        dto.setRecordId("lpe6s");
        // The implementation is fetched by its bean name, so the name must match the e-bidding
        // record service's bean.
        ImBaseUserRecordRpcService service = SpringContextUtils.getBean("ebiddingLpImUserRecordServiceImpl", ImBaseUserRecordRpcService.class);
        assertThat(service.getRecordPersonInCharge(dto)).extracting("elsAccount").containsExactly(ELS_ACCOUNT + "_admin");
    }

    @Test
    void publishStartAndQuoteThroughThePages() {
        String token = token();
        // Old heads are removed by number, since publish generates the id and the id is read back
        // below.
        jdbcTemplate.update("delete from purchase_ebidding_head_lp where ebidding_number = 'LPE-PUB1'");
        // The single line and the single supplier both use SUPPLIER, so publish is expected to
        // create that account's supplier head.
        Map<String, Object> item = Map.of("itemNumber", "1", "materialDesc", "route Shanghai-Wuhan", "toElsAccount", SUPPLIER, "requireQuantity", 1, "taxRate", "13", "netTotalAmount", 1000);
        Map<String, Object> supplier = Map.of("toElsAccount", SUPPLIER, "supplierName", "Supplier 200000");
        Map<String, Object> head = Map.of("templateNumber", "TL-LPE", "templateVersion", 1, "ebiddingNumber", "LPE-PUB1",
                "ebiddingMethod", "0", "ebiddingWay", "0", "startWay", "0", "keepMinute", 30, "quoteType", "0",
                "purchaseEbiddingItemList", List.of(item), "purchaseEbiddingSupplierList", List.of(supplier));
        JSONObject published = JSONObject.parseObject(call(HttpMethod.POST, "/lpEbidding/purchaseEbiddingHeadLp/publish", head, token).getBody());
        assertThat(published.getBooleanValue("success")).as(published.toJSONString()).isTrue();
        // The generated id is found through the number LPE-PUB1. queryForObject needs exactly one
        // match, which the delete above ensures. The id then drives the start and quote calls.
        String id = jdbcTemplate.queryForObject("select id from purchase_ebidding_head_lp where ebidding_number = 'LPE-PUB1'", String.class);
        assertThat(status("purchase_ebidding_head_lp", "ebidding_status", id)).isEqualTo("3");
        assertThat(jdbcTemplate.queryForObject("select ebidding_status from sale_ebidding_head_lp where relation_id = ? and els_account = ?",
                String.class, id, SUPPLIER)).isEqualTo("3");

        // manualStartBid must move the head from '3' to '4', and the line follows it to '4'.
        JSONObject started = JSONObject.parseObject(call(HttpMethod.POST, "/lpEbidding/purchaseEbiddingHeadLp/manualStartBid", Map.of("id", id), token).getBody());
        assertThat(started.getBooleanValue("success")).as(started.toJSONString()).isTrue();
        assertThat(status("purchase_ebidding_head_lp", "ebidding_status", id)).isEqualTo("4");

        String itemId = jdbcTemplate.queryForObject("select id from purchase_ebidding_item_lp where head_id = ?", String.class, id);
        assertThat(status("purchase_ebidding_item_lp", "item_status", itemId)).isEqualTo("4");
        // The quote carries the line id, its head id and price 100. isEqualByComparingTo ignores
        // scale, so a stored 100.00 also passes.
        JSONObject quoted = JSONObject.parseObject(call(HttpMethod.POST, "/lpEbidding/purchaseEbiddingHeadLp/quote",
                Map.of("id", itemId, "headId", id, "price", 100), token).getBody());
        assertThat(quoted.getBooleanValue("success")).as(quoted.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select price from purchase_ebidding_item_lp where id = ?", BigDecimal.class, itemId)).isEqualByComparingTo("100");
    }

    @Test
    void onlyNewEbiddingsMayBeDeleted() {
        ebidding("lpe7", "3", "0", "date_add(now(), interval 1 hour)");
        TenantContext.setTenant(ELS_ACCOUNT);
        // The fixture status '3' is not the one delete accepts, so delete must throw with the
        // checked message text and leave the row and its status in place.
        assertThatThrownBy(() -> purchaseEbiddingHeadLpService.delete("lpe7")).hasMessageContaining("新建");
        assertThat(status("purchase_ebidding_head_lp", "ebidding_status", "lpe7")).isEqualTo("3");
    }

    @Test
    void manualEndNeedsABiddingInProgress() {
        // The fixture is at '3', so manual end is refused even though its end time has already
        // passed.
        ebidding("lpe8", "3", "0", "date_sub(now(), interval 1 minute)");
        TenantContext.setTenant(ELS_ACCOUNT);
        com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO vo = new com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO();
        vo.setId("lpe8");
        assertThatThrownBy(() -> purchaseEbiddingHeadLpService.manualEndBid(vo)).hasMessageContaining("竞价中");
    }

    @Test
    void aNegativeQuoteIsRefused() {
        // Built entirely in memory with no stored rows, so the IllegalArgumentException for the
        // negative price comes from the quote check itself.
        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
        head.setEbiddingWay("0");
        head.setQuoteType("0");
        PurchaseEbiddingItemLp dbItem = new PurchaseEbiddingItemLp();
        PurchaseEbiddingItemLp quote = new PurchaseEbiddingItemLp();
        quote.setPrice(new BigDecimal("-1"));
        assertThatThrownBy(() -> purchaseEbiddingHeadLpService.quote(head, dbItem, quote)).isInstanceOf(IllegalArgumentException.class);
    }

    @Test
    void thePurchaserSeesOnlyWhatTheShowRuleAllowsWhileBidding() {
        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
        head.setEbiddingStatus("4");
        head.setPurchaseShow("");
        PurchaseEbiddingItemLp item = new PurchaseEbiddingItemLp();
        item.setPrice(new BigDecimal("100"));
        item.setSupplierName("Supplier 200000");
        // purchaseShow changes the given items in place rather than returning new ones, which is
        // why the same item object is inspected afterwards.
        LpEbiddingShowUtil.purchaseShow(List.of(item), head, false);
        assertThat(item.getPrice()).isNull();
        assertThat(item.getSupplierName()).isEqualTo("***");
    }

    @Test
    void theSupplierIsShownTheBiddingThatEndsFirst() {
        jdbcTemplate.update("delete from sale_ebidding_head_lp where id in ('lpeF1', 'lpeF2')");
        // Two heads of SUPPLIER, both at status '4' with is_test '0', ending in 10 and 5 minutes.
        // lpeF2 must be returned because it ends first.
        jdbcTemplate.update("insert into sale_ebidding_head_lp (id, els_account, ebidding_status, is_test, end_time, is_deleted) "
                + "values ('lpeF1', ?, '4', '0', date_add(now(), interval 10 minute), 0)", SUPPLIER);
        jdbcTemplate.update("insert into sale_ebidding_head_lp (id, els_account, ebidding_status, is_test, end_time, is_deleted) "
                + "values ('lpeF2', ?, '4', '0', date_add(now(), interval 5 minute), 0)", SUPPLIER);
        // The tenant is SUPPLIER here, not ELS_ACCOUNT, because the lookup reads the supplier's
        // own heads.
        TenantContext.setTenant(SUPPLIER);
        assertThat(SpringContextUtils.getBean(SaleEbiddingHeadLpService.class).getFirstEbiddingEndTime().getId()).isEqualTo("lpeF2");
    }
}
