/*
 * Serves per-section detail views for a top-man record and keeps a deprecated query-building
 * helper. The BodyType enum names six sections, and registerMapper binds each constant to a method
 * of this bean after injection, so a name resolved by getTypeWhitName yields a function that fills
 * one TopManResultDetailBody. The contact section reads Redis first, falls back to a spider API
 * call and caches a copy, and queues a background reload when the spider reports its cache stale.
 * transferTagDic turns goods tag lists into keyed, titled groups, and a main method fetches fan
 * analysis JSON over HTTP and prints each section.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationFanAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBody;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyContacr;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyFans;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyLive;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodySaleGoods;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyVideo;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.HttpRequestUtils;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManDetailBaseContacrEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManSaleGoodsTagEntity;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Section methods here are private and are reached through the functions stored on BodyType, not
 * called directly.
 */
@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {

    /**
     * Used to post section requests to the spider API, to ask whether the spider's cache for a
     * request is fresh, and for its static taskExecutor that runs background reloads.
     */
    @Resource
    private SpiderApiUtil spiderApiUtil;

    /**
     * Holds contact-section beans under keys built in queryDetailContacr; entries are written by
     * cacheDetailContacr with a time argument of 18000.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Appends at most two groups to result, a "category" group from industry categories and a
     * "brand" group from brands; a null or empty list adds no group, so result can stay unchanged.
     */
    private void transferTagDic(DyTopManSaleGoodsTagEntity.TagType tagBean, ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity> result) {
        List<DyTopManSaleGoodsTagEntity.Category> indusCat = tagBean.getIndusCat();
        if (indusCat != null && indusCat.size() > 0) {
            // The group is added to result and given its children list before that list is filled;
            // the same list object is then filled, so the children still show in the group.
            TopManResultDetailBodySaleGoods.DataCountItemEntity item = new TopManResultDetailBodySaleGoods.DataCountItemEntity("category", "主推类目");
            result.add(item);
            List<TopManResultDetailBodySaleGoods.DataCountDic> itemDic = new ArrayList<>(indusCat.size());
            item.setChildren(itemDic);
            for (DyTopManSaleGoodsTagEntity.Category category : indusCat) {
                TopManResultDetailBodySaleGoods.DataCountDic dataCountDic = new TopManResultDetailBodySaleGoods.DataCountDic();
                itemDic.add(dataCountDic);
                dataCountDic.setKey(String.valueOf(category.getCateId()));
                // Each title is the name followed by the volume in brackets, e.g. category id 12,
                // name "Shoes", vol 30 gives key "12" and title "Shoes(30)".
                dataCountDic.setTitle(category.getCateName() + "(" + category.getVol() + ")");
            }
        }
        List<DyTopManSaleGoodsTagEntity.Brand> brandList = tagBean.getBrand();
        if (brandList != null && brandList.size() > 0) {
            TopManResultDetailBodySaleGoods.DataCountItemEntity items = new TopManResultDetailBodySaleGoods.DataCountItemEntity("brand", "合作品牌");
            result.add(items);
            List<TopManResultDetailBodySaleGoods.DataCountDic> itemsDic = new ArrayList<>(brandList.size());
            items.setChildren(itemsDic);
            for (DyTopManSaleGoodsTagEntity.Brand brand : brandList) {
                TopManResultDetailBodySaleGoods.DataCountDic dataCountDic = new TopManResultDetailBodySaleGoods.DataCountDic();
                itemsDic.add(dataCountDic);
                dataCountDic.setKey(String.valueOf(brand.getBrandId()));
                dataCountDic.setTitle(brand.getBrandName() + "(" + brand.getVol() + ")");
            }
        }
    }
    private TopManResultDetailBody queryDetailBodyLive(DouYinTopManDetailDTO param) {
        return new TopManResultDetailBodyLive() {

        };
    }
    private TopManResultDetailBody queryDetailBodyVideo(DouYinTopManDetailDTO param) {
        return new TopManResultDetailBodyVideo() {

        };
    }
    private TopManResultDetailBody queryDetailBodyFans(DouYinTopManDetailDTO param) {
        return new TopManResultDetailBodyFans() {

        };
    }
    /**
     * Only name and region are required; blank (null, empty or whitespace) throws a
     * RuntimeException with a translated message. The result is a cached or freshly fetched
     * contact bean, or an empty TopManResultDetailBody, never null.
     */
    private TopManResultDetailBody queryDetailContacr(DouYinTopManDetailDTO param) {
        String id = param.getTopManId();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        if (StringUtils.isBlank(name) || StringUtils.isBlank(region)) {
            throw new RuntimeException(I18nUtil.translate("","参数错误"));
        }
        // The cache key uses id, name and region, matching the id used by the spider request.
        String key = "TopManBodyContacr_" + id + "_" + name + "_" + region + "_" + param.getContactType() + "_" + param.getCheckType();
        TopManResultDetailBodyContacr cBean = null;
        // Any clearCache value other than "1", including null, reads the cache first; "1" forces a
        // spider call that overwrites the key.
        if (!"1".equals(param.getClearCache())) {
            // The cast holds because cacheDetailContacr is the writer of this key and stores a
            // TopManResultDetailBodyContacr.
            cBean = (TopManResultDetailBodyContacr) redisUtil.get(key);
        }
        // Built before the branch because both the spider post and the freshness check need the
        // same three parameters.
        Map<String, Object> paramBean = new HashMap<>(3);
        paramBean.put("uid", id);
        paramBean.put("contact_mode", param.getContactType());
        paramBean.put("check_mode", param.getCheckType());
        if (cBean == null) {

            // A null response leads cacheDetailContacr to store nothing and return null, so the
            // caller gets an empty body.
            DyTopManDetailBaseContacrEntity bodyContacr = spiderApiUtil.postForEntity(
                    SpiderMethodType.DOU_YIN_BASE_CONTACR,
                    paramBean,
                    DyTopManDetailBaseContacrEntity.class
            );
            cBean = cacheDetailContacr(key, bodyContacr);
        } else {
            // cached value exists: refresh it in the background when the spider cache is stale
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_BASE_CONTACR, paramBean);
            if (!check) {
                // The task sets clearCache to "1" on the caller's own param object and reruns this
                // method, which then skips the cache read, posts again and overwrites the key; the
                // present call still returns the older cached bean.
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    queryDetailContacr(param);
                });
            }
        }
        // Falls back to the base body type so callers never receive null.
        return cBean != null ? cBean : new TopManResultDetailBody();
    }
    /**
     * Copies same-named properties from the spider entity into a new cache bean with Spring
     * BeanUtils, stores it under key and returns that copy; null input stores nothing and returns
     * null.
     */
    private TopManResultDetailBodyContacr cacheDetailContacr(String key, DyTopManDetailBaseContacrEntity data) {
        if (data != null) {
            TopManResultDetailBodyContacr cacheBean = new TopManResultDetailBodyContacr();
            BeanUtils.copyProperties(data, cacheBean);
            redisUtil.set(key, cacheBean, 18000L);
            return cacheBean;
        }
        return null;
    }

    /**
     * Constant names are the section names callers may pass. Enum constants are single JVM-wide
     * objects, so each function slot is shared by every instance of this service, and it stays
     * null until registerMapper has run.
     */
    private enum BodyType {
        base,
        saleGoods,
        live,
        video,
        fans,
        contacr;

        private BodyTypeMethodFunction function;

        /**
         * Matches the constant name exactly and case-sensitively; an unknown or null name throws a
         * TopManException listing the six valid names.
         */
        public static BodyType getTypeWhitName(String name) {
            for (BodyType value : BodyType.values()) {
                if (value.name().equals(name)) {
                    return value;
                }
            }
            throw new TopManException(I18nUtil.translate("","获取达人详情的主体类型错误：base、saleGoods、live、video、fans、contacr"));
        }

        /**
         * Its signature matches every section method, which lets the method references in
         * registerMapper bind to it.
         */
        @FunctionalInterface
        interface BodyTypeMethodFunction {
            TopManResultDetailBody queryDetailBody(DouYinTopManDetailDTO param);
        }
    }

    @PostConstruct
    private void registerMapper() {
        BodyType.base.function = this::queryDetailBodyBaseNew;
        BodyType.saleGoods.function = this::queryDetailBodySaleGoodsNew;
        BodyType.live.function = this::queryDetailBodyLive;
        BodyType.video.function = this::queryDetailBodyVideo;
        BodyType.fans.function = this::queryDetailBodyFans;
        BodyType.contacr.function = this::queryDetailContacr;
    }

    /**
     * Shapes a list query taking a page, a wrapper over TopManParamEntity, the login user, filter
     * info and a statistics date type, and returning a page of any TopManResultEntity subtype.
     */
    @FunctionalInterface
    @Deprecated
    private interface ListMethod {
        IPage<? extends TopManResultEntity> apply(IPage<TopManResultEntity> itemMap, Wrapper<TopManParamEntity> queryWrapper, LoginUser loginUser, TopManInformationVO filterInfo, StatisticsDateType dateType);
    }

    /**
     * Builds conditions in order: the filter's own conditions, then the keyword group, then
     * multi-field ordering. topManDto and its filter info must be non-null, since both are
     * dereferenced.
     */
    @Deprecated
    private QueryWrapper<TopManParamEntity> getQueryWrapper(SimplePostRequestParam<TopManInformationVO> topManDto) {
        TopManInformationVO filterInfo = topManDto.getFilterInfo();
        QueryWrapper<TopManParamEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.setEntityClass(TopManParamEntity.class);
        filterInfo.initQueryWrapper(queryWrapper);
        String keyWord = topManDto.getKeyWord();
        // A keyword of only whitespace adds no condition.
        if (keyWord != null && keyWord.trim().length() > 0) {
            // The keyword matches a partial name or an exact id; both tests sit in one nested
            // group so that the OR stays bracketed.
            queryWrapper.and(andWrapper -> andWrapper.like("aa.topman_name", keyWord)
                    .or(orWrapper -> {
                        //这里的条件需要添加括号，否则会和or()前面的条件产生逻辑运算导致翻译后的sql不正确。
                        orWrapper.eq("aa.topman_id", keyWord);
                    }));
        }
        String column = topManDto.getColumn();
        String[] columns;
        // The length test fails only for a string made of commas alone, since splitting "" still
        // yields one element. For column "a,b" and order "desc", columns is ["a","b"] and the
        // order array is ["desc"].
        if (column != null && (columns = column.split(",")).length > 0) {
            String order = topManDto.getOrder();
            // Passes the column and order arrays under the keys "column" and "order", with a fresh
            // TopManParamEntity, to QueryGenerator.doMultiFieldsOrder.
            QueryGenerator.doMultiFieldsOrder(queryWrapper, new HashMap<String, String[]>(2) {
                {
                    put("column", columns);
                    // With no order given, an array of nulls as long as columns is passed so both
                    // arrays have equal length.
                    put("order", order == null ?
                            new String[columns.length] : order.split(","));
                }
            }, new TopManParamEntity());
        }
        return queryWrapper;
    }
    /**
     * Standalone check of the fan analysis endpoint: builds a GET request from uid, fanType and
     * worksType, maps the whole reply to the entity, then reads each section again by key and
     * prints it.
     */
    public static void main(String[] args) throws IOException {
        String uid = "v2_0a285323b32df4ff2e71e6dd322d36d7cd107a389931bc6dccd0301ca2dcf06847284445dee237d6ab621a490a3c4cb5bb5b601ed4fe072f8bf159d262b92dcfc947a8bcaa5649dd47c0dfc065dfb5f59f66b1461e72239943a952d545f9f75c504b91ea2cae74c0094510f69c9d0d18e5ade4c901220103943e9e90";

        String fanType = "0";
        String worksType = "1";

        String url = "http://fan-analysis.example:8088/doudian/fan/details/analysis?uid=" + uid + "&fanType=" + fanType + "&worksType=" + worksType;
        System.out.println(url);

        // The parsed reply is used twice, once mapped whole and once section by section.
        JSONObject jsonObject = HttpRequestUtils.httpGet(url);

        DouYinTopManInformationFanAnalysisEntity douYinTopManInformationFanAnalysisEntity = jsonObject.toJavaObject(DouYinTopManInformationFanAnalysisEntity.class);
        System.out.println("aaaaaaaaa=" + douYinTopManInformationFanAnalysisEntity);

        // 粉丝画像概览
        JSONArray fanPortrait = jsonObject.getJSONArray("fanPortrait");
        // With fastjson, a missing "fanPortrait" key makes getJSONArray return null, and this call
        // then throws.
        List<DouYinTopManInformationFanAnalysisEntity.FanPortraitOverview> fanPortraitOverviews = fanPortrait.toJavaList(DouYinTopManInformationFanAnalysisEntity.FanPortraitOverview.class);
        System.out.println("粉丝画像概览=" + fanPortraitOverviews);

        // 粉丝趋势 增量
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute increment = jsonObject.getObject("increment", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("粉丝趋势 增量 只有粉丝分析和粉丝团队有这个粉丝趋势=" + increment);

        // 粉丝趋势 总量
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute total = jsonObject.getObject("total", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("粉丝趋势 总量 只有粉丝分析和粉丝团队有这个粉丝趋势=" + total);

        // 性别分布
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute gender = jsonObject.getObject("gender", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("性别分布=" + gender);

        // 年龄分布
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute age = jsonObject.getObject("age", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("年龄分布=" + age);

        // Read the same way as the other object sections, into FanCommonAttribute.
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute consumeCrowdRate = jsonObject.getObject("consumeCrowdRate", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("八大消费人群占比=" + consumeCrowdRate);

        // 活跃度分布
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute activity = jsonObject.getObject("activity", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("活跃度分布=" + activity);

        // 设备分布
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute equipment = jsonObject.getObject("equipment", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("设备分布=" + equipment);

        // 客单价水平
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute guestPrice = jsonObject.getObject("guestPrice", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("客单价水平=" + guestPrice);

        // 类目分布
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute category = jsonObject.getObject("category", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("类目分布=" + category);

        // 地区分布 左边地图
        JSONArray regionDataList = jsonObject.getJSONArray("region");
        // The region, province and city arrays all map to the same Region element type.
        List<DouYinTopManInformationFanAnalysisEntity.Region> regions = regionDataList.toJavaList(DouYinTopManInformationFanAnalysisEntity.Region.class);
        System.out.println("地区分布-左边地图=" + regions);

        // 省份
        JSONArray provinceDataList = jsonObject.getJSONArray("province");
        List<DouYinTopManInformationFanAnalysisEntity.Region> provinces = provinceDataList.toJavaList(DouYinTopManInformationFanAnalysisEntity.Region.class);
        System.out.println("地区分布-右边省份=" + provinces);

        // 城市
        JSONArray cityDataList = jsonObject.getJSONArray("city");
        List<DouYinTopManInformationFanAnalysisEntity.Region> citys = cityDataList.toJavaList(DouYinTopManInformationFanAnalysisEntity.Region.class);
        System.out.println("地区分布-右边省份=" + citys);

        // 城市等级
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute cityLevel = jsonObject.getObject("cityLevel", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        System.out.println("城市等级分布=" + cityLevel);
    }
}
