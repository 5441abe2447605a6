package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Scheduled jobs of the company store and live monitor pages, run through the beans the job scheduler
 * calls by name.
 */
class CompanyStoreJobsTest extends SrmTestSupport {

    @Value("${spider-api.dyMonitorUrl}")
    private String dyMonitorUrl;

    /**
     * daysAgo is pasted into the SQL interval, so it must read like "20 hour" or "3 day". Every
     * line is priced 19.90 under account 100000.
     */
    private void orderItem(String id, String goodsId, String daysAgo, String liveId, String videoId, String topman, int quantity) {
        jdbcTemplate.update("insert into mcn_company_store_order_item (id, els_account, is_deleted, goods_id, goods_price, goods_quantity,"
                + " live_id, video_id, topman_id, order_time) values (?, '100000', 0, ?, 19.90, ?, ?, ?, ?, date_sub(curdate(), interval " + daysAgo + "))",
                id, goodsId, quantity, liveId, videoId, topman);
    }

    @Test
    void goodsStatsAreRebuiltPerWindowFromTheOrderItems() {
        jdbcTemplate.update("delete from mcn_company_store_order_item where goods_id = 'gsJob1'");
        jdbcTemplate.update("delete from mcn_company_goods_item where goods_id = 'gsJob1'");
        // A stale day-1 row with 999 sales; after the rebuild only the four freshly computed
        // windows remain.
        jdbcTemplate.update("insert into mcn_company_goods_item (id, goods_id, query_day, sales_num, is_deleted) values ('gsOld', 'gsJob1', '1', '999', 0)");
        // Expected sales: day 1 = 2; day 7 = 2 + 3 = 5; day 30 = 5; day 90 = 2 + 3 + 5 = 10.
        // Within 7 days the talents are tm1 and tm2 (2). Within 90 days the lives are live1 and
        // live2 (2). For 7 days, 5 items × 19.90 = 99.5.
        orderItem("gsI1", "gsJob1", "20 hour", "live1", null, "tm1", 2);
        orderItem("gsI2", "gsJob1", "3 day", null, "video1", "tm2", 3);
        orderItem("gsI3", "gsJob1", "40 day", "live2", null, "tm1", 5);
        // an order of today is outside every window, which ends at midnight
        jdbcTemplate.update("insert into mcn_company_store_order_item (id, is_deleted, goods_id, goods_price, goods_quantity, live_id, topman_id, order_time)"
                + " values ('gsI4', 0, 'gsJob1', 19.90, 7, 'live3', 'tm3', now())");

        // Run through the named bean the scheduler calls, with an empty JSON parameter.
        SpringContextUtils.getBean("companyGoodsStatJob", JobRpcService.class).execute("{}");

        List<Map<String, Object>> rows = jdbcTemplate.queryForList(
                "select * from mcn_company_goods_item where goods_id = 'gsJob1' order by cast(query_day as unsigned)");
        assertThat(rows).extracting(r -> r.get("query_day")).containsExactly("1", "7", "30", "90");
        assertThat(rows).extracting(r -> r.get("sales_num")).containsExactly("2", "5", "5", "10");
        assertThat(rows.get(1).get("topman_num")).isEqualTo("2");
        assertThat(rows.get(3).get("lives_num")).isEqualTo("2");
        assertThat(new java.math.BigDecimal((String) rows.get(1).get("sales_amount_min"))).isEqualByComparingTo("99.5");
    }

    @Test
    void shopMonitorSendsShopsNotYetMonitoredTodayFirstToTheSpider() {
        jdbcTemplate.update("delete from mcn_company_store_head where id like 'smJob%'");
        // smJob1 was last monitored long ago, and smJob2 was never monitored and was added from
        // the page. smJob3 was already monitored today and smJob4 is on platform 2, so neither is
        // sent.
        jdbcTemplate.update("insert into mcn_company_store_head (id, els_account, is_deleted, platform, data_type, shop_id, name, monitor_version, is_page_add)"
                + " values ('smJob1', '100000', 0, '1', '2', 'shopOld', '老店', '20200101', '0'),"
                + " ('smJob2', '100000', 0, '1', '2', 'shopNew', '新店', null, '1'),"
                + " ('smJob3', '100000', 0, '1', '2', 'shopToday', '今日店', date_format(now(), '%Y%m%d'), '0'),"
                + " ('smJob4', '100000', 0, '2', '2', 'shopKs', '快手店', null, '0')");
        AtomicReference<JSONObject> sent = new AtomicReference<>();
        // Records the body the job posts to the monitor URL.
        StandInHttpServers.serve(dyMonitorUrl, exchange -> {
            sent.set(StandInHttpServers.body(exchange));
            StandInHttpServers.answer(exchange, 200, new JSONObject());
        });

        SpringContextUtils.getBean("dyShopMonitorApiJob", JobRpcService.class).execute("{}");

        assertThat(sent.get().getString("platform")).isEqualTo("1");
        List<JSONObject> shops = sent.get().getJSONArray("shops").toJavaList(JSONObject.class);
        assertThat(shops).extracting(s -> s.getString("shopId")).containsSubsequence("shopNew", "shopOld")
                .doesNotContain("shopToday", "shopKs");
        // A shop not monitored before asks for its shop data too.
        assertThat(shops.stream().filter(s -> "shopNew".equals(s.getString("shopId"))).findFirst().get().getBoolean("needShopData")).isTrue();
    }

    @Value("${doudian.url}")
    private String douDianUrl;

    /**
     * Answers every call to the path with code 10000 and the data built from the request's param
     * object.
     */
    private void douDian(String path, java.util.function.Function<JSONObject, Object> data) {
        StandInHttpServers.serve(douDianUrl + path, exchange -> {
            JSONObject param = StandInHttpServers.body(exchange).getJSONObject("param");
            StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("code", "10000").fluentPut("data", data.apply(param)));
        });
    }

    private void douDianShop(String id, String shopId) {
        jdbcTemplate.update("delete from mcn_company_store_head where id = ?", id);
        jdbcTemplate.update("insert into mcn_company_store_head (id, els_account, is_deleted, platform, data_type, shop_id, name, auth_state)"
                + " values (?, '100000', 0, '1', '1', ?, '抖店', '1')", id, shopId);
    }

    @Test
    void douDianOrdersBecomeStoreOrdersWithTheirLines() {
        // All platform 1, data type 1 shops are removed, so the job sees only the one inserted
        // here.
        jdbcTemplate.update("delete from mcn_company_store_head where platform = '1' and data_type = '1'");
        douDianShop("dyJobShop", "dyShop1");
        jdbcTemplate.update("delete from mcn_company_store_order_item where shop_order_no = 'dyOrder1'");
        douDian("/token/create", p -> new JSONObject().fluentPut("accessToken", "tk-" + p.getString("shopId")));
        // Amounts are sent in hundredths: 1990 is stored as 19.90 and 5970 as 59.70.
        JSONObject sku = new JSONObject().fluentPut("orderId", "dyOrder1-1").fluentPut("productId", "p1").fluentPut("goodsPrice", 1990)
                .fluentPut("itemNum", 3).fluentPut("payAmount", 5970).fluentPut("authorId", "tm1").fluentPut("roomId", "live1");
        JSONObject order = new JSONObject().fluentPut("orderId", "dyOrder1").fluentPut("orderStatus", 2).fluentPut("payAmount", 5970)
                .fluentPut("createTime", 1700000000L).fluentPut("skuOrderList", List.of(sku));
        // Only page 0 holds the order; any later page answers with empty data.
        douDian("/order/searchList", p -> p.getLongValue("page") == 0
                ? new JSONObject().fluentPut("total", 1).fluentPut("shopOrderList", List.of(order)) : new JSONObject());

        SpringContextUtils.getBean("dyOrderApiJob", JobRpcService.class).execute("{}");
        // a second run replaces the order instead of adding it again
        SpringContextUtils.getBean("dyOrderApiJob", JobRpcService.class).execute("{}");

        Map<String, Object> head = jdbcTemplate.queryForMap("select * from mcn_company_store_order_head where order_id = 'dyOrder1' and is_deleted = 0");
        assertThat(new java.math.BigDecimal(head.get("pay_amount").toString())).isEqualByComparingTo("59.70");
        List<Map<String, Object>> items = jdbcTemplate.queryForList("select * from mcn_company_store_order_item where shop_order_no = 'dyOrder1' and is_deleted = 0");
        assertThat(items).hasSize(1);
        // The line points at its order head through head_id.
        assertThat(items.get(0)).containsEntry("goods_id", "p1").containsEntry("live_id", "live1").containsEntry("head_id", head.get("id"));
        assertThat(new java.math.BigDecimal(items.get(0).get("goods_price").toString())).isEqualByComparingTo("19.90");
    }

    @Test
    void douDianProductsAndTheCategoryTreeArePulled() {
        jdbcTemplate.update("delete from mcn_company_store_head where platform = '1' and data_type = '1'");
        douDianShop("dyJobShop", "dyShop2");
        jdbcTemplate.update("delete from mcn_dy_shop_product where product_id = '3600001'");
        douDian("/token/create", p -> new JSONObject().fluentPut("accessToken", "tk"));
        douDian("/product/listV2", p -> new JSONObject().fluentPut("total", 1).fluentPut("data", List.of(new JSONObject().fluentPut("productId", 3600001L))));
        // discountPrice is kept as sent, 12900, unlike the order amounts, which are divided by
        // 100.
        douDian("/product/detail", p -> new JSONObject().fluentPut("name", "连衣裙").fluentPut("discountPrice", 12900)
                .fluentPut("categoryDetail", new JSONObject().fluentPut("firstCid", 1).fluentPut("firstCname", "服饰")));
        // cid 0 returns 服饰 (id 1), cid 1 returns its leaf 女装 (id 11), and any other cid returns
        // nothing. The stored tree is therefore 0>服饰, 1>女装.
        douDian("/shop/getShopCategory", p -> new JSONObject().fluentPut("data", p.getLongValue("cid") == 0
                ? List.of(new JSONObject().fluentPut("id", 1).fluentPut("name", "服饰").fluentPut("level", 1).fluentPut("isLeaf", false))
                : p.getLongValue("cid") == 1 ? List.of(new JSONObject().fluentPut("id", 11).fluentPut("name", "女装").fluentPut("level", 2).fluentPut("isLeaf", true))
                : List.of()));

        SpringContextUtils.getBean("dyProductApiJob", JobRpcService.class).execute("{}");
        SpringContextUtils.getBean("dyProducCategorytApiJob", JobRpcService.class).execute("{}");

        Map<String, Object> product = jdbcTemplate.queryForMap("select * from mcn_dy_shop_product where product_id = '3600001'");
        assertThat(product).containsEntry("name", "连衣裙").containsEntry("shop_id", "dyShop2").containsEntry("discount_price", 12900L)
                .containsEntry("first_cname", "服饰");
        assertThat(jdbcTemplate.queryForList("select concat(category_pid, '>', category_name) from mcn_dy_product_category order by level", String.class))
                .containsExactly("0>服饰", "1>女装");
    }

    @Test
    void aShopWhoseTokenIsRefusedIsMarkedExpiredAndNotPulled() {
        jdbcTemplate.update("delete from mcn_company_store_head where platform = '1' and data_type = '1'");
        douDianShop("dyJobShop", "dyShop3");
        // The token call is refused with code 30001 instead of 10000.
        StandInHttpServers.serve(douDianUrl + "/token/create", exchange ->
                StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("code", "30001").fluentPut("msg", "店铺授权已失效")));
        // Records whether the job went on to ask for orders after the refused token.
        AtomicReference<Boolean> asked = new AtomicReference<>(false);
        StandInHttpServers.serve(douDianUrl + "/order/searchList", exchange -> {
            asked.set(true);
            StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("code", "10000"));
        });

        SpringContextUtils.getBean("dyOrderApiJob", JobRpcService.class).execute("{}");

        // auth_state moves from '1' to '2'.
        assertThat(jdbcTemplate.queryForObject("select auth_state from mcn_company_store_head where id = 'dyJobShop'", String.class)).isEqualTo("2");
        assertThat(asked.get()).isFalse();
    }

    @Test
    void liveMonitorsPastTheirEndAreCompleted() {
        jdbcTemplate.update("delete from mcn_lives_monitor_head where id like 'lmJob%'");
        // Only status 1 monitors past their end change. lmJob1 becomes 2, lmJob2 ends tomorrow and
        // stays 1, and lmJob3 has status 3 and stays 3 though past its end.
        jdbcTemplate.update("insert into mcn_lives_monitor_head (id, els_account, is_deleted, status, monitor_end_date) values"
                + " ('lmJob1', '100000', 0, '1', date_sub(now(), interval 1 hour)),"
                + " ('lmJob2', '100000', 0, '1', date_add(now(), interval 1 day)),"
                + " ('lmJob3', '100000', 0, '3', date_sub(now(), interval 1 hour))");

        SpringContextUtils.getBean("liveMonitorJob", JobRpcService.class).execute("{}");

        assertThat(jdbcTemplate.queryForList("select status from mcn_lives_monitor_head where id like 'lmJob%' order by id", String.class))
                .containsExactly("2", "1", "3");
    }
}
