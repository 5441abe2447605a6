/*
 * Serves the Kuaishou creator screens: it builds the filter catalogue from a MongoDB category
 * collection, runs creator list searches against either the spider API or the locally saved SQL
 * table, and fetches detail-page sections from the spider API. Depending on the task type, filter
 * selections become a spider request body through apiGetList and its handle* helpers, or a
 * MyBatis-Plus QueryWrapper through getQueryWrapper. Most detail getters share one Redis pattern:
 * read the cache unless clearCache is "1", otherwise call the API and store the result; on a hit,
 * SpiderApiUtil.checkCache decides whether to refresh in the background. Collecting a creator
 * writes a Mongo mark and a SQL creator row before saving the per-account collect row, while
 * un-collecting only deletes that row. The static orderTag map is built once from @OrderTagId
 * annotations on KsTopManVO and turns sort columns into spider sort tag ids.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.func.VoidFunc1;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.KsTopManCollectDTO;
import com.selbelor.modules.industryinfo.dto.KsTopManDetailDTO;
import com.selbelor.modules.industryinfo.dto.KsTopManInformationDTO;
import com.selbelor.modules.industryinfo.entity.KsCategoryEntity;
import com.selbelor.modules.industryinfo.entity.KsRegionEntity;
import com.selbelor.modules.industryinfo.entity.KsSpiderTopMan;
import com.selbelor.modules.industryinfo.entity.TopManCollectBean;
import com.selbelor.modules.industryinfo.entity.TopManSpiderMark;
import com.selbelor.modules.industryinfo.enumerate.MarkYn;
import com.selbelor.modules.industryinfo.enumerate.MongoCollectionType;
import com.selbelor.modules.industryinfo.enumerate.TopManCategoryEnum;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.mapper.KsTopManInformationMapper;
import com.selbelor.modules.industryinfo.service.KsSpiderTopManService;
import com.selbelor.modules.industryinfo.service.KuaiShouTopManInformationService;
import com.selbelor.modules.industryinfo.service.MongoEntityService;
import com.selbelor.modules.industryinfo.service.MongoHandleService;
import com.selbelor.modules.industryinfo.service.TopManCollectService;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailBaseEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailFansEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailLiveAnalysisEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailLiveDataEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailLiveEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailVideoAnalysisEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailVideoEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KuaiShouIndexListPage;
import com.selbelor.modules.industryinfo.utils.spider.entity.KuaiShouTopManInfo;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.utils.spider.vo.KsTopManDetailHeadContacrVO;
import com.selbelor.modules.industryinfo.utils.spider.vo.KsTopManDetailHeadVO;
import com.selbelor.modules.industryinfo.vo.KsSpiderApiIndexListVo;
import com.selbelor.modules.industryinfo.vo.KsTopManCategory;
import com.selbelor.modules.industryinfo.vo.KsTopManVO;
import com.google.common.collect.Maps;
import com.mongodb.client.MongoCursor;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
public class KsTopManInformationServiceImpl implements KuaiShouTopManInformationService {
    /**
     * Maps a sort column name to the spider sort tag id. It is filled once in the static block
     * below and afterwards only read, by apiGetList.
     */
    private static final Map<String, Integer> orderTag;

    static {
        orderTag = new HashMap<>(10);
        // The "default" key and the null key both give 3, so a request with no order, or with an
        // order but no column, falls back to tag 3. HashMap accepts the null key.
        orderTag.put("default", 3);
        orderTag.put(null, 3);
        Class<KsTopManVO> ksTopManResultEntityClass = KsTopManVO.class;
        // Each field of KsTopManVO that carries @OrderTagId becomes sortable under its Java field
        // name. For example, a field x annotated with value 5 maps "x" to 5. Unannotated fields
        // stay absent, so apiGetList rejects them as sort columns.
        Field[] declaredFields = ksTopManResultEntityClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            OrderTagId annotation = declaredField.getAnnotation(OrderTagId.class);
            if (annotation != null) {
                orderTag.put(declaredField.getName(), annotation.value());
            }
        }
    }

    @Autowired
    private SpiderApiUtil spiderApiUtil;
    @Autowired
    private KsSpiderTopManService ksSpiderTopManService;
    @Autowired
    private RedisUtil redisUtil;
    @Resource
    private MongoTemplate mongoTemplate;

    @Autowired
    private TopManCollectService topManCollectService;

    @Autowired
    private KsTopManInformationMapper ksTopManInformationMapper;

    /**
     * handleMongo returns maps keyed by record id. addMarkToMongo, formatRegion and handleTagList
     * each read the result by that key.
     */
    @Resource
    private MongoHandleService mongoHandleService;

    /**
     * Prefix of the Redis keys for the filter catalogue. The tenant id is appended straight after
     * it with no separator, followed by ":type:language".
     */
    private final static String CATALOGUE = "talent:category:cache";

    private static final String COLON = ":";

    /**
     * Builds the filter panel for one list type ("0" to "4"). It scans every document of
     * tb_kuaishou_category, sorts each into a group keyed by field name, then lets groupMap pick
     * and order the groups for that type. The result is cached per tenant, type and language, so
     * changes in the collection appear only after the entry expires or cleanCache removes it.
     */
    @Override
    public List<KsTopManCategory> getCategoryData(String type) {
        // A blank language falls back to "zh", the same rule cleanCache uses, so both build the
        // same key. For example, tenant 100 and type "1" give "talent:category:cache100:1:zh".
        String language = I18nUtil.getCurrentLanguage();
        if(StrUtil.isBlank(language)){
            language = "zh";
        }
        StringBuilder redisKey = new StringBuilder(CATALOGUE).append(TenantContext.getTenant())
                                                             .append(COLON)
                                                             .append(type)
                                                             .append(COLON).append(language);
        List<KsTopManCategory> stringListMap = (List<KsTopManCategory>) redisUtil.get(redisKey.toString());
        // A cache hit returns the stored list unchanged and no Mongo query is made.
        if (stringListMap != null) {
            return stringListMap;
        }
        log.info("getCategoryData:走了无缓存");
        // Insertion-ordered map from group field name to group. groupMap reads it by key, so this
        // map's order does not decide the output order.
        Map<String, KsTopManCategory> resultData = new LinkedHashMap<>();
        Document document = new Document();
        String kuaishouCategory = "tb_kuaishou_category";
        // An empty filter Document matches the whole collection. noCursorTimeout stops the server
        // from closing the cursor during a long scan.
        MongoCursor<Document> attractCursor = mongoTemplate.getCollection(kuaishouCategory).find(document).noCursorTimeout(true).cursor();
        Document attract = null;
        // The three groups below gather children from many documents, one per sec_name. Their
        // headers are filled on the first matching document, guarded by the is* flags, and the
        // groups are stored in resultData only after the loop.
        boolean isTalentCategory = false;
        KsTopManCategory talentInfoCategory = new KsTopManCategory();
        List<KsTopManCategory.ContentCategory> talentList = new ArrayList();
        boolean isFanCategory = false;
        KsTopManCategory fanInfoCategory = new KsTopManCategory();
        List<KsTopManCategory.ContentCategory> fanList = new ArrayList();
        boolean isContentCategory = false;
        KsTopManCategory contentPerformanceCategory = new KsTopManCategory();
        List<KsTopManCategory.ContentCategory> contentList = new ArrayList<>();
        while (attractCursor.hasNext()) {
            // Each document is handled in its own try block, so a malformed one is logged and
            // skipped while the scan continues.
            try {
                attract = attractCursor.next();
                String name = attract.getString("name");
                String secName = attract.getString("sec_name");
                String json = attract.toJson();
                // The document is also parsed into a plain Map so that directory_json can be read
                // as nested lists and maps, or re-parsed by fastjson into typed lists.
                Map attractMap = JSONObject.parseObject(json, Map.class);
                KsTopManCategory ksTopManCategory = new KsTopManCategory();
                // 群体
                if (TopManCategoryEnum.CONTENT_CATEGORY.getDesc().equals(name)) {
                    // Content type, industry and content form each become a flat group of RButton
                    // children with fixed sort 1, 2 and 3. getContentData stores the group only
                    // when directory_json has entries.
                    getContentData(attractMap, resultData, "contentType", ksTopManCategory, 1);
                }
                if (TopManCategoryEnum.INDUSTRY.getDesc().equals(name)) {
                    getContentData(attractMap, resultData, "Industry", ksTopManCategory, 2);
                }
                if (TopManCategoryEnum.CONTENT_FORM.getDesc().equals(name)) {
                    getContentData(attractMap, resultData, "contentForm", ksTopManCategory, 3);
                }
                // 群体
                if (TopManCategoryEnum.RECOMMEND.getDesc().equals(name)) {
                    // Star recommendation tags become RCheckbox children with sort 4, after
                    // checkoutStarRecommendation has dropped the tag names that do not apply to
                    // this list type.
                    ksTopManCategory.setFieldName("starRecommendation");
                    ksTopManCategory.setTitle(name);
                    ksTopManCategory.setSort(4);
                    List<KsTopManCategory.ContentCategory> categoryList = new ArrayList<>();
                    List<Map<String, Object>> directoryJson = (List<Map<String, Object>>) attractMap.get("directory_json");
                    directoryJson.forEach(tag -> {
                        if(checkoutStarRecommendation(tag.get("tagName").toString(), type)){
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
                //内容表现
                if (TopManCategoryEnum.CONTENT_PERFORMANCE.getDesc().equals(name)) {
                    // Each content-performance document becomes one RCustomSelect child named by
                    // its sec_name. contentPerformanceGroup then decides whether the current type
                    // shows it.
                    KsTopManCategory.ContentCategory topManInfo = new KsTopManCategory.ContentCategory();
                    topManInfo.setComponent("RCustomSelect");
                    topManInfo.setStarTagId(attract.getString("_id"));
                    topManInfo.setStarTagName(attract.getString("sec_name"));
                    // 预计CPM、预期播放量 取值区间
                    if (TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(secName)
                        || TopManCategoryEnum.EXPECTED_PLAYBACK_VOLUME.getDesc().equals(secName)
                        || TopManCategoryEnum.NUMBER_OF_PEOPLE.getDesc().equals(secName)
                        || TopManCategoryEnum.ESTIMATED_ONLINE_POPULATION.getDesc().equals(secName)) {
                        // CPM, playback volume and viewer counts are ranges. getParamData sorts
                        // them by min and renders them; for example, min 10000 with no max gives
                        // label "1w以上" and value "10000-".
                        List<KsTopManCategory.SubTags> commonList = new ArrayList<>();
                        List<KsTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KsTopManCategory.Fans.class);
                        getParamData(commonList, directoryJson,"","");
                        topManInfo.setSubTags(commonList);
                    } else {
                        List<KsTopManCategory.SubTags> subTagsList = new ArrayList<>();
                        List<KsTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KsTopManCategory.Fans.class);
                        directoryJson.forEach(fans -> {
                            KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                            // CPE options show an upper bound: max 20 gives "20以下" with value 20.
                            // Every other sec_name here is treated as a rate: min 0.05 gives
                            // "5%以上" with value 0.05.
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
                    contentPerformanceGroup(contentList, topManInfo,type);
                    // Only the first content-performance document sets the group header, with sort
                    // 8. Later ones just add children.
                    if (!isContentCategory) {
                        contentPerformanceCategory.setFieldName("contentPerformance");
                        contentPerformanceCategory.setTitle(name);
                        contentPerformanceCategory.setSort(8);
                        isContentCategory = true;
                    }
                }
                // 达人指数
                if (TopManCategoryEnum.TANLENT_INDEX.getDesc().equals(secName)) {
                    // 综合指数 粉丝指数 创作指数 性价比 商业活跃度 合作指数
                    ksTopManCategory.setFieldName("talentIndex");
                    ksTopManCategory.setTitle(TopManCategoryEnum.TANLENT_INDEX.getDesc());
                    ksTopManCategory.setSort(6);
                    // The talent-index document yields one option list, sorted by min with null
                    // treated as 0 and labelled "min以上". The template child holding that list is
                    // then copied into six children that differ only in starTagName.
                    KsTopManCategory.ContentCategory topManInfo = new KsTopManCategory.ContentCategory();
                    topManInfo.setStarTagId(attract.getString("_id"));
                    List<KsTopManCategory.ContentCategory> categoryList = new ArrayList<>();
                    List<KsTopManCategory.SubTags> subTagsList = new ArrayList<>();
                    List<KsTopManCategory.Fans> directoryJson =
                            JSON.parseArray(attractMap.get("directory_json").toString(), KsTopManCategory.Fans.class);
                    directoryJson.stream().sorted((first, second) -> getDefault(first.getMin()).compareTo(getDefault(second.getMin())))
                            .forEach(fans -> {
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
                    // Spring BeanUtils.copyProperties copies property references, so all six
                    // children hold the same subTags list object. A change to that list through
                    // one child shows in all of them.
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
                if (TopManCategoryEnum.TALENT_INFORMATION.getDesc().equals(name)) {
                    // 达人信息 群体
                    if (!"0".equals(type) && !"2".equals(type) && !"3".equals(type)) {
                        if (!TopManCategoryEnum.TANLENT_INDEX.getDesc().equals(secName)) {
                            talentInfoTranslation(attract, name, secName, attractMap, talentList, talentInfoCategory, isTalentCategory);
                        }
                    } else {
                        if (!TopManCategoryEnum.TANLENT_INDEX.getDesc().equals(secName) && !TopManCategoryEnum.TALENT_QUOTATION.getDesc().equals(secName)) {
                            talentInfoTranslation(attract, name, secName, attractMap, talentList, talentInfoCategory, isTalentCategory);
                        }
                    }
                }
                // 粉丝画像
                if (TopManCategoryEnum.FAN_PORTRAIT.getDesc().equals(name)) {
                    KsTopManCategory.ContentCategory topManInfo = new KsTopManCategory.ContentCategory();
                    topManInfo.setStarTagId(attract.getString("_id"));
                    // The fan-region option is shown under the name "粉丝城市线"; every other fan
                    // option keeps its sec_name as its name.
                    String value = attract.getString("sec_name").equals(TopManCategoryEnum.FAN_REGION.getDesc()) ? "粉丝城市线" : attract.getString("sec_name");
                    topManInfo.setStarTagName(value);
                    // 粉丝城市线 与 粉丝 区域取值一致
                    if (TopManCategoryEnum.FAN_REGION.getDesc().equals(secName) || TopManCategoryEnum.FAN_DEVICE.getDesc().equals(secName)) {
                        List<KsTopManCategory.Sex> directoryJson =
                                JSON.parseArray(attractMap.get("directory_json").toString(), KsTopManCategory.Sex.class);
                        List<KsTopManCategory.SubTags> commonList = new ArrayList<>(directoryJson.size());
                        directoryJson.forEach(sex -> {
                            KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                            subTags.setStarTagName(sex.getLabel() + "居多");
                            subTags.setStarTagValue(sex.getValue());
                            commonList.add(subTags);
                        });
                        topManInfo.setComponent("RSelect");
                        topManInfo.setSubTags(commonList);
                    }
                    // 粉丝性别
                    if (TopManCategoryEnum.FAN_GENDER.getDesc().equals(secName)) {
                        List<KsTopManCategory.Sex> directoryJson =
                                JSON.parseArray(attractMap.get("directory_json").toString(), KsTopManCategory.Sex.class);
                        List<KsTopManCategory.SubTags> commonList = new ArrayList<>(directoryJson.size());
                        directoryJson.forEach(sex -> {
                            KsTopManCategory.SubTags subTags1 = new KsTopManCategory.SubTags();
                            subTags1.setStarTagName(sex.getLabel() + "居多");
                            subTags1.setStarTagValue(sex.getValue());
                            commonList.add(subTags1);
                        });
                        topManInfo.setComponent("RSelect");
                        topManInfo.setSubTags(commonList);
                    }
                    // 粉丝年龄
                    if (TopManCategoryEnum.FAN_AGE.getDesc().equals(secName)) {
                        List<KsTopManCategory.SubTags> commonList = new ArrayList<>();
                        List<KsTopManCategory.Fans> directoryJson =
                                JSON.parseArray(attractMap.get("directory_json").toString(), KsTopManCategory.Fans.class);
                        // Age ranges reuse getParamData with the "岁" suffix, and passing the
                        // FAN_AGE type adds "居多". For example, min 18 and max 24 give "18岁-24岁居多"
                        // with value "18-24".
                        getParamData(commonList, directoryJson, "岁" , secName);
                        topManInfo.setComponent("RSelect");
                        topManInfo.setSubTags(commonList);
                    }
                    // Every fan-portrait document is added as a child. This includes any whose
                    // sec_name matched none of the branches above; those carry no component or
                    // subTags.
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
                // Logs the raw document JSON so the failing record can be found, then the loop
                // moves on to the next document.
                if (attract != null) {
                    log.error("error is Data" + attract.toJson());
                }
            }
        }
        // Content performance, talent info and fan info are stored even when they gathered no
        // children, so resultData always holds these three keys.
        contentPerformanceCategory.setChildren(contentList);
        resultData.put("contentPerformance", contentPerformanceCategory);
        talentInfoCategory.setChildren(talentList);
        resultData.put("talentInfo", talentInfoCategory);
        fanInfoCategory.setChildren(fanList);
        resultData.put("fanInfo", fanInfoCategory);
        // Only a non-empty list is cached, with an expiry of 2 * 60 * 60 = 7200 passed to
        // RedisUtil.set.
        stringListMap = groupMap(type, resultData);
        if (!stringListMap.isEmpty()) {
            redisUtil.set(redisKey.toString(), stringListMap, 2 * 60 * 60L);
        }
        return stringListMap;
    }

    /**
     * Turns one talent-information document into a child of the talent-info group and appends it
     * to talentList. The child defaults to an RCascader. A recognised sec_name replaces its
     * subTags and, for quotation, fan count and gender, also its component. The header fields of
     * talentInfoCategory are written when the passed isTalentCategory flag is false.
     */
    private void talentInfoTranslation(Document attract, String name, String secName, Map attractMap, List<KsTopManCategory.ContentCategory> talentList, KsTopManCategory talentInfoCategory, boolean isTalentCategory) {
        KsTopManCategory.ContentCategory topManInfo = new KsTopManCategory.ContentCategory();
        topManInfo.setStarTagId(attract.getString("_id"));
        topManInfo.setStarTagName(attract.getString("sec_name"));
        topManInfo.setComponent("RCascader");
        //地区省市
        if (TopManCategoryEnum.TALENT_REGION.getDesc().equals(secName)) {
            // Region becomes a two-level cascade. Provinces keyed by provinceCode hold their citys
            // entries as children keyed by cityCode, and each name serves as both label and value.
            List<KsTopManCategory.SubTags> categoryList = new ArrayList<>();
            List<Map<String, Object>> directoryJson = (List<Map<String, Object>>) attractMap.get("directory_json");
            for (Map param : directoryJson) {
                KsTopManCategory.SubTags subTags = new KsTopManCategory.SubTags();
                subTags.setStarTagId(String.valueOf(param.get("provinceCode")));
                subTags.setStarTagName((String) param.get("provinceName"));
                subTags.setStarTagValue((String) param.get("provinceName"));
                List<Map<String, Object>> citys = (List<Map<String, Object>>) param.get("citys");
                List<KsTopManCategory.SubTags> subTagsList = new ArrayList<>();
                for (Map citysMap : citys) {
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
        // 达人报价档位 与 粉丝数量一致
        if (TopManCategoryEnum.TALENT_QUOTATION.getDesc().equals(secName) || TopManCategoryEnum.NUMBER_OF_FANS.getDesc().equals(secName)) {
            List<KsTopManCategory.SubTags> commonList = new ArrayList<>();
            List<KsTopManCategory.Fans> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KsTopManCategory.Fans.class);
            // Quotation and fan-count ranges pass secName as the type, so quotation bounds are
            // divided by 1000 for the label only. For example, min 5000 and max 10000 give label
            // "5-10" and value "5000-10000".
            getParamData(commonList, directoryJson, "",secName);
            topManInfo.setComponent("RCustomSelect");
            topManInfo.setSubTags(commonList);
        }
        //性别
        if (TopManCategoryEnum.GENDER_OF_TALENT.getDesc().equals(secName)) {
            List<KsTopManCategory.SubTags> commonList = new ArrayList<>();
            List<KsTopManCategory.Sex> directoryJson = JSON.parseArray(attractMap.get("directory_json").toString(), KsTopManCategory.Sex.class);
            directoryJson.forEach(sex -> {
                KsTopManCategory.SubTags subTags1 = new KsTopManCategory.SubTags();
                subTags1.setStarTagName(sex.getLabel());
                // The value drops every "性" character from the API value, so "男性" becomes "男",
                // while the label keeps the full text.
                subTags1.setStarTagValue(sex.getValue().replace("性", ""));
                commonList.add(subTags1);
            });
            topManInfo.setComponent("RSelect");
            topManInfo.setSubTags(commonList);
        }
        talentList.add(topManInfo);
        if (!isTalentCategory) {
            talentInfoCategory.setFieldName("talentInfo");
            talentInfoCategory.setTitle(name);
            talentInfoCategory.setSort(5);
            isTalentCategory = true;
        }
    }

    /**
     * Adds the option to contentList only when the list type shows it. Types "1" and "2" take CPM,
     * CPE, expected playback, interaction rate and completion rate; type "4" takes CPM, viewer
     * count and estimated online population; other types take none. Matching uses starTagName,
     * which the caller set from sec_name.
     */
    private void contentPerformanceGroup(List<KsTopManCategory.ContentCategory> contentList, KsTopManCategory.ContentCategory topManInfo,String type) {
        if (("1".equals(type) || "2".equals(type)) && (TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(topManInfo.getStarTagName())
                || TopManCategoryEnum.CPE.getDesc().equals(topManInfo.getStarTagName())
                || TopManCategoryEnum.EXPECTED_PLAYBACK_VOLUME.getDesc().equals(topManInfo.getStarTagName())
                || TopManCategoryEnum.INTERACTION_RATE.getDesc().equals(topManInfo.getStarTagName())
                || TopManCategoryEnum.COMPLETION_RATE.getDesc().equals(topManInfo.getStarTagName()))) {
            contentList.add(topManInfo);
        }
        if ("4".equals(type) && (TopManCategoryEnum.ESTIMATED_CPM.getDesc().equals(topManInfo.getStarTagName())
                || TopManCategoryEnum.NUMBER_OF_PEOPLE.getDesc().equals(topManInfo.getStarTagName())
                || TopManCategoryEnum.ESTIMATED_ONLINE_POPULATION.getDesc().equals(topManInfo.getStarTagName()))) {
            contentList.add(topManInfo);
        }
    }

    /**
     * Returns true to keep a recommendation tag, and a blank name is kept. Types "4" and "1" drop
     * four fixed tag names; every other type drops those four plus "近30日粉丝数上升". For example,
     * "优选达人" is dropped for every type.
     */
    private boolean checkoutStarRecommendation(String tagName,String type){
        boolean isFalse = true;
        if(StringUtils.isBlank(tagName)){
            return isFalse;
        }
        if(("4".equals(type) || "1".equals(type))){
            if("支持对公".equals(tagName) || "有商单经验".equals(tagName) || "历史合作过".equals(tagName) || "优选达人".equals(tagName)){
                isFalse = false;
                return isFalse;
            }
        } else{
            if("近30日粉丝数上升".equals(tagName) || "支持对公".equals(tagName) || "有商单经验".equals(tagName) || "历史合作过".equals(tagName) || "优选达人".equals(tagName)){
                isFalse = false;
                return isFalse;
            }
        }
        return isFalse;
    }

    /**
     * Deletes the catalogue cache entries for types "1", "2", "3", "4" and "0" of the current
     * tenant and language in one del call. Keys are built exactly as in getCategoryData. Entries
     * cached under other languages stay until they expire.
     */
    @Override
    public void cleanCache() {
        String language = I18nUtil.getCurrentLanguage();
        if(StrUtil.isBlank(language)){
            language = "zh";
        }
        StringBuilder redisKeyVideo = new StringBuilder(CATALOGUE).append(TenantContext.getTenant())
                .append(COLON)
                .append("1")
                .append(COLON).append(language);
        StringBuilder redisKeyAll = new StringBuilder(CATALOGUE).append(TenantContext.getTenant())
                .append(COLON)
                .append("2")
                .append(COLON).append(language);
        StringBuilder redisKeyMy = new StringBuilder(CATALOGUE).append(TenantContext.getTenant())
                .append(COLON)
                .append("3")
                .append(COLON).append(language);
        StringBuilder redisKeyLive = new StringBuilder(CATALOGUE).append(TenantContext.getTenant())
                .append(COLON)
                .append("4")
                .append(COLON).append(language);
        StringBuilder redisKeyCollect = new StringBuilder(CATALOGUE).append(TenantContext.getTenant())
                .append(COLON)
                .append("0")
                .append(COLON).append(language);
        String[] arr = new String[]{
                redisKeyVideo.toString(),
                redisKeyAll.toString(),
                redisKeyMy.toString(),
                redisKeyLive.toString(),
                redisKeyCollect.toString()};
        redisUtil.del(arr);
    }

    /**
     * Orders the groups for the list type. Content type and industry come first whenever
     * resultData is non-empty, followed by a type-specific tail. A key missing from resultData
     * adds a null element at that position.
     */
    private List<KsTopManCategory> groupMap(String type, Map<String, KsTopManCategory> resultData) {
        List<KsTopManCategory> linkedHashData = new LinkedList<>();
        if (resultData != null && resultData.size() > 0) {
            linkedHashData.add(resultData.get("contentType"));
            linkedHashData.add(resultData.get("Industry"));
            // Types "0", "2" and "3" append recommendation, talent info and fan info. Type "1"
            // also adds content form first and talent index and content performance. Type "4" adds
            // talent index and content performance but not content form. Any other type keeps only
            // the first two entries.
            switch (type) {
                case "1":
                    linkedHashData.add(resultData.get("contentForm"));
                    linkedHashData.add(resultData.get("starRecommendation"));
                    linkedHashData.add(resultData.get("talentInfo"));
                    linkedHashData.add(resultData.get("talentIndex"));
                    linkedHashData.add(resultData.get("fanInfo"));
                    linkedHashData.add(resultData.get("contentPerformance"));
                    break;
                case "2":
                    linkedHashData.add(resultData.get("starRecommendation"));
                    linkedHashData.add(resultData.get("talentInfo"));
                    linkedHashData.add(resultData.get("fanInfo"));
                    break;
                case "0":
                    linkedHashData.add(resultData.get("starRecommendation"));
                    linkedHashData.add(resultData.get("talentInfo"));
                    linkedHashData.add(resultData.get("fanInfo"));
                    break;
                case "3":
                    linkedHashData.add(resultData.get("starRecommendation"));
                    linkedHashData.add(resultData.get("talentInfo"));
                    linkedHashData.add(resultData.get("fanInfo"));
                    break;
                case "4":
                    linkedHashData.add(resultData.get("starRecommendation"));
                    linkedHashData.add(resultData.get("talentInfo"));
                    linkedHashData.add(resultData.get("talentIndex"));
                    linkedHashData.add(resultData.get("fanInfo"));
                    linkedHashData.add(resultData.get("contentPerformance"));
                    break;
                default:
                    new ELSBootException("type类型不能为空");
                    break;
            }
        }
        return linkedHashData;
    }

    /**
     * Fills a flat group from directory_json, using type as both fieldName and resultData key and
     * the document name as title. Each entry becomes an RButton child carrying starTagName and
     * starTagId. An absent or empty directory leaves resultData untouched, so groupMap later reads
     * null for that key.
     */
    private void getContentData(Map attractMap, Map<String, KsTopManCategory> resultData, String type, KsTopManCategory ksTopManCategory, int sort) {
        ksTopManCategory.setTitle(String.valueOf(attractMap.get("name")));
        ksTopManCategory.setSort(sort);
        ksTopManCategory.setFieldName(type);
        List<KsTopManCategory.ContentCategory> categoryList = new LinkedList<>();
        List<Map<String, Object>> map = (List<Map<String, Object>>) attractMap.get("directory_json");
        if (map != null && map.size() > 0) {
            for (Map param : map) {
                KsTopManCategory.ContentCategory aa = new KsTopManCategory.ContentCategory();
                aa.setStarTagName((String) param.get("starTagName"));
                aa.setStarTagId((String) param.get("starTagId"));
                aa.setComponent("RButton");
                categoryList.add(aa);
            }
            ksTopManCategory.setChildren(categoryList);
            resultData.put(type, ksTopManCategory);
        }
    }

    /**
     * Renders range entries into SubTags, sorted ascending by min with null treated as 0. A
     * missing max gives "min以上" and value "min-"; a missing min gives "max以下" and value "-max";
     * both bounds give "min-max". Labels pass through getTenThousandOfANumber, after quotation
     * bounds are divided by 1000. Values keep the raw bounds at two decimals with trailing zeros
     * stripped.
     */
    private void getParamData(List<KsTopManCategory.SubTags> commonList, List<KsTopManCategory.Fans> map, String postStr, String type) {
        map.stream().sorted((first,second)->
                getDefault(first.getMin()).compareTo(getDefault(second.getMin()))
        ).forEach(fans -> {
            KsTopManCategory.SubTags common = new KsTopManCategory.SubTags();
            if (fans.getMax() == null) {
                // For quotation, 1500 / 1000 rounded half up at scale 0 is 2, so the label shows
                // "2" while the value still carries 1500.
                String min = getTenThousandOfANumber(type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc())
                        ? fans.getMin().divide(new BigDecimal(1000), 0, RoundingMode.HALF_UP) : fans.getMin() );
                if(!TopManCategoryEnum.FAN_AGE.getDesc().equals(type)){
                    common.setStarTagName(min + postStr + "以上");
                }else{
                    common.setStarTagName(min + postStr + "以上居多");
                }
                // Min 10000 gives value "10000-": stripTrailingZeros yields 1E+4, and
                // toPlainString prints that without an exponent.
                common.setStarTagValue(fans.getMin().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "-");
            }
            if (fans.getMin() == null) {
                String max = getTenThousandOfANumber(type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc())
                        ? fans.getMax().divide(new BigDecimal(1000), 0, RoundingMode.HALF_UP) : fans.getMax() );
                if(!TopManCategoryEnum.FAN_AGE.getDesc().equals(type)){
                    common.setStarTagName(max + postStr + "以下");
                } else{
                    common.setStarTagName(max + postStr + "以下居多");
                }
                common.setStarTagValue( "-" +fans.getMax().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() );
            }
            if (fans.getMin() != null && fans.getMax() != null) {
                String min = getTenThousandOfANumber(type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc())
                        ? fans.getMin().divide(new BigDecimal(1000), 0, RoundingMode.HALF_UP) : fans.getMin() );
                String max = getTenThousandOfANumber(type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc())
                        ? fans.getMax().divide(new BigDecimal(1000), 0, RoundingMode.HALF_UP) : fans.getMax() );
                if(!TopManCategoryEnum.FAN_AGE.getDesc().equals(type)){
                    common.setStarTagName(min + postStr + "-" + max + postStr);
                }else{
                    common.setStarTagName(min + postStr + "-" + max + postStr + "居多");
                }
                common.setStarTagValue(fans.getMin().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                        + "-" +
                        fans.getMax().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            }
            commonList.add(common);
        });
    }

    /**
     * Comparator helper: a null bound sorts as 0, so an open lower range comes first in the sorted
     * options.
     */
    private BigDecimal getDefault(BigDecimal bigDecimal){
        BigDecimal defaultNum = new BigDecimal(0);
        return bigDecimal == null ? defaultNum : bigDecimal;
    }

    /**
     * Formats a number for display. Below 10000 it is rounded to two decimals with trailing zeros
     * stripped, so 9500 gives "9500". From 10000 up it is divided by 10000 and suffixed with "w",
     * then the fraction is trimmed: 20000 gives "2w", 15000 gives "1.5w" and 12345 gives "1.23w".
     */
    private static String getTenThousandOfANumber(BigDecimal num) {
        BigDecimal d10000 = new BigDecimal(10000);
        if (num.compareTo(d10000) < 0) {
            return num.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        String numStr = num.divide(d10000, 2, RoundingMode.HALF_UP).toPlainString();
        // Dividing with scale 2 always prints exactly two fraction digits, so ss[1] exists and has
        // two characters for the checks below.
        String[] ss = numStr.split("\\.");
        //存在小数点
        //后面两位为00时, 舍去小数点
        if ("00".equals(ss[1])) {
            return ss[0] + "w";
        } else if ('0' == ss[1].charAt(1)) { //后面第二位为0时，只保留第一位小数
            return ss[0] + "." + ss[1].charAt(0) + "w";
        } else { //保留两位小数
            return numStr + "w";
        }
    }

    /**
     * Task types "1" and "4" search the live spider index: apiGetList builds the request, the API
     * total becomes the page total, and handleResult converts the rows. Any other task type reads
     * the locally saved creators through selectCollectTopMan, using the wrapper from
     * getQueryWrapper and the current login user, and returns the page the mapper yields.
     */
    @Override
    public IPage<KsTopManVO> queryTopManList(SimplePostRequestParam<KsTopManInformationDTO> topManDto) throws Exception {
        IPage<KsTopManVO> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        KsTopManInformationDTO filterInfo = topManDto.getFilterInfo();
        String taskType = filterInfo.getTaskType();
        if ("1".equals(taskType) || "4".equals(taskType)) {
            Map<?, ?> map = apiGetList(topManDto);
            SpiderMethodType kuaiShouIndexList = SpiderMethodType.KUAI_SHOU_INDEX_LIST;
            Class<KuaiShouIndexListPage> responseClass = KuaiShouIndexListPage.class;
            KuaiShouIndexListPage data = spiderApiUtil.postForEntity(kuaiShouIndexList, map, responseClass);
            page.setTotal(data.getTotal());
            page.setRecords(handleResult(data, filterInfo.getPlatformType(), taskType));
        } else {
            QueryWrapper<KsSpiderTopMan> queryWrapper = getQueryWrapper(topManDto);
            page = ksTopManInformationMapper.selectCollectTopMan(page, queryWrapper, SysUtil.getLoginUser());
        }
        return page;
    }

    @Override
    @Transactional
    public void collect(KsTopManCollectDTO ksTopManCollectDTO) {
        if (MarkYn.check(ksTopManCollectDTO.getCollect())) {
            addMarkToSpider(ksTopManCollectDTO);
        }
        collectHandle(ksTopManCollectDTO);
    }

    /**
     * Records the creator in two stores, in this order. addMarkToMongo creates or bumps its
     * counter in the Mongo mark collection. Then getSpiderMarkEntity builds a KsSpiderTopMan row
     * from the DTO's entity, and saveKsSpiderTopMan persists it.
     */
    @Override
    public void addMarkToSpider(KsTopManCollectDTO ksTopManCollectDTO) {
        addMarkToMongo(ksTopManCollectDTO);
        KsSpiderTopMan spiderMarkEntity = getSpiderMarkEntity(ksTopManCollectDTO);
        ksSpiderTopManService.saveKsSpiderTopMan(spiderMarkEntity);
    }

    /**
     * Returns the detail header for one creator, combining a CLJX call and a KFX core-data call
     * under one cache key made of user id, star id and star type. A missing star type is sent to
     * the API as "1", but the key keeps the raw value, so null and "1" use separate cache entries.
     */
    @Override
    public KsTopManDetailHeadVO getDetailHead(KsTopManDetailDTO param) {
        KsTopManDetailHeadVO result = null;
        String redisKey = "KsTopManDetailHead" + "_" + param.getUserId() + "_" + param.getStarId() + "_" + param.getStarType();
        // A clearCache of "1" skips the read, so the API is always called and the cache rewritten.
        // The background refresh below sets this flag to force that path.
        if (!"1".equals(param.getClearCache())) {
            result = (KsTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(3);
        apiParam.put("starType", StringUtils.isNotBlank(param.getStarType()) ? param.getStarType() : "1");
        apiParam.put("starId", param.getStarId());
        apiParam.put("userID", param.getUserId());
        if (result == null) {
            result = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CLJX, apiParam, KsTopManDetailHeadVO.class);
            KsTopManDetailHeadVO.CoreData coreData = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_KFX, apiParam, KsTopManDetailHeadVO.CoreData.class);
            result.setCoreData(coreData);
            redisUtil.set(redisKey, result, 5 * 60 * 60L);
        } else {
            // On a hit, checkCache is given the same API parameters and decides whether the entry
            // is fresh. When it returns false, a task on SpiderApiUtil.taskExecutor re-runs this
            // method on the same param object with clearCache set, while this call still returns
            // the cached value.
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CLJX, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDetailHead(param);
                });
            }
        }
        // Added and collected flags for the login user are set after the cache step, so they are
        // looked up in the database on every call, hit or miss.
        AddedAndCollect addedAndCollect = new AddedAndCollect();
        addedAndCollect.setPlatform(param.getPlatform());
        addedAndCollect.setLoginUser(SysUtil.getLoginUser());
        addedAndCollect.setTopManIds(Collections.singletonList(param.getUserId()));
        List<AddedAndCollect> addedAndCollects = ksTopManInformationMapper.checkAddedAndCollect(addedAndCollect);
        // Only the first returned row is used. When no row comes back, the flags keep whatever the
        // result object already holds.
        if (addedAndCollects != null && addedAndCollects.size() > 0) {
            AddedAndCollect added = addedAndCollects.get(0);
            result.setIsAdded(added.getIsAdded());
            result.setIsCollection(added.getIsCollect());
        }
        return result;
    }

    /**
     * Fetches contact details for a creator, sending the caller's phone with a "(+86)" prefix, so
     * "12345" becomes "(+86)12345". The cache key holds only the user id, so a cached entry is
     * returned whatever phone number is passed. A hit follows the same checkCache background
     * refresh as getDetailHead.
     */
    @Override
    public KsTopManDetailHeadContacrVO getDetailHeadContacr(KsTopManDetailDTO param) {
        KsTopManDetailHeadContacrVO result = null;
        String redisKey = "KsTopManDetailHeadContacr" + "_" + param.getUserId();
        if (!"1".equals(param.getClearCache())) {
            result = (KsTopManDetailHeadContacrVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("advertiserPhone", "(+86)" + param.getContacrPhone());
        apiParam.put("starId", param.getUserId());
        if (result == null) {
            result = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CONTACR, apiParam, KsTopManDetailHeadContacrVO.class);
            redisUtil.set(redisKey, result, 5 * 60 * 60L);
        } else {
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CONTACR, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDetailHeadContacr(param);
                });
            }
        }
        return result;
    }

    /**
     * Fetches the base section for a user, cached by user id. On a miss it also fetches KFX core
     * data using only userID, and getDetailBodyBaseTranslation adjusts the result before it is
     * cached. A hit follows the shared checkCache background refresh.
     */
    @Override
    public KsTopManDetailBaseEntity getDetailBodyBase(KsTopManDetailDTO param) {
        SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_BASE;
        KsTopManDetailBaseEntity result = null;
        String redisKey = "KsTopManDetailBodyBase" + "_" + param.getUserId();
        if (!"1".equals(param.getClearCache())) {
            result = (KsTopManDetailBaseEntity) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("userID", param.getUserId());
        if (result == null) {
            result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KsTopManDetailBaseEntity.class);
            KsTopManDetailHeadVO.CoreData coreData = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_KFX, apiParam, KsTopManDetailHeadVO.CoreData.class);
            getDetailBodyBaseTranslation(coreData,result);
            redisUtil.set(redisKey, result, 5 * 60 * 60L);
        } else {
            boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDetailBodyBase(param);
                });
            }
        }
        return result;
    }

    /**
     * Adjusts the base section in place. The invite commission rate is divided by 10 to two
     * decimals, so 125 becomes 12.50, and this happens even when coreData is null. Non-empty
     * hot-sale channel and brand lists from coreData are copied property by property into the base
     * entity's own types and replace those on commerceCapacity; empty or null lists leave it
     * unchanged.
     */
    private void getDetailBodyBaseTranslation(KsTopManDetailHeadVO.CoreData coreData, KsTopManDetailBaseEntity result) {
        KsTopManDetailBaseEntity.CommerceRequirement commerceRequirement = result.getCommerceRequirement();
        if(commerceRequirement != null && commerceRequirement.getInviteCommissionRate() != null){
            commerceRequirement.setInviteCommissionRate(commerceRequirement.getInviteCommissionRate().divide(new BigDecimal(10),2,RoundingMode.HALF_UP));
        }
        if(coreData == null){
            return;
        }
        KsTopManDetailBaseEntity.CommerceCapacity commerceCapacity = result.getCommerceCapacity();
        List<KsTopManDetailHeadVO.HotSaleChannelInfo> hotSaleChannelList = coreData.getHotSaleChannelInfo();
        List<KsTopManDetailHeadVO.HotSaleBrandInfo> hotSaleBrandList = coreData.getHotSaleBrandInfo();
        if(CollectionUtil.isNotEmpty(hotSaleChannelList)){
            List<KsTopManDetailBaseEntity.HotSaleChannelInfo> hotSaleChannelInfos = new ArrayList<>(hotSaleChannelList.size());
            hotSaleChannelList.forEach(channel -> {
                KsTopManDetailBaseEntity.HotSaleChannelInfo hotSaleChannelInfo = new KsTopManDetailBaseEntity.HotSaleChannelInfo();
                BeanUtils.copyProperties(channel, hotSaleChannelInfo);
                hotSaleChannelInfos.add(hotSaleChannelInfo);
            });
            commerceCapacity.setHotSaleChannelInfo(hotSaleChannelInfos);
        }
        if(CollectionUtil.isNotEmpty(hotSaleBrandList)){
            List<KsTopManDetailBaseEntity.HotSaleBrandInfo> hotSaleBrandInfos = new ArrayList<>(hotSaleBrandList.size());
            hotSaleBrandList.forEach(brand -> {
                KsTopManDetailBaseEntity.HotSaleBrandInfo hotSaleBrandInfo = new KsTopManDetailBaseEntity.HotSaleBrandInfo();
                BeanUtils.copyProperties(brand, hotSaleBrandInfo);
                hotSaleBrandInfos.add(hotSaleBrandInfo);
            });
            commerceCapacity.setHotSaleBrandInfo(hotSaleBrandInfos);
        }
    }

    /**
     * Lists live sessions for a promoter and never caches them. Price bounds are multiplied by 100
     * before sending, defaulting to 0 and 10000000 when absent. Paging becomes offset and limit,
     * so page 3 with size 20 gives offset 40. Each row's promoteAvgPrice is divided back by 100
     * and rounded half up to a whole number, so 12345 becomes 123.
     */
    @Override
    public KsTopManDetailLiveEntity getDetailBodyLive(KsTopManDetailDTO param) {
        BigDecimal d100 = new BigDecimal(100);
        Map<String, Object> apiParam = new HashMap<>(8);
        apiParam.put("promoterId", param.getUserId());
        apiParam.put("userID", param.getUserId());
        apiParam.put("channelIdList", param.getChannelIdList() == null ? Collections.emptyList() : param.getChannelIdList());
        apiParam.put("timeRangeType", param.getTimeRangeType());
        apiParam.put("minPrice", param.getMinPrice() == null ? 0 : param.getMinPrice().multiply(d100));
        apiParam.put("maxPrice", param.getMaxPrice() == null ? 10000000 : param.getMaxPrice().multiply(d100));
        apiParam.put("orderType", param.getOrderType() == null ? "0" : param.getOrderType());
        apiParam.put("offset", (param.getPage() - 1) * param.getPageSize());
        apiParam.put("limit", param.getPageSize());
        KsTopManDetailLiveEntity result = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_BODY_LIVE_LIST, apiParam, KsTopManDetailLiveEntity.class);
        result.getResultList().forEach(live->
                live.setPromoteAvgPrice(live.getPromoteAvgPrice().divide(d100, 0, RoundingMode.HALF_UP))
        );
        return result;
    }

    /**
     * Fetches the live analysis for one user and time range, cached under both. On a miss, the
     * sale-count call supplies promoteItemCount, which is written into staticDataInfoView before
     * caching. If that call returns null, the analysis is cached as the API returned it.
     */
    @Override
    public KsTopManDetailLiveAnalysisEntity getDetailBodyLiveNew(KsTopManDetailDTO param) {
        SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_LIVE_ANALYSIS;
        KsTopManDetailLiveAnalysisEntity result = null;
        String redisKey = "KsTopManDetailBodyLiveAnalysis" + "_" + param.getUserId() + "_" + param.getTimeRangeType();
        if (!"1".equals(param.getClearCache())) {
            result = (KsTopManDetailLiveAnalysisEntity) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("userID", param.getUserId());
        apiParam.put("timeRangeType", param.getTimeRangeType());
        if (result == null) {
            result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KsTopManDetailLiveAnalysisEntity.class);
            KsTopManDetailLiveEntity tCount = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_BODY_LIVE_SALE_COUNT, apiParam, KsTopManDetailLiveEntity.class);
            if (tCount != null) {
                KsTopManDetailLiveAnalysisEntity.StaticDataInfoView staticDataInfoView = result.getStaticDataInfoView();
                staticDataInfoView.setPromoteItemCount(tCount.getPromoteItemCount());
                result.setStaticDataInfoView(staticDataInfoView);
            }
            redisUtil.set(redisKey, result, 5 * 60 * 60L);
        } else {
            boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDetailBodyLiveNew(param);
                });
            }
        }
        return result;
    }

    /**
     * Returns goods data for one live stream and never caches it. Absent channel and brand lists
     * are sent as empty lists, the order type defaults to "0", and paging becomes offset (page -
     * 1) * pageSize with limit pageSize.
     */
    @Override
    public KsTopManDetailLiveDataEntity getDetailBodyLiveData(KsTopManDetailDTO param) {
        Map<String, Object> apiParam = new HashMap<>(7);
        apiParam.put("liveStreamId", param.getLiveStreamId());
        apiParam.put("channelIdList", param.getChannelIdList() == null ? Collections.emptyList() : param.getChannelIdList());
        apiParam.put("brandIdList", param.getBrandIdList() == null ? Collections.emptyList() : param.getBrandIdList());
        apiParam.put("timeRangeType", param.getTimeRangeType());
        apiParam.put("orderType", param.getOrderType() == null ? "0" : param.getOrderType());
        apiParam.put("offset", (param.getPage() - 1) * param.getPageSize());
        apiParam.put("limit", param.getPageSize());
        return spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_BODY_LIVE_DATA, apiParam, KsTopManDetailLiveDataEntity.class);
    }

    /**
     * Video section, keyed and requested by star id alone, using the shared
     * cache-then-background-refresh flow.
     */
    @Override
    public KsTopManDetailVideoEntity getDetailBodyVideo(KsTopManDetailDTO param) {
        SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO;
        KsTopManDetailVideoEntity result = null;
        String redisKey = "KsTopManDetailBodyVideo" + "_" + param.getStarId();
        if (!"1".equals(param.getClearCache())) {
            result = (KsTopManDetailVideoEntity) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("starId", param.getStarId());
        if (result == null) {
            result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KsTopManDetailVideoEntity.class);
            redisUtil.set(redisKey, result, 5 * 60 * 60L);
        } else {
            boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDetailBodyVideo(param);
                });
            }
        }
        return result;
    }

    /**
     * Video analysis keyed by star id and star type. Both are sent to the API as given, with no
     * default for a blank type, using the shared cache-then-background-refresh flow.
     */
    @Override
    public KsTopManDetailVideoAnalysisEntity getDetailBodyVideoNew(KsTopManDetailDTO param) {
        SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_VIDEO_ANALYSIS;
        KsTopManDetailVideoAnalysisEntity result = null;
        String redisKey = "KsTopManDetailBodyVideoAnalysis" + "_" + param.getStarId() + "_" + param.getStarType();
        if (!"1".equals(param.getClearCache())) {
            result = (KsTopManDetailVideoAnalysisEntity) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("starId", param.getStarId());
        apiParam.put("starType", param.getStarType());
        if (result == null) {
            result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KsTopManDetailVideoAnalysisEntity.class);
            redisUtil.set(redisKey, result, 5 * 60 * 60L);
        } else {
            boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDetailBodyVideoNew(param);
                });
            }
        }
        return result;
    }

    /**
     * On a miss, builds the fans section from two calls. The fans API result is first reshaped by
     * formatFansAnalysisData. fansTrendTranslation then copies in growth rates, interest,
     * active-fan data and 90-day trends from the CLJX header call, and the merged object is
     * cached. The key and the star type default follow getDetailHead.
     */
    @Override
    public KsTopManDetailFansEntity getDetailBodyFans(KsTopManDetailDTO param) {
        SpiderMethodType spiderMethodType = SpiderMethodType.KUAI_SHOU_DETAIL_BODY_FANS;
        KsTopManDetailFansEntity result = null;
        String redisKey = "KsTopManDetailBodyFans" + "_" + param.getUserId() + "_" + param.getStarId() + "_" + param.getStarType();
        if (!"1".equals(param.getClearCache())) {
            result = (KsTopManDetailFansEntity) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(3);
        apiParam.put("starType", StringUtils.isNotBlank(param.getStarType()) ? param.getStarType() : "1");
        apiParam.put("starId", param.getStarId());
        apiParam.put("userID", param.getUserId());
        if (result == null) {
            result = spiderApiUtil.postForEntity(spiderMethodType, apiParam, KsTopManDetailFansEntity.class);
            formatFansAnalysisData(result);
            KsTopManDetailHeadVO fansDataOther = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_DETAIL_HEAD_CLJX, apiParam, KsTopManDetailHeadVO.class);
            fansTrendTranslation(fansDataOther,result);
            redisUtil.set(redisKey, result, 5 * 60 * 60L);
        } else {
            boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    getDetailBodyFans(param);
                });
            }
        }
        return result;
    }

    /**
     * Copies five fan metrics from the header's fansData when present. It then takes only the "90"
     * entry of the trend and trend-diff maps, converting each view into the fans entity's own
     * ViewData type. A null header leaves result untouched, and other map keys are ignored.
     */
    private void fansTrendTranslation(KsTopManDetailHeadVO fansDataOther, KsTopManDetailFansEntity result) {
        if(fansDataOther == null){
            return;
        }
        if(fansDataOther.getFansData() != null){
            KsTopManDetailHeadVO.FansData fansData = fansDataOther.getFansData();
            result.setFansIncreaseRateIn30(fansData.getFansIncreaseRateIn30());
            result.setFansIncreaseRateIn90(fansData.getFansIncreaseRateIn90());
            result.setFansInterestPercentage(fansData.getFansInterestPercentage());
            result.setCityDetailPercentage(fansData.getCityDetailPercentage());
            result.setStarActiveFansRateDtoList(fansData.getStarActiveFansRateDtoList());
        }
        Map<String, List<KsTopManDetailHeadVO.ViewData>> trendDataMap = fansDataOther.getStarProfileDict().getTrendData();
        Map<String, List<KsTopManDetailHeadVO.ViewData>> trendDiffDataMap = fansDataOther.getStarProfileDict().getTrendDiffData();
        String day = "90";
        if(trendDataMap != null){
            Set<String> trendSet = trendDataMap.keySet();
            for (String key : trendSet) {
                if(!day.equals(key)){
                    continue;
                }
                List<KsTopManDetailHeadVO.ViewData> trendDatas = trendDataMap.get(key);
                if(CollectionUtil.isNotEmpty(trendDatas)){
                    List<KsTopManDetailFansEntity.ViewData> trend = new ArrayList<>(trendDatas.size());
                    trendDatas.forEach(view -> {
                        KsTopManDetailFansEntity.ViewData data = new KsTopManDetailFansEntity.ViewData();
                        BeanUtils.copyProperties(view, data);
                        trend.add(data);
                    });
                    result.setTrend(trend);
                }
            }
        }
        if(trendDiffDataMap != null){
            Set<String> trendSet = trendDiffDataMap.keySet();
            for (String key : trendSet) {
                if(!day.equals(key)){
                    continue;
                }
                List<KsTopManDetailHeadVO.ViewData> trendDiffDatas = trendDiffDataMap.get(key);
                if(CollectionUtil.isNotEmpty(trendDiffDatas)){
                    List<KsTopManDetailFansEntity.ViewData> trendDiff = new ArrayList<>(trendDiffDatas.size());
                    trendDiffDatas.forEach(view -> {
                        KsTopManDetailFansEntity.ViewData data = new KsTopManDetailFansEntity.ViewData();
                        BeanUtils.copyProperties(view, data);
                        trendDiff.add(data);
                    });
                    result.setTrendDiff(trendDiff);
                }
            }
        }
    }

    /**
     * Rewrites seven distributions in place. Each value is scaled from a fraction to a percentage
     * with two decimals, and the entry with the largest original value is stored as that
     * distribution's optimum. The comparison uses the unscaled value and a strict greater-than
     * starting from 0, so ties keep the first entry and an all-zero list sets no optimum. For
     * example, 0.3, 0.5 and 0.2 become 30.00, 50.00 and 20.00, and the second entry is the
     * optimum.
     */
    private void formatFansAnalysisData(KsTopManDetailFansEntity result) {
        if(result == null){
            return;
        }
        Map<String, String> cityLine = new HashMap<>(6);
        cityLine.put("firstline", "一线");
        cityLine.put("newfirstline", "新一线");
        cityLine.put("secondline", "二线");
        cityLine.put("thirdline", "三线");
        cityLine.put("fourthline", "四线");
        cityLine.put("fifthline", "五线");
        BigDecimal d100 = new BigDecimal(100);
        BigDecimal check = new BigDecimal(0);
        for (KsTopManDetailFansEntity.ViewData viewData : result.getCityPercentage()) {
            // City line codes are replaced by display names. A code that is missing from cityLine
            // leaves the label null.
            viewData.setLabel(cityLine.get(viewData.getLabel()));
            BigDecimal value = viewData.getValue();
            viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
            if (check.compareTo(value) < 0) {
                check = value;
                result.setCityPercentageOptimum(viewData);
            }
        }
        BigDecimal check1 = new BigDecimal(0);
        for (KsTopManDetailFansEntity.ViewData viewData : result.getSexPercentage()) {
            BigDecimal value = viewData.getValue();
            viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
            if (check1.compareTo(value) < 0) {
                check1 = value;
                result.setSexPercentageOptimum(viewData);
            }
        }
        BigDecimal check2 = new BigDecimal(0);
        for (KsTopManDetailFansEntity.ViewData viewData : result.getAgePercentage()) {
            BigDecimal value = viewData.getValue();
            viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
            if (check2.compareTo(value) < 0) {
                check2 = value;
                result.setAgePercentageOptimum(viewData);
            }
        }
        BigDecimal check3 = new BigDecimal(0);
        for (KsTopManDetailFansEntity.ViewData viewData : result.getMobileBrandPercentage()) {
            BigDecimal value = viewData.getValue();
            viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
            if (check3.compareTo(value) < 0) {
                check3 = value;
                result.setMobileBrandPercentageOptimum(viewData);
            }
        }
        BigDecimal check4 = new BigDecimal(0);
        for (KsTopManDetailFansEntity.ViewData viewData : result.getMobilePricePercentage()) {
            BigDecimal value = viewData.getValue();
            viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
            if (check4.compareTo(value) < 0) {
                check4 = value;
                result.setMobilePricePercentageOptimum(viewData);
            }
        }
        BigDecimal check5 = new BigDecimal(0);
        for (KsTopManDetailFansEntity.ViewData viewData : result.getAreaTopWithRadio()) {
            BigDecimal value = viewData.getValue();
            viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
            if (check5.compareTo(value) < 0) {
                check5 = value;
                result.setAreaTopWithRadioOptimum(viewData);
            }
        }
        BigDecimal check6 = new BigDecimal(0);
        for (KsTopManDetailFansEntity.ViewData viewData : result.getAreaTopWithPermeation()) {
            BigDecimal value = viewData.getValue();
            viewData.setValue(value.multiply(d100).setScale(2, RoundingMode.HALF_UP));
            if (check6.compareTo(value) < 0) {
                check6 = value;
                result.setAreaTopWithPermeationOptimum(viewData);
            }
        }
    }

    /**
     * Maps the collected creator's list entry to a KsSpiderTopMan row. Ids are stringified, star
     * tag ids are joined with commas ([3, 7] becomes "3,7"), and the hourly live quote and
     * three-day bid fill the two quote columns. The row is stamped with source "1", the current
     * time, createBy "account-subAccount" and deleted 0.
     */
    private KsSpiderTopMan getSpiderMarkEntity(KsTopManCollectDTO ksTopManCollectDTO) {
        KsTopManVO entity = ksTopManCollectDTO.getEntity();
        KsSpiderTopMan ksSpiderTopMan = new KsSpiderTopMan();
        ksSpiderTopMan.setStarType(entity.getStarType());
        ksSpiderTopMan.setTopmanId(String.valueOf(entity.getUserId()));
        ksSpiderTopMan.setTopmanName(entity.getName());
        ksSpiderTopMan.setKwaiid(entity.getKwaiId());

        ksSpiderTopMan.setStarId(String.valueOf(entity.getStarId()));
        ksSpiderTopMan.setPlatform(ksTopManCollectDTO.getPlatform());
        ksSpiderTopMan.setTopmanAvatar(entity.getHeadUrl());
        ksSpiderTopMan.setTopmanSource("1");
        ksSpiderTopMan.setLiveStatus(String.valueOf(entity.getLiveStatus()));
        ksSpiderTopMan.setRegion(entity.getRegion());
        ksSpiderTopMan.setProvinceCode(entity.getProvinceCode());
        ksSpiderTopMan.setCityCode(entity.getCityCode());
        ksSpiderTopMan.setContentTypeName(entity.getStarTagStr());
        ksSpiderTopMan.setContentFormName(entity.getMmuStarTagStr());
        ksSpiderTopMan.setIndustryName(entity.getIndustryTagStr());
        if (entity.getStarTagIds() != null && entity.getStarTagIds().length > 0) {
            String starTagIds = Arrays.stream(entity.getStarTagIds()).map(String::valueOf).collect(Collectors.joining(","));
            ksSpiderTopMan.setStarTagIds(starTagIds);
        }
        ksSpiderTopMan.setFansNum(entity.getFansNum());
        ksSpiderTopMan.setFansIncreaseNum(entity.getFansIncreaseNum());
        ksSpiderTopMan.setFansIncreaseRate(entity.getFansIncreaseRate());
        ksSpiderTopMan.setLiveExpectCpm(entity.getLiveExpectCpm());
        ksSpiderTopMan.setLiveExpectViewer(entity.getLiveExpectViewer());
        ksSpiderTopMan.setLiveMaxViewer(entity.getLiveMaxViewer());
        ksSpiderTopMan.setPhotoExpectClick(entity.getPhotoExpectClick());
        ksSpiderTopMan.setPhotoCompletePlayRate(entity.getPhotoCompletePlayRate());
        ksSpiderTopMan.setPhotoExpectCpm(entity.getPhotoExpectCpm());
        ksSpiderTopMan.setPhotoInteractionRate(entity.getPhotoInteractionRate());

        ksSpiderTopMan.setQuoteOfLive(entity.getLiveQuotedPricePerHour());
        ksSpiderTopMan.setQuoteOfVideo(entity.getThreeDaysOrderBid());

        ksSpiderTopMan.setTopmanSex(entity.getGender());
        ksSpiderTopMan.setCreateTime(new Date());
        LoginUser loginUser = SysUtil.getLoginUser();
        ksSpiderTopMan.setCreateBy(loginUser.getElsAccount() + "-" + loginUser.getSubAccount());
        ksSpiderTopMan.setDeleted(0);
        return ksSpiderTopMan;
    }

    /**
     * Keeps a per-creator counter in the Mongo mark collection. handleMongo looks up marks by
     * topManId, and the result map is read with the same id string. A first mark inserts a
     * document with count 1 and the task type. Later marks upsert count to the read value plus one
     * (4 becomes 5) and leave the stored task type unchanged.
     */
    private void addMarkToMongo(KsTopManCollectDTO ksTopManCollectDTO) {
        KsTopManVO entity = ksTopManCollectDTO.getEntity();
        String userId = String.valueOf(entity.getUserId());
        MongoCollectionType collectMark = MongoCollectionType.TB_KS_ELS_TOP_MAN;
        HashMap<String, String> param = new HashMap<>(1);
        param.put("topManId", String.valueOf(userId));
        Map<String, TopManSpiderMark> data = mongoHandleService.handleMongo(collectMark, param, TopManSpiderMark.class);
        TopManSpiderMark topManSpiderMark = data.get(userId);
        if (topManSpiderMark == null) {
            topManSpiderMark = new TopManSpiderMark();
            topManSpiderMark.setTopManId(userId);
            topManSpiderMark.setTaskType(ksTopManCollectDTO.getTaskType());
            topManSpiderMark.setCount(1);
            mongoTemplate.insert(topManSpiderMark, collectMark.getCollectName());
        } else {
            // The upsert filter matches on topManId, the same field handleMongo was queried with.
            Query query = new Query(Criteria.where("topManId").is(String.valueOf(userId)));
            Update update = new Update().set("count", topManSpiderMark.getCount() + 1);
            mongoTemplate.upsert(query, update, TopManSpiderMark.class, collectMark.getCollectName());
        }
    }

    /**
     * Saves or removes the collect row for the logged-in account and sub-account. A flag that
     * passes MarkYn.check saves a new row with the creator id and platform. Any other value
     * deletes rows matching account, sub-account, platform and creator id, so un-collecting a
     * creator that was never collected deletes nothing.
     */
    private void collectHandle(KsTopManCollectDTO ksTopManCollectDTO) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        String collect = ksTopManCollectDTO.getCollect();
        KsTopManVO entity = ksTopManCollectDTO.getEntity();
        if (MarkYn.check(collect)) {
            TopManCollectBean topManCollectBean = new TopManCollectBean();
            topManCollectBean.setTopmanId(String.valueOf(entity.getUserId()));
            topManCollectBean.setPlatform(ksTopManCollectDTO.getPlatform());
            topManCollectBean.setElsAccount(elsAccount);
            topManCollectBean.setSubAccount(subAccount);
            topManCollectService.save(topManCollectBean);
        } else {
            QueryWrapper<TopManCollectBean> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BaseEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectBean::getPlatform, ksTopManCollectDTO.getPlatform());
            queryWrapper.lambda().eq(TopManCollectBean::getTopmanId, entity.getUserId());
            topManCollectService.remove(queryWrapper);
        }
    }

    /**
     * Converts spider list rows to KsTopManVO. Properties are copied by name, starType is set to
     * the task type, and the region text comes from formatRegion. One mapper call then fetches
     * added and collected flags for all row ids at once and attaches them by id.
     */
    private List<KsTopManVO> handleResult(KuaiShouIndexListPage data, String platform, String taskType) {
        List<KuaiShouTopManInfo> starList = data.getStarList();
        if (starList == null || starList.size() == 0) {
            return new ArrayList<>(0);
        }
        // Rows are indexed by user id string so that the flag rows, which carry topManId, can be
        // matched back. If two rows share an id, only the later one receives flags.
        Map<String, KsTopManVO> map = new HashMap<>(starList.size());
        List<KsTopManVO> resultEntityList = new ArrayList<>(starList.size());
        for (KuaiShouTopManInfo kuaiShouTopManInfo : starList) {
            KsTopManVO ksTopManVO = new KsTopManVO();
            BeanUtils.copyProperties(kuaiShouTopManInfo, ksTopManVO);
            ksTopManVO.setStarType(taskType);
            KuaiShouTopManInfo.LiveQuotedInfo liveQuotedInfo = kuaiShouTopManInfo.getLiveQuotedInfo();
            ksTopManVO.setLiveQuotedPricePerHour(liveQuotedInfo.getPerHour());
            ksTopManVO.setRegion(formatRegion(kuaiShouTopManInfo.getProvinceCode(), kuaiShouTopManInfo.getCityCode()));
            BigDecimal d1000 = new BigDecimal(1000);
            BigDecimal d100 = new BigDecimal(100);
            // Bid and hourly quote are divided by 1000 to two decimals, so 150000 becomes 150.00.
            // The three rates are multiplied by 100, so 0.035 becomes 3.500.
            ksTopManVO.setThreeDaysOrderBid(ksTopManVO.getThreeDaysOrderBid().divide(d1000,2, RoundingMode.HALF_UP));
            ksTopManVO.setLiveQuotedPricePerHour(ksTopManVO.getLiveQuotedPricePerHour().divide(d1000,2,RoundingMode.HALF_UP));
            ksTopManVO.setFansIncreaseRate(ksTopManVO.getFansIncreaseRate().multiply(d100));
            ksTopManVO.setPhotoCompletePlayRate(ksTopManVO.getPhotoCompletePlayRate().multiply(d100));
            ksTopManVO.setPhotoInteractionRate(ksTopManVO.getPhotoInteractionRate().multiply(d100));
            resultEntityList.add(ksTopManVO);
            map.put(String.valueOf(ksTopManVO.getUserId()), ksTopManVO);
        }
        AddedAndCollect addedAndCollect = new AddedAndCollect();
        addedAndCollect.setTopManIds(map.keySet());
        addedAndCollect.setPlatform(platform);
        addedAndCollect.setLoginUser(SysUtil.getLoginUser());
        List<AddedAndCollect> addedAndCollects = ksTopManInformationMapper.checkAddedAndCollect(addedAndCollect);
        addedAndCollects.forEach(added -> {
            String topManId = added.getTopManId();
            KsTopManVO ksTopManVO = map.get(topManId);
            if (ksTopManVO != null) {
                ksTopManVO.setIsCollection(added.getIsCollect());
                ksTopManVO.setIsAdded(added.getIsAdded());
            }
        });
        return resultEntityList;
    }

    /**
     * Builds "province-city" text from codes, using the talent region directory loaded through
     * cacheMongo with name and sec_name filters. The city is added only when one of that
     * province's cities has a matching code; otherwise the province name alone is returned. An
     * unknown province gives null.
     */
    @Override
    public String formatRegion(Integer provinceCode, Integer cityCode) {
        HashMap<String, String> param = new HashMap<>(2);
        param.put("name", "达人信息");
        param.put("sec_name", "达人地域");
        Map<String, KsRegionEntity> region = cacheMongo(MongoCollectionType.TB_KS_CATEGORY, KsRegionEntity.class, param);
        KsRegionEntity province = region.get(String.valueOf(provinceCode));
        if (province != null) {
            List<KsRegionEntity.KsCityEntity> cityList = province.getCitys();
            String regionString = province.getProvinceName();
            for (KsRegionEntity.KsCityEntity city : cityList) {
                if (city.getCityCode().equals(String.valueOf(cityCode))) {
                    regionString += "-" + city.getCityName();
                    break;
                }
            }
            return regionString;
        } else {
            return null;
        }
    }

    /**
     * Translates the client request into the spider index-list body. The sort column is mapped
     * through orderTag; a null order always uses "default", which ignores the column, and an
     * unmapped column is rejected. Screen filters are mapped group by group. The object is
     * round-tripped through fastjson, so the result is a Map of its JSON properties.
     */
    @Override
    public Map<?, ?> apiGetList(SimplePostRequestParam<KsTopManInformationDTO> topManDto) throws Exception {
        String column = topManDto.getColumn();
        String order = topManDto.getOrder();
        KsTopManInformationDTO filterInfo = topManDto.getFilterInfo();
        Integer orderTabId = orderTag.get(order == null ? "default" : column);
        if (orderTabId == null) {
            throw new RuntimeException(I18nUtil.translate("", "该字段无法排序"));
        }
        KsSpiderApiIndexListVo ksSpiderApiIndexListVo = new KsSpiderApiIndexListVo(topManDto.getPageNo(), topManDto.getPageSize());
        String keyWord = topManDto.getKeyWord();
        // An empty keyword is not sent, so userName stays unset.
        if (keyWord != null && !"".equals(keyWord)) {
            ksSpiderApiIndexListVo.setUserName(keyWord);
        }
        ksSpiderApiIndexListVo.setStarOrderTag(orderTabId);
        // Tag 3 is sent without a direction. Any other tag gets 2 for "desc" and 1 for every other
        // order value.
        if (!orderTabId.equals(3)) {
            ksSpiderApiIndexListVo.setStarOrderType("desc".equals(order) ? 2 : 1);
        }
        // taskType must be a numeric string; Integer.parseInt throws otherwise.
        ksSpiderApiIndexListVo.setTaskType(Integer.parseInt(filterInfo.getTaskType()));
        KsTopManInformationDTO.ScreenItem screenItem = filterInfo.getScreenItem();
        if (screenItem != null) {
            // Content type and industry become Tag objects that carry sub-tag ids from the
            // category cache. Content form and star recommendation are sent as plain id lists.
            List<KsTopManInformationDTO.ScreenItemField> contentType = screenItem.getContentType();
            ksSpiderApiIndexListVo.setContentTagIdList(handleTagList(contentType, "内容分类"));
            List<KsTopManInformationDTO.ScreenItemField> industry = screenItem.getIndustry();
            ksSpiderApiIndexListVo.setIndustryTagIdList(handleTagList(industry, "所属行业"));
            List<KsTopManInformationDTO.ScreenItemField> contentForm = screenItem.getContentForm();
            ksSpiderApiIndexListVo.setContentFormTagId(handleStringList(contentForm));
            List<KsTopManInformationDTO.ScreenItemField> starRecommendation = screenItem.getStarRecommendation();
            ksSpiderApiIndexListVo.setStarTagIds(handleStringList(starRecommendation));
            List<KsTopManInformationDTO.ScreenItemField> talentInfos = screenItem.getTalentInfo();
            // The four remaining groups share one dispatcher keyed by each field's title. A title
            // from any group may therefore set any field, and an unknown title throws.
            initScreenItemField(talentInfos, ksSpiderApiIndexListVo);
            List<KsTopManInformationDTO.ScreenItemField> talentIndex = screenItem.getTalentIndex();
            initScreenItemField(talentIndex, ksSpiderApiIndexListVo);
            List<KsTopManInformationDTO.ScreenItemField> fanInfo = screenItem.getFanInfo();
            initScreenItemField(fanInfo, ksSpiderApiIndexListVo);
            List<KsTopManInformationDTO.ScreenItemField> contentPerformance = screenItem.getContentPerformance();
            initScreenItemField(contentPerformance, ksSpiderApiIndexListVo);
        }
        String json = JSON.toJSONString(ksSpiderApiIndexListVo);
        return JSON.parseObject(json, Map.class);
    }

    /**
     * Looks up one creator by searching the index list with the id as userName, one row per page,
     * sort tag 3 and task type 1, and takes the first star, so an empty result throws. Properties
     * are copied with hutool BeanUtil and only the region is added; the price and rate scaling
     * done in handleResult is not applied here.
     */
    @Override
    public KsTopManVO getByUserId(String userId) {
        Map<String, Object> map = Maps.newHashMap();
        map.put("userName", userId);
        map.put("pageSize", 1);
        map.put("currentPage", 1);
        map.put("starOrderTag", 3);
        map.put("taskType", 1);
        KuaiShouIndexListPage data = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_INDEX_LIST, map, KuaiShouIndexListPage.class);
        KuaiShouTopManInfo info = data.getStarList().get(0);
        KsTopManVO ksTopManVO = new KsTopManVO();
        BeanUtil.copyProperties(info, ksTopManVO);
        ksTopManVO.setRegion(formatRegion(ksTopManVO.getProvinceCode(), ksTopManVO.getCityCode()));
        return ksTopManVO;
    }

    /**
     * Read-through Redis cache for Mongo lookups. The key is the collection prefix followed by
     * "_value" for each param value in the map's iteration order, so prefix P with one value
     * "内容分类" gives "P_内容分类". A miss loads through handleMongo and stores the map for the
     * collection's cache time. Without a bean class or key prefix, the method returns null and
     * touches neither store.
     */
    private <T extends MongoEntityService> Map<String, T> cacheMongo(MongoCollectionType collectionType, Class<T> beanClass, Map<String, String> param) {
        if(beanClass != null && collectionType.getRedisKeyPre() != null){
            StringBuilder redisKey = new StringBuilder(collectionType.getRedisKeyPre());
            for (String value : param.values()) {
                redisKey.append("_").append(value);
            }
            Map<String, T> result = (Map<String, T>) redisUtil.get(redisKey.toString());
            if (result == null) {
                result = mongoHandleService.handleMongo(collectionType, param, beanClass);
                redisUtil.set(redisKey.toString(), result, collectionType.getCacheTime());
            }
            return result;
        }
        return null;
    }

    /**
     * Maps selected fields that have non-null ids to Tags. Each Tag also gets the sub-tag id
     * string of the matching category entry loaded under the given category name, or none if the
     * id is not found. Null or empty input gives null, which leaves the list unset in the request.
     */
    private List<KsSpiderApiIndexListVo.Tag> handleTagList(List<KsTopManInformationDTO.ScreenItemField> screenItemFields, String name) {
        if (screenItemFields == null || screenItemFields.size() == 0) {
            return null;
        }
        return screenItemFields.stream().filter(field -> field.getStarTagId() != null).map(field -> {
            KsSpiderApiIndexListVo.Tag tag = new KsSpiderApiIndexListVo.Tag();
            tag.setId(field.getStarTagId());
            HashMap<String, String> param = new HashMap<>(1);
            param.put("name", name);
            Map<String, KsCategoryEntity> category = cacheMongo(MongoCollectionType.TB_KS_CATEGORY, KsCategoryEntity.class, param);
            KsCategoryEntity suCategory;
            if (category != null && (suCategory = category.get(field.getStarTagId())) != null) {
                tag.setSubIds(suCategory.getSubTagsString());
            }
            return tag;
        }).collect(Collectors.toList());
    }

    /**
     * Collects the selected star tag ids in order, including null ids. Null or empty input gives
     * null.
     */
    private List<String> handleStringList(List<KsTopManInformationDTO.ScreenItemField> screenItemFields) {
        if (screenItemFields != null && screenItemFields.size() > 0) {
            return screenItemFields.stream().map(KsTopManInformationDTO.ScreenItemField::getStarTagId).collect(Collectors.toList());
        }
        return null;
    }

    /**
     * Dispatches each selected field by its title to a setter on the request object. Counts and
     * prices go through handleMinMax, indices and CPE through handleScope, rates through
     * handleScopePercentage, and fan shares through handleRatio or handleRatioList. Null or empty
     * input does nothing, and a title not listed here throws.
     */
    private void initScreenItemField(List<KsTopManInformationDTO.ScreenItemField> screenItemFields, KsSpiderApiIndexListVo ksSpiderApiIndexListVo) throws Exception {
        if (screenItemFields == null || screenItemFields.size() == 0) {
            return;
        }
        for (KsTopManInformationDTO.ScreenItemField screenItemField : screenItemFields) {
            String value = screenItemField.getValue();
            switch (screenItemField.getTitle()) {
                // 达人屏幕左侧筛选项 -> 达人信息 start
                case "粉丝数量":
                    handleMinMax(value, ksSpiderApiIndexListVo::setFansMinNum, ksSpiderApiIndexListVo::setFansMaxNum);
                    break;
                case "达人报价":
                    handleMinMax(value, ksSpiderApiIndexListVo::setStarMinPrice, ksSpiderApiIndexListVo::setStarMaxPrice);
                    break;
                case "达人性别":
                    ksSpiderApiIndexListVo.setGender(value);
                    break;
                case "达人地域":
                    // Region values are a JSON array of province code then city code, so
                    // ["11","1101"] sets 11 and 1101. Both entries must be present and numeric.
                    List<String> strings = JSON.parseArray(value, String.class);
                    ksSpiderApiIndexListVo.setProvinceCode(Integer.parseInt(strings.get(0)));
                    ksSpiderApiIndexListVo.setCityCode(Integer.parseInt(strings.get(1)));
                    break;
                // 达人屏幕左侧筛选项 -> 达人信息 end

                // 达人屏幕左侧筛选项 -> 达人指数 start
                case "综合指数":
                    handleScope(value, ksSpiderApiIndexListVo::setStarIndex);
                    break;
                case "涨粉指数":
                    handleScope(value, ksSpiderApiIndexListVo::setAddFansIndex);
                    break;
                case "创作指数":
                    handleScope(value, ksSpiderApiIndexListVo::setCreateIndex);
                    break;
                case "性价比":
                    handleScope(value, ksSpiderApiIndexListVo::setPerformancePriceIndex);
                    break;
                case "商业活跃度":
                    handleScope(value, ksSpiderApiIndexListVo::setBizActIndex);
                    break;
                case "合作指数":
                    handleScope(value, ksSpiderApiIndexListVo::setCoopIndex);
                    break;
                // 达人屏幕左侧筛选项 -> 达人指数 end

                // 达人屏幕左侧筛选项 -> 粉丝信息 start
                case "粉丝年龄":
                    handleRatioList(value, ksSpiderApiIndexListVo::setFansAgeList);
                    break;
                case "粉丝性别":
                    handleRatio(value, ksSpiderApiIndexListVo::setFansGender);
                    break;
                case "粉丝城市线":
                    handleRatioList(value, ksSpiderApiIndexListVo::setFansCityList);
                    break;
                case "粉丝设备":
                    handleRatio(value, ksSpiderApiIndexListVo::setFansMobile);
                    break;
                // 达人屏幕左侧筛选项 -> 粉丝信息 end

                // 达人屏幕左侧筛选项 -> 内容表现 start
                case "预计CPM":
                    handleMinMax(value, ksSpiderApiIndexListVo::setExpectCpmMinNum, ksSpiderApiIndexListVo::setExpectCpmMaxNum);
                    break;
                case "CPE":
                    handleScope(value, ksSpiderApiIndexListVo::setExpectedCpe);
                    break;
                case "预期播放量":
                    handleMinMax(value, ksSpiderApiIndexListVo::setPhotoExpectPlayMinNum, ksSpiderApiIndexListVo::setPhotoExpectPlayMaxNum);
                    break;
                case "预期观看人数":
                    handleMinMax(value, ksSpiderApiIndexListVo::setLiveAvgPeopleMinNum, ksSpiderApiIndexListVo::setLiveAvgPeopleMaxNum);
                    break;
                case "最高在线人数":
                    handleMinMax(value, ksSpiderApiIndexListVo::setLiveMaxViewerMinNum, ksSpiderApiIndexListVo::setLiveMaxViewerMaxNum);
                    break;
                case "互动率":
                    handleScopePercentage(value, ksSpiderApiIndexListVo::setPhotoInteractionRate);
                    break;
                case "完播率":
                    handleScopePercentage(value, ksSpiderApiIndexListVo::setPhotoCompletePlayRate);
                    break;
                // 达人屏幕左侧筛选项 -> 内容表现 end
                default:
                    throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
            }
        }
    }

    /**
     * Parses a "min-max" string into two setters. "100-500" sets both bounds, "100-" splits into
     * one part and sets only min, "-500" splits into an empty first part and sets only max, and
     * "-" splits into nothing and sets neither. Three or more parts, such as "1-2-3", throw
     * ParamFormatError. A null value does nothing.
     */
    private void handleMinMax(String value, VoidFunc1<BigDecimal> minField, VoidFunc1<BigDecimal> maxField) throws Exception {
        if (value == null) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                break;
            case 1:
                if (value.startsWith("-")) {
                    maxField.call(new BigDecimal(split[0]));
                } else {
                    minField.call(new BigDecimal(split[0]));
                }
                break;
            case 2:
                String min = split[0];
                if (min != null && !"".equals(min)) {
                    minField.call(new BigDecimal(split[0]));
                }
                String max = split[1];
                if (max != null && !"".equals(max)) {
                    maxField.call(new BigDecimal(split[1]));
                }
                break;
            default:
                throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
        }
    }

    /**
     * Uses the same parsing as handleMinMax, but in the two-part form each present bound is
     * divided by 100 to two decimals. So "5-20" gives 0.05 and 0.20, and "-20" gives max 0.20.
     */
    private void handleMinMaxPercentage(String value, VoidFunc1<BigDecimal> minField, VoidFunc1<BigDecimal> maxField) throws Exception {
        if (value == null) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                break;
            case 1:
                if (value.startsWith("-")) {
                    maxField.call(new BigDecimal(split[0]));
                } else {
                    minField.call(new BigDecimal(split[0]));
                }
                break;
            case 2:
                String min = split[0];
                if (min != null && !"".equals(min)) {
                    BigDecimal minPercentage = new BigDecimal(split[0]).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                    minField.call(minPercentage);
                }
                String max = split[1];
                if (max != null && !"".equals(max)) {
                    BigDecimal maxPercentage = new BigDecimal(split[1]).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                    maxField.call(maxPercentage);
                }
                break;
            default:
                throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
        }
    }

    /**
     * Wraps both bounds in one Scope and always passes it to the setter. For a null value, the
     * Scope carries no bounds.
     */
    private void handleScope(String value, VoidFunc1<KsSpiderApiIndexListVo.Scope> field) throws Exception {
        KsSpiderApiIndexListVo.Scope scope = new KsSpiderApiIndexListVo.Scope();
        handleMinMax(value, scope::setMin, scope::setMax);
        field.call(scope);
    }

    /**
     * Percentage variant of handleScope: the bounds are parsed by handleMinMaxPercentage before
     * the Scope is set.
     */
    private void handleScopePercentage(String value, VoidFunc1<KsSpiderApiIndexListVo.Scope> field) throws Exception {
        KsSpiderApiIndexListVo.Scope scope = new KsSpiderApiIndexListVo.Scope();
        handleMinMaxPercentage(value, scope::setMin, scope::setMax);
        field.call(scope);
    }

    /**
     * A null or empty value leaves the field unset; otherwise the raw value is wrapped in a Ratio.
     */
    private void handleRatio(String value, VoidFunc1<KsSpiderApiIndexListVo.Ratio> field) throws Exception {
        if (value == null || "".equals(value)) {
            return;
        }
        field.call(new KsSpiderApiIndexListVo.Ratio(value));
    }

    /**
     * Same as handleRatio, but the setter receives a one-element list.
     */
    private void handleRatioList(String value, VoidFunc1<List<KsSpiderApiIndexListVo.Ratio>> field) throws Exception {
        if (value == null || "".equals(value)) {
            return;
        }
        field.call(Collections.singletonList(new KsSpiderApiIndexListVo.Ratio(value)));
    }

    /**
     * Builds the SQL filter for locally saved creators. Content type, industry and form match the
     * stored names against the selected fields' titles with IN. Star recommendations combine LIKE
     * matches on the comma-joined tag id column. Talent info supports only fan count, gender and
     * region, and other titles throw. The other screen groups are not read here.
     */
    private QueryWrapper<KsSpiderTopMan> getQueryWrapper(SimplePostRequestParam<KsTopManInformationDTO> topManDto) {
        KsTopManInformationDTO filterInfo = topManDto.getFilterInfo();
        QueryWrapper<KsSpiderTopMan> query = new QueryWrapper<>();
        KsTopManInformationDTO.ScreenItem screenItem = filterInfo.getScreenItem();
        handleInTitle(screenItem.getContentType(), query, KsSpiderTopMan::getContentTypeName);
        handleInTitle(screenItem.getIndustry(), query, KsSpiderTopMan::getIndustryName);
        handleInTitle(screenItem.getContentForm(), query, KsSpiderTopMan::getContentFormName);
        List<KsTopManInformationDTO.ScreenItemField> starRecommendation = screenItem.getStarRecommendation();
        if (starRecommendation != null && starRecommendation.size() > 0) {
            // The matches for each selected recommendation id are joined by OR inside one nested
            // group, so they combine with the other conditions by AND.
            query.and(wrapper -> {
                for (KsTopManInformationDTO.ScreenItemField screenItemField : starRecommendation) {
                    wrapper.lambda().like(KsSpiderTopMan::getStarTagIds, screenItemField.getStarTagId()).or();
                }
            });
        }
        List<KsTopManInformationDTO.ScreenItemField> talentInfos = screenItem.getTalentInfo();
        for (int i = 0; talentInfos != null && i < talentInfos.size(); i++) {
            KsTopManInformationDTO.ScreenItemField screenItemField = talentInfos.get(i);
            String value = screenItemField.getValue();
            switch (screenItemField.getTitle()) {
                case "粉丝数量":
                    handleMinMax(value, query, KsSpiderTopMan::getFansNum);
                    break;
                case "达人性别":
                    query.lambda().eq(KsSpiderTopMan::getTopmanSex, value);
                    break;
                case "达人地域":
                    List<String> strings = JSON.parseArray(value, String.class);
                    // Region values are the same two-element JSON array of province and city codes
                    // that the spider path reads.
                    query.lambda().eq(KsSpiderTopMan::getProvinceCode, Integer.parseInt(strings.get(0))).eq(KsSpiderTopMan::getCityCode, Integer.parseInt(strings.get(1)));
                    break;
                default:
                    throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
            }
        }
        String keyWord = topManDto.getKeyWord();
        // A non-blank keyword matches either a name containing it or an exact creator id. Both are
        // grouped in one bracket so the OR stays inside it.
        if (keyWord != null && keyWord.trim().length() > 0) {
            query.and(cond -> cond.lambda().like(KsSpiderTopMan::getTopmanName, keyWord)
                                   .or(orCond -> orCond.eq(KsSpiderTopMan::getTopmanId, keyWord)));
        }
        String column = topManDto.getColumn();
        String[] columns;
        // Sorting applies only for a column other than "default". Columns and orders are comma
        // lists paired by position, and a missing order becomes a null-filled array of the same
        // length before both are passed to QueryGenerator.doMultiFieldsOrder.
        if (column != null && !"default".equals(column) && (columns = column.split(",")).length > 0) {
            String order = topManDto.getOrder();
            QueryGenerator.doMultiFieldsOrder(query, new HashMap<String, String[]>(2) {{
                put("order", order == null ? new String[columns.length] : order.split(","));
                put("column", columns);
            }}, new KsTopManVO());
        }
        return query;
    }

    /**
     * Adds an IN condition on the given column over the titles, not the ids, of the selected
     * fields. Null or empty input adds nothing.
     */
    private void handleInTitle(List<KsTopManInformationDTO.ScreenItemField> list, QueryWrapper<KsSpiderTopMan> query, SFunction<KsSpiderTopMan, ?> field) {
        if (list == null || list.size() == 0) {
            return;
        }
        List<String> collect = list.stream().map(KsTopManInformationDTO.ScreenItemField::getTitle).collect(Collectors.toList());
        query.lambda().in(field, collect);
    }

    /**
     * SQL counterpart of the setter-based handleMinMax. "100-" adds >= 100, "100-500" adds BETWEEN
     * 100 AND 500 with both ends included, and "-" adds nothing. Three or more parts throw
     * ParamFormatError.
     */
    private void handleMinMax(String value, QueryWrapper<KsSpiderTopMan> query, SFunction<KsSpiderTopMan, ?> field) {
        if (value == null) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                break;
            case 1:
                // A one-part split comes from input like "100-", because String.split drops the
                // trailing empty string and keeps only the lower bound.
                if (value.startsWith("-")) {
                    query.lambda().le(field, new BigDecimal(split[0]));
                } else {
                    query.lambda().ge(field, new BigDecimal(split[0]));
                }
                break;
            case 2:
                // "-max" splits into an empty lower bound
                if ("".equals(split[0])) {
                    query.lambda().le(field, new BigDecimal(split[1]));
                } else {
                    query.lambda().between(field, new BigDecimal(split[0]), new BigDecimal(split[1]));
                }
                break;
            default:
                throw new TopManException.TransferParamException.ParamFormatError(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
        }
    }


    /**
     * Serves as both the parameter and the row type of checkAddedAndCollect. Callers fill
     * loginUser, platform and topManIds, and each returned row carries one topManId with its
     * isAdded and isCollect flags.
     */
    @Data
    public static class AddedAndCollect {
        private LoginUser loginUser;
        private String platform;
        private Collection<String> topManIds;
        private String topManId;
        private String isAdded;
        private String isCollect;
    }
}
