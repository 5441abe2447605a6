/*
 * Tests the VMI inventory job, the water line edit route, the supplier frozen check route and the
 * VMI stock import, each on rows seeded with JdbcTemplate. The job and the import are called as
 * beans, the import through SrmRpcUtil, while the edit and the frozen check go over HTTP with a
 * login token. The import test puts a user in LoginUserContext and a tenant in TenantContext
 * because it runs outside a request. Both are cleared after every test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 047, more: the VMI board job, the water line edit, the supplier frozen check and the VMI stock
 * import.
 */
class VmiBoardAndFrozenCheckTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        LoginUserContext.clear();
        TenantContext.clear();
    }

    @Test
    void vmiJobBuildsTheBoardForAWaterLineWithoutUpperOrDownline() {
        // A separate account limits the cleanup of the four VMI tables to this test's rows.
        String account = "p047Vmi";
        for (String table : new String[]{"vmi_water_line", "vmi_inventory", "vmi_board", "vmi_board_his"}) {
            jdbcTemplate.update("delete from " + table + " where els_account = ?", account);
        }
        // The line has replenishment point 5 but no storage upper or downline; the stock row for
        // the same factory, location and material holds 10 unrestricted.
        jdbcTemplate.update("insert into vmi_water_line (id, els_account, factory, storage_location, material_number, replenishment_points, "
                + "warning_standard, supply_source, is_deleted) values ('p047Line', ?, 'F1', 'L1', 'P047-VM', 5, '1', '1', 0)", account);
        jdbcTemplate.update("insert into vmi_inventory (id, els_account, factory, storage_location, material_number, urestricted_stock, is_deleted) "
                + "values ('p047VmiStk', ?, 'F1', 'L1', 'P047-VM', 10, 0)", account);

        // Runs the job only for this account, passed as elsAccount in the JSON parameter.
        SpringContextUtils.getBean("vmiInventoryJobServiceImpl", JobRpcService.class).execute("{\"elsAccount\":\"" + account + "\"}");

        Map<String, Object> board = jdbcTemplate.queryForMap("select * from vmi_board where els_account = ? and material_number = 'P047-VM'", account);
        // The board row takes its supply stock, 10, from the inventory; isEqualByComparingTo
        // ignores the BigDecimal's scale.
        assertThat((BigDecimal) board.get("supply_stock")).isEqualByComparingTo("10");
    }

    @Test
    void aWaterLineEditThatLeavesALimitEmptyKeepsItAndRecordsTheChangedOne() {
        jdbcTemplate.update("delete from vmi_water_line_history where relation_id = 'p070Line'");
        jdbcTemplate.update("delete from vmi_water_line where id = 'p070Line'");
        // The line starts with upper 100, downline 20 and replenishment 30.
        jdbcTemplate.update("insert into vmi_water_line (id, els_account, factory, material_number, storage_upper, storage_downline, "
                + "replenishment_points, is_deleted) values ('p070Line', ?, 'F1', 'P070-VM', 100, 20, 30, 0)", ELS_ACCOUNT);

        // The edit sends only the id and a new upper of 120, leaving the downline out.
        JSONObject edited = JSONObject.parseObject(call(HttpMethod.POST, "/vmi/vmiWaterLine/edit", Map.of("id", "p070Line", "storageUpper", 120), token()).getBody());

        assertThat(edited.getBooleanValue("success")).as(edited.toJSONString()).isTrue();
        Map<String, Object> line = jdbcTemplate.queryForMap("select storage_upper, storage_downline from vmi_water_line where id = 'p070Line'");
        // Upper becomes 120, the omitted downline keeps 20, and the history row records the old
        // upper, 100.
        assertThat((BigDecimal) line.get("storage_upper")).isEqualByComparingTo("120");
        assertThat((BigDecimal) line.get("storage_downline")).isEqualByComparingTo("20");
        assertThat(jdbcTemplate.queryForObject("select storage_upper from vmi_water_line_history where relation_id = 'p070Line'", BigDecimal.class))
                .isEqualByComparingTo("100");
    }

    /**
     * Replaces a frozen row for the target account under ELS_ACCOUNT, with is_invalid 0 and the
     * given time stored as operate_time.
     */
    private void frozen(String id, String headId, String toElsAccount, String function, String orgType, String orgCode, String status, long time) {
        jdbcTemplate.update("delete from supplier_master_frozen where id = ?", id);
        jdbcTemplate.update("insert into supplier_master_frozen (id, els_account, head_id, to_els_account, frozen_function, org_type, org_code, "
                + "frozen_status, operate_time, is_invalid, is_deleted) values (?, ?, ?, ?, ?, ?, ?, ?, ?, '0', 0)",
                id, ELS_ACCOUNT, headId, toElsAccount, function, orgType, orgCode, status, time);
    }

    private JSONObject frozenCheck(String toElsAccount, String token) {
        // Always asks about frozen function 0, org type 0 and org code P1.
        Map<String, Object> body = Map.of("toElsAccount", toElsAccount, "frozenFunction", "0", "orgType", "0", "orgCode", "P1");
        return JSONObject.parseObject(call(HttpMethod.POST, "/supplier/supplierMaster/isExistFrozenStateData", body, token).getBody());
    }

    @Test
    void supplierFrozenOnlyForAnotherFunctionIsNotReportedFrozen() {
        // Account 470001 has a status 0 row for function 0 and org P1, plus a status 1 row only
        // for function 1 and org C1. Account 470002 has a status 1 row for function 0 whose org
        // code list P0,P1 holds P1. The check succeeds for the first and fails for the second.
        long time = 1700000047000L;
        frozen("p047Frz1", "p047FrzH1", "470001", "0", "0", "P1", "0", time);
        frozen("p047Frz2", "p047FrzH1", "470001", "1", "1", "C1", "1", time);
        frozen("p047Frz3", "p047FrzH2", "470002", "0", "0", "P0,P1", "1", time + 1);
        String token = token();

        assertThat(frozenCheck("470001", token).getBooleanValue("success")).isTrue();
        assertThat(frozenCheck("470002", token).getBooleanValue("success")).isFalse();
    }

    @Test
    void importedStockWithOtherBlankFieldsDoesNotOverwriteAStockRecord() {
        // The import runs outside a request, so the user and tenant are set by hand.
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_material_head where id = 'p047VmiMat'");
        // Seeds the material master row for P047-IM under the tenant, so the imported material
        // number refers to a stored material.
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, material_desc, bloc_del, is_deleted)"
                + " values ('p047VmiMat', ?, 'P047-IM', 'VMI物料', '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("delete from vmi_inventory where material_number = 'P047-IM'");
        // Existing stock row: factory F1, no storage location, 5 unrestricted.
        jdbcTemplate.update("insert into vmi_inventory (id, els_account, material_number, factory, urestricted_stock, is_deleted)"
                + " values ('p047ImpStk', ?, 'P047-IM', 'F1', 5, 0)", ELS_ACCOUNT);
        ExcelImportDTO dto = new ExcelImportDTO();
        // The import row gives storage location F1, the same value as the old row's factory, and
        // leaves factory blank; mutable copies wrap List.of and Map.of because those are
        // immutable.
        dto.setDataList(new ArrayList<>(List.of(new HashMap<>(Map.of("materialNumber", "P047-IM", "storageLocation", "F1", "urestrictedStock", 9)))));

        SrmRpcUtil.getExecuteServiceImpl("vmiInventoryImportRpcImpl", ExcelImportRpcService.class).importExcel(dto);

        // The old row keeps factory F1, a null location and 5. Exactly one row has storage
        // location F1, so the import added a row instead of overwriting the old one.
        Map<String, Object> old = jdbcTemplate.queryForMap("select factory, storage_location, urestricted_stock from vmi_inventory where id = 'p047ImpStk'");
        assertThat(old).containsEntry("factory", "F1").containsEntry("storage_location", null);
        assertThat((BigDecimal) old.get("urestricted_stock")).isEqualByComparingTo("5");
        assertThat(jdbcTemplate.queryForObject("select count(*) from vmi_inventory where material_number = 'P047-IM' and storage_location = 'F1'", Integer.class))
                .isEqualTo(1);
    }
}
