/*
 * Drives purchase request flows: matching request lines to price records and creating an order
 * from the matches, a batch write and read of a line through the mapper, closing a request from
 * outside, the demand-pool service on a failing batch, the OA callback's price check, and material
 * request quantity updates. The HTTP tests go through call() with a token, and the rest call
 * injected beans directly. Every test therefore runs with ELS_ACCOUNT set in TenantContext and a
 * LoginUser for SUB_ACCOUNT in LoginUserContext, installed before each test and cleared after it.
 * Fixtures are rows with fixed ids, deleted first so reruns start from the same state.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.service.MaterialRequestManageItemService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Purchase request lines sent to order from their matched suppliers and prices, and the request
 * lines' cached reads after the writes of the mapper's XML statements.
 */
class PurchaseRequestToOrderTest extends SrmTestSupport {

    /**
     * Used for both its batch update and its batch select, to check a read made after a write.
     */
    @Autowired
    private PurchaseRequestItemMapper requestItems;

    /**
     * Several beans share the SimpleOpenApiRpcService type, so each one is chosen by its bean
     * name.
     */
    @Autowired
    @Qualifier("requestCloseOrCancel")
    private SimpleOpenApiRpcService closeOrCancel;

    @Autowired
    @Qualifier("purchaseDemandPoolCreateServiceImpl")
    private SimpleOpenApiRpcService demandPoolCreate;

    @Autowired
    @Qualifier("purchaseRequestEnquiryOaCallBackServiceImpl")
    private AuditOptCallBackService enquiryOaCallBack;

    @Autowired
    private MaterialRequestManageItemService materialRequestItems;

    /**
     * Beans called outside an HTTP request see no login, so the tenant and a user are set by hand
     * before every test.
     */
    @BeforeEach
    void tenant() {
        TenantContext.setTenant(ELS_ACCOUNT);
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
    }

    /**
     * Clears both contexts so a later test does not inherit this test's tenant or user.
     */
    @AfterEach
    void clear() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }


    @Test
    void twoMatchedLinesOfARequestGoToOneOrderOfTheirSupplier() {
        String token = token();
        // Order creation needs a number rule for purchaseOrder, and the created order is found
        // below by its order number.
        defaultNumberRule("purchaseOrder", "PO", token);
        // Clears every row the fixture writes, including order items and request links left by
        // earlier runs.
        jdbcTemplate.update("delete from purchase_request_head where id = 'rtoH'");
        jdbcTemplate.update("delete from purchase_request_item where head_id = 'rtoH'");
        jdbcTemplate.update("delete from purchase_order_request_information where request_head_id = 'rtoH'");
        jdbcTemplate.update("delete from purchase_order_item where source_id = 'rtoH'");
        jdbcTemplate.update("delete from purchase_order_genarate_config where id = 'rtoGen'");
        jdbcTemplate.update("delete from purchase_order_permission_config where id = 'rtoPerm'");
        jdbcTemplate.update("delete from purchase_material_head where id = 'rtoMat'");
        jdbcTemplate.update("delete from purchase_material_unit where head_id = 'rtoMat'");
        jdbcTemplate.update("delete from purchase_material_code where id = 'rtoCate'");
        jdbcTemplate.update("delete from purchase_information_records where id = 'rtoPrice'");
        jdbcTemplate.update("delete from supplier_master_data where id = 'rtoSupM'");
        jdbcTemplate.update("insert into purchase_request_head (id, els_account, request_number, request_type, company, is_deleted)"
                + " values ('rtoH', ?, 'RTO-1', 'RTO-RT', 'RTO-C', 0)", ELS_ACCOUNT);
        // The two lines share request type, purchase type, material, group, category, factory, org
        // and unit. Both have status '2' and differ only in id, item number and quantity (10 and
        // 6).
        String line = "insert into purchase_request_item (id, els_account, head_id, request_number, item_number, request_type, purchase_type,"
                + " item_status, material_number, material_group, cate_code, factory, purchase_org, purchase_unit, quantity, delivery_date, is_deleted)"
                + " values (?, ?, 'rtoH', 'RTO-1', ?, 'RTO-RT', 'RTO-PT', '2', 'RTO-M', 'RTO-G', 'RTO-CAT', 'RTO-F', 'RTO-O', 'PCS', ?, '2031-06-01', 0)";
        jdbcTemplate.update(line, "rtoI1", ELS_ACCOUNT, "10", 10);
        jdbcTemplate.update(line, "rtoI2", ELS_ACCOUNT, "20", 6);
        // Ties group RTO-G, request type RTO-RT and purchase type RTO-PT to order type RTO-OT and
        // template TO-RTO. Its keys match the lines above.
        jdbcTemplate.update("insert into purchase_order_genarate_config (id, els_account, config_type_value, purchase_request_type, item_purchase_type,"
                + " order_type, template_number, template_version, template_account, price_info, is_deleted)"
                + " values ('rtoGen', ?, 'RTO-G', 'RTO-RT', 'RTO-PT', 'RTO-OT', 'TO-RTO', '1', ?, '1', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        // Grants ordering for the lines' category, factory and org.
        jdbcTemplate.update("insert into purchase_order_permission_config (id, els_account, cate_code, purchase_factory, purchase_org, is_deleted)"
                + " values ('rtoPerm', ?, 'RTO-CAT', 'RTO-F', 'RTO-O', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, cate_code, is_deleted) values ('rtoMat', ?, 'RTO-M', 'RTO-CAT', 0)", ELS_ACCOUNT);
        // A one-to-one conversion for PCS, so the ordered quantities below equal the request
        // quantities.
        jdbcTemplate.update("insert into purchase_material_unit (id, els_account, head_id, type, basic_amount, object_amount, object_unit, is_deleted)"
                + " values ('rtoMatU', ?, 'rtoMat', '0', 1, 1, 'PCS', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_code (id, els_account, cate_code, cate_name, is_deleted) values ('rtoCate', ?, 'RTO-CAT', 'rto category', 0)", ELS_ACCOUNT);
        // One audited price record from supplier rtoSup for the same material, org and factory,
        // with price 11.3 and tax rate 13. It is the record both lines are expected to match.
        jdbcTemplate.update("insert into purchase_information_records (id, els_account, info_record_number, record_type, record_status, audit_status, to_els_account,"
                + " supplier_code, supplier_name, purchase_org, factory, material_number, price, tax_rate, purchase_unit, currency_code, effective_date, expiry_date, is_deleted)"
                + " values ('rtoPrice', ?, 'RTO-P', 'RTO-PT', '2', '2', 'rtoSup', 'S-RTO', 'rto supplier', 'RTO-O', 'RTO-F', 'RTO-M', 11.3, '13', 'PCS', 'CNY',"
                + " '2020-01-01', '2099-12-31', 0)", ELS_ACCOUNT);
        // Supplier master data for the supplier the price record names.
        jdbcTemplate.update("insert into supplier_master_data (id, els_account, to_els_account, supplier_code, supplier_name, is_deleted)"
                + " values ('rtoSupM', ?, 'rtoSup', 'S-RTO', 'rto supplier', 0)", ELS_ACCOUNT);
        List<Map<String, Object>> lines = List.of(
                Map.of("id", "rtoI1", "requestNumber", "RTO-1", "itemNumber", "10", "itemStatus", "2", "purchaseUnit", "PCS"),
                Map.of("id", "rtoI2", "requestNumber", "RTO-1", "itemNumber", "20", "itemStatus", "2", "purchaseUnit", "PCS"));

        // One match comes back per line, and each is sent on to order creation unchanged except
        // for the quantity edit below.
        JSONObject matched = post("/demand/purchaseRequestHead/requestMatchInfomationRecord", lines, token);
        assertThat(matched.getBooleanValue("success")).as(matched.toJSONString()).isTrue();
        JSONArray matches = matched.getJSONArray("result");
        assertThat(matches).hasSize(2);
        // The second match is cut to 4 of its 6. The order must therefore carry 10 and 4, which
        // shows it takes toOrderQuantity rather than the line quantity.
        matches.getJSONObject(1).put("toOrderQuantity", 4);
        JSONObject answer = post("/demand/purchaseRequestHead/requestToCreateOrder", matches, token);

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // Both lines go into the single order named in the first result entry.
        String orderId = jdbcTemplate.queryForObject("select id from purchase_order_head where order_number = ?", String.class,
                answer.getJSONArray("result").getJSONObject(0).getString("orderNumber"));
        // Quantities are normalised through BigDecimal so that 10.000 and 10 compare equal.
        assertThat(jdbcTemplate.queryForList("select source_item_id, quantity from purchase_order_item where head_id = ? order by item_number", orderId))
                .extracting(row -> row.get("source_item_id") + ":" + new BigDecimal(row.get("quantity").toString()).stripTrailingZeros().toPlainString())
                .containsExactly("rtoI1:10", "rtoI2:4");
        assertThat(jdbcTemplate.queryForList("select request_item_id, to_order_quantity from purchase_order_request_information where order_head_id = ? order by request_item_id", orderId))
                .extracting(row -> row.get("request_item_id") + ":" + new BigDecimal(row.get("to_order_quantity").toString()).stripTrailingZeros().toPlainString())
                .containsExactly("rtoI1:10", "rtoI2:4");
        // The line ordered in full (10 of 10) moves to status 14, and the partly ordered line (4
        // of 6) moves to 13.
        assertThat(jdbcTemplate.queryForList("select id, to_order_quantity, item_status from purchase_request_item where head_id = 'rtoH' order by id"))
                .extracting(row -> row.get("id") + ":" + new BigDecimal(row.get("to_order_quantity").toString()).stripTrailingZeros().toPlainString() + ":" + row.get("item_status"))
                .containsExactly("rtoI1:10:14", "rtoI2:4:13");
    }

    @Test
    void aLineWrittenThroughTheMapperXmlIsReadBackChangedByTheCachedRead() {
        jdbcTemplate.update("delete from purchase_request_item where id = 'rtoCache1'");
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, head_id, request_number, item_number, quantity, is_deleted)"
                + " values ('rtoCache1', ?, 'rtoCacheH', 'RTO-C', '1', 5, 0)", ELS_ACCOUNT);
        // The row is inserted without to_order_quantity, so the first read sees null.
        assertThat(requestItems.selectBatchIds(List.of("rtoCache1")).get(0).getToOrderQuantity()).isNull();

        PurchaseRequestItem line = new PurchaseRequestItem();
        line.setId("rtoCache1");
        line.setToOrderQuantity(new BigDecimal("3"));
        // The same select runs again after the write. It must return 3, not the null from the
        // first read.
        requestItems.updateBatchById(List.of(line));

        assertThat(requestItems.selectBatchIds(List.of("rtoCache1")).get(0).getToOrderQuantity()).isEqualByComparingTo("3");
    }
    @Test
    void aWholeRequestClosedFromOutsideIsMarkedClosedNotCancelled() {
        jdbcTemplate.update("delete from purchase_request_head where id = 'rtoClose'");
        jdbcTemplate.update("delete from purchase_request_item where head_id = 'rtoClose'");
        jdbcTemplate.update("insert into purchase_request_head (id, els_account, request_number, company, is_deleted) values ('rtoClose', ?, 'RTO-CL', 'RTO-C', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, head_id, request_number, item_number, item_status, is_deleted)"
                + " values ('rtoCloseI', ?, 'rtoClose', 'RTO-CL', '1', '0', 0)", ELS_ACCOUNT);

        // Both operate types are '1', and the request is identified by number and company. This
        // must close the whole request.
        closeOrCancel.invoke(JSONObject.parseObject("{actionOperateType:'1', formOperateType:'1', itemList:[{requestNumber:'RTO-CL', company:'RTO-C'}]}"));

        // close and cancel are backquoted because they are SQL keywords. The head must end with
        // close '1' and cancel still null.
        assertThat(jdbcTemplate.queryForMap("select `close`, `cancel` from purchase_request_head where id = 'rtoClose'"))
                .containsEntry("close", "1").containsEntry("cancel", null);
    }

    @Test
    void aLineDeletedFromThePoolStaysWhenALaterLineOfTheCallLacksItsNumber() {
        jdbcTemplate.update("delete from purchase_request_item where id = 'rtoPool1'");
        jdbcTemplate.update("insert into purchase_request_item (id, els_account, request_number, item_number, quantity, is_deleted)"
                + " values ('rtoPool1', ?, 'RTO-POOL', '1', 5, 0)", ELS_ACCOUNT);

        assertThatThrownBy(() -> demandPoolCreate.invoke(JSONObject.parseObject(
                "{itemInfo:[{requestNumber:'RTO-POOL', itemNumber:'1', deleted:1}, {requestNumber:'RTO-POOL'}]}")))
                .hasMessageContaining("采购申请行号");

        assertThat(jdbcTemplate.queryForObject("select is_deleted from purchase_request_item where id = 'rtoPool1'", Integer.class)).isZero();
    }

    @Test
    void aRequestLineWithoutPriceIsSentToEnquiryBeforeOa() {
        jdbcTemplate.update("delete from purchase_request_head where id = 'rtoOa'");
        jdbcTemplate.update("insert into purchase_request_head (id, els_account, request_number, is_deleted) values ('rtoOa', ?, 'RTO-OA', 0)", ELS_ACCOUNT);
        // The callback reads the lines from the params JSON. A line that has a quantity but no
        // price makes it throw with the expected message before OA starts.
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("rtoOa");
        input.setParams("{purchaseRequestItemList:[{quantity:1}]}");

        assertThatThrownBy(() -> enquiryOaCallBack.startCallBack(input, new AuditOutputParamDTO()))
                .hasMessage("无价格，需走申请询价");
    }

    @Test
    void theReceivedAndReturnedQuantitiesOfAMaterialRequestLineAreWritten() {
        jdbcTemplate.update("delete from material_request_manage_item where id = 'rtoMrq'");
        jdbcTemplate.update("insert into material_request_manage_item (id, els_account, received_quantity, return_quantity, is_deleted)"
                + " values ('rtoMrq', ?, 1, 1, 0)", ELS_ACCOUNT);

        // Both updates replace the starting values of 1 and 1 rather than adding to them, giving 7
        // and 2, not 8 and 3.
        materialRequestItems.updateReceivedQuantity("rtoMrq", new BigDecimal("7"));
        materialRequestItems.updateReturnQuantity("rtoMrq", new BigDecimal("2"));

        assertThat(jdbcTemplate.queryForList("select received_quantity, return_quantity from material_request_manage_item where id = 'rtoMrq'"))
                .extracting(row -> new BigDecimal(row.get("received_quantity").toString()).stripTrailingZeros().toPlainString() + ":"
                        + new BigDecimal(row.get("return_quantity").toString()).stripTrailingZeros().toPlainString())
                .containsExactly("7:2");
    }
}
