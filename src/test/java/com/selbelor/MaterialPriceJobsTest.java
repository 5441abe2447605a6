package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Material, price and base-data jobs of part 036, run through the beans the job scheduler and the
 * open API call by name.
 */
class MaterialPriceJobsTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void priceRecordsTakeEffectAndExpireByTheirDates() {
        jdbcTemplate.update("delete from purchase_information_records where id in ('priceJobDue', 'priceJobOver')");
        String insert = "insert into purchase_information_records (id, els_account, record_status, effective_date, expiry_date, is_deleted)"
                + " values (?, ?, ?, date_add(now(), interval ? day), date_add(now(), interval ? day), 0)";
        jdbcTemplate.update(insert, "priceJobDue", ELS_ACCOUNT, "2", -1, 30);
        jdbcTemplate.update(insert, "priceJobOver", ELS_ACCOUNT, "6", -30, -2);

        SpringContextUtils.getBean("purchaseInformationRecordsRpcStatusChangeJob", JobRpcService.class).execute(null);

        assertThat(status("priceJobDue")).isEqualTo("6");
        assertThat(status("priceJobOver")).isEqualTo("5");
    }

    @Test
    void categoryDivisionPastItsEndDateLapses() throws InterruptedException {
        jdbcTemplate.update("delete from purchase_category_division where id = 'divisionJobOver'");
        jdbcTemplate.update("insert into purchase_category_division (id, els_account, company, factory, cate_name, status, start_date, end_date, is_deleted)"
                + " values ('divisionJobOver', ?, 'C1', 'F1', 'steel', '1', date_add(now(), interval -60 day), date_add(now(), interval -10 day), 0)", ELS_ACCOUNT);

        SpringContextUtils.getBean("refreshCategoryStatusJobRpcServiceImpl", JobRpcService.class)
                .execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");

        String sql = "select status from purchase_category_division where id = 'divisionJobOver'";
        for (int i = 0; i < 50 && !"2".equals(jdbcTemplate.queryForObject(sql, String.class)); i++) {
            Thread.sleep(200);
        }
        assertThat(jdbcTemplate.queryForObject(sql, String.class)).isEqualTo("2");
    }

    @Test
    void custodiansFromTheOpenApiAreAddedOnceAndCheckedForTheirKey() {
        jdbcTemplate.update("delete from custodian_information where company_name = 'custodianTestCo'");
        TenantContext.setTenant(ELS_ACCOUNT);
        SimpleOpenApiRpcService openApi = SpringContextUtils.getBean("custodianInformation_create", SimpleOpenApiRpcService.class);
        JSONObject row = new JSONObject();
        row.put("companyName", "custodianTestCo");
        row.put("categoryCode", "M01");
        row.put("custodianCode", "u001");
        row.put("custodianName", "Li");
        JSONObject param = new JSONObject();
        param.put("headList", new JSONArray().fluentAdd(row));

        openApi.invoke(param);
        row.put("custodianName", "Wang");
        openApi.invoke(param);

        Map<String, Object> stored = jdbcTemplate.queryForMap(
                "select count(*) n, max(custodian_name) name from custodian_information where company_name = 'custodianTestCo'");
        assertThat(((Number) stored.get("n")).intValue()).isEqualTo(1);
        assertThat(stored.get("name")).isEqualTo("Wang");

        row.remove("custodianCode");
        assertThatThrownBy(() -> openApi.invoke(param)).hasMessageContaining("custodianCode");
    }

    private String status(String id) {
        return jdbcTemplate.queryForObject("select record_status from purchase_information_records where id = ?", String.class, id);
    }
}
