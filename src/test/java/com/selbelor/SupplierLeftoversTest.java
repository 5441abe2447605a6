package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.dingTalk.DingTalkFlowDaiBanService;
import com.selbelor.modules.dingTalk.DingTalkFlowTypeEnum;
import com.selbelor.modules.order.api.service.PurchaseInformationRecordsRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeOrgExtRpcService;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Supplier leftovers: the DingTalk to-do records of the approval flows (sent through the ESB), the centralized
 * purchase organisation lookup and the price records of an order update.
 */
class SupplierLeftoversTest extends SrmTestSupport {

    private static final String FLOW = DingTalkFlowTypeEnum.SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getValue();
    private static final String PATH = DingTalkFlowTypeEnum.SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getUrl();

    private final List<String> esbCalls = new ArrayList<>();

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /** the ESB at the configured address, answering each to-do call; sent to-dos get ids dd-1, dd-2, ... */
    private HttpServer esb() throws Exception {
        // The port is fixed on loopback, so it must match the ESB address the application is
        // configured with. If another server already holds 18087, creating this one fails.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18087), 0);
        server.createContext("/esb", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each call is recorded as the last path segment, one space, then the request body. A
            // call's index in the list is its order of arrival.
            esbCalls.add(path.substring(path.lastIndexOf('/') + 1) + " " + body);
            // The id is built from the list size after the add. The send gets dd-1, the update
            // gets dd-2, the next send gets dd-3, and so on.
            byte[] answer = ("{\"code\":200,\"data\":{\"id\":\"dd-" + esbCalls.size() + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    private String status(String business, String dingId) {
        return jdbcTemplate.queryForObject("select dai_ban_status from dd_flow_dai_ban_info where business_id = ? and dd_instance_id = ?",
                String.class, business, dingId);
    }

    @Test
    void approvalToDosAreSentClosedOnTheNextStepAndCancelled() throws Exception {
        jdbcTemplate.update("delete from dd_flow_dai_ban_info where business_id = 'ddLeft1'");
        TenantContext.setTenant(ELS_ACCOUNT);
        DingTalkFlowDaiBanService service = SpringContextUtils.getBean(DingTalkFlowDaiBanService.class);
        HttpServer server = esb();
        try {
            service.startDdFlowDaiBanCallBack(11L, "ddLeft1", "Batch 1", "Batch 1", List.of(ELS_ACCOUNT + "_admin"), FLOW, PATH);
            // The JSON body starts after the first space that the handler put between the
            // operation name and the body.
            JSONObject sent = JSONObject.parseObject(esbCalls.get(0).substring(esbCalls.get(0).indexOf(' ') + 1));
            assertThat(esbCalls.get(0)).startsWith("send-dingTalk-task");
            // The login "<tenant>_admin" is sent as "admin", without the tenant prefix.
            assertThat(sent.getJSONArray("executorIds")).containsExactly("admin");
            assertThat(sent.getString("pcUrl")).endsWith(PATH + "?id=ddLeft1");
            assertThat(sent.getString("description")).isEqualTo("供应商首营批量导入");
            // "0" marks a to-do that is sent and still open.
            assertThat(status("ddLeft1", "dd-1")).isEqualTo("0");
            // a passed step closes the open to-do and sends one to the next approvers
            service.completeDdFlowDaiBanCallBack(12L, "ddLeft1", "Batch 1", "Batch 1", List.of(ELS_ACCOUNT + "_u2", "u3"), "1", "ok", FLOW, PATH);
            // The second call closes dd-1 and sets it to "1". It also took dd-2 as its answer, so
            // the next to-do is sent as dd-3.
            assertThat(esbCalls.get(1)).startsWith("update-dingTalk-task").contains("dd-1");
            assertThat(status("ddLeft1", "dd-1")).isEqualTo("1");
            // The prefixed login "<tenant>_u2" and the plain "u3" are both stored without a
            // prefix, as one row per approver under the same to-do id.
            assertThat(jdbcTemplate.queryForList("select assigned_user_id from dd_flow_dai_ban_info where dd_instance_id = 'dd-3' and business_id = 'ddLeft1'", String.class))
                    .containsExactlyInAnyOrder("u2", "u3");
            assertThat(service.getDdFlowDaiBanInfoByStatus("dd-3")).isEqualTo("0");
            // withdrawing the approval cancels what is still open
            service.cancelDdFlowDaiBanCallBack("ddLeft1", "Batch 1", "Batch 1", new ArrayList<>());
            // The cancel is the fourth call. An empty approver list still removes the open to-do
            // dd-3.
            assertThat(esbCalls.get(3)).startsWith("del-dingTalk-task").contains("dd-3");
            // "2" marks a cancelled to-do.
            assertThat(jdbcTemplate.queryForList("select dai_ban_status from dd_flow_dai_ban_info where business_id = 'ddLeft1' and dd_instance_id = 'dd-3'", String.class))
                    .containsOnly("2");
            // the last approval sends nothing more
            service.completeDdFlowDaiBanCallBack(13L, "ddLeft1", "Batch 1", "Batch 1", List.of("u4"), "2", "ok", FLOW, PATH);
            // A completion with result "2" sends nothing, so only the four earlier calls are
            // recorded.
            assertThat(esbCalls).hasSize(4);
        } finally {
            // The server is stopped in finally so port 18087 is freed for the next test even when
            // an assertion fails.
            server.stop(0);
        }
    }

    @Test
    void aToDoTheEsbCannotTakeIsNotRecordedAndTheCallbackGoesOn() {
        jdbcTemplate.update("delete from dd_flow_dai_ban_info where business_id = 'ddLeft2'");
        TenantContext.setTenant(ELS_ACCOUNT);
        DingTalkFlowDaiBanService service = SpringContextUtils.getBean(DingTalkFlowDaiBanService.class);
        // No server listens in this test, so a direct send throws. Through the start callback the
        // same failure is caught, and no to-do row is written.
        assertThatThrownBy(() -> service.sendFlowDaiBan(21L, FLOW, "ddLeft2", PATH, List.of("u1"), ELS_ACCOUNT, "Batch 2"))
                .isInstanceOf(ELSBootException.class);
        service.startDdFlowDaiBanCallBack(21L, "ddLeft2", "Batch 2", "Batch 2", List.of("u1"), FLOW, PATH);
        assertThat(jdbcTemplate.queryForObject("select count(*) from dd_flow_dai_ban_info where business_id = 'ddLeft2'", Integer.class)).isZero();
    }

    @Test
    void centralizedCompaniesOfASupplierClassAndPurchaseOrg() {
        jdbcTemplate.update("delete from purchase_centralized_org_info where purchase_org = 'PO-L1'");
        // pco1 and pco3 repeat C100 for class raw, and pco4 is class pack. The lookup returns each
        // company once, for the asked class only.
        jdbcTemplate.update("insert into purchase_centralized_org_info (id, els_account, supplier_classify, purchase_org, company_code, is_deleted) values ('pco1', ?, 'raw', 'PO-L1', 'C100', 0), ('pco2', ?, 'raw', 'PO-L1', 'C200', 0), ('pco3', ?, 'raw', 'PO-L1', 'C100', 0), ('pco4', ?, 'pack', 'PO-L1', 'C300', 0)",
                ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        List<String> companies = SpringContextUtils.getBean(SupplierInvokeOrgExtRpcService.class).getCenterCompany("raw", "PO-L1");
        assertThat(companies).containsExactlyInAnyOrder("C100", "C200");
    }

    @Test
    void orderUpdateFindsOnlyThePriceRecordsInForce() {
        jdbcTemplate.update("delete from purchase_information_records where material_number = 'MAT-L1'");
        String insert = "insert into purchase_information_records (id, els_account, to_els_account, material_number, purchase_org, factory, record_status, price, effective_date, expiry_date, is_deleted) values (?, ?, 'sup-L1', 'MAT-L1', 'PO1', 'F1', ?, ?, ?, ?, 0)";
        // pirL1 is status "6" and in force until 2099. pirL2 has the same status but expired in
        // 2021, and pirL3 is in force but has status "1". Only pirL1 matches.
        jdbcTemplate.update(insert, "pirL1", ELS_ACCOUNT, "6", 9.5, "2020-01-01", "2099-01-01");
        jdbcTemplate.update(insert, "pirL2", ELS_ACCOUNT, "6", 8.0, "2020-01-01", "2021-01-01");
        jdbcTemplate.update(insert, "pirL3", ELS_ACCOUNT, "1", 7.0, "2020-01-01", "2099-01-01");
        TenantContext.setTenant(ELS_ACCOUNT);
        // The bean is named because other implementations of PurchaseInformationRecordsRpcService
        // exist.
        PurchaseInformationRecordsRpcService rpc = SpringContextUtils.getBean("orderPurchaseInformationRecordsRpcServiceImpl", PurchaseInformationRecordsRpcService.class);
        List<PurchaseInformationRecordsDTO> found = rpc.selectListByOrderUpdate("sup-L1", "MAT-L1", "PO1", "F1");
        assertThat(found).extracting(PurchaseInformationRecordsDTO::getId).containsExactly("pirL1");
        // Factory is part of the match, so F2 finds nothing.
        assertThat(rpc.selectListByOrderUpdate("sup-L1", "MAT-L1", "PO1", "F2")).isEmpty();
    }

    @Test
    void onlyAChangeOfWhatSapHoldsIsPushedAtOnce() {
        SupplierInfoChangeHeadService service = SpringContextUtils.getBean(SupplierInfoChangeHeadService.class);
        SupplierMasterDataVO supplier = new SupplierMasterDataVO();
        supplier.setSupplierCode("S-L1");
        SupplierInfoChangeItem item = new SupplierInfoChangeItem();
        // A head-data change of supplierName needs a push. An address change plus a remark does
        // not, and a bank account change does.
        item.setUpdateFieldData("[{\"group\":\"headData\",\"field\":\"supplierName\"}]");
        assertThat(service.isNeedPushToSap(supplier, item)).isTrue();
        item.setUpdateFieldData("[{\"group\":\"supplierAddressInfoList\",\"field\":\"address\"},{\"group\":\"headData\",\"field\":\"remark\"}]");
        assertThat(service.isNeedPushToSap(supplier, item)).isFalse();
        item.setUpdateFieldData("[{\"group\":\"supplierBankInfoList\",\"field\":\"bankAccount\"}]");
        assertThat(service.isNeedPushToSap(supplier, item)).isTrue();
        // Without a supplier code there is nothing to push, even for a bank change.
        supplier.setSupplierCode(null);
        assertThat(service.isNeedPushToSap(supplier, item)).isFalse();
    }

    @Test
    void upToStandardMakesTheSupplierQualifiedAndASapPushNotAnsweredFails() {
        jdbcTemplate.update("delete from supplier_master_data where id = 'smdL1'");
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, supplier_status, is_deleted) values ('smdL1', ?, 'supL1', 'S-L1', 'Supplier L1', '1', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        SupplierMasterDataService service = SpringContextUtils.getBean(SupplierMasterDataService.class);
        // updateByLevel looks the supplier up by to_els_account and moves status "1" to "2".
        service.updateByLevel("supL1");
        assertThat(jdbcTemplate.queryForObject("select supplier_status from supplier_master_data where id = 'smdL1'", String.class)).isEqualTo("2");
        // the interface platform does not answer here, so the push is refused
        assertThatThrownBy(() -> service.pushToSap("smdL1")).isInstanceOf(ELSBootException.class).hasMessageContaining("SAP");
        // An account with no supplier row is refused with an exception.
        assertThatThrownBy(() -> service.updateByLevel("noSuchSupplier")).isInstanceOf(ELSBootException.class);
    }
}
