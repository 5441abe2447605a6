package com.selbelor;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.job.BatchCreateOrderJob;

import com.alibaba.fastjson.support.spring.GenericFastJsonRedisSerializer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Scheduled jobs of part 035 (purchase requests, demand pool, forecasts), run by bean name as the
 * scheduler runs them, and the rules behind them.
 */
class TendersTest extends SrmTestSupport {

    /**
     * Job parameter naming the tenant a job runs for. The jobs that take it get the account inside
     * a JSON object.
     */
    private static final String TENANT_PARAM = "{\"tenantId\":\"" + ELS_ACCOUNT + "\"}";

    /**
     * Tests set the tenant and the login user on the test thread. Both are cleared so the next
     * test starts without them.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    private JobRpcService job(String name) {
        return SpringContextUtils.getBean(name, JobRpcService.class);
    }

    /**
     * The column name is concatenated into the SQL text, not bound, so callers pass a literal
     * column name. The id must match exactly one row.
     */
    private String itemColumn(String column, String id) {
        return jdbcTemplate.queryForObject("select " + column + " from purchase_request_item where id = ?", String.class, id);
    }

    /**
     * Every line belongs to head "tenderHead", factory F035 and purchase org O035, with quantity
     * 10. These are the factory and org the price records use. The applicant is the sub account
     * written twice, joined by "_".
     */
    private void insertRequestItem(String id, String itemNumber, String status, String requestType, String material, String purchaseUnit) {
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, head_id, request_number, item_number, item_status,"
                + " request_type, material_number, factory, purchase_org, purchase_unit, quantity, applicant, is_deleted)"
                + " values (?, ?, 'tenderHead', 'PR-TENDER', ?, ?, ?, ?, 'F035', 'O035', ?, 10, ?, 0)",
                id, ELS_ACCOUNT, itemNumber, status, requestType, material, purchaseUnit, SUB_ACCOUNT + "_" + SUB_ACCOUNT);
    }

    @Test
    void demandPoolLinesWithAValidPriceRecordWaitForTheirOrder() {
        jdbcTemplate.update("delete from purchase_request_item where id in ('poolPriced', 'poolUnpriced', 'poolExpired')");
        jdbcTemplate.update("delete from purchase_information_records where id in ('poolRecord', 'poolOldRecord')");
        // Each price record expires the given number of days from now. 10 keeps it valid, and -1
        // makes it expired since yesterday.
        String record = "insert into purchase_information_records (id, els_account, material_number, factory, purchase_org, expiry_date, is_deleted)"
                + " values (?, ?, ?, 'F035', 'O035', date_add(now(), interval ? day), 0)";
        jdbcTemplate.update(record, "poolRecord", ELS_ACCOUNT, "M-POOL", 10);
        jdbcTemplate.update(record, "poolOldRecord", ELS_ACCOUNT, "M-POOL-OLD", -1);
        insertRequestItem("poolPriced", "1", "1", "1", "M-POOL", "PCS");
        insertRequestItem("poolUnpriced", "2", "1", "1", "M-POOL-NONE", "PCS");
        insertRequestItem("poolExpired", "3", "1", "1", "M-POOL-OLD", "PCS");

        TenantContext.setTenant(ELS_ACCOUNT);
        job("updateDemandPrice").execute(null);

        // Only the line whose material has an unexpired record for the same factory and org moves
        // from status 1 to 2. A material without a record, or with an expired one, stays at 1.
        assertThat(itemColumn("item_status", "poolPriced")).isEqualTo("2");
        assertThat(itemColumn("item_status", "poolUnpriced")).isEqualTo("1");
        assertThat(itemColumn("item_status", "poolExpired")).isEqualTo("1");
    }

    @Test
    void nightlyOrderRunTagsTheWaitingLinesOfEachListedAccount() {
        jdbcTemplate.update("delete from purchase_request_item where id = 'batchLine'");
        insertRequestItem("batchLine", "21", "2", "1", "M-BATCH", "PCS");
        // With the account key gone, the first run lists no account, so the waiting line gets no
        // trace id.
        redisUtil.del("batchCreateOrder_account");

        BatchCreateOrderJob nightly = SpringContextUtils.getBean(BatchCreateOrderJob.class);
        nightly.batchCreateOrder();
        assertThat(itemColumn("trace_id", "batchLine")).isNull();

        // The accounts are kept in a Redis set, written the way RedisUtil reads its values.
        RedisTemplate<String, Object> sets = new RedisTemplate<>();
        sets.setConnectionFactory(SpringContextUtils.getBean(RedisConnectionFactory.class));
        sets.setKeySerializer(StringRedisSerializer.UTF_8);
        sets.setValueSerializer(new GenericFastJsonRedisSerializer());
        // A RedisTemplate built outside Spring must be initialised before use, or its operations
        // refuse to run.
        sets.afterPropertiesSet();
        sets.opsForSet().add("batchCreateOrder_account", ELS_ACCOUNT);
        // The key is removed even when the run throws, so the account stays listed for no other
        // test.
        try {
            nightly.batchCreateOrder();
        } finally {
            redisUtil.del("batchCreateOrder_account");
        }
        assertThat(itemColumn("trace_id", "batchLine")).isNotBlank();
    }

    @Test
    void automaticOrderRunKeepsTheReasonOfALineWithoutPurchaseUnit() {
        jdbcTemplate.update("delete from purchase_request_item where id = 'autoNoUnit'");
        // A status 2 line of request type "2" with no purchase unit.
        insertRequestItem("autoNoUnit", "31", "2", "2", "M-AUTO", null);

        // The applicant is told of the line's reason in the name of the user who scheduled the run.
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        job("autoRequestToOrderJob").execute(TENANT_PARAM);

        // The line keeps its reason and gets a trace id, but its status stays 2 and it is not
        // turned into an order.
        assertThat(itemColumn("fail_reason", "autoNoUnit")).isEqualTo("采购单位为空，请维护后再转订单");
        assertThat(itemColumn("trace_id", "autoNoUnit")).isNotBlank();
        assertThat(itemColumn("item_status", "autoNoUnit")).isEqualTo("2");
    }

    @Test
    void newForecastsArePublishedToTheirSuppliers() {
        jdbcTemplate.update("delete from purchase_forecast_head where id in ('forecastNew', 'forecastCancelled')");
        // Both forecasts start unpublished (publish_status '0') for supplier account 200001. One
        // is new (status "0") and one is cancelled (status "2").
        String insert = "insert into purchase_forecast_head (id, els_account, forecast_number, forecast_status, publish_status, to_els_account, is_deleted)"
                + " values (?, ?, ?, ?, '0', '200001', 0)";
        jdbcTemplate.update(insert, "forecastNew", ELS_ACCOUNT, "FC-035-1", "0");
        jdbcTemplate.update(insert, "forecastCancelled", ELS_ACCOUNT, "FC-035-2", "2");

        // Publishing records who published: the job runs as the user who scheduled it.
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        user.setRealname(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        job("forecastDataBatchPublishJob").execute(TENANT_PARAM);

        // Publish status followed by forecast status. "11" means the new forecast was published
        // and its status moved to 1. "02" means the cancelled one was left unpublished.
        String sql = "select concat(publish_status, forecast_status) from purchase_forecast_head where id = ?";
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "forecastNew")).isEqualTo("11");
        assertThat(jdbcTemplate.queryForObject(sql, String.class, "forecastCancelled")).isEqualTo("02");
    }

    @Test
    void pullsFromOutsideSystemsFailQuietlyAndFreeTheirLocks() {
        // The sync time is cleared first, so a null afterwards proves the failed runs wrote none.
        redisUtil.del("skd:purchase_request_job:sync_time");
        // The ERP database of the request pull is not reachable: the run ends without a sync
        // time, and its lock is free for the next run.
        job("purchaseRequestJob").execute(null);
        job("purchaseRequestJob").execute(null);
        assertThat(redisUtil.get("skd:purchase_request_job:sync_time")).isNull();

        // Without a tenant the Xinghe pull stops at once and frees its lock.
        job("purchaseRequestFromYQZYJob").execute("{}");
        assertThat(redisUtil.get("purchaseRequestFromYQZYJob_key")).isNull();

        // With no centre interface configured for the tenant, the forecast sync calls nothing and frees its lock.
        job("syncForecastDataFromCenterDbJob").execute(TENANT_PARAM);
        job("syncForecastDataFromCenterDbJob").execute(TENANT_PARAM);
    }
}
