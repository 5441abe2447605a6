/*
 * Checks purchase-side supplier flows end to end: a material flow confirmation and an enterprise
 * information change are posted to REST endpoints with a login token, and a batch sync approval
 * callback is invoked directly. Every test prepares rows with jdbcTemplate and asserts on the
 * columns the code under test writes. The bank archive test instead creates its row through the
 * add endpoint, reads it back by the returned id, then deletes it. The tenant set for the direct
 * callback is cleared after each test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Suppliers, part 2: material flow confirmation on the purchase side, the batch
 * sync approval callback, the bank archive page and the supplier's publishing of an enterprise information
 * change.
 */
class SupplierFlowConfirmAndBankArchiveTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void purchaseConfirmOfAMaterialFlowSetsBothSidesWaitingForPayment() {
        // Both heads are deleted first. Each is then inserted pointing at the other through
        // relation_id, both with flow_status '1' and the same flow number.
        jdbcTemplate.update("delete from purchase_material_flow_head where id = 'pmf057w'");
        jdbcTemplate.update("delete from sale_material_flow_head where id = 'smf057w'");
        jdbcTemplate.update("insert into purchase_material_flow_head (id, els_account, to_els_account, relation_id, flow_number, flow_status, is_deleted) values ('pmf057w', ?, 'sale057w', 'smf057w', 'MF057W', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into sale_material_flow_head (id, els_account, to_els_account, relation_id, flow_number, flow_status, is_deleted) values ('smf057w', 'sale057w', ?, 'pmf057w', 'MF057W', '1', 0)", ELS_ACCOUNT);
        // Only the purchase head's id and a fees type are sent, and the endpoint takes a list of
        // such lines as its body.
        Map<String, Object> line = Map.of("id", "pmf057w", "feesType", "1");
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/supplier/purchaseMaterialFlow/confirm", Collections.singletonList(line), token()).getBody());
        // as() attaches the whole JSON answer to a failure message, so a refusal shows its reason.
        assertThat(answer.getBoolean("success")).as(answer.toJSONString()).isTrue();
        // Confirming the purchase side must move both heads to flow_status '2' and store the fees
        // type sent.
        assertThat(jdbcTemplate.queryForMap("select flow_status, fees_type from purchase_material_flow_head where id = 'pmf057w'"))
                .containsEntry("flow_status", "2").containsEntry("fees_type", "1");
        assertThat(jdbcTemplate.queryForObject("select flow_status from sale_material_flow_head where id = 'smf057w'", String.class)).isEqualTo("2");
    }

    @Test
    void approvedBatchSyncRecordsTheSapAnswerOnItsLines() {
        jdbcTemplate.update("delete from supplier_batch_sy_head where id = 'batchSy057w'");
        jdbcTemplate.update("delete from supplier_batch_sy_item where head_id = 'batchSy057w'");
        // The head starts at audit status '1' with is_audit '1', and it has one item line with no
        // sap_status yet.
        jdbcTemplate.update("insert into supplier_batch_sy_head (id, els_account, supplier_sy_number, is_audit, audit_status, is_deleted) values ('batchSy057w', ?, 'SY057W', '1', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into supplier_batch_sy_item (id, els_account, head_id, item_number, supplier_name, is_deleted) values ('batchSyItem057w', ?, 'batchSy057w', '1', 'Batch 057', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("batchSy057w");
        // The business type is set here, unlike in the other callback tests, together with a
        // submit user written as account and sub-account joined by an underscore.
        input.setBusinessType("supplierBatchSy");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("2");
        output.setProcessRootId("flow057w");
        output.setSubmitUser(ELS_ACCOUNT + "_" + SUB_ACCOUNT);
        output.setNextAuditUserList(new ArrayList<>());
        // The callback bean is looked up by name, since other beans share the
        // AuditOptCallBackService type.
        AuditOptCallBackService callBack = SpringContextUtils.getBean("supplierBatchSyAuditRpcAdapter", AuditOptCallBackService.class);
        // the DingTalk to-do step comes last: the approval is finished, so no to-do is sent
        callBack.completeCallBack(input, output);
        // The completed approval must store status '2' and the process root id on the head.
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from supplier_batch_sy_head where id = 'batchSy057w'"))
                .containsEntry("audit_status", "2").containsEntry("flow_id", "flow057w");
        // the interface platform answers nothing here, so the line records the failed send
        assertThat(jdbcTemplate.queryForObject("select sap_status from supplier_batch_sy_item where id = 'batchSyItem057w'", String.class)).isEqualTo("E");
    }

    @Test
    void bankArchiveAddedThroughItsPageIsFoundById() {
        // The token is fetched once and used for both calls.
        String token = token();
        JSONObject added = JSONObject.parseObject(call(HttpMethod.POST, "/supplier/supplierBankArchive/add",
                Map.of("bankname", "Bank 057", "bankcode", "B057W"), token).getBody());
        assertThat(added.getBoolean("success")).as(added.toJSONString()).isTrue();
        // The id is generated by the add call and read from its result, so the test has no fixed
        // id to clean up beforehand.
        String id = added.getJSONObject("result").getString("id");
        JSONObject found = JSONObject.parseObject(call(HttpMethod.GET, "/supplier/supplierBankArchive/queryById?id=" + id, null, token).getBody());
        assertThat(found.getJSONObject("result").getString("bankcode")).isEqualTo("B057W");
        // The created row is removed at the end. A failed assertion above skips this step and
        // leaves the row behind.
        jdbcTemplate.update("delete from supplier_bank_archive where id = ?", id);
    }

    @Test
    void supplierPublishesItsEnterpriseInformationChangeToThePurchaser() {
        jdbcTemplate.update("delete from els_enterprise_info_change where id = 'change057w'");
        // The change row starts with change_status '-1' and audit status '0'.
        jdbcTemplate.update("insert into els_enterprise_info_change (id, els_account, to_els_account, change_number, change_status, audit_status, is_deleted) values ('change057w', ?, 'sup057w', 'EC057W', '-1', '0', 0)", ELS_ACCOUNT);
        // The posted body repeats the row's keys and adds a principal formed from SUB_ACCOUNT plus
        // "_Admin".
        Map<String, Object> change = Map.of("id", "change057w", "elsAccount", ELS_ACCOUNT, "toElsAccount", "sup057w",
                "changeNumber", "EC057W", "changeStatus", "-1", "principal", SUB_ACCOUNT + "_Admin");
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/saleEnterpriseInf/change/publish", change, token()).getBody());
        assertThat(answer.getBoolean("success")).as(answer.toJSONString()).isTrue();
        // Publishing is expected to move change_status from '-1' to '1'.
        assertThat(jdbcTemplate.queryForObject("select change_status from els_enterprise_info_change where id = 'change057w'", String.class)).isEqualTo("1");
    }
}
