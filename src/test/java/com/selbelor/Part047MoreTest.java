package com.selbelor;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import java.math.BigDecimal;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 047, more: the VMI board job.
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
}
