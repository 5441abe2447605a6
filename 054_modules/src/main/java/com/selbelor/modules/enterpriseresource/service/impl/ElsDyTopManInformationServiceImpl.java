/*
 * Serves paged top-man lists and the filter panel that drives them. getOptions builds five option
 * groups whose tag names become the titles a client sends back as filters. getQueryWrapperNew
 * turns those titles, a keyword and sort columns into one QueryWrapper; each list method narrows
 * it further and passes it to the mapper with the current login user. The tag names in the
 * handle*Vo builders and the case labels in the handle*Wrapper methods must stay in step, because
 * a title with no matching case adds no condition. Numeric ranges arrive as labels such as
 * "10w-50w" and handleScope parses them into comparisons.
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
import com.selbelor.modules.enterpriseresource.entity.DyElsTopManResultEntity;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.enterpriseresource.enumerate.DecideStatusEnum;
import com.selbelor.modules.enterpriseresource.mapper.ElsDyTopManInformationMapper;
import com.selbelor.modules.enterpriseresource.service.ElsDyTopManInformationService;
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
import org.springframework.stereotype.Service;

/**
* @Description: Els达人信息维护
*/
@Service
public class ElsDyTopManInformationServiceImpl extends BaseServiceImpl<ElsDyTopManInformationMapper, DyTopManInformationHead> implements ElsDyTopManInformationService {

    /**
     * Gives handleOtherVo the tenant's sub-accounts for the "负责人" options. Its values are the same
     * sub-account strings that queryTopManListMyTopMan and handleOtherWrapper compare with the
     * leader column.
     */
    @Resource
    private AccountRpcService accountRpcService;

    /**
     * Returns every record that matches the request's keyword, sort and filters, with no extra
     * restriction. The page is built from the request's pageNo and pageSize.
     */
    @Override
    public IPage<DyElsTopManResultEntity> queryTopManListAll(SimplePostRequestParam<RequestOptionVO> topManDto) {
        Page<DyElsTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<?> ksQueryWrapper = getQueryWrapperNew(topManDto);
        return baseMapper.listTopManAll(page, ksQueryWrapper, SysUtil.getLoginUser());
    }

    @Override
    public IPage<DyElsTopManResultEntity> listDyPublic(SimplePostRequestParam<RequestOptionVO> topManDto) {
        Page<DyElsTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<?> ksQueryWrapper = getQueryWrapperNew(topManDto);
        // These raw column-name conditions are ANDed after any filter conditions. They keep only
        // rows whose decideStatus is "1" and that have no leader, so a client "负责人" filter can
        // only narrow this list further.
        ksQueryWrapper.eq("decideStatus", "1");
        ksQueryWrapper.isNull("leader");
        return baseMapper.listTopManAll(page, ksQueryWrapper, SysUtil.getLoginUser());
    }

    /**
     * Shows the caller's own records: the shared wrapper is limited to rows whose leader equals
     * the login user's sub-account, the same value the "负责人" option uses for each account.
     */
    @Override
    public IPage<DyElsTopManResultEntity> queryTopManListMyTopMan(SimplePostRequestParam<RequestOptionVO> topManDto) {
        Page<DyElsTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<?> ksQueryWrapper = getQueryWrapperNew(topManDto);
        LoginUser loginUser = SysUtil.getLoginUser();
        ksQueryWrapper.eq("leader",loginUser.getSubAccount());
        return baseMapper.listTopManAll(page, ksQueryWrapper, loginUser);
    }

    /**
     * Returns exactly five groups in a fixed order: category, contentType, top-man info, sale data
     * and other. Only the last one depends on type. For example, type "11" adds the leader
     * selector and type "12" strips the other group down to its order-status selector.
     */
    @Override
    public List<TopManOptionsEntity> getOptions(String type,String clearCache) {
        List<TopManOptionsEntity>  result=new ArrayList<>(10);

        TopManOptionsEntity vo = DyOptionType.category.getTopManOptionsEntity();
        vo.setChildren(DouYinTopManOptionSource.toChildren(DouYinTopManOptionSource.category, OptionComponentType.RButton));
        result.add(vo);

        vo=DyOptionType.contentType.getTopManOptionsEntity();
        vo.setChildren(DouYinTopManOptionSource.toChildren(DouYinTopManOptionSource.contentType, OptionComponentType.RButton));
        result.add(vo);

        result.add(handleTopManInfoVo());

        result.add(handleSaleDataVo());

        result.add(handleOtherVo(type));

        return result;
    }
    /**
     * Each header tag is added to childrenList before its sub-tags are filled in. That works
     * because the header holds its sub-tag list by reference. The variable tag is then reused for
     * the individual options. For type "12", only the order-status selector is added; any other
     * type gets confirm status and source, and type "11" also puts the leader selector between
     * them.
     */
    private TopManOptionsEntity handleOtherVo(String type) {
        TopManOptionsEntity vo = DyOptionType.other.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList= new ArrayList<>(10);
        vo.setChildren(childrenList);

        if(!"12".equals(type)) {
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            childrenList.add(tag);
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("确认状态");
            // The default list starts with the "0"/"全部" entry. handleOtherWrapper treats the value
            // "0" for "确认状态" as adding no condition.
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

        if("11".equals(type)){
            List<ElsSubAccountDTO> allByAccount = accountRpcService.getAllByAccount(TenantContext.getTenant());
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            childrenList.add(tag);
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("负责人");
            // Sized for the "无" entry plus one entry per sub-account. With three accounts, that
            // gives a capacity of 4 and a list of "无" followed by three options, each using the
            // sub-account as id and value and the real name as label.
            List<Object> tags = new ArrayList<>(allByAccount.size() + 1);
            tag.setSubTags(tags);

            tag = new TopManOptionsEntity.Tag();
            // "无" is matched literally in handleOtherWrapper, where it becomes a leader IS NULL
            // condition instead of an equality.
            tag.setStarTagId("无");
            tag.setStarTagValue("无");
            tag.setStarTagName("无");
            tags.add(tag);

            allByAccount.forEach(a -> {
                TopManOptionsEntity.Tag tag1 = new TopManOptionsEntity.Tag();
                tag1.setStarTagId(a.getSubAccount());
                tag1.setStarTagValue(a.getSubAccount());
                tag1.setStarTagName(a.getRealname());
                tags.add(tag1);
            });
        }

        if(!"12".equals(type)) {
            TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
            childrenList.add(tag);
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("达人来源");
            List<Object> tags = getDefaultTagList();
            tag.setSubTags(tags);

            tags.add(tag = new TopManOptionsEntity.Tag());
            tag.setStarTagId("1");
            tag.setStarTagValue("1");
            tag.setStarTagName("内部拓展");

            tags.add(tag = new TopManOptionsEntity.Tag());
            tag.setStarTagId("2");
            tag.setStarTagValue("2");
            tag.setStarTagName("外部推荐");
        }

        // The "出单状态" selector is added for every type, so the other group is never empty.
        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("出单状态");
        List<Object> tags = getDefaultTagList();
        tag.setSubTags(tags);

        tags.add(tag = new TopManOptionsEntity.Tag());
        tag.setStarTagId("1");
        tag.setStarTagValue("1");
        tag.setStarTagName("已出单");

        tags.add(tag = new TopManOptionsEntity.Tag());
        tag.setStarTagId("2");
        tag.setStarTagValue("2");
        tag.setStarTagName("未出单");
        return vo;
    }

    /**
     * Returns a new mutable list on each call, so the selectors that use it can append their own
     * options without sharing state. It holds one "全部" option with id and value "0".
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
     * Builds eight filters. Seven are selects whose range sub-tags come from
     * DouYinTopManOptionSource, and the last is a bare checkbox. Each name here must equal a case
     * label in handleSaleDataWrapper, which maps it to a column.
     */
    private TopManOptionsEntity handleSaleDataVo() {
        TopManOptionsEntity vo = DyOptionType.saleData.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList= new ArrayList<>(10);
        vo.setChildren(childrenList);

        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("30日销售额");
        tag.setTips("近30天达人通过所有来源带货的总销售额");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.saleAvg));

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("直播场均销售额");
        tag.setTips("近30天带货直播场次的平均GMV，剔除开播时间小于25分钟的直播");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.saleAvg));

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setTips("近30天带货直播的观看人数的中位数，剔除开播时间小于25分钟的直播");
        tag.setStarTagName("直播观看人数");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.viwerCount));

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("直播GPM");
        tag.setTips("近30天带货直播购物车千次曝光产生的GMV，剔除开播时间小于25分钟的直播");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.gpmAndPriceAvg));

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("单视频销售额");
        tag.setTips("近30天带货视频平均GMV");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.saleAvg));

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("视频播放量");
        tag.setTips("近30天带货视频的播放量的中位数");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.playCount));

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("视频GPM");
        tag.setTips("近30天带货视频购物车千次曝光产生的GMV");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.gpmAndPriceAvg));

        // This checkbox has no sub-tags. A non-null value under this title only sets the highReply
        // equality in handleSaleDataWrapper.
        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setTips("结算率高指该达人近30日结算率处于达人领先水平");
        tag.setStarTagName("结算率高");
        return vo;
    }

    /**
     * Builds the top-man info filters: three selects, one two-level cascader and four checkboxes.
     * handleTopManInfoWrapper matches their names to decide which column each filter targets.
     */
    private TopManOptionsEntity handleTopManInfoVo() {
        TopManOptionsEntity vo = DyOptionType.topManInfo.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList= new ArrayList<>(10);
        vo.setChildren(childrenList);

        TopManOptionsEntity.Tag tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("达人等级");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.level));

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("粉丝总数");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.fansNo));

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("达人性别");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.gender));

        // The cascader nests level-1 province tags, each with level-2 city tags, built from the
        // topManArea map. A selected path comes back as a JSON array that handleTopManInfoWrapper
        // joins with "·".
        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RCascader);
        tag.setStarTagName("达人地域");
        Map<String, List<String>> topManArea = DouYinTopManOptionSource.topManArea;
        List<Object> subTags = new ArrayList<>(topManArea.size());
        tag.setSubTags(subTags);
        for (Map.Entry<String, List<String>> gp : topManArea.entrySet()) {

            TopManOptionsEntity.Tag province = new TopManOptionsEntity.Tag();
            subTags.add(province);
            province.setStarTagName(gp.getKey());
            province.setStarTagValue(gp.getKey());
            List<String> value = gp.getValue();
            List<Object> citys = new ArrayList<>(value.size());
            province.setSubTags(citys);
            province.setLevel(1);
            value.forEach(a -> {
                TopManOptionsEntity.Tag city = new TopManOptionsEntity.Tag();
                citys.add(city);
                city.setLevel(2);
                city.setStarTagName(a);
                city.setStarTagValue(a);
            });
        }

        // The checkbox filters carry no sub-tags. Their conditions are fixed in
        // handleTopManInfoWrapper, and the submitted value only needs to be non-null.
        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setStarTagName("纯佣达人");

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setStarTagName("明星");

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setStarTagName("黑马");

        tag = new TopManOptionsEntity.Tag();
        childrenList.add(tag);
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setStarTagName("有联系方式");
        return vo;
    }

    /**
     * Builds the shared wrapper in three stages: a keyword group, a multi-column sort, then one
     * condition block per screen-item group. All groups are ANDed together, so each extra filter
     * narrows the result.
     */
    private QueryWrapper<DyTopManInformationHead> getQueryWrapperNew(SimplePostRequestParam<RequestOptionVO> topManDto) {
        QueryWrapper<DyTopManInformationHead> queryWrapper = new QueryWrapper<>();
        String keyWord = topManDto.getKeyWord();
        // A non-empty keyword becomes (topmanId = keyword OR topmanName LIKE keyword). The pair is
        // wrapped in and() so the OR cannot leak into later conditions.
        if (keyWord != null && !"".equals(keyWord)) {
            queryWrapper.and(a -> {
                a.lambda().eq(DyTopManInformationHead::getTopmanId, keyWord).or(b -> {
                    b.like(DyTopManInformationHead::getTopmanName, keyWord);
                });
            });
        }
        String column = topManDto.getColumn();
        String order = topManDto.getOrder();
        String[] columns;
        // Sorting needs both column and order. For example, column "a,b" with order "desc,asc" is
        // handed to QueryGenerator.doMultiFieldsOrder as parallel arrays in a map, with a blank
        // entity instance.
        if (column != null && order != null && (columns = column.split(",")).length > 0) {
            QueryGenerator.doMultiFieldsOrder(queryWrapper, new HashMap<String, String[]>(2) {
                {
                    put("order", order.split(","));
                    put("column", columns);
                }
            }, new DyTopManInformationHead());
        }

        // Each key names a DyOptionType group. Assert.isNotNull is given a translated "type not
        // found" message for a key that does not resolve. Groups whose item lists are null or
        // empty are skipped before the switch.
        Map<String, List<RequestOptionVO.ScreenItem>> screenItem = topManDto.getFilterInfo().getScreenItem();
        if (screenItem != null && screenItem.size() > 0) {
            for (String key : screenItem.keySet()) {
                DyOptionType dyOptionType = DyOptionType.getDyOptionType(key);
                Assert.isNotNull(dyOptionType, I18nUtil.translate("", "找不到对应的类型"));
                List<RequestOptionVO.ScreenItem> screenItems = screenItem.get(key);
                SFunction<DyTopManInformationHead, String> categoryOrContentType = null;
                if (screenItems == null || screenItems.size() == 0) {
                    continue;
                }
                switch (dyOptionType) {
                    // Category stores getCategory and then falls into the contentType case. There,
                    // the null check keeps that choice, so one block serves both columns and only
                    // contentType needs the default.
                    case category:
                        categoryOrContentType = DyTopManInformationHead::getCategory;
                    case contentType:
                        if (categoryOrContentType == null) {
                            categoryOrContentType = DyTopManInformationHead::getContentType;
                        }
                        // Holds the current nested group. and(next::set) captures it, and each
                        // or(next::set) opens a group nested inside it. Three titles A, B and C
                        // thus become (category LIKE A OR (category LIKE B OR (category LIKE C))),
                        // which still reads as a plain OR of the three.
                        AtomicReference<LambdaQueryWrapper<DyTopManInformationHead>> next = new AtomicReference<>();
                        queryWrapper.lambda().and(next::set);
                        for (int i = 0; i < screenItems.size(); i++) {
                            RequestOptionVO.ScreenItem item = screenItems.get(i);
                            next.get().like(categoryOrContentType, item.getTitle());
                            if (i != screenItems.size() - 1) {
                                next.get().or(next::set);
                            }
                        }
                        // falls through: these items are also run through the top-man info filters
                    case topManInfo:
                        handleTopManInfoWrapper(screenItems, queryWrapper);
                        break;
                    case saleData:
                        handleSaleDataWrapper(screenItems, queryWrapper);
                        break;
                    case other:
                        handleOtherWrapper(screenItems, queryWrapper);
                        break;
                }
            }
        }
        return queryWrapper;
    }

    /**
     * Translates the other group. Only "确认状态" and "负责人" add conditions, and both use raw column
     * names. An item with a null value, or a title that matches no case, adds nothing.
     */
    private void handleOtherWrapper(List<RequestOptionVO.ScreenItem> screenItems, QueryWrapper<DyTopManInformationHead> queryWrapper) {
        if (screenItems == null || screenItems.size() == 0) {
            return;
        }
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if(value==null){
                continue;
            }
            String title = item.getTitle();
            switch (title){
                case "达人来源":{
                    break;
                }
                case "确认状态":{
                    // "0" is the "全部" option from getDefaultTagList, so it leaves decideStatus
                    // unfiltered.
                    if(!"0".equals(value)){
                        queryWrapper.eq("decideStatus",value);
                    }
                    break;
                }
                case "出单状态":{
                    break;
                }
                case "负责人":{
                    if("无".equals(value)){
                        queryWrapper.isNull("leader");
                    }else{
                        queryWrapper.eq("leader",value);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Maps each sale-data title to its numeric column. The item's value is a JSON array of range
     * labels, which handleMultipleQueryWrapperBetween turns into OR-ed comparisons. The three
     * settlement-rate titles share one fixed equality.
     */
    private void handleSaleDataWrapper(List<RequestOptionVO.ScreenItem> screenItems, QueryWrapper<DyTopManInformationHead> queryWrapper) {
        if (screenItems == null || screenItems.size() == 0) {
            return;
        }
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if(value==null){
                continue;
            }
            String title = item.getTitle();
            switch (title){
                case "30日销售额":{
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getSaleD30High);
                    break;
                }
                case "直播场均销售额":{
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveSaleHigh);
                    break;
                }
                case "直播观看人数":{
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveWatchingNumber);
                    break;
                }
                case "直播GPM":{
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveGpmHigh);
                    break;
                }
                case "单视频销售额":{
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getVideoSaleHigh);
                    break;
                }
                case "视频播放量":{
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getVideoPlayMedian);
                    break;
                }
                case "视频GPM":{
                    handleMultipleQueryWrapperBetween(queryWrapper, value,DyTopManInformationHead::getVideoGpmHigh);
                    break;
                }
                // Any of these three titles, whatever its value apart from null, adds highReply =
                // "处理率高". Selecting more than one repeats the same condition.
                case "结算率高":
                case "直播带货结算率高":
                case "视频带货结算率高":{
                    queryWrapper.lambda().eq(DyTopManInformationHead::getHighReply,"处理率高");
                    break;
                }
            }
        }
    }

    /**
     * Applies top-man info filters; this method also runs on category and contentType items
     * through the switch fall-through. Select titles compare the item's value directly, while
     * checkbox titles add fixed conditions and ignore the value beyond its null check.
     */
    private void handleTopManInfoWrapper(List<RequestOptionVO.ScreenItem> screenItems,  QueryWrapper<DyTopManInformationHead> queryWrapper) {
        if (screenItems == null || screenItems.size() == 0) {
            return;
        }
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if(value==null){
                continue;
            }
            String title = item.getTitle();
            switch (title){
                case "达人等级":{
                    queryWrapper.lambda().eq(DyTopManInformationHead::getTopmanLevel,value);
                    break;
                }
                case "粉丝总数":{
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getFansNum);
                    break;
                }
                case "达人性别":{
                    queryWrapper.lambda().eq(DyTopManInformationHead::getTopmanSex,value);
                    break;
                }
                // The value is a JSON array of the cascader path. For example, ["广东","深圳"] is
                // joined to "广东·深圳" and compared for equality with region.
                case "达人地域":{
                    List<?> region = JSONObject.parseObject(value, List.class);
                    String regionParam = StringUtils.join(region, "·");
                    queryWrapper.lambda().eq(DyTopManInformationHead::getRegion,regionParam);
                    break;
                }
                // Both price-type columns must equal "1", because the two conditions are ANDed.
                case "纯佣达人":{
                    queryWrapper.lambda().eq(DyTopManInformationHead::getPriceType,"1");
                    queryWrapper.lambda().eq(DyTopManInformationHead::getPriceType2,"1");
                    break;
                }
                case "明星":{
                    queryWrapper.lambda().eq(DyTopManInformationHead::getStar,"true");
                    break;
                }
                case "黑马":{
                    queryWrapper.lambda().isNotNull(DyTopManInformationHead::getDarkHorse);
                    break;
                }
                case "是否签约机构":{
                    break;
                }
                case "有联系方式":{
                    queryWrapper.lambda().isNotNull(DyTopManInformationHead::getContactIcon);
                    break;
                }
            }
        }
    }

    /**
     * Adds one AND group for the field in which every range label in value is ORed, using the same
     * nested-reference chain as the category filter. For example, value
     * [{"name":"1w以下"},{"name":"10w以上"}] becomes (field < 10000 OR (field > 100000)).
     */
    private void handleMultipleQueryWrapperBetween(QueryWrapper<DyTopManInformationHead> queryWrapper, String value, SFunction<DyTopManInformationHead, ?> field){
        AtomicReference<QueryWrapper<DyTopManInformationHead>> next = new AtomicReference<>();
        queryWrapper.and(next::set);
        List<MultipleOptionTag> tags = JSON.parseArray(value, MultipleOptionTag.class);
        for (int i = 0; i < tags.size(); i++) {
            MultipleOptionTag item = tags.get(i);
            handleScope(next.get(),item.getName(),field);
            if (i != tags.size() - 1) {
                next.get().or(next::set);
            }
        }
    }

    /**
     * Chooses the comparison by marker: "以下" gives less-than, "以上" gives greater-than, and "-"
     * gives an inclusive between. The checks are independent, so a label with none of them adds no
     * condition. For example, "10w-50w" splits into "10w" and "50w", giving BETWEEN 100000 AND
     * 500000.
     */
    private void handleScope(QueryWrapper<DyTopManInformationHead> queryWrapper, String value, SFunction<DyTopManInformationHead, ?> function) {
        if (value.contains("以下")) {
            queryWrapper.lambda().lt(function, formatNumber(value));
        }
        if (value.contains("以上")) {
            queryWrapper.lambda().gt(function, formatNumber(value));
        }
        if (value.contains("-")) {
            String[] split = value.split("-");
            queryWrapper.lambda().between(function, formatNumber(split[0]), formatNumber(split[1]));
        }
    }

    /**
     * Strips the range suffixes and expands "w" to four zeros before parsing. For example, "5w以上"
     * becomes "50000" and then 50000. Any other leftover text makes Integer.valueOf throw
     * NumberFormatException.
     */
    private Integer formatNumber(String value) {
        return Integer.valueOf(value.replace("以下", "").replace("以上", "").replace("w", "0000"));
    }


}
