package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterFrozenDTO;
import com.selbelor.modules.extend.api.service.materialExtend.PurchaseMaterialHeadBaseRpcService;
import com.selbelor.modules.integration.service.OpenApiService;
import com.selbelor.modules.material.adapter.OaMaterialCategoryChangeAdapter;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The material change flows of part 050: the first-supply goods approval, the material category
 * change and the material information change, driven through their callbacks.
 */
class MaterialChangeTest extends SrmTestSupport {

    /**
     * The callbacks read both the login user and the tenant from these contexts.
     */
    @BeforeEach
    void login() {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    @AfterEach
    void clear() {
        LoginUserContext.clear();
        TenantContext.clear();
    }

    /**
     * The shared callback result: audit status "2", no next auditor, and the submit user written
     * as account_subaccount. The approved documents are then expected to hold audit_status "2".
     */
    private static AuditOutputParamDTO finished() {
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("2");
        output.setProcessRootId("flowChange");
        output.setSubmitUser(ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        output.setNextAuditUserList(Collections.emptyList());
        return output;
    }

    @Test
    void firstSupplyApprovalReleasesTheMaterialFromTheSuppliersPurchaseOrgFreezes() {
        jdbcTemplate.update("delete from supplier_master_frozen where id in ('frzOne', 'frzTwo', 'frzPay')");
        jdbcTemplate.update("delete from purchase_material_head_base where id = 'fsBase'");
        jdbcTemplate.update("delete from purchase_material_head where id = 'fsHead'");
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, material_name, is_deleted) values ('fsHead', ?, 'FS-1', 'goods', 0)", ELS_ACCOUNT);
        // Supplier 200001, material FS-1, purchase org P1. The approval should release only
        // freezes that concern P1.
        jdbcTemplate.update("insert into purchase_material_head_base (id, els_account, to_els_account, material_number, purchase_org, document_status, audit_status, is_deleted)"
                + " values ('fsBase', ?, '200001', 'FS-1', 'P1', '2', '1', 0)", ELS_ACCOUNT);
        // Every freeze is of supplier 200001 and material FS-1. Only the org codes and frozen
        // function vary.
        String frozen = "insert into supplier_master_frozen (id, els_account, to_els_account, material_number, org_code, frozen_function, is_invalid, is_deleted) values (?, ?, '200001', 'FS-1', ?, ?, '0', 0)";
        // frzOne freezes P1 alone and frzTwo freezes P1 and P2, both under function 0. frzPay is
        // function 4 on P2.
        jdbcTemplate.update(frozen, "frzOne", ELS_ACCOUNT, "P1", "0");
        jdbcTemplate.update(frozen, "frzTwo", ELS_ACCOUNT, "P1,P2", "0");
        jdbcTemplate.update(frozen, "frzPay", ELS_ACCOUNT, "P2", "4");

        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("fsBase");
        SpringContextUtils.getBean("purchaseMaterialHeadExtendAdapter", AuditOptCallBackService.class).completeCallBack(input, finished());

        assertThat(jdbcTemplate.queryForObject("select audit_status from purchase_material_head_base where id = 'fsBase'", String.class)).isEqualTo("2");
        // P1 was frzOne's only org, so the whole record is invalidated.
        assertThat(jdbcTemplate.queryForObject("select is_invalid from supplier_master_frozen where id = 'frzOne'", String.class)).isEqualTo("1");
        // frzTwo loses P1, keeps P2 and stays valid.
        assertThat(jdbcTemplate.queryForObject("select org_code from supplier_master_frozen where id = 'frzTwo'", String.class)).isEqualTo("P2");
        // frzPay is untouched: another function, and it does not cover P1.
        assertThat(jdbcTemplate.queryForObject("select is_invalid from supplier_master_frozen where id = 'frzPay'", String.class)).isEqualTo("0");
    }

    @Test
    void frozenRecordsOfAMaterialMatchWholeOrganisationCodes() {
        jdbcTemplate.update("delete from supplier_master_frozen where id in ('frzP1', 'frzP10')");
        // Two freezes of one supplier and material, whose org codes share the prefix "P1".
        String frozen = "insert into supplier_master_frozen (id, els_account, to_els_account, material_number, org_code, frozen_function, is_invalid, is_deleted) values (?, ?, '200002', 'FS-2', ?, '0', '0', 0)";
        jdbcTemplate.update(frozen, "frzP1", ELS_ACCOUNT, "P1");
        jdbcTemplate.update(frozen, "frzP10", ELS_ACCOUNT, "P10");

        // Asking for P1 must not also match P10, so org codes are compared whole.
        List<SupplierMasterFrozenDTO> found = SpringContextUtils.getBean(PurchaseMaterialHeadBaseRpcService.class)
                .selectByMaterialNumber("200002", ELS_ACCOUNT, "P1", "FS-2", "0");

        assertThat(found).extracting(SupplierMasterFrozenDTO::getId).containsExactly("frzP1");
    }

    @Test
    void approvedCategoryChangeRenamesAndFreezesTheCategoryAndReplacesItsMaterials() {
        jdbcTemplate.update("delete from purchase_material_category where id = 'catOne'");
        jdbcTemplate.update("delete from material_category_info_change where id = 'catChange'");
        jdbcTemplate.update("delete from material_category_relational_change where head_id = 'catChange'");
        jdbcTemplate.update("delete from purchase_material_category_relational where head_id = 'catOne'");
        jdbcTemplate.update("insert into purchase_material_category (id, els_account, category_code, category_name, category_status, is_freeze, is_deleted) values ('catOne', ?, 'CAT-1', 'old name', '1', '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_category_relational (id, els_account, head_id, category_code, material_number, is_deleted) values ('catRelOld', ?, 'catOne', 'CAT-1', 'M-OLD', 0)", ELS_ACCOUNT);
        // The change renames CAT-1 and sets is_freeze to '1'. It is still at audit_status '1' when
        // the callback runs.
        jdbcTemplate.update("insert into material_category_info_change (id, els_account, change_number, category_code, category_name, category_name_before, is_freeze, audit_status, fbk1, is_deleted)"
                + " values ('catChange', ?, 'MCC-1', 'CAT-1', 'new name', 'old name', '1', '1', '1', 0)", ELS_ACCOUNT);
        // The change's material list holds only M-NEW.
        jdbcTemplate.update("insert into material_category_relational_change (id, els_account, head_id, category_code, material_number, is_deleted) values ('catRelNew', ?, 'catChange', 'CAT-1', 'M-NEW', 0)", ELS_ACCOUNT);

        // This callback uses the uflo DTOs and service, which share their simple names with the
        // workflow types imported above, so they are written out in full.
        com.selbelor.modules.uflo.dto.AuditInputParamDTO input = new com.selbelor.modules.uflo.dto.AuditInputParamDTO();
        input.setBusinessId("catChange");
        com.selbelor.modules.uflo.dto.AuditOutputParamDTO output = new com.selbelor.modules.uflo.dto.AuditOutputParamDTO();
        output.setAuditStatus("2");
        output.setProcessRootId("flowCategory");
        output.setSubmitUser(ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        output.setNextAuditUserList(Collections.emptyList());
        SpringContextUtils.getBean("materialCategoryChangeAdapter", com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService.class).completeCallBack(input, output);

        // Name, status and freeze flag are taken over from the change.
        assertThat(jdbcTemplate.queryForMap("select category_name, category_status, is_freeze from purchase_material_category where id = 'catOne'"))
                .containsEntry("category_name", "new name").containsEntry("category_status", "2").containsEntry("is_freeze", "1");
        // The old relation M-OLD is no longer live. The category's material list is replaced, not
        // merged.
        assertThat(jdbcTemplate.queryForList("select material_number from purchase_material_category_relational where head_id = 'catOne' and is_deleted = 0", String.class))
                .containsExactly("M-NEW");
        assertThat(jdbcTemplate.queryForObject("select audit_status from material_category_info_change where id = 'catChange'", String.class)).isEqualTo("2");
    }

    @Test
    void oaRejectionOfACategoryChangeMarksItRejected() {
        jdbcTemplate.update("delete from material_category_info_change where id = 'catOaReject'");
        jdbcTemplate.update("insert into material_category_info_change (id, els_account, change_number, category_code, audit_status, is_deleted) values ('catOaReject', ?, 'MCC-OA', 'CAT-X', '1', 0)", ELS_ACCOUNT);

        JSONObject item = new JSONObject();
        item.put("changeNumber", "MCC-OA");
        // The OA change is matched by change number. An OA status "0" leads to audit_status "3" on
        // the change.
        item.put("auditStatus", "0");
        JSONObject param = new JSONObject();
        param.put("headList", Collections.singletonList(item));
        SpringContextUtils.getBean("oaToSrmMaterialCategoryServiceImpl", OpenApiService.class).invoke(param);

        assertThat(jdbcTemplate.queryForObject("select audit_status from material_category_info_change where id = 'catOaReject'", String.class)).isEqualTo("3");
    }

    @Test
    void oaApprovalOfACategoryChangeNotInApprovalIsRefused() {
        jdbcTemplate.update("delete from material_category_info_change where id = 'catOaDone'");
        // The change is already at audit_status '2', so the OA pass is refused with an error
        // naming the change number.
        jdbcTemplate.update("insert into material_category_info_change (id, els_account, change_number, category_code, audit_status, is_deleted) values ('catOaDone', ?, 'MCC-DONE', 'CAT-Y', '2', 0)", ELS_ACCOUNT);

        OaMaterialCategoryChangeAdapter adapter = SpringContextUtils.getBean(OaMaterialCategoryChangeAdapter.class);
        assertThatThrownBy(() -> adapter.pass("MCC-DONE")).isInstanceOf(ELSBootException.class).hasMessageContaining("MCC-DONE");
    }

    @Test
    void approvedMaterialInformationChangeIsWrittenToTheMaterial() {
        jdbcTemplate.update("delete from purchase_material_head where id = 'micHead'");
        jdbcTemplate.update("delete from material_info_change_head where id = 'micChange'");
        jdbcTemplate.update("delete from material_info_change_item where head_id = 'micChange'");
        jdbcTemplate.update("delete from purchase_material_head_extend_knowledge where head_id = 'micHead'");
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, material_name, is_deleted) values ('micHead', ?, 'MIC-1', 'before', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into material_info_change_head (id, els_account, to_els_account, change_number, audit_status, is_deleted) values ('micChange', ?, '200003', 'MIC-C1', '1', 0)", ELS_ACCOUNT);
        // update_after_data is a snapshot of the whole material. Empty lists and objects stand for
        // no items, units, supplier info or special data.
        String after = "{\"id\":\"micHead\",\"headId\":\"micHead\",\"elsAccount\":\"" + ELS_ACCOUNT + "\",\"materialNumber\":\"MIC-1\",\"materialName\":\"after\","
                + "\"purchaseMaterialItemList\":[],\"purchaseMaterialMeterUnitList\":[],\"supplierInfo\":{},\"special\":{},\"knowledge\":{\"fbk1\":\"k\"}}";
        jdbcTemplate.update("insert into material_info_change_item (id, els_account, head_id, update_after_data, is_deleted) values ('micItem', ?, 'micChange', ?, 0)", ELS_ACCOUNT, after);

        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("micChange");
        SpringContextUtils.getBean("materialInfoChangAuditOptCallBackServiceImpl", AuditOptCallBackService.class).completeCallBack(input, finished());

        assertThat(jdbcTemplate.queryForObject("select material_name from purchase_material_head where id = 'micHead'", String.class)).isEqualTo("after");
        // The knowledge part of the snapshot yields exactly one knowledge row for the head.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_material_head_extend_knowledge where head_id = 'micHead'", Integer.class)).isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("select audit_status from material_info_change_head where id = 'micChange'", String.class)).isEqualTo("2");
    }

    @Test
    void materialInformationChangeWithTwoPackagesOfOneUnitCannotBeSubmitted() {
        jdbcTemplate.update("delete from material_info_change_item where head_id = 'micUnits'");
        // Two units both named "box" with different quantities. The check runs in startCallBack,
        // before the change is written.
        String after = "{\"id\":\"micUnitsHead\",\"materialNumber\":\"MIC-2\",\"purchaseMaterialMeterUnitList\":["
                + "{\"objectUnit\":\"box\",\"baseUnitQty\":1,\"packSize\":1},{\"objectUnit\":\"box\",\"baseUnitQty\":2,\"packSize\":2}]}";
        jdbcTemplate.update("insert into material_info_change_item (id, els_account, head_id, update_after_data, is_deleted) values ('micUnitsItem', ?, 'micUnits', ?, 0)", ELS_ACCOUNT, after);

        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("micUnits");
        AuditOptCallBackService callback = SpringContextUtils.getBean("materialInfoChangAuditOptCallBackServiceImpl", AuditOptCallBackService.class);
        assertThatThrownBy(() -> callback.startCallBack(input, finished())).isInstanceOf(ELSBootException.class).hasMessageContaining("单位名称相同");
    }

    @Test
    void materialInformationChangeToTheNumberOfAnotherMaterialCannotBeSubmitted() {
        jdbcTemplate.update("delete from purchase_material_head where id = 'micOther'");
        jdbcTemplate.update("delete from material_info_change_item where head_id = 'micDup'");
        // Another material already holds MIC-TAKEN. Here the refusal is an
        // IllegalArgumentException, not an ELSBootException.
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, is_deleted) values ('micOther', ?, 'MIC-TAKEN', 0)", ELS_ACCOUNT);
        String after = "{\"id\":\"micDupHead\",\"materialNumber\":\"MIC-TAKEN\",\"purchaseMaterialMeterUnitList\":[]}";
        jdbcTemplate.update("insert into material_info_change_item (id, els_account, head_id, update_after_data, is_deleted) values ('micDupItem', ?, 'micDup', ?, 0)", ELS_ACCOUNT, after);

        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("micDup");
        AuditOptCallBackService callback = SpringContextUtils.getBean("materialInfoChangAuditOptCallBackServiceImpl", AuditOptCallBackService.class);
        assertThatThrownBy(() -> callback.startCallBack(input, finished())).isInstanceOf(IllegalArgumentException.class);
    }
}
