/*
 * Tests the document trace, OA price approval, project payment and collection sums, the
 * payment-method data job and the e-signature lookups. Each test seeds rows through replace, which
 * deletes a row by id and inserts it again. Results come either through the HTTP call helper or
 * from services and jobs called directly. Since direct calls run outside a request, a tenant and a
 * login user are set before each test and cleared after it. Several fixed ids, such as itPlanNew,
 * are reused across tests, and replace keeps their contents the same whichever test runs first.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeActivityRpcService;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeSettlementManagementRpcService;
import com.selbelor.modules.report.job.PurchasePaymentMethodDataJob;

import java.math.BigDecimal;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The document trace's lookups of the enquiry, contract and finance documents, the OA price
 * approval of an enquiry, the paid amounts and collections of a project, the payment clauses of
 * the payment method data and the e-signature lookups of settlements and activity confirmations.
 */
class IntegratedAndPaymentServicesTest extends SrmTestSupport {

    /**
     * Both beans are picked by bean name; the job bean's name is capitalised as registered.
     */
    @Resource(name = "purchasePriceUpdateAuditStatusServiceImpl")
    private SimpleOpenApiRpcService priceApproval;

    @Resource(name = "PurchasePaymentMethodDataJob")
    private PurchasePaymentMethodDataJob paymentMethodDataJob;

    /**
     * Services and jobs called directly need a tenant and a login user on the thread, set from the
     * shared test account.
     */
    @BeforeEach
    void tenant() {
        TenantContext.setTenant(ELS_ACCOUNT);
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
    }

    /**
     * Clears both thread contexts so they cannot leak into other tests in the same thread.
     */
    @AfterEach
    void clear() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /**
     * Deletes the row by id and inserts it again, so each test starts from its own values. The
     * columns list must name as many columns as values are given, in the same order; the id is
     * always the first column and placeholder. For example, three values build "values (?, ?, ?,
     * ?)" with the id in front.
     */
    private void replace(String table, String id, String columns, Object... values) {
        jdbcTemplate.update("delete from " + table + " where id = ?", id);
        jdbcTemplate.update("insert into " + table + " (id, " + columns + ") values (?" + ", ?".repeat(values.length) + ")",
                concat(id, values));
    }

    /**
     * Builds the argument array with the id first, then the values in the order given, matching
     * the placeholders built by replace.
     */
    private static Object[] concat(String id, Object[] values) {
        Object[] all = new Object[values.length + 1];
        all[0] = id;
        System.arraycopy(values, 0, all, 1, values.length);
        return all;
    }

    @Test
    void documentTraceShowsTheNumbersOfTheLinkedEnquiryContractAndPaymentApplication() {
        replace("purchase_enquiry_head", "itEnq", "els_account, enquiry_number, is_deleted", ELS_ACCOUNT, "IT-ENQ-1", 0);
        replace("purchase_contract_head", "itCt", "els_account, contract_number, is_deleted", ELS_ACCOUNT, "IT-CT-1", 0);
        replace("purchase_payment_apply_head", "itPay", "els_account, payment_apply_number, is_deleted", ELS_ACCOUNT, "IT-PAY-1", 0);
        // The trace row links the enquiry, contract and payment application by id; the links
        // column starts as an empty JSON array.
        replace("integrated_document", "itTrace", "els_account, inquery_head_id, contract_head_id, payment_apply_head_id, links",
                ELS_ACCOUNT, "itEnq", "itCt", "itPay", "[]");

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/integratedDocumentApi/getDetail",
                Map.of("id", "itTrace", "rootId", "itEnq"), token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // The detail's nodes must show the numbers read from the three linked documents, not their
        // ids.
        assertThat(answer.getJSONObject("result").getJSONArray("nodes").toJSONString())
                .contains("IT-ENQ-1", "IT-CT-1", "IT-PAY-1");
    }

    @Test
    void priceApprovalFromOaStampsTheEnquiryOfTheNumberAndAnswersAnUnknownNumber() {
        // The enquiry starts in audit status "1", so a change to "2" shows the approval was
        // applied.
        replace("purchase_enquiry_head", "itEnqOa", "els_account, enquiry_number, audit_status, is_deleted", ELS_ACCOUNT, "IT-ENQ-OA", "1", 0);

        JSONObject approved = priceApproval.invoke(JSONObject.parseObject("{\"auditStatus\":\"2\",\"requestNumber\":\"IT-ENQ-OA\"}"));
        JSONObject unknown = priceApproval.invoke(JSONObject.parseObject("{\"auditStatus\":\"2\",\"requestNumber\":\"IT-ENQ-NONE\"}"));

        // A known number answers with flag true, while an unknown number answers with result false
        // and a not-found message.
        assertThat(approved.getBoolean("flag")).isTrue();
        assertThat(jdbcTemplate.queryForObject("select audit_status from purchase_enquiry_head where id = 'itEnqOa'", String.class)).isEqualTo("2");
        assertThat(unknown.getBoolean("result")).isFalse();
        assertThat(unknown.getString("message")).isEqualTo("未查询到数据!");
    }

    @Test
    void projectRefreshCountsWhatThePaymentsOfItsContractsPaid() {
        replace("bp_project_base_info", "itProj", "els_account, project_name, is_deleted", ELS_ACCOUNT, "IT project", 0);
        // fbk3 ties the contract to the project; only this contract belongs to itProj.
        replace("purchase_contract_head", "itProjCt", "els_account, contract_number, fbk3, audit_status, total_tax_amount, is_deleted", ELS_ACCOUNT, "IT-PCT-1", "itProj", "2", 1000, 0);
        replace("purchase_contract_head", "itOtherCt", "els_account, contract_number, fbk3, audit_status, is_deleted", ELS_ACCOUNT, "IT-PCT-2", "itOtherProj", "2", 0);
        replace("purchase_payment_apply_item", "itPaid1", "els_account, source_type, source_id, pay_amount, is_deleted", ELS_ACCOUNT, "contract", "itProjCt", 300, 0);
        replace("purchase_payment_apply_item", "itPaid2", "els_account, source_type, source_id, pay_amount, is_deleted", ELS_ACCOUNT, "contract", "itProjCt", 150.5, 0);
        // This item pays a contract of another project and must not count.
        replace("purchase_payment_apply_item", "itPaidOther", "els_account, source_type, source_id, pay_amount, is_deleted", ELS_ACCOUNT, "contract", "itOtherCt", 1000, 0);
        // This item has source type order instead of contract, so it is not counted even though it
        // names the project's contract.
        replace("purchase_payment_apply_item", "itPaidOrder", "els_account, source_type, source_id, pay_amount, is_deleted", ELS_ACCOUNT, "order", "itProjCt", 1000, 0);

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/project/projectBaseInfo/refresh?id=itProj", null, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // Only the two contract payments of the project's contract count: 300 + 150.5 = 450.5.
        assertThat(jdbcTemplate.queryForObject("select external_procurement_cost from bp_project_base_info where id = 'itProj'", BigDecimal.class))
                .isEqualByComparingTo("450.5");
    }

    @Test
    void projectAccountingSumsTheCollectionsOfTheProjectsContract() {
        // The project points to its sales contract itSalesCt, whose collections the accounting
        // sums.
        replace("bp_project_base_info", "itAccProj", "els_account, project_name, parent_contract_baseinfo_id, is_deleted", ELS_ACCOUNT, "IT accounting", "itSalesCt", 0);
        replace("bp_project_accounting_head", "itAcc", "els_account, project_id, accounting_number, is_deleted", ELS_ACCOUNT, "itAccProj", "IT-ACC-1", 0);
        replace("project_week_report", "itAccReport", "els_account, project_code, is_deleted", ELS_ACCOUNT, "itAccProj", 0);
        replace("bp_contract_collection", "itColl1", "els_account, contract_id, collection_amount, is_deleted", ELS_ACCOUNT, "itSalesCt", 100, 0);
        replace("bp_contract_collection", "itColl2", "els_account, contract_id, collection_amount, is_deleted", ELS_ACCOUNT, "itSalesCt", 250, 0);
        // 999 belongs to another contract and stays out of the sum.
        replace("bp_contract_collection", "itCollOther", "els_account, contract_id, collection_amount, is_deleted", ELS_ACCOUNT, "itOtherSalesCt", 999, 0);

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/project/bpProjectAccountingHead/calculate", Map.of(), token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // The two collections of itSalesCt add up to 100 + 250 = 350.
        assertThat(jdbcTemplate.queryForObject("select cumulative_payback_amount from bp_project_accounting_head where id = 'itAcc'", BigDecimal.class))
                .isEqualByComparingTo("350");
    }

    @Test
    void paymentMethodDataTakesThePayCycleOfTheClauseFromTheNewestPaymentPlan() {
        replace("purchase_contract_head", "itPmCt", "els_account, contract_number, payment_condition, create_time, is_deleted", ELS_ACCOUNT, "IT-PM-1", "itClause", "2031-05-05 10:00:00", 0);
        replace("purchase_contract_item", "itPmCtI", "els_account, head_id, is_deleted", ELS_ACCOUNT, "itPmCt", 0);
        // Two plan items share the clause; the newer one, created 2030-02-01 with 30 days, must
        // win over the older one with 90.
        replace("purchase_payment_plan_item", "itPlanOld", "els_account, payment_clause, pay_cycle, create_time, is_deleted", ELS_ACCOUNT, "itClause", 90, "2030-01-01 00:00:00", 0);
        replace("purchase_payment_plan_item", "itPlanNew", "els_account, payment_clause, pay_cycle, create_time, is_deleted", ELS_ACCOUNT, "itClause", 30, "2030-02-01 00:00:00", 0);
        jdbcTemplate.update("delete from purchase_payment_method_data where contract_number = 'IT-PM-1'");

        // The time range covers only the contract's create day 2031-05-05.
        paymentMethodDataJob.execute("{\"timeRange\":\"2031-05-05~2031-05-05\"}");

        // Exactly one row is written for the contract, its pay cycle built from the 30 of the
        // newer plan.
        assertThat(jdbcTemplate.queryForList("select pay_cycle from purchase_payment_method_data where contract_number = 'IT-PM-1'", String.class))
                .containsExactly("30天账期");
    }

    @Test
    void paymentMethodDataJobWithoutAParameterTakesEveryContract() {
        // The contract is created in 2020, so it is picked up only because the job without a
        // parameter takes every contract.
        replace("purchase_contract_head", "itPmCtAll", "els_account, contract_number, payment_condition, create_time, is_deleted", ELS_ACCOUNT, "IT-PM-2", "itClause", "2020-05-05 10:00:00", 0);
        replace("purchase_contract_item", "itPmCtAllI", "els_account, head_id, is_deleted", ELS_ACCOUNT, "itPmCtAll", 0);
        replace("purchase_payment_plan_item", "itPlanNew", "els_account, payment_clause, pay_cycle, create_time, is_deleted", ELS_ACCOUNT, "itClause", 30, "2030-02-01 00:00:00", 0);
        jdbcTemplate.update("delete from purchase_payment_method_data where contract_number = 'IT-PM-2'");

        paymentMethodDataJob.execute("");

        // The job writes exactly one row for the contract.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_payment_method_data where contract_number = 'IT-PM-2'", Integer.class)).isOne();
    }

    @Test
    void eSignLookupsAnswerWithTheStoredSettlementAndActivityConfirmation() {
        // The settlement is stored under account 200000 with the test account as its counterpart;
        // the activity confirmation has the accounts the other way round.
        replace("sale_settlement_management_head", "itSettle", "els_account, payment_apply_number, company, to_els_account, source_type, is_deleted",
                "200000", "IT-SET-1", "C100", ELS_ACCOUNT, "SRM", 0);
        replace("purchase_activity_confirm_head", "itActivity", "els_account, docutment_number, company, to_els_account, is_deleted",
                ELS_ACCOUNT, "IT-ACT-1", "C200", "200000", 0);

        // The lookups find each row by id and read its stored values back through the bean
        // properties; docutmentNumber follows the stored field's spelling.
        assertThat(SrmRpcUtil.getExecuteServiceImpl(EsignInvokeSettlementManagementRpcService.class).getSaleById("itSettle"))
                .extracting("paymentApplyNumber", "company", "toElsAccount", "sourceType").containsExactly("IT-SET-1", "C100", ELS_ACCOUNT, "SRM");
        assertThat(SrmRpcUtil.getExecuteServiceImpl(EsignInvokeActivityRpcService.class).getConfirmHeadForId("itActivity"))
                .extracting("docutmentNumber", "company", "toElsAccount").containsExactly("IT-ACT-1", "C200", "200000");
    }
}
