/*
 * Drives the reconciliation and rebate background jobs by looking up their beans by name and
 * calling execute, the way a scheduler would, then checks the rows they leave behind with plain
 * SQL. Each test first deletes rows left by earlier runs and seeds its own with fixed ids, so a
 * rerun starts from the same state. Most tests set the tenant before the call and clearTenant
 * resets it afterwards. Some cases are expected to fail, and those tests check both the error
 * message and that nothing was written.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Reconciliation and rebate jobs of part 013, run through the beans the job scheduler calls by name.
 */
class FinanceReconciliationJobsTest extends SrmTestSupport {

    /**
     * Runs after every test, including failing ones, so a tenant set by one test never carries
     * into the next test that uses the same context.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void rebateRulesTakeEffectAndExpireByTheirDates() {
        jdbcTemplate.update("delete from purchase_rebate_rule where id in ('ruleJobDue', 'ruleJobOver')");
        jdbcTemplate.update("delete from sale_rebate_rule where id = 'saleRuleJobDue'");
        // Both dates are offsets in days from the database clock, so the rule is due or expired on
        // whatever day the test runs.
        String insert = "insert into purchase_rebate_rule (id, els_account, rule_status, begin_date, rebate_redemption_period, is_deleted)"
                + " values (?, ?, ?, date_add(now(), interval ? day), date_add(now(), interval ? day), 0)";
        // Begins yesterday (-1) and its redemption period ends in 30 days, so it is already due;
        // the test expects its status to move from "4" to "7".
        jdbcTemplate.update(insert, "ruleJobDue", ELS_ACCOUNT, "4", -1, 30);
        // Began 60 days ago and its redemption period ended 2 days ago (-2), so it has lapsed; the
        // test expects status "6" and invalid_status "1".
        jdbcTemplate.update(insert, "ruleJobOver", ELS_ACCOUNT, "7", -60, -2);
        // The sale-side rule points at ruleJobDue through relation_id, and the test expects it to
        // take the same new status as the purchase rule.
        jdbcTemplate.update("insert into sale_rebate_rule (id, els_account, relation_id, rule_status, is_deleted) values ('saleRuleJobDue', ?, 'ruleJobDue', '4', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        // The job takes no parameter here, so it must find the due and expired rules from the
        // tenant and the dates alone.
        SpringContextUtils.getBean("rebateRuleJob", JobRpcService.class).execute(null);

        assertThat(ruleStatus("ruleJobDue")).isEqualTo("7");
        assertThat(ruleStatus("ruleJobOver")).isEqualTo("6");
        assertThat(jdbcTemplate.queryForObject("select invalid_status from purchase_rebate_rule where id = 'ruleJobOver'", String.class)).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("select rule_status from sale_rebate_rule where id = 'saleRuleJobDue'", String.class)).isEqualTo("7");
    }

    @Test
    void aRuleWhoseItemHasNoSourceRestrictionIsPublished() {
        // The nanoTime suffix gives each run a fresh id, because this test inserts rows without
        // deleting earlier ones.
        String id = "rulePublish" + System.nanoTime();
        // Adds a sub-account for 334047, the same account the rule names as to_els_account, so
        // publishing has a counterparty to reach.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, is_deleted)"
                + " values (?, '334047', '1001', 'supplier', 'pw', 1, 0)", id);
        jdbcTemplate.update("insert into purchase_rebate_rule (id, els_account, to_els_account, rule_status, is_deleted) values (?, ?, '334047', '0', 0)", id, ELS_ACCOUNT);
        // Map.of builds an immutable map and rejects null values, so every field of the item is
        // given explicitly; the ladder is an empty JSON array.
        Map<String, Object> item = Map.of("rebateProduct", "p1", "rebateSettlementCycle", "1", "progressiveApproach", "1",
                "pricingBasis", "1", "rebateCondition", "1", "rebateLadder", "[]");
        Map<String, Object> rule = Map.of("id", id, "elsAccount", ELS_ACCOUNT, "toElsAccount", "334047", "ruleStatus", "0",
                "rebateRuleItems", List.of(item), "rebateRuleThresholds", List.of(), "rebateRuleSupplements", List.of());

        String body = call(HttpMethod.POST, "/finance/purchaseRebateRule/publish", rule, token()).getBody();

        // as(body) prints the whole response if success is false, so a failure shows the server's
        // message.
        assertThat(JSONObject.parseObject(body).getBooleanValue("success")).as(body).isTrue();
    }

    @Test
    void rebateProgressNeedsThePlatformTemplateOfProgressSheets() {
        jdbcTemplate.update("delete from purchase_rebate_rule where id = 'ruleProgressJob'");
        jdbcTemplate.update("delete from purchase_rebate_progress where business_id = 'ruleProgressJob'");
        jdbcTemplate.update("insert into purchase_rebate_rule (id, els_account, rule_number, rule_status, is_deleted) values ('ruleProgressJob', ?, 'RR-PJ', '7', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);

        // a rule in effect is turned into a progress sheet of the platform's default template
        assertThatThrownBy(() -> SpringContextUtils.getBean("rebateProcessJob", JobRpcService.class).execute(null))
                .hasMessageContaining("rebateProgress");
        // The failed run must leave no progress sheet behind for the rule.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_rebate_progress where business_id = 'ruleProgressJob'", Integer.class)).isZero();
    }

    @Test
    void ocrInvoicesAreMergedIntoTheirReconciliationOnce() {
        jdbcTemplate.update("delete from purchase_reconciliation where id = 'recMergeJob'");
        jdbcTemplate.update("delete from purchase_invoice where head_id = 'recMergeJob'");
        jdbcTemplate.update("delete from invoice_ocr_data where id = 'ocrMergeJob'");
        jdbcTemplate.update("insert into purchase_reconciliation (id, els_account, to_els_account, reconciliation_number, is_deleted) values ('recMergeJob', ?, '200000', 'REC-MERGE-1', 0)", ELS_ACCOUNT);
        // fbk1 carries the reconciliation number REC-MERGE-1, which is how the OCR invoice row is
        // matched to recMergeJob.
        jdbcTemplate.update("insert into invoice_ocr_data (id, els_account, fbk1, invoice_number, invoice_date, is_deleted) values ('ocrMergeJob', ?, 'REC-MERGE-1', 'INV-0001', now(), 0)", ELS_ACCOUNT);
        JobRpcService job = SpringContextUtils.getBean("mergeStatementInformationJob", JobRpcService.class);
        TenantContext.setTenant(ELS_ACCOUNT);

        // The job runs twice with the same account; containsExactly then proves the second run
        // added no duplicate invoice.
        job.execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");
        job.execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");

        assertThat(jdbcTemplate.queryForList("select invoice_number from purchase_invoice where head_id = 'recMergeJob' and is_deleted = 0", String.class))
                .containsExactly("INV-0001");
    }

    @Test
    void automaticReconciliationWithoutAConfigOfTodayCreatesNothing() {
        // Switches off every config scheduled for today, so the job finds none to act on whatever
        // other tests seeded.
        jdbcTemplate.update("update els_reconciliation_config set enable_status = '0' where date(automatic_reconciliation_time) = curdate()");
        // Counts the whole table before and after, so any reconciliation created by the job, for
        // any account, would change the number.
        Integer before = jdbcTemplate.queryForObject("select count(*) from purchase_reconciliation", Integer.class);
        TenantContext.setTenant(ELS_ACCOUNT);

        SpringContextUtils.getBean("automaticReconciliationJob", JobRpcService.class).execute(null);

        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_reconciliation", Integer.class)).isEqualTo(before);
    }

    @Test
    void batchCreationNeedsTheReconciliationStrategyOfTheAccount() {
        // Removes every config of account 300013, so the job has no strategy to read for it.
        jdbcTemplate.update("delete from els_finance_reconciliation_config where els_account = '300013'");
        JobRpcService job = SpringContextUtils.getBean("batchCreateReconciliationJob", JobRpcService.class);

        assertThatThrownBy(() -> job.execute("{\"elsAccount\":\"300013\"}"))
                .hasMessageContaining("配置为空");
        // the lock is given back after the failure, so the next run is not refused as running
        assertThatThrownBy(() -> job.execute("{\"elsAccount\":\"300013\"}"))
                .hasMessageContaining("配置为空");
    }

    @Test
    void batchCreationWithoutAParameterRunsForTheDefaultAccount() {
        // Only the reconciliation config of ELS_ACCOUNT is removed; a null parameter is still
        // expected to end in the same missing-config error.
        jdbcTemplate.update("delete from els_finance_reconciliation_config where els_account = ? and business_type = 'reconciliation'", ELS_ACCOUNT);
        JobRpcService job = SpringContextUtils.getBean("batchCreateReconciliationJob", JobRpcService.class);

        assertThatThrownBy(() -> job.execute(null)).hasMessageContaining("配置为空");
    }

    @Test
    void sapCancellationOfAnUnknownReconciliationIsRefused() {
        TenantContext.setTenant(ELS_ACCOUNT);
        // A head whose fbk1 matches no reconciliation; the service must refuse it with an
        // ELSBootException whose message names that value.
        PurchaseReconciliation head = new PurchaseReconciliation();
        head.setFbk1("SAP-NOT-THERE");
        head.setUpdateBy("sap");

        assertThatThrownBy(() -> SpringContextUtils.getBean(PurchaseReconciliationService.class).cancellationForInvoiceBySap(head))
                .isInstanceOf(ELSBootException.class)
                .hasMessageContaining("SAP-NOT-THERE");
    }

    /**
     * Reads the rule_status of one purchase rebate rule; queryForObject throws if the id is
     * missing, so a deleted row fails the assertion loudly.
     */
    private String ruleStatus(String id) {
        return jdbcTemplate.queryForObject("select rule_status from purchase_rebate_rule where id = ?", String.class, id);
    }
}
