/*
 * Serves Bilibili creator search, filter options, collecting and detail pages for a multi-tenant
 * app. A list request goes through apiGetList, which turns the page's filter form into three
 * things in one pass: a spider request JSON, a MyBatis-Plus query, and the filter part of a Redis
 * key. videoTopMan and liveTopMan then post that JSON to the spider service, while collectTopMan
 * queries the local table instead. Filter option trees are built per page type from category
 * documents through OptionFactory and turned into TagCopy trees. Detail methods post to spider
 * URLs directly or through SpiderApiUtil and cache results in Redis, and the SpiderApiUtil ones
 * refresh stale entries on a background executor.
 */
package com.selbelor.modules.topman.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsBasicDataEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsFanTrendEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsGwUpstatEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsHeadLiveEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsHeadVidioEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManAlbumListEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManBasicAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManLatestTenVideoTrendsEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManLiveAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManPromotionAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManSpecialListEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManVideoListEntity;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.utils.HttpRequestUtils;
import com.selbelor.modules.industryinfo.weboption.OptionFactory;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.BiliBiliTopManDetailDTO;
import com.selbelor.modules.topman.dto.BilibiliTopManCollectDTO;
import com.selbelor.modules.topman.entity.BilibiliTopManEntity;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.entity.TopManSpiderMark;
import com.selbelor.modules.topman.enumerate.BilibiliOptionsType;
import com.selbelor.modules.topman.enumerate.BilibiliOptionsTypeGroup;
import com.selbelor.modules.topman.enumerate.MarkYn;
import com.selbelor.modules.topman.enumerate.MongoCollectionType;
import com.selbelor.modules.topman.mapper.BilibiliTopManMapper;
import com.selbelor.modules.topman.service.BilibiliTopManService;
import com.selbelor.modules.topman.service.MongoEntityService;
import com.selbelor.modules.topman.service.TopManCollectService;
import com.selbelor.modules.topman.vo.BilibiliManInformationVO;
import com.selbelor.modules.topman.vo.BilibiliRequestParamVO;
import com.selbelor.modules.topman.vo.BilibiliTopManFanAnalysisVO;
import com.selbelor.modules.topman.vo.BilibiliTopManTopDetailsVO;
import com.selbelor.modules.topman.vo.BilibiliTopManWorkAnalysisVO;
import com.mongodb.client.MongoCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 哔哩哔哩达人数据
 */
@Service
public class BilibiliTopManServiceImpl extends BaseServiceImpl<BilibiliTopManMapper, BilibiliTopManEntity> implements BilibiliTopManService {

    private static final Logger log = LoggerFactory.getLogger(BilibiliTopManServiceImpl.class);

    /**
     * Segment of the detail cache key in bStationTopManDetails. It sits after the "bs", tenant and
     * "list" segments and before the Bilibili id.
     */
    private static final String TALENT_DETAILS = "bstation:talent:details:cache";
    /**
     * Separator written after almost every segment of the StringBuilder-built Redis keys,
     * including the filter values that apiGetList appends.
     */
    private static final String COLON = ":";
    /**
     * First segment of the StringBuilder-built Redis keys. The SpiderApiUtil-backed detail methods
     * build plain string keys with their own prefixes and do not use it.
     */
    private static final String BS = "bs";


    /**
     * Stores the per-user collect links that collectHandle writes on collect and removes on
     * uncollect.
     */
    @Autowired
    private TopManCollectService topManCollectService;

    /**
     * Used only by addMarkToMongo and handleMongo, which read and write the mark collection named
     * by MongoCollectionType.
     */
    @Resource
    private MongoTemplate mongoTemplate;

    /**
     * Supplies the tenant's sub-accounts that transferAllTopManLeader turns into leader options.
     */
    @Resource
    private AccountRpcService accountRpcService;

    /**
     * Holds the spider base URL. Each direct POST in this class appends its own endpoint path to
     * getTopManUrl().
     */
    @Autowired
    private SpiderBaseProperties spiderBaseProperties;
    /**
     * Backs the detail methods keyed by SpiderMethodType. postForEntity fetches and maps a result,
     * checkCache decides whether a background refresh is started, and its static taskExecutor runs
     * that refresh.
     */
    @Autowired
    private SpiderApiUtil spiderApiUtil;
    /**
     * Cache for list pages, detail views and analysis results. Every set call in this class passes
     * 60 * 60 * 4, the same four-hour lifetime.
     */
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Supplies the org code passed as company to checkAddedAndCollect, which together with the
     * login user decides the added and collected flags.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * Builds the sort for both the spider request and the local query from topManDto's column and
     * order. Only fanTotal, avgPlay, interactionRate and the four price columns reach the spider
     * request; the other named columns sort only the local query. With no column, the local query
     * sorts by collect_update_time descending and the spider request keeps the defaults from
     * getRequestContent.
     */
    public static void sort(SimplePostRequestParam<BilibiliManInformationVO> topManDto, BilibiliRequestParamVO.Content ksSpiderApiIndexListVo,  QueryWrapper<BilibiliTopManEntity> queryWrapper) {
        // Stays false, meaning descending, unless the order is exactly "asc". Any other value,
        // null included, sorts descending locally, but the raw order string is still copied into
        // the spider request's sort.
        boolean order = false;
        if (StringUtils.isNotEmpty(topManDto.getColumn())){
            String column = topManDto.getColumn();//挂载的字段名
            // Example: column "avgPlay" with order "asc" sorts the local query ascending on
            // avg_play, and the spider gets order_by average_play_cnt with sort "asc".
            if (StringUtils.isNotEmpty(topManDto.getOrder()) && "asc".equals(topManDto.getOrder())){
                order = true;
            }
            switch (column){
                case "fanTotal":
                    ksSpiderApiIndexListVo.setOrder_by("fans_num");
                    ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                    // The first flag of orderBy always applies the clause. The second is true for
                    // ascending, so the local sort direction comes only from the boolean set
                    // above.
                    queryWrapper.orderBy(true, order, "fan_total");
                    break;
                case "avgPlay":
                    ksSpiderApiIndexListVo.setOrder_by("average_play_cnt");
                    ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                    queryWrapper.orderBy(true, order, "avg_play");
                    break;
                case "interactionRate":
                    ksSpiderApiIndexListVo.setOrder_by("interactive_rate");
                    ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                    queryWrapper.orderBy(true, order, "interaction_rate");
                    break;
                case "topmanName":
                    queryWrapper.orderBy(true, order, "topman_name");
                    break;
                case "topmanRegion":
                    queryWrapper.orderBy(true, order, "topman_region");
                    break;
                case "topmanLevel":
                    queryWrapper.orderBy(true, order, "topman_level");
                    break;
                case "commercialOrderType":
                    queryWrapper.orderBy(true, order, "commercial_drder_type");
                    break;
                case "liveLabel":
                    queryWrapper.orderBy(true, order, "livelabel");
                    break;
                case "liveCategory":
                    queryWrapper.orderBy(true, order, "live_category");
                    break;
                default:
                    // Reached for any column not listed above, including the four price columns
                    // handled below. For liveTopMan it makes the spider sort by fans_num,
                    // overwriting whatever default was set earlier.
                    BilibiliManInformationVO filterInfo = topManDto.getFilterInfo();
                    //直播达人默认按照粉丝数排序
                    if (filterInfo.getTaskType().equals("liveTopMan") ){
                        ksSpiderApiIndexListVo.setOrder_by("fans_num");
                        ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                    }
                    break;
            }
            // Runs after the switch, so for a price column the spider's order_by becomes "price"
            // and replaces anything the default branch set. The spider receives one price sort,
            // while locally each price column maps to its own database column.
            if (column.equals("customVideoPrice") || column.equals("implantVideoPrice") || column.equals("directDynamicPrice") || column.equals("forwardDynamicPrice")){
                ksSpiderApiIndexListVo.setOrder_by("price");
                ksSpiderApiIndexListVo.setSort(topManDto.getOrder());
                // This switch covers exactly the four names checked by the condition around it, so
                // one of its branches always runs.
                switch (column){
                    case "customVideoPrice":
                        queryWrapper.orderBy(true, order, "custom_video_price");
                        break;
                    case "implantVideoPrice":
                        queryWrapper.orderBy(true, order, "implant_video_price");
                        break;
                    case "directDynamicPrice":
                        queryWrapper.orderBy(true, order, "direct_dynamic_price");
                        break;
                    case  "forwardDynamicPrice":
                        queryWrapper.orderBy(true, order, "forwarddynamic_price");
                        break;
                }
            }
        }else {
            // With no column the spider request keeps the order_by and sort from
            // getRequestContent, and the local list shows the most recently collect-updated rows
            // first.
            queryWrapper.orderBy(true, order, "collect_update_time");
        }
    }

    /**
     * Inserts "_" before each upper-case letter from index 2 on, then lowercases the whole string.
     * Example: "fanTotal" becomes "fan_total". The first two characters never get an underscore,
     * so "aBc" becomes "ab_c". Strings shorter than 3 characters are only lowercased. temp counts
     * the underscores already inserted, so later insert positions in sb shift right by that
     * amount.
     */
    public static String camelToUnderline(String para){
        // Short strings skip the loop because no index from 2 on exists to receive an underscore.
        if(para.length() < 3){return para.toLowerCase();}
        StringBuilder sb = new StringBuilder(para);
        int temp = 0;
        for(int i = 2; i < para.length(); i++){
            if(Character.isUpperCase(para.charAt(i))){
                // Example "avgPlayCount": P at index 3 is inserted at 3 with temp 0, and C at
                // index 7 is inserted at 8 with temp 1. This gives "avg_Play_Count", then
                // "avg_play_count".
                sb.insert(i+temp, "_");
                temp++;
            }
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Turns topManDto's filters into three results at once. It fills the spider request body,
     * which is returned as JSON. It adds conditions to queryWrapper for the local collectTopMan
     * query, and it copies labels onto bStationTopManInformation for the mapper. Each chosen value
     * is also appended to cacheKey with a ":" after it, so the order in which filters are read
     * here sets the cache key layout. Any unknown title throws ELSBootException.
     */
    private static String apiGetList(String taskType, SimplePostRequestParam<BilibiliManInformationVO> topManDto, BilibiliTopManEntity bStationTopManInformation, QueryWrapper<BilibiliTopManEntity> queryWrapper, StringBuilder cacheKey) throws Exception {
        // filterInfo is required here. Its screen items drive every filter below, and its task
        // type also steers the default branch of sort.
        BilibiliManInformationVO filterInfo = topManDto.getFilterInfo();
        // The request starts from neutral values, so each filter below only overwrites fields, and
        // sort runs last on the filled object.
        BilibiliRequestParamVO.Content ksSpiderApiIndexListVo = getRequestContent(taskType,topManDto);
        //关键字搜索
        String keyWord = topManDto.getKeyWord();
        // The same trimmed keyword is used three ways: as a nickname-or-mid search for the spider,
        // as an exact name match in the local query, and as part of the cache key.
        if (keyWord != null && !"".equals(keyWord)) {
            ksSpiderApiIndexListVo.setNickname_or_mid(keyWord.trim());
            queryWrapper.lambda().eq(BilibiliTopManEntity::getTopmanName, keyWord.trim());
            cacheKey.append(keyWord.trim()).append(COLON);
        }
        // When screenItem is null every filter is skipped. The key then holds only the keyword,
        // sort column and order before the task type and paging that the caller appends.
        BilibiliManInformationVO.ScreenItem screenItem = filterInfo.getScreenItem();
        if (screenItem != null) {
            //商单类型
            List<BilibiliManInformationVO.ScreenItemField> commercialOrderType = screenItem.getCommercialOrderType();
            if (CollectionUtils.isNotEmpty(commercialOrderType)) {
                // Commercial order type reaches the local query only through the label set on
                // bStationTopManInformation, not through queryWrapper. The mapper receives that
                // entity separately.
                Map<String, String> queryParam = getQueryParam(commercialOrderType, cacheKey);
                ksSpiderApiIndexListVo.setCommercial_tag_id(queryParam.get("value"));
                bStationTopManInformation.setCommercialOrderType(queryParam.get("label"));
            }
            //直播类型
            List<BilibiliManInformationVO.ScreenItemField> liveType = screenItem.getLiveType();
            if (CollectionUtils.isNotEmpty(liveType)) {
                // The live type ids go into area_id. For liveTopMan and collectTopMan this
                // replaces the empty area_id set by getRequestContent.
                Map<String, String> queryParam = getQueryParam(liveType, cacheKey);
                ksSpiderApiIndexListVo.setArea_id(queryParam.get("value"));
                bStationTopManInformation.setLiveCategory(queryParam.get("label"));
            }

            List<BilibiliManInformationVO.ScreenItemField> talentInfo = screenItem.getTalentInfo();
            if (CollectionUtils.isNotEmpty(talentInfo)) {
                // Each talentInfo entry is handled by its title. A later entry with the same title
                // overwrites the request field, but its value is still appended to cacheKey again.
                talentInfo.forEach(a -> {
                    // Each entry's title must be non-null, because a Java switch on a null String
                    // throws NullPointerException before any case is tried.
                    switch (a.getTitle()) {
                        case "人设标签":
                            Map<String, String> telentInfoParam = getTelentInfoParam(a.getValue(), cacheKey);
                            ksSpiderApiIndexListVo.setCharacter_tag_id(telentInfoParam.get("value"));
                            bStationTopManInformation.setHumanTag(telentInfoParam.get("label"));
                            break;
                        case "直播标签":
                            Map<String, String> liveTag = getTelentInfoParam(a.getValue(), cacheKey);
                            ksSpiderApiIndexListVo.setLive_parent_tag(liveTag.get("value"));
                            bStationTopManInformation.setLiveLabel(liveTag.get("label"));
                            break;
                        case "日常职业":
                            Map<String, String> occupationTag = getTelentInfoParam(a.getValue(), cacheKey);
                            ksSpiderApiIndexListVo.setOccupation_tag_id(occupationTag.get("value"));
                            bStationTopManInformation.setDailyOccupation(occupationTag.get("label"));
                            break;
                        case "粉丝总数":
                            // The value is converted to text first, because getParam splits it on
                            // "-" to find the lower and upper bounds.
                            getParam(a.getValue().toString(), a.getTitle(), ksSpiderApiIndexListVo,queryWrapper, cacheKey);
                            break;
                        case "达人性别":
                            // Gender goes to the spider unchanged and is matched exactly against
                            // genderDesc in the local query, and the same text joins the cache
                            // key.
                            ksSpiderApiIndexListVo.setGender(a.getValue().toString());
                            queryWrapper.lambda().eq(BilibiliTopManEntity::getGenderDesc, a.getValue().toString());
                            cacheKey.append(a.getValue().toString()).append(COLON);
                            break;
                        case "达人地域":
                            // Region has its own parser because its value holds two levels, a
                            // region and a sub-region, each with its own value and label.
                            getRegion(a.getValue(), ksSpiderApiIndexListVo, bStationTopManInformation, cacheKey);
                            break;
                        case "是否签约":
                            // Only the string "true" sets the signed-only filter to "3". Any other
                            // value leaves the default "0" from getRequestContent and adds nothing
                            // to the cache key.
                            if (a.getValue().toString().equals("true")) {
                                ksSpiderApiIndexListVo.setOnly_contract("3");
                                queryWrapper.lambda().eq(BilibiliTopManEntity::getContract,"3");
                                cacheKey.append("3").append(COLON);
                            }
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                });
            }

            //粉丝画像
            List<BilibiliManInformationVO.ScreenItemField> fansPortrait = screenItem.getFansPortrait();
            if (CollectionUtils.isNotEmpty(fansPortrait)) {
                // Fan portrait filters change only the spider request and the cache key. The local
                // query and the label entity are not narrowed by them.
                fansPortrait.forEach(a -> {
                    switch (a.getTitle()) {
                        case "粉丝性别":
                            ksSpiderApiIndexListVo.setFans_gender_tag(a.getValue().toString());
                            cacheKey.append(a.getValue().toString()).append(COLON);
                            break;
                        case "粉丝年龄":
                            ksSpiderApiIndexListVo.setFans_age_tag(a.getValue().toString());
                            cacheKey.append(a.getValue().toString()).append(COLON);
                            break;
                        case "粉丝城市线":
                            ksSpiderApiIndexListVo.setFans_region_tag(a.getValue().toString());
                            cacheKey.append(a.getValue().toString()).append(COLON);
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                });
            }

            //投放信息
            List<BilibiliManInformationVO.ScreenItemField> putInfo = screenItem.getPutInfo();
            if (CollectionUtils.isNotEmpty(putInfo)) {
                putInfo.forEach(a -> {
                    switch (a.getTitle()) {
                        case "定制视频报价":
                            // Price ranges use the same "-" range format as fan totals. Here the
                            // bounds become min or max task price and are compared against
                            // customVideoPrice locally.
                            getParam(a.getValue(), a.getTitle(), ksSpiderApiIndexListVo, queryWrapper, cacheKey);
                            break;
                        case "合作类型":
                            ksSpiderApiIndexListVo.setCooperation_types(a.getValue().toString());
                            // The raw code goes to the spider, while getCooperationType turns it
                            // into a display name for the local entity. That conversion accepts
                            // one code at a time.
                            bStationTopManInformation.setCooperationType(getCooperationType(a.getValue().toString()));
                            cacheKey.append(a.getValue().toString()).append(COLON);
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                });
            }

            //其他筛选条件
            List<BilibiliManInformationVO.ScreenItemField> otherFilter = screenItem.getOtherFilter();
            if (CollectionUtils.isNotEmpty(otherFilter)) {
                // Spark tags are collected as a comma-separated list. "近期入驻" instead sets the
                // last-N-days flags directly and adds nothing to sb.
                StringBuilder sb = new StringBuilder();
                // A plain loop is used here because sb is reassigned inside, which a lambda could
                // not do with a captured local.
                for (BilibiliManInformationVO.ScreenItemField a : otherFilter) {
                    switch (a.getTitle()) {
                        case "近期入驻":
                            getRecentlySettled(a.getValue(), ksSpiderApiIndexListVo, cacheKey);
                            break;
                        case "合作丰富":
                            // One "合作丰富" selection expands to three spark tags at once, each
                            // followed by a comma like the single tags.
                            sb = sb.append("cooperate,coo_frequent,coo_multi_industry").append(",");
                            break;
                        case "粉丝飙升":
                            sb = sb.append("grow").append(",");
                            break;
                        case "多次热门":
                            sb = sb.append("hot_frequent").append(",");
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                }
                // Drops the trailing ",". If only "近期入驻" was selected, sb is empty here and
                // spark_tag is set to "".
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb = sb.delete(sb.length() - 1, sb.length());
                }
                ksSpiderApiIndexListVo.setSpark_tag(sb.toString());
                // The local entity stores the same tags separated by "|" instead of ",". Example:
                // "grow,hot_frequent" becomes "grow|hot_frequent".
                bStationTopManInformation.setSpark(sb.toString().replaceAll(",", "\\|"));
                cacheKey.append(sb).append(COLON);
            }

        }
        // These are read again only for the cache key. sort reads the same values from topManDto
        // on its own.
        String column = topManDto.getColumn();
        String order = topManDto.getOrder();
        // Sort column and order are appended after all filters, so two requests that differ only
        // in sorting get separate cache entries.
        if (column != null) {
            cacheKey.append(column).append(COLON);
        }
        if (order != null) {
            cacheKey.append(order).append(COLON);
        }
        // Must run after the filters, because for liveTopMan the default branch in sort overwrites
        // order_by.
        sort(topManDto,ksSpiderApiIndexListVo,queryWrapper);
        // fastjson leaves null fields out by default. That is why getRequestContent presets the
        // fields as empty strings, so they still appear in the posted body.
        String json = JSON.toJSONString(ksSpiderApiIndexListVo);
        System.out.println("bbbbbbbbbbbbbbb=" + json);
        return json;
    }


    /**
     * Flattens every selected {value,label} pair from all fields into two strings. Values are
     * joined with ",", for example "1,2", and labels with "|", for example "a|b". The joined value
     * is appended to cacheKey. If no pair is present at all, the builders are empty and delete(-1,
     * 0) throws StringIndexOutOfBoundsException.
     */
    public static Map<String, String> getQueryParam(List<BilibiliManInformationVO.ScreenItemField> liveType, StringBuilder cacheKey) {
        // Each value is written back to JSON text and parsed as a list of maps, so it reads the
        // same whether fastjson produced a JSONArray or a List.
        StringBuilder sbValue = new StringBuilder();
        StringBuilder sbLabel = new StringBuilder();
        liveType.forEach(a -> {
            Object value = a.getValue();
            String string = JSON.toJSONString(value);
            List<Map> maps = JSON.parseArray(string, Map.class);
            maps.forEach(b -> {
                // A missing value or label key is appended as the text "null", because
                // StringBuilder.append renders a null object that way.
                sbValue.append(b.get("value")).append(",");
                sbLabel.append(b.get("label")).append("|");
            });
        });

        String strCount = sbValue.delete(sbValue.length() - 1, sbValue.length()).toString();
        String strName = sbLabel.delete(sbLabel.length() - 1, sbLabel.length()).toString();

        Map<String, String> param = new HashMap<>(2);
        param.put("value", strCount);
        param.put("label", strName);
        // Only the joined ids go into the cache key. The labels travel only to the local entity.
        cacheKey.append(strCount).append(COLON);
        return param;
    }

    /**
     * Maps cooperation type codes "1" to "4" to their display names. Any other code, including a
     * comma-joined list such as "1,2", throws.
     */
    public static String getCooperationType(String value) {
        String str = "";
        // Example: "2" gives "定制视频". The codes are compared as whole strings, so "02" or " 2" fall
        // to the default branch.
        switch (value) {
            case "1":
                str = "植入视频";
                break;
            case "2":
                str = "定制视频";
                break;
            case "3":
                str = "直发动态";
                break;
            case "4":
                str = "转发动态";
                break;
            default:
                throw new ELSBootException("没有找到该选项");
        }
        return str;
    }


    /**
     * Same flattening as getQueryParam, but for a single field's value. An empty selection list
     * makes the trailing-separator delete throw StringIndexOutOfBoundsException.
     */
    public static Map<String, String> getTelentInfoParam(Object value, StringBuilder cacheKey) {
        StringBuilder sbValue = new StringBuilder();
        StringBuilder sbLabel = new StringBuilder();
        // value must serialize to a JSON array of objects with value and label keys. A JSON object
        // or scalar makes parseArray fail.
        String string = JSON.toJSONString(value);
        List<Map> maps = JSON.parseArray(string, Map.class);
        maps.forEach(b -> {
            sbValue.append(b.get("value")).append(",");
            sbLabel.append(b.get("label")).append("|");
        });
        String strCount = sbValue.delete(sbValue.length() - 1, sbValue.length()).toString();
        String strName = sbLabel.delete(sbLabel.length() - 1, sbLabel.length()).toString();

        Map<String, String> param = new HashMap<>(2);
        param.put("value", strCount);
        param.put("label", strName);
        cacheKey.append(strCount).append(COLON);
        return param;
    }

    /**
     * Builds the spider request with every filter field set to its neutral value, so that fields
     * not filled by apiGetList still appear in the serialized JSON. liveTopMan starts as desc by
     * fans_num with is_live "true". Other task types start with an empty sort, which lets sort()
     * set it later.
     */
    public static BilibiliRequestParamVO.Content getRequestContent(String taskType, SimplePostRequestParam<BilibiliManInformationVO> topManDto) {
        BilibiliRequestParamVO.Content ksSpiderApiIndexListVo = new BilibiliRequestParamVO.Content();
        // liveTopMan sets only the paging, sort and live fields. The video-only fields such as
        // only_contract and spark_tag stay unset for it, so fastjson omits them.
        if (taskType.equals("liveTopMan")) {
            //页码
            ksSpiderApiIndexListVo.setPage(topManDto.getPageNo());
            //一页数量
            ksSpiderApiIndexListVo.setSize(topManDto.getPageSize());
            //排序规则（asc升序，desc降序）
            ksSpiderApiIndexListVo.setSort("desc");
            //排序字段
            ksSpiderApiIndexListVo.setOrder_by("fans_num");
            //是否仅检索有直播任务的达人
            ksSpiderApiIndexListVo.setIs_live("true");
            //达人标签与直播标签不能同时使用
            ksSpiderApiIndexListVo.setLive_parent_tag("");
            //直播分类id
            ksSpiderApiIndexListVo.setArea_id("");
            //直播大分类id
            ksSpiderApiIndexListVo.setParent_area_id("");
        } else {
            //页码
            ksSpiderApiIndexListVo.setPage(topManDto.getPageNo());
            //一页数量
            ksSpiderApiIndexListVo.setSize(topManDto.getPageSize());
            //排序规则
            ksSpiderApiIndexListVo.setSort("");
            //排序字段
            ksSpiderApiIndexListVo.setOrder_by("");
            //0-1 （0:不区分 1:筛选潜力达人）
            ksSpiderApiIndexListVo.setOnly_potential_upper("0");
            //日常职业
            ksSpiderApiIndexListVo.setOccupation_tag_id("");
            //人设标签
            ksSpiderApiIndexListVo.setCharacter_tag_id("");
            //最低任务报价
            ksSpiderApiIndexListVo.setMin_task_price("");
            //最高任务报价
            ksSpiderApiIndexListVo.setMax_task_price("");
            //商单工具 ，多个值使用半角逗号","拼接,（1:花火 2:赤兔）
            ksSpiderApiIndexListVo.setProvider_id("");
            //达人标签，多个值使用半角逗号拼接
            ksSpiderApiIndexListVo.setSpark_tag("");
            //商单类型id
            ksSpiderApiIndexListVo.setCommercial_tag_id("");
            // 达人ID，这里在搜索任务页面单个达人使用
            ksSpiderApiIndexListVo.setUpper_mid("");
            //是否只检索签约达人 0-3 (0:不仅查询签约达人 3:仅查询签约达人)
            ksSpiderApiIndexListVo.setOnly_contract("0");
            //0-1 (0:不过滤挂车达人 1:仅比对分组筛选)
            ksSpiderApiIndexListVo.setGoods_permission("0");
            //合作类型，多个值使用半角逗号拼接
            ksSpiderApiIndexListVo.setCooperation_types("");
            //0/1 是否一键调价，默认为true
            ksSpiderApiIndexListVo.setUse_dynamic_score("true");
            //近7天是否新入住 0/1（0:关闭 1:开启）
            ksSpiderApiIndexListVo.setLast_7_days_set_price("0");
            //近7天是否新入住
            ksSpiderApiIndexListVo.setLast_7_days_set_price("0");
            //近14天是否新入住
            ksSpiderApiIndexListVo.setLast_14_days_set_price("0");
            //近30天是否新入住
            ksSpiderApiIndexListVo.setLast_30_days_set_price("0");
            // 是否限定有粉丝画像和报价 0/1
            ksSpiderApiIndexListVo.setHas_condition("1");
            // Only collectTopMan clears area_id. For videoTopMan, area_id stays unset here until a
            // live type filter sets it.
            if (taskType.equals("collectTopMan")){
                ksSpiderApiIndexListVo.setArea_id("");
            }
        }

        //粉丝地域
        ksSpiderApiIndexListVo.setFans_region_tag("");
        //粉丝年龄
        ksSpiderApiIndexListVo.setFans_age_tag("");
        //粉丝性别
        ksSpiderApiIndexListVo.setFans_gender_tag("");
        //最大粉丝数
        ksSpiderApiIndexListVo.setMax_fans_num("");
        //最小粉丝数
        ksSpiderApiIndexListVo.setMin_fans_num("");
        //哔哩哔哩地域二级id
        ksSpiderApiIndexListVo.setSecond_region_id("");
        //哔哩哔哩地域一级id
        ksSpiderApiIndexListVo.setRegion_id("");
        //哔哩哔哩性别
        ksSpiderApiIndexListVo.setGender("");
        //查询关键字
        ksSpiderApiIndexListVo.setNickname_or_mid("");
        // apiGetList fills this object from the filters and passes it to sort before serializing
        // it as the request body.
        return ksSpiderApiIndexListVo;
    }


    /**
     * Sets one last-N-days flag to "1" and appends N to the cache key. An empty string is ignored,
     * and any other text throws. Because this is reached through a list, several entries can turn
     * on several flags.
     */
    public static void getRecentlySettled(Object str, BilibiliRequestParamVO.Content ksSpiderApiIndexListVo, StringBuilder cacheKey) {
        // str must be non-null, because toString is called before the emptiness check.
        if (StringUtils.isNotEmpty(str.toString())) {
            switch (str.toString()) {
                case "近7天新入驻":
                    ksSpiderApiIndexListVo.setLast_7_days_set_price("1");
                    // Only the day count goes into the key. Example: "近7天新入驻" adds "7:".
                    cacheKey.append("7").append(COLON);
                    break;
                case "近14天新入驻":
                    ksSpiderApiIndexListVo.setLast_14_days_set_price("1");
                    cacheKey.append("14").append(COLON);
                    break;
                case "近30天新入驻":
                    ksSpiderApiIndexListVo.setLast_30_days_set_price("1");
                    cacheKey.append("30").append(COLON);
                    break;
                default:
                    throw new ELSBootException("找不到改类型筛选条件");
            }
        }
    }


    //达人地域
    public static void getRegion(Object str, BilibiliRequestParamVO.Content ksSpiderApiIndexListVo, BilibiliTopManEntity bStationTopManInformation, StringBuilder cacheKey) {
        //[{"value": "10017","label": "游戏"},{"value": "10018","label":"网游热游"}]
        String string = JSON.toJSONString(str);
        // Expects a two-element list of {value,label}: first the region, then the sub-region.
        // Fewer than two elements throws IndexOutOfBoundsException. When the second element is an
        // empty map, only the first level is used.
        List<Map> maps = JSON.parseArray(string, Map.class);
        // Example input [{value 10017, label A}, {value 10018, label B}] sets region_id 10017 and
        // second_region_id 10018. topmanRegion becomes "A|10018", and the key gains
        // "10017:A|10018:".
        ksSpiderApiIndexListVo.setRegion_id(maps.get(0).get("value").toString());
        bStationTopManInformation.setTopmanRegion(maps.get(0).get("label").toString());
        cacheKey.append(maps.get(0).get("value").toString()).append(COLON);
        if (maps.get(1).size() > 0) {
            ksSpiderApiIndexListVo.setSecond_region_id(maps.get(1).get("value").toString());
            // The combined region text joins the first level's label and the second level's value
            // with "|". The same string is appended to cacheKey after the first level's value.
            bStationTopManInformation.setTopmanRegion(maps.get(0).get("label").toString() + "|" + maps.get(1).get("value").toString());
            cacheKey.append(maps.get(0).get("label").toString() + "|" + maps.get(1).get("value").toString()).append(COLON);
        }
    }

    //拆分区间多个值（粉丝总数、定制视频报价）
    public static void getParam(Object str, String type, BilibiliRequestParamVO.Content ksSpiderApiIndexListVo, QueryWrapper<BilibiliTopManEntity> queryWrapper, StringBuilder cacheKey) {
        // value is a range split on "-". "-20000" means at most 20000, "20000-" means at least
        // 20000, and "20000-300000" means between the two. The spider gets the bounds as strings,
        // and the local query uses lt, gt or between. lt and gt exclude the bound, while between
        // includes both ends.
        String value = str.toString();
        // Fan-count bounds are each followed by ":" in the cache key, but the price bounds below
        // are appended with no separator.
        if (type.equals("粉丝总数")) {
            if (value.startsWith("-")) {
                //-20000
                String[] split = value.split("-");
                // Splitting "-20000" on "-" yields ["", "20000"], because the leading empty string
                // is kept. So index 1 holds the upper bound.
                ksSpiderApiIndexListVo.setMax_fans_num(split[1]);
                queryWrapper.lambda().lt(BilibiliTopManEntity::getFanTotal, split[1]);
                cacheKey.append(split[1]).append(COLON);
            } else if (value.endsWith("-")) {
                //20000-
                String[] split = value.split("-");
                // Splitting "20000-" on "-" yields only ["20000"], because Java drops trailing
                // empty strings. So only index 0 exists here.
                ksSpiderApiIndexListVo.setMin_fans_num(split[0]);
                queryWrapper.lambda().gt(BilibiliTopManEntity::getFanTotal, split[0]);
                cacheKey.append(split[0]).append(COLON);
            } else {
                //20000-300000
                String[] split = value.split("-");
                ksSpiderApiIndexListVo.setMin_fans_num(split[0]);
                ksSpiderApiIndexListVo.setMax_fans_num(split[1]);
                queryWrapper.lambda().between(BilibiliTopManEntity::getFanTotal, split[0], split[1]);
                cacheKey.append(split[0]).append(COLON).append(split[1]).append(COLON);
            }
        }
        // This is a separate if rather than else-if. A type that matches neither title leaves the
        // request, the query and the key untouched.
        if (type.equals("定制视频报价")) {
            if (value.startsWith("-")) {
                //-20000
                String[] split = value.split("-");
                ksSpiderApiIndexListVo.setMax_task_price(split[1]);
                queryWrapper.lambda().lt(BilibiliTopManEntity::getCustomVideoPrice, split[1]);
                cacheKey.append(split[1]);
            } else if (value.endsWith("-")) {
                //20000-
                String[] split = value.split("-");
                ksSpiderApiIndexListVo.setMin_task_price(split[0]);
                queryWrapper.lambda().gt(BilibiliTopManEntity::getCustomVideoPrice, split[0]);
                cacheKey.append(split[0]);
            } else {
                //20000-300000
                String[] split = value.split("-");
                ksSpiderApiIndexListVo.setMin_task_price(split[0]);
                ksSpiderApiIndexListVo.setMax_task_price(split[1]);
                queryWrapper.lambda().between(BilibiliTopManEntity::getCustomVideoPrice, split[0], split[1]);
                // Example "1000-5000" sets min 1000 and max 5000 and appends "10005000" to the
                // cache key.
                cacheKey.append(split[0]).append(split[1]);
            }
        }
    }


    @Override
    public List<TopManOptionsEntity> getEnterpriseOptions(String type, String clearCache) {
        // The handler pairs each option type with a converter that turns the stored category
        // document into the tags returned for that group.
        OptionFactory.OptionHandler<BilibiliOptionsTypeGroup, BilibiliOptionsType> init = OptionFactory.init(BilibiliOptionsTypeGroup.class, BilibiliOptionsType.class);
        // Enterprise option lists read this collection for every type value. type only decides
        // whether the leader entry is kept or filled.
        init.setCollection("tb_huahuo_category_info");
        // talentInfo and putInfo share one converter. It drops the "是否签约" entry and builds
        // multi-level children for labels that need them.
        init.when(BilibiliOptionsType.commercialOrderType, (doc, param) -> transferTopManCommercial(doc))
                .when(BilibiliOptionsType.liveType, (doc, param) -> transferLiveTopMan(doc))
                .when(BilibiliOptionsType.talentInfo, ((doc, param) -> transferEnterpriseFansPortrait(doc ,type)))
                .when(BilibiliOptionsType.putInfo, (doc, param) -> transferEnterpriseFansPortrait(doc ,type))
                .when(BilibiliOptionsType.otherFilter2, (doc, param) -> transferOtherFilter(doc, type));

        return init.getResult(type, "1".equals(clearCache));
    }

    /**
     * 商单类型
     */
    private List<TopManOptionsEntity.Tag> transferTopManCommercial(Document doc) {
        // Every directory_json entry must carry id, label and value, because toString on a missing
        // one throws NullPointerException.
        List<Document> docList = doc.getList("directory_json", Document.class);
        return docList.stream()
                .map(h -> {
                    TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
                    tag.setId(h.get("id").toString());
                    tag.setLabel(h.get("label").toString());
                    tag.setValue(h.get("value").toString());
                    // Commercial order types are always shown as a multi-choice component,
                    // whatever the stored document says.
                    tag.setComponentType("RMultipleChoice");
                    // The one-argument getParam returns an empty list when children are missing,
                    // so an entry without children still gets a non-null list.
                    tag.setChildren(getParam(h));
                    return tag;
                })
                .collect(Collectors.toList());
    }

    /**
     * Builds two levels of children from "children" on a commercial order type document. A missing
     * or empty list returns an empty list rather than null. Second-level items take their value
     * from label, and their id is the parent's id whenever the child has any id, or null when it
     * has none.
     */
    private List<Object> getParam(Document document) {
        List<Object> tagCopyList = new ArrayList<>();
        List<Map> children = document.getList("children", Map.class);
        if(CollectionUtil.isNotEmpty(children)){
            children.forEach(a -> {
                TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
                tagCopy.setId(a.get("id").toString());
                tagCopy.setLabel(a.get("label").toString());
                tagCopy.setValue(a.get("value").toString());
                // The nested children arrive as plain Maps inside the Document, so the list is
                // cast without a type check.
                List<Map> children11 = (List<Map>) a.get("children");
                if (CollectionUtil.isEmpty(children11)) {
                    tagCopy.setChildren(null);
                }else {
                    List<Object> sonTagCopyList = new ArrayList<>();
                    children11.forEach(b -> {
                        TopManOptionsEntity.TagCopy sonTagCopy = new TopManOptionsEntity.TagCopy();
                        sonTagCopy.setId(b.get("id") == null ? null : a.get("id").toString());
                        sonTagCopy.setLabel(b.get("label").toString());
                        sonTagCopy.setValue(b.get("label").toString());
                        sonTagCopy.setChildren(null);
                        sonTagCopyList.add(sonTagCopy);
                    });
                    tagCopy.setChildren(sonTagCopyList);
                }
                tagCopyList.add(tagCopy);
            });
        }
        return tagCopyList;
    }

    /**
     * 直播主播类型
     */
    private List<TopManOptionsEntity.Tag> transferLiveTopMan(Document doc) {
        // Live categories use name as the label and the numeric id as the value. Their sub-items
        // are read from "list", not "children".
        List<Document> docList = doc.getList("directory_json", Document.class);
        return docList.stream()
                .map(h -> {
                    TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
                    tag.setId(h.get("id").toString());
                    tag.setLabel(h.get("name").toString());
                    tag.setValue(h.get("id").toString());
                    tag.setComponentType("RMultipleChoice");
                    tag.setChildren(getEnterpriseLiveParam(h));
                    return tag;
                })
                .collect(Collectors.toList());
    }

    /**
     * 直播分类子项
     * */
    private List<Object> getEnterpriseLiveParam(Document document) {
        List<Object> tagCopyList = new ArrayList<>();
        List<Map> children = document.getList("list", Map.class);
        // The "list" array must be present. A missing one makes forEach throw, because getList
        // returns null for an absent key.
        children.forEach(a -> {
            TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
            tagCopy.setId(a.get("id").toString());
            tagCopy.setLabel(a.get("name").toString());
            tagCopy.setValue(a.get("name").toString());
            tagCopyList.add(tagCopy);
        });
        return tagCopyList;
    }


    /**
     * 人设标签、日常职业、粉丝性别、粉丝年龄、合作类型
     * 这么多都是一样的 就先搞到一起了
     */
    private List<TopManOptionsEntity.Tag> transferEnterpriseFansPortrait(Document doc, String type) {
        List<Document> docList = doc.getList("directory_json", Document.class);
        String starTagNames = "是否签约";
        // Drops the "是否签约" entry from the enterprise option list and removes duplicate documents
        // by equality.
        docList = docList.stream().filter(h -> !starTagNames.equals(h.getString("label"))).distinct().collect(Collectors.toList());
        // transferEnterpriseSub returns null for "直播标签", so the returned list can hold null
        // elements at that position.
        return docList.stream()
                .map(h -> transferEnterpriseSub(h, type, h.get("label").toString()))
                .collect(Collectors.toList());
    }

    /**
     * 其他筛选
     */
    private List<TopManOptionsEntity.Tag> transferOtherFilter(Document doc, String type) {
        List<Document> docList = doc.getList("directory_json", Document.class);
        String starTagNames = "负责人";
        // The leader ("负责人") filter is removed only for myTopMan. For allTopMan it stays and is
        // filled with sub-accounts in transferEnterpriseSub.
        if ("myTopMan".equals(type)) {
            docList = docList.stream().filter(h -> !starTagNames.equals(h.getString("label"))).distinct().collect(Collectors.toList());
        }
        return docList.stream()
                .map(h -> transferEnterpriseSub(h, type, h.get("label").toString()))
                .collect(Collectors.toList());
    }

    /**
     * 粉丝性别 粉丝年龄 进行数据转换
     */
    private TopManOptionsEntity.Tag transferEnterpriseSub(Document doc, String type, String label) {
        TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
        // id and value are required because toString is called on them. label and componentType
        // may be null, since getString returns null for a missing key.
        tag.setId(doc.get("id").toString());
        tag.setLabel(doc.getString("label"));
        tag.setValue(doc.get("value").toString());
        tag.setComponentType(doc.getString("componentType"));
        // 对部分多级别的数据进行处理
        if ("人设标签".equals(label) || "日常职业".equals(label) || "达人地域".equals(label)) {
            // 人设标签
            List<Object> tagCopyList = new ArrayList<>();
            // For these multi-level labels the document must carry a children list, and each child
            // needs id and label. Other labels copy children as stored.
            List<Map> children = doc.getList("children", Map.class);
            children.forEach(a -> {
                TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
                tagCopy.setId(a.get("id").toString());
                tagCopy.setLabel(a.get("label").toString());
                tagCopy.setValue(a.get("label").toString());
                List<Map> children1 = (List<Map>) a.get("children");
                if (CollectionUtil.isEmpty(children1)) {
                    tagCopy.setChildren(null);
                } else {
                    List<Object> sonTagCopyList = new ArrayList<>();
                    children1.forEach(b -> {
                        TopManOptionsEntity.TagCopy sonTagCopy = new TopManOptionsEntity.TagCopy();
                        sonTagCopy.setId(b.get("id") == null ? null : a.get("id").toString());
                        sonTagCopy.setLabel(b.get("label").toString());
                        sonTagCopy.setValue(b.get("label").toString());
                        sonTagCopy.setChildren(null);
                        sonTagCopyList.add(sonTagCopy);
                    });
                    tagCopy.setChildren(sonTagCopyList);
                }
                tagCopyList.add(tagCopy);
            });
            tag.setChildren(tagCopyList);
        } else if ("allTopMan".equals(type) && "负责人".equals(label)) {
            // The stored children of the leader entry are replaced by the tenant's current
            // sub-accounts.
            tag.setChildren(transferAllTopManLeader());
        } else {
            tag.setChildren(doc.getList("children", Object.class));
        }
        // 移除指定的数据
        if ("直播标签".equals(label)) {
            // Returning null leaves a null element in the caller's list rather than removing the
            // entry.
            return null;
        }
        return tag;
    }

    /**
     * 负责人选项
     */
    private List<Object> transferAllTopManLeader() {
        // Lists the current tenant's sub-accounts as leader options. An entry "无" with an empty id
        // and value is placed first, so filtering by no leader is possible. The list is sized for
        // the accounts plus that entry.
        List<ElsSubAccountDTO> allByAccount = accountRpcService.getAllByAccount(TenantContext.getTenant());
        List<Object> tags = new ArrayList<>(allByAccount.size() + 1);
        TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
        tag.setId("");
        tag.setValue("");
        tag.setLabel("无");
        tags.add(tag);
        allByAccount.forEach(a -> {
            TopManOptionsEntity.TagCopy tag1 = new TopManOptionsEntity.TagCopy();
            // The sub-account code serves as both id and value, so a selection passes the code,
            // while the real name is only what the user sees.
            tag1.setId(a.getSubAccount());
            tag1.setValue(a.getSubAccount());
            tag1.setLabel(a.getRealname());
            tags.add(tag1);
        });
        return tags;
    }


    /**
     * Rolls back only for RuntimeException, so a checked exception would not undo the save. On
     * collect, the top man row is first upserted locally through addMarkToSpider, and then the
     * collect link is saved or removed.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void collect(BilibiliTopManCollectDTO dto) {
        // The same MarkYn check runs again inside collectHandle, so both steps see the same
        // collect or uncollect decision.
        if (MarkYn.check(dto.getCollect())) {
            addMarkToSpider(dto);
        }
        // Runs in both cases: it saves the link on collect and removes it on uncollect.
        collectHandle(dto);
        //更新页面数据
        redisUtil.dels(new StringBuilder(BS).append(COLON).append(TenantContext.getTenant()).append(COLON).append("list").toString());
    }


    /**
     * The collect link is keyed by the login user's els and sub account, platform "4" and the
     * Bilibili id. Collecting saves a new row each time without checking for an existing one, and
     * uncollecting removes every matching row.
     */
    private void collectHandle(BilibiliTopManCollectDTO dto) {
        // Requires a logged-in user, because both account values are read from the login user
        // without a null check.
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        // Only the entity's bstationId is used for the link. Its other fields matter only to
        // addMarkToSpider.
        BilibiliTopManEntity entity = dto.getEntity();
        if (MarkYn.check(dto.getCollect())) {
            TopManCollectEntity topManCollectEntity = new TopManCollectEntity();
            topManCollectEntity.setTopmanId(entity.getBstationId());
            // Platform "4" is the same code that saveRedBookSpiderTopMan writes and that
            // bStationTopManDetails and topManDetails pass to checkAddedAndCollect.
            topManCollectEntity.setPlatform("4");
            topManCollectEntity.setElsAccount(elsAccount);
            topManCollectEntity.setSubAccount(subAccount);
            topManCollectService.save(topManCollectEntity);
        } else {
            QueryWrapper<TopManCollectEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(TopManCollectEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getPlatform, "4");
            queryWrapper.lambda().eq(TopManCollectEntity::getTopmanId, entity.getBstationId());
            topManCollectService.remove(queryWrapper);
        }
    }


    @Override
    public void addMarkToSpider(BilibiliTopManCollectDTO dto) {
        // This upserts the creator row by Bilibili id, then clears the tenant list key. When
        // called from collect, that key is cleared again afterward.
        saveRedBookSpiderTopMan(dto.getEntity());

        //更新页面数据
        redisUtil.dels(new StringBuilder(BS).append(COLON).append(TenantContext.getTenant()).append(COLON).append("list").toString());
    }


    /**
     * 保存到mongo达人打标表中 红书标识 tb_redbook_els_topman
     */
    private void addMarkToMongo(BilibiliTopManCollectDTO dto) {
        // String.valueOf turns a null topmanId into the text "null", which would then be used as
        // the lookup key.
        BilibiliTopManEntity entity = dto.getEntity();
        String topManId = String.valueOf(entity.getTopmanId());
        MongoCollectionType collectMark = MongoCollectionType.TB_REDBOOK_ELS_TOPMAN;
        HashMap<String, String> param = new HashMap<>(1);
        param.put("topManId", topManId);
        // The lookup below finds the mark only if TopManSpiderMark's getKeyId returns the same
        // topManId string used as the filter.
        Map<String, TopManSpiderMark> data = handleMongo(collectMark, param, TopManSpiderMark.class);
        TopManSpiderMark topManSpiderMark = data.get(topManId);
        // The first mark inserts a count of 1. Each later call writes the stored count plus one.
        if (topManSpiderMark == null) {
            // 新增
            topManSpiderMark = new TopManSpiderMark();
            topManSpiderMark.setTopManId(topManId);
            topManSpiderMark.setTaskType(dto.getTaskType());
            topManSpiderMark.setCount(1);
            mongoTemplate.insert(topManSpiderMark, collectMark.getCollectName());
        } else {
            // 更新
            Query query = new Query(Criteria.where("topManId").is(topManId));
            Update update = new Update().set("count", topManSpiderMark.getCount() + 1);
            // upsert with a set also creates the document if it no longer matches the query when
            // the write happens.
            mongoTemplate.upsert(query, update, TopManSpiderMark.class, collectMark.getCollectName());
        }
    }

    /**
     * Loads documents matching every key/value pair in param, keyed by getKeyId(). When the
     * collection type has a subKey, each element of that array becomes an entry instead of the
     * document itself. Later entries with the same key replace earlier ones. The cursor is opened
     * with no timeout and is closed by try-with-resources.
     */
    private <T extends MongoEntityService> Map<String, T> handleMongo(MongoCollectionType collectionType, HashMap<String, String> param, Class<T> beanClass) {
        // Builds an equality-only filter from param. An empty param matches every document in the
        // collection.
        Document inquireDoc = new Document();
        for (Map.Entry<String, String> p : param.entrySet()) {
            inquireDoc.append(p.getKey(), p.getValue());
        }
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(collectionType.getCollectName())
                .find(inquireDoc).noCursorTimeout(true).cursor()) {
            HashMap<String, T> map = new HashMap<>(20);
            while (cursor.hasNext()) {
                Document coreData = cursor.next();
                String subKey = collectionType.getSubKey();
                if (subKey != null) {
                    // The subKey array must exist in each matched document. getList returns null
                    // for a missing key, and the loop over null throws.
                    List<Document> keyData = coreData.getList(subKey, Document.class);
                    for (Document keyDatum : keyData) {
                        String s = keyDatum.toJson();
                        // Each element is converted through its JSON text so fastjson can map it
                        // onto beanClass by field name.
                        T t = JSON.parseObject(s, beanClass);
                        map.put(t.getKeyId(), t);
                    }
                    continue;
                }
                String s = coreData.toJson();
                T t = JSON.parseObject(s, beanClass);
                map.put(t.getKeyId(), t);
            }
            return map;
        }
    }

    /**
     * 按B站id比对保存达人信息
     */
    private void saveRedBookSpiderTopMan(BilibiliTopManEntity information) {
        QueryWrapper<BilibiliTopManEntity> query = new QueryWrapper<>();
        query.lambda().eq(BilibiliTopManEntity::getBstationId, information.getBstationId());
        // MyBatis-Plus selectOne throws if more than one row matches, so at most one row per
        // Bilibili id is expected.
        BilibiliTopManEntity bilibiliTopManEntity = baseMapper.selectOne(query);
        if (bilibiliTopManEntity == null) {
            // The insert path sets the platform and an empty id but leaves updateBy and updateTime
            // unset.
            information.setPlatform("4");
            information.setId("");
            baseMapper.insert(information);
        } else {
            information.setPlatform("4");
            // The existing row's id is reused so that updateById writes onto that row instead of
            // adding a second one.
            information.setId(bilibiliTopManEntity.getId());
            // updateBy records the tenant code, not the sub-account of the user making the change.
            information.setUpdateBy(TenantContext.getTenant());
            information.setUpdateTime(new Date());
            baseMapper.updateById(information);
        }
    }

    @Override
    public List<TopManOptionsEntity> getOptions(String type, String clearCache) {
        OptionFactory.OptionHandler<BilibiliOptionsTypeGroup, BilibiliOptionsType> init = OptionFactory.init(BilibiliOptionsTypeGroup.class, BilibiliOptionsType.class);
        // Reads option trees from "tb_huahuo_category". getEnterpriseOptions reads
        // "tb_huahuo_category_info" instead. Each task type registers only the option groups its
        // page shows, and any other type throws.
        init.setCollection("tb_huahuo_category");
        switch (type) {
            case "videoTopMan":
                // videoTopMan routes four groups through transferFansPortrait. transferSub then
                // drops "直播标签" and three of the price options for this page type.
                init.when(BilibiliOptionsType.commercialOrderType, (doc, param) -> transferTopManCommercial(doc, "videoTopMan"))
                        .when(BilibiliOptionsType.talentInfo, (doc, param) -> transferFansPortrait(doc, "videoTopMan"))
                        .when(BilibiliOptionsType.fansPortrait, (doc, param) -> transferFansPortrait(doc, "videoTopMan"))
                        .when(BilibiliOptionsType.putInfo, (doc, param) -> transferFansPortrait(doc, "videoTopMan"))
                        .when(BilibiliOptionsType.otherFilter, (doc, param) -> transferFansPortrait(doc, "videoTopMan"));
                break;
            case "liveTopMan":
                // liveTopMan shows live types, talent info and fan portrait. transferSub also
                // removes "人设标签", "日常职业" and "是否签约" for it.
                init.when(BilibiliOptionsType.liveType, (doc, param) -> transferLiveTopMan(doc, "liveTopMan"))
                        .when(BilibiliOptionsType.talentInfo, (doc, param) -> transferFansPortrait(doc, "liveTopMan"))
                        .when(BilibiliOptionsType.fansPortrait, (doc, param) -> transferFansPortrait(doc, "liveTopMan"));
                break;
            case "collectTopMan":
                // collectTopMan registers both commercial and live types. transferSub then drops
                // "直播标签" and "近期入驻" for it.
                init.when(BilibiliOptionsType.commercialOrderType, (doc, param) -> transferTopManCommercial(doc, "collectTopMan"))
                        .when(BilibiliOptionsType.liveType, (doc, param) -> transferLiveTopMan(doc, "collectTopMan"))
                        .when(BilibiliOptionsType.talentInfo, (doc, param) -> transferFansPortrait(doc, "collectTopMan"))
                        .when(BilibiliOptionsType.putInfo, (doc, param) -> transferFansPortrait(doc, "collectTopMan"))
                        .when(BilibiliOptionsType.otherFilter, (doc, param) -> transferFansPortrait(doc, "collectTopMan"));
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("","未找到该请求类型"));
        }

        // clearCache "1" asks the factory to rebuild instead of serving cached options.
        return init.getResult(type, "1".equals(clearCache));
    }

    @Override
    public IPage<BilibiliTopManEntity> queryTopManList(SimplePostRequestParam<BilibiliManInformationVO> topManDto) throws Exception {
        // The task type picks both the request defaults in apiGetList and the branch below, so an
        // unknown type still builds a request before it is rejected.
        BilibiliManInformationVO filterInfo = topManDto.getFilterInfo();
        String taskType = filterInfo.getTaskType();
        IPage<BilibiliTopManEntity> page;
        BilibiliTopManEntity bStationTopManInformation = new BilibiliTopManEntity();
        QueryWrapper<BilibiliTopManEntity> queryWrapper = new QueryWrapper<>();
        //key = bs:list:筛选条件:排序字段:排序规则:爬虫类型:页码:页大小
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append("list").append(COLON);
        // apiGetList must run before the key is completed, since it appends the filter parts. The
        // task type and paging are appended after them.
        String param = apiGetList(taskType, topManDto, bStationTopManInformation, queryWrapper, redisKey);
        // Example: keyword k, sort fanTotal desc, videoTopMan, page 1, size 20 give
        // "bs:list:k:fanTotal:desc:videoTopMan:1:20".
        redisKey.append(taskType).append(COLON).append(topManDto.getPageNo()).append(COLON).append(topManDto.getPageSize());
        switch (taskType) {
            case "videoTopMan":
                // The key holds no tenant or user part, so a cached page is shared by every caller
                // with the same filters and paging. Per-user flags are added afterward.
                page = (IPage<BilibiliTopManEntity>) redisUtil.get(redisKey.toString());
                if (page == null) {
                    page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
                    // The JSON built by apiGetList is posted unchanged, so its field names must
                    // match what the spider endpoint expects.
                    String urlVideo = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/list";
                    JSONObject jsonObjectVideo = HttpRequestUtils.doPost(urlVideo, param);
                    // An empty or null response returns an empty page with no total. The result is
                    // cached only when at least one record came back, so an empty result is
                    // fetched again on the next request.
                    if (jsonObjectVideo != null && jsonObjectVideo.size() != 0) {
                        JSONArray dataVideo = jsonObjectVideo.getJSONArray("data");
                        // fastjson maps each spider record onto BilibiliTopManEntity by field
                        // name. Fields with no match stay null.
                        List<BilibiliTopManEntity> bStationManInformationVOVideo = dataVideo.toJavaList(BilibiliTopManEntity.class);
                        // The spider response's total_count becomes the page total, while the
                        // current page and size keep the values that were requested.
                        page.setTotal(jsonObjectVideo.getInteger("total_count"));
                        page.setRecords(bStationManInformationVOVideo);
                        if (CollectionUtils.isNotEmpty(bStationManInformationVOVideo)) {
                            redisUtil.set(redisKey.toString(), page, 60 * 60 * 4);
                        }
                    } else {
                        // Returns without calling handleResult, because there are no records to
                        // flag.
                        return page;
                    }
                }
                //给达人赋予当前用户的字段，缓存中不带这些字段
                handleResult(page.getRecords(), filterInfo.getPlatformType());
                break;
            case "liveTopMan":
                page = (IPage<BilibiliTopManEntity>) redisUtil.get(redisKey.toString());
                if (page == null) {
                    //任务页的直播达人
                    page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
                    // Same flow as videoTopMan, but against the live list endpoint and with the
                    // live defaults from getRequestContent.
                    String urlLive = spiderBaseProperties.getTopManUrl() + "/bilibili/live/cooperation/api/telent_live_data/list";
                    JSONObject jsonObjectLive = HttpRequestUtils.doPost(urlLive, param);
                    if (jsonObjectLive != null && jsonObjectLive.size() != 0) {
                        JSONArray dataLive = jsonObjectLive.getJSONArray("data");
                        List<BilibiliTopManEntity> bStationManInformationVOLive = dataLive.toJavaList(BilibiliTopManEntity.class);
                        page.setTotal(jsonObjectLive.getInteger("total_count"));
                        page.setRecords(bStationManInformationVOLive);
                        if (CollectionUtils.isNotEmpty(bStationManInformationVOLive)) {
                            redisUtil.set(redisKey.toString(), page, 60 * 60 * 4);
                        }
                    } else {
                        return page;
                    }
                }
                //给达人赋予当前用户的字段，缓存中不带这些字段
                handleResult(page.getRecords(), filterInfo.getPlatformType());
                break;
            case "collectTopMan":
                //我的达人/其他达人
                page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
                // Unlike the spider types, this uses queryWrapper and the label-filled entity
                // built by apiGetList.
                page = baseMapper.selectCollectTopMan(page, queryWrapper, SysUtil.getLoginUser(), bStationTopManInformation);
                break;
            default:
                throw new ELSBootException("该请求不合法");
        }
        return page;
    }

    /**
     * Cached for 4 hours per tenant and Bilibili id. The added and collected flags are looked up
     * for the current user on every call, after the cache is read or written. The spider's "data"
     * array is read four times, and its first element fills each
     * section, so an empty array throws.
     */
    @Override
    public BilibiliTopManTopDetailsVO bStationTopManDetails(String bStationId, String topmanId) {
        //key = bs:租户:list:bstation:talent:details:cache:B站id
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("list").append(COLON).append(TALENT_DETAILS).append(COLON).append(bStationId);
        // Example: tenant T and id 123 give "bs:T:list:bstation:talent:details:cache:123".
        // topmanId is not part of the key.
        BilibiliTopManTopDetailsVO bStationTopManInformationDetails = (BilibiliTopManTopDetailsVO) redisUtil.get(redisKey.toString());
        if (bStationTopManInformationDetails == null) {
            log.info("无达人头部详情缓存的时候调用这里！");
            Map<String, Object> param = new HashMap<>(2);
            // mcn_id carries topmanId. Together with upper_mid it forms the whole request body.
            param.put("upper_mid", bStationId);
            param.put("mcn_id", topmanId);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/video/analysis/details";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new BilibiliTopManTopDetailsVO();
            }
            JSONArray data = jsonObject.getJSONArray("data");
            List<BilibiliTopManTopDetailsVO.TopManInfo> topManInfos = data.toJavaList(BilibiliTopManTopDetailsVO.TopManInfo.class);
            List<BilibiliTopManTopDetailsVO.TopManVideoData> topManVideoData = data.toJavaList(BilibiliTopManTopDetailsVO.TopManVideoData.class);
            List<BilibiliTopManTopDetailsVO.TopManLiveData> topManLiveData = data.toJavaList(BilibiliTopManTopDetailsVO.TopManLiveData.class);
            List<BilibiliTopManTopDetailsVO.TopManCoreData> topManCoreData = data.toJavaList(BilibiliTopManTopDetailsVO.TopManCoreData.class);
            bStationTopManInformationDetails = new BilibiliTopManTopDetailsVO();
            bStationTopManInformationDetails.setTopManInfo(topManInfos.get(0));
            bStationTopManInformationDetails.setTopManCoreData(topManCoreData.get(0));
            bStationTopManInformationDetails.setTopManLiveData(topManLiveData.get(0));
            bStationTopManInformationDetails.setTopManVideoData(topManVideoData.get(0));
            // The cache is written before the flags are set, so the cached copy never holds
            // isAdded or isCollection.
            redisUtil.set(redisKey.toString(), bStationTopManInformationDetails, 60 * 60 * 4);
        }
        //判断该达人有没有被加或被收藏
        List<String> ids = Collections.singletonList(bStationTopManInformationDetails.getTopManInfo().getBStationId());
        //当前租户的直属部门ID
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        // Only the first returned row is used for the two flags. If nothing matches, the flags
        // stay as returned by the spider or cache.
        List<BilibiliTopManEntity> bStationTopManInformationEntities = baseMapper.checkAddedAndCollect(ids, SysUtil.getLoginUser(), "4",company);
        if (CollectionUtils.isNotEmpty(bStationTopManInformationEntities)) {
            bStationTopManInformationDetails.setIsAdded(bStationTopManInformationEntities.get(0).getIsAdded());
            bStationTopManInformationDetails.setIsCollection(bStationTopManInformationEntities.get(0).getIsCollection());
        }
        return bStationTopManInformationDetails;
    }

    /**
     * Cache hits are returned at once. When checkCache reports the cached value as stale, a
     * background task calls this method again with clearCache "1", which refetches and rewrites
     * the cache. That background call sets the flag on the caller's own dto. The added and
     * collected flags are looked up fresh on every call and are not part of the cache.
     */
    @Override
    public BilibiliTopManTopDetailsVO topManDetails(BiliBiliTopManDetailDTO dto) {
        // The same SpiderMethodType also backs topManFanAnalysisFanDetails and
        // bStationTopManWorkAnalysis, each under its own cache key.
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_PROFILE_DETAILS;

        BilibiliTopManTopDetailsVO result = null;
        // 缓存key
        String redisKey = "BiliBiliTopManDetail_" + dto.getStationId() + "_" + dto.getTopmanId();
        // clearCache "1" skips the read. result then stays null, which forces a fresh fetch and an
        // overwrite of the cached value.
        if (!"1".equals(dto.getClearCache())) {
            result = (BilibiliTopManTopDetailsVO) redisUtil.get(redisKey);
        }
        // api入参
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getStationId());
        apiParam.put("mcn_id", dto.getTopmanId());
        if (result == null) {
            // 缓存不存在，直接查询
            result = new BilibiliTopManTopDetailsVO();

            // Exceptions from this first call are not caught and reach the caller, unlike the
            // second call below.
            BiliBiliTopManDetailsHeadVidioEntity entity = spiderApiUtil.postForEntity(methodType, apiParam, BiliBiliTopManDetailsHeadVidioEntity.class);
            BiliBiliTopManDetailsGwUpstatEntity upstatEntity = null;
            // The play and read counts come from this second call. Any failure there is ignored,
            // and those counts are then left unset.
            try {
                Map<String, Object> apiParam2 = new HashMap<>(1);
                apiParam2.put("mid", dto.getStationId());
                upstatEntity = spiderApiUtil.postForEntity(SpiderMethodType.BILI_BILI_GW_UPSTAT, apiParam2, BiliBiliTopManDetailsGwUpstatEntity.class);
            } catch (Exception e) {
                // 这个api可能获取不到数据，抛异常就忽略
            }
            // When the profile call returns null, nothing is cached and the empty result falls
            // through to the topManInfo null check below.
            if (entity != null) {
                // 更新缓存
                topManDetailsConverter(entity, upstatEntity, result);
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }

        } else {
            // 异步检查缓存是否需要更新
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                // The refresh runs on SpiderApiUtil's shared executor and its return value is
                // discarded. This caller still receives the older cached value.
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    topManDetails(dto);
                });
            }
        }

        BilibiliTopManTopDetailsVO.TopManInfo topManInfo = result.getTopManInfo();
        if (topManInfo == null) {
            return result;
        }
        //判断该达人有没有被加或被收藏
        List<String> ids = Collections.singletonList(topManInfo.getBStationId());
        //当前租户的直属部门ID
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        // The flags are looked up on every call, whether result came from the cache or was fetched
        // just now.
        List<BilibiliTopManEntity> bStationTopManInformationEntities = baseMapper.checkAddedAndCollect(ids, SysUtil.getLoginUser(), "4",company);
        if (CollectionUtils.isNotEmpty(bStationTopManInformationEntities)) {
            result.setIsAdded(bStationTopManInformationEntities.get(0).getIsAdded());
            result.setIsCollection(bStationTopManInformationEntities.get(0).getIsCollection());
        }

        return result;
    }

    /**
     * Copies the profile into the info, core and video sections only. Live data is filled
     * separately by topManDetailsLiveInfo into a different cached VO.
     */
    private void topManDetailsConverter(BiliBiliTopManDetailsHeadVidioEntity entity, BiliBiliTopManDetailsGwUpstatEntity upstatEntity, BilibiliTopManTopDetailsVO result) {
        BilibiliTopManTopDetailsVO.TopManInfo topManInfo = new BilibiliTopManTopDetailsVO.TopManInfo();
        topManInfo.setTopmanAvatar(entity.getHeadImg());
        topManInfo.setTopmanName(entity.getNickname());
        // getUpperMid, getMcnId and getMagneticLevel are converted with toString, so a null in any
        // of them throws a NullPointerException.
        topManInfo.setBStationId(entity.getUpperMid().toString());
        topManInfo.setTopmanId(entity.getMcnId().toString());
        topManInfo.setFanTotal(entity.getFansNum());
        topManInfo.setTopmanLevel(entity.getMagneticLevel().toString());
        topManInfo.setTopmanRegion(entity.getRegionDesc());
        topManInfo.setSex(entity.getGenderDesc());
        topManInfo.setMcnCompanyName(entity.getMcnCompanyName());
        // Lists are joined with "、", so [a, b] becomes "a、b". A null or empty list becomes an
        // empty string.
        topManInfo.setCategoryNames(CollectionUtil.isNotEmpty(entity.getCategoryNames()) ? StrUtil.join("、", entity.getCategoryNames()) : "");
        topManInfo.setOccupationTag(CollectionUtil.isNotEmpty(entity.getOccupationTag()) ? StrUtil.join("、", entity.getOccupationTag()) : "");
        topManInfo.setCharacterTag(CollectionUtil.isNotEmpty(entity.getCharacterTag()) ? StrUtil.join("、", entity.getCharacterTag()) : "");
        topManInfo.setSignature(entity.getSignature());
        // The home URL is built from upperMid, which is the same id used as bStationId above.
        topManInfo.setHomeUrl("https://space.bilibili.com/" + entity.getUpperMid());

        BilibiliTopManTopDetailsVO.TopManCoreData topManCoreData = new BilibiliTopManTopDetailsVO.TopManCoreData();
        topManCoreData.setVideoNum(entity.getVideoNum());
        topManCoreData.setLikeNum(entity.getFansLikeNum());
        if (upstatEntity != null) {
            // Missing archive or article sections count as 0. A present section with a null view
            // throws on intValue.
            topManCoreData.setPlayNum(upstatEntity.getArchive() != null ? upstatEntity.getArchive().getView().intValue() : 0);
            topManCoreData.setReadNum(upstatEntity.getArticle() != null ? upstatEntity.getArticle().getView().intValue() : 0);
        }

        BilibiliTopManTopDetailsVO.TopManVideoData topManVideoData = new BilibiliTopManTopDetailsVO.TopManVideoData();
        topManVideoData.setAvgPlay(entity.getAveragePlayCnt());
        topManVideoData.setAvgLike(entity.getAverageLikeCnt());
        topManVideoData.setAvgComments(entity.getAverageCommentCnt());
        topManVideoData.setAvgInteractionRate(entity.getAverageInteractiveRate());
        topManVideoData.setAvgProjectiles(entity.getAverageBarrageCnt());
        topManVideoData.setAvgCollections(entity.getAverageCollectCnt());

        result.setTopManInfo(topManInfo);
        result.setTopManCoreData(topManCoreData);
        result.setTopManVideoData(topManVideoData);
    }

    @Override
    public BilibiliTopManTopDetailsVO topManDetailsLiveInfo(BiliBiliTopManDetailDTO dto) {
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_LIVE_PROFILE_DETAILS;

        BilibiliTopManTopDetailsVO result = null;
        // 缓存key
        String redisKey = "BiliBiliTopManDetailLiveInfo_" + dto.getStationId() + "_" + dto.getTopmanId();
        if (!"1".equals(dto.getClearCache())) {
            result = (BilibiliTopManTopDetailsVO) redisUtil.get(redisKey);
        }
        // api入参
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getStationId());
        apiParam.put("mcn_id", dto.getTopmanId());
        if (result == null) {
            // 缓存不存在，直接查询
            result = new BilibiliTopManTopDetailsVO();
            // A failure here is treated as the top man having no live data. In that case nothing
            // is cached, so the next call tries again.
            BiliBiliTopManDetailsHeadLiveEntity entity = null;
            try {
                entity = spiderApiUtil.postForEntity(methodType, apiParam, BiliBiliTopManDetailsHeadLiveEntity.class);
            } catch (Exception e) {
                // 有时候这个api获取不到数据，可能是因为这个达人确实没有直播的数据，抛异常接住
            }

            if (entity != null) {
                // 更新缓存
                topManDetailsLiveConverter(entity, result);
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }

        } else {
            // 异步检查缓存是否需要更新
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    topManDetailsLiveInfo(dto);
                });
            }
        }

        // After a failed fetch this is an empty VO with no live data. It is not cached, so the
        // next call fetches again.
        return result;
    }

    private void topManDetailsLiveConverter(BiliBiliTopManDetailsHeadLiveEntity entity, BilibiliTopManTopDetailsVO result) {
        BilibiliTopManTopDetailsVO.TopManLiveData topManLiveData = new BilibiliTopManTopDetailsVO.TopManLiveData();
        topManLiveData.setTopmanLiveLevel(entity.getLevel());
        topManLiveData.setLivePopularityPeak(entity.getMaxOnline());
        topManLiveData.setLargeNum(entity.getGuardNum());
        topManLiveData.setFanMedal(entity.getFansMetal());
        // A missing official block gives an empty authentication string instead of null.
        topManLiveData.setAuthentication(entity.getOfficial() != null ? entity.getOfficial().getTitle() : "");

        result.setTopManLiveData(topManLiveData);
    }

    @Override
    public BiliBiliTopManDetailsBasicDataEntity topManBasicData(BiliBiliTopManDetailDTO dto) {
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_ARCHIVE_HIGHLIGHTS;

        BiliBiliTopManDetailsBasicDataEntity result = null;
        // 缓存key
        String redisKey = "BiliBiliTopManDetailBasicData_" + dto.getStationId() + "_" + dto.getDayRange();
        if (!"1".equals(dto.getClearCache())) {
            result = (BiliBiliTopManDetailsBasicDataEntity) redisUtil.get(redisKey);
        }
        // api入参
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getStationId());
        apiParam.put("day_range", dto.getDayRange());
        if (result == null) {
            // The spider result is returned as it is and may be null. A null result is not cached.
            result = spiderApiUtil.postForEntity(methodType, apiParam, BiliBiliTopManDetailsBasicDataEntity.class);
            if (result != null) {
                // 更新缓存
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }

        } else {
            // 异步检查缓存是否需要更新
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    topManBasicData(dto);
                });
            }
        }

        return result;
    }

    @Override
    public IPage<BilibiliTopManBasicAnalysisEntity> bStationTopManFanBasicAnalysisList(String bStationId, String fanCode, int pageNO) {
        //key = bs:租户:fan:B站id:粉丝区间:页码
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("fan").append(COLON).append(bStationId).append(COLON).append(fanCode).append(COLON).append(pageNO);
        IPage<BilibiliTopManBasicAnalysisEntity> page = (IPage<BilibiliTopManBasicAnalysisEntity>) redisUtil.get(redisKey.toString());
        if (page == null) {
            Map<String, Object> param = new HashMap<>(3);
            param.put("upper_mid", bStationId);
            // An empty fanCode leaves out fans_range, but the key still gets an empty segment, for
            // example "bs:T:fan:123::1".
            if (StringUtils.isNotEmpty(fanCode)) {
                param.put("fans_range", fanCode);
            }
            param.put("page", pageNO);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/similar/fan/telent/list";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                // A default Page is returned when there is no data. It is not cached, so the next
                // call asks again.
                return new Page<>();
            }
            JSONArray dataVideo = jsonObject.getJSONArray("data");
            List<BilibiliTopManBasicAnalysisEntity> bStationTopManInformationBasicAnalysisEntities = dataVideo.toJavaList(BilibiliTopManBasicAnalysisEntity.class);
            Integer current = jsonObject.getInteger("page");
            Integer total = jsonObject.getInteger("total");
            // The page size is fixed at 9, while current and total come from the response. These
            // are Integers unboxed into the Page constructor, so a missing one throws.
            page = new Page<>(current, 9, total);
            page.setRecords(bStationTopManInformationBasicAnalysisEntities);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationBasicAnalysisEntities)) {
                redisUtil.set(redisKey.toString(), page, 60 * 60 * 4);
            }
        }
        return page;
    }

    @Override
    public List<BilibiliTopManBasicAnalysisEntity.Screen> bStationTopManFanBasicAnalysisCategory() {
        //key = bs:租户:category:screen
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("category").append(COLON).append("screen");
        List<BilibiliTopManBasicAnalysisEntity.Screen> bStationTopManInformationBasicAnalysisEntities = (List<BilibiliTopManBasicAnalysisEntity.Screen>) redisUtil.get(redisKey.toString());
        if (bStationTopManInformationBasicAnalysisEntities == null) {
            // The body is "{}", because the category list takes no parameters. The key has no
            // Bilibili id, so one list is kept per tenant.
            Map param = new HashMap<>();
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/similar/fan/telent/category";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new ArrayList<>();
            }
            JSONArray dataVideo = jsonObject.getJSONArray("data");
            bStationTopManInformationBasicAnalysisEntities = dataVideo.toJavaList(BilibiliTopManBasicAnalysisEntity.Screen.class);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationBasicAnalysisEntities)) {
                redisUtil.set(redisKey.toString(), bStationTopManInformationBasicAnalysisEntities, 60 * 60 * 4);
            }
        }
        return bStationTopManInformationBasicAnalysisEntities;
    }

    @Override
    public List<BilibiliTopManBasicAnalysisEntity> bStationTopManContentBasicAnalysisList(String bStationId) {
        //key = bs:租户:Similarfansoverlap:B站id
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("Similarfansoverlap").append(COLON).append(bStationId);
        // Example: tenant T and id 123 give "bs:T:Similarfansoverlap:123". An empty list is
        // returned but not cached.
        List<BilibiliTopManBasicAnalysisEntity> bStationTopManInformationBasicAnalysisEntities = (List<BilibiliTopManBasicAnalysisEntity>) redisUtil.get(redisKey.toString());
        if (bStationTopManInformationBasicAnalysisEntities == null) {
            Map<String, String> param = new HashMap<>(1);
            param.put("upper_mid", bStationId);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/similar/content/telent/list";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new ArrayList<>();
            }
            JSONArray dataVideo = jsonObject.getJSONArray("data");
            bStationTopManInformationBasicAnalysisEntities = dataVideo.toJavaList(BilibiliTopManBasicAnalysisEntity.class);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationBasicAnalysisEntities)) {
                redisUtil.set(redisKey.toString(), bStationTopManInformationBasicAnalysisEntities, 60 * 60 * 4);
            }
        }
        return bStationTopManInformationBasicAnalysisEntities;
    }

    @Override
    public BilibiliTopManFanAnalysisVO topManFanAnalysisFanTrend(BiliBiliTopManDetailDTO dto) {
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_FANS_TREND;

        // Two calls to the same method with query_type 1 and 2 fill the total and increment trends
        // respectively. Nothing is cached unless both calls return data. The staleness check uses
        // only the query_type 1 parameters.
        BilibiliTopManFanAnalysisVO result = null;
        // 缓存key
        String redisKey = "BiliBiliTopManFanAnalysisFanTrend_" + dto.getStationId();
        // The key holds only the station id, because query types 1 and 2 are always fetched
        // together and cached as one result.
        if (!"1".equals(dto.getClearCache())) {
            result = (BilibiliTopManFanAnalysisVO) redisUtil.get(redisKey);
        }
        // api入参
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getStationId());
        apiParam.put("query_type", 1);
        // api入参
        Map<String, Object> apiParam2 = new HashMap<>(2);
        apiParam2.put("upper_mid", dto.getStationId());
        apiParam2.put("query_type", 2);
        if (result == null) {
            // 缓存不存在，直接查询
            result = new BilibiliTopManFanAnalysisVO();

            BiliBiliTopManDetailsFanTrendEntity entity = spiderApiUtil.postForEntity(methodType, apiParam, BiliBiliTopManDetailsFanTrendEntity.class);
            // Both calls run before either result is checked. A null from either one leaves result
            // empty and uncached.
            BiliBiliTopManDetailsFanTrendEntity entity2 = spiderApiUtil.postForEntity(methodType, apiParam2, BiliBiliTopManDetailsFanTrendEntity.class);
            if (entity != null && entity2 != null) {
                // 更新缓存
                topManFanAnalysisFanTrendConverter(entity, entity2, result);
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }

        } else {
            // 异步检查缓存是否需要更新
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    topManFanAnalysisFanTrend(dto);
                });
            }
        }

        return result;
    }

    private void topManFanAnalysisFanTrendConverter(BiliBiliTopManDetailsFanTrendEntity entity, BiliBiliTopManDetailsFanTrendEntity entity2, BilibiliTopManFanAnalysisVO result) {
        // Each day becomes a FanTrend with count and date copied. A null or empty list leaves
        // fanTotalTrends unset.
        List<BiliBiliTopManDetailsFanTrendEntity.DataStatistics> fanTotalTrends = entity.getDataStatisticsByDayVos();
        if (CollectionUtil.isNotEmpty(fanTotalTrends)) {
            List<BilibiliTopManFanAnalysisVO.FanTrend> tags = new ArrayList<>(fanTotalTrends.size());
            fanTotalTrends.forEach(h -> {
                BilibiliTopManFanAnalysisVO.FanTrend tag = new BilibiliTopManFanAnalysisVO.FanTrend();
                tag.setCount(h.getCount());
                tag.setDate(h.getDate());
                tags.add(tag);
            });
            result.setFanTotalTrends(tags);
        }

        // Filled the same way from the query_type 2 response into fanIncrementTrends.
        List<BiliBiliTopManDetailsFanTrendEntity.DataStatistics> fanIncrementTrends = entity2.getDataStatisticsByDayVos();
        if (CollectionUtil.isNotEmpty(fanIncrementTrends)) {
            List<BilibiliTopManFanAnalysisVO.FanTrend> tags = new ArrayList<>(fanIncrementTrends.size());
            fanIncrementTrends.forEach(h -> {
                BilibiliTopManFanAnalysisVO.FanTrend tag = new BilibiliTopManFanAnalysisVO.FanTrend();
                tag.setCount(h.getCount());
                tag.setDate(h.getDate());
                tags.add(tag);
            });
            result.setFanIncrementTrends(tags);
        }

    }

    @Override
    public BilibiliTopManFanAnalysisVO topManFanAnalysisFanDetails(BiliBiliTopManDetailDTO dto) {
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_PROFILE_DETAILS;

        BilibiliTopManFanAnalysisVO result = null;
        // 缓存key
        String redisKey = "BiliBiliTopManFanAnalysisFanDetails_" + dto.getStationId() + "_" + dto.getTopmanId() + "_" + dto.getFansType();
        if (!"1".equals(dto.getClearCache())) {
            result = (BilibiliTopManFanAnalysisVO) redisUtil.get(redisKey);
        }
        // api入参
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getStationId());
        apiParam.put("mcn_id", dto.getTopmanId());
        if (result == null) {
            // 缓存不存在，直接查询
            result = new BilibiliTopManFanAnalysisVO();

            BiliBiliTopManDetailsHeadVidioEntity entity = spiderApiUtil.postForEntity(methodType, apiParam, BiliBiliTopManDetailsHeadVidioEntity.class);
            if (entity != null) {
                // 更新缓存
                topManFanAnalysisFanDetailsConverter(entity, result, dto.getFansType());
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }

        } else {
            // 异步检查缓存是否需要更新
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    // The refresh always runs with fansType 1, so it rewrites the key ending in
                    // "_1" whatever type the caller asked for.
                    dto.setFansType(1);
                    topManFanAnalysisFanDetails(dto);
                });
            }
        }

        return result;
    }

    private void topManFanAnalysisFanDetailsConverter(BiliBiliTopManDetailsHeadVidioEntity entity, BilibiliTopManFanAnalysisVO result, Integer fansType) {
        List<String> featureTags = entity.getAttentionUserFeatureTags();
        List<String> distributedTags = entity.getAttentionUserDistributedTags();
        // Only one of the lists has to be non-empty; a null list is skipped.
        if (CollectionUtil.isNotEmpty(featureTags) || CollectionUtil.isNotEmpty(distributedTags)) {
            List<String> tags = new ArrayList<>();
            if (featureTags != null) {
                tags.addAll(featureTags);
            }
            if (distributedTags != null) {
                tags.addAll(distributedTags);
            }
            // Here genderMost holds the raw feature and distribution tag texts.
            // bStationTopManFanAnalysisDetails instead fills it with computed "居多" texts.
            result.setGenderMost(tags);
        }

        // 性别
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> saxList = fansType == 1 ? entity.getSaxDistributions() : entity.getSaxDistributionsAudience();
        // fansType 1 selects the fan lists, and any other value selects the Audience lists. A null
        // fansType throws NullPointerException when unboxed for the comparison.
        if (CollectionUtil.isNotEmpty(saxList)) {
            List<BilibiliTopManFanAnalysisVO.GenderDistribution> tags = new ArrayList<>(saxList.size());
            saxList.forEach(h -> {
                BilibiliTopManFanAnalysisVO.GenderDistribution tag = new BilibiliTopManFanAnalysisVO.GenderDistribution();
                tag.setCount(h.getCount());
                tag.setGender(h.getSectionDesc());
                tags.add(tag);
            });
            result.setGenderDistributions(tags);
        }
        // 年龄
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> ageList = fansType == 1
                ? entity.getAgeDistributions()
                : entity.getAgeDistributionsAudience();
        if (CollectionUtil.isNotEmpty(ageList)) {
            List<BilibiliTopManFanAnalysisVO.AgeDistribution> tags = new ArrayList<>(ageList.size());
            ageList.forEach(h -> {
                BilibiliTopManFanAnalysisVO.AgeDistribution tag = new BilibiliTopManFanAnalysisVO.AgeDistribution();
                tag.setCount(h.getCount());
                tag.setAge(h.getSectionDesc());
                tags.add(tag);
            });
            result.setAgeDistributions(tags);
        }
        // 设备
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> deviceList = fansType == 1
                ? entity.getDeviceDistributions()
                : entity.getDeviceDistributionsAudience();
        if (CollectionUtil.isNotEmpty(deviceList)) {
            List<BilibiliTopManFanAnalysisVO.EquipmentDistribution> tags = new ArrayList<>(deviceList.size());
            deviceList.forEach(h -> {
                BilibiliTopManFanAnalysisVO.EquipmentDistribution tag = new BilibiliTopManFanAnalysisVO.EquipmentDistribution();
                tag.setCount(h.getCount());
                tag.setMobile(h.getSectionDesc());
                tags.add(tag);
            });
            result.setEquipmentDistributions(tags);
        }
        // 地域分布
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> topRegionList = fansType == 1
                ? entity.getTopRegionDistributions()
                : entity.getTopRegionDistributionsAudience();
        if (CollectionUtil.isNotEmpty(topRegionList)) {
            List<BilibiliTopManFanAnalysisVO.RegionDistribution> tags = new ArrayList<>(topRegionList.size());
            topRegionList.forEach(h -> {
                BilibiliTopManFanAnalysisVO.RegionDistribution tag = new BilibiliTopManFanAnalysisVO.RegionDistribution();
                tag.setCount(h.getCount());
                tag.setRegion(h.getSectionDesc());
                tags.add(tag);
            });
            result.setRegionDistributions(tags);
        }
        // 画像
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> tagProfileList = fansType == 1
                ? entity.getTagProfile()
                : entity.getTagProfileAudience();
        if (CollectionUtil.isNotEmpty(tagProfileList)) {
            List<BilibiliTopManFanAnalysisVO.Distributions> tags = new ArrayList<>(tagProfileList.size());
            tagProfileList.forEach(h -> {
                BilibiliTopManFanAnalysisVO.Distributions tag = new BilibiliTopManFanAnalysisVO.Distributions();
                tag.setCount(h.getCount());
                tag.setSectionDesc(h.getSectionDesc());
                tags.add(tag);
            });
            result.setTagProfile(tags);
        }
        // 分区分布
        List<String> firstCategories = fansType == 1
                ? entity.getFirstCategoriesProfile()
                : entity.getFirstCategoriesProfileAudience();
        List<String> secondCategories = fansType == 1
                ? entity.getSecondCategoriesProfile()
                : entity.getSecondCategoriesProfileAudience();
        // Pairs first and second categories by index. The second list must be at least as long as
        // the first, or get(i) throws.
        if (CollectionUtil.isNotEmpty(firstCategories) && CollectionUtil.isNotEmpty(secondCategories)) {
            List<BilibiliTopManFanAnalysisVO.CategoriesProfile> tags = new ArrayList<>(firstCategories.size());
            for (int i = 0; i < firstCategories.size(); i++) {
                BilibiliTopManFanAnalysisVO.CategoriesProfile tag = new BilibiliTopManFanAnalysisVO.CategoriesProfile();
                tag.setFirstCategories(firstCategories.get(i));
                tag.setSecondCategories(secondCategories.get(i));
                tags.add(tag);
            }
            result.setCategoriesProfile(tags);
        }


    }

    @Override
    public BilibiliTopManFanAnalysisVO bStationTopManFanAnalysisDetails(String bStationId, String topmanId) {
        //key = bs:租户:FanAnalysisEntity:B站id+达人id
        StringBuilder redisKey = new StringBuilder(BS).append(COLON).append(TenantContext.getTenant()).append(COLON)
                .append("FanAnalysisEntity").append(COLON).append(bStationId).append(topmanId);
        // bStationId and topmanId are joined with no separator, so 123 and 45 give
        // "bs:T:FanAnalysisEntity:12345".
        BilibiliTopManFanAnalysisVO bStationTopManInformationFanAnalysis = (BilibiliTopManFanAnalysisVO) redisUtil.get(redisKey.toString());
        if (bStationTopManInformationFanAnalysis == null) {
            List<String> genderMosts = new ArrayList<>();
            List<String> regionMosts = new ArrayList<>();
            Map<String, String> param = new HashMap<>(2);
            param.put("upper_mid", bStationId);
            param.put("mcn_id", topmanId);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/fan_analysis/details";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new BilibiliTopManFanAnalysisVO();
            }
            // Every array read below must be present, because getJSONArray returns null for a
            // missing key and toJavaList is then called on it.
            JSONArray fanIncrementTrends = jsonObject.getJSONArray("fanIncrementTrends");
            List<BilibiliTopManFanAnalysisVO.FanTrend> fanIncrements = fanIncrementTrends.toJavaList(BilibiliTopManFanAnalysisVO.FanTrend.class);
            JSONArray fanTotalTrends = jsonObject.getJSONArray("fanTotalTrends");
            List<BilibiliTopManFanAnalysisVO.FanTrend> fanTotals = fanTotalTrends.toJavaList(BilibiliTopManFanAnalysisVO.FanTrend.class);
            JSONArray genderDistributions = jsonObject.getJSONArray("genderDistributions");
            List<BilibiliTopManFanAnalysisVO.GenderDistribution> genders = genderDistributions.toJavaList(BilibiliTopManFanAnalysisVO.GenderDistribution.class);
            // Each distribution's largest count is read with get(). An empty array throws
            // NoSuchElementException, and a missing array throws a NullPointerException. The
            // resulting "…居多" texts for gender, age, device and region all go into genderMost.
            BilibiliTopManFanAnalysisVO.GenderDistribution gendersMax = genders.stream().max(Comparator.comparing(BilibiliTopManFanAnalysisVO.GenderDistribution::getCount)).get();
            genderMosts.add(gendersMax.getGender() + "居多");
            JSONArray ageDistributions = jsonObject.getJSONArray("ageDistributions");
            List<BilibiliTopManFanAnalysisVO.AgeDistribution> ages = ageDistributions.toJavaList(BilibiliTopManFanAnalysisVO.AgeDistribution.class);
            BilibiliTopManFanAnalysisVO.AgeDistribution ageMax = ages.stream().max(Comparator.comparing(BilibiliTopManFanAnalysisVO.AgeDistribution::getCount)).get();
            genderMosts.add(ageMax.getAge() + "居多");
            JSONArray equipmentDistributions = jsonObject.getJSONArray("equipmentDistributions");
            List<BilibiliTopManFanAnalysisVO.EquipmentDistribution> equipments = equipmentDistributions.toJavaList(BilibiliTopManFanAnalysisVO.EquipmentDistribution.class);
            BilibiliTopManFanAnalysisVO.EquipmentDistribution equipmentsMax = equipments.stream().max(Comparator.comparing(BilibiliTopManFanAnalysisVO.EquipmentDistribution::getCount)).get();
            genderMosts.add(equipmentsMax.getMobile() + "居多");
            JSONArray regionDistributions = jsonObject.getJSONArray("regionDistributions");
            List<BilibiliTopManFanAnalysisVO.RegionDistribution> regions = regionDistributions.toJavaList(BilibiliTopManFanAnalysisVO.RegionDistribution.class);
            // regionDistributions is stored as it is. Only topTenRegionDistributions feeds the
            // region text in genderMost.
            JSONArray topTenRegionDistributions = jsonObject.getJSONArray("topTenRegionDistributions");
            List<BilibiliTopManFanAnalysisVO.RegionDistribution> topTenRegion = topTenRegionDistributions.toJavaList(BilibiliTopManFanAnalysisVO.RegionDistribution.class);
            BilibiliTopManFanAnalysisVO.RegionDistribution topTenRegionMax = topTenRegion.stream().max(Comparator.comparing(BilibiliTopManFanAnalysisVO.RegionDistribution::getCount)).get();
            genderMosts.add(topTenRegionMax.getRegion() + "居多");

            bStationTopManInformationFanAnalysis = new BilibiliTopManFanAnalysisVO();
            bStationTopManInformationFanAnalysis.setFanTotalTrends(fanTotals);
            bStationTopManInformationFanAnalysis.setFanIncrementTrends(fanIncrements);
            bStationTopManInformationFanAnalysis.setAgeDistributions(ages);
            bStationTopManInformationFanAnalysis.setEquipmentDistributions(equipments);
            bStationTopManInformationFanAnalysis.setGenderDistributions(genders);
            bStationTopManInformationFanAnalysis.setTopTenRegionDistributions(topTenRegion);
            bStationTopManInformationFanAnalysis.setRegionDistributions(regions);
            bStationTopManInformationFanAnalysis.setGenderMost(genderMosts);
            // regionMosts is never filled, so regionMost is always set to an empty list.
            bStationTopManInformationFanAnalysis.setRegionMost(regionMosts);
            // Cached as soon as parsing succeeds, even if some lists are empty. The list methods
            // here cache only non-empty results.
            redisUtil.set(redisKey.toString(), bStationTopManInformationFanAnalysis, 60 * 60 * 4);
        }
        return bStationTopManInformationFanAnalysis;
    }

    @Override
    public List<BilibiliTopManPromotionAnalysisEntity> bStationTopManPromotionAnalysisDetails(String bStationId, String topmanId) {
        //key = bs:PromotionAnalysisEntity:租户:B站id+达人id
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append("PromotionAnalysisEntity").append(COLON).append(TenantContext.getTenant()).append(COLON).append(bStationId).append(topmanId);
        // The key puts the "PromotionAnalysisEntity" segment before the tenant, for example
        // "bs:PromotionAnalysisEntity:T:12345".
        List<BilibiliTopManPromotionAnalysisEntity> bStationTopManInformationPromotionAnalysisEntities = (List<BilibiliTopManPromotionAnalysisEntity>) redisUtil.get(redisKey.toString());
        if (bStationTopManInformationPromotionAnalysisEntities == null) {
            Map<String, String> param = new HashMap<>(2);
            param.put("upper_mid", bStationId);
            param.put("mcn_id", topmanId);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/promotion_analysis/details";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new ArrayList<>();
            }
            JSONArray data = jsonObject.getJSONArray("data");
            // The promotion records map straight onto the entity. Only a non-empty list is cached.
            bStationTopManInformationPromotionAnalysisEntities = data.toJavaList(BilibiliTopManPromotionAnalysisEntity.class);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationPromotionAnalysisEntities)) {
                redisUtil.set(redisKey.toString(), bStationTopManInformationPromotionAnalysisEntities, 60 * 60 * 4);
            }
        }
        return bStationTopManInformationPromotionAnalysisEntities;
    }

    @Override
    public BilibiliTopManWorkAnalysisVO bStationTopManWorkAnalysis(BiliBiliTopManDetailDTO dto) {
        SpiderMethodType methodType = SpiderMethodType.BILI_BILI_PROFILE_DETAILS;

        BilibiliTopManWorkAnalysisVO result = null;
        // 缓存key
        String redisKey = "BiliBiliTopManWorkAnalysis_" + dto.getStationId() + "_" + dto.getTopmanId();
        if (!"1".equals(dto.getClearCache())) {
            result = (BilibiliTopManWorkAnalysisVO) redisUtil.get(redisKey);
        }
        // api入参
        Map<String, Object> apiParam = new HashMap<>(2);
        apiParam.put("upper_mid", dto.getStationId());
        apiParam.put("mcn_id", dto.getTopmanId());
        if (result == null) {
            // 缓存不存在，直接查询
            result = new BilibiliTopManWorkAnalysisVO();

            BiliBiliTopManDetailsHeadVidioEntity entity = spiderApiUtil.postForEntity(methodType, apiParam, BiliBiliTopManDetailsHeadVidioEntity.class);
            if (entity != null) {
                // 更新缓存
                topManWorkAnalysisConverter(entity, result);
                redisUtil.set(redisKey, result, 60 * 60 * 4);
            }

        } else {
            // 异步检查缓存是否需要更新
            if (!spiderApiUtil.checkCache(methodType, apiParam)) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    bStationTopManWorkAnalysis(dto);
                });
            }
        }
        return result;
    }

    private void topManWorkAnalysisConverter(BiliBiliTopManDetailsHeadVidioEntity entity, BilibiliTopManWorkAnalysisVO result) {
        // Each entry's count and sectionDesc are copied into a Distributions item. A null or empty
        // list leaves that field unset.
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> tidList = entity.getUpTidDistributions();
        if (CollectionUtil.isNotEmpty(tidList)) {
            List<BilibiliTopManWorkAnalysisVO.Distributions> tags = new ArrayList<>(tidList.size());
            tidList.forEach(h -> {
                BilibiliTopManWorkAnalysisVO.Distributions tag = new BilibiliTopManWorkAnalysisVO.Distributions();
                tag.setCount(h.getCount());
                tag.setSection(h.getSectionDesc());
                tags.add(tag);
            });
            result.setTidDistributions(tags);
        }
        List<BiliBiliTopManDetailsHeadVidioEntity.AgeDistributions> durationList = entity.getUpDurationDistributions();
        if (CollectionUtil.isNotEmpty(durationList)) {
            List<BilibiliTopManWorkAnalysisVO.Distributions> tags = new ArrayList<>(durationList.size());
            durationList.forEach(h -> {
                BilibiliTopManWorkAnalysisVO.Distributions tag = new BilibiliTopManWorkAnalysisVO.Distributions();
                tag.setCount(h.getCount());
                tag.setSection(h.getSectionDesc());
                tags.add(tag);
            });
            result.setDurationDistributions(tags);
        }

    }

    @Override
    public List<BilibiliTopManLatestTenVideoTrendsEntity> bStationTopManLatestTenVideoTrends(String bStationId, String type) {
        //key = bs:租户:TenVideoTrendsEntity:B站id+类型
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("TenVideoTrendsEntity").append(COLON).append(bStationId).append(type);
        // The type is appended to the id with no separator, for example
        // "bs:T:TenVideoTrendsEntity:123play" for type "play".
        List<BilibiliTopManLatestTenVideoTrendsEntity> latestTenVideoTrendsEntities = (List<BilibiliTopManLatestTenVideoTrendsEntity>) redisUtil.get(redisKey.toString());
        if (latestTenVideoTrendsEntities == null) {
            Map<String, String> param = new HashMap<>(2);
            param.put("upper_mid", bStationId);
            param.put("trend_type", type);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/content/cooperation/api/latest_10_video_trends/details";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new ArrayList<>();
            }
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            latestTenVideoTrendsEntities = jsonArray.toJavaList(BilibiliTopManLatestTenVideoTrendsEntity.class);
            if (CollectionUtils.isNotEmpty(latestTenVideoTrendsEntities)){
                redisUtil.set(redisKey.toString(), latestTenVideoTrendsEntities, 60 * 60 * 4);
            }
        }
        return latestTenVideoTrendsEntities;
    }

    @Override
    public BilibiliTopManLiveAnalysisEntity bStationTopManLiveAnalysis(String bStationId, String topmanId) {
        //key = bs:租户:LiveAnalysisEntity:B站id+达人id
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("LiveAnalysisEntity").append(COLON).append(bStationId).append(topmanId);
        BilibiliTopManLiveAnalysisEntity bilibiliTopManLiveAnalysisEntity = (BilibiliTopManLiveAnalysisEntity) redisUtil.get(redisKey.toString());
        if (bilibiliTopManLiveAnalysisEntity == null) {
            Map<String, String> param = new HashMap<>(2);
            param.put("upper_mid", bStationId);
            param.put("mcn_id", topmanId);
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/live/cooperation/api/telent_live_analysis/details";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new BilibiliTopManLiveAnalysisEntity();
            }
            // The whole response object maps onto the entity rather than a data array. It is
            // cached whatever fields it carries.
            bilibiliTopManLiveAnalysisEntity = jsonObject.toJavaObject(BilibiliTopManLiveAnalysisEntity.class);
            redisUtil.set(redisKey.toString(), bilibiliTopManLiveAnalysisEntity, 60 * 60 * 4);
        }
        return bilibiliTopManLiveAnalysisEntity;
    }

    @Override
    public BilibiliTopManVideoListEntity bStationTopManVideoList(String bStationId, String categoryId, String page, String keyword) {
        //key = bs:租户:VideoListEntity:B站id+分区分类id:页码:关键字
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("VideoListEntity").append(COLON).append(bStationId).append(categoryId).append(COLON).append(page).append(COLON).append(keyword);
        // Example: tenant T, id 123, category 4, page 2, keyword k give
        // "bs:T:VideoListEntity:1234:2:k".
        BilibiliTopManVideoListEntity videoListEntity = (BilibiliTopManVideoListEntity) redisUtil.get(redisKey.toString());
        if (videoListEntity == null) {
            Map<String, Object> param = new HashMap<>(7);
            param.put("mid", bStationId);
            param.put("tid", categoryId);
            param.put("pn", page);
            // The page size is fixed at 30 and the videos are ordered by publish date. The
            // category id is sent as tid.
            param.put("ps", "30");
            param.put("keyword", keyword);
            param.put("order", "pubdate");
            param.put("jsonp", "jsonp");
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/work/api/work_analysis_video/video_list";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new BilibiliTopManVideoListEntity();
            }
            // The video and catgory arrays must both be present, since toJavaList is called on
            // each without a null check.
            JSONArray video = jsonObject.getJSONArray("video");
            List<BilibiliTopManVideoListEntity.VideoList> videoLists = video.toJavaList(BilibiliTopManVideoListEntity.VideoList.class);
            JSONArray catgory = jsonObject.getJSONArray("catgory");
            List<BilibiliTopManVideoListEntity.VideoCategory> videoCategories = catgory.toJavaList(BilibiliTopManVideoListEntity.VideoCategory.class);
            // Relies on VideoCategory's natural ordering from Comparable. Unlike the list methods,
            // the result here is cached even when the video list is empty.
            Collections.sort(videoCategories);
            videoListEntity = new BilibiliTopManVideoListEntity();
            videoListEntity.setVideo(videoLists);
            videoListEntity.setCategory(videoCategories);
            // current, size and total are copied as Integers. A missing one stays null instead of
            // throwing.
            videoListEntity.setCurrent(jsonObject.getInteger("current"));
            videoListEntity.setSize(jsonObject.getInteger("size"));
            videoListEntity.setTotal(jsonObject.getInteger("total"));
            redisUtil.set(redisKey.toString(), videoListEntity, 60 * 60 * 4);
        }
        return videoListEntity;
    }

    @Override
    public IPage<BilibiliTopManSpecialListEntity> bStationTopManSpecialList(String bStationId, String pageNo) {
        //key = bs:租户:SpecialListEntity:B站id+页码
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("SpecialListEntity").append(COLON).append(bStationId).append(pageNo);
        // Example: tenant T, id 123, page 2 give "bs:T:SpecialListEntity:1232".
        IPage<BilibiliTopManSpecialListEntity> page = (IPage<BilibiliTopManSpecialListEntity>) redisUtil.get(redisKey.toString());
        if (page == null) {
            Map<String, Object> param = new HashMap<>(6);
            param.put("mid", bStationId);
            param.put("pn", pageNo);
            // Twelve per page, sorted by publish_time. callback and jsonp are passed to the spider
            // as they are.
            param.put("ps", "12");
            param.put("sort", "publish_time");
            param.put("callback", "__jp3");
            param.put("jsonp", "jsonp");
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/work/api/work_analysis_special/special_list";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new Page<>();
            }
            JSONArray data = jsonObject.getJSONArray("data");
            List<BilibiliTopManSpecialListEntity> bStationTopManInformationSpecialListEntities = data.toJavaList(BilibiliTopManSpecialListEntity.class);
            // Current, size and total are taken from the response. If any of them is missing,
            // unboxing the null throws.
            page = new Page<>(jsonObject.getInteger("current"), jsonObject.getInteger("size"), jsonObject.getInteger("total"));
            page.setRecords(bStationTopManInformationSpecialListEntities);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationSpecialListEntities)) {
                redisUtil.set(redisKey.toString(), page, 60 * 60 * 4);
            }
        }
        return page;
    }

    @Override
    public IPage<BilibiliTopManAlbumListEntity> bStationTopManAlbumList(String bStationId, String pageNo) {
        //key = bs:租户:AlbumListEntity:B站id+页码
        StringBuilder redisKey = new StringBuilder(BS).append(COLON)
                .append(TenantContext.getTenant()).append(COLON).append("AlbumListEntity").append(COLON).append(bStationId).append(pageNo);
        IPage<BilibiliTopManAlbumListEntity> page = (IPage<BilibiliTopManAlbumListEntity>) redisUtil.get(redisKey.toString());
        if (page == null) {
            Map<String, Object> param = new HashMap<>(5);
            param.put("uid", bStationId);
            param.put("page_num", pageNo);
            param.put("page_size", "30");
            param.put("biz", "all");
            param.put("jsonp", "jsonp");
            String string = JSON.toJSONString(param);
            String urlDetails = spiderBaseProperties.getTopManUrl() + "/bilibili/work/api/work_analysis_album/album_list";
            JSONObject jsonObject = HttpRequestUtils.doPost(urlDetails, string);
            if (jsonObject == null || jsonObject.size() == 0) {
                return new Page<>();
            }
            JSONArray data = jsonObject.getJSONArray("data");
            List<BilibiliTopManAlbumListEntity> bStationTopManInformationAlbumListEntities = data.toJavaList(BilibiliTopManAlbumListEntity.class);
            // current is not taken from the response, so the Page keeps its default current page.
            page = new Page<>();
            page.setSize(jsonObject.getInteger("size"));
            page.setTotal(jsonObject.getInteger("total"));
            // Uses each album's first picture as its cover, and leaves pic unset when there are no
            // pictures.
            bStationTopManInformationAlbumListEntities.forEach(h -> {
                List<BilibiliTopManAlbumListEntity.Pictures> pictures = h.getPictures();
                if (CollectionUtil.isNotEmpty(pictures)) {
                    h.setPic(pictures.get(0).getImgSrc());
                }
            });
            page.setRecords(bStationTopManInformationAlbumListEntities);
            if (CollectionUtils.isNotEmpty(bStationTopManInformationAlbumListEntities)) {
                redisUtil.set(redisKey.toString(), page, 60 * 60 * 4);
            }
        }
        return page;
    }


    @Override
    public void cleanCache(String cacheKey) {
        // Deletes exactly the key or keys given by the caller. No prefix is added.
        redisUtil.dels(cacheKey);
    }


    /**
     * Copies isCollection and isAdded for the current user onto each record, matched by Bilibili
     * id. If several rows share an id, the first one wins. Records with no match keep whatever
     * flags they already had.
     */
    private void handleResult(List<BilibiliTopManEntity> data, String platform) {
        //获取到达人的B站id 去加或收藏表查询
        List<String> bStationId = data.stream().map(BilibiliTopManEntity::getBstationId).distinct().collect(Collectors.toList());
        //当前租户的直属部门ID
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        // platform comes from the caller's filterInfo, unlike the detail methods, which always
        // pass "4".
        List<BilibiliTopManEntity> addedAndCollects = baseMapper.checkAddedAndCollect(bStationId, SysUtil.getLoginUser(), platform,company);
        Map<String, BilibiliTopManEntity> map = new HashMap<>();
        if (CollectionUtil.isNotEmpty(addedAndCollects)) {
            map = addedAndCollects.stream().collect(Collectors.toMap(BilibiliTopManEntity::getBstationId, h -> h, (k1, k2) -> k1));
        }
        for (BilibiliTopManEntity topManInfo : data) {
            if (map.containsKey(topManInfo.getBstationId())) {
                BilibiliTopManEntity info = map.get(topManInfo.getBstationId());
                topManInfo.setIsCollection(info.getIsCollection());
                topManInfo.setIsAdded(info.getIsAdded());
            }
        }
    }


    /**
     * Same mapping as the one-argument version, but the children go through getParam(Document,
     * String). There, second-level values come from value rather than label.
     */
    private List<TopManOptionsEntity.Tag> transferTopManCommercial(Document doc, String type) {
        List<Document> docList = doc.getList("directory_json", Document.class);
        return docList.stream()
                .map(h -> {
                    TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
                    tag.setId(h.get("id").toString());
                    tag.setLabel(h.get("label").toString());
                    tag.setValue(h.get("value").toString());
                    tag.setComponentType("RMultipleChoice");
                    tag.setChildren(getParam(h, type));
                    return tag;
                })
                .collect(Collectors.toList());
    }

    private List<Object> getParam(Document document, String type) {
        List<Object> tagCopyList = new ArrayList<>();
        List<Map> children = document.getList("children", Map.class);
        // children must be non-null here. Every child must also carry its own "children" list,
        // because size() is called on it and "< 0" is never true, so the else branch always runs.
        if (children.size() > 0) {
            children.forEach(a -> {
                TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
                tagCopy.setId(a.get("id").toString());
                tagCopy.setLabel(a.get("label").toString());
                tagCopy.setValue(a.get("value").toString());
                List<Map> children1 = (List<Map>) a.get("children");
                if (children1.size() < 0) {
                    tagCopy.setChildren(null);
                } else {
                    List<Object> sonTagCopyList = new ArrayList<>();
                    children1.forEach(b -> {
                        TopManOptionsEntity.TagCopy sonTagCopy = new TopManOptionsEntity.TagCopy();
                        // Like the other tree builders, a second-level id is the parent's id
                        // whenever the child has any id.
                        sonTagCopy.setId(b.get("id") == null ? null : a.get("id").toString());
                        sonTagCopy.setLabel(b.get("label").toString());
                        sonTagCopy.setValue(b.get("value").toString());
                        sonTagCopy.setChildren(null);
                        sonTagCopyList.add(sonTagCopy);
                    });
                    tagCopy.setChildren(sonTagCopyList);
                }
                System.out.println(children1.getClass().getName());
                tagCopyList.add(tagCopy);
            });
        }
        return tagCopyList;
    }


    private List<TopManOptionsEntity.Tag> transferLiveTopMan(Document doc, String type) {
        List<Document> docList = doc.getList("directory_json", Document.class);
        return docList.stream()
                .map(h -> {
                    TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
                    tag.setId(h.get("id").toString());
                    tag.setLabel(h.get("name").toString());
                    tag.setValue(h.get("id").toString());
                    tag.setComponentType("RMultipleChoice");
                    tag.setChildren(getLiveParam(h));
                    return tag;
                })
                .collect(Collectors.toList());
    }

    private List<Object> getLiveParam(Document document) {
        List<Object> tagCopyList = new ArrayList<>();
        // Sub-items come from "list", and each needs id and name. A missing list makes forEach
        // throw.
        List<Map> children = document.getList("list", Map.class);
        children.forEach(a -> {
            TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
            tagCopy.setId(a.get("id").toString());
            tagCopy.setLabel(a.get("name").toString());
            // For the task and collect pages, the live subcategory value is its id. The enterprise
            // version in getEnterpriseLiveParam uses the name instead.
            tagCopy.setValue(a.get("id").toString());
            tagCopyList.add(tagCopy);
        });
        return tagCopyList;
    }




    /**
     * 人设标签、日常职业、直播标签、达人性别、粉丝性别、粉丝年龄、达人地域、合作类型、近期入驻、粉丝城市线
     * 这么多都是一样的 就先搞到一起了 只需要根据title里面的内容判断针对某项设置特殊的componentType
     */
    private List<TopManOptionsEntity.Tag> transferFansPortrait(Document doc, String type) {
        // transferSub can return null for labels removed on the given page type, so the list may
        // contain null elements.
        List<Document> docList = doc.getList("directory_json", Document.class);
        return docList.stream().map(h -> transferSub(h, type, h.get("label").toString()))
                .collect(Collectors.toList());
    }

    /**
     * 粉丝性别 粉丝年龄 进行数据转换
     */
    private TopManOptionsEntity.TagCopy transferSub(Document doc, String type, String label) {
        TopManOptionsEntity.TagCopy tag = new TopManOptionsEntity.TagCopy();
        tag.setId(doc.get("id").toString());
        tag.setLabel(doc.getString("label"));
        // id and value are required, since toString is called on them. Labels not named in any
        // branch below keep a null componentType.
        tag.setValue(doc.get("value").toString());
        // Integer.getInteger reads a JVM system property named "id", not this document's id, so
        // level is null unless that property is set.
        tag.setLevel(Integer.getInteger("id"));
        //根据标签设置组件类型 componentType
        // RMultipleChoice 多选下拉框（用于日常职业/人设标签/直播标签）
        // RSelect单选下拉框（用于任务页（粉丝性别/粉丝年龄）/公海页(近期入驻)/我的达人页（达人性别/粉丝性别/粉丝年龄/合作类型））
        // RCheckbox多选框 （用于任务页、公海页和我的达人页的其他筛选）
        // RCascader (达人地域)
        if (label.equals("人设标签") || label.equals("日常职业") || label.equals("直播标签")) {
            tag.setComponentType("RMultipleChoice");
        } else if (label.equals("达人性别") || label.equals("粉丝性别") || label.equals("粉丝年龄")
                || label.equals("合作类型") || label.equals("近期入驻") || label.equals("粉丝城市线")) {
            tag.setComponentType("RSelect");
        } else if (label.equals("是否签约") || label.equals("合作丰富") || label.equals("粉丝飙升")
                || label.equals("多次热门") || label.equals("宝藏达人")) {
            tag.setComponentType("RCheckbox");
        } else if (label.equals("粉丝总数") || label.equals("定制视频报价") || label.equals("植入视频报价")
                || label.equals("直发视频报价") || label.equals("转发视频报价")) {
            tag.setComponentType("RCustomSelect");
        } else if (label.equals("达人地域")) {
            tag.setComponentType("RCascader");
        }
        // 对部分多级别的数据进行处理
        if (label.equals("人设标签") || label.equals("日常职业") || label.equals("达人地域")) {
            // 人设标签
            List<Object> tagCopyList = new ArrayList<>();
            List<Map> children = doc.getList("children", Map.class);
            children.forEach(a -> {
                TopManOptionsEntity.TagCopy tagCopy = new TopManOptionsEntity.TagCopy();
                tagCopy.setId(a.get("id").toString());
                tagCopy.setLabel(a.get("label").toString());
                // Unlike transferEnterpriseSub, first-level and second-level items take their
                // value from value, not label.
                tagCopy.setValue(a.get("value").toString());
                List<Map> children1 = (List<Map>) a.get("children");
                if (children1.size() < 0) {
                    tagCopy.setChildren(null);
                } else {
                    List<Object> sonTagCopyList = new ArrayList<>();
                    children1.forEach(b -> {
                        TopManOptionsEntity.TagCopy sonTagCopy = new TopManOptionsEntity.TagCopy();
                        sonTagCopy.setId(b.get("id") == null ? null : a.get("id").toString());
                        sonTagCopy.setLabel(b.get("label").toString());
                        sonTagCopy.setValue(b.get("value").toString());
                        sonTagCopy.setChildren(null);
                        sonTagCopyList.add(sonTagCopy);
                    });
                    tagCopy.setChildren(sonTagCopyList);
                }
                tagCopyList.add(tagCopy);
            });
            tag.setChildren(tagCopyList);
        } else tag.setChildren(doc.getList("children", Object.class));
        //移除视频达人页和公海页里面的直播标签
        if (type.equals("videoTopMan") || type.equals("collectTopMan")) {
            if (label.equals("直播标签")) {
                return null;
            }
        }
        //移除直播页里面的（人设标签、日常职业、是否签约）
        if (type.equals("liveTopMan")) {
            if (label.equals("人设标签") || label.equals("日常职业") || label.equals("是否签约")) {
                return null;
            }
        }
        //移除公海页的（近期入驻）
        if (type.equals("collectTopMan")) {
            if (label.equals("近期入驻")) {
                return null;
            }
        }
        //移除任务页的（植入视频报价、直发视频报价、转发视频报价）
        if (type.equals("videoTopMan")) {
            if (label.equals("植入视频报价") || label.equals("直发视频报价") || label.equals("转发视频报价")) {
                return null;
            }
        }
        return tag;
    }

}
