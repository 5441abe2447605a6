package com.selbelor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.extend.api.dto.EsignExtendDTO;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterCustom1ExtendDTO;
import com.selbelor.modules.extend.api.service.EsignExtendService;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterCustom1ExtendRpcService;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The extend services: the automatic e-sign launch of a contract, the supplier custom data lookups
 * and the source-list line import with its forwarder.
 */
class ExtendServicesTest extends SrmTestSupport {

    @Autowired
    private EsignExtendService esignExtendService;

    @Autowired
    private SupplierMasterCustom1ExtendRpcService supplierMasterCustom1ExtendRpcService;

    /**
     * Each test sets the tenant itself, so it is cleared after every test to keep one test's
     * tenant from carrying into the next.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void esignLaunchOfAContractNeedsItsLastApprover() {
        // The ids are fixed, so any row left by an earlier run is removed before the insert.
        jdbcTemplate.update("delete from purchase_contract_head where id = 'esignExt1'");
        // The contract has a flow id but no approver data of its own, which is the case the launch
        // has to refuse.
        jdbcTemplate.update("insert into purchase_contract_head (id, els_account, contract_number, to_els_account, supplier_name, company, company_name, flow_id, is_deleted) "
                + "values ('esignExt1', ?, 'HT-EXT-1', '200000', 'Supplier', 'C01', 'Company', '987654321', 0)", ELS_ACCOUNT);
        EsignExtendDTO dto = new EsignExtendDTO();
        dto.setBusAccount(ELS_ACCOUNT);
        dto.setBusType("contract");
        dto.setRelationId("esignExt1");
        dto.setToken("token");
        // The row gives no last approver, so the launch is expected to fail with this message.
        assertThatThrownBy(() -> esignExtendService.launchEsign(dto)).hasMessageContaining("经办人为空");
    }

    @Test
    void supplierCustomDataIsFoundByItsSapCode() {
        jdbcTemplate.update("delete from supplier_master_custom_1 where id = 'custom1Ext'");
        jdbcTemplate.update("insert into supplier_master_custom_1 (id, els_account, to_els_account, partner, is_deleted) values ('custom1Ext', ?, '200001', 'SAP-EXT-1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The custom rows are matched on partner, the SAP code, and the DTO hands that code back
        // as supplierCode.
        List<SupplierMasterCustom1ExtendDTO> list = supplierMasterCustom1ExtendRpcService.selectSupplerList(Collections.singletonList("SAP-EXT-1"));
        assertThat(list).extracting(SupplierMasterCustom1ExtendDTO::getSupplierCode).containsExactly("SAP-EXT-1");
        assertThat(list.get(0).getToElsAccount()).isEqualTo("200001");
    }

    @Test
    void sourceListLineImportTakesOnlyANewSourceList() {
        jdbcTemplate.update("delete from purchase_material_source where id = 'sourceExt1'");
        // Status '1' is not the new status, so the line import below must refuse this head.
        jdbcTemplate.update("insert into purchase_material_source (id, els_account, status, is_deleted) values ('sourceExt1', ?, '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        ExcelByConfigDTO config = new ExcelByConfigDTO();
        config.setHeadId("sourceExt1");
        ExcelImportDTO dto = new ExcelImportDTO();
        dto.setExcelByConfigDTO(config);
        // The importer and the forwarder below both implement ExcelItemByConfigRpcService, so each
        // is fetched by its bean name rather than by type.
        assertThatThrownBy(() -> SpringContextUtils.getBean("purchaseMaterialSourceItemExcelServiceImpl", ExcelItemByConfigRpcService.class).importExcel(dto))
                .hasMessageContaining("只有新建状态的货源清单才可以行导入");
    }

    @Test
    void sourceListLineExportGoesThroughTheForwarder() {
        jdbcTemplate.update("delete from purchase_material_source_item where id = 'sourceExtItem1'");
        // Only the line is inserted; the export is expected to find it by its head id sourceExt2.
        jdbcTemplate.update("insert into purchase_material_source_item (id, els_account, head_id, material_number, is_deleted) values ('sourceExtItem1', ?, 'sourceExt2', 'M-EXT-1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        ExcelByConfigDTO config = new ExcelByConfigDTO();
        config.setHeadId("sourceExt2");
        List<Object> rows = SpringContextUtils.getBean("purchaseMaterialSourceItemExcelRpcServiceImpl", ExcelItemByConfigRpcService.class).getExportData(config);
        // One row holds only while no other line of head sourceExt2 exists.
        assertThat(rows).hasSize(1);
    }
}
