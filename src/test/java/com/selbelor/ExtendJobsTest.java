/*
 * Covers extension points in process and over HTTP. These are the document trace route,
 * permission-data export and import through named beans, a subclassed BaseJob, the purchase
 * message on the stream output channel, and the OA callback. Tests that change TenantContext or
 * LoginUserContext save the current values first and restore them in finally, which is why the
 * class needs no AfterEach. The message test likewise removes its channel interceptor in finally.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelExportRpcService;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.extend.job.base.BaseJob;
import com.selbelor.modules.extend.job.param.JobParameter;
import com.selbelor.modules.extend.msg.service.SendPurchaseMsg;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.PermissionDataService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.http.HttpMethod;
import org.springframework.integration.channel.AbstractMessageChannel;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.support.ChannelInterceptor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Extension interfaces: the document trace route, the permission-data export handed on by name, the
 * permission-data import and add that reach a sub-account's list, the permission lookups of an unknown id,
 * the base of the extension jobs, the purchase message to sub-accounts and the OA approval callback.
 */
class ExtendJobsTest extends SrmTestSupport {

    @Resource(name = "permissionDataRpcExportImpl")
    private ExcelExportRpcService permissionDataExport;

    @Resource(name = "permissionDataImportImpl")
    private ExcelImportRpcService permissionDataImport;

    @Autowired
    private PermissionDataService permissionDataService;

    @Autowired
    private SendPurchaseMsg sendPurchaseMsg;

    /**
     * Its output channel is the one the purchase message test intercepts.
     */
    @Autowired
    private Source source;

    @Resource(name = "commonCallbackCode")
    private OpenApiRpcService oaCommonCallback;

    /**
     * Posts id and rootId to the getDetail route with a fresh token and returns the parsed body;
     * empty strings are sent as they are.
     */
    private JSONObject detail(String id, String rootId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("rootId", rootId);
        return JSONObject.parseObject(call(HttpMethod.POST, "/integratedDocumentApi/getDetail", body, token()).getBody());
    }

    @Test
    void documentTraceAnswersWithTheStoredLinks() {
        jdbcTemplate.update("delete from integrated_document where id = ?", "extendJobsTest");
        // Links are stored as JSON array text with one link from "a" to "b"; the route must return
        // it as a parsed array.
        jdbcTemplate.update("insert into integrated_document (id, els_account, links) values (?, ?, ?)",
                "extendJobsTest", ELS_ACCOUNT, "[{\"from\":\"a\",\"to\":\"b\"}]");
        JSONObject answer = detail("extendJobsTest", "extendJobsTest");
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        JSONArray links = answer.getJSONObject("result").getJSONArray("links");
        assertThat(links).hasSize(1);
        assertThat(links.getJSONObject(0).getString("to")).isEqualTo("b");
    }

    @Test
    void documentTraceNeedsTheIdAndTheRootAndAStoredDocument() {
        // A blank root, a blank id and an id never stored must each give success false.
        assertThat(detail("extendJobsTest", "").getBooleanValue("success")).isFalse();
        assertThat(detail("", "extendJobsTest").getBooleanValue("success")).isFalse();
        assertThat(detail("extendJobsTestMissing", "x").getBooleanValue("success")).isFalse();
    }

    @Test
    void permissionDataExportGivesTheTenantsRows() {
        jdbcTemplate.update("delete from els_permission_data where id in (?, ?)", "extendJobsTest1", "extendJobsTest2");
        jdbcTemplate.update("insert into els_permission_data (id, els_account, business_type, permission_value) values (?, ?, ?, ?)",
                "extendJobsTest1", ELS_ACCOUNT, "order", "mine");
        // A second row under account 999999 with the same business type must not appear in the
        // export.
        jdbcTemplate.update("insert into els_permission_data (id, els_account, business_type, permission_value) values (?, ?, ?, ?)",
                "extendJobsTest2", "999999", "order", "theirs");
        // The current tenant is saved so finally can put it back.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            // Empty parameter maps; the export's data JSON must hold this tenant's value only.
            ExcelExportDTO export = permissionDataExport.exportXlsParam(new HashMap<>(), new HashMap<>());
            assertThat(export.getDataJson()).contains("mine").doesNotContain("theirs");
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void importedAndAddedPermissionDataReachTheSubAccountsList() {
        jdbcTemplate.update("delete from els_subaccount_info where id = ?", "extendJobsPermUser");
        // Sub-account 'extendJobsPerm' under ELS_ACCOUNT is the target of both the imported and
        // the added row.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, is_deleted)"
                + " values (?, ?, ?, ?, 'pw', 1, 0)", "extendJobsPermUser", ELS_ACCOUNT, "extendJobsPerm", "Permission user");
        jdbcTemplate.update("delete from els_permission_data where sub_account = ?", "extendJobsPerm");
        // The entry under this key is removed so the reads below reflect the rows written in this
        // test.
        redisUtil.del("sys:permissionData:" + ELS_ACCOUNT + "_extendJobsPerm");
        Map<String, Object> row = new HashMap<>();
        row.put("subAccount", "extendJobsPerm");
        row.put("businessType", "extendJobsTest");
        row.put("permissionField", "company");
        row.put("permissionValue", "imported");
        ExcelImportDTO dto = new ExcelImportDTO();
        dto.getDataList().add(row);
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        String tenant = TenantContext.getTenant();
        LoginUser current = LoginUserContext.getUser();
        // Import runs in process, so tenant and login user are set by hand and restored in
        // finally.
        TenantContext.setTenant(ELS_ACCOUNT);
        LoginUserContext.setUser(user);
        try {
            permissionDataImport.importExcel(dto);
            assertThat(permissionDataService.getPermissionDataList(ELS_ACCOUNT, "extendJobsPerm"))
                    .extracting(PermissionData::getPermissionValue).containsExactly("imported");

            // A copy of the imported row with a new value goes through the add route; the list
            // must then hold both, in any order.
            Map<String, Object> added = new HashMap<>(row);
            added.put("permissionValue", "added");
            JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/account/permissionData/add", added, token()).getBody());
            assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
            assertThat(permissionDataService.getPermissionDataList(ELS_ACCOUNT, "extendJobsPerm"))
                    .extracting(PermissionData::getPermissionValue).containsExactlyInAnyOrder("imported", "added");
        } finally {
            TenantContext.setTenant(tenant);
            LoginUserContext.setUser(current);
        }
    }

    @Test
    void permissionLookupsOfAnUnknownIdAnswerWithoutError() {
        // Both queryById routes must answer success true for an id never stored.
        for (String route : List.of("/account/permissionData/queryById?id=extendJobsNone", "/account/permissionGroup/queryById?id=extendJobsNone")) {
            JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, route, null, token()).getBody());
            assertThat(answer.getBooleanValue("success")).as(route + " " + answer.toJSONString()).isTrue();
        }
    }

    @Test
    void extensionJobRunsItsBusinessForTheTenantOfItsParameter() {
        List<String> tenants = new ArrayList<>();
        // The anonymous job only records the tenant it sees while jobBusiness runs.
        BaseJob<JobParameter> job = new BaseJob<JobParameter>() {
            @Override
            public void jobBusiness(JobParameter param) {
                tenants.add(TenantContext.getTenant());
            }
        };
        String tenant = TenantContext.getTenant();
        LoginUser user = LoginUserContext.getUser();
        try {
            // With a tenantId in the JSON parameter, jobBusiness sees ELS_ACCOUNT, and the tenant
            // is null again once execute returns.
            job.execute("{\"jobImplName\":\"extendJobsTest\",\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
            assertThat(tenants).containsExactly(ELS_ACCOUNT);
            assertThat(TenantContext.getTenant()).isNull();

            // An empty parameter must not run jobBusiness, so the list stays at one entry.
            job.execute("");
            assertThat(tenants).hasSize(1);
        } finally {
            TenantContext.setTenant(tenant);
            LoginUserContext.setUser(user);
        }
    }

    @Test
    void purchaseMessageReachesTheNamedSubAccounts() {
        List<JSONObject> sent = new ArrayList<>();
        // preSend sees every message before it is sent; a byte payload is decoded as UTF-8 and any
        // other payload goes through String.valueOf before JSON parsing.
        ChannelInterceptor interceptor = new ChannelInterceptor() {
            @Override
            public Message<?> preSend(Message<?> message, MessageChannel channel) {
                Object payload = message.getPayload();
                sent.add(JSONObject.parseObject(payload instanceof byte[]
                        ? new String((byte[]) payload, StandardCharsets.UTF_8) : String.valueOf(payload)));
                return message;
            }
        };
        // addInterceptor is declared on AbstractMessageChannel, so the plain channel from output()
        // is cast.
        AbstractMessageChannel output = (AbstractMessageChannel) source.output();
        output.addInterceptor(interceptor);
        try {
            Map<String, JSONObject> urlParams = new HashMap<>();
            urlParams.put(ELS_ACCOUNT, new JSONObject());
            sendPurchaseMsg.sendMsg(ELS_ACCOUNT, ELS_ACCOUNT, Collections.singletonList(SUB_ACCOUNT), new JSONObject(),
                    urlParams, "order", "publish");
        } finally {
            // Removed in finally so later sends on the shared channel are not captured.
            output.removeInterceptor(interceptor);
        }
        assertThat(sent).hasSize(1);
        // The first receiveList entry's toSubAccountList must hold exactly the named sub-account
        // and no password key.
        JSONArray receivers = sent.get(0).getJSONArray("receiveList").getJSONObject(0).getJSONArray("toSubAccountList");
        assertThat(receivers).hasSize(1);
        assertThat(receivers.getJSONObject(0).getString("subAccount")).isEqualTo(SUB_ACCOUNT);
        assertThat(receivers.getJSONObject(0).containsKey("password")).isFalse();
    }

    @Test
    void oaCallbackRefusesAnApprovalWithoutItsCodeRequestAndResult() {
        // One empty object leaves all three required fields missing, and the error message must
        // name each of them.
        JSONArray params = new JSONArray();
        params.add(new JSONObject());
        assertThatThrownBy(() -> oaCommonCallback.doCreateInvoke(params, null, null, null))
                .isInstanceOf(ELSBootException.class)
                .hasMessageContaining("interfaceCode")
                .hasMessageContaining("requestid")
                .hasMessageContaining("approveResult");
    }
}
