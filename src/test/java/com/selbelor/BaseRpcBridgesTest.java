/*
 * Calls base-module RPC beans directly, without HTTP, with the thread's TenantContext switched to
 * the seed tenant before each test and put back afterwards. It covers choosing the default
 * reconciliation config, deleting row attachments by type, refusing an Excel code that has no
 * template, unit dictionary sync with its duplicate handling, getting the tenant back after a
 * failed sync, the payment callback, and dictionary import with its code checks. Every test first
 * clears the rows it seeds under a fixed id prefix and then checks the outcome with jdbcTemplate.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.extend.api.base.ExcelHeaderRpcService;
import com.selbelor.modules.extend.api.system.AttachmentSRpcService;
import com.selbelor.modules.finance.api.service.ElsFinanceReconciliationConfigRpcService;
import com.selbelor.modules.third.jdyxc.enums.DictCodeEnum;
import com.selbelor.modules.third.xc.GetBaseUnitFromXcDbImpl;
import com.selbelor.modules.third.xc.GetCurrencyFromXcDbImpl;
import com.selbelor.modules.third.xc.vo.DictDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The single-process RPC services of the base module: finance strategy configs, row attachments,
 * Excel templates and the unit and currency dictionaries synced from Kingdee JDY Xingchen.
 */
class BaseRpcBridgesTest extends SrmTestSupport {

    /**
     * The unit-sync tests write their dictionaries under this tenant rather than ELS_ACCOUNT, so
     * all of its dictionary rows can be wiped without touching the seed tenant.
     */
    private static final String UNIT_ACCOUNT = "240024";

    @Autowired
    private ElsFinanceReconciliationConfigRpcService reconciliationConfigRpcService;

    @Autowired
    private AttachmentSRpcService attachmentSRpcService;

    @Autowired
    private ExcelHeaderRpcService excelHeaderRpcService;

    @Autowired
    private GetBaseUnitFromXcDbImpl getBaseUnitFromXcDb;

    @Autowired
    private GetCurrencyFromXcDbImpl getCurrencyFromXcDb;

    /**
     * There is more than one SimpleOpenApiRpcService bean, so the payment callback is picked by
     * bean name.
     */
    @Resource(name = "iPaaSPayCallback")
    private SimpleOpenApiRpcService payCallback;

    @Resource(name = "dictHeadImportRpcImpl")
    private ExcelImportRpcService dictHeadImport;

    /**
     * Holds the tenant that was on the thread before the test. Tests that switch tenants, such as
     * the unit sync, would otherwise leak into later tests run on the same thread.
     */
    private String tenant;

    @BeforeEach
    void asSeedTenant() {
        tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    @AfterEach
    void restoreTenant() {
        TenantContext.setTenant(tenant);
    }

    @Test
    void defaultReconciliationConfigIsTheNewestNormalOneOfTheType() {
        jdbcTemplate.update("delete from els_finance_reconciliation_config where rule_number like 'bridges%'");
        String insert = "insert into els_finance_reconciliation_config (id, els_account, rule_number, business_type, status, update_time, is_deleted)"
                + " values (?, ?, ?, ?, ?, ?, 0)";
        // bridges1 and bridges2 are both normal (status 0) and of type reconciliation, and
        // bridges2 is newer. bridges3 is newer still but has status 1, and bridges4 is the newest
        // but of another type, so the default must be bridges2.
        jdbcTemplate.update(insert, "bridges1", ELS_ACCOUNT, "bridges1", "reconciliation", "0", "2026-01-01 00:00:00");
        jdbcTemplate.update(insert, "bridges2", ELS_ACCOUNT, "bridges2", "reconciliation", "0", "2026-02-01 00:00:00");
        jdbcTemplate.update(insert, "bridges3", ELS_ACCOUNT, "bridges3", "reconciliation", "1", "2026-03-01 00:00:00");
        jdbcTemplate.update(insert, "bridges4", ELS_ACCOUNT, "bridges4", "performanceReconciliation", "0", "2026-04-01 00:00:00");

        assertThat(reconciliationConfigRpcService.getDefaultReconciliationConfig(ELS_ACCOUNT, "reconciliation").getRuleNumber())
                .isEqualTo("bridges2");
        // Looking a config up by rule number returns it whatever its status, so bridges3 comes
        // back with status "1".
        assertThat(reconciliationConfigRpcService.getReconciliationConfig("bridges3").getStatus()).isEqualTo("1");
    }

    @Test
    void rowAttachmentsOfOneTypeAreDeleted() {
        jdbcTemplate.update("delete from purchase_attachment where head_id = 'bridgesHead'");
        String insert = "insert into purchase_attachment (id, els_account, head_id, item_number, business_type, is_deleted) values (?, ?, 'bridgesHead', ?, ?, 0)";
        jdbcTemplate.update(insert, "bridgesA1", ELS_ACCOUNT, "1", "order");
        jdbcTemplate.update(insert, "bridgesA2", ELS_ACCOUNT, "2", "order");
        jdbcTemplate.update(insert, "bridgesA3", ELS_ACCOUNT, "1", "contract");

        // Only bridgesA1 matches head, item 1 and type order; bridgesA2 differs by item and
        // bridgesA3 by type. The check reads is_deleted = 0, so it holds whether removal is
        // logical or physical.
        attachmentSRpcService.deleteByHeadIdAndItemNum("bridgesHead", "1", "order");

        assertThat(jdbcTemplate.queryForList("select id from purchase_attachment where head_id = 'bridgesHead' and is_deleted = 0 order by id", String.class))
                .containsExactly("bridgesA2", "bridgesA3");
    }

    @Test
    void anExcelCodeWithoutTemplateIsRefused() {
        assertThatThrownBy(() -> excelHeaderRpcService.getExcelDetail("bridgesNoSuchTemplate"))
                .isInstanceOf(ELSBootException.class)
                .hasMessageContaining("请先配置Excel模板");
    }

    @Test
    void unitSyncAddsOnlyUnitsNotStoredYet() {
        // The tenant's items and dictionaries are wiped before the sync runs. The thread tenant is
        // switched so the sync writes there, and restoreTenant undoes the switch afterwards.
        jdbcTemplate.update("delete from els_dict_item where els_account = ?", UNIT_ACCOUNT);
        jdbcTemplate.update("delete from els_dict where els_account = ?", UNIT_ACCOUNT);
        TenantContext.setTenant(UNIT_ACCOUNT);

        // The first sync stores unit u1 with number PCS and its first text.
        getBaseUnitFromXcDb.handleDict(DictCodeEnum.UNIT_CODE, "jdyXc", UNIT_ACCOUNT, List.of(unit("u1", "PCS", "个")));
        // The second sync repeats PCS with different text and adds u2 with an empty number. The
        // expected result is still one unitCode dictionary, with PCS keeping its first text and u2
        // stored under its id.
        getBaseUnitFromXcDb.handleDict(DictCodeEnum.UNIT_CODE, "jdyXc", UNIT_ACCOUNT,
                List.of(unit("u1", "PCS", "件"), unit("u2", "", "箱")));

        assertThat(jdbcTemplate.queryForObject("select count(*) from els_dict where els_account = ? and dict_code = 'unitCode'", Integer.class, UNIT_ACCOUNT))
                .isEqualTo(1);
        // the stored unit keeps its text; a unit without a number takes its id as value
        assertThat(jdbcTemplate.queryForList("select concat(item_value, ':', item_text) from els_dict_item where els_account = ? order by item_value", String.class, UNIT_ACCOUNT))
                .containsExactly("PCS:个", "u2:箱");
    }

    @Test
    void aFailedUnitSyncGivesTheCallerItsTenantBack() {
        JSONObject custom = new JSONObject();
        // bus_account in the custom data names the tenant the sync works in.
        custom.put("bus_account", UNIT_ACCOUNT);

        // A reply with code 500 makes after throw. The thread must still show ELS_ACCOUNT
        // afterwards, not UNIT_ACCOUNT.
        assertThatThrownBy(() -> getBaseUnitFromXcDb.after(JSONObject.parseObject("{\"code\":500,\"message\":\"down\"}"), null, custom))
                .isInstanceOf(ELSBootException.class);
        assertThat(TenantContext.getTenant()).isEqualTo(ELS_ACCOUNT);
    }

    @Test
    void aFailedCurrencySyncGivesTheCallerItsTenantBack() {
        JSONObject custom = new JSONObject();
        custom.put("bus_account", UNIT_ACCOUNT);

        // The currency sync must behave the same way: a code 500 reply throws, and the caller's
        // tenant is back on the thread.
        assertThatThrownBy(() -> getCurrencyFromXcDb.after(JSONObject.parseObject("{\"code\":500,\"message\":\"down\"}"), null, custom))
                .isInstanceOf(ELSBootException.class);
        assertThat(TenantContext.getTenant()).isEqualTo(ELS_ACCOUNT);
    }

    @Test
    void aPaidCallbackCompletesTheOrderAndAFailedOneIsRefused() {
        jdbcTemplate.update("delete from mcn_member_order where id = 'bridgesOrder'");
        // The order starts unpaid, with both order_status and pay_status '0'.
        jdbcTemplate.update("insert into mcn_member_order (id, els_account, order_no, order_status, pay_status, is_deleted) values ('bridgesOrder', ?, 'bridgesOrder', '0', '0', 0)", ELS_ACCOUNT);
        JSONObject callBack = new JSONObject();
        callBack.put("orderId", "bridgesOrder");
        callBack.put("payType", "WXPAY");
        callBack.put("signVerify", true);
        // Even with signVerify true, respCode FAIL makes the callback throw.
        callBack.put("respCode", "FAIL");
        assertThatThrownBy(() -> payCallback.invoke(callBack)).isInstanceOf(ELSBootException.class);

        // The same payload sent again with SUCCESS is expected to set both statuses to "1".
        callBack.put("respCode", "SUCCESS");
        payCallback.invoke(callBack);
        assertThat(jdbcTemplate.queryForMap("select order_status, pay_status from mcn_member_order where id = 'bridgesOrder'"))
                .containsEntry("order_status", "1").containsEntry("pay_status", "1");
    }

    @Test
    void dictionaryImportSkipsCodesAlreadyStoredOrRepeated() {
        jdbcTemplate.update("delete from els_dict where dict_code like 'bridgesDict%'");
        jdbcTemplate.update("insert into els_dict (id, els_account, dict_code, dict_name, is_deleted) values ('bridgesDict0', ?, 'bridgesDict0', 'stored', 0)", ELS_ACCOUNT);
        List<Map<String, Object>> rows = new ArrayList<>();
        // bridgesDict0 is already stored, bridgesDict1 appears twice, and bridgesDict2 has an
        // empty name. That gives three refused rows, and only the first bridgesDict1 is saved.
        for (String[] row : new String[][]{{"bridgesDict0", "again"}, {"bridgesDict1", "new"}, {"bridgesDict1", "repeated"}, {"bridgesDict2", ""}}) {
            Map<String, Object> data = new HashMap<>();
            data.put("dictCode", row[0]);
            data.put("dictName", row[1]);
            rows.add(data);
        }
        ExcelImportDTO importDTO = new ExcelImportDTO();
        importDTO.setDataList(rows);

        // without an error sheet to write to, the first refused row is reported after the rest is saved
        assertThatThrownBy(() -> dictHeadImport.importExcel(importDTO)).hasMessageContaining("字典编码已存在:bridgesDict0");

        // The stored bridgesDict0 keeps its name "stored" and is not overwritten by the imported
        // "again".
        assertThat(jdbcTemplate.queryForList("select concat(dict_code, ':', dict_name) from els_dict where dict_code like 'bridgesDict%' order by dict_code", String.class))
                .containsExactly("bridgesDict0:stored", "bridgesDict1:new");
        // All three refused rows are collected on the DTO, even though only the first one is
        // reported in the exception.
        assertThat(importDTO.getErrorDataList()).hasSize(3);
    }

    /**
     * Builds a unit record in the shape handleDict receives, with an id, a number (which may be
     * empty) and a name.
     */
    private static DictDto unit(String id, String number, String name) {
        DictDto dto = new DictDto();
        dto.setId(id);
        dto.setNumber(number);
        dto.setName(name);
        return dto;
    }
}
