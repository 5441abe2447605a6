package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.goods.service.GoodsCategoryService;
import com.selbelor.modules.goods.vo.GoodsCategoryVo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Industry information jobs of part 060, run through the beans of part 027 that the job scheduler
 * calls by name: documents of the document store become goods categories and organisations.
 */
class IndustryInfoJobsTest extends SrmTestSupport {

    @Autowired
    private MongoTemplate mongoTemplate;

    @BeforeEach
    void setTenant() {
        // The jobs and the services they call read the current tenant.
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    private void run(String bean) {
        // The bean is fetched by name, as the scheduler calls it, and the parameters carry only
        // the tenant id.
        SpringContextUtils.getBean(bean, JobRpcService.class).execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
    }

    private Map<String, Object> row(String sql, Object... args) {
        return jdbcTemplate.queryForMap(sql, args);
    }

    private void reset(String... collections) {
        for (String c : collections) {
            // Dropping each collection leaves the job only this test's documents, and lets the
            // fixed _id values be inserted again on a rerun.
            mongoTemplate.dropCollection(c);
        }
    }

    @Test
    void goodsCategoriesHangUnderTheRootAndComeBackAsOneTree() {
        reset("tb_doudian_category");
        mongoTemplate.insert(new Document("_id", "gcFood").append("category_id", "11").append("category_name", "食品")
                .append("level", "1").append("parent_id", "0"), "tb_doudian_category");
        mongoTemplate.insert(new Document("_id", "gcSnack").append("category_id", "1101").append("category_name", "零食")
                .append("level", "2").append("parent_id", "11"), "tb_doudian_category");
        // This document has neither category_name nor parent_id. It does not appear among the
        // stored ids, so the job skips it.
        mongoTemplate.insert(new Document("_id", "gcBroken").append("category_id", "99").append("level", "1"), "tb_doudian_category");

        run("goodsCategoryJobRpcServiceImpl");

        // "1" is a root row the job adds itself. Every category comes in under it.
        assertThat(jdbcTemplate.queryForList("select id from mcn_goods_category order by id", String.class))
                .containsExactly("1", "gcFood", "gcSnack");
        // A level 1 category with parent_id "0" is re-hung under the root "1" and marked
        // "cascader".
        assertThat(row("select parent_id, description from mcn_goods_category where id = 'gcFood'"))
                .containsEntry("parent_id", "1").containsEntry("description", "cascader");
        // A lower category keeps the parent id from its document and gets no description.
        assertThat(row("select parent_id, description from mcn_goods_category where id = 'gcSnack'"))
                .containsEntry("parent_id", "11").containsEntry("description", null);

        GoodsCategoryService service = SpringContextUtils.getBean(GoodsCategoryService.class);
        // The cache is cleared before reading so the tree comes from the rows just written. It is
        // cleared again at the end so later callers do not get this test's tree.
        service.cleanCache();
        List<GoodsCategoryVo> tree = service.queryCategoryList();
        // The whole tree comes back under the single root.
        assertThat(tree).hasSize(1);
        assertThat(tree.get(0).getTitle()).isEqualTo("商品分类:");
        GoodsCategoryVo food = tree.get(0).getChildren().get(0);
        assertThat(food.getTitle()).isEqualTo("食品");
        assertThat(food.getChildren()).extracting(GoodsCategoryVo::getTitle).containsExactly("零食");
        service.cleanCache();
    }

    @Test
    void douyinOrganGetsItsAttractFiguresAndHotGoods() {
        reset("tb_invite_data_detail", "tb_invite_data_category_detail", "tb_invite_data_hot_product",
                "tb_invite_data_serve_shop", "tb_invite_mcn_data_detail", "tb_invite_mcn_topman_list_data");
        jdbcTemplate.update("delete from mcn_purchaser_organ_head where id = 'orgDy'");
        jdbcTemplate.update("delete from mcn_purchaser_organ_attract_goods where head_id = 'orgDy'");
        // bussiness_type [1] becomes organ_type "1". join_days 12 is stored as the string "12".
        // The wechat value is taken from the nested contact document.
        mongoTemplate.insert(new Document("_id", "orgDy").append("bussiness_name", "抖音团长").append("company_name", "某公司")
                .append("bussiness_type", Arrays.asList(1)).append("join_days", 12).append("captain_level", 3)
                .append("total_activity_count", 8).append("contact", new Document("wechat", "wx1").append("phone", "138")),
                "tb_invite_data_detail");
        // Only the 30days figures of the "不限" (cate_id "0") category feed the head.
        mongoTemplate.insert(new Document("_id", "orgDyAll").append("invite_id", "orgDy").append("cate_name", "不限")
                .append("cate_id", "0").append("days", "30days").append("order_daren_count", 40).append("sale_low", 1000)
                .append("avg_commission_rate", 0.2).append("avg_service_rate", 0.05), "tb_invite_data_category_detail");
        // A hot product of the all-category 30 day window becomes an attract goods row titled with
        // its product_name.
        mongoTemplate.insert(new Document("_id", "orgDyGoods").append("invite_id", "orgDy").append("cate_id", "0")
                .append("product_name", "坚果").append("product_id", "p1").append("price", 30).append("days", "30days"),
                "tb_invite_data_hot_product");

        run("mcnOrganizationJobRpcServiceImpl");

        Map<String, Object> head = row("select organ_type, platform, settled_days, wechat, talent_num, commission_avg"
                + " from mcn_purchaser_organ_head where id = 'orgDy'");
        assertThat(head).containsEntry("organ_type", "1").containsEntry("platform", "1").containsEntry("settled_days", "12")
                .containsEntry("wechat", "wx1");
        // order_daren_count 40 of the 30days figures becomes talent_num.
        assertThat(((Number) head.get("talent_num")).intValue()).isEqualTo(40);
        // Rates are stored as percentages: 0.2 × 100 = 20.0.
        assertThat(((Number) head.get("commission_avg")).doubleValue()).isEqualTo(20.0);
        assertThat(jdbcTemplate.queryForObject("select title from mcn_purchaser_organ_attract_goods where head_id = 'orgDy'",
                String.class)).isEqualTo("坚果");

        String token = token();
        // The page list finds the organisation by its name through keyWord, on platform 1.
        JSONObject body = JSONObject.parseObject(call(HttpMethod.GET,
                "/organ/head/attractPageList?platform=1&keyWord=抖音团长", null, token).getBody());
        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        assertThat(body.getJSONObject("result").getJSONArray("records")).extracting(r -> ((JSONObject) r).getString("id"))
                .contains("orgDy");
    }

    @Test
    void douyinHeadJobRefreshesTheHeadFromTheAllCategoryFigures() {
        reset("tb_invite_data_detail", "tb_invite_data_category_detail");
        jdbcTemplate.update("delete from mcn_purchaser_organ_head where id = 'orgHead'");
        // bussiness_type [0] is an institution only. captain_level 5 becomes rank "5".
        mongoTemplate.insert(new Document("_id", "orgHead").append("bussiness_name", "机构甲")
                .append("bussiness_type", Arrays.asList(0)).append("captain_level", 5), "tb_invite_data_detail");
        mongoTemplate.insert(new Document("_id", "orgHeadAll").append("invite_id", "orgHead").append("cate_name", "不限")
                .append("days", "30days").append("order_shop_count", 7).append("avg_commission_rate", 0.1)
                .append("avg_service_rate", 0), "tb_invite_data_category_detail");

        run("mcnHeadOrganizationJobRpcServiceImpl");

        // rank is quoted because it is a reserved word in MySQL.
        Map<String, Object> head = row("select organ_type, `rank`, single_store_num from mcn_purchaser_organ_head where id = 'orgHead'");
        assertThat(head).containsEntry("organ_type", "0").containsEntry("rank", "5");
        // order_shop_count 7 of the all-category figures becomes single_store_num.
        assertThat(((Number) head.get("single_store_num")).intValue()).isEqualTo(7);
        // an institution only (type 0) keeps no attract rows
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_purchaser_organ_attract_item where head_id = 'orgHead'",
                Integer.class)).isZero();
    }

    @Test
    void kuaishouOrganGetsOneAttractItem() {
        reset("tb_kuaifenxiao_invite_datas");
        jdbcTemplate.update("delete from mcn_purchaser_organ_attract_item where head_id = 'orgKs'");
        // invite_id becomes organ_code while _id becomes the head id. The first contact gives link
        // and link_information. The numeric category_id 12 is stored as "12", and
        // minItemCommissionRate 10 becomes commission_avg as is.
        mongoTemplate.insert(new Document("_id", "orgKs").append("invite_name", "快手团长").append("invite_id", "ks-1")
                .append("category_name", "美妆").append("category_id", 12).append("minItemCommissionRate", 10)
                .append("minInvestmentPromotionRate", 2).append("distributeTradeSellerCount", 3)
                .append("distributeTradeItemCount", 4).append("distributeItemOrderCount", 5).append("activityCount", 6)
                .append("customerPrice", 9.5)
                .append("contactList", Arrays.asList(new Document("contactDetail", "139").append("contactName", "王"))),
                "tb_kuaifenxiao_invite_datas");

        run("ksMcnOrganizationJobRpcServiceImpl");

        // Kuaishou organisations are stored as platform "2".
        assertThat(row("select platform, organ_code, link, link_information from mcn_purchaser_organ_head where id = 'orgKs'"))
                .containsEntry("platform", "2").containsEntry("organ_code", "ks-1").containsEntry("link", "王")
                .containsEntry("link_information", "139");
        Map<String, Object> item = row("select category, category_id, commission_avg from mcn_purchaser_organ_attract_item"
                + " where head_id = 'orgKs'");
        assertThat(item).containsEntry("category", "美妆").containsEntry("category_id", "12");
        assertThat(((Number) item.get("commission_avg")).intValue()).isEqualTo(10);
    }

    @Test
    void xiaohongshuOrganGetsItsSignedTalentsAndTheirCategories() {
        reset("tb_xiaohongshu_mcn_data", "tb_xiaohongshu_mcn_data_brand_cooperation", "tb_xiaohongshu_mcn_data_store_commerce");
        jdbcTemplate.update("delete from mcn_xhs_organ_signer_talent where head_id = 'orgXhs'");
        // red_id becomes xhs_account. Organisations of this collection are stored as platform "3"
        // with organ_type "0".
        mongoTemplate.insert(new Document("_id", "orgXhs").append("bussiness_name", "小红书机构").append("kol_count", 2)
                .append("red_id", "red1"), "tb_xiaohongshu_mcn_data");
        // The talent is tied to its organisation by invite_id. Its taxonomy1Tag becomes an
        // industry row of the organisation.
        mongoTemplate.insert(new Document("_id", "talXhs").append("invite_id", "orgXhs").append("topman_id", "t1")
                .append("topman_name", "博主").append("topman_content_tags", Arrays.asList(new Document("taxonomy1Tag", "美食"))),
                "tb_xiaohongshu_mcn_data_brand_cooperation");

        run("xhsMcnOrganizationJobRpcServiceImpl");

        assertThat(row("select platform, organ_type, xhs_account, signer_num from mcn_xhs_organ_head where id = 'orgXhs'"))
                .containsEntry("platform", "3").containsEntry("organ_type", "0").containsEntry("xhs_account", "red1");
        assertThat(jdbcTemplate.queryForList("select topman_name from mcn_xhs_organ_signer_talent where head_id = 'orgXhs'",
                String.class)).containsExactly("博主");
        assertThat(jdbcTemplate.queryForList("select category from mcn_purchaser_organ_industry where head_id = 'orgXhs'",
                String.class)).containsExactly("美食");
    }

    @Test
    void storesGetTheirThirtyDayItemWithTheTopManShopTotals() {
        reset("tb_doudian_shop_detail");
        jdbcTemplate.update("delete from mcn_topMan_shop_item_list where shop_id = 'shopA'");
        jdbcTemplate.update("delete from mcn_store_item where head_id in ('storeA', 'storeBroken')");
        // Both rows belong to shopA, so they are summed: goods 2 + 5 = 7, lives 1 + 0 = 1, videos
        // 0 + 3 = 3.
        jdbcTemplate.update("insert into mcn_topMan_shop_item_list (id, els_account, shop_id, popularize_goods_quantity, live_quantity,"
                + " video_quantity, is_deleted) values ('tsA1', ?, 'shopA', 2, 1, 0, 0), ('tsA2', ?, 'shopA', 5, 0, 3, 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        // author_num30 "8" becomes topman_num 8, and the item is stored for query_day "30".
        mongoTemplate.insert(new Document("_id", "storeA").append("shop_id", "shopA").append("shop_name", "店铺甲")
                .append("shop_dsr", new Document("experience_score", 4.5)).append("shop_contact", new Document("phone", "400"))
                .append("shop_data", new Document("sell_num30", "120").append("author_num30", "8")), "tb_doudian_shop_detail");
        // no shop_dsr: the document is skipped
        mongoTemplate.insert(new Document("_id", "storeBroken").append("shop_id", "shopB"), "tb_doudian_shop_detail");

        run("storeJobRpcServiceImpl");

        assertThat(row("select name, shop_phone, experience_num from mcn_store_head where id = 'storeA'"))
                .containsEntry("name", "店铺甲").containsEntry("shop_phone", "400");
        Map<String, Object> item = row("select topman_num, goods_num, lives_num, videos_num, query_day from mcn_store_item"
                + " where head_id = 'storeA'");
        assertThat(item).containsEntry("query_day", "30");
        assertThat(((Number) item.get("topman_num")).intValue()).isEqualTo(8);
        assertThat(((Number) item.get("goods_num")).intValue()).isEqualTo(7);
        assertThat(((Number) item.get("videos_num")).intValue()).isEqualTo(3);
        // The document without shop_dsr writes no head.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_store_head where id = 'storeBroken'", Integer.class)).isZero();

        // a second run replaces the item instead of adding one
        run("storeJobRpcServiceImpl");
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_store_item where head_id = 'storeA'", Integer.class)).isEqualTo(1);
    }

    @Test
    void goodsGetOneItemPerSaleDateAndARerunUpdatesThem() {
        reset("tb_doudian_shop_goods");
        jdbcTemplate.update("delete from mcn_goods_item where goods_id = 'g-1'");
        // product_sale_x has three dates but product_sale_y only two values. pv_x and pv_y cover
        // only the first date.
        mongoTemplate.insert(new Document("_id", "goodsA").append("good_name", "坚果礼盒").append("shop_id", "shopA")
                .append("good_id", "g-1").append("good_sell_num", 10).append("good_promotion_price", 9.5).append("commission_rate", 20)
                .append("good_month_info", new Document("product_sale_x", Arrays.asList("2026-12-01", "2026-12-02", "2026-12-03"))
                        .append("product_sale_y", Arrays.asList(3, 4)).append("pv_x", Arrays.asList("2026-12-01"))
                        .append("pv_y", Arrays.asList(50))), "tb_doudian_shop_goods");

        run("goodsJobRpcServiceImpl");
        // Running twice still leaves two items, so a rerun updates rows instead of adding them.
        run("goodsJobRpcServiceImpl");

        assertThat(row("select name, shop_id, commission_rate, platform from mcn_goods_head where id = 'goodsA'"))
                .containsEntry("name", "坚果礼盒").containsEntry("shop_id", "shopA").containsEntry("commission_rate", "20")
                .containsEntry("platform", "1");
        // the sales series is cut to the shorter list: two dates, and only the first has page views
        List<Map<String, Object>> items = jdbcTemplate.queryForList("select sales_num, browses_num from mcn_goods_item"
                + " where goods_id = 'g-1' order by sale_date");
        assertThat(items).hasSize(2);
        assertThat(((Number) items.get(0).get("sales_num")).intValue()).isEqualTo(3);
        assertThat(((Number) items.get(0).get("browses_num")).intValue()).isEqualTo(50);
        // The second date has no page view, so browses_num stays null rather than 0.
        assertThat(items.get(1).get("browses_num")).isNull();
    }

    @Test
    void goodsStatisticsSumTheItemsAndRecordsOfEachWindow() {
        jdbcTemplate.update("delete from mcn_goods_head where id = 'statHead'");
        jdbcTemplate.update("delete from mcn_goods_item where goods_id = 'gs-1'");
        jdbcTemplate.update("delete from mcn_goods_live_record where goods_id = 'gs-1'");
        jdbcTemplate.update("delete from mcn_goods_data_item where goods_id = 'gs-1'");
        // The head price of 2 turns sales counts into sales_amount_min.
        jdbcTemplate.update("insert into mcn_goods_head (id, els_account, goods_id, price, is_deleted) values ('statHead', ?, 'gs-1', 2, 0)",
                ELS_ACCOUNT);
        String item = "insert into mcn_goods_item (id, els_account, goods_id, sales_num, topman_num, browses_num, sale_date, is_deleted)"
                + " values (?, ?, 'gs-1', ?, 1, 10, date_sub(curdate(), interval ? day), 0)";
        // Three sales two days back, inside the 7 day window.
        jdbcTemplate.update(item, "statItemNew", ELS_ACCOUNT, 3, 2);
        // Five sales forty days back, outside the 7 day window but inside the 90 day one.
        jdbcTemplate.update(item, "statItemOld", ELS_ACCOUNT, 5, 40);
        jdbcTemplate.update("insert into mcn_goods_live_record (id, els_account, goods_id, live_id, sales_num, live_start_time, is_deleted)"
                + " values ('statLive', ?, 'gs-1', 'l1', 4, date_sub(curdate(), interval 1 day), 0)", ELS_ACCOUNT);

        run("goodsStatJobRpcServiceImpl");

        // 7 day window: sales 3, amount 3 × 2 = 6, live sales 4 from the single live record a day
        // back, and convert rate 3 sales / 10 browses = 0.3000.
        Map<String, Object> week = row("select sales_num, sales_amount_min, sales_num_live, lives_num, convert_rate from mcn_goods_data_item"
                + " where goods_id = 'gs-1' and query_day = '7'");
        assertThat(((Number) week.get("sales_num")).intValue()).isEqualTo(3);
        assertThat(((Number) week.get("sales_amount_min")).intValue()).isEqualTo(6);
        assertThat(((Number) week.get("sales_num_live")).intValue()).isEqualTo(4);
        assertThat(((Number) week.get("lives_num")).intValue()).isEqualTo(1);
        assertThat(week).containsEntry("convert_rate", "0.3000");
        // 90 day window: 3 + 5 = 8 sales.
        assertThat(((Number) row("select sales_num from mcn_goods_data_item where goods_id = 'gs-1' and query_day = '90'")
                .get("sales_num")).intValue()).isEqualTo(8);
        // The job writes one row per window, four in all for this goods.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_goods_data_item where goods_id = 'gs-1'", Integer.class))
                .isEqualTo(4);
    }

    /**
     * The row is copied, so the caller can keep changing its map between imports without touching
     * a DTO already passed on.
     */
    private void importRows(String bean, Map<String, Object> row) {
        ExcelImportDTO dto = new ExcelImportDTO();
        dto.getDataList().add(new HashMap<>(row));
        SpringContextUtils.getBean(bean, ExcelImportRpcService.class).importExcel(dto);
    }

    /**
     * The order's sub account, year and month match the head imported before, which is how the
     * item finds its head.
     */
    private Map<String, Object> order(String orderNo, int value) {
        Map<String, Object> item = new HashMap<>();
        item.put("subAccount", "promoEmp");
        item.put("countYear", 2026);
        item.put("countMonth", 11);
        item.put("orderNo", orderNo);
        item.put("orderTime", "2026-11-05 10:00:00");
        item.put("orderVal", value);
        return item;
    }

    @Test
    void promotionDataImportsCheckTheMonthAndTheHeadAmount() {
        jdbcTemplate.update("delete from mcn_promotional_data_item where sub_account = 'promoEmp'");
        Map<String, Object> head = new HashMap<>();
        head.put("subAccount", "promoEmp");
        head.put("startTime", "2026-11-01 00:00:00");
        head.put("endTime", "2026-12-02 00:00:00");
        // A period that starts and ends in different months is rejected.
        assertThatThrownBy(() -> importRows("promotionalDataHeadImportRpcServiceImpl", head)).hasMessageContaining("跨月");

        head.put("endTime", "2026-11-30 00:00:00");
        // pop_man_rate is popManNum over coopManNum as a percentage: 3 / 4 = 75.0.
        head.put("popManNum", 3);
        head.put("coopManNum", 4);
        head.put("commissionSalesVol", 100);
        importRows("promotionalDataHeadImportRpcServiceImpl", head);
        Map<String, Object> stored = row("select id, count_year, count_month, pop_man_rate from mcn_promotional_data_head"
                + " where sub_account = 'promoEmp' and is_deleted = 0");
        // Year and month are taken from the period of the head.
        assertThat(stored).containsEntry("count_year", 2026).containsEntry("count_month", 11);
        assertThat(((Number) stored.get("pop_man_rate")).doubleValue()).isEqualTo(75.0);

        // The head's commissionSalesVol of 100 caps the sum of its orders.
        importRows("promotionalDataItemImportRpcServiceImpl", order("promoO1", 60));
        assertThat(jdbcTemplate.queryForObject("select head_id from mcn_promotional_data_item where order_no = 'promoO1'",
                String.class)).isEqualTo(stored.get("id"));
        // 60 stored plus 50 more is over the 100 of the head
        assertThatThrownBy(() -> importRows("promotionalDataItemImportRpcServiceImpl", order("promoO2", 50)))
                .hasMessageContaining("订单额大于头数据的金额");
    }
}
