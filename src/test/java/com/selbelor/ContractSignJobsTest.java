package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.BusinessDeliverToRpcService;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SalePromiseItemService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.mockito.AdditionalAnswers;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

/**
 * Contract and e-signature jobs of part 014 (and the contract jobs of the 019 generation run against
 * the built contract module): seal visa-free cleanup, validity reminder, initial-amount alert; the
 * reconciliation check of promise lines and the contract hand-over.
 */
class ContractSignJobsTest extends SrmTestSupport {

    /**
     * Redis key the remind job holds while it runs. The test checks that a finished run releases
     * it and that a run finding it held refuses.
     */
    private static final String REMIND_LOCK = "purchaseContractHead_schedule_ContractRemindJob";

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Autowired
    private SalePromiseItemService salePromiseItemService;

    @AfterEach
    void clearContext() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /**
     * Returns a mock that forwards every call to the real service, so the job still does its real
     * work and its calls can be verified. Callers must put the real service back in a finally
     * block, because the job bean is shared with later tests in the same context.
     */
    private PurchaseContractHeadService watched(JobRpcService job) {
        PurchaseContractHeadService spy = Mockito.mock(PurchaseContractHeadService.class,
                AdditionalAnswers.delegatesTo(purchaseContractHeadService));
        // The field is set on the object behind any AOP proxy. Setting it on the proxy would not
        // reach the instance that runs the job.
        Object target = AopTestUtils.getTargetObject(job);
        ReflectionTestUtils.setField(target, "purchaseContractHeadService", spy);
        return spy;
    }

    @Test
    void visaFreeJobEndsExpiredVisaFreeSeals() {
        jdbcTemplate.update("delete from fadada_seal_purchase where id in ('p014VisaOld', 'p014VisaNew')");
        String insert = "insert into fadada_seal_purchase (id, els_account, visa_free, expires_time, is_deleted) values (?, ?, '1', date_add(now(), interval ? day), 0)";
        // Expired three days ago, so the job must clear its visa-free flag. The row expiring in
        // three days keeps '1'.
        jdbcTemplate.update(insert, "p014VisaOld", ELS_ACCOUNT, -3);
        jdbcTemplate.update(insert, "p014VisaNew", ELS_ACCOUNT, 3);
        TenantContext.setTenant(ELS_ACCOUNT);

        SpringContextUtils.getBean("fadadaSealVisaFreeJobRpcServiceImpl", JobRpcService.class).execute("{}");

        String sql = "select visa_free from fadada_seal_purchase where id = ?";
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "p014VisaOld")).isEqualTo("0");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "p014VisaNew")).isEqualTo("1");
    }

    @Test
    void remindJobRemindsContractsEndingWithinAMonthAndHoldsItsLock() {
        jdbcTemplate.update("delete from purchase_contract_head where id in ('p014Soon', 'p014Later')");
        String insert = "insert into purchase_contract_head (id, els_account, purchase_principal, expiry_date, is_deleted) values (?, ?, 'admin_管理员', date_add(now(), interval ? day), 0)";
        // Ten days is inside the one-month window and ninety days is outside it, so only p014Soon
        // is reminded.
        jdbcTemplate.update(insert, "p014Soon", ELS_ACCOUNT, 10);
        jdbcTemplate.update(insert, "p014Later", ELS_ACCOUNT, 90);
        JobRpcService job = SpringContextUtils.getBean("contractRemindJob", JobRpcService.class);
        PurchaseContractHeadService watched = watched(job);
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            // The remind job takes a null parameter.
            job.execute(null);
            verify(watched).remind(argThat((PurchaseContractHead h) -> "p014Soon".equals(h.getId())));
            verify(watched, never()).remind(argThat((PurchaseContractHead h) -> "p014Later".equals(h.getId())));
            // A run that completes leaves no lock behind.
            assertThat(redisUtil.hasKey(REMIND_LOCK)).isFalse();

            // another run holds the lock: this one refuses
            redisUtil.tryGetDistributedLock(REMIND_LOCK, "100000", 50000);
            // The lock was taken just above with value "100000", so this run finds it held and
            // throws.
            assertThatThrownBy(() -> job.execute(null)).isInstanceOf(ELSBootException.class);
        } finally {
            // The lock is released with the same value it was taken with. This runs even if an
            // assertion fails, so the lock is not left for later tests.
            redisUtil.releaseDistributedLock(REMIND_LOCK, "100000");
            Object target = AopTestUtils.getTargetObject(job);
            ReflectionTestUtils.setField(target, "purchaseContractHeadService", purchaseContractHeadService);
        }
    }

    @Test
    void alertJobAlertsInitialAmountsWithoutAnSapAgreement() {
        // The alert job is run with no tenant set. It still finds contracts under this account.
        String tenant = "1453123";
        jdbcTemplate.update("delete from purchase_contract_head where id in ('p014NoSap', 'p014WithSap')");
        String insert = "insert into purchase_contract_head (id, els_account, initial_amount, sap_initial_agreement_no, is_deleted) values (?, ?, 500, ?, 0)";
        // A null SAP agreement number makes the contract due for an alert. The row that carries
        // "SA1" must not be alerted.
        jdbcTemplate.update(insert, "p014NoSap", tenant, null);
        jdbcTemplate.update(insert, "p014WithSap", tenant, "SA1");
        JobRpcService job = SpringContextUtils.getBean("contractAlertJob", JobRpcService.class);
        PurchaseContractHeadService watched = watched(job);
        try {
            job.execute("{}");
            verify(watched).sendMessage(argThat((PurchaseContractHead h) -> "p014NoSap".equals(h.getId())));
            verify(watched, never()).sendMessage(argThat((PurchaseContractHead h) -> "p014WithSap".equals(h.getId())));
        } finally {
            Object target = AopTestUtils.getTargetObject(job);
            ReflectionTestUtils.setField(target, "purchaseContractHeadService", purchaseContractHeadService);
        }
    }

    @Test
    void reconciliationCheckMatchesPromiseAndLineNumber() {
        jdbcTemplate.update("delete from sale_promise_item where id in ('p014Line10', 'p014Line20')");
        String insert = "insert into sale_promise_item (id, els_account, promise_number, item_number, is_deleted) values (?, ?, 'P014', ?, 0)";
        jdbcTemplate.update(insert, "p014Line10", ELS_ACCOUNT, "10");
        jdbcTemplate.update(insert, "p014Line20", ELS_ACCOUNT, "20");
        TenantContext.setTenant(ELS_ACCOUNT);

        List<SaleContractPromiseDTO> found = salePromiseItemService.checkHasReconciliation(Set.of("P014-10"));

        assertThat(found).extracting(SaleContractPromiseDTO::getPromiseNumberItem).containsExactly("10");
        // An empty key set gives an empty list, not an error.
        assertThat(salePromiseItemService.checkHasReconciliation(Set.of())).isEmpty();
    }

    @Test
    void contractsOfASubAccountAreHandedOverToAnother() {
        // Admin's sub-account id and real name. The principal column holds them as
        // "subAccount_realname".
        String adminId = jdbcTemplate.queryForObject("select id from els_subaccount_info where els_account = ? and sub_account = ?",
                String.class, ELS_ACCOUNT, SUB_ACCOUNT);
        String adminName = jdbcTemplate.queryForObject("select realname from els_subaccount_info where id = ?", String.class, adminId);
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p014Heir'");
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) values ('p014Heir', ?, 'heir', '继任', 1, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_contract_head where id in ('p014Mine', 'p014Other')");
        String insert = "insert into purchase_contract_head (id, els_account, purchase_principal, is_deleted) values (?, ?, ?, 0)";
        // Only this contract names the admin as principal. p014Other names someone else and must
        // stay untouched.
        jdbcTemplate.update(insert, "p014Mine", ELS_ACCOUNT, SUB_ACCOUNT + "_" + adminName);
        jdbcTemplate.update(insert, "p014Other", ELS_ACCOUNT, "someone_其他");
        TenantContext.setTenant(ELS_ACCOUNT);

        // Hands over from the admin's sub-account id to the heir's.
        SpringContextUtils.getBean("contractDeliverToRpcServiceImpl", BusinessDeliverToRpcService.class)
                .workDeliverTo(adminId, "p014Heir");

        String sql = "select purchase_principal from purchase_contract_head where id = ?";
        // The principal is rewritten in the same "subAccount_realname" form, using the heir's
        // values.
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "p014Mine")).isEqualTo("heir_继任");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "p014Other")).isEqualTo("someone_其他");
        // A hand-over to a sub-account id that does not exist is refused.
        assertThatThrownBy(() -> purchaseContractHeadService.businessDeliverTo("p014Other", "p014Nobody"))
                .isInstanceOf(ELSBootException.class);
    }

    @Test
    void sapInitialAmountsAreWrittenToTheContractOfTheirReleaseNumber() {
        jdbcTemplate.update("delete from purchase_contract_head where id = 'p014Laid'");
        // The push finds its contract by release_initial_no. Nothing else links the pushed entry
        // to this row.
        jdbcTemplate.update("insert into purchase_contract_head (id, els_account, release_initial_no, is_deleted) values ('p014Laid', '1453123', 'R014-1', 0)");
        SimpleOpenApiRpcService push = SpringContextUtils.getBean("SapPushSrmContractLayFoundationBean", SimpleOpenApiRpcService.class);

        JSONObject noAmount = JSONObject.parseObject("{\"layFoundationList\":[{\"releaseInitialNo\":\"R014-1\"}]}");
        // An entry without initialAmount is rejected, and the message names the missing field.
        assertThatThrownBy(() -> push.invoke(noAmount)).isInstanceOf(IllegalArgumentException.class).hasMessageContaining("initialAmount");

        push.invoke(JSONObject.parseObject("{\"layFoundationList\":[{\"releaseInitialNo\":\"R014-1\",\"initialAmount\":800,"
                + "\"company\":\"C1\",\"supplierCode\":\"S1\",\"settlementMethod\":\"1\",\"createBy\":\"sap\","
                + "\"laidAmount\":600,\"sapInitialAgreementNo\":\"SA014\"}]}"));
        // Laid amount and SAP agreement number are copied from the accepted entry.
        Map<String, Object> row = jdbcTemplate.queryForMap("select laid_amount, sap_initial_agreement_no from purchase_contract_head where id = 'p014Laid'");
        assertThat(((Number) row.get("laid_amount")).intValue()).isEqualTo(600);
        assertThat(row.get("sap_initial_agreement_no")).isEqualTo("SA014");
    }
}
