/*
 * Serves creator search, filter options, favourites and creator detail pages for the seller side.
 * queryTopManList picks a source by task type: three spider API list endpoints, whose request
 * bodies are built from the page's screen items, or a MySQL query through the mapper. Spider rows
 * are converted into RedBookTopManInformation and flagged as added or collected through
 * checkAddedAndCollect. getOptions registers one Mongo document converter per option type on an
 * OptionFactory handler. collect saves the creator row and then adds or removes the user's collect
 * row. The detail getters read Redis first and call the spider API on a miss; several of them
 * refresh in the background through SpiderApiUtil.taskExecutor when checkCache returns false.
 */
package com.selbelor.modules.topman.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.func.VoidFunc1;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.common.spider.dto.RedBookLiveTopManApiDTO;
import com.selbelor.modules.common.spider.dto.RedBookNoteTopManApiDTO;
import com.selbelor.modules.common.spider.dto.RedBookStarAccountApiDTO;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.spider.vo.RedBookLiveTopManApiPage;
import com.selbelor.modules.common.spider.vo.RedBookLiveTopManApiVO;
import com.selbelor.modules.common.spider.vo.RedBookNoteTopManApiPage;
import com.selbelor.modules.common.spider.vo.RedBookNoteTopManApiVO;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO.Analysis;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO.DistributorTag;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO.FansData;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO.FansOverall;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO.LivesTrend;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO.LivesVideo;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO.OverView;
import com.selbelor.modules.industryinfo.weboption.OptionFactory;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.RedBookTopManCollectDTO;
import com.selbelor.modules.topman.dto.RedBookTopManDTO;
import com.selbelor.modules.topman.dto.RedBookTopManDTO.ScreenItem;
import com.selbelor.modules.topman.dto.RedBookTopManDTO.ScreenItemField;
import com.selbelor.modules.industryinfo.dto.RedBookTopManDetailDTO;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.entity.TopManSpiderMark;
import com.selbelor.modules.topman.enumerate.MarkYn;
import com.selbelor.modules.topman.enumerate.MongoCollectionType;
import com.selbelor.modules.industryinfo.enumerate.RedBookOptionsType;
import com.selbelor.modules.industryinfo.enumerate.RedBookOptionsTypeGroup;
import com.selbelor.modules.topman.mapper.RedBookTopManInformationMapper;
import com.selbelor.modules.topman.service.MongoEntityService;
import com.selbelor.modules.topman.service.RedBookTopManService;
import com.selbelor.modules.topman.service.TopManCollectService;
import com.mongodb.client.MongoCursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.SneakyThrows;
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

/**
 * @Description B端 小红书达人
 */
@Service
public class RedBookTopManServiceImpl extends BaseServiceImpl<RedBookTopManInformationMapper, RedBookTopManInformation> implements RedBookTopManService {

    /**
     * Holds the per-user collect rows that collectHandle inserts or deletes; the collect flag
     * shown in list results comes from the mapper's checkAddedAndCollect, not from this service.
     */
    @Autowired
    private TopManCollectService topManCollectService;

    /**
     * Gives raw collection access to handleMongo and insert or upsert access to addMarkToMongo;
     * the option documents read by getOptions go through OptionFactory instead.
     */
    @Resource
    private MongoTemplate mongoTemplate;

    /**
     * Every remote call goes through postForEntity on this utility, which maps the response onto
     * the given class; checkCache decides whether a cached detail entry needs a background
     * refresh.
     */
    @Autowired
    private SpiderApiUtil spiderApiUtil;

    /**
     * Stores the detail view objects under keys that begin with "RedBookTopManDetail" and include
     * the user id, so entries for different creators never collide.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Supplies the tenant's sub-accounts, which transferAllTopManLeader turns into the options of
     * the "负责人" filter.
     */
    @Resource
    private AccountRpcService accountRpcService;

    /**
     * Supplies the organisation code that is passed with the login user to checkAddedAndCollect,
     * so the added and collected flags are scoped to the caller's organisation.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * Returns one page of creators for the task type in filterInfo; any task type other than the
     * three spider groups, null included, falls through to the MySQL query in the last branch.
     */
    @Override
    public IPage<RedBookTopManInformation> queryTopManList(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // Page number and size come straight from the request; the MySQL branch replaces this
        // object with the page the mapper returns, while the spider branches fill in its total and
        // records by hand.
        IPage<RedBookTopManInformation> page = new Page<>(topManDto.getPageNo().intValue(), topManDto.getPageSize().intValue());
        RedBookTopManDTO filterInfo = topManDto.getFilterInfo();
        String taskType = filterInfo.getTaskType();
        if (RedBookOptionsTypeGroup.noteTopMan.getName().equals(taskType)) {
            // 达人搜索
            Map<?, ?> map = handleBodyNoteTopMan(topManDto);
            SpiderMethodType methodType = SpiderMethodType.RED_BOOK_BLOGGER_LIST;
            Class<RedBookNoteTopManApiPage> responseClass = RedBookNoteTopManApiPage.class;
            // The spider does the paging itself, so the total and the list in data already
            // describe just the requested page.
            RedBookNoteTopManApiPage data = spiderApiUtil.postForEntity(methodType, map, responseClass);// 发送请求
            page.setTotal(data.getTotal());
            // The platform from filterInfo is used only to look up the added and collected flags;
            // each converted record gets platform "3" inside handleResult.
            page.setRecords(handleResult(data, filterInfo.getPlatformType()));
        } else if (RedBookOptionsTypeGroup.liveTopMan.getName().equals(taskType)) {
            // 直播达人 转制成小红书达人结构
            Map<?, ?> map = handleBodyLiveTopMan(topManDto);
            SpiderMethodType methodType = SpiderMethodType.RED_BOOK_EC_BLOGGER_LIST;
            Class<RedBookLiveTopManApiPage> responseClass = RedBookLiveTopManApiPage.class;
            // The live endpoint answers with its own page type, whose rows name the creator by
            // distributorId rather than userId, so they go through handleResultLiveTopMan.
            RedBookLiveTopManApiPage data = spiderApiUtil.postForEntity(methodType, map, responseClass);// 发送请求
            page.setTotal(data.getTotal());
            page.setRecords(handleResultLiveTopMan(data, filterInfo.getPlatformType()));
        } else if (RedBookOptionsTypeGroup.starAccount.getName().equals(taskType)) {
            // 明星账号 转制成小红书达人结构
            Map<?, ?> map = handleBodyStarAccount(topManDto);
            SpiderMethodType methodType = SpiderMethodType.RED_BOOK_STAR_LIST;
            Class<RedBookNoteTopManApiPage> responseClass = RedBookNoteTopManApiPage.class;
            // The star list reuses the note page type and handleResult, so its rows must carry the
            // same userId, tag and content fields as the note search.
            RedBookNoteTopManApiPage data = spiderApiUtil.postForEntity(methodType, map, responseClass);// 发送请求
            page.setTotal(data.getTotal());
            page.setRecords(handleResult(data, filterInfo.getPlatformType()));
        } else {
            // 全部达人
            QueryWrapper<RedBookTopManInformation> queryWrapper = getQueryWrapper(topManDto);
            RedBookTopManDTO.ScreenItem screenItem = topManDto.getFilterInfo().getScreenItem();
            // These stay empty strings when there is no screen item; with a screen item they can
            // become null, because handleContentTypes and StringUtils.join of a null list both
            // give null.
            String contentType = "";
            String personalTag = "";
            String featureTag = "";
            if (screenItem != null) {
                contentType = handleContentTypes(topManDto);
                List<RedBookTopManDTO.ScreenItemField> talentInfo = screenItem.getTalentInfo();
                // Tag values are pipe-joined for the SQL, for example parsed values a and b give
                // "a|b"; only the three persona titles kept by handleTagList are used.
                List<String> personalTags = handleTagList(talentInfo, "博主人设");
                personalTag = StringUtils.join(personalTags, "|");
                List<RedBookTopManDTO.ScreenItemField> contentForm = screenItem.getContentFeature();
                List<String> featureTags = handleTagList(contentForm, "内容特征");
                featureTag = StringUtils.join(featureTags, "|");
            }
            // The mapper gets the wrapper built from the filters plus the login user and the three
            // pipe-joined strings, and the page it returns becomes the result.
            page = baseMapper.selectCollectTopMan(page, queryWrapper, SysUtil.getLoginUser(), contentType, personalTag, featureTag);// 小红书mysql查询
        }
        return page;
    }

    /**
     * 达人 结果转制
     *
     * @param data 采集结果
     * @return
     */
    private List<RedBookTopManInformation> handleResult(RedBookNoteTopManApiPage data, String platform) {
        // An empty or null list returns an empty list at once, so the organisation lookup and the
        // flag query below run only when there are rows.
        List<RedBookNoteTopManApiVO> starList = data.getList();
        if (CollectionUtil.isEmpty(starList)) {
            return new ArrayList<>(0);
        }
        // 查询当前列表是否有达人已加入达人名录或者收藏
        List<String> topmanIds = starList.stream().map(RedBookNoteTopManApiVO::getUserId).distinct().collect(Collectors.toList());
        // The organisation code and login user limit the flag lookup to the caller, and a single
        // query covers every distinct id on the page instead of one query per row.
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        List<RedBookTopManInformation> addedAndCollects = baseMapper.checkAddedAndCollect(topmanIds, SysUtil.getLoginUser(), platform, company);
        Map<String, RedBookTopManInformation> map = new HashMap<>();
        // If the query finds nothing, the map stays empty and every lookup in the loop returns
        // null, so no flags are copied.
        if (CollectionUtil.isNotEmpty(addedAndCollects)) {
            // 重复key保留第一个
            map = addedAndCollects.stream().collect(Collectors.toMap(h -> h.getTopmanId(), h -> h, (k1, k2) -> k1));
        }

        List<RedBookTopManInformation> resultEntityList = new ArrayList<>(starList.size());
        for (RedBookNoteTopManApiVO topManInfo : starList) {
            RedBookTopManInformation rb = new RedBookTopManInformation();
            // copyProperties fills every same-named property from the API row; the setters below
            // then cover fields whose names or shapes differ, such as tag lists that become
            // comma-joined strings.
            BeanUtils.copyProperties(topManInfo, rb);
            rb.setTopmanId(topManInfo.getUserId());
            rb.setPlatform("3");
            // A null tag list joins to null rather than to an empty string, so the stored field
            // stays unset.
            rb.setPersonalTags(StringUtils.join(topManInfo.getPersonalTags(), ","));
            rb.setFeatureTags(StringUtils.join(topManInfo.getFeatureTags(), ","));
            List<RedBookNoteTopManApiVO.ContentTags> contentTags = topManInfo.getContentTags();
            if (CollectionUtil.isNotEmpty(contentTags)) {
                // Only the first-level taxonomy of each content tag is kept; for example, two tags
                // whose first-level values are A and B give content type "A,B".
                List<String> collect = topManInfo.getContentTags().stream().map(RedBookNoteTopManApiVO.ContentTags::getTaxonomy1Tag).collect(Collectors.toList());
                rb.setContentType(StringUtils.join(collect, ","));
            }
            RedBookTopManInformation info = map.get(topManInfo.getUserId());
            // Flags are copied only for ids found by the lookup; other rows keep whatever defaults
            // the entity has.
            if(info != null) {
                rb.setIsCollection(info.getIsCollection());
                rb.setIsAdded(info.getIsAdded());
            }
            resultEntityList.add(rb);
        }

        return resultEntityList;
    }

    /**
     * 直播达人 结果转制
     *
     * @param data 采集结果
     * @return
     */
    private List<RedBookTopManInformation> handleResultLiveTopMan(RedBookLiveTopManApiPage data, String platform) {
        List<RedBookLiveTopManApiVO> starList = data.getList();
        // An empty or null list returns early, exactly as handleResult does.
        if (CollectionUtil.isEmpty(starList)) {
            return new ArrayList<>(0);
        }
        // 查询当前列表是否有达人已加入达人名录或者收藏
        List<String> topmanIds = starList.stream().map(RedBookLiveTopManApiVO::getDistributorId).distinct().collect(Collectors.toList());
        // The flag lookup uses distributorId, because that is the id the live API returns for each
        // creator.
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        List<RedBookTopManInformation> addedAndCollects = baseMapper.checkAddedAndCollect(topmanIds, SysUtil.getLoginUser(), platform, company);
        Map<String, RedBookTopManInformation> map = new HashMap<>();
        if (CollectionUtil.isNotEmpty(addedAndCollects)) {
            // 重复key保留第一个
            map = addedAndCollects.stream().collect(Collectors.toMap(h -> h.getTopmanId(), h -> h, (k1, k2) -> k1));
        }

        List<RedBookTopManInformation> resultEntityList = new ArrayList<>(starList.size());
        for (RedBookLiveTopManApiVO topManInfo : starList) {
            RedBookTopManInformation rb = new RedBookTopManInformation();
            // After the bulk copy, the live field names are mapped by hand: avatar to headPhoto,
            // distributorName to name, sex to gender and city to location.
            BeanUtils.copyProperties(topManInfo, rb);
            rb.setTopmanId(topManInfo.getDistributorId());
            rb.setHeadPhoto(topManInfo.getAvatar());
            rb.setName(topManInfo.getDistributorName());
            rb.setGender(topManInfo.getSex());
            rb.setLocation(topManInfo.getCity());
            rb.setSpecialPrice(topManInfo.getSpecialPrice());
            rb.setMatchPrice(topManInfo.getMatchPrice());
            // Live creators are stored under the same platform code "3" as note creators, so both
            // kinds end up in one creator table.
            rb.setPlatform("3");
            List<RedBookLiveTopManApiVO.Category> contentTags = topManInfo.getContentCategory();
            if (CollectionUtil.isNotEmpty(contentTags)) {
                List<String> collect = contentTags.stream().map(RedBookLiveTopManApiVO.Category::getFirstCategory).collect(Collectors.toList());
                // The first category of each content category is comma-joined, for example A and B
                // give "A,B".
                rb.setContentType(StringUtils.join(collect, ","));
            }
            List<RedBookLiveTopManApiVO.Category> distributionCategory = topManInfo.getDistributionCategory();
            if (CollectionUtil.isNotEmpty(distributionCategory)) {
                List<String> collect = distributionCategory.stream().map(RedBookLiveTopManApiVO.Category::getFirstCategory).collect(Collectors.toList());
                // Distribution categories are flattened the same way but into a field of their
                // own.
                rb.setDistributionCategory(StringUtils.join(collect, ","));
            }
            // The flag map is keyed by topmanId, and that was set from distributorId above, so
            // this lookup matches.
            RedBookTopManInformation info = map.get(topManInfo.getDistributorId());
            if(info != null) {
                rb.setIsCollection(info.getIsCollection());
                rb.setIsAdded(info.getIsAdded());
            }
            resultEntityList.add(rb);
        }

        return resultEntityList;
    }

    /**
     * 构建达人请求及体
     *
     * @param topManDto, 参数
     * @return
     */
    private Map<?, ?> handleBodyNoteTopMan(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // The request DTO is built from the incoming request; the filters below only add to it.
        RedBookNoteTopManApiDTO spiderApiDTO = new RedBookNoteTopManApiDTO(topManDto);
        // 关键词/达人id搜索
        String keyWord = topManDto.getKeyWord();
        // A keyword is sent only when non-empty, together with search type "0"; without one the
        // spider gets no keyword at all.
        if (keyWord != null && !"".equals(keyWord)) {
            spiderApiDTO.setKeyword(keyWord);
            spiderApiDTO.setSearchType("0");
        }
        // 这里需要条件校验
        ScreenItem screenItem = topManDto.getFilterInfo().getScreenItem();
        // Without a screen item no filters are added and only the sort settings below go into the
        // request.
        if (screenItem != null) {
            List<ScreenItemField> contentType = screenItem.getContentType();
            if (CollectionUtil.isNotEmpty(contentType)) {
                // 达人枚举参数
                List<String> collect = contentType.stream().map(ScreenItemField::getTitle).distinct().collect(Collectors.toList());
                // The distinct titles of the selected content types are sent first.
                spiderApiDTO.setContentTag(collect);
                // Only the first selected field's value is read: null or "true" keeps the titles,
                // and a JSON array replaces them. For example, titles X and Y with a first value
                // that parses to x1 and x2 send x1 and x2, and Y is dropped.
                String value = contentType.get(0).getValue();
                if (value != null && !"true".equals(value)) {
                    List<String> subCates = JSON.parseArray(value, String.class);
                    if (subCates != null && subCates.size() > 0) {
                        // 重置参数
                        spiderApiDTO.setContentTag(subCates);
                    }
                }
            }
            List<ScreenItemField> talentInfo = screenItem.getTalentInfo();
            // Persona tags come from talentInfo through handleTagList, which keeps only its three
            // supported titles and returns null when the list is empty.
            spiderApiDTO.setPersonalTags(handleTagList(talentInfo, "博主人设"));
            List<ScreenItemField> contentForm = screenItem.getContentFeature();
            spiderApiDTO.setFeatureTags(handleTagList(contentForm, "内容特征"));
            // 4类搜索条件，1 博主信息
            List<ScreenItemField> screenItemFields1 = screenItem.getTalentInfo();
            // talentInfo is read a second time here; initScreenItemField keeps only its four
            // supported titles, so the persona titles used above never reach its switch.
            initScreenItemField(screenItemFields1, spiderApiDTO, "博主信息");
            // 2-合作信息
            List<ScreenItemField> screenItemFields2 = screenItem.getPutInfo();
            initScreenItemField(screenItemFields2, spiderApiDTO, "合作信息");
            // 3-粉丝画像
            List<ScreenItemField> screenItemFields3 = screenItem.getFansPortrait();
            // The fans-portrait group has no title filter in initScreenItemField, so every title
            // in it must match a case there or the default throws.
            initScreenItemField(screenItemFields3, spiderApiDTO, "粉丝画像");
            // 4-其他
            List<ScreenItemField> screenItemFields4 = screenItem.getOther();
            initScreenItemField(screenItemFields4, spiderApiDTO, "其他");
        }

        // 整理排序参数
        if (topManDto.getColumn() != null && !"".equals(topManDto.getColumn())) {// 优先级1
            // The caller's column and order are passed through unchanged, and order may be null.
            spiderApiDTO.setColumn(topManDto.getColumn());
            spiderApiDTO.setSort(topManDto.getOrder());
        } else {
            // With no column, results are sorted by the comprehensive rank, descending.
            spiderApiDTO.setColumn("comprehensiverank");// 优先级2
            spiderApiDTO.setSort("desc");
        }

        // Converting to JSON and back gives the spider utility a plain map keyed by JSON field
        // names; fastjson leaves out null fields by default, so unset filters are not sent.
        String json = JSON.toJSONString(spiderApiDTO);
        return JSON.parseObject(json, Map.class);
    }

    /**
     * 构建枚举data.tag
     *
     * @param screenItemFields 页面参数
     * @param name             组别
     * @return
     */
    private List<String> handleTagList(List<ScreenItemField> screenItemFields, String name) {
        // Returns null rather than an empty list for a missing group, and the callers store that
        // null as "no tag filter".
        if (screenItemFields == null || screenItemFields.size() == 0) {
            return null;
        }

        // For the persona group, only fields whose title is one of the three listed survive;
        // titles from the other groups are not filtered.
        if ("博主人设".equals(name)) {
            // 只保留接口支持的3个标签
            String[] titles = new String[]{"身份信息", "家庭角色", "特色背景"};
            screenItemFields = screenItemFields.stream().filter(h -> Arrays.asList(titles).contains(h.getTitle())).collect(Collectors.toList());
        }

        List<String> list = new ArrayList<>();

        // Each field value must be a JSON string array, and the results are concatenated in field
        // order; for example, values holding a, then b and c, give a, b, c.
        screenItemFields.forEach(h -> {
            List<String> values = JSON.parseArray(h.getValue(), String.class);
            list.addAll(values);
        });

        return list;
    }

    /**
     * 构建附加参数
     *
     * @param screenItemFields 页面参数
     * @param name             组别名
     */
    private void initScreenItemField(List<ScreenItemField> screenItemFields, RedBookNoteTopManApiDTO apiDTO, String name) {
        // A null or empty group leaves the DTO unchanged.
        if (screenItemFields == null || screenItemFields.size() == 0) {
            return;
        }

        // Each named group is cut down to the titles the API accepts, so the switch below sees
        // only supported titles; any other group name skips this filtering.
        if ("博主信息".equals(name)) {
            // 只保留接口支持的4个参数
            String[] titles = new String[]{"粉丝总数", "达人地域", "达人性别", "作品类型"};
            screenItemFields = screenItemFields.stream().filter(h -> Arrays.asList(titles).contains(h.getTitle())).collect(Collectors.toList());
        }

        if ("合作信息".equals(name)) {
            // 只保留接口支持的3个参数
            String[] titles = new String[]{"视频推广报价", "图文推广报价", "近期合作行业"};
            screenItemFields = screenItemFields.stream().filter(h -> Arrays.asList(titles).contains(h.getTitle())).collect(Collectors.toList());
        }

        if ("其他".equals(name)) {
            // 只保留接口支持的3个参数
            String[] titles = new String[]{"近30日粉丝数上升", "新锐达人", "剔除低活跃博主"};
            screenItemFields = screenItemFields.stream().filter(h -> Arrays.asList(titles).contains(h.getTitle())).collect(Collectors.toList());
        }

        // Every field that remains is mapped by its title; a title with no case throws a
        // RuntimeException, which ends the whole request.
        screenItemFields.forEach(h -> {
            String value = h.getValue();
            switch (h.getTitle()) {
                case "粉丝总数":
                    // The fans total is a range string; handleMinMaxInteger sets the lower bound,
                    // the upper bound or both.
                    this.handleMinMaxInteger(value, apiDTO::setFansNumberLower, apiDTO::setFansNumberUpper);
                    break;
                case "达人地域":
                    // The region is a JSON array of level names. "中国" is put in front and all
                    // parts are joined with spaces into a single-element list, for example A and B
                    // give one entry, "中国 A B".
                    List<String> strings = JSON.parseArray(value, String.class);
                    strings.add(0, "中国");
                    List<String> location = new ArrayList<>();
                    location.add(StringUtils.join(strings, " "));
                    apiDTO.setLocation(location);
                    break;
                case "达人性别":
                    // "不限" means no restriction, so the gender is left unset.
                    if (!"不限".equals(value)) {
                        apiDTO.setGender(value);
                    }
                    break;
                case "作品类型":
                    // The note type must be an integer string; anything else throws
                    // NumberFormatException.
                    apiDTO.setNoteType(Integer.parseInt(value));
                    break;
                case "视频推广报价":
                    // Video and picture prices use decimal ranges, parsed the same way as the
                    // integer range.
                    this.handleMinMaxBigDecimal(value, apiDTO::setVideoPriceLower, apiDTO::setVideoPriceUpper);
                    break;
                case "图文推广报价":
                    this.handleMinMaxBigDecimal(value, apiDTO::setNotePriceLower, apiDTO::setNotePriceUpper);
                    break;
                case "近期合作行业":
                    if (!"不限".equals(value)) {
                        apiDTO.setTradeType(value);
                    }
                    break;
                case "粉丝性别":
                    // Fans gender and age are integer codes passed through as they are.
                    apiDTO.setFansGender(Integer.parseInt(value));
                    break;
                case "粉丝年龄":
                    apiDTO.setFansAge(Integer.parseInt(value));
                    break;
                case "近30日粉丝数上升":
                    // These three options are switches: the field value is ignored and only the
                    // title's presence counts.
                    apiDTO.setFansNumUp(1);
                    break;
                case "新锐达人":
                    apiDTO.setNewHighQuality(1);
                    break;
                case "剔除低活跃博主":
                    apiDTO.setExcludeLowActive(true);
                    break;
                default:
                    throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
            }
        });

    }

    /**
     * 处理范围数据,转成整型
     *
     * @param value    参数
     * @param minField 填充值方法，最小
     * @param maxField 填充值方法，最大
     */
    @SneakyThrows
    private void handleMinMaxInteger(String value, VoidFunc1<Integer> minField, VoidFunc1<Integer> maxField) {
        // A blank value sets neither bound.
        if (StringUtils.isBlank(value)) {
            return;
        }
        // String.split drops trailing empty parts. So "100-" gives just 100 and sets the minimum,
        // "-500" gives an empty part and 500 and sets only the maximum, and "100-500" sets both.
        // "-" alone gives no parts and returns.
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                return;
            case 1:
                if (value.startsWith("-")) {
                    maxField.call(Integer.parseInt(split[0]));
                } else {
                    // VoidFunc1.call declares a checked exception, which is why the method carries
                    // @SneakyThrows.
                    minField.call(Integer.parseInt(split[0]));
                }
                break;
            case 2:
                String min = split[0];
                if (min != null && !"".equals(min)) {
                    minField.call(Integer.parseInt(split[0]));
                }
                String max = split[1];
                if (max != null && !"".equals(max)) {
                    maxField.call(Integer.parseInt(split[1]));
                }
                break;
            default:
                // Three or more parts, such as "1-2-3", are rejected with ELSBootException.
                throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));
        }
    }

    /**
     * 处理范围数据
     *
     * @param value    参数
     * @param minField 填充值方法，最小
     * @param maxField 填充值方法，最大
     */
    @SneakyThrows
    private void handleMinMaxBigDecimal(String value, VoidFunc1<BigDecimal> minField, VoidFunc1<BigDecimal> maxField) {
        // Same range rules as handleMinMaxInteger, but each bound is a BigDecimal so fractions
        // survive; for example "0.5-2" sets 0.5 and 2.
        if (StringUtils.isBlank(value)) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                return;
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
                // Three or more parts, such as "1-2-3", are rejected with ELSBootException.
                throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));
        }
    }

    /**
     * 构建直播达人请求及体(转成小红书采集结构)
     *
     * @param topManDto, 参数
     * @return
     */
    private Map<?, ?> handleBodyLiveTopMan(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // The live request has its own DTO type and field names, apart from the note search.
        RedBookLiveTopManApiDTO spiderApiDTO = new RedBookLiveTopManApiDTO(topManDto);
        // 搜索
        String keyWord = topManDto.getKeyWord();
        // Without a keyword, sort type 1 is set instead; with a keyword the sort type is left to
        // the DTO.
        if (StringUtils.isNotBlank(keyWord)) {
            spiderApiDTO.setKeyword(keyWord);
        } else {
            spiderApiDTO.setSortType(1);
        }
        // 这里需要条件校验
        ScreenItem screenItem = topManDto.getFilterInfo().getScreenItem();
        if (screenItem != null) {
            // 1、内容类型
            List<ScreenItemField> contentType = screenItem.getContentType();
            if (CollectionUtil.isNotEmpty(contentType)) {
                // 达人枚举参数
                List<String> collect = contentType.stream().map(ScreenItemField::getTitle).distinct().collect(Collectors.toList());
                // firstTag first holds the comma-joined distinct titles, for example "A,B".
                spiderApiDTO.setFirstTag(StringUtils.join(collect, ","));
                String value = contentType.get(0).getValue();
                if (value != null && !"true".equals(value)) {
                    List<String> subCates = JSON.parseArray(value, String.class);
                    if (subCates != null && subCates.size() > 0) {
                        spiderApiDTO.setContent_second_category(subCates);
                        // When the first field holds sub-categories, they are all sent as second
                        // categories, but firstTag is replaced by the first one only.
                        spiderApiDTO.setFirstTag(subCates.get(0));// 只取第一个子选项
                    }
                }
                // The first-category list is set whether or not sub-categories were found.
                spiderApiDTO.setContent_first_category(collect);
            }
            // 2、带货类型
            List<ScreenItemField> goodsType = screenItem.getGoodsType();
            if (CollectionUtil.isNotEmpty(goodsType)) {
                // 达人枚举参数
                List<String> collect = goodsType.stream().map(ScreenItemField::getTitle).distinct().collect(Collectors.toList());
                // The goods type runs after the content type and writes the same firstTag, so when
                // both are selected the goods type's value is the one sent.
                spiderApiDTO.setFirstTag(StringUtils.join(collect, ","));
                String value = goodsType.get(0).getValue();
                if (value != null && !"true".equals(value)) {
                    List<String> subCates = JSON.parseArray(value, String.class);
                    if (subCates != null && subCates.size() > 0) {
                        spiderApiDTO.setLive_second_category(subCates);
                        spiderApiDTO.setFirstTag(subCates.get(0));// 只取第一个子选项
                    }
                }
                spiderApiDTO.setLive_first_category(collect);
            }
            // 3、达人信息
            List<ScreenItemField> screenItemFields1 = screenItem.getTalentInfo();
            // Only the fans total and region titles are kept from this group, and only the two
            // price titles from the put-info group.
            initScreenItemFieldLiveTopMan(screenItemFields1, spiderApiDTO, "达人信息");
            // 4-投放信息
            List<ScreenItemField> screenItemFields2 = screenItem.getPutInfo();
            initScreenItemFieldLiveTopMan(screenItemFields2, spiderApiDTO, "投放信息");
        }

        // Serialized the same way as the note request, so null fields are left out of the map.
        String json = JSON.toJSONString(spiderApiDTO);
        return JSON.parseObject(json, Map.class);
    }

    /**
     * 构建附加参数--直播达人
     *
     * @param screenItemFields 页面参数
     * @param name             组别名
     */
    private void initScreenItemFieldLiveTopMan(List<ScreenItemField> screenItemFields, RedBookLiveTopManApiDTO apiDTO, String name) {
        // A null or empty group adds nothing to the live request.
        if (screenItemFields == null || screenItemFields.size() == 0) {
            return;
        }

        if ("达人信息".equals(name)) {
            // 只保留接口支持的2个参数
            String[] titles = new String[]{"粉丝总数", "达人地域"};
            screenItemFields = screenItemFields.stream().filter(h -> Arrays.asList(titles).contains(h.getTitle())).collect(Collectors.toList());
        }

        if ("投放信息".equals(name)) {
            // 只保留接口支持的2个参数
            String[] titles = new String[]{"专场报价", "拼场报价"};
            screenItemFields = screenItemFields.stream().filter(h -> Arrays.asList(titles).contains(h.getTitle())).collect(Collectors.toList());
        }

        screenItemFields.forEach(h -> {
            String value = h.getValue();
            switch (h.getTitle()) {
                case "粉丝总数":
                    // "0" is the "no limit" option and leaves the field unset; any other value
                    // must be an integer string, such as "10000".
                    if (!"0".equals(value)) {
                        apiDTO.setFans(Integer.valueOf(value));
                    }
                    break;
                case "达人地域":
                    List<String> strings = JSON.parseArray(value, String.class);
                    // The region array must hold at least two entries, and the second one becomes
                    // the city; for example A, B, C gives city B.
                    apiDTO.setCity(strings.get(1));
                    break;
                case "专场报价":
                    if (!"0".equals(value)) {
                        // Both prices follow the fans-total rule: "0" leaves the field unset, and
                        // any other value is parsed as an integer.
                        apiDTO.setSpecialPrice(Integer.valueOf(value));
                    }
                    break;
                case "拼场报价":
                    if (!"0".equals(value)) {
                        apiDTO.setMatchPrice(Integer.valueOf(value));
                    }
                    break;
                default:
                    throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
            }
        });

    }

    /**
     * 构建明星账号请求及体(转成小红书采集结构)
     *
     * @param topManDto, 参数
     * @return
     */
    private Map<?, ?> handleBodyStarAccount(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // The star request is built from the same request object as the other two list searches.
        RedBookStarAccountApiDTO spiderApiDTO = new RedBookStarAccountApiDTO(topManDto);
        // 搜索
        String keyWord = topManDto.getKeyWord();
        // The star request has no search type or sort settings; it only gets the keyword when one
        // is given.
        if (keyWord != null && !"".equals(keyWord)) {
            spiderApiDTO.setKeyword(keyWord);
        }
        // 这里需要条件校验
        ScreenItem screenItem = topManDto.getFilterInfo().getScreenItem();
        if (screenItem != null) {
            // 达人信息
            List<ScreenItemField> screenItemFields1 = screenItem.getTalentInfo();
            // Only talentInfo is read for star accounts; the other screen groups are ignored.
            handleTagListStarAccount(screenItemFields1, spiderApiDTO);
        }

        // Serialized to a map the same way as the other two requests.
        String json = JSON.toJSONString(spiderApiDTO);
        return JSON.parseObject(json, Map.class);
    }

    /**
     * 构建枚举data.tag(明星账号)
     *
     * @param screenItemFields 页面参数
     * @return
     */
    private void handleTagListStarAccount(List<ScreenItemField> screenItemFields, RedBookStarAccountApiDTO apiDTO) {
        // A null or empty list leaves the DTO unchanged.
        if (screenItemFields == null || screenItemFields.size() == 0) {
            return;
        }

        screenItemFields.forEach(h -> {
            String value = h.getValue();
            switch (h.getTitle()) {
                case "达人地域":
                    List<String> strings = JSON.parseArray(h.getValue(), String.class);
                    // The second region level is used when there is one, otherwise the first; for
                    // example A, B gives B and a lone A gives A.
                    if (strings.size() > 1) {
                        apiDTO.setLocation(strings.get(1));
                    } else {
                        apiDTO.setLocation(strings.get(0));
                    }
                    break;
                case "粉丝总数":
                    // The fans range uses the same rules as handleMinMaxInteger and sets minFans,
                    // maxFans or both.
                    this.handleMinMaxInteger(value, apiDTO::setMinFans, apiDTO::setMaxFans);
                    break;
                default:
                    throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
            }
        });
    }


    /**
     * 全部达人专用 -- mysql查询语句
     *
     * @param topManDto
     * @return
     */
    private QueryWrapper<RedBookTopManInformation> getQueryWrapper(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // Builds the MySQL conditions for the all-creators list; every screen group may be absent.
        RedBookTopManDTO filterInfo = topManDto.getFilterInfo();
        RedBookTopManDTO.ScreenItem screenItem = filterInfo.getScreenItem();
        QueryWrapper<RedBookTopManInformation> query = new QueryWrapper<>();
        // 筛选条件-达人信息
        List<ScreenItemField> talentInfos = screenItem == null ? null : screenItem.getTalentInfo();
        // 粉丝总数、达人地域、达人性别
        if (CollectionUtil.isNotEmpty(talentInfos)) {
            // This switch has no default, so talent titles other than the three handled ones are
            // skipped here, while the put-info and other groups below throw on an unknown title.
            for (ScreenItemField screenItemField : talentInfos) {
                String value = screenItemField.getValue();
                switch (screenItemField.getTitle()) {
                    case "粉丝总数":// 条件区间
                        // The range value becomes between, greater-or-equal or less-or-equal on
                        // the fans number, as handleInteger describes.
                        this.handleInteger(value, query, RedBookTopManInformation::getFansNum);
                        break;
                    case "达人地域":
                        List<String> strings = JSON.parseArray(value, String.class);
                        if (CollectionUtil.isNotEmpty(strings)) {
                            // Only the last region level is matched, with LIKE; for example A, B
                            // gives location LIKE %B%.
                            query.lambda().like(RedBookTopManInformation::getLocation, strings.get(strings.size() - 1));
                        }
                        break;
                    case "达人性别":
                        // "全部", "不限" or a blank gender adds no condition.
                        this.handleString(value, query, RedBookTopManInformation::getGender);
                        break;
                }
            }
        }
        // 筛选条件-投放信息
        List<ScreenItemField> putInfos = screenItem == null ? null : screenItem.getPutInfo();
        // Only the two price ranges and the recent trade type are accepted in this group.
        if (CollectionUtil.isNotEmpty(putInfos)) {
            for (ScreenItemField screenItemField : putInfos) {
                String value = screenItemField.getValue();
                switch (screenItemField.getTitle()) {
                    case "视频推广报价":
                        // Prices compare as BigDecimal ranges, so "0.5-1.5" keeps its fraction.
                        this.handleBigDecimal(value, query, RedBookTopManInformation::getVideoPrice);
                        break;
                    case "图文推广报价":
                        this.handleBigDecimal(value, query, RedBookTopManInformation::getPicturePrice);
                        break;
                    case "近期合作行业":// 模糊查询
                        // The trade type is matched with LIKE rather than equality.
                        this.handleLikeString(value, query, RedBookTopManInformation::getTradeType);
                        break;
                    default:
                        throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
                }
            }
        }
        // 筛选条件-其他
        List<ScreenItemField> others = screenItem == null ? null : screenItem.getOther();
        if (CollectionUtil.isNotEmpty(others)) {
            for (ScreenItemField screenItemField : others) {
                String value = screenItemField.getValue();
                switch (screenItemField.getTitle()) {
                    case "近30日粉丝数上升":// 增长率需大于0
                        // The "fans up in 30 days" option means the 30-day growth rate must be
                        // above zero; the field's own value is ignored.
                        query.lambda().gt(RedBookTopManInformation::getFans30GrowthRate, BigDecimal.ZERO);
                        break;
                    default:
                        throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
                }
            }
        }

        // 关键词/达人id搜索
        String keyWord = topManDto.getKeyWord();
        // A keyword made only of spaces is ignored.
        if (keyWord != null && keyWord.trim().length() > 0) {
            // The OR sits inside and(...), so the SQL reads AND (name LIKE kw OR topman_id = kw)
            // and cannot loosen the filters above.
            query.and(q -> {
                q.lambda()
                        .like(RedBookTopManInformation::getName, keyWord)
                        .or(a -> a.eq(RedBookTopManInformation::getTopmanId, keyWord));
            });
        }
        // 排序条件
        String column = topManDto.getColumn();
        String[] columns;
        // A null column or "default" means no ORDER BY. Several columns are comma-separated and
        // are lined up with comma-separated orders by position.
        if (column != null && !"default".equals(column) && (columns = column.split(",")).length > 0) {
            String order = topManDto.getOrder();
            // 多条件排序
            QueryGenerator.doMultiFieldsOrder(query, new HashMap<String, String[]>(2) {{
                // With no order, an array of nulls as long as the column list is passed, so each
                // column has an order slot.
                put("order", order == null ? new String[columns.length] : order.split(","));
                put("column", columns);
            }}, new RedBookTopManInformation());
        }

        return query;
    }

    /**
     * 达人-内容类型
     *
     * @param topManDto 入参
     * @return
     */
    private String handleContentTypes(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // Reads the screen item without a null check; the only caller, queryTopManList, calls this
        // only when the screen item is not null.
        List<ScreenItemField> list = topManDto.getFilterInfo().getScreenItem().getContentType();
        if (list == null || list.size() == 0) {
            return null;
        } else if (list.size() == 1 && "全部".equals(list.get(0).getTitle())) {
            return null;
        } else {
            // "全部" entries are dropped and the rest are pipe-joined; for example "全部", A, B gives
            // "A|B".
            List<String> collect = list.stream().filter(h -> !"全部".equals(h.getTitle())).map(ScreenItemField::getTitle).collect(Collectors.toList());
            return StringUtils.join(collect, "|");
        }
    }

    /**
     * sql 查询 -- 字符串
     *
     * @param query 表达式
     * @param field 要判断空的字段，更准确的说是字段对应的方法
     */
    private void handleString(String value, QueryWrapper<RedBookTopManInformation> query, SFunction<RedBookTopManInformation, ?> field) {
        // Blank, "全部" and "不限" all mean no filter, so no condition is added.
        if (StringUtils.isBlank(value) || "全部".equals(value) || "不限".equals(value)) {
            return;
        }
        query.lambda().eq(field, value);
    }

    /**
     * sql 查询 -- 模糊字符串
     *
     * @param query 表达式
     * @param field 要判断空的字段，更准确的说是字段对应的方法
     */
    private void handleLikeString(String value, QueryWrapper<RedBookTopManInformation> query, SFunction<RedBookTopManInformation, ?> field) {
        // Same skip rules as handleString, but matching with LIKE.
        if (StringUtils.isBlank(value) || "全部".equals(value) || "不限".equals(value)) {
            return;
        }
        query.lambda().like(field, value);
    }

    /**
     * sql 查询 -- 整型
     *
     * @param value 查询值
     * @param query 表达式
     * @param field 要判断空的字段，更准确的说是字段对应的方法
     */
    private void handleInteger(String value, QueryWrapper<RedBookTopManInformation> query, SFunction<RedBookTopManInformation, ?> field) {
        // A blank range adds no condition.
        if (StringUtils.isBlank(value)) {
            return;
        }
        // "100-500" becomes BETWEEN 100 AND 500, inclusive on both ends. "100-" splits to ["100"]
        // and becomes fans >= 100. "-500" splits to ["", "500"] and becomes fans <= 500.
        String[] split = value.split("-");
        // No parts, as with "-" alone, adds nothing.
        switch (split.length) {
            case 0:
                return;
            case 1:
                if (value.startsWith("-")) {
                    query.lambda().le(field, Integer.parseInt(split[0]));
                } else {
                    query.lambda().ge(field, Integer.parseInt(split[0]));
                }
                break;
            case 2:
                if ("".equals(split[0])) {
                    query.lambda().le(field, Integer.parseInt(split[1]));
                } else {
                    query.lambda().between(field, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                }
                break;
            default:
                // Three or more parts, such as "1-2-3", are rejected with ELSBootException.
                throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));
        }
    }

    /**
     * sql 查询 -- BigDecimal
     *
     * @param value 查询值
     * @param query 表达式
     * @param field 要判断空的字段，更准确的说是字段对应的方法
     */
    private void handleBigDecimal(String value, QueryWrapper<RedBookTopManInformation> query, SFunction<RedBookTopManInformation, ?> field) {
        // Same parsing as handleInteger, but the bounds are BigDecimal so decimal prices keep
        // their fraction.
        if (StringUtils.isBlank(value)) {
            return;
        }
        // For example "100-" gives price >= 100, "-500" gives price <= 500 and "100-500" gives
        // BETWEEN 100 AND 500.
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                return;
            case 1:
                if (value.startsWith("-")) {
                    query.lambda().le(field, new BigDecimal(split[0]));
                } else {
                    query.lambda().ge(field, new BigDecimal(split[0]));
                }
                break;
            case 2:
                if ("".equals(split[0])) {
                    query.lambda().le(field, new BigDecimal(split[1]));
                } else {
                    query.lambda().between(field, new BigDecimal(split[0]), new BigDecimal(split[1]));
                }
                break;
            default:
                // Three or more parts, such as "1-2-3", are rejected with ELSBootException.
                throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));
        }
    }

    /**
     * 字符串 转 tags
     *
     * @param doc mongo返回值
     * @return
     */
    private List<TopManOptionsEntity.Tag> transTopManType(Document doc, String type) {
        // 分类组(展示用)
        List<Document> docList = doc.getList("directory_json", Document.class);// 分类枚举
        // Each entry of the document's directory_json list becomes one Tag, with its string
        // subTags turned into child tags.
        return docList.stream().map(h -> {
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            tag.setStarTagName(h.getString("starTagName"));
            // The tag name doubles as the value sent back when filtering.
            tag.setStarTagValue(h.getString("starTagName"));
            tag.setComponentType(OptionComponentType.RMultipleChoice);
            List<Object> subTag = this.getSubTags(h.getList("subTags", String.class));
            // A category with no subcategories is shown as a button instead of a multiple-choice
            // list.
            if (subTag.size() <= 0) {
                tag.setComponentType(OptionComponentType.RButton);// 无子类时改为按钮
            }
            tag.setSubTags(subTag);
            return tag;
        }).collect(Collectors.toList());
    }

    /**
     * 解析枚举子类
     *
     * @param subtags 子类枚举
     * @return
     */
    private List<Object> getSubTags(List<String> subtags) {
        // Each subcategory string is used as the child tag's id, name and value at once; a null or
        // empty list gives an empty result, which makes transTopManType switch to the button
        // component.
        List<Object> result = new ArrayList<>();
        if (subtags != null && subtags.size() > 0) {
            for (String subtag : subtags) {
                TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
                tag.setStarTagId(subtag);
                tag.setStarTagName(subtag);
                tag.setStarTagValue(subtag);
                result.add(tag);
            }
        }
        return result;
    }

    /**
     * 获取对应请求的枚举值
     *
     * @param type 请求类型
     * @return
     */
    @Override
    public List<TopManOptionsEntity> getOptions(String type, String clearCache) {
        // The handler is tied to the RedBook group and option-type enums and reads its documents
        // from the collection set on the next line.
        OptionFactory.OptionHandler<RedBookOptionsTypeGroup, RedBookOptionsType> init = OptionFactory.init(RedBookOptionsTypeGroup.class, RedBookOptionsType.class);
        init.setCollection("tb_xiaohongshu_invite_topman_data_category");
        // Each task type registers a converter for each option type it shows; the option types
        // left out of a case get no converter.
        switch (type) {
            case "noteTopMan":// 达人搜索
                init.when(RedBookOptionsType.contentType, (doc, param) -> this.transTopManType(doc, ""))
                        .when(RedBookOptionsType.talentInfo, (doc, param) -> this.transferTopManInfo(doc, "noteTopMan"))
                        .when(RedBookOptionsType.contentFeature, DocHandler.jsonTransferHandle(this::stringToTag))
                        .when(RedBookOptionsType.putInfo, (doc, param) -> this.transferPutInfo(doc, "noteTopMan"))
                        .when(RedBookOptionsType.fansPortrait, (doc, param) -> this.transferFansPortrait(doc, "noteTopMan"))
                        .when(RedBookOptionsType.other, (doc, param) -> this.transferOther(doc, "noteTopMan"));
                break;
            case "liveTopMan":// 直播达人
                init.when(RedBookOptionsType.contentType, (doc, param) -> this.transTopManType(doc, ""))
                        .when(RedBookOptionsType.goodsType, (doc, param) -> this.transTopManType(doc, ""))
                        .when(RedBookOptionsType.talentInfo2, (doc, param) -> this.transferTopManInfo(doc, "liveTopMan"))
                        .when(RedBookOptionsType.contentFeature, DocHandler.jsonTransferHandle(this::stringToTag))
                        .when(RedBookOptionsType.fansPortrait, (doc, param) -> this.transferFansPortrait(doc, "liveTopMan"))
                        .when(RedBookOptionsType.other, (doc, param) -> this.transferOther(doc, "liveTopMan"));
                break;
            case "starAccount":// 明星账号
                // Star accounts offer only the reduced talentInfo2 options, which
                // transferTopManInfo cuts down to fans total and region.
                init.when(RedBookOptionsType.talentInfo2, (doc, param) -> this.transferTopManInfo(doc, "starAccount"));
                break;
            case "collectTopMan":// 我的收藏
                init.when(RedBookOptionsType.contentType, (doc, param) -> this.transTopManType(doc, ""))
                        .when(RedBookOptionsType.talentInfo, (doc, param) -> this.transferTopManInfo(doc, "collectTopMan"))
                        .when(RedBookOptionsType.contentFeature, DocHandler.jsonTransferHandle(this::stringToTag))
                        .when(RedBookOptionsType.putInfo, (doc, param) -> this.transferPutInfo(doc, "collectTopMan"))
                        .when(RedBookOptionsType.other, (doc, param) -> this.transferOther(doc, "collectTopMan"));
                break;
            case "allTopMan":// 全部达人
                init.when(RedBookOptionsType.contentType, (doc, param) -> this.transTopManType(doc, ""))
                        .when(RedBookOptionsType.talentInfo, (doc, param) -> this.transferTopManInfo(doc, "allTopMan"))
                        .when(RedBookOptionsType.contentFeature, DocHandler.jsonTransferHandle(this::stringToTag))
                        .when(RedBookOptionsType.putInfo, (doc, param) -> this.transferPutInfo(doc, "allTopMan"))
                        .when(RedBookOptionsType.other, (doc, param) -> this.transferOther(doc, "allTopMan"));
                break;
            case "myTopMan":// 达人名录
                init.when(RedBookOptionsType.contentType, (doc, param) -> this.transTopManType(doc, ""))
                        .when(RedBookOptionsType.talentInfo, (doc, param) -> this.transferTopManInfo(doc, "myTopMan"))
                        .when(RedBookOptionsType.contentFeature, DocHandler.jsonTransferHandle(this::stringToTag))
                        .when(RedBookOptionsType.putInfo, (doc, param) -> this.transferPutInfo(doc, "myTopMan"))
                        .when(RedBookOptionsType.other, (doc, param) -> this.transferOther(doc, "myTopMan"));
                break;
            default:
                // An unknown type throws before getResult is called, so no options are built for
                // it.
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        // Only clearCache "1" is passed on as true.
        return init.getResult(type, "1".equals(clearCache));
    }

    /**
     * 枚举--对象转换
     *
     * @param bean 枚举对象
     * @return
     */
    private void stringToTag(TopManOptionsEntity.Tag bean) {
        // Replaces each raw sub-tag with a Tag whose name and value are its String.valueOf text,
        // so non-string entries come out as their text form.
        bean.setSubTags(bean.getSubTags().stream().map(t -> {
            TopManOptionsEntity.Tag b = new TopManOptionsEntity.Tag();
            b.setStarTagName(String.valueOf(t));
            b.setStarTagValue(String.valueOf(t));
            return b;
        }).collect(Collectors.toList()));
    }

    /**
     * 解析达人信息
     *
     * @param doc 原始返回值
     * @param type 类型
     * @return
     */
    private List<TopManOptionsEntity.Tag> transferTopManInfo(Document doc, String type) {
        // The talent options all come from the document's directory_json array.
        List<Document> docList = doc.getList("directory_json", Document.class);// 分类枚举
        // 直播达人 目前需用设置的参数
        if ("liveTopMan".equals(type)) {
            // Live creators keep only these five titles, in the order they appear in the document.
            String[] starTagNames = {"身份信息", "家庭角色", "特色背景", "粉丝总数", "达人地域"};
            // 根据自己定义的数组过滤数据
            docList = docList.stream().filter(h -> Arrays.asList(starTagNames).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        }
        // 明星账号 目前需用设置的参数
        if ("starAccount".equals(type)) {
            // Star accounts keep only the fans total and region.
            String[] starTagNames = {"粉丝总数", "达人地域"};
            // 根据自己定义的数组过滤数据
            docList = docList.stream().filter(h -> Arrays.asList(starTagNames).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        }
        // 我的收藏 排除作品类型
        if ("collectTopMan".equals(type)) {
            // The collect list drops the work-type option, and every other title is kept.
            String[] starTagNames = {"作品类型"};
            // 根据自己定义的数组过滤数据
            docList = docList.stream().filter(h -> !Arrays.asList(starTagNames).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        }
        return docList.stream().map(h -> {
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            // starTagId is read as an Integer here, while transferLiveTopMan reads it as a string.
            tag.setStarTagId(h.getInteger("starTagId").toString());
            tag.setStarTagName(h.getString("starTagName"));
            tag.setStarTagValue(h.getString("starTagName"));// 传参需传入此参数
            tag.setComponentType(h.getString("componentType"));// 设置组件类型
            // 找到达人地域时，单独处理初始化数据
            if ("达人地域".equals(tag.getStarTagName())) {
                // The region subTags are nested documents, and transferRegion converts them
                // recursively into the cascading tree.
                List<Document> subTags = h.getList("subTags", Document.class);// 解析多层级对象
                tag.setSubTags(subTags.stream().map(this::transferRegion).collect(Collectors.toList()));
            } else if ("liveTopMan".equals(type) && "粉丝总数".equals(tag.getStarTagName())) // 直播达人式的粉丝总数
            {
                List<Document> subTags = h.getList("subTags", Document.class);// 解析多层级对象
                tag.setSubTags(subTags.stream().map(this::transferLiveTopMan).collect(Collectors.toList()));
                // For live creators, the fans-total choices become a single select, whatever
                // componentType the document gives.
                tag.setComponentType("RSelect");
            } else {
                // All other titles pass their subTags through as they are stored.
                tag.setSubTags(h.getList("subTags", Object.class));
            }
            return tag;
        }).collect(Collectors.toList());
    }

    /**
     * 解析直播达人子选项
     *
     * @param doc 原始数据
     * @return
     */
    private TopManOptionsEntity.Tag transferLiveTopMan(Document doc) {
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        tag.setStarTagId(doc.getString("starTagId"));
        tag.setStarTagName(doc.getString("starTagName"));
        // The value sent back is the id rather than the name; initScreenItemFieldLiveTopMan later
        // parses it as an integer, with "0" meaning no limit.
        tag.setStarTagValue(doc.getString("starTagId"));
        return tag;
    }

    /**
     * 解析地域
     *
     * @param doc 地域原始数据
     * @return
     */
    private TopManOptionsEntity.Tag transferRegion(Document doc) {
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        // The region code serves as both id and value, and the name is only for display.
        tag.setStarTagId(doc.getString("code"));
        tag.setStarTagName(doc.getString("name"));
        tag.setStarTagValue(doc.getString("code"));// 传参需传入此参数
        List<Document> children = doc.getList("children", Document.class);
        if (children != null) {
            // Level and children are set only on nodes that have a children list, so leaves carry
            // neither; recursion goes as deep as the data does.
            tag.setLevel(doc.getInteger("level"));
            tag.setSubTags(children.stream().map(this::transferRegion).collect(Collectors.toList()));
        }
        return tag;
    }

    /**
     * 解析合作信息
     *
     * @param doc 原始返回值
     * @param type 类型
     * @return
     */
    private List<TopManOptionsEntity.Tag> transferPutInfo(Document doc, String type) {
        List<Document> docList = doc.getList("directory_json", Document.class);// 分类枚举
        // 直播达人 目前需用设置的参数
        String[] starTagNames = {"专场报价", "拼场报价"};
        // Live creators keep only the two live prices, while every other type keeps everything
        // except those two.
        if ("liveTopMan".equals(type)) {
            // 根据自己定义的数组过滤数据
            docList = docList.stream().filter(h -> Arrays.asList(starTagNames).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        } else {
            // 根据自己定义的数组过滤数据 排除专场报价和拼场报价
            docList = docList.stream().filter(h -> !Arrays.asList(starTagNames).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        }
        return docList.stream().map(h -> transferSub(h, type)).collect(Collectors.toList());
    }

    /**
     * 解析粉丝画像
     *
     * @param doc 原始返回值
     * @param type 类型
     * @return
     */
    private List<TopManOptionsEntity.Tag> transferFansPortrait(Document doc, String type) {
        // Fans-portrait entries are not filtered by type, but transferSub still shapes them
        // differently for liveTopMan.
        List<Document> docList = doc.getList("directory_json", Document.class);// 分类枚举

        return docList.stream().map(h -> transferSub(h, type)).collect(Collectors.toList());
    }

    /**
     * 解析其他
     *
     * @param doc 原始返回值
     * @param type 类型
     * @return
     */
    private List<TopManOptionsEntity.Tag> transferOther(Document doc, String type) {
        List<Document> docList = doc.getList("directory_json", Document.class);// 分类枚举
        // The first three arrays are whitelists, for note, live and collect; the last two are
        // blacklists, for all creators and the catalogue.
        String[] starTagNames = {"视频阅读单价", "图文阅读单价", "近30日粉丝数上升", "新锐达人", "剔除低活跃博主"};
        String[] starTagNames1 = {"场均销售额区间", "是否支持纯佣", "有带货经验", "选品活跃"};
        String[] starTagNames2 = {"近30日粉丝数上升"};
        String[] starTagNames3 = {"场均销售额区间", "新锐达人"};
        String[] starTagNames4 = {"场均销售额区间", "新锐达人", "负责人"};
        if ("noteTopMan".equals(type)) {
            // 根据自己定义的数组过滤数据
            docList = docList.stream().filter(h -> Arrays.asList(starTagNames).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        } else if ("liveTopMan".equals(type)) {
            // 根据自己定义的数组过滤数据
            docList = docList.stream().filter(h -> Arrays.asList(starTagNames1).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        } else if ("collectTopMan".equals(type)) {
            // 根据自己定义的数组过滤数据
            docList = docList.stream().filter(h -> Arrays.asList(starTagNames2).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        } else if ("allTopMan".equals(type)) {
            // 根据自己定义的数组过滤数据
            docList = docList.stream().filter(h -> !Arrays.asList(starTagNames3).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        } else if ("myTopMan".equals(type)) {
            // The catalogue list also drops "负责人", so its leader filter never appears.
            docList = docList.stream().filter(h -> !Arrays.asList(starTagNames4).contains(h.getString("starTagName"))).distinct().collect(Collectors.toList());
        }

        return docList.stream().map(h -> transferSub(h, type)).collect(Collectors.toList());
    }

    /**
     * 解析子对象
     *
     * @param doc 原始数据
     * @param type 类型
     * @return
     */
    private TopManOptionsEntity.Tag transferSub(Document doc, String type) {
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        // starTagId is read as an Integer and turned into a string, as in transferTopManInfo.
        tag.setStarTagId(doc.getInteger("starTagId").toString());
        tag.setStarTagName(doc.getString("starTagName"));
        tag.setStarTagValue(doc.getString("starTagName"));// 传参需传入此参数
        // 类型
        tag.setComponentType(doc.getString("componentType"));
        if ("liveTopMan".equals(type)) {
            List<Document> subTags = doc.getList("subTags", Document.class);
            // For live creators, every sub-item is converted through transferLiveTopMan and shown
            // as a single select.
            tag.setSubTags(subTags.stream().map(this::transferLiveTopMan).collect(Collectors.toList()));
            tag.setComponentType("RSelect");// 选中方式
        }  else if ("allTopMan".equals(type) && "负责人".equals(tag.getStarTagName()))// 负责人
        {
            // For all creators, the "负责人" choices come from the tenant's sub-accounts instead of
            // the stored document.
            tag.setSubTags(this.transferAllTopManLeader());
            tag.setComponentType("RSelect");// 选中方式
        } else {
            // All other entries pass their subTags through as stored.
            tag.setSubTags(doc.getList("subTags", Object.class));
        }
        return tag;
    }

    /**
     * 解析全部达人负责人参数
     *
     * @return
     */
    private List<Object> transferAllTopManLeader() {
        // The tenant id comes from TenantContext, so only that tenant's sub-accounts are listed.
        List<ElsSubAccountDTO> allByAccount = accountRpcService.getAllByAccount(TenantContext.getTenant());
        // The list is sized for one extra entry, the "无" option added first.
        List<Object> tags = new ArrayList<>(allByAccount.size() + 1);
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag(); // 添加一个无参数
        // The "无" option carries empty id and value strings, so it comes first in the list ahead
        // of any person.
        tag.setStarTagId("");
        tag.setStarTagValue("");
        tag.setStarTagName("无");
        tags.add(tag);
        allByAccount.forEach(a -> {
            TopManOptionsEntity.Tag tag1 = new TopManOptionsEntity.Tag();
            // Each sub-account id is both id and value, and the real name is what is shown.
            tag1.setStarTagId(a.getSubAccount());
            tag1.setStarTagValue(a.getSubAccount());
            tag1.setStarTagName(a.getRealname());
            tags.add(tag1);
        });

        return tags;
    }

    /**
     * 收藏达人
     *
     * @param dto 参数
     * @return
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void collect(RedBookTopManCollectDTO dto) {
        // 收藏时先保存达人信息
        if (MarkYn.check(dto.getCollect())) {
            // On collect, the creator row is saved or updated first; both steps run in one
            // transaction that rolls back on a RuntimeException.
            addMarkToSpider(dto);
        }
        // Runs both for collecting and for uncollecting; when MarkYn.check fails, only the collect
        // row is removed and the creator row is kept.
        collectHandle(dto);
    }

    /**
     * 收藏处理
     *
     * @param dto
     */
    private void collectHandle(RedBookTopManCollectDTO dto) {
        // The collect row belongs to the login user's account and sub-account pair.
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        RedBookTopManInformation entity = dto.getEntity();
        if (MarkYn.check(dto.getCollect())) {
            TopManCollectEntity topManCollectEntity = new TopManCollectEntity();
            topManCollectEntity.setTopmanId(entity.getTopmanId());
            topManCollectEntity.setPlatform("3");
            topManCollectEntity.setElsAccount(elsAccount);
            topManCollectEntity.setSubAccount(subAccount);
            // The row is saved through topManCollectService.save, keyed by creator id, platform
            // "3" and the account pair.
            topManCollectService.save(topManCollectEntity);
        } else {
            QueryWrapper<TopManCollectEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(BaseEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getPlatform, "3");
            queryWrapper.lambda().eq(TopManCollectEntity::getTopmanId, entity.getTopmanId());
            // The delete matches account, sub-account, platform "3" and creator id, so it removes
            // only this user's rows for this creator.
            topManCollectService.remove(queryWrapper);
        }
    }

    /**
     * 收藏达人时保存达人信息
     *
     * @param dto 请求体
     */
    @Override
    public void addMarkToSpider(RedBookTopManCollectDTO dto) {
        // 1. 直播达人特殊处理
        if (RedBookOptionsTypeGroup.liveTopMan.getName().equals(dto.getTaskType())) {
            // Live creators are first enriched from the profile endpoint; clearCache "1" makes
            // getCollectDetailHead skip the Redis read and call the spider API.
            RedBookTopManDetailDTO detailDTO = new RedBookTopManDetailDTO();
            detailDTO.setUserId(dto.getEntity().getTopmanId());
            detailDTO.setClearCache("1");
            RedBookTopManDetailHeadVO collectDetailHead = this.getCollectDetailHead(detailDTO);
            RedBookTopManDetailHeadVO.DetailHead detailHead = collectDetailHead.getDetailHead();
            RedBookTopManInformation entity = dto.getEntity();
            // Same-named profile properties overwrite the entity from the request, and the tag
            // lists are comma-joined as in handleResult.
            BeanUtils.copyProperties(detailHead, entity);
            entity.setPersonalTags(StringUtils.join(detailHead.getPersonalTags(), ","));
            entity.setFeatureTags(StringUtils.join(detailHead.getFeatureTags(), ","));
            List<RedBookTopManDetailHeadVO.DetailHead.ContentTags> contentTags = detailHead.getContentTags();
            if (CollectionUtil.isNotEmpty(contentTags)) {
                List<String> collect = contentTags.stream().map(RedBookTopManDetailHeadVO.DetailHead.ContentTags::getTaxonomy1Tag).collect(Collectors.toList());
                entity.setContentType(StringUtils.join(collect, ","));
            }
            dto.setEntity(entity);
        }
        // Every task type ends here, with the enriched or original entity.
        this.saveRedBookSpiderTopMan(dto.getEntity());
    }

    /**
     * 在爬虫系统给方案创建收藏标记
     *
     * @param dto 达人收藏请求对象
     */
    private void addMarkToMongo(RedBookTopManCollectDTO dto) {
        RedBookTopManInformation entity = dto.getEntity();
        // String.valueOf turns a null id into the text "null" instead of failing.
        String topManId = String.valueOf(entity.getTopmanId());
        MongoCollectionType collectMark = MongoCollectionType.TB_REDBOOK_ELS_TOPMAN;
        HashMap<String, String> param = new HashMap<>(1);
        param.put("topManId", topManId);
        // Reads the existing mark for this creator; handleMongo keys its result by each bean's
        // getKeyId.
        Map<String, TopManSpiderMark> data = handleMongo(collectMark, param, TopManSpiderMark.class);// 发送请求
        TopManSpiderMark topManSpiderMark = data.get(topManId);
        // With no mark, a new one is inserted with count 1; otherwise the stored count is read,
        // increased by one and written back with an upsert.
        if (topManSpiderMark == null) {
            topManSpiderMark = new TopManSpiderMark();
            topManSpiderMark.setTopManId(topManId);
            topManSpiderMark.setTaskType(dto.getTaskType());
            topManSpiderMark.setCount(1);
            mongoTemplate.insert(topManSpiderMark, collectMark.getCollectName());// 写入数据
        } else {
            Query query = new Query(Criteria.where("topManId").is(topManId));
            Update update = new Update().set("count", topManSpiderMark.getCount() + 1);// 增加次数
            mongoTemplate.upsert(query, update, TopManSpiderMark.class, collectMark.getCollectName());// 发送更新请求
        }
    }

    /**
     * mongo 处理
     *
     * @param collectionType 枚举对象（请求地址、集合名称、子值字段）
     * @param param          查询类型
     * @param beanClass      返回的bean的class对象
     * @param <T>            返回对象的class对象类型
     * @return .
     */
    private <T extends MongoEntityService> Map<String, T> handleMongo(MongoCollectionType collectionType,
                                                                     HashMap<String, String> param,
                                                                     Class<T> beanClass) {
        // 遍历参数，组织查询条件
        Document inquireDoc = new Document();
        // Each entry of param becomes an equality condition on the field with that name.
        for (Map.Entry<String, String> p : param.entrySet()) {
            inquireDoc.append(p.getKey(), p.getValue());
        }
        // try-with-resources closes the cursor even when parsing fails; noCursorTimeout keeps the
        // server from closing the cursor while it is idle.
        try (MongoCursor<Document> cursor = mongoTemplate.getCollection(collectionType.getCollectName()).find(inquireDoc).noCursorTimeout(true).cursor()) {
            HashMap<String, T> map = new HashMap<>(20);
            while (cursor.hasNext()) {
                Document coreData = cursor.next();
                // When the collection type names a sub-key, every element of that array field
                // becomes one bean; otherwise the whole document does.
                String subKey = collectionType.getSubKey();
                if (subKey != null)// 数据在子数组字段中
                {
                    List<Document> keyData = coreData.getList(subKey, Document.class);
                    for (Document keyDatum : keyData) {
                        String s = keyDatum.toJson();
                        T t = JSON.parseObject(s, beanClass);
                        // Beans are keyed by getKeyId, so a later bean with the same key replaces
                        // an earlier one.
                        map.put(t.getKeyId(), t);
                    }
                } else {
                    String s = coreData.toJson();
                    T t = JSON.parseObject(s, beanClass);
                    map.put(t.getKeyId(), t);
                }
            }
            return map;
        }
    }

    /**
     * 新增或更新小红书达人 根据查询条件
     *
     * @param information 达人实体类
     */
    private void saveRedBookSpiderTopMan(RedBookTopManInformation information) {
        QueryWrapper<RedBookTopManInformation> query = new QueryWrapper<>();
        query.lambda().eq(RedBookTopManInformation::getTopmanId, information.getTopmanId());
        // The lookup is by creator id alone; selectOne in MyBatis-Plus throws when more than one
        // row matches.
        RedBookTopManInformation info = baseMapper.selectOne(query);
        if (info == null) {
            information.setSubAccount(SysUtil.getLoginUser().getSubAccount());
            information.setPlatform("3");
            // A new row is given platform "3" and an empty id before saveOrUpdate.
            information.setId("");
        } else {
            information.setSubAccount(SysUtil.getLoginUser().getSubAccount());
            // 使用已有记录的id进行更新
            information.setId(info.getId());
        }
        this.saveOrUpdate(information);
    }

    /**
     * 获取小红书收藏达人页详情
     *
     * @param dto 参数
     * @return
     */
    private RedBookTopManDetailHeadVO getCollectDetailHead(RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO result = null;
        // Uses the same Redis key as getDetailHead, so a fresh entry written there is found here
        // too.
        String redisKey = "RedBookTopManDetail_" + dto.getUserId();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("userId", dto.getUserId());
        if (result == null) {
            result = new RedBookTopManDetailHeadVO();
            // A miss calls only the profile endpoint; the result holds just the detail head, and
            // this method writes nothing to Redis.
            RedBookTopManDetailHeadVO.DetailHead detailHead = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_PROFILE, apiParam, RedBookTopManDetailHeadVO.DetailHead.class);// 发送请求
            result.setDetailHead(detailHead);
        } else {
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.RED_BOOK_BLOGGER_PROFILE, apiParam);
            if (!check) {
                // On a stale hit, the refresh runs getDetailHead in the background, which rebuilds
                // and stores the full entry under the same key, while the cached value is returned
                // now.
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.getDetailHead(dto);
                });
            }
        }

        return result;
    }

    /**
     * 获取小红书达人页详情
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO getDetailHead(RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO result = null;
        String redisKey = "RedBookTopManDetail_" + dto.getUserId();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        // One parameter map serves all four endpoints below, with fixed values for
        // advertiseSwitch, dateType, noteType and business, and the user id also sent as
        // distributorId.
        Map<String, Object> apiParam = new HashMap<>(6);
        apiParam.put("userId", dto.getUserId());
        apiParam.put("advertiseSwitch", "1");
        apiParam.put("dateType", "2");
        apiParam.put("noteType", "3");
        apiParam.put("business", "0");
        apiParam.put("distributorId", dto.getUserId());
        if (result == null) {
            result = new RedBookTopManDetailHeadVO();
            RedBookTopManDetailHeadVO.DetailHead detailHead = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_PROFILE, apiParam, RedBookTopManDetailHeadVO.DetailHead.class);// 发送请求
            RedBookTopManDetailHeadVO.CoreData coreData = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_CORE, apiParam, RedBookTopManDetailHeadVO.CoreData.class);// 发送请求
            RedBookTopManDetailHeadVO.NotesData notesData = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_NOTES, apiParam, RedBookTopManDetailHeadVO.NotesData.class);// 发送请求
            RedBookTopManDetailHeadVO.LivesData livesData = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_LIVE, apiParam, RedBookTopManDetailHeadVO.LivesData.class);// 发送请求
            result.setDetailHead(detailHead);
            // The note count and like-collect info come from the profile and are copied into the
            // core data, and the business note count into the notes data.
            coreData.setTotalNoteCount(detailHead.getTotalNoteCount());
            coreData.setLikeCollectCountInfo(detailHead.getLikeCollectCountInfo());
            result.setCoreData(coreData);
            notesData.setBusinessNoteCount(detailHead.getBusinessNoteCount());
            result.setNotesData(notesData);
            result.setLivesData(livesData);
            // The combined result is cached for 14400; this method does not start a background
            // refresh.
            redisUtil.set(redisKey, result, 14400L);
        }

        // 查询当前列表是否有达人已加入达人名录或者收藏
        List<String> topmanIds = Collections.singletonList(dto.getUserId());
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        // The added and collected flags are looked up on every call, cached result or not, so they
        // follow the user's latest collect state.
        List<RedBookTopManInformation> addedAndCollects = baseMapper.checkAddedAndCollect(topmanIds, SysUtil.getLoginUser(), dto.getPlatform(), company);
        if (addedAndCollects != null && addedAndCollects.size() > 0) {
            RedBookTopManInformation information = addedAndCollects.get(0);
            result.setIsAdded(information.getIsAdded());
            result.setIsCollection(information.getIsCollection());
        }

        return result;
    }

    /**
     * 获取小红书达人-关于页
     *
     * @param dto 请求参数
     * @return 小红书关于页 vo
     */
    @Override
    public RedBookTopManDetailHeadVO getDetailAbout(RedBookTopManDetailDTO dto) {
        SpiderMethodType spiderMethodType = SpiderMethodType.RED_BOOK_USER_PROFILE;
        final RedBookTopManDetailHeadVO result;
        String redisKey = "RedBookTopManDetailAbout_" + dto.getUserId();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        } else {
            result = null;
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("userId", dto.getUserId());
        if (result == null) {
            RedBookTopManDetailHeadVO result1 = new RedBookTopManDetailHeadVO();
            RedBookTopManDetailHeadVO.BaseData baseData = spiderApiUtil.postForEntity(spiderMethodType, apiParam, RedBookTopManDetailHeadVO.BaseData.class);// 发送请求
            // A null response becomes an empty BaseData, so the home URL can always be set.
            baseData = baseData == null ? new RedBookTopManDetailHeadVO.BaseData() : baseData;
            // The home URL is the public profile URL followed by the user id.
            baseData.setHomeUrl("https://www.xiaohongshu.com/user/profile/" + dto.getUserId());
            result1.setBaseData(baseData);
            return result1;
        } else {
            boolean check = spiderApiUtil.checkCache(spiderMethodType, apiParam);
            // A stale cached value is returned now, while a background call with clearCache "1"
            // fetches it again.
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.getDetailAbout(dto);
                });
            }
        }
        return result;
    }

    /**
     * 获取小红书达人页详情--粉丝概况
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO getDetailFansSummary(RedBookTopManDetailDTO dto) {
        SpiderMethodType methodType = SpiderMethodType.RED_BOOK_BLOGGER_FANS_SUMMARY;
        RedBookTopManDetailHeadVO result = null;
        String redisKey = "RedBookTopManDetailFansSummary_" + dto.getUserId();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("userId", dto.getUserId());
        if (result == null) {
            result = new RedBookTopManDetailHeadVO();
            RedBookTopManDetailHeadVO.FansSummary fansSummary = spiderApiUtil.postForEntity(methodType, apiParam, RedBookTopManDetailHeadVO.FansSummary.class);// 发送请求
            // Only a non-null summary is cached; a null response returns an empty result object
            // and leaves Redis unchanged.
            if (fansSummary != null) {
                result.setFansSummary(fansSummary);
                redisUtil.set(redisKey, result, 14400L);
            }
        } else {
            boolean check = spiderApiUtil.checkCache(methodType, apiParam);
            // A stale cached summary is returned now and refreshed in the background.
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.getDetailFansSummary(dto);
                });
            }
        }

        return result;
    }

    /**
     * 获取小红书达人页详情--粉丝分析
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO getDetailFans(RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO result = null;
        // The date type is part of the key, so each date range is cached in its own entry.
        String redisKey = "RedBookTopManDetailFans_" + dto.getUserId() + "_" + dto.getDateType();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        // The EC fans endpoint takes the user id as distributorId; the overall endpoint takes
        // userId, with increaseType 1 for the fans count and 2 for newly gained fans.
        apiParam.put("distributorId", dto.getUserId());
        if (result == null) {
            Map<String, Object> apiParam2 = new HashMap<>(3);
            apiParam2.put("userId", dto.getUserId());
            apiParam2.put("dateType", dto.getDateType());
            apiParam2.put("increaseType", "1");
            Map<String, Object> apiParam3 = new HashMap<>(3);
            apiParam3.put("userId", dto.getUserId());
            apiParam3.put("dateType", dto.getDateType());
            apiParam3.put("increaseType", "2");
            result = new RedBookTopManDetailHeadVO();
            RedBookTopManDetailHeadVO.FansData fansData = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_BLOGGER_FANS, apiParam, RedBookTopManDetailHeadVO.FansData.class);// 发送请求
            RedBookTopManDetailHeadVO.FansOverall fansOverall2 = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_FANS_OVERALL, apiParam2, RedBookTopManDetailHeadVO.FansOverall.class);// 发送请求
            RedBookTopManDetailHeadVO.FansOverall fansOverall3 = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_FANS_OVERALL, apiParam3, RedBookTopManDetailHeadVO.FansOverall.class);// 发送请求
            // 粉丝数 + 增粉数  合并成图表
            List<FansData.FansNumList> fansNumLists = new ArrayList<>();
            if (fansOverall2 != null && fansOverall3 != null) {
                // The chart's dates come from the fans-count series only, and a date found only in
                // the increase series is left out.
                List<String> collect = fansOverall2.getList().stream().map(FansOverall.Overall::getDateKey).distinct().collect(Collectors.toList());// 日子
                Map<String, FansOverall.Overall> map2 = fansOverall2.getList().stream().collect(Collectors.toMap(FansOverall.Overall::getDateKey, j -> j, (k1, k2) -> k1));
                Map<String, FansOverall.Overall> map3 = fansOverall3.getList().stream().collect(Collectors.toMap(FansOverall.Overall::getDateKey, j -> j, (k1, k2) -> k1));
                collect.forEach(h -> {
                    FansData.FansNumList fansNumList = new FansData.FansNumList();
                    String[] split = h.split("-");
                    // A key made of year, month and day joined by hyphens is shown as month/day,
                    // while the full key is kept in detailDate.
                    fansNumList.setDate(split[1] + "/" + split[2]);
                    fansNumList.setDetailDate(h);
                    // A date missing from a series counts as 0, and intValue drops any fraction.
                    fansNumList.setFansNum(map2.get(h) != null ? map2.get(h).getNum().intValue() : 0);
                    fansNumList.setFansIncreaseNum(map3.get(h) != null ? map3.get(h).getNum().intValue() : 0);
                    fansNumLists.add(fansNumList);
                });
            }

            fansData.setFansNumList(fansNumLists);
            result.setFansData(fansData);
            redisUtil.set(redisKey, result, 14400L);
        } else {
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.RED_BOOK_EC_BLOGGER_FANS, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.getDetailFans(dto);
                });
            }
        }

        return result;
    }

    /**
     * 获取小红书达人页详情--笔记分析
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO getDetailNotesRate(RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO result = null;
        // The key combines userId, dateType, noteType and business with underscores, so each
        // combination is cached separately.
        String redisKey = "RedBookTopManDetailNotesRate_" + dto.getUserId() + "_" + dto.getDateType() + "_" + dto.getNoteType() + "_" + dto.getBusiness();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(5);
        apiParam.put("userId", dto.getUserId());
        apiParam.put("advertiseSwitch", dto.getAdvertiseSwitch());
        apiParam.put("dateType", dto.getDateType());
        apiParam.put("noteType", dto.getNoteType());
        apiParam.put("business", dto.getBusiness());
        if (result == null) {
            result = new RedBookTopManDetailHeadVO();
            RedBookTopManDetailHeadVO.NotesRate notesRate = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_NOTES_RATE, apiParam, RedBookTopManDetailHeadVO.NotesRate.class);// 发送请求
            // pagePercentVo is copied up to the top level of the result as well as kept inside
            // notesRate.
            result.setPagePercentVo(notesRate.getPagePercentVo());
            result.setNotesRate(notesRate);
            redisUtil.set(redisKey, result, 14400L);
        } else {
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.RED_BOOK_BLOGGER_NOTES_RATE, apiParam);
            // A stale cached value is returned now and refreshed in the background.
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.getDetailNotesRate(dto);
                });
            }
        }

        return result;
    }

    /**
     * 获取小红书达人页详情--笔记列表
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO getDetailNotesList(RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO result = null;
        // A business value of "1" forces note type "3" before the key and parameters are built, so
        // both use the same note type.
        if ("1".equals(dto.getBusiness())) {
            // 商单笔记列表
            dto.setNoteType("3");
        }
        // pageNumber and pageSize are part of the key, so each page is cached in its own entry.
        String redisKey = "RedBookTopManDetailNotesList_" + dto.getUserId() + "_" + dto.getNoteType() + "_" + dto.getOrderType() + "_" + dto.getPageNumber() + "_" + dto.getPageSize();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(6);
        apiParam.put("userId", dto.getUserId());
        apiParam.put("advertiseSwitch", dto.getAdvertiseSwitch());
        apiParam.put("noteType", dto.getNoteType());
        apiParam.put("orderType", dto.getOrderType());
        apiParam.put("pageNumber", dto.getPageNumber());
        apiParam.put("pageSize", dto.getPageSize());
        if (result == null) {
            result = new RedBookTopManDetailHeadVO();
            RedBookTopManDetailHeadVO.NotesDetail notesDetail = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_NOTES_DETAIL, apiParam, RedBookTopManDetailHeadVO.NotesDetail.class);// 发送请求
            result.setNotesDetail(notesDetail);
            redisUtil.set(redisKey, result, 14400L);
        } else {
            // A stale page is returned now and refreshed in the background with the same page
            // number and size.
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.RED_BOOK_BLOGGER_NOTES_DETAIL, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.getDetailNotesList(dto);
                });
            }
        }

        return result;
    }

    /**
     * 获取小红书达人页详情--推广效果
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO getDetailPromotion(RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO result = null;
        String redisKey = "RedBookTopManDetailPromotion_" + dto.getUserId();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("userId", dto.getUserId());
        if (result == null) {
            result = new RedBookTopManDetailHeadVO();
            RedBookTopManDetailHeadVO.Promotion promotion = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_COST_EFFECTIVE, apiParam, RedBookTopManDetailHeadVO.Promotion.class);// 发送请求
            // The profile supplies the picture and video prices, which the cost-effectiveness
            // response does not carry.
            RedBookTopManDetailHeadVO.DetailHead detailHead = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_BLOGGER_PROFILE, apiParam, RedBookTopManDetailHeadVO.DetailHead.class);// 发送请求
            // 补充博主页面获取不到的数据
            Map<String, Object> apiParam2 = new HashMap<>(1);
            // The live price endpoint takes the user id as distributorId.
            apiParam2.put("distributorId", dto.getUserId());
            RedBookTopManDetailHeadVO.LivesPrices livesPrices = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_BLOGGER_LIVE_PRICE, apiParam2, RedBookTopManDetailHeadVO.LivesPrices.class);// 发送请求
            if (detailHead != null) {
                promotion.setPicturePrice(detailHead.getPicturePrice());
                promotion.setVideoPrice(detailHead.getVideoPrice());
            }
            List<RedBookTopManDetailHeadVO.LivesPrices.Products> products;
            if (livesPrices != null && CollectionUtil.isNotEmpty(products = livesPrices.getProducts())) {
                products.forEach(h -> {
                    // 拼场报价
                    if (h.getCategoryId() == 1) {
                        promotion.setMatchPrice(h.getPrice());
                    }
                    // 专场报价
                    if (h.getCategoryId() == 2) {
                        promotion.setSpecialPrice(h.getPrice());
                    }
                });
            }
            // The promotion, with prices merged in, is cached for 14400.
            result.setPromotion(promotion);
            redisUtil.set(redisKey, result, 14400L);
        } else {
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.RED_BOOK_BLOGGER_COST_EFFECTIVE, apiParam);
            // A stale cached value is returned now and refreshed in the background.
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.getDetailPromotion(dto);
                });
            }
        }

        return result;
    }

    /**
     * 获取小红书达人页详情--带货数据
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO getDetailLiveSales(RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO result = null;
        String redisKey = "RedBookTopManDetailLiveSales_" + dto.getUserId();
        if (!"1".equals(dto.getClearCache())) {
            result = (RedBookTopManDetailHeadVO) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        // All three live endpoints here take the user id as distributorId and share one parameter
        // map.
        apiParam.put("distributorId", dto.getUserId());
        if (result == null) {
            result = new RedBookTopManDetailHeadVO();
            RedBookTopManDetailHeadVO.Lives lives = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_BLOGGER_LIVE, apiParam, RedBookTopManDetailHeadVO.Lives.class);// 发送请求
            RedBookTopManDetailHeadVO.LivesPrices livesPrices = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_BLOGGER_LIVE_PRICE, apiParam, RedBookTopManDetailHeadVO.LivesPrices.class);// 发送请求
            RedBookTopManDetailHeadVO.Sales sales = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_BLOGGER_SALES, apiParam, RedBookTopManDetailHeadVO.Sales.class);// 发送请求
            if (livesPrices != null && CollectionUtil.isNotEmpty(livesPrices.getProducts())) {
                livesPrices.getProducts().forEach(h -> {
                    // 拼场报价
                    if (h.getCategoryId() == 1) {
                        // The live prices go onto the lives object: category 1 sets matchPrice and
                        // category 2 sets specialPrice.
                        lives.setMatchPrice(h.getPrice());
                    }
                    // 专场报价
                    if (h.getCategoryId() == 2) {
                        lives.setSpecialPrice(h.getPrice());
                    }
                });
            }
            result.setLives(lives);
            // Lives and sales are cached together under one key for 14400.
            result.setSales(sales);
            redisUtil.set(redisKey, result, 14400L);
        } else {
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.RED_BOOK_EC_BLOGGER_LIVE, apiParam);
            if (!check) {
                // A stale cached value is returned now and refreshed in the background.
                SpiderApiUtil.taskExecutor.execute(() -> {
                    dto.setClearCache("1");
                    this.getDetailLiveSales(dto);
                });
            }
        }

        return result;
    }

    /**
     * 获取小红书直播分析--数据概览
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO.OverView getDetailOverview(RedBookTopManDetailDTO dto) {
        // userId and dateType are joined with no separator, for example user "u1" with date type
        // "7" gives the key suffix "u17".
        String redisKey = "RedBookTopManDetailOverview_" + dto.getUserId() + dto.getDateType();
        OverView result = null;
        if (!"1".equals(dto.getClearCache())) {
            result = (OverView) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("distributorId", dto.getUserId());
        // The EC endpoints take the date type under the snake_case name date_type.
        apiParam.put("date_type", dto.getDateType());
        if (result == null) {
            // A miss calls the spider API; this method writes nothing to Redis and starts no
            // refresh.
            result = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_OVER_VIEW, apiParam, OverView.class);// 发送请求
        }

        return result;
    }

    /**
     * 获取小红书主营类目
     *
     * @param dto 参数
     * @return
     */
    @Override
    public TopManOptionsEntity.Tag getDistributorTags(RedBookTopManDetailDTO dto) {
        String redisKey = "RedBookTopManDistributorTags_" + dto.getUserId() + dto.getDateType();
        DistributorTag result = null;
        if (!"1".equals(dto.getClearCache())) {
            result = (DistributorTag) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("distributorId", dto.getUserId());
        apiParam.put("date_type", dto.getDateType());
        if (result == null) {
            // The distributor tags are fetched only on a miss, in the same way as the overview.
            result = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_TAGS, apiParam, DistributorTag.class);// 发送请求
        }

        // Returns null when there is no response or no distribution category, so the caller gets
        // no cascader option.
        if (result != null && result.getDistribution_category() != null) {
            TopManOptionsEntity.Tag option = this.bulidOptions(result);
            return option;
        }
        return null;
    }

    /**
     * 构建类目
     *
     * @param tag 请求对象
     * @return
     */
    private TopManOptionsEntity.Tag bulidOptions(DistributorTag tag) {
        TopManOptionsEntity.Tag option = new TopManOptionsEntity.Tag();
        // The option id and value "second_live_category" match the parameter name
        // getDetailAnalysis sends, so a selected leaf can be passed there as the category.
        option.setStarTagId("second_live_category");
        option.setStarTagName("类目");
        option.setStarTagValue("second_live_category");// 传参需传入此参数
        // A cascader: first categories at the top, second categories beneath them.
        option.setComponentType(OptionComponentType.RCascader);// 级联选择器
        option.setSubTags(this.getDistributorTag(tag));
        return option;
    }

    /**
     * 解析类目
     *
     * @param distributorTag 请求对象
     * @return
     */
    private List<Object> getDistributorTag(DistributorTag distributorTag) {
        List<Object> commSelectArea = new ArrayList<>();
        // Each first category becomes a node with its name as id, name and value.
        for (DistributorTag.DistributionCategory cate : distributorTag.getDistribution_category()) {
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            tag.setStarTagId(cate.getFirst_category());
            tag.setStarTagName(cate.getFirst_category());
            tag.setStarTagValue(cate.getFirst_category());
            List<String> subList = cate.getSecond_category();
            // Children are added only when second categories exist, so a first category without
            // them is a leaf.
            if (subList != null && subList.size() > 0) {
                tag.setSubTags(this.getSubTag(subList));
            }
            commSelectArea.add(tag);
        }

        return commSelectArea;
    }

    /**
     * 解析子类目
     *
     * @param subTag 子类目
     * @return
     */
    private List<Object> getSubTag(List<String> subTag) {
        List<Object> commSelectArea = new ArrayList<>();
        for (String str : subTag) {
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            // Each second category is its own id, name and value.
            tag.setStarTagId(str);
            tag.setStarTagName(str);
            tag.setStarTagValue(str);
            commSelectArea.add(tag);
        }
        return commSelectArea;
    }

    /**
     * 获取小红书直播分析--主播画像
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO.Analysis getDetailAnalysis(RedBookTopManDetailDTO dto) {
        // The key joins userId, dateType and category with no separators; a null category adds the
        // text "null" to the key, while the request gets an empty string.
        String redisKey = "RedBookTopManDetailAnalysis_" + dto.getUserId() + dto.getDateType() + dto.getSecondLiveCategory();
        Analysis result = null;
        if (!"1".equals(dto.getClearCache())) {
            result = (Analysis) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("distributorId", dto.getUserId());
        apiParam.put("date_type", dto.getDateType());
        String category = dto.getSecondLiveCategory();
        // A missing category is sent as an empty string rather than left out of the request.
        if (category == null) {
            apiParam.put("second_live_category", "");
        } else {
            apiParam.put("second_live_category", category);
        }
        if (result == null) {
            // The analysis is fetched only on a miss, like the overview.
            result = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_ANALYSIS_DATA, apiParam, Analysis.class);// 发送请求
        }

        return result;
    }

    /**
     * 获取小红书直播分析--视频列表
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO.LivesVideo getDetailLivesVideo(RedBookTopManDetailDTO dto) {
        // Page number and size are part of the key, so each page is cached separately; the parts
        // are joined with no separators.
        String redisKey = "RedBookTopManDetailLivesVideo_" + dto.getUserId() + dto.getDateType() + dto.getPageNumber() + dto.getPageSize();
        LivesVideo result = null;
        if (!"1".equals(dto.getClearCache())) {
            result = (LivesVideo) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("distributorId", dto.getUserId());
        apiParam.put("date_type", dto.getDateType());
        // The video endpoint names its paging parameters page and limit.
        apiParam.put("page", dto.getPageNumber());
        apiParam.put("limit", dto.getPageSize());
        if (result == null) {
            // A miss calls the spider API; this method writes nothing to Redis.
            result = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_LIVES_VIDEO_DATA, apiParam, LivesVideo.class);// 发送请求
        }

        return result;
    }

    /**
     * 获取小红书直播分析--受众趋势
     *
     * @param dto 参数
     * @return
     */
    @Override
    public RedBookTopManDetailHeadVO.LivesTrend getDetailLivesTrend(RedBookTopManDetailDTO dto) {
        // The trend key is userId followed directly by dateType.
        String redisKey = "RedBookTopManDetailLivesTrend_" + dto.getUserId() + dto.getDateType();
        LivesTrend result = null;
        if (!"1".equals(dto.getClearCache())) {
            result = (LivesTrend) redisUtil.get(redisKey);
        }
        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("distributorId", dto.getUserId());
        apiParam.put("date_type", dto.getDateType());
        if (result == null) {
            // The trend is fetched only on a miss; this method writes nothing to Redis.
            result = spiderApiUtil.postForEntity(SpiderMethodType.RED_BOOK_EC_LIVES_TREND_DATA, apiParam, LivesTrend.class);// 发送请求
        }

        return result;
    }

}
