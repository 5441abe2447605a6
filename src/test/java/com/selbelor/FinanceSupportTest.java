package com.selbelor;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;
import com.selbelor.modules.reconciliation.api.service.PurchaseReconciliationRpcService;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Finance jobs and services of part 052 in one process: the reconciliation confirmation job bean the
 * scheduler calls by name, and the reconciliation lookup other modules read.
 */
class FinanceSupportTest extends SrmTestSupport {

    /**
     * A separate account, so the strategy rows deleted and inserted here touch no other test's
     * data.
     */
    private static final String ACCOUNT = "300052";

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Fetched by bean name, the way the scheduler reaches the job.
     */
    private JobRpcService confirmationJob() {
        return SpringContextUtils.getBean("reconciliationConfirmationJobRpcServiceImpl", JobRpcService.class);
    }

    /**
     * Replaces the account's confirmation strategy; a null cycle leaves the account with none.
     */
    private void strategy(String natureCycle, String accountGroup) {
        jdbcTemplate.update("delete from els_finance_confirmation_config where els_account = ?", ACCOUNT);
        if (natureCycle != null) {
            jdbcTemplate.update("insert into els_finance_confirmation_config (id, els_account, status, nature_cycle, account_group, is_deleted, update_time) "
                    + "values ('confCfgJob', ?, '0', ?, ?, 0, now())", ACCOUNT, natureCycle, accountGroup);
        }
    }

    @Test
    void confirmationsNeedTheConfirmationStrategyOfTheAccount() {
        strategy(null, null);

        assertThatThrownBy(() -> confirmationJob().execute("{\"elsAccount\":\"" + ACCOUNT + "\"}"))
                .hasMessageContaining("配置为空");
        // the lock is given back after the failure, so the next run is not refused as running
        assertThatThrownBy(() -> confirmationJob().execute("{\"elsAccount\":\"" + ACCOUNT + "\"}"))
                .hasMessageContaining("配置为空");
    }

    @Test
    void aCycleTheStrategyCannotHaveStopsTheRun() {
        // The strategy holds a cycle the job refuses, and the run stops before the account group
        // matters.
        strategy("everyDay", "NO_SUCH_GROUP");

        assertThatThrownBy(() -> confirmationJob().execute("{\"elsAccount\":\"" + ACCOUNT + "\"}"))
                .hasMessageContaining("对账确认周期不支持");
    }

    @Test
    void anAccountGroupWithoutSuppliersCreatesNoConfirmation() {
        // Confirmations are cleared first, so the zero count below reflects this run alone.
        jdbcTemplate.update("delete from purchase_reconciliation_confirmation where els_account = ?", ACCOUNT);
        // endMonth is a cycle the job accepts; only the account group, which matches no supplier,
        // stops it.
        strategy("endMonth", "NO_SUCH_GROUP");

        assertThatThrownBy(() -> confirmationJob().execute("{\"elsAccount\":\"" + ACCOUNT + "\"}"))
                .hasMessageContaining("不存在符合供应商账户组的供应商");
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_reconciliation_confirmation where els_account = ?", Integer.class, ACCOUNT)).isZero();
    }

    @Test
    void reconciliationsAreLookedUpByTheirNumber() {
        jdbcTemplate.update("delete from purchase_reconciliation where id in ('recLookup1', 'recLookup2')");
        String insert = "insert into purchase_reconciliation (id, els_account, reconciliation_number, is_deleted) values (?, ?, ?, 0)";
        jdbcTemplate.update(insert, "recLookup1", ACCOUNT, "REC-052-1");
        jdbcTemplate.update(insert, "recLookup2", ACCOUNT, "REC-052-2");
        TenantContext.setTenant(ACCOUNT);
        PurchaseReconciliationRpcService service = SpringContextUtils.getBean(PurchaseReconciliationRpcService.class);

        List<PurchaseReconciliationDTO> found = service.getSupplierReconciliation("REC-052-1");

        assertThat(found).extracting(PurchaseReconciliationDTO::getReconciliationNumber).containsExactly("REC-052-1");
        // A null number yields an empty list, not every reconciliation of the account.
        assertThat(service.getSupplierReconciliation(null)).isEmpty();
    }
}
