/*
 * Sales contracts through their scheduled jobs, collection routes, change-audit callback, finance
 * renumbering route and the open-API push from the contract system. Before each test two contracts
 * in signing are reset, each tied to a seal application, and only the first of those applications
 * has a stamped file. After each test the thread's tenant and login-user contexts are cleared.
 * Some tests call beans directly and others go over HTTP, and all of them judge the outcome by the
 * rows left behind.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.contract.job.SalesContractChangeStatusSync;
import com.selbelor.modules.contract.job.SalesContractRefreshStatusServiceImpl;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Sales contracts: the two scheduled jobs mark a contract in signing as done once its seal application
 * holds a stamped file; a collection is confirmed only up to the planned amount, and deleting collections
 * resets their plans; a change under approval locks the plans not yet invoiced until it is withdrawn; the
 * finance contracts of a day with no other contract are renumbered from 500 on.
 */
class ContractsTest extends SrmTestSupport {

    /**
     * The jobs take a JSON parameter naming the tenant; given "{}" instead, the refresh job
     * throws.
     */
    private static final String PARAM = "{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}";

    @Autowired
    private SalesContractRefreshStatusServiceImpl refreshStatusJob;

    @Autowired
    private SalesContractChangeStatusSync changeStatusJob;

    @BeforeEach
    void contractsInSigning() {
        jdbcTemplate.update("delete from sales_contract where id in ('ctSigned', 'ctUnsigned')");
        jdbcTemplate.update("delete from els_seal_file_item where head_id in ('ctSeal1', 'ctSeal2')");
        // Both contracts start with contract_status '0'.
        jdbcTemplate.update("insert into sales_contract (id, els_account, contract_status, seal_id, fbk10, is_deleted) values "
                + "('ctSigned', ?, '0', 'ctSeal1', '0', 0), ('ctUnsigned', ?, '0', 'ctSeal2', '0', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        // fbk10 other than 1: the change job leaves contracts marked 1 alone
        // the stamped file (type 2) of the first seal application; the second has only its upload (type 1)
        jdbcTemplate.update("insert into els_seal_file_item (id, els_account, head_id, item_type, is_deleted) values "
                + "('ctFile1', ?, 'ctSeal1', '2', 0), ('ctFile2', ?, 'ctSeal2', '1', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
    }

    /**
     * This push bean is picked by qualifier among the SimpleOpenApiRpcService implementations.
     */
    @Autowired
    @Qualifier("contractSystemPushSrmContractBean")
    private SimpleOpenApiRpcService contractPush;

    @AfterEach
    void clearTenant() {
        // Both thread-bound contexts are cleared, so that a tenant or login user set by a test or
        // by the beans it calls does not carry into the next test on the same thread.
        TenantContext.clear();
        LoginUserContext.clear();
    }

    private String status(String id) {
        return jdbcTemplate.queryForObject("select contract_status from sales_contract where id = ?", String.class, id);
    }

    @Test
    void refreshJobMarksContractsWithAStampedFileDone() {
        // Only ctSigned, whose seal application has a type 2 file, moves to "1", while ctUnsigned
        // stays "0". A parameter without an account makes the job throw.
        refreshStatusJob.execute(PARAM);
        assertThat(status("ctSigned")).isEqualTo("1");
        assertThat(status("ctUnsigned")).isEqualTo("0");
        assertThatThrownBy(() -> refreshStatusJob.execute("{}")).isInstanceOf(ELSBootException.class);
    }

    @Test
    void changeStatusJobMarksContractsWithAStampedFileDone() {
        // The change job is expected to produce the same outcome as the refresh job from the same
        // seed.
        changeStatusJob.execute(PARAM);
        assertThat(status("ctSigned")).isEqualTo("1");
        assertThat(status("ctUnsigned")).isEqualTo("0");
    }

    @Test
    void collectionIsConfirmedUpToThePlannedAmount() {
        String token = token();
        jdbcTemplate.update("delete from sales_contract_collection_plan where id = 'ctPlan'");
        jdbcTemplate.update("delete from bp_contract_collection where head_id = 'ctPlan'");
        // Worked example: 100 planned and 80 already collected leaves 20 to confirm.
        jdbcTemplate.update("insert into sales_contract_collection_plan (id, els_account, head_id, tax_included_amount, "
                + "collection_amount, is_deleted) values ('ctPlan', ?, 'ctSigned', 100, 80, 0)", ELS_ACCOUNT);
        String url = "/contract/salesContractCollectionPlan/collectionConfirm";

        // 30 is more than the 20 left, so the confirmation is refused and no collection row is
        // written.
        JSONObject refused = JSONObject.parseObject(call(HttpMethod.POST, url,
                Map.of("id", "ctPlan", "collectionFee", 30, "collectionTime", "2026-01-05"), token).getBody());
        assertThat(refused.getBooleanValue("success")).isFalse();
        assertThat(refused.getString("message")).contains("确认收款金额不得大于计划收款金额");

        // Confirming exactly the 20 left sets collection_status "2" and uncollected_amount 0, and
        // writes the single collection row.
        JSONObject confirmed = JSONObject.parseObject(call(HttpMethod.POST, url,
                Map.of("id", "ctPlan", "collectionFee", 20, "collectionTime", "2026-01-05"), token).getBody());
        assertThat(confirmed.getBooleanValue("success")).as(confirmed.toJSONString()).isTrue();
        Map<String, Object> plan = jdbcTemplate.queryForMap(
                "select collection_status, uncollected_amount from sales_contract_collection_plan where id = 'ctPlan'");
        assertThat(plan.get("collection_status")).isEqualTo("2");
        assertThat(((Number) plan.get("uncollected_amount")).intValue()).isZero();
        assertThat(jdbcTemplate.queryForObject("select count(*) from bp_contract_collection where head_id = 'ctPlan'", Integer.class)).isEqualTo(1);
    }

    @Test
    void deletingCollectionsInABatchResetsTheirPlans() {
        jdbcTemplate.update("delete from sales_contract_collection_plan where id = 'ctPlanDel'");
        jdbcTemplate.update("delete from bp_contract_collection where id = 'ctCollDel'");
        // The plan starts fully collected (status '2', nothing uncollected), backed by one
        // collection of 100.
        jdbcTemplate.update("insert into sales_contract_collection_plan (id, els_account, head_id, tax_included_amount, "
                + "collection_amount, uncollected_amount, collection_status, is_deleted) values ('ctPlanDel', ?, 'ctSigned', 100, 100, 0, '2', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into bp_contract_collection (id, els_account, head_id, collection_amount, is_deleted) "
                + "values ('ctCollDel', ?, 'ctPlanDel', 100, 0)", ELS_ACCOUNT);

        // The batch-delete route takes its ids as a query parameter. Removing the only collection
        // is expected to put the plan back to status "1" with collection_amount 0.
        JSONObject deleted = JSONObject.parseObject(call(HttpMethod.GET,
                "/contract/bpContractCollection/deleteBatch?ids=ctCollDel", null, token()).getBody());

        assertThat(deleted.getBooleanValue("success")).as(deleted.toJSONString()).isTrue();
        Map<String, Object> plan = jdbcTemplate.queryForMap(
                "select collection_status, collection_amount from sales_contract_collection_plan where id = 'ctPlanDel'");
        assertThat(plan.get("collection_status")).isEqualTo("1");
        assertThat(((Number) plan.get("collection_amount")).intValue()).isZero();
    }

    private String lock(String planId) {
        // Reads fbk10 of a collection plan, the column the change callbacks write.
        return jdbcTemplate.queryForObject("select fbk10 from sales_contract_collection_plan where id = ?", String.class, planId);
    }

    @Test
    void aChangeUnderApprovalLocksThePlansNotYetInvoicedUntilItIsWithdrawn() {
        // The callback is called directly, outside any request, so the tenant is set on the thread
        // here and clearTenant removes it after the test.
        TenantContext.setTenant(ELS_ACCOUNT);
        jdbcTemplate.update("delete from sales_contract where id = 'ctChanged'");
        jdbcTemplate.update("delete from sales_contract_collection_plan where id in ('ctChgOpen', 'ctChgInvoiced')");
        jdbcTemplate.update("delete from bp_sales_contract_change where id = 'ctChange'");
        jdbcTemplate.update("insert into sales_contract (id, els_account, contract_number, is_deleted) values ('ctChanged', ?, 'CT-CHG-1', 0)", ELS_ACCOUNT);
        // Two plans of the same contract: ctChgOpen is not invoiced (null status) and
        // ctChgInvoiced is invoiced ('1').
        jdbcTemplate.update("insert into sales_contract_collection_plan (id, els_account, head_id, contract_number, invoicing_status, is_deleted) values "
                + "('ctChgOpen', ?, 'ctChanged', 'CT-CHG-1', null, 0), ('ctChgInvoiced', ?, 'ctChanged', 'CT-CHG-1', '1', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("insert into bp_sales_contract_change (id, els_account, contract_id, is_deleted) values ('ctChange', ?, 'ctChanged', 0)", ELS_ACCOUNT);
        // The change-audit callback is fetched by bean name from the Spring context.
        AuditOptCallBackService callBack = SpringContextUtils.getBean("bpSalesContractChangeAuditCallBackServiceImpl", AuditOptCallBackService.class);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("ctChange");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // An empty next-auditor list goes into the output the callback receives.
        output.setNextAuditUserList(new ArrayList<>());

        // While the change is under approval, the open plan's fbk10 becomes "0" and the invoiced
        // plan's reads "1".
        output.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        callBack.completeCallBack(input, output);
        assertThat(lock("ctChgOpen")).isEqualTo("0");
        assertThat(lock("ctChgInvoiced")).isEqualTo("1");

        // Withdrawing the change, with the audit status back to new, is expected to set the open
        // plan's fbk10 back to "1".
        output.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        callBack.cancelCallBack(input, output);
        assertThat(lock("ctChgOpen")).isEqualTo("1");
    }

    @Test
    void renumberingTheFinanceContractsOfADayWithNoOtherContractCountsOnFrom500() {
        jdbcTemplate.update("delete from sales_contract where id = 'ctFinance'");
        // The contract is dated on a far-off day that no other contract shares, and has fbk10 '1'.
        jdbcTemplate.update("insert into sales_contract (id, els_account, contract_date, fbk10, is_deleted) values ('ctFinance', ?, '2099-12-31', '1', 0)", ELS_ACCOUNT);

        // The route takes no body and its reply is not checked; only the renumbered row is.
        call(HttpMethod.POST, "/finance/contract/changeNumberAndTime", null, token());

        // Expected: the SH prefix, then the contract date's digits, then 501, the first number
        // counting on from 500.
        assertThat(jdbcTemplate.queryForObject("select contract_number from sales_contract where id = 'ctFinance'", String.class))
                .isEqualTo("SH20991231501");
    }

    @Test
    void contractPushedByTheContractSystemTakesTheTemplateOfItsTypeAndClosesForBusinessType4() {
        String tenant = "1453123";
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p019Pusher'");
        // The pushed contract's createBy must match this subaccount's sub_account, which ties the
        // push to the tenant.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) values ('p019Pusher', ?, 'pusher', 'pusher', 1, 0)", tenant);
        jdbcTemplate.update("delete from els_template_head where id in ('tplPushEvent', 'tplPushBilling')");
        // Two active contract templates of the tenant, each with a contract type in extend. The
        // pushed type is expected to map to the event one.
        String template = "insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, extend, is_deleted) values (?, ?, 'contract', ?, ?, 1, '1', ?, 0)";
        jdbcTemplate.update(template, "tplPushBilling", tenant, "TC-BILL", "billing", "billingContract");
        jdbcTemplate.update(template, "tplPushEvent", tenant, "TC-EVENT", "event", "eventAgreementContract");
        jdbcTemplate.update("delete from purchase_contract_head where contract_number = 'PUSH-019'");
        JSONObject contract = new JSONObject();
        contract.put("createBy", "pusher");
        contract.put("contractType", "1925481496250482690");
        contract.put("contractNumber", "PUSH-019");
        contract.put("contractName", "event agreement");
        // No supplier has this name, yet the push is still expected to store the contract.
        contract.put("supplierName", "no such supplier");
        contract.put("businessType", "4");

        contractPush.invoke(contract);

        Map<String, Object> head = jdbcTemplate.queryForMap("select els_account, template_number, contract_type, business_type, contract_status"
                + " from purchase_contract_head where contract_number = 'PUSH-019'");
        assertThat(head.get("els_account")).isEqualTo(tenant);
        assertThat(head.get("template_number")).isEqualTo("TC-EVENT");
        assertThat(head.get("contract_type")).isEqualTo("eventAgreementContract");
        assertThat(head.get("business_type")).isEqualTo("4");
        // With businessType "4" the stored contract gets contract_status "9". It also takes the
        // tenant, the event template and that template's contract type.
        assertThat(head.get("contract_status")).isEqualTo("9");
        // A contractType with no mapping is refused with the mapping-missing message.
        contract.put("contractType", "unknown");
        assertThatThrownBy(() -> contractPush.invoke(contract)).hasMessageContaining("映射不存在");
    }

    @Test
    void contractPushedWithItemsWithoutTaxRateIsTakenForTypesOtherThanPurchase() {
        String tenant = "1453123";
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p019Pusher'");
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) values ('p019Pusher', ?, 'pusher', 'pusher', 1, 0)", tenant);
        jdbcTemplate.update("delete from els_template_head where id = 'tplPushEvent'");
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, extend, is_deleted) values ('tplPushEvent', ?, 'contract', 'TC-EVENT', 'event', 1, '1', 'eventAgreementContract', 0)", tenant);
        jdbcTemplate.update("delete from purchase_contract_head where contract_number = 'PUSH-019-NOTAX'");
        JSONObject contract = new JSONObject();
        contract.put("createBy", "pusher");
        contract.put("contractType", "1925481496250482690");
        contract.put("contractNumber", "PUSH-019-NOTAX");
        contract.put("supplierName", "no such supplier");
        // The single item carries no tax rate, and no businessType is sent.
        contract.put("purchaseContractItemList", List.of(Map.of("itemNumber", "1", "materialName", "event")));

        contractPush.invoke(contract);

        // The item is stored against the pushed head, so exactly one row joins to it.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_contract_item i join purchase_contract_head h on i.head_id = h.id"
                + " where h.contract_number = 'PUSH-019-NOTAX'", Integer.class)).isEqualTo(1);
    }
}
