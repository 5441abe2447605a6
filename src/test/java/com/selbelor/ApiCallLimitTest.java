package com.selbelor;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.config.mybatis.TenantContext;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The daily API call counters: the scheduled job clears, for each limited daily config, the Redis
 * counters of every sub-account that has called that API.
 */
class ApiCallLimitTest extends SrmTestSupport {

    @Resource(name = "apiCountJobRpcServiceImpl")
    private JobRpcService apiCountJob;

    @Test
    void dailyCountersAreClearedOnlyForLimitedDailyConfigs() {
        jdbcTemplate.update("delete from els_tenant_param_config where id like 'apiLimit%'");
        jdbcTemplate.update("delete from mcn_api_call_record where id like 'apiLimit%'");
        // is_unlimited '0' makes the config limited. fbk1 holds its period, and only 'day'
        // counters may be cleared.
        String config = "insert into els_tenant_param_config (id, els_account, config_code, is_unlimited, fbk1, is_deleted) values (?, ?, ?, '0', ?, 0)";
        jdbcTemplate.update(config, "apiLimit1", ELS_ACCOUNT, "sub_account_num", "day");
        jdbcTemplate.update(config, "apiLimit2", ELS_ACCOUNT, "shop_add_num", "month");
        String record = "insert into mcn_api_call_record (id, els_account, api_code, sub_account, is_deleted) values (?, ?, ?, ?, 0)";
        jdbcTemplate.update(record, "apiLimit1", ELS_ACCOUNT, "sub_account_num", SUB_ACCOUNT);
        jdbcTemplate.update(record, "apiLimit2", ELS_ACCOUNT, "shop_add_num", SUB_ACCOUNT);
        // A counter key is api:count:{elsAccount}:{subAccount}:{apiCode}, one per sub-account that
        // has a call record for that API.
        String daily = "api:count:" + ELS_ACCOUNT + ":" + SUB_ACCOUNT + ":sub_account_num";
        String monthly = "api:count:" + ELS_ACCOUNT + ":" + SUB_ACCOUNT + ":shop_add_num";
        redisUtil.set(daily, 5);
        redisUtil.set(monthly, 5);

        // The job reads the tenant from TenantContext. The previous tenant is restored in finally
        // so later code on this thread is not left on ELS_ACCOUNT.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            apiCountJob.execute(null);
        } finally {
            TenantContext.setTenant(tenant);
        }

        assertThat(redisUtil.hasKey(daily)).isFalse();
        assertThat(redisUtil.hasKey(monthly)).isTrue();
    }
}
