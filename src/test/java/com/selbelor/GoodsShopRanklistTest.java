package com.selbelor;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.goods.dto.GoodsCollectDTO;
import com.selbelor.modules.goods.dto.GoodsDTO;
import com.selbelor.modules.goods.service.GoodsCollectService;
import com.selbelor.modules.goods.service.GoodsService;
import com.selbelor.modules.goods.vo.GoodsVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.ranklist.dto.ExistDateDTO;
import com.selbelor.modules.ranklist.dto.TopManRanklistDTO;
import com.selbelor.modules.ranklist.service.TopManRanklistService;
import com.selbelor.modules.ranklist.vo.TopManRanklistVO;
import com.selbelor.modules.store.dto.ShopCollectDTO;
import com.selbelor.modules.store.dto.ShopDTO;
import com.selbelor.modules.store.service.ShopService;
import com.selbelor.modules.store.vo.ShopVO;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bson.Document;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The talent rank lists of part 060 (rows of mcn_topman_ranklist, options from the document store)
 * and its shop and goods services.
 */
class GoodsShopRanklistTest extends SrmTestSupport {

    @Autowired
    private TopManRanklistService topManRanklistService;

    @Autowired
    private ShopService shopService;

    @Autowired
    private GoodsCollectService goodsCollectService;

    @Autowired
    private GoodsService goodsService;

    @Autowired
    private MongoTemplate mongoTemplate;

    /**
     * Both contexts are cleared, because loginUser sets the user as well as the tenant.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
        LoginUserContext.clear();
    }

    /** Zhihu (platform 6) rank list rows: two of the default category "1", one of another category */
    private void zhihuRanks() {
        // The pattern covers all three rank rows inserted below.
        jdbcTemplate.update("delete from mcn_topman_ranklist where topman_id like 'rkT%'");
        // fbk1 holds the category and new_rank the position: rkT2 ranks 1 and rkT1 ranks 2 in
        // category 1, and rkT3 is in category 7.
        jdbcTemplate.update("insert into mcn_topman_ranklist (id, els_account, is_deleted, platform, rank_type, date_type, rank_date,"
                + " new_rank, topman_id, topman_name, fbk1) values"
                + " ('rk1', ?, 0, 6, 1, '3', '2026-10-01', 2, 'rkT1', '知乎乙', '1'),"
                + " ('rk2', ?, 0, 6, 1, '3', '2026-10-01', 1, 'rkT2', '知乎甲', '1'),"
                + " ('rk3', ?, 0, 6, 1, '3', '2026-11-01', 1, 'rkT3', '知乎丙', '7')", ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT);
    }

    @Test
    void aRankListIsSortedByRankAndFilteredByCategoryAndName() {
        zhihuRanks();
        TenantContext.setTenant(ELS_ACCOUNT);
        SimplePostRequestParam<TopManRanklistDTO> param = new SimplePostRequestParam<>();
        TopManRanklistDTO dto = new TopManRanklistDTO();
        dto.setPlatform(6);
        dto.setRankType(1);
        param.setFilterInfo(dto);
        // With no category chosen, only category 1 rows come back, rank 1 first, so rkT3 is left
        // out.
        List<TopManRanklistVO> records = topManRanklistService.queryPageList(param).getRecords();
        assertThat(records).extracting(TopManRanklistVO::getUid).containsExactly("rkT2", "rkT1");

        TopManRanklistDTO.ScreenItemField field = new TopManRanklistDTO.ScreenItemField();
        // The star tag id is compared with fbk1, so tag 7 returns rkT3 alone.
        field.setStarTagId("7");
        TopManRanklistDTO.ScreenItem screenItem = new TopManRanklistDTO.ScreenItem();
        screenItem.setZhiHuCategory(Arrays.asList(field));
        dto.setScreenItem(screenItem);
        assertThat(topManRanklistService.queryPageList(param).getRecords()).extracting(TopManRanklistVO::getUid).containsExactly("rkT3");

        // With the screen item dropped the list is back to category 1, and the keyword matches the
        // name of rkT1 only.
        dto.setScreenItem(null);
        param.setKeyWord("乙");
        assertThat(topManRanklistService.queryPageList(param).getRecords()).extracting(TopManRanklistVO::getUid).containsExactly("rkT1");
    }

    @Test
    void theRankDatesOfAPlatformAreThoseWithRows() {
        zhihuRanks();
        TenantContext.setTenant(ELS_ACCOUNT);
        List<ExistDateDTO> dates = topManRanklistService.queryExistDate("6");
        // Other rows of platform 6 may exist, so only inclusion is checked, together with no
        // repeated date.
        assertThat(dates).extracting(ExistDateDTO::getRankDate).contains("2026-10-01", "2026-11-01").doesNotHaveDuplicates();
    }

    @Test
    void rankListOptionsComeFromTheCategoryDocuments() {
        // The category document is found by its name, so any earlier copy is removed first.
        mongoTemplate.getCollection("tb_topman_ranklist_category").deleteMany(new Document("name", "内容分类"));
        mongoTemplate.getCollection("tb_topman_ranklist_category").insertOne(new Document("name", "内容分类")
                .append("directory_json", Arrays.asList(new Document("id", "11").append("label", "美食").append("value", "11")
                        .append("componentType", "RButton")
                        .append("children", Arrays.asList(new Document("id", "12").append("label", "烘焙").append("value", "12"))))));
        // The kuaiShou options come from that document; its entries become the children of one
        // option field named kuaiShouCategory, with the nesting kept.
        List<TopManOptionsEntity> options = topManRanklistService.getOptions("kuaiShou", "1", "1", null);
        assertThat(options).hasSize(1);
        assertThat(options.get(0).getFieldName()).isEqualTo("kuaiShouCategory");
        TopManOptionsEntity.TagCopy food = (TopManOptionsEntity.TagCopy) options.get(0).getChildren().get(0);
        assertThat(food.getLabel()).isEqualTo("美食");
        assertThat(((TopManOptionsEntity.TagCopy) food.getChildren().get(0)).getLabel()).isEqualTo("烘焙");

        // The zhiHu categories are stored per rank date, and the month 2026-10 selects the
        // document dated 2026-10-01.
        mongoTemplate.getCollection("tb_zhihu_ranklist_category").deleteMany(new Document("rank_date", "2026-10-01"));
        mongoTemplate.getCollection("tb_zhihu_ranklist_category").insertOne(new Document("rank_date", "2026-10-01")
                .append("directory_json", Arrays.asList(new Document("starTagName", "科技"))));
        TopManOptionsEntity zhihu = topManRanklistService.getOptions("zhiHu", null, null, "2026-10").get(0);
        // A zhiHu entry's starTagName becomes the option value.
        assertThat(((TopManOptionsEntity.TagCopy) zhihu.getChildren().get(0)).getValue()).isEqualTo("科技");
    }

    @Test
    void rankListOptionsOfAnUnknownPlatformAreRefused() {
        assertThatThrownBy(() -> topManRanklistService.getOptions("tikTok", "1", "1", null)).isInstanceOf(ELSBootException.class);
    }

    /**
     * Following a shop or goods is stored for the logged-in user, so both the user and the tenant
     * are set.
     */
    private void loginUser() {
        LoginUser user = new LoginUser();
        user.setElsAccount(ELS_ACCOUNT);
        user.setSubAccount(SUB_ACCOUNT);
        LoginUserContext.setUser(user);
        TenantContext.setTenant(ELS_ACCOUNT);
    }

    @Test
    void aFollowedShopIsSavedWithItsFiguresAndListedUntilUnfollowed() {
        jdbcTemplate.update("delete from mcn_shop where shop_id = 'spS1'");
        jdbcTemplate.update("delete from mcn_shop_collect where shop_id = 'spS1'");
        loginUser();
        ShopVO shop = new ShopVO();
        shop.setShopId("spS1");
        shop.setShopName("星河小店");
        // Figures with a w suffix are stored as plain numbers: 1.5w becomes 15000.
        shop.setSalesNum("1.5w");
        shop.setGoodsNum("30");
        ShopCollectDTO follow = new ShopCollectDTO();
        follow.setCollect(1);
        follow.setEntity(shop);
        shopService.collect(follow);
        assertThat(jdbcTemplate.queryForObject("select sales_num from mcn_shop where shop_id = 'spS1'", String.class)).isEqualTo("15000");

        SimplePostRequestParam<ShopDTO> param = new SimplePostRequestParam<>();
        ShopDTO dto = new ShopDTO();
        dto.setTaskType("collect");
        ShopDTO.ScreenItemField goodsNum = new ShopDTO.ScreenItemField();
        goodsNum.setTitle("商品总数");
        // The goods count range 10-50 contains the stored 30.
        goodsNum.setValue("10-50");
        ShopDTO.ScreenItem screenItem = new ShopDTO.ScreenItem();
        screenItem.setFilter(Arrays.asList(goodsNum));
        dto.setScreenItem(screenItem);
        param.setFilterInfo(dto);
        List<ShopVO> records = shopService.queryPageList(param).getRecords();
        assertThat(records).extracting(ShopVO::getShopId).containsExactly("spS1");
        // The list shows the figure in its display form again, and marks the shop as followed.
        assertThat(records.get(0).getSalesNum()).isEqualTo("1.5w");
        assertThat(records.get(0).getIsCollection()).isEqualTo(1);

        // Unfollowing removes the shop from the followed list the same filter reads.
        follow.setCollect(0);
        shopService.collect(follow);
        assertThat(shopService.queryPageList(param).getRecords()).isEmpty();
    }

    @Test
    void shopOptionsOfAnUnknownTypeAreRefused() {
        assertThatThrownBy(() -> shopService.getOptions("mine", "0")).isInstanceOf(ELSBootException.class);
    }

    @Test
    void aFollowedGoodsIsSavedAsNumbersAndFoundByItsSales() {
        jdbcTemplate.update("delete from mcn_goods where goods_id = 'gdG1'");
        jdbcTemplate.update("delete from mcn_goods_collect where goods_id = 'gdG1'");
        loginUser();
        GoodsVO goods = new GoodsVO();
        goods.setGoodsId("gdG1");
        goods.setTitle("龙井茶");
        // The percent sign is dropped and the w is multiplied out: 20% becomes 20 and 2w becomes
        // 20000.
        goods.setCosRatio("20%");
        goods.setTotalSales("2w");
        GoodsCollectDTO follow = new GoodsCollectDTO();
        follow.setCollect(1);
        follow.setEntity(goods);
        goodsCollectService.collect(follow);
        assertThat(jdbcTemplate.queryForMap("select cos_ratio, total_sales from mcn_goods where goods_id = 'gdG1'"))
                .containsEntry("cos_ratio", "20").containsEntry("total_sales", "20000");

        SimplePostRequestParam<GoodsDTO> param = new SimplePostRequestParam<>();
        GoodsDTO dto = new GoodsDTO();
        GoodsDTO.ScreenItemField sales = new GoodsDTO.ScreenItemField();
        sales.setTitle("商品销量");
        // The sales range 10000-30000 contains 20000; the range 30000-40000 below does not.
        sales.setValue("10000-30000");
        GoodsDTO.ScreenItem screenItem = new GoodsDTO.ScreenItem();
        screenItem.setGoodsInfo(Arrays.asList(sales));
        dto.setScreenItem(screenItem);
        param.setFilterInfo(dto);
        param.setKeyWord("龙井");
        List<GoodsVO> records = goodsCollectService.queryCollectListNew(param).getRecords();
        assertThat(records).extracting(GoodsVO::getGoodsId).containsExactly("gdG1");
        assertThat(records.get(0).getCosRatio()).isEqualTo("20%");
        assertThat(records.get(0).getTotalSales()).isEqualTo("2w");

        sales.setValue("30000-40000");
        assertThat(goodsCollectService.queryCollectListNew(param).getRecords()).isEmpty();
    }

    @Test
    void goodsCacheClearingRemovesOnlyGoodsSpiderAnswers() {
        // The keys expire after 60 seconds, so nothing outlives the test for long.
        redisUtil.set("/goods/getGoodsDetails:gdG1", "{}", 60L);
        redisUtil.set("gdOther", "{}", 60L);
        // Only keys under the goods detail path are removed; a key outside it must survive its
        // clearCache call.
        goodsService.clearCache(new HashMap<>(Collections.singletonMap("key", "/goods/getGoodsDetails:gdG1")));
        goodsService.clearCache(new HashMap<>(Collections.singletonMap("key", "gdOther")));
        assertThat(redisUtil.hasKey("/goods/getGoodsDetails:gdG1")).isFalse();
        assertThat(redisUtil.hasKey("gdOther")).isTrue();
    }
}
