package com.selbelor;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.api.service.RequestTraceRpcService;

import com.alibaba.fastjson2.JSONArray;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Batch creation of performance reconciliations (part 020), run through the bean the job scheduler calls by name.
 */
class PerformanceReconciliationJobTest extends SrmTestSupport {

    /**
     * An account of its own, so deleting and inserting config rows leaves ELS_ACCOUNT's data
     * alone.
     */
    private static final String ACCOUNT = "300020";

    @AfterEach
    void clearTenant() {
        // Only the trace test sets a tenant. Clearing after every test keeps it from reaching the
        // others.
        TenantContext.clear();
    }

    private JobRpcService job() {
        // Fetched by the bean name the scheduler uses, so a rename breaks this test the same way
        // it breaks the job.
        return SpringContextUtils.getBean("batchCreatePerformanceReconciliationJobRpcServiceImpl", JobRpcService.class);
    }

    @Test
    void batchCreationNeedsThePerformanceStrategyOfTheAccount() {
        // With no config row at all, the run must fail with "配置为空".
        jdbcTemplate.update("delete from els_finance_reconciliation_config where els_account = ?", ACCOUNT);

        assertThatThrownBy(() -> job().execute("{\"elsAccount\":\"" + ACCOUNT + "\"}"))
                .hasMessageContaining("配置为空");
        // the lock is given back after the failure, so the next run is not refused as running
        assertThatThrownBy(() -> job().execute("{\"elsAccount\":\"" + ACCOUNT + "\"}"))
                .hasMessageContaining("配置为空");
    }

    @Test
    void aStrategyOfAnotherBusinessTypeIsNotUsed() {
        jdbcTemplate.update("delete from els_finance_reconciliation_config where els_account = ?", ACCOUNT);
        // The business_type is 'reconciliation', not 'performanceReconciliation', so this row must
        // not count as the performance strategy.
        jdbcTemplate.update("insert into els_finance_reconciliation_config (id, els_account, business_type, status, nature_cycle, begin_cycle, end_cycle, account_group, is_deleted, update_time) "
                + "values ('perfCfgStock', ?, 'reconciliation', '0', 'month', '1', '1', 'NO_SUCH_GROUP', 0, now())", ACCOUNT);

        assertThatThrownBy(() -> job().execute("{\"elsAccount\":\"" + ACCOUNT + "\"}"))
                .hasMessageContaining("配置为空");
    }

    @Test
    void anAccountGroupWithoutSuppliersStopsTheRunAndCreatesNothing() {
        jdbcTemplate.update("delete from els_finance_reconciliation_config where els_account = ?", ACCOUNT);
        // The right business type, but an account group that no supplier belongs to.
        jdbcTemplate.update("insert into els_finance_reconciliation_config (id, els_account, business_type, status, nature_cycle, begin_cycle, end_cycle, account_group, is_deleted, update_time) "
                + "values ('perfCfgJob', ?, 'performanceReconciliation', '0', 'month', '1', '1', 'NO_SUCH_GROUP', 0, now())", ACCOUNT);

        assertThatThrownBy(() -> job().execute("{\"elsAccount\":\"" + ACCOUNT + "\"}"))
                .hasMessageContaining("不存在符合供应商账户组的供应商");
        // Nothing is written, so the supplier check happens before any reconciliation is created.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_performance_reconciliation where els_account = ?", Integer.class, ACCOUNT)).isZero();
    }

    @Test
    void traceDataGroupsTheReceiptLinesOfAllStatementsByTraceId() {
        jdbcTemplate.update("delete from purchase_rec_accept_return where id like 'traceRar%'");
        String insert = "insert into purchase_rec_accept_return (id, els_account, head_id, trace_id, is_deleted, create_time) values (?, ?, ?, ?, 0, now())";
        // Head A has two lines on T-020-1. Head B has one line on T-020-1 and one on T-020-2. The
        // expected size 2 counts one line for each statement.
        jdbcTemplate.update(insert, "traceRar1", ACCOUNT, "traceHeadA", "T-020-1");
        jdbcTemplate.update(insert, "traceRar2", ACCOUNT, "traceHeadA", "T-020-1");
        jdbcTemplate.update(insert, "traceRar3", ACCOUNT, "traceHeadB", "T-020-1");
        jdbcTemplate.update(insert, "traceRar4", ACCOUNT, "traceHeadB", "T-020-2");
        // Set only after the inserts, since the service reads by tenant while jdbcTemplate does
        // not.
        TenantContext.setTenant(ACCOUNT);
        RequestTraceRpcService trace = SpringContextUtils.getBean("recon", RequestTraceRpcService.class);

        Map<String, JSONArray> data = trace.getTraceDataById("traceHeadA");

        // one line per statement and trace id; the trace id of head B alone is not asked for
        assertThat(data).containsOnlyKeys("T-020-1");
        assertThat(data.get("T-020-1")).hasSize(2);
        // An unknown head gives null, not an empty map.
        assertThat(trace.getTraceDataById("noSuchHead")).isNull();
    }
}
