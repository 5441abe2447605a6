package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.demand.rpc.PurchaseProductInventoryLocalRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.rpc.PurchaseUserCartLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;
import com.selbelor.modules.product.api.dto.PurchaseProductInventoryDTO;

import java.math.BigDecimal;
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
 * The mall's product stock, the users' shopping carts and the purchase pool's orders, as the purchase
 * requests reach them.
 */
class MallCartAndPoolTest extends SrmTestSupport {

    @Autowired
    private PurchaseProductInventoryLocalRpcService inventories;

    @Autowired
    private PurchaseUserCartLocalRpcService carts;

    @Autowired
    private PurchaseRequestHeadService requestHeads;

    /**
     * Every test runs as SUB_ACCOUNT of ELS_ACCOUNT. The services read the tenant and the login
     * user from these thread-bound contexts, not from a token.
     */
    @BeforeEach
    void tenant() {
        TenantContext.setTenant(ELS_ACCOUNT);
        user(SUB_ACCOUNT);
    }

    /**
     * Clearing both contexts keeps a later test on the same thread from inheriting this account
     * and user.
     */
    @AfterEach
    void clear() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /**
     * Replaces the current login user. Only the sub-account changes; the account stays
     * ELS_ACCOUNT.
     */
    private static void user(String subAccount) {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(subAccount);
        LoginUserContext.setUser(user);
    }

    private JSONObject post(String url, Object body, String token) {
        return JSONObject.parseObject(call(HttpMethod.POST, url, body, token).getBody());
    }


    /**
     * Later code reads inventory.getId(), so the save is relied on to fill in the id of this DTO.
     */
    private PurchaseProductInventoryDTO stock(String productId, String materialCode, String quantity) {
        PurchaseProductInventoryDTO inventory = new PurchaseProductInventoryDTO();
        inventory.setProductId(productId);
        inventory.setProductMaterialCode(materialCode);
        inventory.setInventoryQuantity(new BigDecimal(quantity));
        inventories.savePurchaseProductInventory(inventory);
        return inventory;
    }

    /**
     * Every line costs 3 and names supplier account 200001 unless a test overrides it. Pool orders
     * are split by that account.
     */
    private static PurchaseUserCartDTO line(PurchaseProductInventoryDTO inventory, String count) {
        PurchaseUserCartDTO line = new PurchaseUserCartDTO();
        line.setProductId(inventory.getProductId());
        line.setProductName("pen " + inventory.getProductId());
        line.setProductInventoryId(inventory.getId());
        line.setProductPrice(new BigDecimal("3"));
        line.setProductCount(new BigDecimal(count));
        line.setBasicUnit("PCS");
        line.setProductCreateByElesAccount("200001");
        line.setProductCreateBy("Pens Ltd");
        return line;
    }

    /**
     * Reads the table directly, past the service and its tenant filter, so the stored quantity is
     * seen as it is.
     */
    private BigDecimal quantityOf(String inventoryId) {
        return jdbcTemplate.queryForObject("select inventory_quantity from purchase_product_inventory where id = ?", BigDecimal.class, inventoryId);
    }

    @Test
    void cartLinesBecomeAMallRequestAndLeaveTheUsersCart() {
        String token = token();
        defaultNumberRule("srmPurchaseRequestNumber", "PR", token);
        // Deleting first lets the test run again without a duplicate id. The request needs a
        // default purchaseRequest template of this account.
        jdbcTemplate.update("delete from els_template_head where id = 'tplMallReq'");
        jdbcTemplate.update("insert into els_template_head (id, els_account, business_type, template_number, template_name, template_version,"
                + " template_status, is_default_type, is_deleted) values ('tplMallReq', ?, 'purchaseRequest', 'TC-MALL', 'request', 1, '1', '1', 0)", ELS_ACCOUNT);
        // The request item refers to material MALL-M1, so the material head has to exist first.
        jdbcTemplate.update("delete from purchase_material_head where material_number = 'MALL-M1'");
        jdbcTemplate.update("insert into purchase_material_head (id, els_account, material_number, material_name, purchase_unit, is_deleted)"
                + " values ('mallMat1', ?, 'MALL-M1', 'pen', 'PCS', 0)", ELS_ACCOUNT);
        PurchaseUserCartDTO mine = line(stock("mallP1", "MALL-M1", "10"), "2");
        carts.savePurchaseUserCart(mine);
        // The second line is saved under buyer2, so it sits in another user's cart.
        user("buyer2");
        PurchaseUserCartDTO theirs = line(stock("mallP2", "MALL-M1", "10"), "1");
        carts.savePurchaseUserCart(theirs);
        user(SUB_ACCOUNT);

        // Only SUB_ACCOUNT's own line is sent.
        JSONObject made = post("/demand/purchaseRequestHead/createRequestByProduct", List.of(mine), token);

        assertThat(made.getBooleanValue("success")).as(made.toJSONString()).isTrue();
        String requestNumber = made.getJSONObject("result").getString("requestNumber");
        assertThat(jdbcTemplate.queryForObject("select quantity from purchase_request_item where request_number = ? and material_number = 'MALL-M1'",
                BigDecimal.class, requestNumber)).isEqualByComparingTo("2");
        // The line taken into the request is soft-deleted (is_deleted 1) rather than removed.
        assertThat(jdbcTemplate.queryForObject("select is_deleted from purchase_user_cart where id = ?", Integer.class, mine.getId())).isEqualTo(1);
        // another user's line stays in that user's cart
        carts.delBatchPurchaseUserCart(List.of(theirs.getId()));
        // SUB_ACCOUNT's batch delete of buyer2's line leaves its is_deleted at 0.
        assertThat(jdbcTemplate.queryForObject("select is_deleted from purchase_user_cart where id = ?", Integer.class, theirs.getId())).isZero();
    }

    @Test
    void aMallRequestGoingToOrderMakesAPoolOrderPerSupplierFromTheStock() {
        String token = token();
        // The PL prefix is what the order numbers are checked against below.
        defaultNumberRule("poolOrder", "PL", token);
        PurchaseProductInventoryDTO inventory = stock("mallP3", "MALL-M3", "5");
        // A second supplier account, so one request yields two pool orders.
        PurchaseUserCartDTO other = line(stock("mallP4", "MALL-M3", "5"), "1").setProductCreateByElesAccount("200002");
        JSONObject orderData = new JSONObject();
        orderData.put("itemList", List.of(line(inventory, "2"), other));
        jdbcTemplate.update("delete from purchase_request_head where id = 'mallReqH'");
        // The order data travels as JSON in interface_message of a head whose source_type is
        // 'mall'.
        jdbcTemplate.update("insert into purchase_request_head (id, els_account, request_number, source_type, interface_message, is_deleted)"
                + " values ('mallReqH', ?, 'MALLREQ1', 'mall', ?, 0)", ELS_ACCOUNT, orderData.toJSONString());

        // The item carries only its head id; everything else comes from that head.
        PurchaseRequestItem item = new PurchaseRequestItem();
        item.setHeadId("mallReqH");

        List<String> numbers = requestHeads.generatePoolOrder(List.of(item));

        assertThat(jdbcTemplate.queryForObject("select interface_status from purchase_request_head where id = 'mallReqH'", String.class)).isEqualTo("1");
        List<Map<String, Object>> orders = jdbcTemplate.queryForList("select h.order_number, h.to_els_account, i.product_count from pool_order_head h"
                + " join pool_order_item i on i.head_id = h.id where i.product_inventory_id in (?, ?) order by h.to_els_account", inventory.getId(), other.getProductInventoryId());
        assertThat(orders).extracting(o -> o.get("to_els_account")).containsExactly("200001", "200002");
        assertThat(orders).extracting(o -> o.get("order_number")).containsExactlyInAnyOrderElementsOf(numbers);
        assertThat(numbers).allSatisfy(number -> assertThat(number).startsWith("PL"));
        // Each stock drops by its line's count: 5 - 2 = 3 and 5 - 1 = 4.
        assertThat(quantityOf(inventory.getId())).isEqualByComparingTo("3");
        assertThat(quantityOf(other.getProductInventoryId())).isEqualByComparingTo("4");
    }

    @Test
    void stockIsReadInItsAccountAndAShortOrUnknownStockStopsThePoolOrder() {
        defaultNumberRule("poolOrder", "PL", token());
        // A stock row of another account, 200009. Under this tenant it reads as null, exactly like
        // an id that does not exist.
        jdbcTemplate.update("delete from purchase_product_inventory where id = 'mallOtherStock'");
        jdbcTemplate.update("insert into purchase_product_inventory (id, els_account, product_id, inventory_quantity, is_deleted)"
                + " values ('mallOtherStock', '200009', 'mallP9', 50, 0)");
        assertThat(inventories.getById("mallOtherStock")).isNull();
        assertThat(inventories.getById("mallNoSuchStock")).isNull();

        PurchaseProductInventoryDTO enough = stock("mallP5", "MALL-M5", "5");
        PurchaseProductInventoryDTO short1 = stock("mallP6", "MALL-M5", "1");
        JSONObject orderData = new JSONObject();
        orderData.put("itemList", List.of(line(enough, "2"), line(short1, "3")));
        // The second line asks for 3 of a stock of 1. The first line's stock stays at 5 and gets
        // no pool item, so nothing of the order is kept.
        assertThatThrownBy(() -> inventories.generatePoolOrder(orderData)).isInstanceOf(ELSBootException.class).hasMessageContaining("库存不足");
        assertThat(quantityOf(enough.getId())).isEqualByComparingTo("5");
        assertThat(jdbcTemplate.queryForObject("select count(*) from pool_order_item where product_inventory_id = ?", Integer.class, enough.getId())).isZero();

        // Points at a stock id that has no row, which gives a different message from a short
        // stock.
        PurchaseUserCartDTO unknown = line(enough, "1").setProductInventoryId("mallNoSuchStock");
        orderData.put("itemList", List.of(unknown));
        assertThatThrownBy(() -> inventories.generatePoolOrder(orderData)).isInstanceOf(ELSBootException.class).hasMessageContaining("库存信息为空");
    }
}
