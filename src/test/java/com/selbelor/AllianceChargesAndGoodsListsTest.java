/*
 * Checks alliance service-charge precision, Kuaishou and DouDian goods queries, supplier goods
 * editing, goods submission and the store talent list, each against rows seeded per test. The
 * alliance test reuses a promotedGoods helper, here with a fractional rate, and runs both update
 * endpoints before reading the stored charges. Tests that call services directly set
 * TenantContext, and the after-each hook clears it so no tenant leaks into the next test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.alliance.service.MyGoodsHeadService;
import com.selbelor.modules.alliance.vo.MyGoodsHeadVO;
import com.selbelor.modules.companystore.adapter.msg.IKsMessageAdapter;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.excel.KsCompanyGoodsHeadExportServiceImpl;
import com.selbelor.modules.message.adapter.AdapterFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 054: alliance service charges and goods, Kuaishou and DouDian goods lists, store talents.
 */
class AllianceChargesAndGoodsListsTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        // Several tests set the tenant without restoring it, so this cleanup after every test is
        // what resets it.
        TenantContext.clear();
    }

    /**
     * Builds the same head, spreader and promotion chain as elsewhere, but with
     * commission_server_rate 12.5. Price 100 × quantity 3 × 12.5 percent gives 37.5, which is only
     * reached if the fraction of the rate is kept.
     */
    private void promotedGoods(String goodsId, String spreader) {
        jdbcTemplate.update("delete from mcn_my_goods_head where id = ?", "h" + goodsId);
        jdbcTemplate.update("delete from mcn_my_goods_spreader_item where id = ?", "s" + goodsId);
        jdbcTemplate.update("delete from mcn_promotional_data_item where id = ?", "d" + goodsId);
        jdbcTemplate.update("insert into mcn_my_goods_head (id, els_account, sub_account, goods_id, commission_server_rate, is_deleted)"
                + " values (?, ?, ?, ?, 12.5, 0)", "h" + goodsId, ELS_ACCOUNT, SUB_ACCOUNT, goodsId);
        jdbcTemplate.update("insert into mcn_my_goods_spreader_item (id, head_id, spreader_els_account, spreader_sub_account, spreader_name,"
                + " company_name, is_deleted) values (?, ?, ?, 'a1', '推广员', '推广公司', 0)", "s" + goodsId, "h" + goodsId, spreader);
        jdbcTemplate.update("insert into mcn_promotional_data_item (id, els_account, goods_id, promotion_type, promotion_price, order_qty,"
                + " pro_alliance_pay_status, pro_alliance_income_status, is_deleted) values (?, ?, ?, 'commission', 100, 3, '0', '0', 0)",
                "d" + goodsId, spreader, goodsId);
    }

    @Test
    void aFractionalServiceRateIsChargedInFull() {
        String token = token();
        // Each side gets its own goods and spreader, so the receipts and expenditure rows can be
        // told apart.
        promotedGoods("g054Rc", "sp054Rc");
        promotedGoods("g054Ex", "sp054Ex");

        call(HttpMethod.GET, "/alliance/myReceiptsHead/update", null, token);
        call(HttpMethod.GET, "/alliance/myExpenditureHead/update", null, token);

        // isEqualByComparingTo ignores BigDecimal scale, so 37.5 and 37.50 both match.
        assertThat(jdbcTemplate.queryForObject("select unpaid_service_charge from mcn_my_receipts_head where els_account = ?"
                + " and spreader_els_account = 'sp054Rc'", BigDecimal.class, ELS_ACCOUNT)).isEqualByComparingTo("37.5");
        assertThat(jdbcTemplate.queryForObject("select unpaid_service_charge from mcn_my_expenditure_head where els_account = ?"
                + " and spreader_els_account = 'sp054Ex'", BigDecimal.class, ELS_ACCOUNT)).isEqualByComparingTo("37.5");
    }

    @Test
    void aKuaishouPriceInYuanAndFenIsStoredToTheFen() {
        jdbcTemplate.update("delete from mcn_ks_items where kwai_item_id = 'ks054P'");
        jdbcTemplate.update("insert into mcn_ks_items (id, els_account, kwai_item_id, title, price, is_deleted)"
                + " values ('idks054P', ?, 'ks054P', '商品', 1250, 0)", ELS_ACCOUNT);

        // 2.1 has no exact binary double form, so this value checks that the conversion to
        // hundredths still lands exactly on 210.
        SpringContextUtils.getBean(AdapterFactory.class).get("kwaishop_item_priceChange", IKsMessageAdapter.class)
                .accept("{\"itemId\":\"ks054P\",\"price\":2.1,\"beforePrice\":12.5}", "shopKs1");

        assertThat(jdbcTemplate.queryForObject("select price from mcn_ks_items where kwai_item_id = 'ks054P'", Long.class)).isEqualTo(210L);
    }

    @Test
    void theKuaishouGoodsListTakesATalentRangeWithoutUpperBound() {
        // A single number with no upper bound is passed as ksTopManNum; the test only requires the
        // list to accept it and report success.
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/companystore/companyGoodsHead/ksList?ksTopManNum=10", null, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
    }

    @Test
    void theKuaishouGoodsExportCountsTheItemsOfTheChosenShop() {
        jdbcTemplate.update("delete from mcn_ks_items where kwai_item_id in ('ks054E1', 'ks054E2')");
        // Both items belong to the same account but sit in different shops, so filtering by shop
        // must leave exactly one.
        jdbcTemplate.update("insert into mcn_ks_items (id, els_account, kwai_item_id, shop_id, is_deleted) values"
                + " ('idks054E1', ?, 'ks054E1', 'shop054E', 0), ('idks054E2', ?, 'ks054E2', 'shop054F', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
        CompanyGoodsHeadQueryDTO search = new CompanyGoodsHeadQueryDTO();
        search.setKsItemsShop("shop054E");
        // The export count reads the tenant from TenantContext, and clearTenant resets it after
        // the test.
        TenantContext.setTenant(ELS_ACCOUNT);

        assertThat(SpringContextUtils.getBean(KsCompanyGoodsHeadExportServiceImpl.class)
                .queryExportDataCount(new QueryWrapper<>(), search, new HashMap<>())).isEqualTo(1);
    }

    @Test
    void editingSupplierGoodsStoresItsSpreaderList() {
        // Clearing the head and all its items makes every run start with exactly one old spreader.
        jdbcTemplate.update("delete from mcn_supplier_my_goods_head where id = 'sg054'");
        jdbcTemplate.update("delete from mcn_supplier_my_goods_spreader_item where head_id = 'sg054'");
        jdbcTemplate.update("insert into mcn_supplier_my_goods_head (id, els_account, goods_name, is_deleted) values ('sg054', ?, '商品', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_supplier_my_goods_spreader_item (id, els_account, head_id, spreader_els_account, is_deleted)"
                + " values ('sg054old', ?, 'sg054', 'spOld', 0)", ELS_ACCOUNT);

        // The edit sends only the new spreader. The live-row check below then expects the old item
        // gone and only the new one present, so the list is replaced rather than extended.
        call(HttpMethod.POST, "/alliance/supplierMyGoodsHead/edit", Map.of("id", "sg054", "goodsName", "商品",
                "supplierMyGoodsSpreaderItemList", List.of(Map.of("spreaderElsAccount", "spNew"))), token());

        assertThat(jdbcTemplate.queryForList("select spreader_els_account from mcn_supplier_my_goods_spreader_item where head_id = 'sg054'"
                + " and is_deleted = 0", String.class)).containsExactly("spNew");
    }

    @Test
    void goodsWithoutPromotionDatesAreListedBesideAListedRecordOfTheSameGoods() {
        jdbcTemplate.update("delete from mcn_my_goods_head where goods_id = 'g054Dt'");
        // This record for the goods is already listed (goods_status '1') and has a promotion
        // period. The second record for the same goods id has no start or end time.
        jdbcTemplate.update("insert into mcn_my_goods_head (id, els_account, goods_id, goods_status, start_time, end_time, is_deleted)"
                + " values ('mg054On', ?, 'g054Dt', '1', '2031-01-01', '2031-01-31', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_my_goods_head (id, els_account, goods_id, goods_status, goods_type, platform, commission_rate, is_deleted)"
                + " values ('mg054New', ?, 'g054Dt', '0', '1', '1', '10', 0)", ELS_ACCOUNT);
        TenantContext.setTenant(ELS_ACCOUNT);
        MyGoodsHeadVO head = new MyGoodsHeadVO();
        // Only the id is set on the VO passed to submit.
        head.setId("mg054New");

        SpringContextUtils.getBean(MyGoodsHeadService.class).submit(head);

        // Submission must succeed and mark the undated record as listed even though a listed
        // record of the same goods exists.
        assertThat(jdbcTemplate.queryForObject("select goods_status from mcn_my_goods_head where id = 'mg054New'", String.class)).isEqualTo("1");
    }

    @Test
    void theStoreTalentListWithoutTimeSelectionCoversThirtyDays() {
        jdbcTemplate.update("delete from mcn_company_store_order_item where shop_id = 'shop054Tm'");
        // One order was paid a day ago and the other a hundred days ago. With no time range
        // chosen, only the recent talent should be listed.
        jdbcTemplate.update("insert into mcn_company_store_order_item (id, els_account, shop_id, topman_id, goods_quantity, pay_time, is_deleted)"
                + " values ('oi054New', ?, 'shop054Tm', 'tm054New', 1, date_sub(now(), interval 1 day), 0),"
                + " ('oi054Old', ?, 'shop054Tm', 'tm054Old', 1, date_sub(now(), interval 100 day), 0)", ELS_ACCOUNT, ELS_ACCOUNT);

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/companystore/companyStoreHead/topmanList?shopId=shop054Tm", null, token()).getBody());

        JSONArray talents = answer.getJSONArray("result");
        assertThat(talents).as(answer.toJSONString()).hasSize(1);
        assertThat(talents.getJSONObject(0).getString("topmanId")).isEqualTo("tm054New");
    }

    @Test
    void theDouDianProductListTakesACategoryNameUsedUnderTwoParents() {
        jdbcTemplate.update("delete from mcn_dy_product_category where id like 'pc054%'");
        // The same second-level name appears under two different parent ids. The list filter names
        // a first-level and a second-level category joined by a dash, and must still succeed with
        // the duplicate.
        jdbcTemplate.update("insert into mcn_dy_product_category (id, category_id, category_pid, category_name, level, is_deleted) values"
                + " ('pc054a', 540001, 0, '服饰054', 1, 0), ('pc054b', 540002, 540001, '上衣054', 2, 0), ('pc054c', 540003, 540009, '上衣054', 2, 0)");

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/dyShopProduct/list?goodsCategory=服饰054-上衣054", null, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
    }
}
