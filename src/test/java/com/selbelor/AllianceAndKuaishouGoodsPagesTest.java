/*
 * Checks alliance, DouDian and Kuaishou store features against seeded rows, asserting on both HTTP
 * results and the rows left behind. promotedGoods builds a chain of a goods head, its spreader and
 * one promotion record, which the expenditure and receipts update endpoints sum into charges. Each
 * Kuaishou test seeds an item or order, pushes a platform message through the adapter looked up by
 * event name, and reads back the column it should change. Beans that are not reached over HTTP
 * come from SpringContextUtils. The export test sets TenantContext around its call and restores
 * the previous tenant in a finally block.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.companystore.adapter.msg.IKsMessageAdapter;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.excel.KsCompanyGoodsHeadExportServiceImpl;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;
import com.selbelor.modules.message.adapter.AdapterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 054 pages and their services: the alliance expenditure and receipts
 * pages, the DouDian product page, the Kuaishou shop message handlers, the Kuaishou goods export and
 * the company data permission service.
 */
class AllianceAndKuaishouGoodsPagesTest extends SrmTestSupport {

    /**
     * Ids are the goods id prefixed with h, s or d, so each call removes and recreates only its
     * own three rows. The expected charge of 30 matches price 100 × quantity 3 × rate 10 percent.
     */
    private void promotedGoods(String goodsId, String spreader) {
        jdbcTemplate.update("delete from mcn_my_goods_head where id = ?", "h" + goodsId);
        jdbcTemplate.update("delete from mcn_my_goods_spreader_item where id = ?", "s" + goodsId);
        jdbcTemplate.update("delete from mcn_promotional_data_item where id = ?", "d" + goodsId);
        jdbcTemplate.update("insert into mcn_my_goods_head (id, els_account, sub_account, goods_id, commission_server_rate, is_deleted)"
                + " values (?, ?, ?, ?, 10, 0)", "h" + goodsId, ELS_ACCOUNT, SUB_ACCOUNT, goodsId);
        jdbcTemplate.update("insert into mcn_my_goods_spreader_item (id, head_id, spreader_els_account, spreader_sub_account, spreader_name,"
                + " company_name, is_deleted) values (?, ?, ?, 'a1', '推广员', '推广公司', 0)", "s" + goodsId, "h" + goodsId, spreader);
        // The promotion record's els_account is the spreader account, not the test account. Its
        // pay and income statuses both start at '0'.
        jdbcTemplate.update("insert into mcn_promotional_data_item (id, els_account, goods_id, promotion_type, promotion_price, order_qty,"
                + " pro_alliance_pay_status, pro_alliance_income_status, is_deleted) values (?, ?, ?, 'commission', 100, 3, '0', '0', 0)",
                "d" + goodsId, spreader, goodsId);
    }

    @Test
    void theExpenditureIsCountedFromThePromotionDataAndPaid() {
        String token = token();
        promotedGoods("gEx1", "sp0541");

        // The update endpoint, called with GET, rebuilds the expenditure heads from promotion
        // data, so it must run before the head is queried.
        assertThat(JSONObject.parseObject(call(HttpMethod.GET, "/alliance/myExpenditureHead/update", null, token).getBody())
                .getBooleanValue("success")).isTrue();
        // queryForMap throws unless exactly one row matches, so a duplicate head for this spreader
        // would also fail the test.
        Map<String, Object> head = jdbcTemplate.queryForMap("select id, unpaid_service_charge, pay_status from mcn_my_expenditure_head"
                + " where els_account = ? and spreader_els_account = 'sp0541'", ELS_ACCOUNT);
        // The column arrives as BigDecimal, and intValue compares only its whole part.
        assertThat(((java.math.BigDecimal) head.get("unpaid_service_charge")).intValue()).isEqualTo(30);
        assertThat(head.get("pay_status")).isEqualTo("0");

        // Confirming must flip both the head's pay_status and the underlying promotion record's
        // pro_alliance_pay_status to '1'.
        call(HttpMethod.GET, "/alliance/myExpenditureHead/confirm?id=" + head.get("id"), null, token);
        assertThat(jdbcTemplate.queryForObject("select pay_status from mcn_my_expenditure_head where id = ?", String.class, head.get("id")))
                .isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("select pro_alliance_pay_status from mcn_promotional_data_item where id = 'dgEx1'", String.class))
                .isEqualTo("1");
    }

    @Test
    void theReceiptsAreCountedFromThePromotionDataAndConfirmed() {
        String token = token();
        promotedGoods("gRc1", "sp0542");

        // The receipts side follows the same steps as the expenditure side. Its confirm sets the
        // head's confirm_status and the promotion record's pro_alliance_income_status.
        call(HttpMethod.GET, "/alliance/myReceiptsHead/update", null, token);
        Map<String, Object> head = jdbcTemplate.queryForMap("select id, unpaid_service_charge, confirm_status from mcn_my_receipts_head"
                + " where els_account = ? and spreader_els_account = 'sp0542'", ELS_ACCOUNT);
        assertThat(((java.math.BigDecimal) head.get("unpaid_service_charge")).intValue()).isEqualTo(30);

        call(HttpMethod.GET, "/alliance/myReceiptsHead/confirm?id=" + head.get("id"), null, token);
        assertThat(jdbcTemplate.queryForObject("select confirm_status from mcn_my_receipts_head where id = ?", String.class, head.get("id")))
                .isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("select pro_alliance_income_status from mcn_promotional_data_item where id = 'dgRc1'", String.class))
                .isEqualTo("1");
    }

    @Test
    void theDouDianProductPageCountsTheTalentsThatSoldAProduct() {
        jdbcTemplate.update("delete from mcn_dy_shop_product where id = 'dyP1'");
        jdbcTemplate.update("delete from mcn_dy_order_item where id in ('dyO1', 'dyO2')");
        // Prices are stored as integer hundredths, so 1990 is expected to display as 19.9. The
        // status columns seeded here are what the listed-status label below is derived from.
        jdbcTemplate.update("insert into mcn_dy_shop_product (id, els_account, product_id, name, discount_price, status, check_status,"
                + " draft_status, is_deleted) values ('dyP1', ?, 'pDy1', '抖店测试商品', 1990, '0', '3', '3', 0)", ELS_ACCOUNT);
        // Two orders of the same product come from different author_buyin_id values, which
        // relationTopManNum is expected to count as two talents.
        jdbcTemplate.update("insert into mcn_dy_order_item (id, els_account, product_id, author_buyin_id, pay_goods_amount, is_deleted)"
                + " values ('dyO1', ?, 'pDy1', 'au1', 1990, 0), ('dyO2', ?, 'pDy1', 'au2', 3980, 0)", ELS_ACCOUNT, ELS_ACCOUNT);

        JSONObject page = JSONObject.parseObject(call(HttpMethod.GET, "/dyShopProduct/list?productId=pDy1", null, token()).getBody())
                .getJSONObject("result");
        // The productId filter should narrow the page to the one seeded product, so the first
        // record is that product.
        JSONObject product = page.getJSONArray("records").getJSONObject(0);
        assertThat(product.getIntValue("relationTopManNum")).isEqualTo(2);
        assertThat(product.getString("priceShow")).isEqualTo("19.9");
        assertThat(product.getString("statusShow")).isEqualTo("已上架");
    }

    /**
     * Price 1250 is stored in hundredths. Audit, shelf and item status all start at '1', so each
     * message test can see its own column move away from that value.
     */
    private void ksItem(String itemId) {
        jdbcTemplate.update("delete from mcn_ks_items where kwai_item_id = ?", itemId);
        jdbcTemplate.update("insert into mcn_ks_items (id, els_account, kwai_item_id, title, price, audit_status, shelf_status, item_status,"
                + " is_deleted) values (?, ?, ?, '旧名称', 1250, '1', '1', '1', 0)", "id" + itemId, ELS_ACCOUNT, itemId);
    }

    private void ksMessage(String event, String info) {
        // AdapterFactory returns the IKsMessageAdapter registered under the event name. accept
        // takes the message JSON and a shop id, and every test uses the same shop id.
        SpringContextUtils.getBean(AdapterFactory.class).get(event, IKsMessageAdapter.class).accept(info, "shopKs1");
    }

    private String ksItemColumn(String column, String itemId) {
        // The column name is joined into the SQL text, so callers pass literal column names. The
        // value is read as a String whatever the column type.
        return jdbcTemplate.queryForObject("select " + column + " from mcn_ks_items where kwai_item_id = ?", String.class, itemId);
    }

    @Test
    void aKuaishouPriceMessageChangesTheItemPrice() {
        ksItem("ksI1");
        // The message gives 15.5 in yuan, and the stored value is 1550, that is, multiplied by
        // 100.
        ksMessage("kwaishop_item_priceChange", "{\"itemId\":\"ksI1\",\"price\":15.5,\"beforePrice\":12.5}");
        assertThat(ksItemColumn("price", "ksI1")).isEqualTo("1550");
    }

    @Test
    void aKuaishouTitleMessageChangesTheItemTitle() {
        ksItem("ksI2");
        ksMessage("kwaishop_item_titleChange", "{\"itemId\":\"ksI2\",\"title\":\"新名称\",\"beforeTitle\":\"旧名称\"}");
        assertThat(ksItemColumn("title", "ksI2")).isEqualTo("新名称");
    }

    @Test
    void aKuaishouStatusMessageChangesTheItemStatus() {
        ksItem("ksI3");
        // The message carries both the new status and beforeStatus; only the new value is checked
        // in the row.
        ksMessage("kwaishop_item_statusChange", "{\"itemId\":\"ksI3\",\"status\":\"2\",\"beforeStatus\":\"1\"}");
        assertThat(ksItemColumn("item_status", "ksI3")).isEqualTo("2");
    }

    @Test
    void aKuaishouAuditMessageChangesTheAuditStatus() {
        ksItem("ksI4");
        ksMessage("kwaishop_item_auditStatusChange", "{\"itemId\":\"ksI4\",\"status\":\"3\",\"beforeStatus\":\"1\"}");
        assertThat(ksItemColumn("audit_status", "ksI4")).isEqualTo("3");
    }

    @Test
    void aKuaishouShelfMessageChangesTheShelfStatus() {
        ksItem("ksI5");
        ksMessage("kwaishop_item_offlineStatusChange", "{\"itemId\":\"ksI5\",\"status\":\"0\",\"beforeStatus\":\"1\"}");
        assertThat(ksItemColumn("shelf_status", "ksI5")).isEqualTo("0");
    }

    private void ksOrder(long oid) {
        jdbcTemplate.update("delete from mcn_ks_order_base_info where oid = ?", oid);
        // Each order starts with total fee 100, express fee 10 and status 10, so a message's new
        // values are distinguishable from the seed.
        jdbcTemplate.update("insert into mcn_ks_order_base_info (id, els_account, oid, total_fee, express_fee, status, is_deleted)"
                + " values (?, ?, ?, 100, 10, 10, 0)", "ko" + oid, ELS_ACCOUNT, oid);
    }

    @Test
    void aKuaishouOrderFeeMessageChangesTheFees() {
        ksOrder(905401L);
        ksMessage("kwaishop_order_totalFeeChange",
                "{\"oid\":905401,\"totalFee\":200,\"beforeTotalFee\":100,\"expressFee\":20,\"beforeExpressFee\":10}");
        // containsEntry with Long values requires the driver to return both fee columns as Long.
        assertThat(jdbcTemplate.queryForMap("select total_fee, express_fee from mcn_ks_order_base_info where oid = 905401"))
                .containsEntry("total_fee", 200L).containsEntry("express_fee", 20L);
    }

    @Test
    void aKuaishouOrderStatusMessageChangesTheStatus() {
        ksOrder(905402L);
        ksMessage("kwaishop_order_statusChange", "{\"oid\":905402,\"status\":30,\"beforeStatus\":10}");
        // The new status 30 must replace the seeded 10, read back as an Integer.
        assertThat(jdbcTemplate.queryForObject("select status from mcn_ks_order_base_info where oid = 905402", Integer.class))
                .isEqualTo(30);
    }

    @Test
    void theKuaishouGoodsExportCountsTheTalentsThatSoldAnItem() {
        ksItem("ksI6");
        ksOrder(905403L);
        // Gives the order one distributor, which puts the item inside the 1-5 talent range
        // searched for below.
        jdbcTemplate.update("update mcn_ks_order_base_info set distributor_id = 'dist1' where oid = 905403");
        jdbcTemplate.update("delete from mcn_ks_order_item_info where oid = 905403");
        // The order line has num 2 at price 1250, and getGoodsNum is expected to report that
        // quantity of 2.
        jdbcTemplate.update("insert into mcn_ks_order_item_info (id, els_account, oid, item_id, price, num, is_deleted)"
                + " values ('kt905403', ?, 905403, 'ksI6', 1250, 2, 0)", ELS_ACCOUNT);
        CompanyGoodsHeadQueryDTO search = new CompanyGoodsHeadQueryDTO();
        // The talent range is written as low-high, and the one distributor falls inside 1-5.
        search.setKsTopManNum("1-5");
        // TenantContext is shared state read by the export query. The caller's tenant is saved
        // here and put back in finally, even if an assertion fails.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(ELS_ACCOUNT);
        try {
            // The empty wrapper and map leave the search DTO and the tenant as the only inputs the
            // test sets.
            List<KsShopItemsVO> rows = SpringContextUtils.getBean(KsCompanyGoodsHeadExportServiceImpl.class)
                    .queryExportData(new QueryWrapper<>(), search, new HashMap<>());
            assertThat(rows).extracting(KsShopItemsVO::getKwaiItemId).contains("ksI6");
            // Looks up the seeded item among possibly many export rows instead of assuming its
            // position.
            assertThat(rows.stream().filter(r -> "ksI6".equals(r.getKwaiItemId())).findFirst().get().getGoodsNum()).isEqualTo(2);
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    @Test
    void aUserWithoutCompanyPermissionIsNotLimitedToCompanies() {
        // A user with no company permission for this module gets an empty list, which the test
        // reads as no company limit rather than no access.
        assertThat(SpringContextUtils.getBean(PermissionDataRpcService.class).getCompany("companyStore")).isEmpty();
    }
}
