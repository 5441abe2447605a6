package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The notice of a released supplier information change: the data that the message bean gives for it.
 */
class SupplierInfoChangeNoticeTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void theNoticeOfAReleasedChangeHoldsTheHeadAndTheChangedData() {
        // Fixed ids are removed first so the test can run again on the same database. Without
        // this, the inserts below would clash with rows left by an earlier run.
        jdbcTemplate.update("delete from supplier_info_change_head where id = 'sicNotice1'");
        jdbcTemplate.update("delete from supplier_info_change_item where head_id = 'sicNotice1'");
        jdbcTemplate.update("delete from els_company_set where els_account = 'sicNoticePur'");
        jdbcTemplate.update("insert into supplier_info_change_head (id, els_account, change_number, supplier_name, status, publish_status, data_version, is_deleted)"
                + " values ('sicNotice1', ?, 'SIC-NOTICE-1', 'Old Name', '0', '0', 0, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into supplier_info_change_item (id, els_account, head_id, update_after_data, is_deleted) values ('sicNotice1i', ?, 'sicNotice1', ?, 0)",
                ELS_ACCOUNT, "{\"elsAccount\":\"sicNoticePur\",\"toElsAccount\":\"sicNoticeSup\",\"supplierName\":\"New Name\",\"supplierStatus\":\"N1\",\"needAudit\":\"0\"}");
        // the supplier's status is one the supplier confirms, so the release waits for the supplier
        jdbcTemplate.update("insert into els_company_set (id, els_account, item_code, default_value, is_deleted) values ('sicNoticeSet', 'sicNoticePur', 'supplierChangeCollaborationConditions', 'N1', 0)");

        // The head was stored with publish status "0" and the old supplier name. The release has
        // to succeed first, because the bean's publish status "1" and "New Name" only exist once
        // the release has applied the item's data.
        assertThat(call(HttpMethod.GET, "/supplier/supplierInfoChangeHead/releaseByIds?id=sicNotice1", null, token()).getBody()).contains("\"success\":true");

        // as the message consumer reads it, under the sender's tenant
        TenantContext.setTenant(ELS_ACCOUNT);
        // The bean is looked up by name because several implementations share
        // MsgBusinessDataRpcService. The id passed is the head id.
        JSONObject data = SrmRpcUtil.getExecuteServiceImpl("supplierInfoChangeBusDataServiceImpl", MsgBusinessDataRpcService.class).getBusinessDataById("sicNotice1");
        assertThat(data.getString("changeNumber")).isEqualTo("SIC-NOTICE-1");
        assertThat(data.getString("publishStatus")).isEqualTo("1");
        assertThat(data.getString("supplierName")).isEqualTo("New Name");
    }
}
