/*
 * Builds the nested tree of filter categories for searching creators. It reads every document in
 * the tb_kuaishou_category MongoDB collection and caches the finished tree in Redis per tenant,
 * type and language. On a cache miss, getCategoryData walks the cursor and routes each document to
 * a group by its name and sec_name fields. It turns each document's directory_json array into
 * option lists through getContentData, getParamData and inline loops, and collects the groups in
 * an insertion-ordered map that groupMap turns into the returned list. contentPerformanceGroup
 * filters content-performance entries by type, checkoutStarRecommendation drops fixed
 * recommendation tags, and cleanCache deletes cached entries using the same key format as
 * getCategoryData.
 */
package com.selbelor.modules.industryinfo.service.impl;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.enumerate.TopManCategoryEnum;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.vo.KsTopManCategory;
import com.mongodb.client.MongoCursor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {



    private static final Logger log = LoggerFactory.getLogger(TopManInformationServiceImpl.class);

    /**
     * Holds built trees between calls; get, set and del are the only cache operations this class
     * uses.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Source of the category documents, queried only when the cache has no entry for the key.
     */
    @Resource
    private MongoTemplate mongoTemplate;

    /**
     * Returns the cached tree when present, otherwise rebuilds it from MongoDB. Here type only
     * shapes the cache key, the contentPerformanceGroup filter and whatever groupMap does with it;
     * it is not validated.
     */
    @Override
    public List<KsTopManCategory> getCategoryData(String type) {
        // A blank language falls back to zh, so it shares the zh cache entry.
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)) {
            language = "zh";
        }
        // The key is the prefix, then the tenant, then ':' and type, then ':' and language, with
        // no separator after the prefix. For example, tenant t1, type 1 and language zh give
        // talent:category:cachet1:1:zh. cleanCache builds the same format, so changing one means
        // changing both.
        StringBuilder redisKey = new StringBuilder("talent:category:cache").append(
                com.selbelor.config.mybatis.TenantContext.getTenant()).append(":").append(type).append(":").append(language);
        // This is an unchecked cast that assumes the cached value is a list of KsTopManCategory;
        // null is treated as a cache miss.
        List<KsTopManCategory> stringListMap = (List<KsTopManCategory>) redisUtil.get(redisKey.toString());
        if (stringListMap == null) {
            log.info("getCategoryData:走了无缓存");
            //存放达人搜索的各一级层级
            Map<String, KsTopManCategory> resultData = new LinkedHashMap<>();
            // An empty filter, so find returns every document in the collection.
            Document document = new Document();

            String MCN_COLLECTION_NAME = "tb_kuaishou_category";

            //获取Collection
            MongoCursor<Document> attractCursor = mongoTemplate.getCollection(MCN_COLLECTION_NAME).find(document).noCursorTimeout(true).cursor();
            // Declared outside the loop so the catch block can log the last document fetched.
            Document attract = null;
            //达人信息
            boolean isTalentCategory = false;
            // These three aggregate groups collect children across many documents. Each boolean
            // flag makes the group header (field name, title, sort) be set only once, from the
            // first matching document.
            KsTopManCategory talentInfoCategory = new KsTopManCategory();
            List<KsTopManCategory.ContentCategory> talentList = new ArrayList<>();

            //粉丝信息
            boolean isFanCategory = false;
            KsTopManCategory fanInfoCategory = new KsTopManCategory();
            List<KsTopManCategory.ContentCategory> fanList = new ArrayList<>();

            //内容效果
            boolean isContentCategory = false;
            KsTopManCategory contentPerformanceCategory = new KsTopManCategory();
            List<KsTopManCategory.ContentCategory> contentList = new ArrayList<>();
            // The branches below are independent ifs, not else-ifs, so one document can feed
            // several groups. For example, a document whose sec_name equals the talent-index
            // description reaches the talentIndex branch whatever its name.
            while (attractCursor.hasNext()) {
                // An exception while handling one document is logged and only that document is
                // skipped. Anything it already added to the lists or to resultData stays.
                try {
                    attract = attractCursor.next();
                    String name = attract.getString("name");
                    String secName = attract.getString("sec_name");
                    String json = attract.toJson();
                    // Round-trips through JSON so nested values become fastjson maps and lists.
                    // Later branches either cast directory_json to a list of maps, or call
                    // toString on it and parse it into typed beans.
                    Map<?,?> data =  JSONObject.parseObject(json,Map.class);
                    //达人搜索层级
                    KsTopManCategory ksTopManCategory = new KsTopManCategory();

                    //内容品类
                    if (TopManCategoryEnum.CONTENT_CATEGORY.getDesc().equals(name)) {
                        // contentType, Industry and contentForm get sort positions 1, 2 and 3;
                        // each call receives resultData and a fresh ksTopManCategory.
                        getContentData(data, resultData, "contentType", ksTopManCategory, 1);
                    }
                    //行业
                    if (TopManCategoryEnum.INDUSTRY.getDesc().equals(name)) {
                        getContentData(data, resultData, "Industry", ksTopManCategory, 2);
                    }
                    //内容形式
                    if (TopManCategoryEnum.CONTENT_FORM.getDesc().equals(name)) {
                        getContentData(data, resultData, "contentForm", ksTopManCategory, 3);
                    }
                    //星图推荐
                    if (TopManCategoryEnum.RECOMMEND.getDesc().equals(name)) {
                        // Stored under a fixed key, so a later document with the same name
                        // replaces the earlier entry rather than merging with it.
                        ksTopManCategory.setFieldName("starRecommendation");
                        ksTopManCategory.setTitle(name);
                        ksTopManCategory.setSort(4);
                        List<KsTopManCategory.ContentCategory> categoryList = new ArrayList<>();
                        // The cast works because the JSON round-trip produced list and map
                        // implementations.
                        List<Map<String, Object>> directory_json = (List<Map<String, Object>>) data.get("directory_json");
                        directory_json.forEach(tag -> {
                            // Keeps a tag only when checkoutStarRecommendation returns true, that
                            // is, when its name is not one of the five excluded labels. A null
                            // tagName throws here, so the whole document is skipped.
                            if(checkoutStarRecommendation(tag.get("tagName").toString())){
                                KsTopManCategory.ContentCategory contentCategory = new KsTopManCategory.ContentCategory();
                                contentCategory.setStarTagId(String.valueOf(tag.get("tagId")));
                                contentCategory.setStarTagName(String.valueOf(tag.get("tagName")));
                                contentCategory.setComponent("RCheckbox");
                                categoryList.add(contentCategory);
                            }
                        });
                        ksTopManCategory.setChildren(categoryList);
                        resultData.put("starRecommendation", ksTopManCategory);
                    }
                    //内容效果
                    if (TopManCategoryEnum.CONTENT_PERFORMANCE.getDesc().equals(name)) {
                        KsTopManCategory.ContentCategory topManInfo = new KsTopManCategory.ContentCategory();
                        topManInfo.setComponent("RCustomSelect");
                        // Each content-performance document becomes one entry: its id is the Mongo
                        // _id and its label is sec_name, which is the value
                        // contentPerformanceGroup later matches on.
                        topManInfo.setStarTagId(attract.getString("_id"));
                        topManInfo.setStarTagName(attract.getString("sec_name"));
                        // These four metrics use the shared range builder with an empty unit and
                        // label; all other metrics get single-threshold options in the else
                        // branch.
                        if (TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(secName) ||
                                TopManCategoryEnum.EXPECTED_PLAYBACK_VOLUME.getDesc().equals(secName) ||
                                TopManCategoryEnum.NUMBER_OF_PEOPLE.getDesc().equals(secName) ||
                                TopManCategoryEnum.ESTIMATED_ONLINE_POPULATION.getDesc().equals(secName)) {
                            List<KsTopManCategory.SubTags> commonList = new ArrayList<>();
                            List<KsTopManCategory.Fans> directory_json = JSON.parseArray(data.get("directory_json").toString(), KsTopManCategory.Fans.class);

                            // getParamData appends the options to commonList; the empty third and
                            // fourth arguments mean no unit and no label.
                            getParamData(commonList, directory_json, "", "");
                            topManInfo.setSubTags(commonList);
                        } else {
                            List<KsTopManCategory.SubTags> subTagsList = new ArrayList<>();
                            List<KsTopManCategory.Fans> directory_json = JSON.parseArray(data.get("directory_json").toString(), KsTopManCategory.Fans.class);
                            directory_json.forEach(fans -> {
                                KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                                // CPE options are upper bounds: max 0.50 gives the label 0.5以下 and
                                // the value 0.50. Other metrics are lower bounds shown as
                                // percentages: min 0.05 times 100 is 5.00, stripped to the label
                                // 5%以上, while the stored value stays 0.05.
                                if (TopManCategoryEnum.CPE.getDesc().equals(secName)) {
                                    subTags.setStarTagName(fans.getMax().stripTrailingZeros().toPlainString() + "以下");
                                    subTags.setStarTagValue(fans.getMax());
                                } else {
                                    subTags.setStarTagName(fans.getMin().multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%以上");
                                    subTags.setStarTagValue(fans.getMin());
                                }
                                subTagsList.add(subTags);
                            });
                            topManInfo.setSubTags(subTagsList);
                        }

                        // The entry is added to contentList only if the type filter accepts it.
                        // The group header is still set for any matching document, so a type that
                        // accepts no metric still yields a titled group with no children.
                        contentPerformanceGroup(contentList, topManInfo, type);
                        if (!isContentCategory) {
                            contentPerformanceCategory.setFieldName("contentPerformance");
                            contentPerformanceCategory.setTitle(name);
                            // Sort 8 positions this group; talentInfo and fanInfo both use sort 5.
                            contentPerformanceCategory.setSort(8);
                            isContentCategory = true;
                        }
                    }
                    //达人指数
                    if (TopManCategoryEnum.TANLENT_INDEX.getDesc().equals(secName)) {
                        ksTopManCategory.setFieldName("talentIndex");
                        ksTopManCategory.setTitle(TopManCategoryEnum.TANLENT_INDEX.getDesc());
                        ksTopManCategory.setSort(6);
                        KsTopManCategory.ContentCategory topManInfo = new KsTopManCategory.ContentCategory();
                        topManInfo.setStarTagId(attract.getString("_id"));
                        List<KsTopManCategory.ContentCategory> categoryList = new ArrayList<>();
                        List<KsTopManCategory.SubTags> subTagsList = new ArrayList<>();
                        List<KsTopManCategory.Fans> directory_json = JSON.parseArray(data.get("directory_json").toString(), KsTopManCategory.Fans.class);
                        // Options are ordered ascending by getDefault applied to each min, then
                        // labelled with the min plus 以上; for example, min 60.0 gives 60以上.
                        directory_json.stream().sorted((a1, a2) -> getDefault(a1.getMin()).compareTo(getDefault(a2.getMin()))).forEach(fans -> {
                            KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                            subTags.setStarTagName(fans.getMin().stripTrailingZeros().toPlainString() + "以上");
                            subTags.setStarTagValue(fans.getMin());
                            subTagsList.add(subTags);
                        });
                        topManInfo.setComponent("RCustomSelect");
                        topManInfo.setStarTagName(TopManCategoryEnum.COMPOSTIE_INDEX.getDesc());
                        topManInfo.setSubTags(subTagsList);
                        categoryList.add(topManInfo);

                        KsTopManCategory.ContentCategory powderTopManInfo = new KsTopManCategory.ContentCategory();
                        // Spring's copyProperties copies references, so all six entries share the
                        // same subTagsList, and changing that list affects every one of them.
                        BeanUtils.copyProperties(topManInfo, powderTopManInfo);
                        powderTopManInfo.setStarTagName(TopManCategoryEnum.FLOUR_INDEX.getDesc());
                        categoryList.add(powderTopManInfo);

                        KsTopManCategory.ContentCategory creationTopManInfo = new KsTopManCategory.ContentCategory();
                        BeanUtils.copyProperties(topManInfo, creationTopManInfo);
                        creationTopManInfo.setStarTagName(TopManCategoryEnum.CREATION_INDEX.getDesc());
                        categoryList.add(creationTopManInfo);

                        KsTopManCategory.ContentCategory costTopManInfo = new KsTopManCategory.ContentCategory();
                        BeanUtils.copyProperties(topManInfo, costTopManInfo);
                        costTopManInfo.setStarTagName(TopManCategoryEnum.COST_PERFORMANCE.getDesc());
                        categoryList.add(costTopManInfo);

                        KsTopManCategory.ContentCategory activityManInfo = new KsTopManCategory.ContentCategory();
                        BeanUtils.copyProperties(topManInfo, activityManInfo);
                        activityManInfo.setStarTagName(TopManCategoryEnum.BUSINESS_ACTIVITY.getDesc());
                        categoryList.add(activityManInfo);

                        KsTopManCategory.ContentCategory cooperationManInfo = new KsTopManCategory.ContentCategory();
                        BeanUtils.copyProperties(topManInfo, cooperationManInfo);
                        cooperationManInfo.setStarTagName(TopManCategoryEnum.COOPERATION_INDEX.getDesc());
                        categoryList.add(cooperationManInfo);

                        ksTopManCategory.setChildren(categoryList);
                        resultData.put("talentIndex", ksTopManCategory);
                    }


                    //达人信息
                    if (TopManCategoryEnum.TALENT_INFORMATION.getDesc().equals(name)) {
                        // Talent-index documents are excluded here because the branch above
                        // already built them.
                        if (!TopManCategoryEnum.TANLENT_INDEX.getDesc().equals(secName)) {
                            KsTopManCategory.ContentCategory topManInfo = new KsTopManCategory.ContentCategory();
                            topManInfo.setStarTagId(attract.getString("_id"));
                            topManInfo.setStarTagName(attract.getString("sec_name"));
                            // RCascader is the default component; the quotation, fan-count and
                            // gender branches replace it.
                            topManInfo.setComponent("RCascader");
                            //达人地区
                            if (TopManCategoryEnum.TALENT_REGION.getDesc().equals(secName)) {
                                List<KsTopManCategory.SubTags> categoryList = new ArrayList<>();
                                List<Map<String, Object>> directory_json = (List<Map<String, Object>>) data.get("directory_json");
                                // Builds a two-level province-to-city tree; at each level the code
                                // is the id and the name is both label and value. A province
                                // without a citys list throws, so that document is never added to
                                // talentList.
                                for (Map<?,?> param : directory_json) {
                                    KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                                    subTags.setStarTagId(String.valueOf(param.get("provinceCode")));
                                    subTags.setStarTagName((String) param.get("provinceName"));
                                    subTags.setStarTagValue((String) param.get("provinceName"));
                                    List<Map<String, Object>> citys = (List<Map<String, Object>>) param.get("citys");
                                    List<KsTopManCategory.SubTags> subTagsList = new ArrayList<>();
                                    for (Map<?,?> citysMap : citys) {
                                        KsTopManCategory.SubTags subTagsCitys = new KsTopManCategory.SubTags();
                                        subTagsCitys.setStarTagId(String.valueOf(citysMap.get("cityCode")));
                                        subTagsCitys.setStarTagName((String) citysMap.get("cityName"));
                                        subTagsCitys.setStarTagValue((String) citysMap.get("cityName"));
                                        subTagsList.add(subTagsCitys);
                                    }
                                    subTags.setSubTags(subTagsList);
                                    categoryList.add(subTags);
                                }
                                topManInfo.setSubTags(categoryList);
                            }
                            //达人报价和粉丝数量
                            if (TopManCategoryEnum.TALENT_QUOTATION.getDesc().equals(secName)
                                    || TopManCategoryEnum.NUMBER_OF_FANS.getDesc().equals(secName)) {
                                List<KsTopManCategory.SubTags> commonList = new ArrayList<>();
                                List<KsTopManCategory.Fans> directory_json = JSON.parseArray(data.get("directory_json").toString(), KsTopManCategory.Fans.class);
                                // Passes sec_name as the fourth argument, unlike the calls for
                                // content performance and fan age.
                                getParamData(commonList,directory_json,"",secName);
                                topManInfo.setComponent("RCustomSelect");
                                topManInfo.setSubTags(commonList);
                            }
                            //达人性别
                            if (TopManCategoryEnum.GENDER_OF_TALENT.getDesc().equals(secName)) {
                                List<KsTopManCategory.SubTags> commonList = new ArrayList<>();
                                List<KsTopManCategory.Sex> directory_json = JSON.parseArray(data.get("directory_json").toString(), KsTopManCategory.Sex.class);
                                directory_json.forEach(sex -> {
                                    KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                                    subTags.setStarTagName(sex.getLabel());
                                    // The value has every 性 character removed, while the label
                                    // keeps the source text unchanged.
                                    subTags.setStarTagValue(sex.getValue().replace("性", ""));
                                    commonList.add(subTags);
                                });
                                topManInfo.setComponent("RSelect");
                                topManInfo.setSubTags(commonList);
                            }

                            // Added whatever the sec_name, so an unrecognised sub-category still
                            // appears with its id, its label and RCascader, but with no options.
                            talentList.add(topManInfo);
                            if (!isTalentCategory) {
                                talentInfoCategory.setFieldName("talentInfo");
                                talentInfoCategory.setTitle(name);
                                talentInfoCategory.setSort(5);
                                isTalentCategory = true;
                            }
                        }
                    }

                    //粉丝画像
                    if (TopManCategoryEnum.FAN_PORTRAIT.getDesc().equals(name)) {
                        KsTopManCategory.ContentCategory topManInfo = new KsTopManCategory.ContentCategory();
                        topManInfo.setStarTagId(attract.getString("_id"));
                        // Region documents are relabelled 粉丝城市线; other sec_name values are shown
                        // as they are.
                        String value = attract.getString("sec_name").equals(TopManCategoryEnum.FAN_REGION.getDesc()) ? "粉丝城市线" : attract.getString("sec_name");
                        topManInfo.setStarTagName(value);

                        //粉丝地区 粉丝设备
                        if (TopManCategoryEnum.FAN_REGION.getDesc().equals(secName)
                                || TopManCategoryEnum.FAN_DEVICE.getDesc().equals(secName)) {
                            List<KsTopManCategory.Sex> directory_json = JSON.parseArray(data.get("directory_json").toString(), KsTopManCategory.Sex.class);
                            List<KsTopManCategory.SubTags> commonList = new ArrayList<>(directory_json.size());
                            directory_json.forEach(sex -> {
                                KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                                subTags.setStarTagName(sex.getLabel());
                                subTags.setStarTagValue(sex.getValue());
                                commonList.add(subTags);
                            });
                            topManInfo.setComponent("RSelect");
                            topManInfo.setSubTags(commonList);
                        }
                        //粉丝性别
                        if (TopManCategoryEnum.FAN_GENDER.getDesc().equals(secName)) {
                            List<KsTopManCategory.Sex> directory_json = JSON.parseArray(data.get("directory_json").toString(), KsTopManCategory.Sex.class);
                            List<KsTopManCategory.SubTags> commonList = new ArrayList<>(directory_json.size());
                            directory_json.forEach(sex -> {
                                KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                                // Gender labels get the suffix 居多, while the values stay raw.
                                subTags.setStarTagName(sex.getLabel() + "居多");
                                subTags.setStarTagValue(sex.getValue());
                                commonList.add(subTags);
                            });
                            topManInfo.setComponent("RSelect");
                            topManInfo.setSubTags(commonList);
                        }

                        //粉丝年龄
                        if (TopManCategoryEnum.FAN_AGE.getDesc().equals(secName)) {
                            List<KsTopManCategory.SubTags> commonList = new ArrayList<>();
                            List<KsTopManCategory.Fans> directory_json = JSON.parseArray(data.get("directory_json").toString(), KsTopManCategory.Fans.class);
                            // Fan-age ranges use the unit 岁 and an empty fourth argument.
                            getParamData(commonList,directory_json,"岁","");
                            topManInfo.setComponent("RSelect");
                            topManInfo.setSubTags(commonList);
                        }


                        // As with talentList, every fan-portrait document is added, whether or not
                        // a sub-branch matched it.
                        fanList.add(topManInfo);
                        if (!isFanCategory) {
                            fanInfoCategory.setFieldName("fanInfo");
                            fanInfoCategory.setTitle("粉丝信息");
                            fanInfoCategory.setSort(5);
                            isFanCategory = true;
                        }
                    }
                } catch (Exception e) {
                    log.error("attractCursor error", e);
                    if (attract != null) {
                        log.error("error is Data" + attract.toJson());
                    }
                }
            }

            // The three aggregate groups are always inserted after the loop, even if no document
            // matched and their headers were never set. The LinkedHashMap keeps them after every
            // key inserted during the loop.
            contentPerformanceCategory.setChildren(contentList);
            resultData.put("contentPerformance", contentPerformanceCategory);
            talentInfoCategory.setChildren(talentList);
            resultData.put("talentInfo", talentInfoCategory);
            fanInfoCategory.setChildren(fanList);
            resultData.put("fanInfo", fanInfoCategory);

           // groupMap turns the keyed map into the returned list, using type.
           stringListMap = groupMap(type,resultData);
            // Empty results are not cached, so every call repeats the full Mongo scan until data
            // appears. Non-empty results are stored with an expiry argument of 7200.
            if (!stringListMap.isEmpty()) {
                redisUtil.set(redisKey.toString(), stringListMap,7200L);
            }
        }
        return stringListMap;
    }


    /**
     * Appends topManInfo to contentList only when its label matches a metric for the type. Type 1
     * accepts ESTIMATED_CPM, CPE, EXPECTED_PLAYBACK_VOLUME, INTERACTION_RATE and COMPLETION_RATE;
     * type 4 accepts ESTIMATED_CPM, NUMBER_OF_PEOPLE and ESTIMATED_ONLINE_POPULATION. Any other
     * type, including 0, adds nothing.
     */
    public void contentPerformanceGroup(List<KsTopManCategory.ContentCategory> contentList, KsTopManCategory.ContentCategory topManInfo,String type) {
        //视频要查询的
        if ("1".equals(type)&& (TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(topManInfo.getStarTagName()) ||
                TopManCategoryEnum.CPE.getDesc().equals(topManInfo.getStarTagName()) ||
                TopManCategoryEnum.EXPECTED_PLAYBACK_VOLUME.getDesc().equals(topManInfo.getStarTagName()) ||
                TopManCategoryEnum.INTERACTION_RATE.getDesc().equals(topManInfo.getStarTagName()) ||
                TopManCategoryEnum.COMPLETION_RATE.getDesc().equals(topManInfo.getStarTagName())
        )){
            contentList.add(topManInfo);
        }
        //直播要查询的
        if("4".equals(type)&&(
                TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(topManInfo.getStarTagName()) ||
                        TopManCategoryEnum.NUMBER_OF_PEOPLE.getDesc().equals(topManInfo.getStarTagName()) ||
                        TopManCategoryEnum.ESTIMATED_ONLINE_POPULATION.getDesc().equals(topManInfo.getStarTagName()))){
            contentList.add(topManInfo);
        }



    }

    /**
     * Returns false for the five fixed tag names and true for anything else, including null or
     * empty input, so callers keep a tag when the result is true.
     */
    public boolean checkoutStarRecommendation(String str){
        boolean isFalse = true;
        if(StringUtils.isNotEmpty(str)){
            if("近30日粉丝数上升".equals(str)
                    ||"支持对公".equals(str)
                    ||"有商单经验".equals(str)
                    ||"历史合作过".equals(str)
                    ||"优选达人".equals(str)){
                isFalse = false;
            }
        }
        return isFalse;
    }



    /**
     * Deletes the cached trees for types 1, 4 and 0, but only for the current tenant and language;
     * entries for other languages or types stay until they expire.
     */
    @Override
    public void cleanCache() {
        String language = I18nUtil.getCurrentLanguage();
        // Uses the same zh fallback as getCategoryData, so a blank language maps to the same keys.
        if (StrUtil.isBlank(language)) {
            language = "zh";
        }
        StringBuilder redisKeyVideo = new StringBuilder("talent:category:cache").append(
                com.selbelor.config.mybatis.TenantContext.getTenant()).append(":").append("1").append(":").append(language);
        StringBuilder redisKeyLive = new StringBuilder("talent:category:cache").append(
                com.selbelor.config.mybatis.TenantContext.getTenant()).append(":").append("4").append(":").append(language);
        StringBuilder redisKeyCollect = new StringBuilder("talent:category:cache").append(
                com.selbelor.config.mybatis.TenantContext.getTenant()).append(":").append("0").append(":").append(language);
        // All three keys are removed in one del call.
        String[] arr = {redisKeyVideo.toString(),redisKeyLive.toString(),redisKeyCollect.toString()};
        redisUtil.del(arr);
    }

}
