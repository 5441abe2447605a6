/*
 * Runs e-bidding and quota jobs, the request trace consumer, the demand pool alert, forecast
 * assignment and the enquiry supplier RPC directly as beans, plus two HTTP endpoints. Jobs are
 * fetched by bean name and given the JSON string from param, which carries the row id, the fixture
 * account as tenant and the job key; scheduler state is read back through QuartzRpcService. Tests
 * that call beans outside a request set the tenant in TenantContext, and clearTenant resets it
 * after each test. Fixture rows use fixed ids and are deleted before insertion.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.enquiry.api.dto.PurchaseSupplierItemDTO;
import com.selbelor.modules.enquiry.api.service.PurchaseEnquiryItemRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastDetail;
import com.selbelor.modules.forecast.service.PurchaseForecastDetailService;
import com.selbelor.modules.forecast.vo.AssignSupplierVO;
import com.selbelor.modules.forecast.vo.AssignVO;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;
import com.selbelor.modules.job.api.service.QuartzRpcService;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Part 046: the e-bidding jobs (begin, failed, end, dutch quote), the quota protocol status job,
 * the request trace consumer, the demand pool alert, the forecast detail assignment and the enquiry
 * line RPC.
 */
class EbiddingAndQuotaJobsTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Jobs are looked up by bean name and typed as JobRpcService, so every job runs through the
     * same execute entry.
     */
    private JobRpcService job(String name) {
        return SpringContextUtils.getBean(name, JobRpcService.class);
    }

    /**
     * Builds the argument of execute: the row id, the fixture account as tenantId, and the job
     * key.
     */
    private String param(String id, String jobKey) {
        JSONObject param = new JSONObject();
        param.put("id", id);
        param.put("tenantId", ELS_ACCOUNT);
        param.put("jobKey", jobKey);
        return param.toJSONString();
    }

    /**
     * Writes an e-bidding head with way 1, the given method, status and end time, and 2 replies
     * out of 2 participants, so every invited supplier has replied.
     */
    private void ebiddingHead(String id, String number, String method, String status, Date endTime) {
        jdbcTemplate.update("delete from purchase_ebidding_head where id = ?", id);
        jdbcTemplate.update("insert into purchase_ebidding_head (id, els_account, ebidding_number, ebidding_way, ebidding_method, ebidding_status, "
                + "end_time, reply_quantity, participate_quantity, is_deleted) values (?, ?, ?, '1', ?, ?, ?, 2, 2, 0)",
                id, ELS_ACCOUNT, number, method, status, endTime);
    }

    private String ebiddingStatus(String id) {
        return jdbcTemplate.queryForObject("select ebidding_status from purchase_ebidding_head where id = ?", String.class, id);
    }

    /**
     * Lists the scheduler jobs registered under a job key; the tests treat an empty list as no
     * job.
     */
    private List<QuartzJobDTO> jobs(String jobKey) {
        return SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).findJobList(jobKey);
    }

    @Test
    void ebiddingFailedJobPutsAFullyRepliedBiddingToWaitForBidding() {
        // Method 0, waiting for replies, and fully replied, so the failed job moves it on to
        // waiting for bidding instead of failing it.
        ebiddingHead("p046Fail", "EB-P046-F", "0", EbiddingStatusEnum.WAIT_REPLY.getValue(), null);

        job("srmEbiddingFailedJobServiceImpl").execute(param("p046Fail", "p046FailKey"));

        assertThat(ebiddingStatus("p046Fail")).isEqualTo(EbiddingStatusEnum.WAIT_BIDDING.getValue());
    }

    @Test
    void ebiddingBeginJobStartsNothingWhileNoSupplierWaitsToBid() {
        ebiddingHead("p046Begin", "EB-P046-B", "1", EbiddingStatusEnum.WAIT_BIDDING.getValue(), null);
        // The only supplier-side head still waits for its reply, so no supplier waits to bid.
        jdbcTemplate.update("delete from sale_ebidding_head where id = 'p046BeginS'");
        jdbcTemplate.update("insert into sale_ebidding_head (id, els_account, to_els_account, relation_id, ebidding_status, is_deleted) "
                + "values ('p046BeginS', ?, ?, 'p046Begin', ?, 0)", ELS_ACCOUNT, ELS_ACCOUNT, EbiddingStatusEnum.WAIT_REPLY.getValue());

        job("srmEbiddingBeginJobServiceImpl").execute(param("p046Begin", "p046BeginKey"));

        // The begin job therefore leaves the head in waiting for bidding.
        assertThat(ebiddingStatus("p046Begin")).isEqualTo(EbiddingStatusEnum.WAIT_BIDDING.getValue());
    }

    @Test
    void ebiddingEndJobFiredBeforeAPostponedEndMovesItsTrigger() {
        // The job is made for an end one hour ahead while the row already ends in two hours, as
        // after a postponement.
        Date oldEnd = new Date(System.currentTimeMillis() + 3_600_000L);
        Date newEnd = new Date(System.currentTimeMillis() + 7_200_000L);
        ebiddingHead("p046End", "EB-P046-E", "0", EbiddingStatusEnum.BIDDING.getValue(), newEnd);
        // Job keys join the job bean name, the bidding number and the account with underscores;
        // deleting first clears a job left by an earlier run.
        String jobKey = "srmEbiddingEndJobServiceImpl_EB-P046-E_" + ELS_ACCOUNT;
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteByJobNameKey(jobKey);
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        head.setId("p046End");
        head.setEbiddingNumber("EB-P046-E");
        // The tenant is set before the end job is created for the old end time.
        TenantContext.setTenant(ELS_ACCOUNT);
        EbiddingJobUtil.createEndJob(head, oldEnd);
        String oldCron = jobs(jobKey).get(0).getCronExpression();

        // Fired before the row's end, the job must reschedule rather than end: one job remains
        // with a changed cron, and the status stays bidding.
        job("srmEbiddingEndJobServiceImpl").execute(param("p046End", jobKey));

        assertThat(jobs(jobKey)).hasSize(1);
        assertThat(jobs(jobKey).get(0).getCronExpression()).isNotEqualTo(oldCron);
        assertThat(ebiddingStatus("p046End")).isEqualTo(EbiddingStatusEnum.BIDDING.getValue());
        // Removed afterwards so the job does not stay registered after the test.
        SrmRpcUtil.getExecuteServiceImpl(QuartzRpcService.class).deleteByJobNameKey(jobKey);
    }

    @Test
    void dutchQuoteJobDropsItsTriggerForABiddingThatIsNotDutch() {
        ebiddingHead("p046Dutch", "EB-P046-D", "0", EbiddingStatusEnum.BIDDING.getValue(), null);
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        head.setId("p046Dutch");
        head.setEbiddingNumber("EB-P046-D");
        head.setElsAccount(ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        EbiddingJobUtil.createDutchQuoteJob(head, new Date(System.currentTimeMillis() + 3_600_000L));
        String jobKey = "srmEbiddingDutchQuoteJobServiceImpl_EB-P046-D_" + ELS_ACCOUNT;
        // The job must exist before the run for its removal to mean anything.
        assertThat(jobs(jobKey)).isNotEmpty();

        // Since the bidding is not dutch, the run removes its own job.
        job("srmEbiddingDutchQuoteJobServiceImpl").execute(param("p046Dutch", jobKey));

        assertThat(jobs(jobKey)).isEmpty();
    }

    @Test
    void quotaProtocolStatusJobMakesProtocolsEffectiveAndExpiredByDate() {
        jdbcTemplate.update("delete from purchase_quota_protocol_head where id in ('p046Qp1', 'p046Qp2')");
        // The first has status 1 and a window around now; the second has status 2 and its expiry
        // already past.
        jdbcTemplate.update("insert into purchase_quota_protocol_head (id, els_account, document_status, effective_date, expiry_date, is_deleted) values "
                + "('p046Qp1', ?, '1', DATE_SUB(NOW(), INTERVAL 1 DAY), DATE_ADD(NOW(), INTERVAL 1 DAY), 0), "
                + "('p046Qp2', ?, '2', DATE_SUB(NOW(), INTERVAL 3 DAY), DATE_SUB(NOW(), INTERVAL 1 DAY), 0)", ELS_ACCOUNT, ELS_ACCOUNT);

        job("srmPurchaseQuotaProcotolStatusJobBeanServiceImpl").execute(param("p046Qp", null));

        // Ordered by id: the first, now inside its window, becomes 2; the second, past expiry,
        // becomes 3.
        assertThat(jdbcTemplate.queryForList("select document_status from purchase_quota_protocol_head where id in ('p046Qp1', 'p046Qp2') order by id", String.class))
                .containsExactly("2", "3");
    }

    @Test
    @SuppressWarnings("unchecked")
    void requestTraceMessageRecordsTheEnquiryLinesOfARequestLine() {
        jdbcTemplate.update("delete from purchase_request_trace where request_item_id = 'p046ReqI'");
        jdbcTemplate.update("delete from purchase_request_item where id = 'p046ReqI'");
        jdbcTemplate.update("delete from purchase_enquiry_item where id = 'p046TrI'");
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, item_number, is_deleted) values ('p046ReqI', ?, '10', 0)", ELS_ACCOUNT);
        // The enquiry line points back to the request line through trace_id and belongs to head
        // p046TrH, the id the message names.
        jdbcTemplate.update("insert into purchase_enquiry_item (id, els_account, head_id, enquiry_number, item_number, trace_id, create_time, is_deleted) "
                + "values ('p046TrI', ?, 'p046TrH', 'EQ-P046-T', '1', 'p046ReqI', NOW(), 0)", ELS_ACCOUNT);
        JSONObject body = new JSONObject();
        body.put("traceType", "enquiry");
        body.put("id", "p046TrH");
        body.put("elsAccount", ELS_ACCOUNT);
        Message<String> message = MessageBuilder.withPayload(body.toJSONString()).build();

        // The consumer bean is fetched by name and fed the message directly, with no broker in
        // between.
        SpringContextUtils.getBean("requestTrace", Consumer.class).accept(message);

        // The trace row of the request line copies its item number and holds the enquiry number in
        // its JSON.
        assertThat(jdbcTemplate.queryForMap("select request_item_number, enquiry_json from purchase_request_trace where request_item_id = 'p046ReqI'"))
                .containsEntry("request_item_number", "10")
                .hasEntrySatisfying("enquiry_json", json -> assertThat((String) json).contains("EQ-P046-T"));
    }

    @Test
    void demandPoolAlertListsRequestLinesDueWithinTheAlertDays() {
        jdbcTemplate.update("delete from purchase_request_item where id in ('p046Due1', 'p046Due2')");
        // Two open lines due in 1 and in 10 days; with alertDays 3 only the first falls inside the
        // window.
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, item_number, item_status, delivery_date, is_deleted) values "
                + "('p046Due1', ?, '1', '1', DATE_ADD(NOW(), INTERVAL 1 DAY), 0), ('p046Due2', ?, '2', '1', DATE_ADD(NOW(), INTERVAL 10 DAY), 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        JSONObject config = new JSONObject();
        config.put("alertDays", 3);
        TenantContext.setTenant(ELS_ACCOUNT);

        List<?> due = SpringContextUtils.getBean("demandPoolAlertServiceImpl", AlertRpcService.class).getAlertList(config);

        assertThat(due).extracting("id").contains("p046Due1").doesNotContain("p046Due2");
    }

    @Test
    void forecastDetailIsSplitOverSuppliersOnlyWhenTheirShareIsWhole() {
        // Also removes split rows of earlier runs, which share the detail number.
        jdbcTemplate.update("delete from purchase_forecast_detail where id = 'p046Fd' or detail_number = 'FD-P046'");
        jdbcTemplate.update("insert into purchase_forecast_detail (id, els_account, detail_number, detail_status, material_number, require_quantity, is_deleted) "
                + "values ('p046Fd', ?, 'FD-P046', '1', 'M-P046', 10, 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseForecastDetailService service = SpringContextUtils.getBean(PurchaseForecastDetailService.class);

        // Quotas 50 and 40 sum to 90, not 100, so assignment is refused with a message naming 100,
        // and the source row stays.
        assertThatThrownBy(() -> service.assignSupplier(assign("50", "40"))).hasMessageContaining("100");
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_forecast_detail where id = 'p046Fd'", Integer.class)).isEqualTo(1);

        // Quotas 60 and 40 split the quantity 10 into new rows of 6 and 4 with status 2 under the
        // same detail number, and the source row is removed.
        service.assignSupplier(assign("60", "40"));

        assertThat(jdbcTemplate.queryForList("select require_quantity from purchase_forecast_detail where detail_number = 'FD-P046' and detail_status = '2' "
                + "order by require_quantity", BigDecimal.class)).usingElementComparator(BigDecimal::compareTo)
                .containsExactly(new BigDecimal("4"), new BigDecimal("6"));
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_forecast_detail where id = 'p046Fd'", Integer.class)).isZero();
    }

    /**
     * Assigns the one source row, with proportion set to 1, to two suppliers with the given
     * quotas.
     */
    private AssignVO assign(String first, String second) {
        AssignVO assignVO = new AssignVO();
        assignVO.setProportion("1");
        assignVO.setIdList(List.of("p046Fd"));
        assignVO.setSupplierList(List.of(supplier("3100461", first), supplier("3100462", second)));
        return assignVO;
    }

    private AssignSupplierVO supplier(String account, String quota) {
        AssignSupplierVO vo = new AssignSupplierVO();
        vo.setToElsAccount(account);
        vo.setSupplierName("S" + account);
        vo.setQuota(new BigDecimal(quota));
        return vo;
    }

    @Test
    void forecastDetailWithoutQuantityIsRefused() {
        PurchaseForecastDetail detail = new PurchaseForecastDetail();
        detail.setRequireQuantity(BigDecimal.ZERO);
        TenantContext.setTenant(ELS_ACCOUNT);

        // A detail with zero required quantity is refused at submit, with 0 in the message.
        assertThatThrownBy(() -> SpringContextUtils.getBean(PurchaseForecastDetailService.class).submit(detail))
                .hasMessageContaining("0");
    }

    @Test
    void enquiryLineRpcListsTheSuppliersOfAnEnquiryByItsNumber() {
        jdbcTemplate.update("delete from purchase_enquiry_head where id = 'p046Sup'");
        jdbcTemplate.update("delete from enquiry_supplier_list where head_id = 'p046Sup'");
        jdbcTemplate.update("insert into purchase_enquiry_head (id, els_account, enquiry_number, is_deleted) values ('p046Sup', ?, 'EQ-P046-S', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into enquiry_supplier_list (id, els_account, head_id, to_els_account, supplier_name, is_deleted) "
                + "values ('p046SupL', ?, 'p046Sup', '3100463', 'Supplier P046', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        // Suppliers are found through the enquiry number and the type enquiry; an unknown number
        // gives an empty list, not null.
        List<PurchaseSupplierItemDTO> suppliers = SrmRpcUtil.getExecuteServiceImpl(PurchaseEnquiryItemRpcService.class)
                .enquirySupplierList("EQ-P046-S", "enquiry");

        assertThat(suppliers).extracting(PurchaseSupplierItemDTO::getToElsAccount).containsExactly("3100463");
        assertThat(SrmRpcUtil.getExecuteServiceImpl(PurchaseEnquiryItemRpcService.class).enquirySupplierList("EQ-P046-NONE", "enquiry")).isEmpty();
    }

    @Test
    void aNewEbiddingWithPublishAuditAloneWaitsForItsAudit() {
        String token = token();
        // A number rule for e-bidding numbers is put in place first so add can number the head.
        defaultNumberRule("srmEbiddingNumber", "EB", token);
        jdbcTemplate.update("delete from purchase_ebidding_head where template_number = 'TP-P046-AUD'");
        JSONObject head = new JSONObject();
        head.put("templateNumber", "TP-P046-AUD");
        head.put("templateVersion", 1);
        // Publish audit on and result audit off must leave the two statuses apart: audit_status 0
        // for the pending publish audit and result_audit_status 4.
        head.put("publishAudit", "1");
        head.put("resultAudit", "0");

        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/ebidding/purchaseEbiddingHead/add", head, token).getBody());

        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForMap("select audit_status, result_audit_status from purchase_ebidding_head where template_number = 'TP-P046-AUD'"))
                .containsEntry("audit_status", "0").containsEntry("result_audit_status", "4");
    }

    @Test
    void anEvaluationRegulationThatDoesNotExistIsAnEmptyResult() {
        JSONObject result = JSONObject.parseObject(call(HttpMethod.GET, "/bidding/biddingEvaluationRegulation/queryById?id=p046NoSuchRegulation", null, token()).getBody());

        // Unlike the cost expense lookup, an unknown id here still gives success true, with a null
        // result.
        assertThat(result.getBooleanValue("success")).as(result.toJSONString()).isTrue();
        assertThat(result.get("result")).isNull();
    }
}
