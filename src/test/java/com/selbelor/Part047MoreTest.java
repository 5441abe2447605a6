package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import java.math.BigDecimal;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 047, more: the VMI board job and the supplier frozen check.
 */
class Part047MoreTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void vmiJobBuildsTheBoardForAWaterLineWithoutUpperOrDownline() {
        String account = "p047Vmi";
        for (String table : new String[]{"vmi_water_line", "vmi_inventory", "vmi_board", "vmi_board_his"}) {
            jdbcTemplate.update("delete from " + table + " where els_account = ?", account);
        }
        jdbcTemplate.update("insert into vmi_water_line (id, els_account, factory, storage_location, material_number, replenishment_points, "
                + "warning_standard, supply_source, is_deleted) values ('p047Line', ?, 'F1', 'L1', 'P047-VM', 5, '1', '1', 0)", account);
        jdbcTemplate.update("insert into vmi_inventory (id, els_account, factory, storage_location, material_number, urestricted_stock, is_deleted) "
                + "values ('p047VmiStk', ?, 'F1', 'L1', 'P047-VM', 10, 0)", account);

        SpringContextUtils.getBean("vmiInventoryJobServiceImpl", JobRpcService.class).execute("{\"elsAccount\":\"" + account + "\"}");

        Map<String, Object> board = jdbcTemplate.queryForMap("select * from vmi_board where els_account = ? and material_number = 'P047-VM'", account);
        assertThat((BigDecimal) board.get("supply_stock")).isEqualByComparingTo("10");
    }

    private void frozen(String id, String headId, String toElsAccount, String function, String orgType, String orgCode, String status, long time) {
        jdbcTemplate.update("delete from supplier_master_frozen where id = ?", id);
        jdbcTemplate.update("insert into supplier_master_frozen (id, els_account, head_id, to_els_account, frozen_function, org_type, org_code, "
                + "frozen_status, operate_time, is_invalid, is_deleted) values (?, ?, ?, ?, ?, ?, ?, ?, ?, '0', 0)",
                id, ELS_ACCOUNT, headId, toElsAccount, function, orgType, orgCode, status, time);
    }

    private JSONObject frozenCheck(String toElsAccount, String token) {
        Map<String, Object> body = Map.of("toElsAccount", toElsAccount, "frozenFunction", "0", "orgType", "0", "orgCode", "P1");
        return JSONObject.parseObject(call(HttpMethod.POST, "/supplier/supplierMaster/isExistFrozenStateData", body, token).getBody());
    }

    @Test
    void supplierFrozenOnlyForAnotherFunctionIsNotReportedFrozen() {
        long time = 1700000047000L;
        frozen("p047Frz1", "p047FrzH1", "470001", "0", "0", "P1", "0", time);
        frozen("p047Frz2", "p047FrzH1", "470001", "1", "1", "C1", "1", time);
        frozen("p047Frz3", "p047FrzH2", "470002", "0", "0", "P0,P1", "1", time + 1);
        String token = token();

        assertThat(frozenCheck("470001", token).getBooleanValue("success")).isTrue();
        assertThat(frozenCheck("470002", token).getBooleanValue("success")).isFalse();
    }
}
