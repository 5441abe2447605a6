/*
 * Builds filter option lists from a category document collection, runs paged top-man searches and
 * manages collect marks and a cached detail view. Option building registers OptionFactory handlers
 * that call the private transfer* methods for each option group. List queries take one of two
 * paths by task type: a spider request (handleBodyTopMan, then handleResult) or a database query
 * built by getQueryWrapper. Redis holds the enterprise option lists and the detail views. Platform
 * code "6" links the saved top-man rows, the collect rows and their removal. collect saves the top
 * man before writing the collect row, inside one transaction.
 */
package com.selbelor.modules.topman.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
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
import com.selbelor.modules.common.spider.entity.ZhiHuTopManPage;
import com.selbelor.modules.common.spider.entity.ZhuHuManDetailHeadEntity;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.spider.vo.ZhiHuManDetailHeadVO;
import com.selbelor.modules.industryinfo.weboption.OptionFactory;
import com.selbelor.modules.industryinfo.weboption.function.DocHandler;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.ZhiHuTopManCollectDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDetailDTO;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.entity.ZhiHuTopManEntity;
import com.selbelor.modules.topman.enumerate.MarkYn;
import com.selbelor.modules.industryinfo.enumerate.ZhiHuOptionsType;
import com.selbelor.modules.industryinfo.enumerate.ZhiHuOptionsTypeGroup;
import com.selbelor.modules.topman.enumerate.ZhiHuSpecialTabEnum;
import com.selbelor.modules.topman.mapper.ZhiHuTopManMapper;
import com.selbelor.modules.topman.service.TopManCollectService;
import com.selbelor.modules.topman.service.ZhiHuTopManService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for top-man records stored under platform code "6". The inherited baseMapper is a
 * ZhiHuTopManMapper and serves the collected-list query, the per-uid lookup and the
 * added/collected flag check.
 */
@Service
public class ZhiHuTopManServiceImpl extends BaseServiceImpl<ZhiHuTopManMapper, ZhiHuTopManEntity> implements ZhiHuTopManService {

    /**
     * Holds the collect rows that collectHandle inserts or deletes.
     */
    @Autowired
    private TopManCollectService topManCollectService;
    @Autowired
    private SpiderApiUtil spiderApiUtil;
    /**
     * Cache for enterprise option lists and detail views; both writes pass an expiry argument of 4
     * * 60 * 60 = 14400.
     */
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Used only by transferAllTopManLeader, to list the current tenant's sub-accounts.
     */
    @Resource
    private AccountRpcService accountRpcService;
    /**
     * Supplies the sub-account organisation code that handleResult and getDetailHead pass to
     * checkAddedAndCollect.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * Builds the option groups for one content type by registering a handler per option type and
     * letting OptionFactory run them over the category collection. The handler set depends on
     * contentType. type is both passed into the talent-info and "other" handlers and built into
     * the result key.
     */
    @Override
    public List<TopManOptionsEntity> getOptions(String type, String contentType, String clearCache) {
        OptionFactory.OptionHandler<ZhiHuOptionsTypeGroup, ZhiHuOptionsType> init = OptionFactory.init(ZhiHuOptionsTypeGroup.class, ZhiHuOptionsType.class);
        init.setCollection("tb_zhihu_category");

        // Only "all", "article" and "video" are accepted. The plain groups use a handler whose
        // lambda clears each tag's sub-tags, while talent info and the other groups go through
        // transferTalentInfo and transferOther, which keep or rebuild sub-tags.
        switch (contentType) {
            case "all":
                init.when(ZhiHuOptionsType.domainType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.contentType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.specialTab, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.talentInfo, ((doc, param) -> transferTalentInfo(doc, type)))
                        .when(ZhiHuOptionsType.other, ((doc, param) -> transferOther(doc, type)));
                break;
            case "article":
                // Same as "all", except that the "other" filters come from the other2 option type
                // instead of other.
                init.when(ZhiHuOptionsType.domainType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.contentType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.specialTab, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.talentInfo, ((doc, param) -> transferTalentInfo(doc, type)))
                        .when(ZhiHuOptionsType.other2, ((doc, param) -> transferOther(doc, type)));
                break;
            case "video":
                // Only the video content type registers the videoTime group.
                init.when(ZhiHuOptionsType.domainType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.contentType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.videoTime, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.specialTab, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                        .when(ZhiHuOptionsType.talentInfo, ((doc, param) -> transferTalentInfo(doc, type)))
                        .when(ZhiHuOptionsType.other, ((doc, param) -> transferOther(doc, type)));
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
        }
        // The key joins contentType and type with an underscore, for example "article" and "x"
        // give "article_x". The flag passed is true only when clearCache is exactly "1".
        return init.getResult(contentType + "_" + type, "1".equals(clearCache));
    }

    /**
     * Enterprise variant of the option lists. It first reads a Redis list keyed by content type
     * and type. On a miss it builds the groups through enterpriseTransferOptions, prunes them and
     * caches any non-empty result.
     */
    @Override
    public List<TopManOptionsEntity> getEnterpriseOptions(String type, String contentType, String clearCache) {
        // The parts are appended with no separator, so content type "video" and type "myTopMan"
        // end in "videomyTopMan". The content type is part of the key because the pruning below
        // depends on it.
        String redisKey = "OptionCache:zhihu" + contentType + type;
        List<TopManOptionsEntity> result = (List<TopManOptionsEntity>) redisUtil.get(redisKey);
        // The cache is checked here, independently of clearCache; clearCache only reaches
        // getResult below.
        if (result == null) {
            OptionFactory.OptionHandler<ZhiHuOptionsTypeGroup, ZhiHuOptionsType> init = OptionFactory.init(ZhiHuOptionsTypeGroup.class, ZhiHuOptionsType.class);
            init.setCollection("tb_zhihu_category");

            // Both accepted types register the same handlers, so the switch only limits type to
            // "allTopMan" or "myTopMan"; any other value throws.
            switch (type) {
                case "allTopMan":
                    init.when(ZhiHuOptionsType.domainType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                            .when(ZhiHuOptionsType.contentType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                            .when(ZhiHuOptionsType.videoTime, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                            .when(ZhiHuOptionsType.specialTab, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                            .when(ZhiHuOptionsType.talentInfo, ((doc, param) -> enterpriseTransferOptions(doc, null)))
                            .when(ZhiHuOptionsType.other, ((doc, param) -> enterpriseTransferOptions(doc, contentType)))
                            .when(ZhiHuOptionsType.other2, ((doc, param) -> enterpriseTransferOptions(doc, contentType)));
                    break;
                case "myTopMan":
                    init.when(ZhiHuOptionsType.domainType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                            .when(ZhiHuOptionsType.contentType, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                            .when(ZhiHuOptionsType.videoTime, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                            .when(ZhiHuOptionsType.specialTab, DocHandler.jsonTransferHandle(tag -> tag.setSubTags(null)))
                            .when(ZhiHuOptionsType.talentInfo, ((doc, param) -> enterpriseTransferOptions(doc, null)))
                            .when(ZhiHuOptionsType.other, ((doc, param) -> enterpriseTransferOptions(doc, contentType)))
                            .when(ZhiHuOptionsType.other2, ((doc, param) -> enterpriseTransferOptions(doc, contentType)));
                    break;
                default:
                    throw new ELSBootException(I18nUtil.translate("", "未找到该请求类型"));
            }

            // Here the flag sent to getResult is true when clearCache equals "0", whereas
            // getOptions sends true for "1".
            result = init.getResult(type, "0".equals(clearCache));
            // The group titled "视频时长" stays only for content type "video". Any other value, null
            // included, removes it.
            if (!"video".equals(contentType)) {
                result.removeIf(option -> option.getTitle().equals("视频时长"));
            }

            // Drops every group whose children list is empty. An example is an "other" group that
            // enterpriseTransferOptions returned empty for the current content type.
            result.removeIf(option -> option.getChildren().isEmpty());

            // Empty results are not cached, so they are rebuilt on every call until a non-empty
            // list appears.
            if (result.size() != 0) {
                redisUtil.set(redisKey, result, 4L * 60 * 60);
            }
        }

        return result;
    }

    /**
     * Turns one category document into the tag list for a group. The group's "name" decides
     * whether the group applies to the content type, whether two synthetic selectors are added,
     * and which entries enterpriseTransferSub keeps.
     */
    private List<TopManOptionsEntity.Tag> enterpriseTransferOptions(Document doc, String contentType) {
        List<Document> docList = doc.getList("directory_json", Document.class);
        String name = doc.getString("name");
        List<TopManOptionsEntity.Tag> tagList = new ArrayList<>();

        // 其他筛选只用于非回答文章, 其他筛选(回答文章)只用于回答文章
        if("其他筛选".equals(name) && "article".equals(contentType)) {
            return tagList;
        }
        // The answer/article group applies only to content type "article"; any other value,
        // including null, gets an empty list, which getEnterpriseOptions later prunes.
        if("其他筛选(回答文章)".equals(name) && !"article".equals(contentType)) {
            return tagList;
        }

        // Both "other" groups get two extra RSelect selectors first: confirm status with ids 0/1/2
        // and the list of persons in charge. They appear ahead of the stored entries.
        if ("其他筛选".equals(name) || "其他筛选(回答文章)".equals(name)) {
            TopManOptionsEntity.Tag confirmChildren = new TopManOptionsEntity.Tag();
            confirmChildren.setComponentType("RSelect");
            confirmChildren.setStarTagName("确认状态");
            confirmChildren.setStarTagId("1");
            List<Object> subTags = Arrays.asList(
                    new TopManOptionsEntity.Tag("0", "全部", "0"),
                    new TopManOptionsEntity.Tag("1", "已确认", "1"),
                    new TopManOptionsEntity.Tag("2", "待确认", "2"));
            confirmChildren.setSubTags(subTags);

            TopManOptionsEntity.Tag leaderChildren = new TopManOptionsEntity.Tag();
            leaderChildren.setComponentType("RSelect");
            leaderChildren.setStarTagName("负责人");
            leaderChildren.setStarTagId("2");
            // The persons-in-charge selector is filled from the tenant's sub-accounts on each
            // uncached build.
            leaderChildren.setSubTags(transferAllTopManLeader());

            tagList.add(confirmChildren);
            tagList.add(leaderChildren);
        }

        // enterpriseTransferSub returns null for entries or group names it does not handle, and
        // these are skipped, so the list can be shorter than directory_json.
        docList.forEach(item -> {
            TopManOptionsEntity.Tag tag = enterpriseTransferSub(item, name);
            if(tag != null) {
                tagList.add(tag);
            }
        });
        return tagList;
    }

    /**
     * Builds the persons-in-charge selector. A "全部" entry with id and value "0" comes first, then
     * one tag per sub-account of the current tenant.
     */
    private List<Object> transferAllTopManLeader() {
        List<ElsSubAccountDTO> allByAccount = accountRpcService.getAllByAccount(TenantContext.getTenant());
        // Capacity is the account count plus one for the leading "全部" entry.
        List<Object> tags = new ArrayList<>(allByAccount.size() + 1);
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        tag.setStarTagId("0");
        tag.setStarTagName("全部");
        tag.setStarTagValue("0");
        tags.add(tag);
        allByAccount.forEach(account -> {
            TopManOptionsEntity.Tag subTag = new TopManOptionsEntity.Tag();
            // Id and value both carry the sub-account, so a selection returns the sub-account;
            // only the display name uses the real name.
            subTag.setStarTagId(account.getSubAccount());
            subTag.setStarTagValue(account.getSubAccount());
            subTag.setStarTagName(account.getRealname());
            tags.add(subTag);
        });
        return tags;
    }

    /**
     * Maps one directory entry to a tag according to its group name. It returns null for unknown
     * group names, and within the talent-info group for any entry not among the four listed
     * starTagName values.
     */
    private TopManOptionsEntity.Tag enterpriseTransferSub(Document doc, String name) {
        TopManOptionsEntity.Tag tag = null;
        switch (name) {
            case "达人信息":
                // The talent-info group keeps just four entries: follower total, account level,
                // MCN signing and quote price. Every other talent-info entry yields null.
                if ("粉丝总数".equals(doc.getString("starTagName")) || "账号等级".equals(doc.getString("starTagName")) ||
                        "是否签约MCN".equals(doc.getString("starTagName")) || "达人报价".equals(doc.getString("starTagName"))) {
                    tag = new TopManOptionsEntity.Tag();
                    // starTagId must be stored as an integer. Document.getInteger casts, so a
                    // string value raises ClassCastException, and a missing key gives null and
                    // fails on toString.
                    tag.setStarTagId(doc.getInteger("starTagId").toString());
                    tag.setStarTagName(doc.getString("starTagName"));
                    tag.setStarTagValue(doc.getString("starTagName"));
                    tag.setComponentType(doc.getString("componentType"));
                    tag.setSubTags(doc.getList("subTags", Object.class));
                }
                break;
            // Both "other" groups copy every entry whole, raw subTags included; the early returns
            // in enterpriseTransferOptions have already decided whether the group applies.
            case "其他筛选":
                tag = new TopManOptionsEntity.Tag();
                tag.setStarTagId(doc.getInteger("starTagId").toString());
                tag.setStarTagName(doc.getString("starTagName"));
                tag.setStarTagValue(doc.getString("starTagName"));
                tag.setComponentType(doc.getString("componentType"));
                tag.setSubTags(doc.getList("subTags", Object.class));

                break;
            case "其他筛选(回答文章)":
                tag = new TopManOptionsEntity.Tag();
                tag.setStarTagId(doc.getInteger("starTagId").toString());
                tag.setStarTagName(doc.getString("starTagName"));
                tag.setStarTagValue(doc.getString("starTagName"));
                tag.setComponentType(doc.getString("componentType"));
                tag.setSubTags(doc.getList("subTags", Object.class));
                break;
        }
        return tag;
    }


    /**
     * Converts the talent-info group for getOptions. For the collectTopMan group type it first
     * narrows the entries to the same four names that enterpriseTransferSub keeps.
     */
    private List<TopManOptionsEntity.Tag> transferTalentInfo(Document doc, String type) {
        List<Document> docList = doc.getList("directory_json", Document.class);
        // distinct() compares Documents by content, so repeated identical entries collapse to one
        // before mapping.
        if (ZhiHuOptionsTypeGroup.collectTopMan.getName().equals(type)) {
            String[] starTagNames = {"粉丝总数", "账号等级", "是否签约MCN", "达人报价"};
            docList = docList.stream().filter((item) -> {
                return Arrays.asList(starTagNames).contains(item.getString("starTagName"));
            }).distinct().collect(Collectors.toList());
        }

        // Each remaining entry goes through transferSub, which decides from type whether sub-tags
        // are rebuilt.
        return docList.stream().map((item) -> transferSub(item, type)).collect(Collectors.toList());
    }

    /**
     * Converts an "other" group for getOptions: every directory entry becomes a tag through
     * transferSub, without filtering.
     */
    private List<TopManOptionsEntity.Tag> transferOther(Document doc, String type) {
        List<Document> docList = doc.getList("directory_json", Document.class);
        return docList.stream().map((item) -> transferSub(item, type)).collect(Collectors.toList());
    }

    /**
     * Builds one tag from a directory entry. Name and value both take starTagName, and the id is
     * the integer starTagId as text.
     */
    private TopManOptionsEntity.Tag transferSub(Document doc, String type) {
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        tag.setStarTagId(doc.getInteger("starTagId").toString());
        tag.setStarTagName(doc.getString("starTagName"));
        tag.setStarTagValue(doc.getString("starTagName"));
        tag.setComponentType(doc.getString("componentType"));
        // For the zhiHuTopMan group type, each sub-tag is rebuilt by transferZhiHuTopMan so that
        // its value equals its id. The final setSubTags holds the rebuilt list.
        if (ZhiHuOptionsTypeGroup.zhiHuTopMan.getName().equals(type)) {
            tag.setSubTags(doc.getList("subTags", Object.class));
            List<Document> subTags = doc.getList("subTags", Document.class);

            tag.setSubTags(subTags.stream().map(this::transferZhiHuTopMan).collect(Collectors.toList()));
        } else {
            // Other group types keep the stored subTags list as read from the document.
            tag.setSubTags(doc.getList("subTags", Object.class));
        }
        return tag;
    }

    /**
     * Unlike parent entries, sub-tag starTagId is read as a string here. The id is also used as
     * the value, so {starTagId:"3", starTagName:"x"} becomes id "3", value "3", name "x".
     */
    private TopManOptionsEntity.Tag transferZhiHuTopMan(Document doc) {
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        tag.setStarTagId(doc.getString("starTagId"));
        tag.setStarTagName(doc.getString("starTagName"));
        tag.setStarTagValue(doc.getString("starTagId"));
        return tag;
    }

    /**
     * Pages top men from one of two sources. Task type zhiHuTopMan goes to the spider list API
     * with a mapped parameter body. Every other task type queries the collected records through
     * the mapper for the logged-in user.
     */
    @Override
    public IPage<ZhiHuTopManEntity> queryTopManList(SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        IPage<ZhiHuTopManEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        ZhiHuTopManDTO filterInfo = topManDto.getFilterInfo();
        String taskType = filterInfo.getTaskType();
        // 知乎达人查询
        if (ZhiHuOptionsTypeGroup.zhiHuTopMan.getName().equals(taskType)) {
            // The spider does the paging itself; page and page_size go in the body, and the Page
            // object only carries the reported total and the converted records.
            Map<?, ?> map = handleBodyTopMan(topManDto);
            ZhiHuTopManPage data = spiderApiUtil.postForEntity(SpiderMethodType.ZHI_HU_LIST, map, ZhiHuTopManPage.class);
            page.setTotal(data.getTotal());
            page.setRecords(handleResult(data, filterInfo.getPlatformType()));
        } else {
            // The database path passes the login user to selectCollectTopMan together with the
            // wrapper built from the same request.
            QueryWrapper<ZhiHuTopManEntity> queryWrapper = getQueryWrapper(topManDto);
            page = baseMapper.selectCollectTopMan(page, queryWrapper, SysUtil.getLoginUser());
        }
        return page;
    }

    /**
     * 条件判断
     */
    private QueryWrapper<ZhiHuTopManEntity> getQueryWrapper(SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        ZhiHuTopManDTO filterInfo = topManDto.getFilterInfo();
        ZhiHuTopManDTO.ScreenItem screenItem = filterInfo.getScreenItem();
        QueryWrapper<ZhiHuTopManEntity> query = new QueryWrapper<>();
        // With no screen item only the keyword and sort are applied.
        if (screenItem != null) {
            // 默认文章tag
            boolean flag = true;
            // Domain type matches on the title, not the id, using LIKE against badges, which
            // handleResult fills with topic names joined by "、". A title of "全部" or blank adds
            // nothing.
            List<ZhiHuTopManDTO.ScreenItemField> domainTypes = screenItem.getDomainType();
            if (CollectionUtil.isNotEmpty(domainTypes)) {
                String title = domainTypes.get(0).getTitle();
                handleLike(title, query, ZhiHuTopManEntity::getBadges);
            }
            List<ZhiHuTopManDTO.ScreenItemField> contentTypes = screenItem.getContentType();
            if (CollectionUtil.isNotEmpty(contentTypes)) {
                ZhiHuTopManDTO.ScreenItemField screenItemField = contentTypes.get(0);
                // orderType holds a comma-joined list such as "1,2", so LIKE on the selected id
                // finds records offering that type. A content type titled "视频" switches the price
                // filter below to the video price.
                handleLike(screenItemField.getStarTagId(), query, ZhiHuTopManEntity::getOrderType);
                if ("视频".equals(screenItemField.getTitle())){
                    flag = false;
                }
            }
            List<ZhiHuTopManDTO.ScreenItemField> videoTimes = screenItem.getVideoTime();
            if (CollectionUtil.isNotEmpty(videoTimes)) {
                String starTagId = videoTimes.get(0).getStarTagId();
                if (StringUtils.isNotBlank(starTagId) && !"全部".equals(starTagId)) {
                    // The selected id is shifted down by one before the LIKE, so id "3" matches
                    // "2" in orderThirdType. Integer.valueOf throws NumberFormatException for a
                    // non-numeric id other than "全部".
                    query.lambda().like(ZhiHuTopManEntity::getOrderThirdType, String.valueOf(Integer.valueOf(starTagId) - 1));
                }
            }
            List<ZhiHuTopManDTO.ScreenItemField> specialTabs = screenItem.getSpecialTab();
            if (CollectionUtil.isNotEmpty(specialTabs)) {
                String starTagId = specialTabs.get(0).getStarTagId();
                // tags holds a single value (the first spider tag, or "0"), so this is an exact
                // match; "不限" or blank skips it.
                handleEquals(starTagId, query, ZhiHuTopManEntity::getTags);
            }
            List<ZhiHuTopManDTO.ScreenItemField> talentInfos = screenItem.getTalentInfo();
            if (CollectionUtil.isNotEmpty(talentInfos)) {
                // Each talent-info entry adds its own condition, keyed by title; values use the
                // range syntax of handleInteger and handleBigDecimal where they are numeric.
                for (ZhiHuTopManDTO.ScreenItemField screenItemField : talentInfos) {
                    String value = screenItemField.getValue();
                    switch (screenItemField.getTitle()) {
                        case "粉丝总数":
                            this.handleInteger(value, query, ZhiHuTopManEntity::getFollowerCount);
                            break;
                        case "账号等级":
                            this.handleEquals(value, query, ZhiHuTopManEntity::getLevel);
                            break;
                        case "是否签约MCN":
                            // Only "1" asks for signed records; any other value, blank included,
                            // filters on "0".
                            if ("1".equals(value)) {
                                this.handleEquals(value, query, ZhiHuTopManEntity::getIsSignMcn);
                            } else {
                                // 未签约MCN
                                this.handleEquals("0", query, ZhiHuTopManEntity::getIsSignMcn);
                            }
                            break;
                        case "达人报价":
                            // 是否查询文章报价
                            if(flag){
                                // The price column depends on flag, which is set by the
                                // content-type block above, so that block must stay before this
                                // loop. Without a "视频" content type the article price is used.
                                this.handleBigDecimal(value, query, ZhiHuTopManEntity::getArticleOrderPrice);
                            } else {
                                this.handleBigDecimal(value, query, ZhiHuTopManEntity::getVideoOrderPrice);
                            }
                            break;
                        default:
                            // Unknown titles abort the query with a RuntimeException, so new
                            // option entries need a case here.
                            throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
                    }
                }
            }

            List<ZhiHuTopManDTO.ScreenItemField> others = screenItem.getOther();
            if (CollectionUtil.isNotEmpty(others)) {
                for (ZhiHuTopManDTO.ScreenItemField screenItemField : others) {
                    String value = screenItemField.getValue();
                    switch (screenItemField.getTitle()) {
                        case "视频-脚本撰写（含视频发布）":
                            // This entry compares isVideoX with the value sent, whereas the
                            // full-customization entry ignores the value and always looks for "2"
                            // in orderSecondType.
                            query.lambda().eq(ZhiHuTopManEntity::getIsVideoX, value);
                            break;
                        case "视频-全片定制（含视频发布）":
                            query.lambda().like(ZhiHuTopManEntity::getOrderSecondType, "2");
                            break;
                        case "带货能力者":
                            query.lambda().eq(ZhiHuTopManEntity::getIsProductX, value);
                            break;
                        default:
                            throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
                    }
                }
            }
        }
        String keyWord = topManDto.getKeyWord();
        if (keyWord != null && keyWord.trim().length() > 0) {
            // Wrapping the pair in and() keeps the OR in its own parentheses, giving "... AND
            // (name LIKE kw OR uid = kw)" instead of letting the OR widen the earlier filters.
            query.and((i) -> {
                i.lambda().like(ZhiHuTopManEntity::getName, keyWord).or((o) -> {
                    o.eq(ZhiHuTopManEntity::getUid, keyWord);
                });
            });
        }

        String column = topManDto.getColumn();
        String[] columns;
        // A null column or "default" leaves the query unsorted. Otherwise the comma-separated
        // columns and orders go to QueryGenerator.doMultiFieldsOrder in a map under the keys
        // "order" and "column".
        if (column != null && !"default".equals(column) && (columns = column.split(",")).length > 0) {
            String order = topManDto.getOrder();
            QueryGenerator.doMultiFieldsOrder(query, new HashMap(2) {
                {
                    // A null order gives an array of nulls as long as the column list, so both
                    // arrays passed have equal length in that case.
                    this.put("order", order == null ? new String[columns.length] : order.split(","));
                    this.put("column", columns);
                }
            }, new ZhiHuTopManEntity());
        }

        return query;
    }

    /**
     * Adds an equality filter unless the value is blank or "不限", the selection that means no
     * restriction.
     */
    private void handleEquals(String value, QueryWrapper<ZhiHuTopManEntity> query, SFunction<ZhiHuTopManEntity, ?> field) {
        if (StringUtils.isBlank(value) || "不限".equals(value)) {
            return;
        }
        query.lambda().eq(field, value);
    }

    /**
     * Adds a LIKE filter unless the value is blank or "全部".
     */
    private void handleLike(String value, QueryWrapper<ZhiHuTopManEntity> query, SFunction<ZhiHuTopManEntity, ?> field) {
        if (StringUtils.isBlank(value) || "全部".equals(value)) {
            return;
        }
        query.lambda().like(field, value);
    }

    /**
     * Parses an integer range written with "-" and adds the matching bound. "500-" splits to
     * ["500"] and gives >= 500. "-500" splits to ["", "500"] and gives <= 500. "100-500" gives
     * BETWEEN 100 AND 500, both ends included.
     */
    private void handleInteger(String value, QueryWrapper<ZhiHuTopManEntity> query, SFunction<ZhiHuTopManEntity, ?> field) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            // String.split drops trailing empty strings, so "-" or "--" yield no parts and no
            // filter.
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
                // A leading "-" leaves an empty first part, which selects the upper-bound-only
                // form.
                if (split[0].isEmpty()) {
                    query.lambda().le(field, Integer.parseInt(split[1]));
                } else {
                    query.lambda().between(field, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                }
                break;
            // Three or more parts, for example "1-2-3", abort with an error. Non-numeric parts
            // throw NumberFormatException from parseInt.
            default:
                throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));

        }
    }

    /**
     * Same range syntax as handleInteger but parsed as BigDecimal, so "99.5-200" filters BETWEEN
     * 99.5 AND 200 and decimal prices are kept.
     */
    private void handleBigDecimal(String value, QueryWrapper<ZhiHuTopManEntity> query, SFunction<ZhiHuTopManEntity, ?> field) {
        if (StringUtils.isBlank(value)) {
            return;
        }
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
                if (split[0].isEmpty()) {
                    query.lambda().le(field, new BigDecimal(split[1]));
                } else {
                    query.lambda().between(field, new BigDecimal(split[0]), new BigDecimal(split[1]));
                }
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));

        }
    }


    /**
     * Converts spider list records into table entities. Uids, levels, badges, offers, tags and MCN
     * are reshaped into the string and flag fields that getQueryWrapper later filters on, and each
     * record is marked added or collected from one batch lookup.
     */
    private List<ZhiHuTopManEntity> handleResult(ZhiHuTopManPage data, String platform) {
        List<com.selbelor.modules.common.spider.entity.ZhiHuTopManEntity> starList = data.getList();
        if (CollectionUtil.isEmpty(starList)) {
            return new ArrayList<>(0);
        }
        // All uids on the page are looked up in one checkAddedAndCollect call instead of one query
        // per record.
        List<String> topmanIds = starList.stream().map(item -> item.getUid().toString()).distinct().collect(Collectors.toList());
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        List<ZhiHuTopManEntity> addedAndCollects = baseMapper.checkAddedAndCollect(topmanIds, SysUtil.getLoginUser(), platform, company);

        Map<String, ZhiHuTopManEntity> map = new HashMap<>();
        if (CollectionUtil.isNotEmpty(addedAndCollects)) {
            // The merge function keeps the first row for a repeated uid; Collectors.toMap would
            // otherwise throw IllegalStateException on duplicate keys.
            map = addedAndCollects.stream().collect(Collectors.toMap(ZhiHuTopManEntity::getUid, item -> item, (oldValue, newValue) -> oldValue));
        }
        List<ZhiHuTopManEntity> resultEntityList = new ArrayList<>(starList.size());
        for (com.selbelor.modules.common.spider.entity.ZhiHuTopManEntity topManInfo : starList) {
            ZhiHuTopManEntity information = new ZhiHuTopManEntity();
            // copyProperties copies only same-named properties with compatible types, so uid and
            // level are set explicitly as strings afterwards.
            BeanUtils.copyProperties(topManInfo, information);
            information.setUid(topManInfo.getUid().toString());
            information.setLevel(topManInfo.getLevel().toString());
            // badges
            List<com.selbelor.modules.common.spider.entity.ZhiHuTopManEntity.Badges> badges = topManInfo.getBadges();
            if (CollectionUtil.isNotEmpty(badges)) {
                // Only the first badge's topics are kept, joined by "、", for example ["A","B"]
                // gives "A、B".
                List<String> topics = badges.get(0).getTopics();
                if (CollectionUtil.isNotEmpty(topics)) {
                    information.setBadges(StringUtils.join(topics, "、"));
                }
            }
            // offer
            List<com.selbelor.modules.common.spider.entity.ZhiHuTopManEntity.Offer> offers = topManInfo.getOffer();
            if (CollectionUtil.isNotEmpty(offers)) {
                offers.forEach(item -> {
                    // The integer part of the spider price is divided by 100 and rounded half-up
                    // to two decimals, so 12345 becomes 123.45.
                    BigDecimal orderPrice = new BigDecimal(item.getOrderPrice().intValue()).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                    // Order type 1 fills the article price and 2 the video price. If several
                    // offers share a type, the later one overwrites the earlier.
                    if (item.getOrderType() == 1) {
                        information.setArticleOrderPrice(orderPrice);
                    }
                    if (item.getOrderType() == 2) {
                        information.setVideoOrderPrice(orderPrice);
                    }
                });
                // Distinct values are joined with commas. Offers (1,1,3), (2,1,4) and (1,2,3) give
                // orderType "1,2", orderSecondType "1,2" and orderThirdType "3,4". getQueryWrapper
                // searches these strings with LIKE.
                List<Integer> orderTypes = offers.stream().map(com.selbelor.modules.common.spider.entity.ZhiHuTopManEntity.Offer::getOrderType).distinct().collect(Collectors.toList());
                List<Integer> orderSecondTypes = offers.stream().map(com.selbelor.modules.common.spider.entity.ZhiHuTopManEntity.Offer::getOrderSecondType).distinct().collect(Collectors.toList());
                List<Integer> orderThirdTypes = offers.stream().map(com.selbelor.modules.common.spider.entity.ZhiHuTopManEntity.Offer::getOrderThirdType).distinct().collect(Collectors.toList());
                information.setOrderType(StringUtils.join(orderTypes, ","));
                information.setOrderSecondType(StringUtils.join(orderSecondTypes, ","));
                information.setOrderThirdType(StringUtils.join(orderThirdTypes, ","));
            }
            // tags
            List<Integer> tags = topManInfo.getTags();
            if (CollectionUtil.isNotEmpty(tags)) {
                // Only the first tag is stored, and "0" when there is none, matching the
                // exact-match special-tab filter.
                information.setTags(tags.get(0).toString());
            } else {
                information.setTags("0");
            }
            // mcn
            com.selbelor.modules.common.spider.entity.ZhiHuTopManEntity.Mcn mcn = topManInfo.getMcn();
            // An MCN with id 0 is treated as unsigned and leaves isSignMcn as copied.
            if (mcn != null && mcn.getId() != 0) {
                information.setIsSignMcn(true);
            }
            // otherFields
            information.setIsVideoX(topManInfo.getIsVideoX());
            information.setIsProductX(topManInfo.getIsProductX());
            // Records with no row in the lookup keep whatever flags copyProperties gave them.
            ZhiHuTopManEntity info = map.get(topManInfo.getUid().toString());
            if (info != null) {
                information.setIsCollection(info.getIsCollection());
                information.setIsAdded(info.getIsAdded());
            }
            resultEntityList.add(information);
        }
        return resultEntityList;
    }

    /**
     * Maps the request to the spider list API body: paging, sort, keyword name and the screen
     * filters, each under the parameter key the API uses.
     */
    private Map<?, ?> handleBodyTopMan(SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        Map<String, Object> apiParam = new HashMap<>(19);
        apiParam.put("page", topManDto.getPageNo());
        apiParam.put("page_size", topManDto.getPageSize());
        String column = topManDto.getColumn();
        if (column != null && !"".equals(column)) {
            // Sorting by "followerCount" maps to follower_count; every other non-empty column
            // falls back to "together".
            if ("followerCount".equals(column)) {
                apiParam.put("order_by", "follower_count");
            } else {
                apiParam.put("order_by", "together");
            }
        }
        // order_by_type is always sent, as null when the request has no order.
        apiParam.put("order_by_type", topManDto.getOrder());
        String keyWord = topManDto.getKeyWord();
        if (keyWord != null && !"".equals(keyWord)) {
            apiParam.put("name", keyWord);
        }
        ZhiHuTopManDTO.ScreenItem screenItem = topManDto.getFilterInfo().getScreenItem();
        if (screenItem != null) {
            List<ZhiHuTopManDTO.ScreenItemField> domainType = screenItem.getDomainType();
            // The four single-choice groups each map to one body key through typeConversion, using
            // only the first selection.
            typeConversion("field", domainType, apiParam);
            List<ZhiHuTopManDTO.ScreenItemField> contentType = screenItem.getContentType();
            typeConversion("offer_type", contentType, apiParam);
            List<ZhiHuTopManDTO.ScreenItemField> videoTime = screenItem.getVideoTime();
            typeConversion("video_duration", videoTime, apiParam);
            List<ZhiHuTopManDTO.ScreenItemField> specialTab = screenItem.getSpecialTab();
            typeConversion("tags", specialTab, apiParam);
            List<ZhiHuTopManDTO.ScreenItemField> talentInfo = screenItem.getTalentInfo();
            talentInfoConversion(talentInfo, apiParam);
            List<ZhiHuTopManDTO.ScreenItemField> other = screenItem.getOther();
            otherConversion(other, apiParam);
        }
        return apiParam;
    }

    /**
     * Puts the first selection's starTagId under the given key. It decides on the title, so a
     * selection titled "全部" or "不限" sends nothing.
     */
    private void typeConversion(String field, List<ZhiHuTopManDTO.ScreenItemField> fields, Map<String, Object> apiParam) {
        if (CollectionUtil.isEmpty(fields)) {
            return;
        }
        ZhiHuTopManDTO.ScreenItemField screenItemField = fields.get(0);
        if ("全部".equals(screenItemField.getTitle()) || "不限".equals(screenItemField.getTitle())) {
            return;
        } else {
            apiParam.put(field, screenItemField.getStarTagId());
        }
    }

    /**
     * Each selected "other" entry sets its own boolean flag as the string "true"; the entry's
     * value is not read. Unknown titles throw.
     */
    private void otherConversion(List<ZhiHuTopManDTO.ScreenItemField> fields, Map<String, Object> apiParam) {
        if (CollectionUtil.isEmpty(fields)) {
            return;
        }
        fields.forEach(item -> {
            switch (item.getTitle()) {
                case "视频-脚本撰写（含视频发布）":
                    apiParam.put("video_x", "true");
                    break;
                case "视频-全片定制（含视频发布）":
                    apiParam.put("video_create_x", "true");
                    break;
                case "带货能力者":
                    apiParam.put("product_x", "true");
                    break;
                default:
                    throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));

            }
        });
    }

    /**
     * Maps talent-info selections to body keys. It accepts three titles that getQueryWrapper does
     * not (activity, honour and identity certification), and passes their values through
     * unchanged.
     */
    private void talentInfoConversion(List<ZhiHuTopManDTO.ScreenItemField> fields, Map<String, Object> apiParam) {
        if (CollectionUtil.isEmpty(fields)) {
            return;
        }
        fields.forEach(item -> {
            switch (item.getTitle()) {
                case "粉丝总数":
                    handleTalentInfoFollower(item.getValue(), apiParam);
                    break;
                case "账号等级":
                    apiParam.put("level", item.getValue());
                    break;
                case "达人活跃度":
                    apiParam.put("author_activity", item.getValue());
                    break;
                case "是否签约MCN":
                    apiParam.put("is_sign_mcn", item.getValue());
                    break;
                case "荣誉认证":
                    apiParam.put("honor_auth", item.getValue());
                    break;
                case "身份认证":
                    apiParam.put("is_identity_auth", item.getValue());
                    break;
                case "达人报价":
                    handleTalentInfoOfferPrice(item.getValue(), apiParam);
                    break;
                default:
                    throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));

            }
        });
    }

    /**
     * Parses a follower range. "1000" and "1000-" both split to one part and send follower=1000.
     * "-500" sends min 0, max 500. "800-100" raises max to min, sending 800 and 800.
     */
    private void handleTalentInfoFollower(String value, Map<String, Object> apiParam) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                return;
            case 1:
                apiParam.put("follower", Integer.parseInt(split[0]));
                break;
            case 2:
                int min = StringUtils.isNotBlank(split[0]) ? Integer.parseInt(split[0]) : 0;
                int max = StringUtils.isNotBlank(split[1]) ? Integer.parseInt(split[1]) : 0;

                if (max < min) {
                    max = min;
                }
                apiParam.put("min_follower", min);
                apiParam.put("max_follower", max);
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));
        }

    }

    /**
     * Same range rules as handleTalentInfoFollower, with the keys offer_price, min_offer_price and
     * high_offer_price. Values are sent as parsed integers, without the /100 scaling that
     * handleResult applies to prices.
     */
    private void handleTalentInfoOfferPrice(String value, Map<String, Object> apiParam) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                return;
            case 1:
                apiParam.put("offer_price", Integer.parseInt(split[0]));
                break;
            case 2:
                int min = StringUtils.isNotBlank(split[0]) ? Integer.parseInt(split[0]) : 0;
                int max = StringUtils.isNotBlank(split[1]) ? Integer.parseInt(split[1]) : 0;
                if (max < min) {
                    max = min;
                }
                apiParam.put("min_offer_price", min);
                apiParam.put("high_offer_price", max);
                break;
            default:
                throw new ELSBootException(I18nUtil.translate("", "{}配置的数据值有误"));

        }

    }

    /**
     * Collects or uncollects one top man. Because of the transaction, a RuntimeException in either
     * write also rolls back the top-man save.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void collect(ZhiHuTopManCollectDTO dto) {
        // When collecting, the top-man row is saved first, so the new collect row refers to a
        // stored record.
        if (MarkYn.check(dto.getCollect())) {
            addMarkToSpider(dto);
        }
        collectHandle(dto);
    }

    /**
     * Writes or removes the current user's collect row for the entity's uid under platform "6".
     * MarkYn.check on the collect field chooses between insert and delete.
     */
    private void collectHandle(ZhiHuTopManCollectDTO dto) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        ZhiHuTopManEntity entity = dto.getEntity();
        if (MarkYn.check(dto.getCollect())) {
            TopManCollectEntity topManCollectEntity = new TopManCollectEntity();
            topManCollectEntity.setTopmanId(entity.getUid());
            topManCollectEntity.setPlatform("6");
            topManCollectEntity.setElsAccount(elsAccount);
            topManCollectEntity.setSubAccount(subAccount);
            topManCollectService.save(topManCollectEntity);
        } else {
            // Uncollecting deletes every row matching account, sub-account, platform and uid.
            QueryWrapper<TopManCollectEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(TopManCollectEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getPlatform, "6");
            queryWrapper.lambda().eq(TopManCollectEntity::getTopmanId, entity.getUid());
            topManCollectService.remove(queryWrapper);
        }
    }


    /**
     * Saves or updates the given entity through saveTopMan; collect calls it only when collecting.
     */
    @Override
    public void addMarkToSpider(ZhiHuTopManCollectDTO dto) {
        saveTopMan(dto.getEntity());
    }

    /**
     * Saves the entity by uid, inserting or updating. selectOne expects at most one row per uid.
     * The passed entity is changed in place before saving.
     */
    private void saveTopMan(ZhiHuTopManEntity information) {
        QueryWrapper<ZhiHuTopManEntity> query = new QueryWrapper<>();
        query.lambda().eq(ZhiHuTopManEntity::getUid, information.getUid());
        ZhiHuTopManEntity info = baseMapper.selectOne(query);
        if (info == null) {
            // A new row takes the current sub-account, platform "6" and an id of "".
            information.setSubAccount(SysUtil.getLoginUser().getSubAccount());
            information.setPlatform("6");
            information.setId("");
        } else {
            information.setSubAccount(SysUtil.getLoginUser().getSubAccount());
            // An existing row's id is reused so that saveOrUpdate overwrites that row instead of
            // adding another.
            information.setId(info.getId());
        }
        this.saveOrUpdate(information);
    }

    /**
     * Returns a top man's detail view from Redis or the spider API, then sets the current user's
     * added and collected flags. A cached entry that the spider reports as outdated is refreshed
     * in the background while the cached copy is returned.
     */
    @Override
    public ZhiHuManDetailHeadVO getDetailHead(ZhiHuTopManDetailDTO dto) {
        ZhiHuManDetailHeadVO result = null;
        String redisKey = "ZhiHuTopManDetail_" + dto.getPuId();
        // clearCache "1" skips the cache read and forces a fresh spider call.
        if (!"1".equals(dto.getClearCache())) {
            result = (ZhiHuManDetailHeadVO) redisUtil.get(redisKey);
        }

        Map<String, Object> apiParam = new HashMap<>(1);
        apiParam.put("pu_id", dto.getPuId());

        // On a miss the result is rebuilt and cached. If the spider returned no detail, the empty
        // view is cached too.
        if (result == null) {
            result = new ZhiHuManDetailHeadVO();
            ZhuHuManDetailHeadEntity entity = spiderApiUtil.postForEntity(SpiderMethodType.ZHI_HU_DETAIL, apiParam, ZhuHuManDetailHeadEntity.class);
            this.getDetailHeadTranslation(entity, result);
            redisUtil.set(redisKey, result, 4L * 60 * 60);
        } else {
            // On a hit the spider is asked whether its cache for these parameters is current. If
            // it is not, a refresh runs on SpiderApiUtil.taskExecutor and this call still returns
            // the cached view.
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.ZHI_HU_DETAIL, apiParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    // The background call sets clearCache so the recursive getDetailHead skips the
                    // cache read and rewrites the Redis entry.
                    dto.setClearCache("1");
                    this.getDetailHead(dto);
                });
            }
        }

        // 查询是否已收藏、已添加
        List<String> topmanIds = Collections.singletonList(dto.getPuId());
        // The added and collected flags are looked up on every call, after the cache step, using
        // the platform given in the request.
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        List<ZhiHuTopManEntity> addedAndCollects = baseMapper.checkAddedAndCollect(topmanIds, SysUtil.getLoginUser(), dto.getPlatform(), company);
        if (addedAndCollects != null && addedAndCollects.size() > 0) {
            ZhiHuTopManEntity information = addedAndCollects.get(0);
            result.setIsAdded(information.getIsAdded());
            result.setIsCollection(information.getIsCollection());
        }
        return result;
    }

    /**
     * Fills the view's sections from the spider detail. Each section is copied with BeanUtils, and
     * each nested list is rebuilt element by element because source and target element types
     * differ.
     */
    private void getDetailHeadTranslation(ZhuHuManDetailHeadEntity entity, ZhiHuManDetailHeadVO result) {
        // With no entity or detail, every section of result stays unset.
        if (entity == null || entity.getDetail() == null) {
            return;
        }
        ZhuHuManDetailHeadEntity.Detail detail = entity.getDetail();
        ZhiHuManDetailHeadVO.DetailHead detailHead = new ZhiHuManDetailHeadVO.DetailHead();
        // copyProperties fills same-named fields; the joined strings, tag text, MCN name and home
        // URL are set afterwards.
        BeanUtils.copyProperties(detail, detailHead);
        List<ZhuHuManDetailHeadEntity.Detail.OrderFieldV2> orders = detail.getOrderFieldV2();
        if (CollectionUtil.isNotEmpty(orders)) {
            // Expected order fields are joined by "、"; the same join is repeated for the promotion
            // section below.
            List<String> fieldNames = orders.stream().map(ZhuHuManDetailHeadEntity.Detail.OrderFieldV2::getFieldName).collect(Collectors.toList());
            detailHead.setExpectOrders(StrUtil.join("、", fieldNames));
        }
        List<ZhuHuManDetailHeadEntity.Detail.CommercialScorePersonalV2> scorePersonalV2s = detail.getCommercialScorePersonalV2();
        if (CollectionUtil.isNotEmpty(scorePersonalV2s)) {
            List<String> badgesNames = scorePersonalV2s.stream().map(ZhuHuManDetailHeadEntity.Detail.CommercialScorePersonalV2::getFieldName).collect(Collectors.toList());
            detailHead.setBadgesName(StrUtil.join("、", badgesNames));
        }
        // Only the first tag is shown, through ZhiHuSpecialTabEnum.getDesc; no tags gives an empty
        // string.
        detailHead.setTags(CollectionUtil.isNotEmpty(detail.getTags()) ? ZhiHuSpecialTabEnum.getDesc(detail.getTags().get(0)) : "");
        // A missing MCN or a blank MCN name shows "未签约".
        detailHead.setMcnName(detail.getMcn() != null && StringUtils.isNotBlank(detail.getMcn().getName()) ? detail.getMcn().getName() : "未签约");
        detailHead.setHomeUrl(detail.getUrl());
        result.setDetailHead(detailHead);

        // The core data section is a plain property copy of the detail.
        ZhiHuManDetailHeadVO.CoreData coreData = new ZhiHuManDetailHeadVO.CoreData();
        BeanUtils.copyProperties(detail, coreData);
        result.setCoreData(coreData);

        // The base data section is always set; each of its lists is filled only when the source
        // list is non-empty.
        ZhiHuManDetailHeadVO.BaseData baseData = new ZhiHuManDetailHeadVO.BaseData();
        List<ZhuHuManDetailHeadEntity.Detail.IndustryFieldSkill> fieldSkills = detail.getIndustryFieldSkill();
        if (CollectionUtil.isNotEmpty(fieldSkills)) {
            List<ZhiHuManDetailHeadVO.BaseData.IndustryFieldSkill> skills = new ArrayList<>(fieldSkills.size());
            fieldSkills.forEach(item -> {
                ZhiHuManDetailHeadVO.BaseData.IndustryFieldSkill skill = new ZhiHuManDetailHeadVO.BaseData.IndustryFieldSkill();
                BeanUtils.copyProperties(item, skill);
                skills.add(skill);
            });
            baseData.setIndustryFieldSkill(skills);
        }
        List<ZhuHuManDetailHeadEntity.Detail.CommercialScorePersonalV2> personalV2s = detail.getCommercialScorePersonalV2();
        if (CollectionUtil.isNotEmpty(personalV2s)) {
            List<ZhiHuManDetailHeadVO.BaseData.CommercialScorePersonalV2> personals = new ArrayList<>(personalV2s.size());
            personalV2s.forEach(item -> {
                ZhiHuManDetailHeadVO.BaseData.CommercialScorePersonalV2 personal = new ZhiHuManDetailHeadVO.BaseData.CommercialScorePersonalV2();
                BeanUtils.copyProperties(item, personal);
                personals.add(personal);
            });
            baseData.setCommercialScorePersonalV2(personals);
        }
        List<ZhuHuManDetailHeadEntity.Detail.AllOrderGoodsCapacity> goodsCapacities = detail.getAllOrderGoodsCapacity();
        if (CollectionUtil.isNotEmpty(goodsCapacities)) {
            List<ZhiHuManDetailHeadVO.BaseData.AllOrderGoodsCapacity> capacities = new ArrayList<>(goodsCapacities.size());
            goodsCapacities.forEach(item -> {
                ZhiHuManDetailHeadVO.BaseData.AllOrderGoodsCapacity capacitie = new ZhiHuManDetailHeadVO.BaseData.AllOrderGoodsCapacity();
                BeanUtils.copyProperties(item, capacitie);
                capacities.add(capacitie);
            });
            baseData.setAllOrderGoodsCapacity(capacities);
        }
        result.setBaseData(baseData);

        // The fans section is always set, but its follower block exists only when the detail has
        // one. Each of the four distributions is copied only when present.
        ZhiHuManDetailHeadVO.FansData fansData = new ZhiHuManDetailHeadVO.FansData();
        ZhuHuManDetailHeadEntity.Detail.PuFollower puFollower = detail.getPuFollower();
        if (puFollower != null) {
            ZhiHuManDetailHeadVO.FansData.PuFollower follower = new ZhiHuManDetailHeadVO.FansData.PuFollower();
            List<ZhuHuManDetailHeadEntity.Detail.PuFollower.Distribution> ageList = puFollower.getAgeDistribution();
            if (CollectionUtil.isNotEmpty(ageList)) {
                List<ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution> ages = new ArrayList<>(ageList.size());
                ageList.forEach(item -> {
                    ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution age = new ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution();
                    BeanUtils.copyProperties(item, age);
                    ages.add(age);
                });
                follower.setAgeDistribution(ages);
            }
            List<ZhuHuManDetailHeadEntity.Detail.PuFollower.Distribution> genderList = puFollower.getGenderDistribution();
            if (CollectionUtil.isNotEmpty(genderList)) {
                List<ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution> genders = new ArrayList<>(genderList.size());
                genderList.forEach(item -> {
                    ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution gender = new ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution();
                    BeanUtils.copyProperties(item, gender);
                    genders.add(gender);
                });
                follower.setGenderDistribution(genders);
            }
            List<ZhuHuManDetailHeadEntity.Detail.PuFollower.Distribution> interestList = puFollower.getInterestDistribution();
            if (CollectionUtil.isNotEmpty(interestList)) {
                List<ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution> interests = new ArrayList<>(interestList.size());
                interestList.forEach(item -> {
                    ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution interest = new ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution();
                    BeanUtils.copyProperties(item, interest);
                    interests.add(interest);
                });
                follower.setInterestDistribution(interests);
            }
            List<ZhuHuManDetailHeadEntity.Detail.PuFollower.Distribution> provinceList = puFollower.getProvinceDistribution();
            if (CollectionUtil.isNotEmpty(provinceList)) {
                List<ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution> provinces = new ArrayList<>(provinceList.size());
                provinceList.forEach(item -> {
                    ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution province = new ZhiHuManDetailHeadVO.FansData.PuFollower.Distribution();
                    BeanUtils.copyProperties(item, province);
                    provinces.add(province);
                });
                follower.setProvinceDistribution(provinces);
            }
            fansData.setPuFollower(follower);
        }
        result.setFansData(fansData);

        // The representative-works section is always set; the business effect and works lists are
        // added only when present.
        ZhiHuManDetailHeadVO.RepresentativeWorks representativeWorks = new ZhiHuManDetailHeadVO.RepresentativeWorks();
        ZhuHuManDetailHeadEntity.Detail.BusinessEffect businessEffect = detail.getBusinessEffect();
        if (businessEffect != null) {
            ZhiHuManDetailHeadVO.RepresentativeWorks.BusinessEffect effect = new ZhiHuManDetailHeadVO.RepresentativeWorks.BusinessEffect();
            BeanUtils.copyProperties(businessEffect, effect);
            List<ZhuHuManDetailHeadEntity.Detail.BusinessEffect.RankList> rankList = businessEffect.getRankList();
            if (CollectionUtil.isNotEmpty(rankList)) {
                List<ZhiHuManDetailHeadVO.RepresentativeWorks.BusinessEffect.RankList> ranks = new ArrayList<>(rankList.size());
                rankList.forEach(item -> {
                    ZhiHuManDetailHeadVO.RepresentativeWorks.BusinessEffect.RankList rank = new ZhiHuManDetailHeadVO.RepresentativeWorks.BusinessEffect.RankList();
                    BeanUtils.copyProperties(item, rank);
                    ranks.add(rank);
                });
                effect.setRankList(ranks);
            }
            representativeWorks.setBusinessEffect(effect);
        }
        List<ZhuHuManDetailHeadEntity.Detail.PuWorks> puWorks = detail.getPuWorks();
        if (CollectionUtil.isNotEmpty(puWorks)) {
            List<ZhiHuManDetailHeadVO.RepresentativeWorks.PuWorks> works = new ArrayList<>(puWorks.size());
            puWorks.forEach(item -> {
                ZhiHuManDetailHeadVO.RepresentativeWorks.PuWorks work = new ZhiHuManDetailHeadVO.RepresentativeWorks.PuWorks();
                BeanUtils.copyProperties(item, work);
                works.add(work);
            });
            representativeWorks.setPuWorks(works);
        }
        result.setRepresentativeWorks(representativeWorks);

        // The promotion section repeats the expected-orders join and copies each offer when any
        // exist.
        ZhiHuManDetailHeadVO.PromotionData promotionData = new ZhiHuManDetailHeadVO.PromotionData();
        if (CollectionUtil.isNotEmpty(orders)) {
            List<String> fieldNames = orders.stream().map(ZhuHuManDetailHeadEntity.Detail.OrderFieldV2::getFieldName).collect(Collectors.toList());
            promotionData.setExpectOrders(StrUtil.join("、", fieldNames));
        }
        List<ZhuHuManDetailHeadEntity.Detail.Offer> offerList = detail.getOffer();
        if (CollectionUtil.isNotEmpty(offerList)) {
            List<ZhiHuManDetailHeadVO.PromotionData.Offer> offers = new ArrayList<>(offerList.size());
            offerList.forEach(item -> {
                ZhiHuManDetailHeadVO.PromotionData.Offer offer = new ZhiHuManDetailHeadVO.PromotionData.Offer();
                BeanUtils.copyProperties(item, offer);
                offers.add(offer);
            });
            promotionData.setOffer(offers);
        }
        result.setPromotionData(promotionData);
    }

}
