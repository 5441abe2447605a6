/*
 * Drives tender, request, socket and logistics enquiry code through three entry points. Job beans
 * are looked up by name and given a JSON payload, service and adapter beans are called directly
 * under a tenant, and HTTP routes are called with a token. The tender helper seeds four linked
 * rows: a purchase head and item plus a supplier head and item, joined through relation_id. The
 * status helper reads one column back by id, so each job test can assert how statuses spread from
 * the purchase side to the supplier side. Direct service calls set the tenant and clear it in
 * try/finally.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemHisLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.newbidding.adapter.PurchaseTenderFailureAdapter;
import com.selbelor.modules.newbidding.vo.PurchaseRequestItemReq;
import com.selbelor.modules.socket.utils.SocketUtil;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletRequest;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The tenders of newbidding with their jobs, the socket.io pages, and the logistics e-bidding and
 * enquiry pages with their jobs.
 */
class LogisticsAndNewBiddingTest extends SrmTestSupport {

    /**
     * Builds the payload each job bean receives: the record id, the tenant ELS_ACCOUNT and a
     * jobKey. For id lgTender1 the text is
     * {"id":"lgTender1","tenantId":"<ELS_ACCOUNT>","jobKey":"lgNoJob"}. The id is concatenated
     * without escaping, so it must not contain quotes.
     */
    private void runJob(String bean, String id) {
        SpringContextUtils.getBean(bean, JobRpcService.class)
                .execute("{\"id\":\"" + id + "\",\"tenantId\":\"" + ELS_ACCOUNT + "\",\"jobKey\":\"lgNoJob\"}");
    }

    /**
     * Rebuilds the fixture for one tender id, deleting leftovers first. It inserts the purchase
     * head under the id, the purchase item under id+'i', the supplier head under id+'s' with
     * relation_id set to the id, and the supplier item under id+'si'. For lgTender3 the rows are
     * lgTender3, lgTender3i, lgTender3s and lgTender3si. Both heads get the given status, and both
     * items start at '0'.
     */
    private void tender(String id, String status) {
        jdbcTemplate.update("delete from purchase_tender_head where id = ?", id);
        jdbcTemplate.update("delete from purchase_tender_item where head_id = ?", id);
        jdbcTemplate.update("delete from sale_tender_item where head_id = ?", id + "s");
        jdbcTemplate.update("delete from sale_tender_head where relation_id = ?", id);
        // The purchase principal starts as SUB_ACCOUNT + '_admin'; the transfer check later
        // expects this column to be replaced.
        jdbcTemplate.update("insert into purchase_tender_head (id, els_account, bidding_status, purchase_principal, is_deleted) values (?, ?, ?, ?, 0)",
                id, ELS_ACCOUNT, status, SUB_ACCOUNT + "_admin");
        jdbcTemplate.update("insert into purchase_tender_item (id, els_account, head_id, item_status, is_deleted) values (?, ?, ?, '0', 0)", id + "i", ELS_ACCOUNT, id);
        // The supplier head belongs to account 200000 and is linked to the purchase head only
        // through relation_id, which is also how the delete above finds it.
        jdbcTemplate.update("insert into sale_tender_head (id, els_account, relation_id, bidding_status, is_deleted) values (?, '200000', ?, ?, 0)", id + "s", id, status);
        jdbcTemplate.update("insert into sale_tender_item (id, els_account, head_id, item_status, is_deleted) values (?, '200000', ?, '0', 0)", id + "si", id + "s");
    }

    /**
     * Reads a single column of one row. The table and column are joined into the SQL text, while
     * the id is bound as a parameter. queryForObject throws if no row matches.
     */
    private String status(String table, String column, String id) {
        return jdbcTemplate.queryForObject("select " + column + " from " + table + " where id = ?", String.class, id);
    }

    @Test
    void tenderFailsWhenNobodyReplies() {
        // Starting from status '1', the reply failure job is expected to move both heads to '7'
        // and write the failure description on the purchase head.
        tender("lgTender1", "1");
        runJob("failureBiddingByReplyJobServiceImpl", "lgTender1");
        assertThat(status("purchase_tender_head", "bidding_status", "lgTender1")).isEqualTo("7");
        assertThat(status("purchase_tender_head", "failure_bid_desc", "lgTender1")).isEqualTo("无人报名！");
        assertThat(status("sale_tender_head", "bidding_status", "lgTender1s")).isEqualTo("7");
    }

    @Test
    void tenderFailsWhenNobodyQuotes() {
        // Same fixture at status '2'. The quote failure job must write its own description,
        // different from the reply one, and carry status '7' to the supplier head.
        tender("lgTender2", "2");
        runJob("failureBiddingByQuoteJobServiceImpl", "lgTender2");
        assertThat(status("purchase_tender_head", "failure_bid_desc", "lgTender2")).isEqualTo("无人报价！");
        assertThat(status("sale_tender_head", "bidding_status", "lgTender2s")).isEqualTo("7");
    }

    @Test
    void tenderStartJobOpensTheQuotation() {
        // Both heads must reach '2', but the purchase item ends at '1' and the supplier item at
        // '2', so each side's item is checked separately.
        tender("lgTender3", "1");
        runJob("srmTenderStartJobServiceImpl", "lgTender3");
        assertThat(status("purchase_tender_head", "bidding_status", "lgTender3")).isEqualTo("2");
        assertThat(status("purchase_tender_item", "item_status", "lgTender3i")).isEqualTo("1");
        assertThat(status("sale_tender_head", "bidding_status", "lgTender3s")).isEqualTo("2");
        assertThat(status("sale_tender_item", "item_status", "lgTender3si")).isEqualTo("2");
    }

    @Test
    void tenderStartJobOpensTheQuotationOfATenderWithoutSuppliers() {
        tender("lgTender8", "1");
        // Removing the supplier head leaves a tender with no supplier side; the job must still
        // move the purchase head to '2'.
        jdbcTemplate.update("delete from sale_tender_head where relation_id = ?", "lgTender8");
        runJob("srmTenderStartJobServiceImpl", "lgTender8");
        assertThat(status("purchase_tender_head", "bidding_status", "lgTender8")).isEqualTo("2");
        // No tenant may remain bound after the job returns, even on this path without suppliers.
        assertThat(TenantContext.getTenant()).isNull();
    }

    @Test
    void openBidAlertJobRunsForATender() {
        // Checks only that the alert job runs without throwing and leaves the status at '2'.
        tender("lgTender4", "2");
        runJob("openBiddingAlertJobServiceImpl", "lgTender4");
        assertThat(status("purchase_tender_head", "bidding_status", "lgTender4")).isEqualTo("2");
    }

    @Test
    void jobWithoutIdChangesNothing() {
        tender("lgTender5", "1");
        // The payload names a tenant but no id, so the job has no record to act on and lgTender5
        // must keep status '1'.
        SpringContextUtils.getBean("failureBiddingByReplyJobServiceImpl", JobRpcService.class).execute("{\"tenantId\":\"100000\"}");
        assertThat(status("purchase_tender_head", "bidding_status", "lgTender5")).isEqualTo("1");
    }

    @Test
    void failureApprovalFailsTheTenderOnlyWhenFinished() {
        tender("lgTender7", "2");
        PurchaseTenderFailureAdapter adapter = SpringContextUtils.getBean(PurchaseTenderFailureAdapter.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("lgTender7");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        output.setProcessRootId("lgFlow7");
        // A reject callback records the flow root id lgFlow7 on the head but keeps the bidding
        // status at '2'.
        adapter.rejectCallBack(input, output);
        assertThat(status("purchase_tender_head", "bidding_status", "lgTender7")).isEqualTo("2");
        assertThat(status("purchase_tender_head", "failure_flow_id", "lgTender7")).isEqualTo("lgFlow7");

        // The same input and output objects are reused with only the audit status changed to
        // finished; the complete callback must then move the head to '7'.
        output.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        adapter.completeCallBack(input, output);
        assertThat(status("purchase_tender_head", "bidding_status", "lgTender7")).isEqualTo("7");
    }

    @Test
    void tenderPagesAnswer() {
        String token = token();
        // Both list routes must answer success true when called with no filters.
        for (String route : List.of("/bidding/purchaseTenderHead/list", "/bidding/saleTenderHead/list")) {
            JSONObject result = JSONObject.parseObject(call(HttpMethod.GET, route, null, token).getBody());
            assertThat(result.getBooleanValue("success")).as(route).isTrue();
        }
        tender("lgTender6", "0");
        // The transfer must replace purchase_principal with 100000_buyer. The answer itself is not
        // inspected, only the stored column.
        call(HttpMethod.POST, "/bidding/purchaseTenderHead/transfer", Map.of("id", "lgTender6", "transfer", "100000_buyer"), token);
        assertThat(status("purchase_tender_head", "purchase_principal", "lgTender6")).isEqualTo("100000_buyer");
        // businessId lgMissing matches no tender, so only the presence of a success field is
        // required, whatever its value.
        assertThat(JSONObject.parseObject(call(HttpMethod.POST, "/bidding/flow/submitFailureBidFlow", Map.of("businessId", "lgMissing"), token).getBody())).containsKey("success");
    }

    @Test
    void requestLinesTakenIntoSourcingAreMarked() {
        jdbcTemplate.update("delete from purchase_request_item where id in ('lgReq1', 'lgReq2')");
        // Two request lines both start at '1'. Only lgReq1 is named in the request, so lgReq2
        // staying at '1' shows the update is limited to the given ids.
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, item_status, is_deleted) values ('lgReq1', ?, '1', 0), ('lgReq2', ?, '1', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        PurchaseRequestItemReq req = new PurchaseRequestItemReq();
        req.setSourceItemIds(List.of("lgReq1"));
        req.setStatus(PurchaseRequestStatusItemEnum.SOURCE_BUILT.getValue());
        TenantContext.setTenant(ELS_ACCOUNT);
        // The finally block clears the tenant even if the update throws, so the tenant cannot
        // outlast this call.
        try {
            SpringContextUtils.getBean(PurchaseRequestItemService.class).updateRequestItemByIds(req);
        } finally {
            TenantContext.clear();
        }
        assertThat(status("purchase_request_item", "item_status", "lgReq1")).isEqualTo("6");
        assertThat(status("purchase_request_item", "item_status", "lgReq2")).isEqualTo("1");
    }

    @Test
    void socketMessageRouteAnswersWithNobodyOnTheChannel() {
        // Emptying the static connection map leaves no client on the channel, and the route must
        // still answer with a 2xx status.
        SocketUtil.connectMap.clear();
        assertThat(call(HttpMethod.GET, "/scoketio/sendMessage?message=hi", null, token()).getStatusCode().is2xxSuccessful()).isTrue();
    }

    @Test
    void logisticsEnquiryEndJobOpensTheBid() {
        jdbcTemplate.update("delete from purchase_enquiry_head_lp where id = 'lgEnq1'");
        // The enquiry head starts at enquiry_status '1' with no open_bid_status. The end job is
        // expected to set enquiry_status to '7' and open_bid_status to '1'.
        jdbcTemplate.update("insert into purchase_enquiry_head_lp (id, els_account, enquiry_number, enquiry_status, subject_number, subject_year, is_deleted) values ('lgEnq1', ?, 'LGENQ1', '1', 'LGSUB', '2026', 0)", ELS_ACCOUNT);
        runJob("logisticsPurchaseEnquiryEndJobBeanServiceImpl", "lgEnq1");
        assertThat(status("purchase_enquiry_head_lp", "enquiry_status", "lgEnq1")).isEqualTo("7");
        assertThat(status("purchase_enquiry_head_lp", "open_bid_status", "lgEnq1")).isEqualTo("1");
    }

    @Test
    void logisticsEbiddingWithEnoughRepliesWaitsForBidding() {
        jdbcTemplate.update("delete from purchase_ebidding_head where id = 'lgEb1'");
        // reply_quantity equals participate_quantity at 2. The failed job is then expected to set
        // status '3' rather than fail the bidding.
        jdbcTemplate.update("insert into purchase_ebidding_head (id, els_account, ebidding_status, reply_quantity, participate_quantity, is_deleted) values ('lgEb1', ?, '1', 2, 2, 0)", ELS_ACCOUNT);
        runJob("logisticsPurchaseEbiddingFailedJobServiceImpl", "lgEb1");
        assertThat(status("purchase_ebidding_head", "ebidding_status", "lgEb1")).isEqualTo("3");
    }

    @Test
    void logisticsEnquiryPagesAnswer() {
        String token = token();
        // Four logistics list routes are checked: the purchase and supplier enquiries and the line
        // difference heads and items. Each must answer success true.
        for (String route : List.of("/lpEnquiry/purchaseEnquiryHeadLp/list", "/lpEnquiry/saleEnquiryHead/list", "/lpbase/lineDifferenceHead/list", "/lpbase/lineDifferenceItem/list")) {
            JSONObject result = JSONObject.parseObject(call(HttpMethod.GET, route, null, token).getBody());
            assertThat(result.getBooleanValue("success")).as(route).isTrue();
        }
    }

    @Test
    void supplierLinesFollowTheAwardOfTheirPurchaseLines() {
        jdbcTemplate.update("delete from sale_enquiry_item_lp where id = 'lgSaleItem1'");
        // The supplier line starts at status '2' under account 200000. The purchase line reaches
        // it only through relationId.
        jdbcTemplate.update("insert into sale_enquiry_item_lp (id, els_account, head_id, item_status, is_deleted) values ('lgSaleItem1', '200000', 'lgSaleHead1', '2', 0)");
        PurchaseEnquiryItemLp purchaseItem = new PurchaseEnquiryItemLp();
        purchaseItem.setRelationId("lgSaleItem1");
        // Only relationId, status and material number are filled in; the two calls must carry the
        // award and the material onto the stored supplier line.
        purchaseItem.setItemStatus(EnquiryLpStatusEnum.ACCEPT.getValue());
        purchaseItem.setMaterialNumber("LGM1");
        SaleEnquiryItemLpService saleItems = SpringContextUtils.getBean(SaleEnquiryItemLpService.class);
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            // accept runs before replenishMaterialNumber, and both effects are checked on the same
            // row: status '4' and material LGM1.
            saleItems.accept(List.of(purchaseItem));
            saleItems.replenishMaterialNumber(List.of(purchaseItem));
        } finally {
            TenantContext.clear();
        }
        assertThat(status("sale_enquiry_item_lp", "item_status", "lgSaleItem1")).isEqualTo("4");
        assertThat(status("sale_enquiry_item_lp", "material_number", "lgSaleItem1")).isEqualTo("LGM1");
    }

    @Test
    void anEnquiryWithoutQuotesHasAnEmptyQuoteTrend() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // headId lgNoQuotes matches no quote history. The trend must still come back as an object
        // whose series is empty, since a null would fail the assertion.
        request.setParameter("headId", "lgNoQuotes");
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            CurrentQuoteTrendVO trend = SpringContextUtils.getBean(PurchaseEnquiryItemHisLpService.class).findQuoteHis(request);
            assertThat(trend.getSeries()).isEmpty();
        } finally {
            TenantContext.clear();
        }
    }
}
