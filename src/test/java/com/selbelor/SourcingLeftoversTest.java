package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpMethod;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Part 035 sourcing leftovers: the customised enquiry application routes, the enquiry and request
 * callbacks, the request and enquiry open services and the e-bidding online users listener.
 */
class SourcingLeftoversTest extends SrmTestSupport {

    /**
     * The container is used to look up beans by name in the listener test.
     */
    @Autowired
    private ApplicationContext context;

    @Autowired
    @Qualifier("requestCloseOrCancel")
    private SimpleOpenApiRpcService requestCloseOrCancel;

    @Autowired
    @Qualifier("purchaseEnquiryHeadAuditService")
    private SimpleOpenApiRpcService enquiryAudit;

    @Autowired
    @Qualifier("advanceBidOpeningEnquiryAdapter")
    private AuditOptCallBackService advanceBidOpening;

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Builds a request head with company C1 and one line per given status. Line ids run head_1,
     * head_2 and so on, and the item numbers count from 1.
     */
    private void request(String head, String... lines) {
        jdbcTemplate.update("delete from purchase_request_head where id = ?", head);
        jdbcTemplate.update("delete from purchase_request_item where head_id = ?", head);
        jdbcTemplate.update("insert into purchase_request_head (id, els_account, request_number, company, is_deleted) values (?, ?, ?, 'C1', 0)", head, ELS_ACCOUNT, head);
        for (int i = 0; i < lines.length; i++) {
            jdbcTemplate.update("insert into purchase_request_item (id, els_account, head_id, request_number, item_number, item_status, is_deleted) values (?, ?, ?, ?, ?, ?, 0)",
                    head + "_" + (i + 1), ELS_ACCOUNT, head, head, String.valueOf(i + 1), lines[i]);
        }
    }

    /**
     * Builds the close payload for a single line. The line is keyed by request number, company and
     * item number, and its company must match the C1 set by request.
     */
    private JSONObject closeLine(String head, String itemNumber) {
        JSONObject line = new JSONObject();
        line.put("requestNumber", head);
        line.put("company", "C1");
        line.put("itemNumber", itemNumber);
        JSONObject params = new JSONObject();
        params.put("formOperateType", "2");
        params.put("actionOperateType", "1");
        JSONArray list = new JSONArray();
        list.add(line);
        params.put("itemList", list);
        return params;
    }

    @Test
    void closingTheLastOpenRequestLineClosesTheHead() {
        // Both lines start open at "1". Closing the first marks only that line, and the head close
        // stays null until the last open line is closed.
        request("srlReq1", "1", "1");
        TenantContext.setTenant(ELS_ACCOUNT);

        requestCloseOrCancel.invoke(closeLine("srlReq1", "1"));
        assertThat(jdbcTemplate.queryForObject("select close from purchase_request_item where id = 'srlReq1_1'", String.class)).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("select close from purchase_request_head where id = 'srlReq1'", String.class)).isNull();

        requestCloseOrCancel.invoke(closeLine("srlReq1", "2"));
        assertThat(jdbcTemplate.queryForObject("select close from purchase_request_head where id = 'srlReq1'", String.class)).isEqualTo("1");
    }

    @Test
    void aRequestLineAlreadyInAnEnquiryCannotBeClosed() {
        // A line at status "4" is refused with an exception, and its close field stays null.
        request("srlReq2", "4");
        TenantContext.setTenant(ELS_ACCOUNT);

        assertThatThrownBy(() -> requestCloseOrCancel.invoke(closeLine("srlReq2", "1")))
                .isInstanceOf(ELSBootException.class).hasMessageContaining("已转业务单据");
        assertThat(jdbcTemplate.queryForObject("select close from purchase_request_item where id = 'srlReq2_1'", String.class)).isNull();
    }

    @Test
    void closingAnEnquiryApplicationClosesItsRequestLine() {
        request("srlReq3", "1");
        jdbcTemplate.update("delete from purchase_custmise_enquiry_head where id = 'srlApply1'");
        jdbcTemplate.update("insert into purchase_custmise_enquiry_head (id, els_account, request_number, source_item_id, request_status, is_deleted) values ('srlApply1', ?, 'srlReq3', 'srlReq3_1', '0', 0)", ELS_ACCOUNT);

        // Closing the application must set it to status "16" with quote_flag "3". The request line
        // named by sourceItemId gets the same values and the close reason as its remark.
        JSONObject result = JSONObject.parseObject(call(HttpMethod.POST, "/enquiry/apply/close",
                Map.of("id", "srlApply1", "sourceItemId", "srlReq3_1", "closeReason", "no longer needed"), token()).getBody());

        assertThat(result.getBooleanValue("success")).isTrue();
        assertThat(jdbcTemplate.queryForMap("select request_status, quote_flag from purchase_custmise_enquiry_head where id = 'srlApply1'"))
                .containsEntry("request_status", "16").containsEntry("quote_flag", "3");
        assertThat(jdbcTemplate.queryForMap("select item_status, quote_flag, close_remark from purchase_request_item where id = 'srlReq3_1'"))
                .containsEntry("item_status", "16").containsEntry("quote_flag", "3").containsEntry("close_remark", "no longer needed");
    }

    @Test
    void enquiryApplicationsAreListed() {
        JSONObject result = JSONObject.parseObject(call(HttpMethod.GET, "/enquiry/apply/list?pageNo=1&pageSize=5", null, token()).getBody());
        assertThat(result.getBooleanValue("success")).isTrue();
    }

    @Test
    void rejectedAdvanceOpeningOfAnOpenedEnquiryStaysFinished() {
        jdbcTemplate.update("delete from purchase_enquiry_head where id = 'srlEnq1'");
        // The enquiry is already opened (open_bid_status "1"). A rejected advance-opening flow is
        // still recorded as AUDIT_FINISH, together with its flow id.
        jdbcTemplate.update("insert into purchase_enquiry_head (id, els_account, open_bid_status, is_deleted) values ('srlEnq1', ?, '1', 0)", ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("srlEnq1");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        output.setProcessRootId("srlFlow1");
        TenantContext.setTenant(ELS_ACCOUNT);

        advanceBidOpening.rejectCallBack(input, output);

        assertThat(jdbcTemplate.queryForMap("select advance_big_opening_flow_id, advance_big_opening_audit_status from purchase_enquiry_head where id = 'srlEnq1'"))
                .containsEntry("advance_big_opening_flow_id", "srlFlow1")
                .containsEntry("advance_big_opening_audit_status", AuditStatusEnum.AUDIT_FINISH.getValue());
    }

    @Test
    void enquiryAuditWithAnUnknownStatusFailsWithoutTouchingTables() {
        // No tenant is bound and no rows are inserted. The unknown status is refused with a false
        // flag and a message rather than an exception.
        JSONObject params = new JSONObject();
        params.put("enquiryStatus", "zz");
        params.put("enquiryNumber", "srlNone");

        JSONObject result = enquiryAudit.invoke(params);

        assertThat(result.getBooleanValue("purchaseEnquiryHeadFlag")).isFalse();
        assertThat(result.getString("message")).contains("enquiryStatus错误：zz");
    }

    @Test
    void theOnlineUsersListenerIsSubscribed() {
        // The listener container must have started, and the dictionary aspect must be registered
        // as a bean.
        assertThat(context.getBean("onlineUsersListenerContainer", org.springframework.data.redis.listener.RedisMessageListenerContainer.class).isRunning()).isTrue();
        assertThat(context.getBean("enquiryDictAspect")).isNotNull();
    }
}
