/*
 * Runs supplier approval callbacks, a blacklist service and two Excel import handlers against the
 * real Spring context and database. Each test deletes and reinserts its own fixture rows under
 * fixed ids, sets the tenant in TenantContext, calls a bean looked up by name or type, and reads
 * the result back through jdbcTemplate. The callback tests share the input and output helpers,
 * which build the two DTOs a workflow callback receives. The tenant set inside a test is cleared
 * after every test, so it cannot leak into the next one.
 */
package com.selbelor;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.service.SupplierBlacklistHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Suppliers, part 2 (the rest): the blacklist approval and its 033 forwarder, the invitation-code
 * and operation-application approval callbacks, the supplier custom data imports and the rules they
 * rest on.
 */
class SupplierApprovalCallbacksTest extends SrmTestSupport {

    /**
     * JUnit runs this after every test, whether it passed or failed, because the tests set the
     * tenant and none of them resets it.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Several beans share the AuditOptCallBackService type, so the lookup must go by registered
     * name; a lookup by type alone could not pick one.
     */
    private AuditOptCallBackService callBack(String name) {
        return SpringContextUtils.getBean(name, AuditOptCallBackService.class);
    }

    /**
     * Only the business id is set, and the callback finds its row by that id, so it must match the
     * id the test inserted.
     */
    private AuditInputParamDTO input(String businessId) {
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId(businessId);
        return input;
    }

    /**
     * The fixed process root id 'flow057' is the value the tests later expect in flow_id. The next
     * approvers are given as an empty list, not null.
     */
    private AuditOutputParamDTO output(String auditStatus) {
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus(auditStatus);
        output.setProcessRootId("flow057");
        output.setNextAuditUserList(new ArrayList<>());
        return output;
    }

    @Test
    void approvedBlacklistMarksTheSupplierBlacklistedForPurchase() {
        // Deleting by the same id first keeps a row left over from an earlier run from clashing
        // with the insert that follows.
        jdbcTemplate.update("delete from supplier_master_data where id = 'black057'");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, supplier_status, is_deleted) values ('black057', ?, 'toBlack057', 'B057', 'Black 057', '2', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("delete from supplier_blacklist_head where id = 'blackHead057'");
        // The head references the supplier row through supplier_id 'black057', and
        // blacklistOrFreeze is given only the head id. So the update of supplier_master_data must
        // reach the supplier through that link.
        jdbcTemplate.update("insert into supplier_blacklist_head (id, els_account, supplier_id, supplier_name, supplier_black_list_type, supplier_blacklist_business_type, supplier_black_list_status, is_deleted) values ('blackHead057', ?, 'black057', 'Black 057', '1', '0', '1', 0)", ELS_ACCOUNT);
        // The service runs under this tenant, which is the same account the fixture rows were
        // inserted with.
        TenantContext.setTenant(ELS_ACCOUNT);
        SpringContextUtils.getBean(SupplierBlacklistHeadService.class).blacklistOrFreeze("blackHead057");
        // Both supplier status columns are expected to end as '8', and the head's own status as
        // '5'.
        assertThat(jdbcTemplate.queryForMap("select supplier_status, supplier_status_purchase from supplier_master_data where id = 'black057'"))
                .containsEntry("supplier_status", "8").containsEntry("supplier_status_purchase", "8");
        assertThat(jdbcTemplate.queryForObject("select supplier_black_list_status from supplier_blacklist_head where id = 'blackHead057'", String.class)).isEqualTo("5");
    }

    @Test
    void blacklistCancelThroughThe033ForwarderWritesTheAuditStatus() {
        jdbcTemplate.update("delete from supplier_blacklist_head where id = 'blackCancel057'");
        // audit_status starts at '1', so finding '0' afterwards shows that the value came from the
        // output passed to the callback.
        jdbcTemplate.update("insert into supplier_blacklist_head (id, els_account, supplier_name, supplier_black_list_type, supplier_black_list_status, audit_status, is_deleted) values ('blackCancel057', ?, 'Cancel 057', '1', '1', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        // The call goes through the adapter bean, and the output carries status '0' plus the
        // shared flow id.
        callBack("supplierBlacklistRpcAdapter").cancelCallBack(input("blackCancel057"), output("0"));
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from supplier_blacklist_head where id = 'blackCancel057'"))
                .containsEntry("audit_status", "0").containsEntry("flow_id", "flow057");
    }

    @Test
    void invitationCodeApprovalWritesTheFlowOntoTheCode() {
        jdbcTemplate.update("delete from supplier_invitation_code where id = 'invite057'");
        // The invitation row is inserted with no audit_status or flow_id, so both asserted values
        // can only come from the callback output.
        jdbcTemplate.update("insert into supplier_invitation_code (id, els_account, invitation_code, status, is_deleted) values ('invite057', ?, 'INV057', '0', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        callBack("supplierInviteRegisterAuditOptCallBackServiceImpl").rejectCallBack(input("invite057"), output("3"));
        assertThat(jdbcTemplate.queryForMap("select audit_status, flow_id from supplier_invitation_code where id = 'invite057'"))
                .containsEntry("audit_status", "3").containsEntry("flow_id", "flow057");
    }

    @Test
    void operationApplicationStartWritesItsAuditStatus() {
        jdbcTemplate.update("delete from supplier_operation_application where id = 'operation057'");
        // The row starts at audit status '0', and startCallBack is expected to write the '1'
        // carried by the output.
        jdbcTemplate.update("insert into supplier_operation_application (id, els_account, document_number, audit_status, is_deleted) values ('operation057', ?, 'OP057', '0', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        callBack("supplierOperationAuditOptCallBackServiceImpl").startCallBack(input("operation057"), output("1"));
        assertThat(jdbcTemplate.queryForObject("select audit_status from supplier_operation_application where id = 'operation057'", String.class)).isEqualTo("1");
    }

    @Test
    void customDataImportNeedsAKnownSupplier() {
        TenantContext.setTenant(ELS_ACCOUNT);
        ExcelImportDTO dto = new ExcelImportDTO();
        // The single row is wrapped in an ArrayList so the data list can be changed, which the
        // immutable list from singletonList would not allow. Its elsAccount matches no supplier.
        dto.setDataList(new ArrayList<>(Collections.singletonList(Map.of("elsAccount", "unknown057"))));
        assertThatThrownBy(() -> SpringContextUtils.getBean("supplierCustom2DataExcelHandler", ExcelImportRpcService.class).importExcel(dto))
                .hasMessageContaining("供应商不存在");
        // This handler gets a DTO whose data list was never set, and it must fail with the
        // empty-data message rather than import nothing.
        assertThatThrownBy(() -> SpringContextUtils.getBean("unQualifiedSupplierExcelHandler", ExcelImportRpcService.class).importExcel(new ExcelImportDTO()))
                .hasMessageContaining("导入数据不能为空");
    }
}
