/*
 * Fetches influencer data from an HTTP backend whose base address is injected as ipAddress, and
 * builds filter-option trees for a front end. The three fetch methods each append a fixed path and
 * query to that address, call HttpRequestUtils.httpGet, and map the JSON reply with fastjson into
 * entities or MyBatis-Plus pages. The fan-analysis fetch sends each time window it reads through
 * one private mapper that rebuilds a DouYinTopManInformationFanAnalysisEntity. The two private
 * option builders start from a DyOptionType template and replace its children with Tag lists whose
 * members depend on a type string. The class keeps no state besides the injected address, so calls
 * can run in any order.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryInfo.api.enumerate.DyOptionType;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationFanAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationLiveListEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationVideoDetailsAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationVideoListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.HttpRequestUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service so ipAddress is filled from configuration before any method runs.
 */
@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity>
                                          implements TopManInformationService {

    /**
     * Used as a plain string prefix, and every path starts with "/", so the configured value
     * should carry scheme and host with no trailing slash.
     */
    @Value("${bs.ipAddress}")
    private String ipAddress;

    /**
     * Only page goes into the query; size is used only to describe the returned Page. For example,
     * page 2, size 10 and a reply with total 35 give a Page with current 2, size 10 and total 35
     * whose records are exactly the reply's "data" array, not sliced further.
     */
    @Override
    public IPage<DouYinTopManInformationLiveListEntity> douYinTopManInformationLiveList(String uid, String product, String days, long page, long size) throws IOException {
        String url = ipAddress + "/doudian/live/details/list?uid=" + uid + "&product=" + product + "&days=" + days + "&page=" + page;
        System.out.println(url);
        JSONObject jsonObject = HttpRequestUtils.httpGet(url);
        // A null reply yields an empty default Page, so callers see no records instead of an
        // exception.
        if (jsonObject == null) {
            return new Page<>();
        }
        JSONArray data = jsonObject.getJSONArray("data");

        // Each array element is bound to the entity by matching JSON keys to its properties.
        List<DouYinTopManInformationLiveListEntity> douYinTopManInformationLiveListEntities = data.toJavaList(DouYinTopManInformationLiveListEntity.class);

        // The total comes from the reply's "total" field and is unboxed to int before going into
        // the Page.
        IPage<DouYinTopManInformationLiveListEntity> pageData = new Page(page, size, jsonObject.getInteger("total").intValue());

        pageData.setRecords(douYinTopManInformationLiveListEntities);
        return pageData;
    }

    /**
     * The root reply object serves two roles: its top-level fields become VideoDetails, and four
     * named sub-objects become separate trend charts.
     */
    @Override
    public DouYinTopManInformationVideoDetailsAnalysisEntity douYinTopManInformationVideoDetailsAnalysis(String uid, String product) {
        try {
            String url = ipAddress + "/doudian/video/details/analysis?uid=" + uid + "&product=" + product;
            System.out.println(url);
            JSONObject jsonObject = HttpRequestUtils.httpGet(url);
            // A null reply returns an entity with no parts set rather than null.
            if (jsonObject == null) {
                return new DouYinTopManInformationVideoDetailsAnalysisEntity();
            }

            // Binding the whole root here means VideoDetails picks up whichever top-level keys
            // match its properties; the chart keys are read again separately below.
            DouYinTopManInformationVideoDetailsAnalysisEntity.VideoDetails videoDetails = jsonObject.toJavaObject(DouYinTopManInformationVideoDetailsAnalysisEntity.VideoDetails.class);
            DouYinTopManInformationVideoDetailsAnalysisEntity.ChartDataTrends plays = jsonObject.getObject("plays", DouYinTopManInformationVideoDetailsAnalysisEntity.ChartDataTrends.class);
            DouYinTopManInformationVideoDetailsAnalysisEntity.ChartDataTrends likes = jsonObject.getObject("likes", DouYinTopManInformationVideoDetailsAnalysisEntity.ChartDataTrends.class);
            DouYinTopManInformationVideoDetailsAnalysisEntity.ChartDataTrends comments = jsonObject.getObject("comments", DouYinTopManInformationVideoDetailsAnalysisEntity.ChartDataTrends.class);
            DouYinTopManInformationVideoDetailsAnalysisEntity.ChartDataTrends shares = jsonObject.getObject("shares", DouYinTopManInformationVideoDetailsAnalysisEntity.ChartDataTrends.class);

            // The five parsed parts are joined in a fresh entity, so its shape does not depend on
            // how the root was bound above.
            DouYinTopManInformationVideoDetailsAnalysisEntity detailsAnalysis = new DouYinTopManInformationVideoDetailsAnalysisEntity();
            detailsAnalysis.setVideoDetails(videoDetails);
            detailsAnalysis.setPlays(plays);
            detailsAnalysis.setLikes(likes);
            detailsAnalysis.setComments(comments);
            detailsAnalysis.setShares(shares);

            return detailsAnalysis;
        } catch (Throwable thrown) {
            // rethrow checked exceptions without declaring them
            throw rethrow$(thrown);
        }
    }

    /**
     * Same flow as the live list, with no days parameter: page goes into the query, size only
     * shapes the returned Page, and "total" sets the Page total.
     */
    @Override
    public IPage<DouYinTopManInformationVideoListEntity> douYinTopManInformationVideoList(String uid, String product, long page, long size) throws IOException {
        String url = ipAddress + "/doudian/video/details/list?uid=" + uid + "&product=" + product + "&page=" + page;
        System.out.println(url);
        JSONObject jsonObject = HttpRequestUtils.httpGet(url);
        // A null reply gives an empty default Page.
        if (jsonObject == null) {
            return new Page<>();
        }
        JSONArray data = jsonObject.getJSONArray("data");

        List<DouYinTopManInformationVideoListEntity> douYinTopManInformationVideoListEntities = data.toJavaList(DouYinTopManInformationVideoListEntity.class);

        IPage<DouYinTopManInformationVideoListEntity> pageData = new Page(page, size, jsonObject.getInteger("total").intValue());

        pageData.setRecords(douYinTopManInformationVideoListEntities);
        return pageData;
    }

    /**
     * The return type is Object because the result is either a map of three windows or a single
     * entity, chosen by fanType.
     */
    @Override
    public Object douYinTopManInformationFanAnalysisEntity(String uid, String fanType, String worksType) {
        try {
            String url = ipAddress + "/doudian/fan/details/analysis?uid=" + uid + "&fanType=" + fanType + "&worksType=" + worksType;
            System.out.println(url);
            JSONObject jsonObject = HttpRequestUtils.httpGet(url);
            // A null reply returns an empty entity even when fanType is "2", so callers that
            // expect a map for that type must also handle this entity.
            if (jsonObject == null) {
                return new DouYinTopManInformationFanAnalysisEntity();
            }

            // fanType is dereferenced here, so it must not be null. With "2" the reply is expected
            // to hold "7d", "30d" and "90d" sub-objects, each parsed the same way.
            if (fanType.equals("2")) {
                // Keys in the returned map match the JSON keys, so "7d" maps to the entity parsed
                // from the "7d" sub-object, and so on.
                Map resultMap = new HashMap();
                JSONObject jsonObject7d = jsonObject.getJSONObject("7d");
                DouYinTopManInformationFanAnalysisEntity douYinTopManInformationFanAnalysis7d = handleDouYinTopManInformationFanAnalysisEntity(jsonObject7d);

                JSONObject jsonObject30d = jsonObject.getJSONObject("30d");
                DouYinTopManInformationFanAnalysisEntity douYinTopManInformationFanAnalysis30d = handleDouYinTopManInformationFanAnalysisEntity(jsonObject30d);

                JSONObject jsonObject90d = jsonObject.getJSONObject("90d");
                DouYinTopManInformationFanAnalysisEntity douYinTopManInformationFanAnalysis90d = handleDouYinTopManInformationFanAnalysisEntity(jsonObject90d);

                resultMap.put("7d", douYinTopManInformationFanAnalysis7d);
                resultMap.put("30d", douYinTopManInformationFanAnalysis30d);
                resultMap.put("90d", douYinTopManInformationFanAnalysis90d);
                return resultMap;
            }else {
                // For any other fanType the root reply itself has the fan-analysis layout.
                return handleDouYinTopManInformationFanAnalysisEntity(jsonObject);
            }
        } catch (Throwable thrown) {
            // rethrow checked exceptions without declaring them
            throw rethrow$(thrown);
        }
    }

    /**
     * First binds the whole object to the entity by property names, then converts each nested part
     * with an explicit target type and sets it, so nested values end up as the intended inner
     * classes.
     */
    private DouYinTopManInformationFanAnalysisEntity handleDouYinTopManInformationFanAnalysisEntity(JSONObject jsonObject) {
        DouYinTopManInformationFanAnalysisEntity douYinTopManInformationFanAnalysisEntity = jsonObject.toJavaObject(DouYinTopManInformationFanAnalysisEntity.class);

        // The arrays fanPortrait, region, province and city are read with getJSONArray and
        // converted right away, so each must be present in the object passed in.
        JSONArray fanPortrait = jsonObject.getJSONArray("fanPortrait");
        List<DouYinTopManInformationFanAnalysisEntity.FanPortraitOverview> fanPortraitOverviews = fanPortrait.toJavaList(DouYinTopManInformationFanAnalysisEntity.FanPortraitOverview.class);

        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute increment = jsonObject.getObject("increment", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute total = jsonObject.getObject("total", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute gender = jsonObject.getObject("gender", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute age = jsonObject.getObject("age", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute consumeCrowdRate = jsonObject.getObject("consumeCrowdRate", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute activity = jsonObject.getObject("activity", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute equipment = jsonObject.getObject("equipment", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute guestPrice = jsonObject.getObject("guestPrice", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute category = jsonObject.getObject("category", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);

        JSONArray regionDataList = jsonObject.getJSONArray("region");
        List<DouYinTopManInformationFanAnalysisEntity.Region> regions = regionDataList.toJavaList(DouYinTopManInformationFanAnalysisEntity.Region.class);

        // Province and city lists reuse the Region element type, so all three geographic lists
        // share one shape.
        JSONArray provinceDataList = jsonObject.getJSONArray("province");
        List<DouYinTopManInformationFanAnalysisEntity.Region> provinces = provinceDataList.toJavaList(DouYinTopManInformationFanAnalysisEntity.Region.class);

        JSONArray cityDataList = jsonObject.getJSONArray("city");
        List<DouYinTopManInformationFanAnalysisEntity.Region> citys = cityDataList.toJavaList(DouYinTopManInformationFanAnalysisEntity.Region.class);

        DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute cityLevel = jsonObject.getObject("cityLevel", DouYinTopManInformationFanAnalysisEntity.FanCommonAttribute.class);

        // These setters run after the first binding, so the explicitly converted values replace
        // whatever that binding assigned to the same properties.
        douYinTopManInformationFanAnalysisEntity.setFanPortrait(fanPortraitOverviews);
        douYinTopManInformationFanAnalysisEntity.setIncrement(increment);
        douYinTopManInformationFanAnalysisEntity.setTotal(total);
        douYinTopManInformationFanAnalysisEntity.setGender(gender);
        douYinTopManInformationFanAnalysisEntity.setAge(age);
        douYinTopManInformationFanAnalysisEntity.setConsumeCrowdRate(consumeCrowdRate);
        douYinTopManInformationFanAnalysisEntity.setActivity(activity);
        douYinTopManInformationFanAnalysisEntity.setEquipment(equipment);
        douYinTopManInformationFanAnalysisEntity.setGuestPrice(guestPrice);
        douYinTopManInformationFanAnalysisEntity.setCategory(category);
        douYinTopManInformationFanAnalysisEntity.setRegion(regions);
        douYinTopManInformationFanAnalysisEntity.setProvince(provinces);
        douYinTopManInformationFanAnalysisEntity.setCity(citys);
        douYinTopManInformationFanAnalysisEntity.setCityLevel(cityLevel);
        return douYinTopManInformationFanAnalysisEntity;
    }


    /**
     * Builds the pricing filter. The commission-quote select is always present; the service-fee
     * select, which has a tooltip, is added only for type "1" or "2". So type "3" or null gives
     * one child, and "1" gives two.
     */
    private TopManOptionsEntity handlePriceQuoterVo(String type) {
        TopManOptionsEntity vo = DyOptionType.priceQuoter.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        // Any children already on the template entity are replaced by this new list.
        vo.setChildren(childrenList = new ArrayList<>(10));
        TopManOptionsEntity.Tag tag;
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("佣金报价");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.commissionQuote));
        // Constant-first equals keeps a null type from throwing here.
        if ("1".equals(type) || "2".equals(type)) {
            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("混场服务费报价");
            tag.setTips("达人混场服务费报价，实际合作价格可再与达人沟通");
            tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.serviceFee));
        }

        return vo;
    }

    /**
     * Builds the influencer-info filter with a fixed tag order. Type "0" leaves out the fan-count
     * and signed-agency selects; types "1", "2" and "3" each add one checkbox at the end. For
     * example, "0" yields 7 tags, "1" yields 10, and "4" yields 9.
     */
    private TopManOptionsEntity handleTopManInfoVo(String type) {
        TopManOptionsEntity vo = DyOptionType.topManInfo.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        vo.setChildren(childrenList = new ArrayList<>(10));
        TopManOptionsEntity.Tag tag;

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("达人等级");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.level));

        // Constant-first comparison, so a null type passes this check and gets the tag; the switch
        // below still needs a non-null type.
        if (!"0".equals(type)) {
            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("粉丝总数");
            tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.fansNo));
        }

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("达人性别");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.gender));

        // The region filter is a two-level cascader built from the topManArea map rather than from
        // toSubTag.
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RCascader);
        tag.setStarTagName("达人地域");
        Map<String, List<String>> topManArea = DouYinTopManOptionSource.topManArea;
        // Presized to the number of provinces, since each map entry adds exactly one province
        // node.
        List<Object> subTags = new ArrayList<>(topManArea.size());
        tag.setSubTags(subTags);
        // Province nodes get level 1 and city nodes level 2; both use the same string for name and
        // value. Node order follows the map's iteration order.
        for (Map.Entry<String, List<String>> provinceEntry : topManArea.entrySet()) {
            TopManOptionsEntity.Tag province = new TopManOptionsEntity.Tag();
            // The node is added before it is filled in, which works because the list holds the
            // same reference that is set up afterwards.
            subTags.add(province);
            province.setStarTagName(provinceEntry.getKey());
            province.setStarTagValue(provinceEntry.getKey());
            List<String> value = provinceEntry.getValue();
            ArrayList<Object> citys = new ArrayList<>(value.size());
            province.setSubTags(citys);
            province.setLevel(1);
            value.forEach(cityName -> {
                TopManOptionsEntity.Tag city = new TopManOptionsEntity.Tag();
                citys.add(city);
                city.setLevel(2);
                city.setStarTagName(cityName);
                city.setStarTagValue(cityName);
            });
        }

        if (!"0".equals(type)) {
            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("是否签约机构");
            tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.yesOrNo));
        }

        // Checkbox tags carry only a component type and label, with no sub-tags.
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setStarTagName("纯佣达人");

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setStarTagName("明星");

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setStarTagName("黑马");

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setStarTagName("有联系方式");

        // A switch on a String throws NullPointerException for null, so type must not be null by
        // this point. Values other than "1", "2" and "3" add nothing.
        switch (type) {
            case "1":
                childrenList.add(tag = new TopManOptionsEntity.Tag());
                tag.setComponentType(OptionComponentType.RCheckbox);
                tag.setStarTagName("种草效率高");
                break;
            case "2":
                childrenList.add(tag = new TopManOptionsEntity.Tag());
                tag.setComponentType(OptionComponentType.RCheckbox);
                tag.setStarTagName("直播种草效率高");
                break;
            case "3":
                childrenList.add(tag = new TopManOptionsEntity.Tag());
                tag.setComponentType(OptionComponentType.RCheckbox);
                tag.setStarTagName("视频种草效率高");
                break;
            default:
                break;
        }

        return vo;
    }
}
