/*
 * Builds a creator's detail header from spider data fetched through SpiderApiUtil and caches it in
 * Redis, along with a per-channel sale analysis. queryDetailHeadCore is the entry point: it reads
 * the cached header by name and region, and on a miss it calls the DOU_YIN_BASE endpoint and maps
 * the core, live and video blocks in transitionDetailHeadCore. That mapping also stores the video
 * and live brand/category breakdown built by transferSaleAnalysis under a separate key. On a cache
 * hit the cached value is returned at once, and when SpiderApiUtil reports the cache as stale the
 * method reruns itself on a background executor with clearCache forced to "1". The two transition
 * helpers pick a creator out of search results by matching avatar file names.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManDetailBaseEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.TopManDetailDouYinIdEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.TopManDetailDouYinMcnEntity;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinIdVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinMcnVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailHeadVO;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity>
        implements TopManInformationService {

    private static final Logger log = LoggerFactory.getLogger(TopManInformationServiceImpl.class);
    @Resource
    private SpiderApiUtil spiderApiUtil;
    @Resource
    private RedisUtil redisUtil;
    /**
     * Divisor for percentages and average prices; with divide(divide, 2, HALF_UP) a raw 1234.5
     * becomes 12.345 and rounds to 12.35.
     */
    private final BigDecimal divide = new BigDecimal("100.00");

    /**
     * 组装数据 至抖音参数ID
     */
    private TopManDetailDouYinMcnVO transitionDouYinMcn(TopManDetailDouYinMcnEntity entity, String avatar, String key) {
        // Copies the first search result whose avatar name contains the given avatar's file name
        // into the VO; a null entity, null result or empty list returns an empty VO.
        TopManDetailDouYinMcnVO vo = new TopManDetailDouYinMcnVO();
        if (entity == null || entity.getResult() == null || CollectionUtil.isEmpty(entity.getResult().getList())) {
            return vo;
        }
        List<TopManDetailDouYinMcnEntity.Result.UserInfo> list = entity.getResult().getList();
        // Key is the text between the last '/' and the first '?', so an avatar like
        // a/b/c123.jpeg?x=1 gives c123.jpeg; a null avatar, or one with no '?' after its last '/',
        // makes this line throw.
        String avatarKey = avatar.substring(avatar.lastIndexOf("/") + 1, avatar.indexOf("?"));
        for (TopManDetailDouYinMcnEntity.Result.UserInfo result : list) {
            // 已经获取到抖音MCN,跳出
            if (StringUtils.isNotBlank(vo.getUniqueId())) {
                break;
            }
            String url = result.getAvatar();
            // The result avatar is cut at its last "%2F" (an encoded '/'); starting one character
            // past the '%' leaves a leading "2F", which the contains test below tolerates.
            String avatarName = url.substring(url.lastIndexOf("%2F") + 1);
            if (avatarName.contains(avatarKey)) {
                // copyProperties copies bean properties by matching name; the loop goes on to
                // later results only if this copy left uniqueId blank.
                BeanUtils.copyProperties(result, vo);
                log.info("获取达人ID成功:[{}]", vo);
            }
        }
        return vo;
    }

    /**
     * 组装数据 至抖音参数ID
     */
    private TopManDetailDouYinIdVO transitionDouYinId(TopManDetailDouYinIdEntity entity, String avatar, String key) {
        // Same avatar matching as transitionDouYinMcn, but only the first thumbnail URL of each
        // result is checked and both names keep their leading '/'; a null entity returns an empty
        // VO, while a null result list, a null user or an empty URL list throws.
        TopManDetailDouYinIdVO douYinIdVO = new TopManDetailDouYinIdVO();
        if (entity == null) {
            return douYinIdVO;
        }
        String avatarKey = avatar.substring(avatar.lastIndexOf("/"), avatar.indexOf("?"));
        for (TopManDetailDouYinIdEntity.Result result : entity.getResult()) {
            // Stops after the first match, so later results cannot overwrite it.
            if (douYinIdVO.getUserInfo() != null) {
                break;
            }
            TopManDetailDouYinIdEntity.DyUserInfo user = result.getUserInfo();
            TopManDetailDouYinIdEntity.DyUserInfo.AvatarThumb avatarThumb = user.getAvatarThumb();
            String url = avatarThumb.getUrlList().get(0);
            String avatarName = url.substring(url.lastIndexOf("/"));
            if (avatarName.contains(avatarKey)) {
                // Only the unique id is carried over from the matched user, plus the flag from its
                // enclosing result.
                TopManDetailDouYinIdVO.DyUserInfo userInfo = new TopManDetailDouYinIdVO.DyUserInfo();
                userInfo.setUniqueId(user.getUniqueId());
                douYinIdVO.setUserInfo(userInfo);
                douYinIdVO.setIsRedUniqueid(result.getIsRedUniqueid());
                log.info("获取达人ID成功:[{}]", douYinIdVO);
            }
        }
        // 更新缓存
        if (douYinIdVO.getUserInfo() != null) {
            // Caches only on a match, under the caller's key, with expiry 60 * 60 * 5 = 18000 in
            // RedisUtil's unit.
            redisUtil.set(key,douYinIdVO,60L * 60 * 5);
        }
        return douYinIdVO;
    }

    @Override
    public TopManDetailHeadVO queryDetailHeadCore(DouYinTopManDetailDTO param) {
        String id = param.getTopManId();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        // Id, name and region are all required; a blank in any of them rejects the request before
        // any cache or spider access.
        if (StringUtils.isBlank(id) || StringUtils.isBlank(name) || StringUtils.isBlank(region)) {
            throw new RuntimeException(I18nUtil.translate("","参数错误"));
        }
        // The key is built from name and region but not the id, so requests with the same name and
        // region share one entry even when their ids differ.
        String key = "TopManDetailHeadCore_" + name + "_" + region;
        TopManDetailHeadVO topManDetailHeadVO = null;
        // 读取缓存
        if (!"1".equals(param.getClearCache())) {
            topManDetailHeadVO = (TopManDetailHeadVO) redisUtil.get(key);
        }

        // Spider parameters are the creator id and the M1 statistics window code; both the fetch
        // and the staleness check below use them.
        Map<String, Object> paramBean = new HashMap<String, Object>(2) {{
            put("uid", param.getTopManId());
            put("days", StatisticsDateType.M1.getDicCode());
        }};
        if (topManDetailHeadVO == null) {
            topManDetailHeadVO = new TopManDetailHeadVO();

            // On a miss the fetched data is mapped into the new VO, and the sale analysis is
            // cached under its own key before the header itself is stored.
            DyTopManDetailBaseEntity data = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_BASE, paramBean, DyTopManDetailBaseEntity.class);
            transitionDetailHeadCore(param, data, topManDetailHeadVO);
            // 存储缓存
            redisUtil.set(key, topManDetailHeadVO, 60L * 60 * 5);
        } else {
            // On a hit the cached VO is returned unchanged; when checkCache returns false a
            // refresh is queued, but this caller still gets the cached value.
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_BASE, paramBean);
            if (!check) {
                // 更新缓存
                SpiderApiUtil.taskExecutor.execute(() -> {
                    // 清理缓存
                    param.setClearCache("1");
                    // The refresh sets clearCache on the caller's own DTO and recurses, so it
                    // takes the miss branch and rewrites the cache; its return value is discarded.
                    queryDetailHeadCore(param);
                });
            }
        }

        return topManDetailHeadVO;
    }

    /**
     * 达人 数据分析
     */
    @SuppressWarnings("all")
    @Deprecated
    private TopManDetailHeadVO getNewTopManDetailHeadEntity(String id) {
        /* 基础信息 */
        TopManDetailHeadVO topManDetailHeadVO = getBaseInfo(id);

        /* 拼装 基础数据 */
        Map<String, Object> paramBean = new HashMap<String, Object>(2) {{
            put("uid", id);
            put("days", StatisticsDateType.M1.getDicCode());
        }};
        // Older builder keyed by id alone: it starts from getBaseInfo's VO, also records the
        // statistics date, caches the header under TopManDetailHead_ plus the id, and caches the
        // analysis without region or fan data.
        DyTopManDetailBaseEntity data = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_BASE, paramBean, DyTopManDetailBaseEntity.class);
        /*时间 */
        topManDetailHeadVO.setStatisticsDate(data.getDate());

        /* 核心数据 */
        DyTopManDetailBaseEntity.CoreData coreData = data.getCoreData();
        if (coreData != null) {
            TopManDetailHeadVO.TopManCoreData topManCoreData = new TopManDetailHeadVO.TopManCoreData();
            topManDetailHeadVO.setTopManCoreData(topManCoreData);
            topManCoreData.setCommerceDays(coreData.getTotalWorkDay());
            topManCoreData.setPopularizeGoodsQuantity(coreData.getPromotionSum());
            topManCoreData.setCooperationShop(coreData.getCooperateShopNum());
            topManCoreData.setGoodsTotalSalesLow(coreData.getSaleLow());
            topManCoreData.setGoodsTotalSalesHigh(coreData.getSaleHigh());
        }

        /* 直播数据分析 */
        DyTopManDetailBaseEntity.LiveData liveData = data.getLiveData();
        if (liveData != null) {
            TopManDetailHeadVO.TopManLiveData topManLiveData = new TopManDetailHeadVO.TopManLiveData();
            topManDetailHeadVO.setTopManLiveData(topManLiveData);
            // A present liveData block must carry a non-null percentage, since divide is called on
            // it directly.
            topManLiveData.setLiveProportionOfSales(liveData.getPercentage().divide(divide, 2, RoundingMode.HALF_UP));
            topManLiveData.setLiveGpmHigh(liveData.getGpmHigh());
            topManLiveData.setLiveGpmLow(liveData.getGpmLow());
            topManLiveData.setGoodsLiveQuantity(liveData.getCount());
            topManLiveData.setLiveSalesAvgHigh(liveData.getSaleHigh());
            topManLiveData.setLiveSalesAvgLow(liveData.getSaleLow());
            topManLiveData.setGoodsLiveViewers(liveData.getWatchingNum());
            topManLiveData.setLiveRate(liveData.getRecommendRate());
        }

        /* 短视频数据分析 */
        DyTopManDetailBaseEntity.VideoData videoData = data.getVideoData();
        if (videoData != null) {
            TopManDetailHeadVO.TopManVideoData topManVideoData = new TopManDetailHeadVO.TopManVideoData();
            topManDetailHeadVO.setTopManVideoData(topManVideoData);
            topManVideoData.setGoodsVideoQuantity(videoData.getCount());
            topManVideoData.setVideoGpmHigh(videoData.getGpmHigh());
            topManVideoData.setVideoGpmLow(videoData.getGpmLow());
            topManVideoData.setVideoProportionOfSales(videoData.getPercentage().divide(divide, 2, RoundingMode.HALF_UP));
            topManVideoData.setVideoSalesAvgHigh(videoData.getSaleHigh());
            topManVideoData.setVideoSalesAvgLow(videoData.getSaleLow());
            topManVideoData.setGoodsPlayQuantity(videoData.getWatchingNum());
        }
        // 存储缓存
        redisUtil.set("TopManDetailHead_" + id, topManDetailHeadVO, 60L * 60 * 5);

        // 拼接 播放分析 / 主推品牌 / 主推品类
        cacheTopManResultDetailBodyBase(id, StatisticsDateType.M1, data);
        return topManDetailHeadVO;
    }

    /**
     * 拼接 核心数据 - 详细头部
     */
    @SuppressWarnings("all")
    private TopManDetailHeadVO transitionDetailHeadCore(DouYinTopManDetailDTO param, DyTopManDetailBaseEntity data, TopManDetailHeadVO topManDetailHeadVO) {
        /* 核心数据 */
        DyTopManDetailBaseEntity.CoreData coreData = data.getCoreData();
        // Each block is filled only when the spider returned it, so missing core, live or video
        // data leaves that part of the VO null.
        if (coreData != null) {
            TopManDetailHeadVO.TopManCoreData topManCoreData = new TopManDetailHeadVO.TopManCoreData();
            topManDetailHeadVO.setTopManCoreData(topManCoreData);
            topManCoreData.setCommerceDays(coreData.getTotalWorkDay());
            topManCoreData.setPopularizeGoodsQuantity(coreData.getPromotionSum());
            topManCoreData.setCooperationShop(coreData.getCooperateShopNum());
            topManCoreData.setGoodsTotalSalesLow(coreData.getSaleLow());
            topManCoreData.setGoodsTotalSalesHigh(coreData.getSaleHigh());
        }

        /* 直播数据分析 */
        DyTopManDetailBaseEntity.LiveData liveData = data.getLiveData();
        if (liveData != null) {
            TopManDetailHeadVO.TopManLiveData topManLiveData = new TopManDetailHeadVO.TopManLiveData();
            topManDetailHeadVO.setTopManLiveData(topManLiveData);
            // getPercentage must be non-null here because divide is called on it directly; the
            // same holds for the video percentage below.
            topManLiveData.setLiveProportionOfSales(liveData.getPercentage().divide(divide, 2, RoundingMode.HALF_UP));
            topManLiveData.setLiveGpmHigh(liveData.getGpmHigh());
            topManLiveData.setLiveGpmLow(liveData.getGpmLow());
            topManLiveData.setGoodsLiveQuantity(liveData.getCount());
            topManLiveData.setLiveSalesAvgHigh(liveData.getSaleHigh());
            topManLiveData.setLiveSalesAvgLow(liveData.getSaleLow());
            topManLiveData.setGoodsLiveViewers(liveData.getWatchingNum());
            topManLiveData.setLiveRate(liveData.getRecommendRate());
        }

        /* 短视频数据分析 */
        DyTopManDetailBaseEntity.VideoData videoData = data.getVideoData();
        if (videoData != null) {
            TopManDetailHeadVO.TopManVideoData topManVideoData = new TopManDetailHeadVO.TopManVideoData();
            topManDetailHeadVO.setTopManVideoData(topManVideoData);
            topManVideoData.setGoodsVideoQuantity(videoData.getCount());
            topManVideoData.setVideoGpmHigh(videoData.getGpmHigh());
            topManVideoData.setVideoGpmLow(videoData.getGpmLow());
            topManVideoData.setVideoProportionOfSales(videoData.getPercentage().divide(divide, 2, RoundingMode.HALF_UP));
            topManVideoData.setVideoSalesAvgHigh(videoData.getSaleHigh());
            topManVideoData.setVideoSalesAvgLow(videoData.getSaleLow());
            topManVideoData.setGoodsPlayQuantity(videoData.getWatchingNum());
            // Unlike the deprecated builder, the video block here also receives the recommend
            // rate.
            topManVideoData.setVideoRate(videoData.getRecommendRate());
        }

        // 拼接 播放分析 / 主推品牌 / 主推品类
        cacheTopManResultDetailBodyBaseNew(param, StatisticsDateType.M1, data);
        return topManDetailHeadVO;
    }

    /**
     * 将达人基础信息分析结果缓存 - 播放分析 / 主推品牌 / 主推品类
     */
    @SuppressWarnings("all")
    @Deprecated()
    private Map<String, TopManResultDetailBodyBase> cacheTopManResultDetailBodyBase(String id, StatisticsDateType dateType, DyTopManDetailBaseEntity data) {
        DyTopManDetailBaseEntity.SaleAnalysis saleAnalysis = null;
        // Returns null without caching anything when there is no data or no sale analysis.
        if (data == null || (saleAnalysis = data.getSaleAnalysis()) == null) {
            return null;
        }
        Map<String, TopManResultDetailBodyBase> cacheBean = new HashMap<>();
        //短视频-播放分析
        TopManResultDetailBodyBase videoDetailBodyBase = new TopManResultDetailBodyBase();
        DyTopManDetailBaseEntity.SaleAnalysisMember video = saleAnalysis.getVideo();
        this.transferSaleAnalysis(video, videoDetailBodyBase);
        // Map keys are "2" for the video analysis and "1" for the live analysis; each entry exists
        // even when its source analysis is null.
        cacheBean.put("2", videoDetailBodyBase);

        //直播-播放分析
        TopManResultDetailBodyBase liveDetailBodyBase = new TopManResultDetailBodyBase();
        DyTopManDetailBaseEntity.SaleAnalysisMember live = saleAnalysis.getLive();
        this.transferSaleAnalysis(live, liveDetailBodyBase);
        cacheBean.put("1", liveDetailBodyBase);
        //存储缓存
        redisUtil.set("TopManBodyBaseAnalysis_" + id + "_" + dateType.getDicCode(), cacheBean, 60L * 60 * 5);
        return cacheBean;
    }

    /**
     * 将达人基础信息分析结果缓存 - 播放分析 / 主推品牌 / 主推品类
     */
    @SuppressWarnings("all")
    private Map<String, TopManResultDetailBodyBase> cacheTopManResultDetailBodyBaseNew(DouYinTopManDetailDTO param, StatisticsDateType dateType, DyTopManDetailBaseEntity data) {
        DyTopManDetailBaseEntity.SaleAnalysis saleAnalysis = null;
        // Same steps as the deprecated version, except the key also carries the region and the
        // live entry holds the fan analysis.
        if (data == null || (saleAnalysis = data.getSaleAnalysis()) == null) {
            return null;
        }
        Map<String, TopManResultDetailBodyBase> cacheBean = new HashMap<>();
        //短视频-播放分析
        TopManResultDetailBodyBase videoDetailBodyBase = new TopManResultDetailBodyBase();
        DyTopManDetailBaseEntity.SaleAnalysisMember video = saleAnalysis.getVideo();
        this.transferSaleAnalysis(video, videoDetailBodyBase);
        cacheBean.put("2", videoDetailBodyBase);

        //直播-播放分析
        TopManResultDetailBodyBase liveDetailBodyBase = new TopManResultDetailBodyBase();
        DyTopManDetailBaseEntity.SaleAnalysisMember live = saleAnalysis.getLive();
        // Fan analysis goes only on the live entry; setting it before transferSaleAnalysis is
        // harmless, since that method touches only the brand and category lists.
        liveDetailBodyBase.setFanAnalysisData(data.getFanAnalysis());
        this.transferSaleAnalysis(live, liveDetailBodyBase);
        cacheBean.put("1", liveDetailBodyBase);
        //存储缓存
        redisUtil.set("TopManBodyBaseAnalysis_" + param.getTopManId() + "_" + param.getTopmanRegion() + "_" + dateType.getDicCode(), cacheBean, 60L * 60 * 5);
        return cacheBean;
    }

    /**
     * 将播放分析结果转换为统一的分析结构。
     *
     * @param source 播放分析
     * @param target 统一的分析结构
     */
    private void transferSaleAnalysis(DyTopManDetailBaseEntity.SaleAnalysisMember source, TopManResultDetailBodyBase target) {
        // A null source leaves the target unchanged, so a missing video or live analysis yields an
        // entry with no brand or category lists.
        if (source == null || target == null) {
            return;
        }
        //主推品牌
        List<DyTopManDetailBaseEntity.SaleAnalysisMember.Brand> brand = source.getBrand();
        // Only the first three brands in the spider's order are kept, so five brands give three
        // entries and two give two; an empty or null list leaves the field unset.
        if (brand != null && brand.size() > 0) {
            ArrayList<TopManResultDetailBodyBase.popularizeAnalysisEntity> brandList = new ArrayList<>(Math.min(3, brand.size()));
            target.setBrandAnalysisData(brandList);
            for (int i = 0; i < Math.min(3, brand.size()); i++) {
                DyTopManDetailBaseEntity.SaleAnalysisMember.Brand brandItem = brand.get(i);
                TopManResultDetailBodyBase.popularizeAnalysisEntity brandEntity = new TopManResultDetailBodyBase.popularizeAnalysisEntity();
                brandList.add(brandEntity);
                brandEntity.setBrand(brandItem.getBrand());
                // Average price is divided by 100 and rounded to two places; a null average price
                // makes divide throw.
                brandEntity.setPriceAvg(brandItem.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
                brandEntity.setSaleAmountLow(brandItem.getAverageGMVLow());
                brandEntity.setSaleAmountHigh(brandItem.getAverageGMVHigh());
            }
        }
        //主推品类
        List<DyTopManDetailBaseEntity.SaleAnalysisMember.Category> category = source.getCategory();
        // Categories follow the same top-three rule and the same price scaling, and they also
        // carry the suggested commission range as low and high rates.
        if (category != null && category.size() > 0) {
            ArrayList<TopManResultDetailBodyBase.popularizeAnalysisEntity> categoryList = new ArrayList<>(Math.min(3, category.size()));
            target.setCategoryAnalysisData(categoryList);
            for (int i = 0; i < Math.min(3, category.size()); i++) {
                DyTopManDetailBaseEntity.SaleAnalysisMember.Category categoryItem = category.get(i);
                TopManResultDetailBodyBase.popularizeAnalysisEntity categoryEntity = new TopManResultDetailBodyBase.popularizeAnalysisEntity();
                categoryList.add(categoryEntity);
                categoryEntity.setCategory(categoryItem.getCategory());
                categoryEntity.setPriceAvg(categoryItem.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
                categoryEntity.setSaleAmountLow(categoryItem.getAverageGMVLow());
                categoryEntity.setSaleAmountHigh(categoryItem.getAverageGMVHigh());
                categoryEntity.setCommissionRateLow(categoryItem.getSuggestRatioMin());
                categoryEntity.setCommissionRateHigh(categoryItem.getSuggestRatioMax());
            }
        }
    }

}
