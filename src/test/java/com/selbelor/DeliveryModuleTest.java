package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseDeliveryHeadExtRpcService;
import com.selbelor.modules.report.rpc.service.InvokeOrderRpcService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.AopProxyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The delivery module: the delivery notices, delivery notes and their lines as the performance detail
 * report, the feedback supplier lookup and the performance source data read them.
 */
class DeliveryModuleTest extends SrmTestSupport {

    @Autowired
    private InvokeOrderRpcService invokeOrder;

    @Autowired
    private PurchaseDeliveryHeadExtRpcService deliveryExt;

    /**
     * Every fixture id starts with "dm", so these deletes remove only this class's rows and let
     * the tests run again on the same database.
     */
    @BeforeEach
    void clean() {
        jdbcTemplate.update("delete from purchase_delivery_notice where id like 'dm%'");
        jdbcTemplate.update("delete from purchase_delivery_head where id like 'dm%'");
        jdbcTemplate.update("delete from purchase_delivery_item where id like 'dm%'");
    }

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * The notice number is "DN-" followed by the id, the supplier is 'dmSup' and the required
     * quantity 10, so "DN-dmPerf" in a later assertion follows from the id alone.
     */
    private void notice(String id, String account, String status, String isPerformance) {
        jdbcTemplate.update("insert into purchase_delivery_notice (id, els_account, notice_number, notice_status, is_performance, to_els_account,"
                + " require_quantity, require_date, is_deleted) values (?, ?, concat('DN-', ?), ?, ?, 'dmSup', 10, '2031-05-01', 0)",
                id, account, id, status, isPerformance);
    }

    private void head(String id, String account, String number) {
        jdbcTemplate.update("insert into purchase_delivery_head (id, els_account, delivery_number, to_els_account, supplier_code, supplier_name,"
                + " arrive_date, business_unit, material_category, is_deleted) values (?, ?, ?, 'dmSup', 'DMS1', 'supplier dm', '2031-05-03', 'BU1', 'CAT1', 0)",
                id, account, number);
    }

    /**
     * The item number repeats the line id, and the line always belongs to ELS_ACCOUNT whatever the
     * account of its head.
     */
    private void line(String id, String headId, String number, String sourceId, String sourceItemId, String batch) {
        jdbcTemplate.update("insert into purchase_delivery_item (id, els_account, head_id, delivery_number, item_number, source_id, source_item_id,"
                + " material_number, baiyao_batch_number, is_deleted) values (?, ?, ?, ?, ?, ?, ?, 'MDM', ?, 0)",
                id, ELS_ACCOUNT, headId, number, id, sourceId, sourceItemId, batch);
    }

    @Test
    void performanceDetailJobReadsTheConfirmedNoticesOfItsTenantWithTheirDeliveries() {
        // the job's own tenant: a confirmed notice that nothing has been delivered for yet
        notice("dmOnly", "dmTen2", "3", null);
        // The job is called on the target object behind the Spring proxy of the bean, not through
        // the proxy.
        JobRpcService job = (JobRpcService) AopProxyUtils.getSingletonTarget(SpringContextUtils.getBean("performanceDetailScheduleJob"));
        String param = "{\"tenantId\":\"dmTen2\"}";
        job.execute(param);
        // without delivery lines the notice makes no report and stays open; the lock is released for the next run
        job.execute(param);
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_performance_detail_report where els_account = 'dmTen2'", Integer.class)).isZero();

        // what the job reads page by page: confirmed notices not yet taken, of the tenant only
        notice("dmOpen", ELS_ACCOUNT, "3", null);
        notice("dmReply", ELS_ACCOUNT, "2", null);
        notice("dmTaken", ELS_ACCOUNT, "3", "1");
        head("dmHead", ELS_ACCOUNT, "DN-DM-1");
        line("dmL1", "dmHead", "DN-DM-1", "dmOpen", null, "B1");
        line("dmL2", "dmHead", "DN-DM-1", "dmOrder", "dmPlan", "B2");
        TenantContext.setTenant(ELS_ACCOUNT);
        // The count sizes the page, so "limit 0," plus the count fetches every open notice of the
        // tenant in one call.
        int open = invokeOrder.selectDeliveryNoticeConfirmCount();
        List<PurchaseDeliveryNoticeDTO> page = invokeOrder.selectPurchaseDeliveryNoticeByPage("limit 0," + open);
        assertThat(page).extracting(PurchaseDeliveryNoticeDTO::getId).contains("dmOpen").doesNotContain("dmReply", "dmTaken", "dmOnly");
        // The page argument must be a limit clause; any other text, such as an order by, is
        // refused with ELSBootException.
        assertThatThrownBy(() -> invokeOrder.selectPurchaseDeliveryNoticeByPage("order by id")).isInstanceOf(ELSBootException.class);

        // the delivery lines of a notice (its source document) and of a delivery plan (its source line), with their heads
        List<PurchaseDeliveryItemDTO> lines = invokeOrder.selectDeliveryItemList(List.of("dmOpen", "dmPlan"));
        assertThat(lines).extracting(PurchaseDeliveryItemDTO::getId).containsExactly("dmL1", "dmL2");
        // An unknown head id is left out of the result, not returned as an empty head.
        List<PurchaseDeliveryHeadDTO> heads = invokeOrder.selectPurcherDeliveryHeadByBatchIds(List.of("dmHead", "dmUnknown"));
        assertThat(heads).extracting(PurchaseDeliveryHeadDTO::getDeliveryNumber).containsExactly("DN-DM-1");
        assertThat(heads.get(0).getArriveDate()).isNotNull();

        // a notice marked as taken leaves the count
        PurchaseDeliveryNoticeDTO taken = new PurchaseDeliveryNoticeDTO();
        taken.setId("dmOpen");
        taken.setIsPerformance("1");
        // Setting is_performance to "1" takes the notice out of the count, so the count drops by
        // exactly one.
        invokeOrder.updatePurchaseDeliveryNotivceByIds(List.of(taken));
        assertThat(invokeOrder.selectDeliveryNoticeConfirmCount()).isEqualTo(open - 1);
        // isEqualByComparingTo ignores the decimal's scale, so a stored 10.00 still equals 10.
        assertThat(invokeOrder.selectPurchaseDeliveryNoticeByIds(List.of("dmOpen")).get(0).getRequireQuantity()).isEqualByComparingTo("10");
    }

    @Test
    void performanceDetailJobReportsADeliveredNoticeFromItsDeliveriesAndReceiptVouchers() {
        // These rows have fixed ids that the "dm%" clean-up does not cover for these tables, so
        // they are removed here before being inserted again.
        jdbcTemplate.update("delete from purchase_order_head where id = 'dmPo'");
        jdbcTemplate.update("delete from purchase_order_item where id = 'dmPoL'");
        jdbcTemplate.update("delete from purchase_voucher_item where id = 'dmV1'");
        jdbcTemplate.update("delete from purchase_performance_detail_report where els_account = 'dmTen3'");
        jdbcTemplate.update("delete from sale_performance_detail_report where to_els_account = 'dmTen3'");
        notice("dmPerf", "dmTen3", "3", null);
        // Of the 10 required, 8 are received, and the base date is the head's arrival date; the
        // report below expects a day difference of 0 and the notice counted as received short.
        jdbcTemplate.update("update purchase_delivery_notice set receive_quantity = 8, performance_base_date = '2031-05-03' where id = 'dmPerf'");
        head("dmPHead", "dmTen3", "DN-DM-4");
        jdbcTemplate.update("insert into purchase_delivery_item (id, els_account, head_id, delivery_number, item_number, source_id, material_number, is_deleted)"
                + " values ('dmPL1', 'dmTen3', 'dmPHead', 'DN-DM-4', '1', 'dmPerf', 'MDM', 0)");
        jdbcTemplate.update("insert into purchase_order_head (id, els_account, order_number, to_els_account, purchase_principal, is_deleted)"
                + " values ('dmPo', 'dmTen3', 'PO-DM', 'dmSup', 'buyer dm', 0)");
        jdbcTemplate.update("insert into purchase_order_item (id, els_account, head_id, order_number, item_number, material_number, factory, quantity, is_deleted)"
                + " values ('dmPoL', 'dmTen3', 'dmPo', 'PO-DM', '10', 'MDM-O', 'F1', 12, 0)");
        // The voucher points to the notice through delivery_source_id and to order line "10" of
        // 'dmPo'; the report takes material "MDM-O" from that order line, not "MDM" from the
        // delivery line.
        jdbcTemplate.update("insert into purchase_voucher_item (id, els_account, to_els_account, voucher_number, item_number, delivery_source_id, order_id,"
                + " order_number, order_item_number, post_date, ref_voucher_number, loan_direction, is_deleted)"
                + " values ('dmV1', 'dmTen3', 'dmSup', 'V-DM-1', '1', 'dmPerf', 'dmPo', 'PO-DM', '10', '2031-05-04', 'R-DM', '+', 0)");
        JobRpcService job = (JobRpcService) AopProxyUtils.getSingletonTarget(SpringContextUtils.getBean("performanceDetailScheduleJob"));

        job.execute("{\"tenantId\":\"dmTen3\"}");

        // one report of the notice: arrived on its base date, received short, with its voucher, order line and buyer
        Map<String, Object> report = jdbcTemplate.queryForMap("select * from purchase_performance_detail_report where els_account = 'dmTen3'");
        assertThat(report).containsEntry("source_id", "dmPerf").containsEntry("notice_number", "DN-dmPerf")
                .containsEntry("voucher_number", "V-DM-1").containsEntry("ref_voucher_number", "R-DM")
                .containsEntry("order_number", "PO-DM").containsEntry("order_item_number", "10")
                .containsEntry("material_number", "MDM-O").containsEntry("factory", "F1").containsEntry("purchase_principal", "buyer dm")
                .containsEntry("dif_date", 0).containsEntry("time_deduce", "1").containsEntry("quantity_deduce", "0")
                .containsEntry("performance_deduce", "0").containsEntry("to_els_account", "dmSup");
        // relation_id names the sale-side copy of the report, which belongs to the supplier
        // account 'dmSup'.
        assertThat(jdbcTemplate.queryForObject("select els_account from sale_performance_detail_report where id = ?", String.class,
                report.get("relation_id"))).isEqualTo("dmSup");
        assertThat(jdbcTemplate.queryForObject("select is_performance from purchase_delivery_notice where id = 'dmPerf'", String.class)).isEqualTo("1");

        // the next run takes the notice again for the short report and rewrites it from what was received since
        jdbcTemplate.update("update purchase_delivery_notice set receive_quantity = 10 where id = 'dmPerf'");
        job.execute("{\"tenantId\":\"dmTen3\"}");
        assertThat(jdbcTemplate.queryForList("select performance_deduce from purchase_performance_detail_report where els_account = 'dmTen3'", String.class))
                .containsExactly("1");
    }

    @Test
    void feedbackListsTheSupplierOfADeliveryNumberOfTheAccount() {
        head("dmHead", ELS_ACCOUNT, "DN-DM-2");
        // The same delivery number under another account must not appear in the caller's list.
        head("dmOther", "dmOtherAcc", "DN-DM-2");
        String token = token();

        JSONArray records = JSONObject.parseObject(call(HttpMethod.GET,
                "/feedback/purchaseFeedbackManagementHead/supplier?businessNumber=DN-DM-2&businessType=4", null, token).getBody())
                .getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("supplierCode")).isEqualTo("DMS1");
        assertThat(records.getJSONObject(0).getString("toElsAccount")).isEqualTo("dmSup");

        JSONObject unknown = JSONObject.parseObject(call(HttpMethod.GET,
                "/feedback/purchaseFeedbackManagementHead/supplier?businessNumber=DN-DM-none&businessType=4", null, token).getBody());
        // An unknown delivery number gives an empty records list inside the result, not an error.
        assertThat(unknown.getJSONObject("result").getJSONArray("records")).isEmpty();
    }

    @Test
    void passRateDataTakesTheBusinessUnitAndCategoryOfItsDelivery() {
        jdbcTemplate.update("delete from purchase_pass_rate_data where delivery_number = 'DN-DM-3'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'dmMaster'");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, audit_status, is_deleted)"
                + " values ('dmMaster', ?, 'dmSup', 'DMS1', 'supplier dm', '2', 0)", ELS_ACCOUNT);
        head("dmHead", ELS_ACCOUNT, "DN-DM-3");
        // The line has no source ids; the lookup below finds it by delivery number alone.
        line("dmL1", "dmHead", "DN-DM-3", null, null, "B3");
        TenantContext.setTenant(ELS_ACCOUNT);

        // The bean is looked up by its registered name exactly as written.
        SpringContextUtils.getBean("purchasePassRateDataApiServiceimpl", SimpleOpenApiRpcService.class).invoke(JSONObject.parseObject(
                "{\"list\":[{\"supplierCode\":\"DMS1\",\"supplierName\":\"supplier dm\",\"deliveryNum\":\"DN-DM-3\",\"orderNum\":\"PO-DM\","
                        + "\"checkFormResult\":\"检验合格\"}]}"));

        Map<String, Object> row = jdbcTemplate.queryForMap("select business_unit, material_category, performance_deduce, to_els_account"
                + " from purchase_pass_rate_data where delivery_number = 'DN-DM-3'");
        // Business unit and category come from the delivery head with the same delivery number,
        // "BU1" and "CAT1".
        assertThat(row).containsEntry("business_unit", "BU1").containsEntry("material_category", "CAT1")
                .containsEntry("performance_deduce", "合格").containsEntry("to_els_account", "dmSup");

        // without a tenant (a scheduled run) the lines are those of the purchase account
        TenantContext.clear();
        // An unknown delivery number adds nothing, so only the batch of the one known line comes
        // back.
        assertThat(deliveryExt.selectPurcherDeliveryItemByDeliveryNumbers(List.of("DN-DM-3", "DN-DM-none")))
                .extracting(PurchaseDeliveryItemExtDTO::getBaiyaoBatchNumber).containsExactly("B3");
    }
}
