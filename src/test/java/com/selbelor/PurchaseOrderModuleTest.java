package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.adapter.PurchaseContractHeadAuditOptCallBackServiceImpl;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.ai.rpc.service.OrderAiRpcService;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.ForecastReportDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;
import com.selbelor.modules.order.api.service.OrderTodoListRpcService;
import com.selbelor.modules.order.api.service.PurchaseDeliveryAndOrderAddressRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderPermissionConifgRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderProgressDistributionRpcService;
import com.selbelor.modules.order.api.service.PurcherOrderDeliveryPlanRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The order module: the jobs that create, read, count and mark purchase orders, from the program's
 * routes and services.
 */
class PurchaseOrderModuleTest extends SrmTestSupport {

    @Autowired
    private PurchaseOrderHeadRpcService orderHeads;

    @Autowired
    private PurchaseOrderItemRpcService orderItems;

    @Autowired
    private OrderTodoListRpcService orderTodos;

    @Autowired
    private PurchaseContractHeadAuditOptCallBackServiceImpl contractAudit;

    @Autowired
    private PurchaseOrderPermissionConifgRpcService permissions;

    @Autowired
    private PurcherOrderDeliveryPlanRpcService deliveryPlans;

    @Autowired
    private OrderAiRpcService orderAi;

    @Autowired
    private PurchaseOrderProgressDistributionRpcService progressTemplates;

    @Autowired
    private PurchaseDeliveryAndOrderAddressRpcService addresses;

    /**
     * A second service of the same simple name from another package, hence the full name.
     */
    @Autowired
    private com.selbelor.modules.order.api.ai.service.OrderAiRpcService orderItemAi;

    /**
     * Each test runs as ELS_ACCOUNT and its user; both are cleared after each test so none sees
     * another's.
     */
    @BeforeEach
    void tenant() {
        TenantContext.setTenant(ELS_ACCOUNT);
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
    }

    @AfterEach
    void clear() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }


    /**
     * The supplier code is "C-" + the supplier account, which the search by supplier code depends
     * on.
     */
    private void order(String id, String account, String number, String toEls, String status, String createTime) {
        jdbcTemplate.update("delete from purchase_order_head where id = ?", id);
        jdbcTemplate.update("insert into purchase_order_head (id, els_account, order_number, to_els_account, order_status, supplier_code,"
                + " create_time, is_deleted) values (?, ?, ?, ?, ?, concat('C-', ?), ?, 0)", id, account, number, toEls, status, toEls, createTime);
    }

    private void line(String id, String account, String headId, String number, String itemNumber, String status, int quantity) {
        jdbcTemplate.update("delete from purchase_order_item where id = ?", id);
        jdbcTemplate.update("insert into purchase_order_item (id, els_account, head_id, order_number, item_number, item_status, quantity,"
                + " create_by, is_deleted) values (?, ?, ?, ?, ?, ?, ?, 'admin', 0)", id, account, headId, number, itemNumber, status, quantity);
    }

    @Test
    void contractCreatesAnOrderThatIsFoundByItsNumber() {
        String token = token();
        // Order numbers come from this rule, so they start with "PO".
        defaultNumberRule("purchaseOrder", "PO", token);
        // Orders made by an earlier run are found by their source and contract because their ids
        // are generated.
        jdbcTemplate.update("delete from purchase_order_item where source_id = 'poCt1'");
        jdbcTemplate.update("delete from purchase_order_head where contract_number = 'PO-CT-1'");
        jdbcTemplate.update("delete from purchase_contract_head where id = 'poCt1'");
        jdbcTemplate.update("delete from purchase_material_head where id = 'poMat1'");
        jdbcTemplate.update("insert into purchase_contract_head (id, els_account, contract_number, contract_name, to_els_account, supplier_name,"
                + " target_type, is_deleted) values ('poCt1', ?, 'PO-CT-1', 'frame', 'poSup1', 'supplier one', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, cate_code, is_jit, is_deleted)"
                + " values ('poMat1', ?, 'POM1', 'CAT1', '1', 0)", ELS_ACCOUNT);
        Map<String, Object> item = new HashMap<>();
        item.put("id", "poCtItem1");
        item.put("headId", "poCt1");
        item.put("itemNumber", "1");
        item.put("materialId", "poMat1");
        item.put("materialNumber", "POM1");
        item.put("quantity", 5);
        item.put("sourceType", "request");
        Map<String, Object> contract = new HashMap<>();
        contract.put("templateNumber", "TO1");
        contract.put("templateVersion", "1");
        contract.put("templateAccount", ELS_ACCOUNT);
        contract.put("purchaseContractItemList", List.of(item));

        // Creates an order from the contract lines; its number is reported either in the message
        // or in the result, hence both are joined below.
        JSONObject answer = post("/contract/purchaseContractHead/createOrderByItems", contract, token);

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        String number = jdbcTemplate.queryForObject("select order_number from purchase_order_head where contract_number = 'PO-CT-1'", String.class);
        assertThat(number).startsWith("PO");
        assertThat(answer.getString("message") + answer.getString("result")).contains(number);
        List<PurchaseOrderHeadDTO> found = orderHeads.listPurchaseOrderHeadByOrderNumber(List.of(number));
        assertThat(found).hasSize(1);
        assertThat(found.get(0).getToElsAccount()).isEqualTo("poSup1");
        assertThat(found.get(0).getOrderStatus()).isEqualTo("0");
        List<PurchaseOrderItemDTO> lines = orderItems.listPurchaseOrderItemByOrderNumber(List.of(number));
        assertThat(lines).extracting(PurchaseOrderItemDTO::getSourceItemId).containsExactly("poCtItem1");
        assertThat(lines.get(0).getHeadId()).isEqualTo(found.get(0).getId());
        // Compared by value, so 5 matches 5.00.
        assertThat(lines.get(0).getQuantity()).isEqualByComparingTo("5");
        // the material is delivered by plan (jit), so the line has its delivery plan
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_order_delivery_plan where head_id = ? and order_item_number = '1'",
                Integer.class, found.get(0).getId())).isEqualTo(1);
    }

    @Test
    void lpSolveCreatesTheOrderOfItsSupplierAndMarksItsResultsOrdered() {
        String token = token();
        defaultNumberRule("purchaseOrder", "PO", token);
        // The table names come from this fixed list.
        for (String table : List.of("purchase_lp_solve_request_item", "purchase_lp_solve_price_item", "purchase_lp_solve_result_item")) {
            jdbcTemplate.update("delete from " + table + " where head_id = 'poLp1'");
        }
        jdbcTemplate.update("delete from purchase_lp_solve_head where id = 'poLp1'");
        jdbcTemplate.update("delete from purchase_order_item where source_id = 'poLpRes1'");
        jdbcTemplate.update("delete from purchase_request_head where id = 'poReqH1'");
        jdbcTemplate.update("delete from purchase_request_item where id = 'poReqI1'");
        jdbcTemplate.update("delete from purchase_material_head where id = 'poMatLp'");
        jdbcTemplate.update("delete from purchase_order_genarate_config where id = 'poGen1'");
        jdbcTemplate.update("insert into purchase_lp_solve_head (id, els_account, document_status, is_deleted) values ('poLp1', ?, '3', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_lp_solve_request_item (id, els_account, head_id, request_item_id, material_number, request_quantity, is_deleted)"
                + " values ('poLpReq1', ?, 'poLp1', 'poReqI1', 'POLP1', 8, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_lp_solve_price_item (id, els_account, head_id, material_number, to_els_account, price, is_deleted)"
                + " values ('poLpPrice1', ?, 'poLp1', 'POLP1', 'poLpSup', 3, 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_lp_solve_result_item (id, els_account, head_id, document_number, material_number, to_els_account,"
                + " supplier_name, result_quantity, item_status, is_deleted) values ('poLpRes1', ?, 'poLp1', 'LP-1', 'POLP1', 'poLpSup', 'lp supplier', 8, '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_request_head (id, els_account, request_number, request_type, is_deleted) values ('poReqH1', ?, 'RQ-PO-1', 'RT1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, head_id, request_number, material_number, material_group, purchase_type,"
                + " factory, delivery_date, is_deleted) values ('poReqI1', ?, 'poReqH1', 'RQ-PO-1', 'POLP1', 'G1', 'PT1', 'F1', '2031-05-01', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, is_deleted) values ('poMatLp', ?, 'POLP1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_order_genarate_config (id, els_account, config_type_value, purchase_request_type, item_purchase_type,"
                + " order_type, template_number, is_deleted) values ('poGen1', ?, 'G1', 'RT1', 'PT1', 'OT1', 'TO-LP', 0)", ELS_ACCOUNT);

        JSONObject answer = post("/lp/purchaseLpSolveHead/lpSolveManageToCreateOrder", Map.of("id", "poLp1"), token);

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        JSONObject created = answer.getJSONArray("result").getJSONObject(0);
        PurchaseOrderHeadDTO head = orderHeads.listPurchaseOrderHeadByOrderNumber(List.of(created.getString("orderNumber"))).get(0);
        assertThat(head.getOrderType()).isEqualTo("OT1");
        assertThat(head.getTemplateNumber()).isEqualTo("TO-LP");
        // Orders made by an LP solve carry source type "8"; the solve head then moves from "3" to
        // "4" and its result line from "0" to "1".
        assertThat(head.getSourceType()).isEqualTo("8");
        assertThat(orderItems.selectByMainId(head.getId())).extracting(PurchaseOrderItemDTO::getSourceId).containsExactly("poLpRes1");
        assertThat(jdbcTemplate.queryForObject("select document_status from purchase_lp_solve_head where id = 'poLp1'", String.class)).isEqualTo("4");
        assertThat(jdbcTemplate.queryForObject("select item_status from purchase_lp_solve_result_item where id = 'poLpRes1'", String.class)).isEqualTo("1");
    }

    @Test
    void paymentApplicationSentToItsSupplierTakesTheDocumentOfItsOrder() {
        // The payment line names the order by its number; after the send it takes the document id
        // of that order's line and its own id as parent.
        order("poPayOrder", ELS_ACCOUNT, "PO-PAY-1", "poPaySup", "5", "2031-01-01 00:00:00");
        line("poPayLine", ELS_ACCOUNT, "poPayOrder", "PO-PAY-1", "1", "1", 3);
        jdbcTemplate.update("update purchase_order_item set document_id = 'poPayDoc' where id = 'poPayLine'");
        jdbcTemplate.update("delete from purchase_payment_apply_head where id = 'poPayApply'");
        jdbcTemplate.update("delete from purchase_payment_apply_item where head_id = 'poPayApply'");
        jdbcTemplate.update("insert into purchase_payment_apply_head (id, els_account, payment_apply_number, to_els_account, payment_apply_status,"
                + " send_status, is_deleted) values ('poPayApply', ?, 'PA-PO-1', 'poPaySup', '1', '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_payment_apply_item (id, els_account, head_id, item_number, source_type, source_number, is_deleted)"
                + " values ('poPayItem', ?, 'poPayApply', '1', 'order', 'PO-PAY-1', 0)", ELS_ACCOUNT);

        JSONObject answer = post("/finance/purchasePaymentApplyHead/synchr", Map.of("id", "poPayApply", "paymentApplyStatus", "1"), token());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        Map<String, Object> item = jdbcTemplate.queryForMap("select document_id, document_parent_id from purchase_payment_apply_item where id = 'poPayItem'");
        assertThat(item.get("document_id")).isEqualTo("poPayDoc");
        assertThat(item.get("document_parent_id")).isEqualTo("poPayItem");
    }

    @Test
    void orderTodoCountCountsTheLinesOfTheAccountInTheStatus() {
        jdbcTemplate.update("delete from purchase_order_item where id like 'poTodo%'");
        line("poTodo1", "poTodoAcc", "poTodoH", "PO-TODO", "1", "4", 1);
        line("poTodo2", "poTodoAcc", "poTodoH", "PO-TODO", "2", "4", 1);
        line("poTodo3", "poTodoAcc", "poTodoH", "PO-TODO", "3", "1", 1);
        line("poTodo4", "poTodoOther", "poTodoH", "PO-TODO", "1", "4", 1);
        // The counts run under the counted account.
        TenantContext.setTenant("poTodoAcc");

        assertThat(orderTodos.countPurchaseOrderItemList("poTodoAcc", List.of("4"), null)).isEqualTo(2);
        assertThat(orderTodos.countPurchaseOrderItemList("poTodoAcc", List.of("1", "4"), null)).isEqualTo(3);
        jdbcTemplate.update("delete from sale_order_head where id like 'poTodoSale%'");
        jdbcTemplate.update("insert into sale_order_head (id, els_account, order_status, is_deleted) values ('poTodoSale1', 'poTodoAcc', '1', 0),"
                + " ('poTodoSale2', 'poTodoAcc', '5', 0)");
        assertThat(orderTodos.countSaleOrderHeadList("poTodoAcc", List.of("1"), null)).isEqualTo(1);
    }

    @Test
    void approvedContractMarksTheOrderLinesItIsMadeOf() {
        line("poCtLine1", ELS_ACCOUNT, "poCtOrder", "PO-CT-LINES", "1", "1", 1);
        line("poCtLine2", ELS_ACCOUNT, "poCtOrder", "PO-CT-LINES", "2", "1", 1);
        jdbcTemplate.update("delete from purchase_contract_head where id = 'poCtAudit'");
        jdbcTemplate.update("delete from purchase_contract_item where head_id = 'poCtAudit'");
        jdbcTemplate.update("insert into purchase_contract_head (id, els_account, contract_number, audit_status, is_deleted) values ('poCtAudit', ?, 'PO-CT-A', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_contract_item (id, els_account, head_id, item_number, source_type, source_item_id, is_deleted)"
                + " values ('poCtAuditI1', ?, 'poCtAudit', '1', 'order', 'poCtLine1', 0)", ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("poCtAudit");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setProcessRootId("flowPoCt");

        contractAudit.completeCallBack(input, output);

        assertThat(jdbcTemplate.queryForObject("select fbk2 from purchase_order_item where id = 'poCtLine1'", String.class)).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("select fbk2 from purchase_order_item where id = 'poCtLine2'", String.class)).isNull();
    }

    @Test
    void documentTraceNamesTheOrderByItsNumber() {
        order("poTraceOrder", ELS_ACCOUNT, "PO-TRACE-1", "poSup1", "0", "2031-01-01 00:00:00");
        jdbcTemplate.update("delete from integrated_document where id = 'poTrace'");
        jdbcTemplate.update("insert into integrated_document (id, els_account, order_head_id, links) values ('poTrace', ?, 'poTraceOrder', '[]')", ELS_ACCOUNT);

        // With no links, the trace still names the order found by order_head_id.
        JSONObject answer = post("/integratedDocumentApi/getDetail", Map.of("id", "poTrace", "rootId", "poTrace"), token());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        JSONArray nodes = answer.getJSONObject("result").getJSONArray("nodes");
        assertThat(nodes.toJSONString()).contains("PO-TRACE-1");
    }

    @Test
    void orderListFiltersBySupplierNewestFirstWithinItsPages() {
        order("poList1", ELS_ACCOUNT, "PO-LIST-1", "poListSup", "0", "2031-01-01 00:00:00");
        order("poList2", ELS_ACCOUNT, "PO-LIST-2", "poListSup", "0", "2031-01-02 00:00:00");
        order("poList3", ELS_ACCOUNT, "PO-LIST-3", "poListOther", "0", "2031-01-03 00:00:00");
        order("poList4", "poListTenant", "PO-LIST-4", "poListSup", "0", "2031-01-04 00:00:00");
        PurchaseOrderHeadDTO query = new PurchaseOrderHeadDTO();
        query.setToElsAccount("poListSup");

        JSONObject first = orderHeads.listOrderHead(query, 1, 1);
        JSONObject second = orderHeads.listOrderHead(query, 2, 1);
        JSONObject beyond = orderHeads.listOrderHead(query, 3, 1);

        assertThat(first.getLongValue("total")).isEqualTo(2);
        assertThat(first.getJSONArray("records").getJSONObject(0).getString("orderNumber")).isEqualTo("PO-LIST-2");
        assertThat(second.getJSONArray("records").getJSONObject(0).getString("orderNumber")).isEqualTo("PO-LIST-1");
        assertThat(beyond.getJSONArray("records")).isEmpty();
        // another account's order is not among them, even by its number
        assertThat(orderHeads.listPurchaseOrderHeadByOrderNumber(List.of("PO-LIST-4"))).isEmpty();
    }

    @Test
    void unknownIdsAndEmptyListsFindNothing() {
        // Unknown ids give null and empty lists give empty results, not errors.
        assertThat(orderHeads.getById("poNoSuchOrder")).isNull();
        assertThat(orderItems.getItemById("poNoSuchLine")).isNull();
        assertThat(orderHeads.selectBatchIds(List.of())).isEmpty();
        assertThat(orderItems.listPurchaseOrderItemByOrderNumber(List.of())).isEmpty();
        assertThat(orderItems.getItemByLineNumber(ELS_ACCOUNT, "poSup1", "PO-NONE", "1")).isNull();
    }

    @Test
    void permissionConfigurationsAreFoundByCategoryAndFactoryOrForTheWholeFactory() {
        jdbcTemplate.update("delete from purchase_order_permission_config where id like 'poPerm%'");
        jdbcTemplate.update("insert into purchase_order_permission_config (id, els_account, cate_code, purchase_factory, purchase_org, is_deleted) values"
                + " ('poPerm1', ?, 'PCAT', 'PF1', 'ORG-CAT', 0), ('poPerm2', ?, '', 'PF1', 'ORG-ALL', 0), ('poPerm3', ?, 'PCAT', 'PF2', 'ORG-F2', 0),"
                + " ('poPerm4', 'poPermOther', 'PCAT', 'PF1', 'ORG-OTHER', 0)", ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT);

        // Keys are "<category>_<factory>"; "_PF1" matches the blank category, the configuration
        // for the whole factory. The other account's row is left out.
        assertThat(permissions.getOrderPermissionConfigList(List.of("PCAT_PF1", "_PF1")))
                .extracting(PurchaseOrderPermissionConfigDTO::getPurchaseOrg).containsExactlyInAnyOrder("ORG-CAT", "ORG-ALL");
        assertThat(permissions.getOrderPermissionConfig("PCAT", "PF2").getPurchaseOrg()).isEqualTo("ORG-F2");
        // No configuration for the pair gives null.
        assertThat(permissions.getOrderPermissionConfig("PCAT", "PF9")).isNull();
        assertThat(permissions.getOrderPermissionConfigList(List.of())).isEmpty();
    }

    @Test
    void generationConfigurationsAreFoundByGroupRequestAndPurchaseTypeOrByRequestType() {
        jdbcTemplate.update("delete from purchase_order_genarate_config where id like 'poGenR%'");
        jdbcTemplate.update("insert into purchase_order_genarate_config (id, els_account, config_type_value, purchase_request_type, item_purchase_type,"
                + " order_type, is_deleted) values ('poGenR1', ?, 'GR', 'RTR', 'PTR', 'A', 0), ('poGenR2', ?, '', 'RTR', 'PTR', 'B', 0),"
                + " ('poGenR3', ?, 'GR', 'RTX', 'PTR', 'C', 0)", ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT);

        // Keys are "<group>_<request type>_<purchase type>"; "_RTR_PTR" matches the row with an
        // empty group.
        assertThat(orderHeads.queryOrderGenrateConfig(List.of("GR_RTR_PTR", "_RTR_PTR")))
                .extracting(PurchaseOrderGenarateConfigDTO::getOrderType).containsExactlyInAnyOrder("A", "B");
        assertThat(orderHeads.queryOrderGenrateConfigByRequestType(List.of("RTX")))
                .extracting(PurchaseOrderGenarateConfigDTO::getOrderType).containsExactly("C");
    }

    @Test
    void orderedQuantitiesAreSummedBySourceLineAndByMaterialInTheRequiredPeriod() {
        jdbcTemplate.update("delete from purchase_order_item where id like 'poSum%'");
        String insert = "insert into purchase_order_item (id, els_account, source_id, source_item_number, to_els_account, factory, material_number,"
                + " require_date, quantity, is_deleted) values (?, ?, 'poSumReq', ?, ?, 'SF', 'SM', ?, ?, 0)";
        jdbcTemplate.update(insert, "poSum1", ELS_ACCOUNT, "1", "poSumSup", "2031-03-01", 4);
        jdbcTemplate.update(insert, "poSum2", ELS_ACCOUNT, "1", "poSumSup", "2031-03-20", 6);
        jdbcTemplate.update(insert, "poSum3", ELS_ACCOUNT, "2", "poSumSup", "2031-03-05", 7);
        jdbcTemplate.update(insert, "poSum4", ELS_ACCOUNT, "1", "poSumOther", "2031-04-02", 9);

        assertThat(orderHeads.selectToOrderQuantitySum("poSumReq", "1", "poSumSup")).isEqualByComparingTo("10");
        assertThat(orderHeads.selectToOrderQuantitySum("poSumNone", "1", "poSumSup")).isEqualByComparingTo("0");
        // Factory SF, material SM, supplier poSumSup within the period: poSum1 4 + poSum3 7 = 11;
        // poSum2 falls after the period ends.
        ForecastReportDTO march = new ForecastReportDTO("SF", "SM", "poSumSup", java.sql.Date.valueOf("2031-03-01"), java.sql.Date.valueOf("2031-03-10"));
        assertThat(orderItems.getOrderQuantity(march)).isEqualByComparingTo("11");
    }

    @Test
    void confirmedDeliveryPlansAreThoseOfConfirmedLinesNotYetInAPerformanceReport() {
        // An account of its own, so only these plans are counted.
        String tenant = "poPlanAcc";
        TenantContext.setTenant(tenant);
        jdbcTemplate.update("delete from purchase_order_delivery_plan where els_account = ?", tenant);
        line("poPlanL1", tenant, "poPlanH", "PO-PLAN", "1", "1", 5);
        line("poPlanL2", tenant, "poPlanH", "PO-PLAN", "2", "0", 5);
        String insert = "insert into purchase_order_delivery_plan (id, els_account, head_id, order_number, order_item_number, item_number, is_performance,"
                + " is_deleted) values (?, ?, 'poPlanH', 'PO-PLAN', ?, ?, ?, 0)";
        jdbcTemplate.update(insert, "poPlan1", tenant, "1", "1", null);
        jdbcTemplate.update(insert, "poPlan2", tenant, "1", "2", "0");
        jdbcTemplate.update(insert, "poPlan3", tenant, "1", "3", "1");
        jdbcTemplate.update(insert, "poPlan4", tenant, "2", "4", null);

        // Plans of the confirmed line with is_performance null or "0" count: poPlan1 and poPlan2;
        // poPlan3 is already in a report and poPlan4 is on the unconfirmed line.
        assertThat(deliveryPlans.selectOrderDeliveryPlanConfirmCount()).isEqualTo(2);
        // The page is passed as a "limit offset,count" clause.
        assertThat(deliveryPlans.selectPurchaseOrderDeliveryPlanByPage("limit 0,1")).extracting(BaseDTO::getId).containsExactly("poPlan1");
        assertThat(deliveryPlans.selectPurchaseOrderDeliveryPlanByPage("limit 1,1")).extracting(BaseDTO::getId).containsExactly("poPlan2");
        assertThat(deliveryPlans.selectPurchaseOrderDeliveryPlanByPage("limit 2,1")).isEmpty();
        PurchaseOrderDeliveryPlanDTO taken = new PurchaseOrderDeliveryPlanDTO();
        taken.setId("poPlan1");
        taken.setIsPerformance("1");
        deliveryPlans.updatePurchaseOrderDeliveryPlanByIds(List.of(taken));
        // Marking poPlan1 as in a report leaves one.
        assertThat(deliveryPlans.selectOrderDeliveryPlanConfirmCount()).isEqualTo(1);
        // A clause that is not a limit is refused.
        assertThatThrownBy(() -> deliveryPlans.selectPurchaseOrderDeliveryPlanByPage("1=1")).isInstanceOf(ELSBootException.class);
    }

    @Test
    void aiToolsFindTheOrderLinesOfAMaterialOrSupplier() {
        order("poAiOrder", ELS_ACCOUNT, "PO-AI-1", "poAiSup", "0", "2031-01-01 00:00:00");
        line("poAiLine", ELS_ACCOUNT, "poAiOrder", "PO-AI-1", "1", "1", 2);
        jdbcTemplate.update("update purchase_order_item set material_number = 'POAIM', material_name = 'bolt M8', supplier_name = 'ai supplier' where id = 'poAiLine'");

        assertThat(orderAi.queryMaterialBuyPrice(List.of("POAIM"))).contains("PO-AI-1");
        // Name and supplier are matched by part of their text.
        assertThat(orderItemAi.queryItemPageList(null, null, null, "bolt", "ai supp", 1, 10)).contains("PO-AI-1");
        assertThat(orderItemAi.queryItemPageList(null, null, "C-poAiSup", null, null, 1, 10)).contains("PO-AI-1");
        // A supplier code with no order line finds nothing.
        assertThat(orderItemAi.queryItemPageList(null, null, "C-none", null, null, 1, 10)).doesNotContain("PO-AI-1");
    }

    @Test
    void progressTemplatesAddressesAndSupplierRecordsAreFoundByTheirKeys() {
        jdbcTemplate.update("delete from purchase_order_progress_template_distribution where id like 'poDist%'");
        jdbcTemplate.update("insert into purchase_order_progress_template_distribution (id, els_account, head_id, progress_template_number, cate_code,"
                + " to_els_account, order_type, create_time, is_deleted) values ('poDist1', ?, 'tpl1', 'PT-1', 'DCAT', 'poDistSup', 'OT1', '2031-01-01', 0),"
                + " ('poDist2', ?, 'tpl2', 'PT-2', 'DCAT', 'poDistSup', 'OT2', '2031-01-02', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_delivery_order_address where id like 'poAddr%'");
        jdbcTemplate.update("insert into purchase_delivery_order_address (id, els_account, organization_no, address, is_deleted) values"
                + " ('poAddr1', ?, 'AF1', 'gate 1', 0), ('poAddr2', ?, 'AF2', 'gate 2', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        order("poRec1", ELS_ACCOUNT, "PO-REC-1", "poRecSup", "5", "2031-01-01 00:00:00");
        order("poRec2", ELS_ACCOUNT, "PO-REC-2", "poRecOther", "5", "2031-01-01 00:00:00");

        // Templates are found by category, supplier and order type.
        assertThat(progressTemplates.selectOrderProgressTemplateList("DCAT", "poDistSup", "OT2"))
                .extracting(PurchaseOrderProgressTemplateDistributionDTO::getProgressTemplateNumber).containsExactly("PT-2");
        // a blank order type leaves it out of the filter
        assertThat(progressTemplates.selectOrderProgressTemplateList("DCAT", "poDistSup", ""))
                .extracting(PurchaseOrderProgressTemplateDistributionDTO::getHeadId).containsExactly("tpl1", "tpl2");
        // Addresses are found by the factory held in organization_no.
        assertThat(addresses.getDeliveryOrderAddressByFactoryList(List.of("AF2")))
                .extracting(DeliveryOrderAddressDTO::getAddress).containsExactly("gate 2");
        // Transaction records are the orders of the given supplier only.
        assertThat(permissions.transcactionRecords("poRecSup"))
                .extracting(PurchaseTransactionRecordsDTO::getOrderNumber).containsExactly("PO-REC-1");
    }
}
