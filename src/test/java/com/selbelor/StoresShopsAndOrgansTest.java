/*
 * Covers store, shop and organisation queries and edits. Organ lists are checked for range and
 * account filters, the local shop list for a range with only an upper bound, store favorites for
 * not doubling, company store edits for keeping talent items under their saved record, and one
 * number conversion used by the jobs. Route tests go through HTTP with a token; the shop service
 * is called directly with the user and tenant placed on the thread, and both are cleared after
 * each test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.job.utils.DataFormatUtils;
import com.selbelor.modules.store.dto.ShopDTO;
import com.selbelor.modules.store.service.ShopService;
import com.selbelor.modules.store.vo.ShopVO;

import java.math.BigDecimal;
import java.util.Arrays;

import org.bson.types.Decimal128;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 060 stores, shops and organisations: organ list filters, local shop list, store favorites,
 * company store edits and the figures the jobs convert.
 */
class StoresShopsAndOrgansTest extends SrmTestSupport {

    /**
     * Called directly, without HTTP, so the login user and tenant must be set on the thread first.
     */
    @Autowired
    private ShopService shopService;

    /**
     * Removes the tenant and login user that direct service calls put on the test thread, so they
     * do not carry into the next test.
     */
    @AfterEach
    void clearContext() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /**
     * Fails unless the answer reports success, printing the whole answer, and returns the page's
     * records.
     */
    private JSONArray records(String url) {
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, url, null, token()).getBody());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        return answer.getJSONObject("result").getJSONArray("records");
    }

    @Test
    void attractListFindsAnOrganWhoseSalesEqualTheDecimalLowerBound() {
        jdbcTemplate.update("delete from mcn_purchaser_organ_head where id = 'p060sOrg'");
        jdbcTemplate.update("delete from mcn_purchaser_organ_attract_item where id = 'p060sOrgA'");
        jdbcTemplate.update("insert into mcn_purchaser_organ_head (id, els_account, is_deleted, platform, organ_type, organ_name)"
                + " values ('p060sOrg', ?, 0, '1', '1', 'Organ 060s')", ELS_ACCOUNT);
        // Total sales equal the lower bound 0.1 of the range below, so the organ is found only if
        // the range includes its lower end.
        jdbcTemplate.update("insert into mcn_purchaser_organ_attract_item (id, els_account, is_deleted, head_id, total_sales)"
                + " values ('p060sOrgA', ?, 0, 'p060sOrg', 0.1)", ELS_ACCOUNT);

        JSONArray found = records("/organ/head/attractPageList?platform=1&totalSales=0.1-0.5");

        assertThat(found).extracting(r -> ((JSONObject) r).getString("id")).contains("p060sOrg");
    }

    @Test
    void xiaohongshuOrganListFiltersByAccountName() {
        jdbcTemplate.update("delete from mcn_xhs_organ_head where id in ('p060sX1', 'p060sX2')");
        // Two organs differ only by account; the filter on red060s1 must return the first alone.
        jdbcTemplate.update("insert into mcn_xhs_organ_head (id, els_account, is_deleted, platform, organ_name, xhs_account) values"
                + " ('p060sX1', ?, 0, '3', 'Red 060s one', 'red060s1'), ('p060sX2', ?, 0, '3', 'Red 060s two', 'red060s2')",
                ELS_ACCOUNT, ELS_ACCOUNT);

        JSONArray found = records("/organ/head/mcnPageList?platform=3&xhsAccount=red060s1");

        assertThat(found).extracting(r -> ((JSONObject) r).getString("id")).containsExactly("p060sX1");
    }

    @Test
    void localShopListTakesARangeWithOnlyAnUpperBound() {
        jdbcTemplate.update("delete from mcn_shop where id = 'p060sShop'");
        jdbcTemplate.update("delete from mcn_shop_collect where id = 'p060sShopC'");
        // goods_num 30 lies under the upper bound 50 given below.
        jdbcTemplate.update("insert into mcn_shop (id, els_account, is_deleted, platform, shop_id, shop_name, goods_num)"
                + " values ('p060sShop', ?, 0, 1, 'p060sS', 'Shop 060s', '30')", ELS_ACCOUNT);
        // The shop is collected by the test sub-account, which the "collect" task type lists.
        jdbcTemplate.update("insert into mcn_shop_collect (id, els_account, is_deleted, sub_account, platform, shop_id)"
                + " values ('p060sShopC', ?, 0, ?, 1, 'p060sS')", ELS_ACCOUNT, SUB_ACCOUNT);
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
        ShopDTO.ScreenItemField goodsNum = new ShopDTO.ScreenItemField();
        goodsNum.setTitle("商品总数");
        // "-50" has nothing before the dash, so only an upper bound of 50 applies.
        goodsNum.setValue("-50");
        ShopDTO.ScreenItem screenItem = new ShopDTO.ScreenItem();
        screenItem.setFilter(Arrays.asList(goodsNum));
        ShopDTO dto = new ShopDTO();
        dto.setTaskType("collect");
        dto.setScreenItem(screenItem);
        SimplePostRequestParam<ShopDTO> param = new SimplePostRequestParam<>();
        param.setFilterInfo(dto);

        assertThat(shopService.queryPageList(param).getRecords()).extracting(ShopVO::getShopId).contains("p060sS");
    }

    @Test
    void aStoreFavoritedTwiceIsStoredOnce() {
        jdbcTemplate.update("delete from mcn_store_head where id = 'p060sStore'");
        jdbcTemplate.update("delete from mcn_store_favorite where head_id = 'p060sStore'");
        jdbcTemplate.update("insert into mcn_store_head (id, els_account, is_deleted, platform, name) values ('p060sStore', ?, 0, '1', 'Store 060s')",
                ELS_ACCOUNT);
        String token = token();

        // Favoriting twice must succeed both times without adding a second live row.
        for (int i = 0; i < 2; i++) {
            JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, "/industryinfo/storeHead/favorite?id=p060sStore", null, token).getBody());
            assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        }

        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_store_favorite where head_id = 'p060sStore' and is_deleted = 0",
                Integer.class)).isEqualTo(1);
    }

    @Test
    void companyStoreEditKeepsTalentItemsUnderTheirSavedRecord() {
        jdbcTemplate.update("delete from mcn_company_store_head where id = 'p060sCs'");
        jdbcTemplate.update("delete from mcn_company_store_topman_record where head_id = 'p060sCs'");
        jdbcTemplate.update("insert into mcn_company_store_head (id, els_account, is_deleted, platform, shop_id, name)"
                + " values ('p060sCs', ?, 0, '1', 'p060sCsShop', 'Company store 060s')", ELS_ACCOUNT);
        // The saved talent record that the edit sends back by its id.
        jdbcTemplate.update("insert into mcn_company_store_topman_record (id, els_account, is_deleted, head_id, name)"
                + " values ('p060sCsR', ?, 0, 'p060sCs', 'Talent 060s')", ELS_ACCOUNT);
        JSONObject store = new JSONObject().fluentPut("id", "p060sCs").fluentPut("name", "Company store 060s")
                .fluentPut("shopId", "p060sCsShop").fluentPut("platform", "1")
                .fluentPut("companyStoreTopmanRecordList", new JSONArray().fluentAdd(new JSONObject().fluentPut("id", "p060sCsR").fluentPut("name", "Talent 060s")))
                .fluentPut("companyStoreTopmanItemList", new JSONArray().fluentAdd(new JSONObject().fluentPut("recordId", "p060sCsR").fluentPut("goodsNum", 5)));

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/companystore/companyStoreHead/edit", store, token()).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // Counts live items joined to a live record of this store; exactly 1 means the item kept
        // its record.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_company_store_topman_item i join mcn_company_store_topman_record r"
                + " on r.id = i.record_id and r.is_deleted = 0 where r.head_id = 'p060sCs' and i.is_deleted = 0", Integer.class)).isEqualTo(1);
    }

    @Test
    void decimalFiguresOfTheDocumentStoreAreNotZeroed() {
        // A document store Decimal128 of 12.34 must become BigDecimal 12.34, not zero.
        assertThat(DataFormatUtils.numberToBigDecimal(Decimal128.parse("12.34"))).isEqualByComparingTo(new BigDecimal("12.34"));
    }
}
