/*
 * Covers a notification job's locking and tenant handling, an open API callback that records a
 * supplier access rejection, and the tax lookup the supplier module calls. The job tests check the
 * Redis lock key after a run, both when the job takes the lock itself and when another holder
 * already has it. The other tests save the current tenant, switch to the fixture account and
 * restore the saved value in a finally block.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.supplier.rpc.service.ElsTaxLocalRpcService;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 033: the supplier file notice job, the supplier access audit callback of the open API and
 * the tax lookup that the supplier module reaches through the base module.
 */
class SupplierFileNoticeAndAccessTest extends SrmTestSupport {

    /**
     * Every call sends the same reject reason, which the last successful call is expected to store
     * in fbk1. The JSON answer of the bean is returned for the caller to inspect.
     */
    private JSONObject accessAudit(String requestId, String auditStatus) {
        JSONObject params = new JSONObject();
        params.put("requestId", requestId);
        params.put("auditStatus", auditStatus);
        params.put("rejectReason", "资料不全");
        return SpringContextUtils.getBean("supplierAccessMgmtAudit", SimpleOpenApiRpcService.class).invoke(params);
    }

    @Test
    void fileNoticeJobRunsUnderItsAccountAndReleasesItsLock() {
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p033Job'");
        // A sub-account row for account 3107679 is inserted so the job has a user of that account
        // to run under.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) "
                + "values ('p033Job', '3107679', '1001', 'job', 1, 0)");
        jdbcTemplate.update("delete from purchase_certificated_info where id = 'p033File'");
        // The expiry date is computed by the database as ten days from now, so the row is always
        // near expiry whenever the test runs.
        jdbcTemplate.update("insert into purchase_certificated_info (id, els_account, expiry_date, is_fail, fbk5, is_deleted) "
                + "values ('p033File', '3107679', DATE_ADD(NOW(), INTERVAL 10 DAY), '0', 'a@example.com', 0)");

        SpringContextUtils.getBean("supplerFileEffectiveDateNotifyJobServiceImpl", JobRpcService.class).execute("{}");

        // After a normal run, the lock key must be gone and the tenant must be null, so the job
        // released both.
        assertThat(redisUtil.hasKey("supplerFileEffectiveDateNotifyJob")).isFalse();
        assertThat(TenantContext.getTenant()).isNull();
    }

    @Test
    void fileNoticeJobLeavesTheLockOfARunningRun() {
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p033Job'");
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) "
                + "values ('p033Job', '3107679', '1001', 'job', 1, 0)");
        // an earlier run holds the lock
        assertThat(redisUtil.tryGetDistributedLock("supplerFileEffectiveDateNotifyJob", "3107679", 60000L)).isTrue();
        // The lock is held for 60000 ms, and the finally block releases it even if the assertion
        // fails, so later runs are not blocked.
        try {
            SpringContextUtils.getBean("supplerFileEffectiveDateNotifyJobServiceImpl", JobRpcService.class).execute("{}");

            // The key is still present, so the job did not remove a lock it did not take.
            assertThat(redisUtil.hasKey("supplerFileEffectiveDateNotifyJob")).isTrue();
        } finally {
            redisUtil.releaseDistributedLock("supplerFileEffectiveDateNotifyJob", "3107679");
        }
    }

    @Test
    void accessAuditCallbackChecksItsInputAndRecordsARejection() {
        jdbcTemplate.update("delete from supplier_access_mgmt where id = 'p033Acc'");
        jdbcTemplate.update("insert into supplier_access_mgmt (id, els_account, access_number, access_status, is_deleted) "
                + "values ('p033Acc', ?, 'ACC-P033', '0', 0)", ELS_ACCOUNT);
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            // The cases run in order: a missing requestId fails, status '1' is refused, an unknown
            // access number is refused, and only a valid number with status '3' succeeds.
            assertThat(accessAudit(null, "3").getBoolean("result")).isFalse();
            assertThat(accessAudit("ACC-P033", "1").getString("message")).isEqualTo("审核状态不对!");
            assertThat(accessAudit("ACC-P033-NONE", "3").getString("message")).isEqualTo("当前业务编码不正确!");
            assertThat(accessAudit("ACC-P033", "3").getBoolean("result")).isTrue();
        } finally {
            TenantContext.setTenant(tenant);
        }
        // The column name pubish_audit_status is used as it stands. access_status keeps its
        // original '0', so a rejection does not change it.
        assertThat(jdbcTemplate.queryForMap("select pubish_audit_status, fbk1, access_status from supplier_access_mgmt where id = 'p033Acc'"))
                .containsEntry("pubish_audit_status", "3").containsEntry("fbk1", "资料不全").containsEntry("access_status", "0");
    }

    @Test
    void supplierTaxLookupReadsTheTaxCodesOfTheAccount() {
        jdbcTemplate.update("delete from els_tax_code where id = 'p033Tax'");
        // The tax row belongs to account 3107033, and the tenant below is switched to that same
        // account.
        jdbcTemplate.update("insert into els_tax_code (id, els_account, tax_code, tax_rate, is_deleted) values ('p033Tax', '3107033', 'J13', 13, 0)");

        String tenant = TenantContext.getTenant();
        TenantContext.setTenant("3107033");
        try {
            // getAllTax is expected to return a map from tax code to rate, here J13 to 13.
            assertThat(SrmRpcUtil.getExecuteServiceImpl(ElsTaxLocalRpcService.class).getAllTax("3107033")).containsEntry("J13", 13);
        } finally {
            TenantContext.setTenant(tenant);
        }
    }
}
