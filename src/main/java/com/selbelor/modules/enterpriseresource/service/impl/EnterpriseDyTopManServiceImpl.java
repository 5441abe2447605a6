/*
 * Serves paged searches over creator records ("top man" rows) and builds the filter-option tree
 * that a search screen shows. Each of the three list methods turns the request's keyword, sort and
 * filter map into one QueryWrapper through getQueryWrapperNew, adds its own scope, runs the shared
 * mapper query and then swaps numeric level and gender codes for labels. getOptions builds the
 * option groups, and the handle*Wrapper methods read the user's picks back by matching the same
 * Chinese titles. A title changed on one side and not the other makes that filter silently add no
 * condition. The only state is the injected RPC services.
 */
package com.selbelor.modules.enterpriseresource.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseDyTopManResultEntity;
import com.selbelor.modules.enterpriseresource.enumerate.DecideStatusEnum;
import com.selbelor.modules.enterpriseresource.mapper.EnterpriseDyTopManMapper;
import com.selbelor.modules.enterpriseresource.service.EnterpriseDyTopManService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.enumerate.DyOptionType;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.industryInfo.api.weboption.MultipleOptionTag;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnterpriseDyTopManServiceImpl extends BaseServiceImpl<EnterpriseDyTopManMapper, DyTopManInformationHead> implements EnterpriseDyTopManService {

    /**
     * Used only by handleOtherVo, to list the tenant's sub-accounts as owner choices.
     */
    @Resource
    private AccountRpcService accountRpcService;

    /**
     * Supplies the "companyResource" company value that every list query passes to the mapper.
     */
    @Autowired
    private PermissionDataRpcService permissionDataRpcService;
    /**
     * Supplies the caller's organisation code, which every list query passes to the mapper.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * Unscoped search: only the request's own filters apply, plus whatever the mapper does with
     * the login user, company and organisation values.
     */
    @Override
    public IPage<EnterpriseDyTopManResultEntity> queryTopManListAll(SimplePostRequestParam<RequestOptionVO> topManDto) {
        Page<EnterpriseDyTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<DyTopManInformationHead> ksQueryWrapper = getQueryWrapperNew(topManDto);

        String company = subaccountOrgRpcService.getSubaccountOrgCode();

        // The page object is passed as the first argument, so the mapper fills in records and
        // totals on that page; the result is then post-processed in place.
        IPage<EnterpriseDyTopManResultEntity> result = baseMapper.listTopManAll(page, ksQueryWrapper, SysUtil.getLoginUser(),
                permissionDataRpcService.getCompany("companyResource"), company);
        transitionTopMan(result.getRecords());
        return result;
    }

    /**
     * Public-pool search: the same filters, plus decide_status equal to "1" and no sub_account
     * assigned.
     */
    @Override
    public IPage<EnterpriseDyTopManResultEntity> listDyPublic(SimplePostRequestParam<RequestOptionVO> topManDto) {
        Page<EnterpriseDyTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<DyTopManInformationHead> ksQueryWrapper = getQueryWrapperNew(topManDto);
        // These two conditions are ANDed with whatever getQueryWrapperNew already added, so users
        // cannot widen the pool through their own filters.
        ksQueryWrapper.eq("decide_status", "1");
        ksQueryWrapper.isNull("sub_account");
        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        IPage<EnterpriseDyTopManResultEntity> result = baseMapper.listTopManAll(page, ksQueryWrapper, SysUtil.getLoginUser(),
                permissionDataRpcService.getCompany("companyResource"), company);
        transitionTopMan(result.getRecords());
        return result;
    }

    /**
     * Own-creators search: restricted to rows whose sub_account equals the logged-in user's
     * sub-account.
     */
    @Override
    public IPage<EnterpriseDyTopManResultEntity> queryTopManListMyTopMan(SimplePostRequestParam<RequestOptionVO> topManDto) {
        Page<EnterpriseDyTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<DyTopManInformationHead> ksQueryWrapper = getQueryWrapperNew(topManDto);
        // The login user is read once and used both for the filter and as the mapper argument, so
        // both refer to the same user.
        LoginUser loginUser = SysUtil.getLoginUser();
        ksQueryWrapper.eq("sub_account", loginUser.getSubAccount());

        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        IPage<EnterpriseDyTopManResultEntity> result = baseMapper.listTopManAll(page, ksQueryWrapper, loginUser,
                permissionDataRpcService.getCompany("companyResource"), company);
        transitionTopMan(result.getRecords());
        return result;
    }




    /**
     * Rewrites each record in place: a non-blank level or gender code is parsed as an integer and
     * replaced with the entry stored under that integer in the option source. A blank code becomes
     * the empty string. A non-numeric code makes Integer.valueOf throw NumberFormatException and
     * aborts the whole page.
     */
    private void transitionTopMan(List<EnterpriseDyTopManResultEntity> list) {
        list.forEach(record -> {
            record.setTopmanLevel(StringUtils.isNotBlank(record.getTopmanLevel()) ?
                    DouYinTopManOptionSource.level.get(Integer.valueOf(record.getTopmanLevel())) : "");
            record.setTopmanGender(StringUtils.isNotBlank(record.getTopmanGender()) ?
                    DouYinTopManOptionSource.gender.get(Integer.valueOf(record.getTopmanGender())) : "");
        });
    }


    /**
     * Returns four groups in a fixed order: category (multiple choice), content type (buttons),
     * creator info and "other". Only the last group depends on type.
     */
    @Override
    public List<TopManOptionsEntity> getOptions(String type, String clearCache) {
        List<TopManOptionsEntity> result = new ArrayList<>(10);
        TopManOptionsEntity vo = DyOptionType.category.getTopManOptionsEntity();
        // Category uses cataTypeToChildren while content type uses toChildren; each group gets its
        // own component type from OptionComponentType.
        vo.setChildren(DouYinTopManOptionSource.cataTypeToChildren(DouYinTopManOptionSource.category, OptionComponentType.RMultipleChoice));
        result.add(vo);

        TopManOptionsEntity vo1 = DyOptionType.contentType.getTopManOptionsEntity();
        vo1.setChildren(DouYinTopManOptionSource.toChildren(DouYinTopManOptionSource.contentType, OptionComponentType.RButton));
        result.add(vo1);

        result.add(handleTopManInfoVo());
        result.add(handleOtherVo(type));
        return result;
    }

    /**
     * 其他选项：类型不为 "12" 时有确认状态，类型为 "11" 时另有负责人
     */
    private TopManOptionsEntity handleOtherVo(String type) {
        // The children list is attached to vo before it is filled, so each tag added later appears
        // in the returned entity. With type "12" the group is returned with an empty child list.
        TopManOptionsEntity vo = DyOptionType.other.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        vo.setChildren(childrenList = new ArrayList<>(10));
        TopManOptionsEntity.Tag tag;
        if (!"12".equals(type)) {
            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("确认状态");

            // The status choices start with the default "全部" entry (value "0"), which
            // handleOtherWrapper treats as "no status filter". The confirmed and to-be-confirmed
            // entries are appended after it.
            List<Object> tags = getDefaultTagList();
            tag.setSubTags(tags);

            tag = new TopManOptionsEntity.Tag();
            tag.setStarTagId(DecideStatusEnum.CONFIRMED.getCode());
            tag.setStarTagValue(DecideStatusEnum.CONFIRMED.getCode());
            tag.setStarTagName(DecideStatusEnum.CONFIRMED.getDesc());
            tags.add(tag);

            tag = new TopManOptionsEntity.Tag();
            tag.setStarTagId(DecideStatusEnum.TO_BE_CONFIRMED.getCode());
            tag.setStarTagValue(DecideStatusEnum.TO_BE_CONFIRMED.getCode());
            tag.setStarTagName(DecideStatusEnum.TO_BE_CONFIRMED.getDesc());
            tags.add(tag);
        }

        if ("11".equals(type)) {
            // Accounts are fetched for the current tenant taken from TenantContext, so the owner
            // list depends on the request's tenant being set.
            List<ElsSubAccountDTO> allByAccount = accountRpcService.getAllByAccount(TenantContext.getTenant());

            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("负责人");

            // The capacity leaves room for the extra "无" entry besides one entry per account.
            List<Object> tags = new ArrayList<>(allByAccount.size() + 1);
            tag.setSubTags(tags);

            // The first option is a fixed "无" entry that the account entries follow. Its value "无"
            // selects the rows that have no sub_account.
            tag = new TopManOptionsEntity.Tag();
            tag.setStarTagId("无");
            tag.setStarTagValue("无");
            tag.setStarTagName("无");
            tags.add(tag);

            // Each account contributes its sub-account as both id and value and its real name as
            // the label; the value is what handleOtherWrapper compares against the sub_account
            // column.
            allByAccount.forEach(account -> {
                TopManOptionsEntity.Tag tag1 = new TopManOptionsEntity.Tag();
                tag1.setStarTagId(account.getSubAccount());
                tag1.setStarTagValue(account.getSubAccount());
                tag1.setStarTagName(account.getRealname());
                tags.add(tag1);
            });
        }
        return vo;
    }

    /**
     * Builds a new list on each call, holding the "全部" entry with id and value "0". The capacity
     * of 3 covers the two status entries that handleOtherVo appends. The value "0" must stay in
     * step with the "0" check in handleOtherWrapper.
     */
    private List<Object> getDefaultTagList() {
        List<Object> tags = new ArrayList<>(3);
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        tag.setStarTagId("0");
        tag.setStarTagValue("0");
        tag.setStarTagName("全部");
        tags.add(tag);
        return tags;
    }

    /**
     * 数据情况
     */
    private TopManOptionsEntity handleSaleDataVo() {
        // Each select's label must equal a case label in handleSaleDataWrapper, which maps it to a
        // column. The selected range labels are parsed by handleScope, so labels from the option
        // source need the forms "N以下", "N以上" or "N-M".
        TopManOptionsEntity vo = DyOptionType.saleData.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        vo.setChildren(childrenList = new ArrayList<>(10));
        TopManOptionsEntity.Tag tag;
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("30日销售额");
        tag.setTips("近30天达人通过所有来源带货的总销售额");
        // The 30-day sales, live average sales and single-video sales selects all reuse the
        // saleAvg ranges, and the two GPM selects share gpmAndPriceAvg.
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.saleAvg));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("直播场均销售额");
        tag.setTips("近30天带货直播场次的平均GMV，剔除开播时间小于25分钟的直播");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.saleAvg));


        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setTips("近30天带货直播的观看人数的中位数，剔除开播时间小于25分钟的直播");
        tag.setStarTagName("直播观看人数");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.viwerCount));


        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("直播GPM");
        tag.setTips("近30天带货直播购物车千次曝光产生的GMV，剔除开播时间小于25分钟的直播");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.gpmAndPriceAvg));


        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("单视频销售额");
        tag.setTips("近30天带货视频平均GMV");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.saleAvg));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("视频播放量");
        tag.setTips("近30天带货视频的播放量的中位数");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.playCount));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("视频GPM");
        tag.setTips("近30天带货视频购物车千次曝光产生的GMV");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.gpmAndPriceAvg));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        // A checkbox with no sub-tags; handleSaleDataWrapper only needs a non-null value to add
        // its condition.
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setTips("结算率高指该达人近30日结算率处于达人领先水平");
        tag.setStarTagName("结算率高");

        return vo;
    }

    /**
     * Creator-info group: level and gender selects, a two-level region cascader and four
     * checkboxes. Every label here is matched by title in handleTopManInfoWrapper.
     */
    private TopManOptionsEntity handleTopManInfoVo() {
        TopManOptionsEntity vo = DyOptionType.topManInfo.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        vo.setChildren(childrenList = new ArrayList<>(10));
        TopManOptionsEntity.Tag tag;
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("达人等级");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.level));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("达人性别");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.gender));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        // The cascader values are plain province and city names. The filter side receives the
        // picked path as a JSON list and joins it with "·", for example ["广东","深圳"] becomes
        // "广东·深圳", which is compared for equality against the region column.
        tag.setComponentType(OptionComponentType.RCascader);
        tag.setStarTagName("达人地域");
        Map<String, List<String>> topManArea = DouYinTopManOptionSource.topManArea;
        List<Object> subTags = new ArrayList<>(topManArea.size());
        tag.setSubTags(subTags);
        //循环地域选项
        for (Map.Entry<String, List<String>> gp : topManArea.entrySet()) {
            // Each province is added to subTags before it is filled and carries level 1; its
            // cities are level 2 leaves with no further sub-tags.
            TopManOptionsEntity.Tag province = new TopManOptionsEntity.Tag();
            subTags.add(province);
            province.setStarTagName(gp.getKey());
            province.setStarTagValue(gp.getKey());
            List<String> value = gp.getValue();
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

        return vo;
    }


    /**
     * Builds the shared filter in three steps: a keyword match, then optional multi-column
     * sorting, then one condition group for each filter key. Groups are ANDed together, so picking
     * in several groups narrows the result.
     */
    private QueryWrapper<DyTopManInformationHead> getQueryWrapperNew(SimplePostRequestParam<RequestOptionVO> topManDto) {
        QueryWrapper<DyTopManInformationHead> queryWrapper = new QueryWrapper<>();
        String keyWord = topManDto.getKeyWord();
        if (keyWord != null && !"".equals(keyWord)) {
            // The keyword test sits in its own AND group, so the result is (topman_id = kw OR
            // topman_name LIKE %kw%). Without the grouping, the OR would bind loosely against
            // conditions added later.
            queryWrapper.and(query -> query
                    .lambda().eq(DyTopManInformationHead::getTopmanId, keyWord)
                    .or(orQuery -> {
                        orQuery.like(DyTopManInformationHead::getTopmanName, keyWord);
                    }));
        }
        String column = topManDto.getColumn();
        String order = topManDto.getOrder();
        String[] columns;
        // Sorting needs both column and order. The length check excludes strings made only of
        // commas: ",".split(",") yields an empty array, while "a,b" yields two columns. The column
        // and order arrays are paired by position in the map handed to QueryGenerator.
        if (column != null && order != null && (columns = column.split(",")).length > 0) {
            QueryGenerator.doMultiFieldsOrder(queryWrapper, new HashMap<String, String[]>(2) {{
                put("order", order.split(","));
                put("column", columns);
            }}, new DyTopManInformationHead());
        }

        // getFilterInfo() is dereferenced without a null check, so every request must carry filter
        // info, even an empty one.
        Map<String, List<RequestOptionVO.ScreenItem>> screenItem = topManDto.getFilterInfo().getScreenItem();
        if (screenItem != null && screenItem.size() > 0) {
            for (String key : screenItem.keySet()) {
                DyOptionType dyOptionType = DyOptionType.getDyOptionType(key);
                // A key that does not resolve to a DyOptionType fails this assertion, which
                // rejects the whole request rather than skipping the key.
                Assert.isNotNull(dyOptionType, I18nUtil.translate("", "找不到对应的类型"));
                List<RequestOptionVO.ScreenItem> screenItems = screenItem.get(key);
                if (screenItems == null || screenItems.size() == 0) {
                    continue;
                }
                // Declared inside the loop so it is null again for every key, which the
                // fall-through from category into contentType relies on.
                SFunction<DyTopManInformationHead, String> categoryOrContentType = null;
                switch (dyOptionType) {
                    case topManInfo:
                        handleTopManInfoWrapper(screenItems, queryWrapper);
                        break;
                    case saleData:
                        handleSaleDataWrapper(screenItems, queryWrapper);
                        break;
                    case other:
                        handleOtherWrapper(screenItems, queryWrapper);
                        break;
                    // No break here on purpose: category sets its column and falls into the
                    // contentType branch, which only picks the content-type column when none was
                    // set.
                    case category:
                        categoryOrContentType = DyTopManInformationHead::getCategory;
                    case contentType:
                        if (categoryOrContentType == null) {
                            categoryOrContentType = DyTopManInformationHead::getContentType;
                        }
                        // Builds an OR chain inside one AND group.
                        // queryWrapper.lambda().and(next::set) runs the consumer at once, so next
                        // holds the nested wrapper. Each or(next::set) opens a further nested
                        // group and moves next into it. Titles "美妆" and "服饰" give (category LIKE
                        // '%美妆%' OR (category LIKE '%服饰%')).
                        AtomicReference<LambdaQueryWrapper<DyTopManInformationHead>> next = new AtomicReference<>();
                        queryWrapper.lambda().and(next::set);
                        for (int i = 0; i < screenItems.size(); i++) {
                            RequestOptionVO.ScreenItem item = screenItems.get(i);
                            next.get().like(categoryOrContentType, item.getTitle());
                            if (i != screenItems.size() - 1) {
                                next.get().or(next::set);
                            }
                        }
                        // The same items also go through the creator-info handler, so an item
                        // whose title equals one of that handler's labels adds that condition as
                        // well.
                        handleTopManInfoWrapper(screenItems, queryWrapper);
                        break;
                }
            }
        }
        return queryWrapper;
    }

    /**
     * 其他
     */
    private void handleOtherWrapper(List<RequestOptionVO.ScreenItem> screenItems, QueryWrapper<DyTopManInformationHead> queryWrapper) {
        // Owner and status picks from the "other" group. The String switch on title throws
        // NullPointerException for an item whose title is null; a null value is skipped before
        // that point.
        if (screenItems == null || screenItems.size() == 0) {
            return;
        }


        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) {
                continue;
            }
            String title = item.getTitle();
            switch (title) {
                case "确认状态":
                    // "0" is the "全部" default from getDefaultTagList, so it adds no status
                    // condition; any other value is compared directly with decide_status.
                    if (!"0".equals(value)) {
                        queryWrapper.eq("decide_status", value);
                    }
                    break;
                case "负责人":
                    // "无" is the fixed first owner option, meaning rows with no sub_account; any
                    // other value is an account's sub-account.
                    if ("无".equals(value)) {
                        queryWrapper.isNull("sub_account");
                    } else {
                        queryWrapper.eq("sub_account", value);
                    }
                    break;
                default:
                    break;

            }

        }
    }

    /**
     * 处理数据情况的筛选条件
     */
    private void handleSaleDataWrapper(List<RequestOptionVO.ScreenItem> screenItems, QueryWrapper<DyTopManInformationHead> queryWrapper) {
        if (screenItems == null || screenItems.size() == 0) {
            return;
        }
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) {
                continue;
            }
            String title = item.getTitle();
            switch (title) {
                case "30日销售额":
                    this.handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getSaleD30High);
                    break;
                case "直播场均销售额":
                    this.handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveSaleHigh);
                    break;
                case "直播观看人数":
                    this.handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveWatchingNumber);
                    break;
                case "直播GPM":
                    this.handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveGpmHigh);
                    break;
                case "单视频销售额":
                    this.handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getVideoSaleHigh);
                    break;
                case "视频播放量":
                    this.handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getVideoPlayMedian);
                    break;
                case "视频GPM":
                    this.handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getVideoGpmHigh);
                    break;
                case "结算率高":
                // The three settlement-rate titles all fall through to the same single equality on
                // the high-reply column; the checkbox value itself is not read.
                case "直播带货结算率高":
                case "视频带货结算率高":
                    queryWrapper.lambda().eq(DyTopManInformationHead::getHighReply, "处理率高");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理达人信息的筛选条件
     */
    private void handleTopManInfoWrapper(List<RequestOptionVO.ScreenItem> screenItems, QueryWrapper<DyTopManInformationHead> queryWrapper) {
        if (screenItems == null || screenItems.size() == 0) {
            return;
        }
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) {
                continue;
            }
            String title = item.getTitle();
            switch (title) {
                case "粉丝总数":
                    this.handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getFansNum);
                    break;
                case "达人等级":
                    queryWrapper.lambda().eq(DyTopManInformationHead::getTopmanLevel, value);
                    break;
                case "达人性别":
                    queryWrapper.lambda().eq(DyTopManInformationHead::getTopmanSex, value);
                    break;
                case "达人地域":
                    // The value must be a JSON array; its elements are joined with "·" to match
                    // the stored region string exactly.
                    List<?> region = JSONObject.parseObject(value, List.class);
                    String regionParam = StringUtils.join( region,"·");
                    queryWrapper.lambda().eq(DyTopManInformationHead::getRegion, regionParam);
                    break;
                case "纯佣达人":
                    // Both price-type columns must equal "1"; the two eq calls are ANDed.
                    queryWrapper.lambda().eq(DyTopManInformationHead::getPriceType, "1");
                    queryWrapper.lambda().eq(DyTopManInformationHead::getPriceType2, "1");
                    break;
                case "明星":
                    queryWrapper.lambda().eq(DyTopManInformationHead::getStar, "1");
                    break;
                case "黑马":
                    queryWrapper.lambda().isNotNull(DyTopManInformationHead::getDarkHorse);
                    break;
                case "是否签约机构":
                    // 不支持
                    break;
                case "有联系方式":
                    queryWrapper.lambda().isNotNull(DyTopManInformationHead::getContactIcon);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理多选框的查询条件
     */
    private void handleMultipleQueryWrapperBetween(QueryWrapper<DyTopManInformationHead> queryWrapper,
                                                   String value, SFunction<DyTopManInformationHead, ?> field) {
        AtomicReference<QueryWrapper<DyTopManInformationHead>> next = new AtomicReference<>();
        queryWrapper.and(next::set);
        List<MultipleOptionTag> tags = JSON.parseArray(value, MultipleOptionTag.class);
        for (int i = 0; i < tags.size(); i++) {
            MultipleOptionTag item = tags.get(i);
            handleScope(next.get(), item.getName(), field);
            if (i != tags.size() - 1) {
                next.get().or(next::set);
            }
        }

    }

    /**
     * The three tests are independent ifs, not else-ifs, so a label matching more than one pattern
     * adds each matching condition. "以下" and "以上" give strict bounds, while the "-" form uses
     * between, which includes both ends.
     */
    private void handleScope(QueryWrapper<DyTopManInformationHead> queryWrapper, String value,
                             SFunction<DyTopManInformationHead, ?> function) {
        if (value.contains("以下")) {
            queryWrapper.lambda().lt(function, formatNumber(value));
        }
        if (value.contains("以上")) {
            queryWrapper.lambda().gt(function, formatNumber(value));
        }
        if (value.contains("-")) {
            // Expects exactly two parts: "1w-5w" becomes between 10000 and 50000. A label such as
            // "1w-" splits into one part and makes split[1] throw ArrayIndexOutOfBoundsException.
            String[] split = value.split("-");
            queryWrapper.lambda().between(function, formatNumber(split[0]), formatNumber(split[1]));
        }
    }

    /**
     * Strips the range words and expands the "w" suffix by appending four zeros, so "5w以上" becomes
     * "50000" and then 50000. Decimals such as "1.5w" become "1.50000", and Integer.valueOf throws
     * NumberFormatException for them, as it does for results beyond the int range.
     */
    private Integer formatNumber(String value) {
        return Integer.valueOf(value.replace("以下", "").replace("以上", "").replace("w",
                "0000"));
    }
}
