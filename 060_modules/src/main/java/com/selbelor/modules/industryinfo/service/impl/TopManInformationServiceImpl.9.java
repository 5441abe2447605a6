/*
 * Builds an influencer's goods list, shop list and detail bodies from remote spider API responses,
 * with no database access except in the two @Deprecated mapper-based methods. The list methods
 * turn the caller's page number and size into a spider page that holds 15 items, then slice the
 * matching items out of it. Detail requests go through BodyType, whose constants are bound to the
 * "New" query methods when the service is created. The detail methods read a Redis cache first and
 * fall back to the spider. When the spider reports a stale cache, they return the cached value and
 * re-run the same query on SpiderApiUtil.taskExecutor with clearCache set to "1".
 */
package com.selbelor.modules.industryinfo.service.impl;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.TopManGoodsListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBody;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodySaleGoods;
import com.selbelor.modules.industryinfo.entity.TopManShopListEntity;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManDetailBaseEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManDetailSaleGoodsEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManSaleGoodsTagEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManSpiderGoodsListEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManSpiderShopListEntity;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {

    @Resource
    private SpiderApiUtil spiderApiUtil;

    @Resource
    private RedisUtil redisUtil;

    // 用于将爬虫返回的数值除以 100
    private final BigDecimal divide = new BigDecimal("100.00");

    {
        // Enum constants are single shared objects, so each construction of this service rebinds
        // these two functions to its own instance; only base and saleGoods are bound here.
        BodyType.base.function = this::queryDetailBodyBaseNew;
        BodyType.saleGoods.function = this::queryDetailBodySaleGoodsNew;
    }

    /* ==================== 达人信息 ==================== */

    /**
     * 达人信息 ：达人详情body的主体类型
     */
    private enum BodyType {
        /**
         * Names are matched exactly and case-sensitively by getTypeWhitName, so request values
         * must use this spelling, including contacr.
         */
        base, saleGoods, live, video, fans, contacr;

        /**
         * Mutable and set from the service's instance initializer, not from the constant
         * declarations.
         */
        private BodyTypeMethodFunction function;

        /**
         * Does a linear scan over values() comparing with equals; a null or unknown name falls
         * through to a TopManException listing the accepted names.
         */
        public static BodyType getTypeWhitName(String name) {
            for (BodyType value : values())
                if (value.name().equals(name))
                    return value;
            throw new TopManException(I18nUtil.translate("", "获取达人详情的主体类型错误：base、saleGoods、live、video、fans、contacr"));
        }

        @FunctionalInterface
        interface BodyTypeMethodFunction {
            /**
             * Implemented by method references to the service's private query methods, so each
             * body type can be dispatched with a single call.
             */
            TopManResultDetailBody queryDetailBody(DouYinTopManDetailDTO param);
        }
    }

    @Override
    public IPage<TopManGoodsListEntity> queryGoodsListNew(SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        // pageNo and pageSize are unboxed in the arithmetic below, so both must be non-null.
        Integer pageNo = param.getPageNo();
        Integer pageSize = param.getPageSize();
        DouYinTopManDetailDTO filterInfo = param.getFilterInfo();

        String brand;
        List<String> brandList = filterInfo.getBrand();
        // Only the first brand is sent to the spider; a null or empty list becomes an empty
        // string.
        brand = brandList == null || brandList.size() <= 0 ? "" : brandList.get(0);
        List<String> category = filterInfo.getCategory();
        String statisticsDateType = filterInfo.getStatisticsDateType();
        String topManId = filterInfo.getTopManId();
        String cate_id = category == null || category.size() <= 0 ? "" : category.get(0);
        // Maps the caller's page onto 15-item spider pages, e.g. pageNo 1 and pageSize 10 give
        // fetchedCount 10, spiderPage 1 and pageIndex 10, so items 0 to 9 of spider page 1 are
        // returned.
        int fetchedCount = pageNo * pageSize;
        int spiderPage = (int) Math.ceil(fetchedCount / 15.0D);
        int pageIndex = fetchedCount % 15;
        // A zero remainder means the requested page ends exactly on a spider page boundary, so the
        // slice ends at 15, e.g. pageNo 3 and pageSize 5 slice items 10 to 14 of spider page 1.
        pageIndex = pageIndex == 0 ? 15 : pageIndex;

        Page<TopManGoodsListEntity> result = new Page<>(pageNo, pageSize);

        // The anonymous HashMap subclass with an initializer block fills the request parameters in
        // one expression; it captures the effectively final locals above.
        Map<String, Object> paramBean = new HashMap<String, Object>(5) {{
            put("uid", topManId);
            put("days", statisticsDateType);
            put("cate_id", cate_id);
            put("brand_id", brand);
            put("page", spiderPage);
        }};
        DyTopManSpiderGoodsListEntity goodsListEntity = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS_PRODUCT, paramBean, DyTopManSpiderGoodsListEntity.class);
        // A null response leaves the page with no records and the total unchanged from the Page
        // default.
        if (goodsListEntity != null) {
            result.setTotal(goodsListEntity.getTotal());
            List<DyTopManSpiderGoodsListEntity.Goods> productInfo = goodsListEntity.getProductInfo();
            // The slice is always taken as the pageSize items that end at pageIndex, so it follows the
            // 15-item arithmetic above. If the spider returns fewer items than the
            // slice start, records stay empty while total is still set.
            if (productInfo != null && productInfo.size() > pageIndex - pageSize) {
                ArrayList<TopManGoodsListEntity> resultEntity = new ArrayList<>(pageSize);
                result.setRecords(resultEntity);
                // The upper bound is capped at the list size, so a short last spider page yields
                // fewer than pageSize records instead of throwing.
                for (DyTopManSpiderGoodsListEntity.Goods goodsItem : productInfo.subList(Math.max(pageIndex - pageSize, 0), Math.min(pageIndex, productInfo.size()))) {
                    TopManGoodsListEntity topManGoodsListEntity = new TopManGoodsListEntity();
                    resultEntity.add(topManGoodsListEntity);
                    // Each spider item is copied field by field; a null goods info would stop the
                    // loop with an exception.
                    topManGoodsListEntity.setGoodsId(goodsItem.getGoodsInfo().getPid());
                    topManGoodsListEntity.setGoodsPicture(goodsItem.getGoodsInfo().getImg());
                    topManGoodsListEntity.setGoodsPrice(goodsItem.getGoodsInfo().getCurPrice());
                    topManGoodsListEntity.setGoodsTitle(goodsItem.getGoodsInfo().getTitle());
                    topManGoodsListEntity.setGoodsSaleAmountHigh(goodsItem.getGoodsSaleHigh());
                    topManGoodsListEntity.setGoodsSaleAmountLow(goodsItem.getGoodsSaleLow());
                    topManGoodsListEntity.setLiveQuantity(goodsItem.getRelatedLiveTimes());
                    topManGoodsListEntity.setVideoQuantity(goodsItem.getRelatedVideoNum());
                }
            }
        }

        return result;
    }

    @Override
    public IPage<TopManShopListEntity> queryShopListNew(SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        DouYinTopManDetailDTO filterInfo = param.getFilterInfo();
        List<String> category = filterInfo.getCategory();
        // Only the first category is sent; a null or empty list becomes an empty string.
        String cate_id = category == null || category.size() <= 0 ? "" : category.get(0);
        Integer pageNo = param.getPageNo();
        Integer pageSize = param.getPageSize();
        String statisticsDateType = filterInfo.getStatisticsDateType();
        String topManId = filterInfo.getTopManId();
        // Uses the same 15-per-spider-page mapping as queryGoodsListNew, e.g. pageNo 2 and
        // pageSize 5 give spiderPage 1 and pageIndex 10, which slices items 5 to 9.
        int fetchedCount = pageNo * pageSize;
        int spiderPage = (int) Math.ceil(fetchedCount / 15.0D);
        int pageIndex = fetchedCount % 15;
        pageIndex = pageIndex == 0 ? 15 : pageIndex;

        Page<TopManShopListEntity> result = new Page<>(pageNo, pageSize);

        Map<String, Object> paramBean = new HashMap<String, Object>(4) {{
            put("uid", topManId);
            put("days", statisticsDateType);
            put("cate_id", cate_id);
            put("page", spiderPage);
        }};
        DyTopManSpiderShopListEntity shopListEntity = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS_SHOP, paramBean, DyTopManSpiderShopListEntity.class);
        if (shopListEntity != null) {
            // The total is taken from the spider response, so it counts shops across all spider
            // pages, not only the slice returned.
            result.setTotal(shopListEntity.getTotal());

            List<DyTopManSpiderShopListEntity.Shop> shopInfo = shopListEntity.getShopInfo();
            // This follows the same 15-per-spider-page slicing as the goods list: the pageSize items that
            // end at pageIndex, or none when the list is shorter than the start.
            if (shopInfo != null && shopInfo.size() > pageIndex - pageSize) {
                ArrayList<TopManShopListEntity> record = new ArrayList<>(pageSize);
                result.setRecords(record);
                for (DyTopManSpiderShopListEntity.Shop shopItem : shopInfo.subList(Math.max(pageIndex - pageSize, 0), Math.min(pageIndex, shopInfo.size()))) {
                    TopManShopListEntity shop = new TopManShopListEntity();
                    record.add(shop);
                    shop.setLiveQuantity(shopItem.getRelatedTimes());
                    shop.setShopId(shopItem.getBasicInfo().getShopId());
                    shop.setPopularizeGoodsQuantity(shopItem.getBasicInfo().getSalesCnt());
                    shop.setShopLogo(shopItem.getBasicInfo().getShopAvatar());
                    shop.setVideoQuantity(shopItem.getRelatedVideoNum());
                    shop.setGmvHigh(shopItem.getPromotionGmvHigh());
                    shop.setGmvLow(shopItem.getPromotionGmvLow());
                    shop.setShopTitle(shopItem.getBasicInfo().getName());
                }
            }

            // When the slice ends at item 10 and the spider total covers the items fetched so far,
            // the next spider page is requested in the background; the response is discarded here.
            if (pageIndex == 10 && fetchedCount <= shopListEntity.getTotal()) {
                // This mutates paramBean only after the synchronous call has returned, so the
                // first request still used the original page number.
                paramBean.put("page", spiderPage + 1);
                SpiderApiUtil.taskExecutor.execute(() -> {
                   DyTopManSpiderShopListEntity forEntity = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS_SHOP, paramBean, DyTopManSpiderShopListEntity.class);
                });
            }
        }
        return result;
    }

    @Override
    public TopManResultDetailBody queryDetailBody(DouYinTopManDetailDTO param) {
        // Dispatches on the request's bodyType string; an unknown name throws TopManException from
        // getTypeWhitName.
        return BodyType.getTypeWhitName(param.getBodyType()).function.queryDetailBody(param);
    }

    @Deprecated
    private TopManResultDetailBody queryDetailBodyBase(DouYinTopManDetailDTO param) {
        return new TopManResultDetailBodyBase() {{
            setCategoryAnalysisData(
                    // 一级分类
                    baseMapper.queryCateGoryAnalysisData(param)
            );
            setBrandAnalysisData(
                    // 品牌
                    baseMapper.queryBrandAnalysisData(param)
            );
        }};
    }

    private TopManResultDetailBody queryDetailBodyBaseNew(DouYinTopManDetailDTO param) {
        String popularizeType = param.getPopularizeType();
        String id = param.getTopManId();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        String dateType = param.getStatisticsDateType();
        // An unrecognised date code maps to null and is rejected before any cache or spider
        // access.
        StatisticsDateType typeWhitDicCode = StatisticsDateType.getTypeWhitDicCode(dateType, null);
        if (typeWhitDicCode == null){
            throw new RuntimeException(I18nUtil.translate("", "时间格式错误"));
        }
        // The cache key is built from the id, region and date type. Requests
        // that share these values share one cached map for all popularize types.
        String key = "TopManBodyBaseAnalysis_" + id + "_" + region + "_" + dateType;
        Map<String, TopManResultDetailBodyBase> cacheBean = null;

        // clearCache "1" skips the Redis read and forces a spider fetch; the background refresh
        // below uses this flag.
        if (!("1".equals(param.getClearCache()))) {
            cacheBean = (Map<String, TopManResultDetailBodyBase>) redisUtil.get(key);
        }

        // ======= 查询基础分析品牌、类目信息 ======= //
        Map<String, Object> paramBean = new HashMap<String, Object>(2) {{
            put("uid", id);
            put("days", dateType);
        }};
        // On a cache miss, the spider result is converted by cacheTopManResultDetailBodyBaseNew,
        // and the map it returns becomes cacheBean.
        if (cacheBean == null) {
            DyTopManDetailBaseEntity topManDetail = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_BASE, paramBean, DyTopManDetailBaseEntity.class);
            cacheBean = cacheTopManResultDetailBodyBaseNew(param, typeWhitDicCode, topManDetail);
        } else {
            // With a cache hit, the cached value is still returned now; when checkCache reports
            // false, a refresh is queued.
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_BASE, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    // The refresh sets clearCache on the caller's own param object, which it
                    // shares with the background thread, then re-enters this method so the fetch
                    // path runs.
                    param.setClearCache("1");
                    queryDetailBodyBaseNew(param);
                });
            }
        }

        TopManResultDetailBodyBase topManResultDetailBodyBase = cacheBean.get(popularizeType);
        // Returns the entry for the requested popularize type; a type absent from the map yields
        // null, because Map.get returns null for missing keys.
        return cacheBean != null ? cacheBean.get(popularizeType) : new TopManResultDetailBodyBase();
    }

    /* ==================== 达人信息-查询达人详情body主体数据 -> body信息 ==================== */

    @Deprecated
    private TopManResultDetailBody queryDetailBodySaleGoods(DouYinTopManDetailDTO param) {

        // ======= 构建返回实体 ======= //
        TopManResultDetailBodySaleGoods result = baseMapper.queryDetailBodySaleGoods(param);
        // Returning early on a null mapper result skips the count queries, which need
        // result.getId().
        if (result == null) return new TopManResultDetailBodySaleGoods();

        // ======= 查询带货商品分析 - 主推类目、合作品牌 ======= //
        result.setSaleGoodsCount(new ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity>(2) {{
            // 一级分类
            this.add(new TopManResultDetailBodySaleGoods.DataCountItemEntity("category", "主推类目") {{
                setChildren(baseMapper.queryDetailCountGoodsCategory(result.getId()));
            }});
            // 品牌
            this.add(new TopManResultDetailBodySaleGoods.DataCountItemEntity("brand", "合作品牌") {{
                setChildren(baseMapper.queryDetailCountGoodsBrand(result.getId()));
            }});
        }});

        // ======= 查询带货商品分析 - 合作店铺数量 ======= //
        result.setCooperationShopCount(new ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity>(1) {{
            // 主营类目
            this.add(new TopManResultDetailBodySaleGoods.DataCountItemEntity("category", "主营类目") {{
                setChildren(baseMapper.queryDetailCountShopCategory(result.getId()));
            }});
        }});

        return result;
    }

    private TopManResultDetailBody queryDetailBodySaleGoodsNew(DouYinTopManDetailDTO param) {
        String topManName = param.getTopManName();
        String topManId = param.getTopManId();
        String dateType = param.getStatisticsDateType();
        // The same date code check as the base body applies, so an invalid code fails before Redis
        // is read.
        StatisticsDateType typeWhitDicCode = StatisticsDateType.getTypeWhitDicCode(dateType, null);
        if (typeWhitDicCode == null){
            throw new RuntimeException(I18nUtil.translate("", "时间格式错误"));
        }

        // The key is built from the id and date type, so each id has its own entry.
        String key = "TopManBodySaleGoods_" + topManId + "_" + dateType;
        TopManResultDetailBodySaleGoods saleGoods = null;

        if (!("1".equals(param.getClearCache()))) {
            saleGoods = (TopManResultDetailBodySaleGoods) redisUtil.get(key);
        }

        // ======= 查询达人品牌、类目信息 ======= //
        Map<String, Object> paramBean = new HashMap<String, Object>(2) {{
            put("uid", topManId);
            put("days", dateType);
        }};
        // A cache miss makes two spider calls, one for the core, live and video figures and one
        // for the tag dictionaries, which fill the same result before it is cached.
        if (saleGoods == null) {
            saleGoods = new TopManResultDetailBodySaleGoods();
            DyTopManDetailSaleGoodsEntity topManSaleGoodsDetail = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS, paramBean, DyTopManDetailSaleGoodsEntity.class);
            transferSaleGoods(topManSaleGoodsDetail, saleGoods);
            DyTopManSaleGoodsTagEntity topManSaleGoodsTag = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS_TAG, paramBean, DyTopManSaleGoodsTagEntity.class);
            transferSaleGoodsTag(topManSaleGoodsTag, saleGoods);
            // The expiry passed is 3600 * 5 = 18000; the result is stored even if either spider
            // response was null, in which case the matching transfer method leaves those fields
            // unset.
            redisUtil.set(key, saleGoods, 3600 * 5L);
        } else {
            // A hit is checked for freshness against the DOU_YIN_SALE_GOODS call only; the tag
            // call's cache is not checked here.
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_SALE_GOODS, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    queryDetailBodySaleGoodsNew(param);
                });
            }
        }

        return saleGoods;
    }

    private void transferSaleGoods(DyTopManDetailSaleGoodsEntity source, TopManResultDetailBodySaleGoods target) {
        // A null source leaves the target as created, so the caller still gets an empty body.
        if (source == null || target == null) return;
        // Joins the spider's start and end times into one display string, e.g. a start of A and an
        // end of B become "A至B".
        target.setStatisticsDate(source.getStartTime() + "至" + source.getEndTime());

        DyTopManDetailSaleGoodsEntity.CoreData coreData = source.getCoreData();
        if (coreData != null) {
            TopManResultDetailBodySaleGoods.SaleGoodsCoreData saleGoodsCoreData = new TopManResultDetailBodySaleGoods.SaleGoodsCoreData();
            target.setSaleGoodsCoreData(saleGoodsCoreData);
            saleGoodsCoreData.setPopularizeGoodsQuantity(coreData.getPromotionSum());
            // Average price is divided by 100 to two decimals with HALF_UP, e.g. 5990 becomes
            // 59.90; a null average price would throw here.
            saleGoodsCoreData.setPriceAvg(coreData.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
            saleGoodsCoreData.setCooperationShopQuantity(coreData.getCooperateShopNum());
            saleGoodsCoreData.setSaleTotalAmountHigh(coreData.getSaleHigh());
            saleGoodsCoreData.setSaleTotalAmountLow(coreData.getSaleLow());
        }

        DyTopManDetailSaleGoodsEntity.LiveData liveData = source.getLiveData();
        if (liveData != null) {
            TopManResultDetailBodySaleGoods.SaleGoodsLiveData saleGoodsLiveData = new TopManResultDetailBodySaleGoods.SaleGoodsLiveData();
            target.setSaleGoodsLiveData(saleGoodsLiveData);
            saleGoodsLiveData.setLiveGpmHigh(liveData.getGpmHigh());
            saleGoodsLiveData.setLiveGpmLow(liveData.getGpmLow());
            saleGoodsLiveData.setLiveCooperationShop(liveData.getCooperateShopNum());
            saleGoodsLiveData.setLivePopularizeGoods(liveData.getPromotionSum());
            saleGoodsLiveData.setLivePriceAvg(liveData.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
            saleGoodsLiveData.setLiveSaleAvgHigh(liveData.getSaleHigh());
            saleGoodsLiveData.setLiveSaleAvgLow(liveData.getSaleLow());
            // The live sale percentage gets the same divide by 100, e.g. 4567 becomes 45.67, while
            // recommendRate is copied unscaled.
            saleGoodsLiveData.setLiveSaleRate(liveData.getPercentage().divide(divide, 2, RoundingMode.HALF_UP));
            saleGoodsLiveData.setRecommendRate(liveData.getRecommendRate());
        }

        DyTopManDetailSaleGoodsEntity.VideoData videoData = source.getVideoData();
        if (videoData != null) {
            TopManResultDetailBodySaleGoods.SaleGoodsVideoData saleGoodsVideoData = new TopManResultDetailBodySaleGoods.SaleGoodsVideoData();
            target.setSaleGoodsVideoData(saleGoodsVideoData);
            saleGoodsVideoData.setVideoGpmHigh(videoData.getGpmHigh());
            saleGoodsVideoData.setVideoGpmLow(videoData.getGpmLow());
            saleGoodsVideoData.setVideoCooperationShop(videoData.getCooperateShopNum());
            saleGoodsVideoData.setVideoPopularizeGoods(videoData.getPromotionSum());
            saleGoodsVideoData.setVideoPriceAvg(videoData.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
            saleGoodsVideoData.setVideoSaleAvgHigh(videoData.getSaleHigh());
            saleGoodsVideoData.setVideoSaleAvgLow(videoData.getSaleLow());
            // The video sale rate is scaled the same way as the live rate; each of the three
            // sections is filled only when its part of the response is non-null.
            saleGoodsVideoData.setVideoSaleRate(videoData.getPercentage().divide(divide, 2, RoundingMode.HALF_UP));
            saleGoodsVideoData.setRecommendRate(videoData.getRecommendRate());
        }

    }

    private void transferSaleGoodsTag(DyTopManSaleGoodsTagEntity source, TopManResultDetailBodySaleGoods target) {
        if (source == null || target == null) return;

        DyTopManSaleGoodsTagEntity.TagType sellProductTag = source.getSellProductTag();
        if (sellProductTag != null) {
            ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity> sellProductList = new ArrayList<>(2);
            // The list is attached to the target before transferTagDic fills it, so entries added
            // through the same reference show up on the target.
            target.setSaleGoodsCount(sellProductList);
            // 转移字典表 带货商品分析：主推类目、合作品牌
            transferTagDic(sellProductTag, sellProductList);
        }

        DyTopManSaleGoodsTagEntity.TagType cooperateShopTag = source.getCooperateShopTag();
        if (cooperateShopTag != null) {
            // Capacity 1 fits the single main-category entry used for the cooperating shop count;
            // a null cooperateShopTag leaves cooperationShopCount unset.
            ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity> cooperateShopList = new ArrayList<>(1);
            target.setCooperationShopCount(cooperateShopList);
            // 转移字典表 带货商品分析：合作店铺数量
            transferTagDic(cooperateShopTag, cooperateShopList);
        }

    }

}
