/*
 * Turns a front-end talent search request into the parameter map for an external talent list API,
 * and turns that API's page result into view objects. getApiParam sets the sort, paging and
 * keyword fields, then sends each screen-item group to a handler that fills a nested "options" map
 * by item title. transferApiIndexListResult copies each entity into a DyTopManVO and indexes the
 * beans by "nickname-city". checkCollectAndAdded then queries the mapper for the current user and
 * writes each matching row's id and collect/added flags back onto those same beans. The static
 * orderTag map is shared by every instance and holds the sortable columns.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.enumerate.DyOptionType;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.industryInfo.api.weboption.MultipleOptionTag;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManIndexListPage;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManInfoEntity;
import com.selbelor.modules.industryinfo.vo.AddedAndCollectVO;
import com.selbelor.modules.industryinfo.vo.DyTopManVO;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {

    /**
     * Maps a request column name to the numeric sort_field id the API expects; a column with no
     * entry makes getApiParam fail its assertion.
     */
    private final static Map<String, Integer> orderTag = new HashMap<>(10);

    /**
     * Returns null, not an empty list, when the API page has no entries. Every nested part of each
     * entity (base, sale, live, video, tag, conf) is dereferenced, as are level, gender, the tag
     * flags and the price types. A null in any of them throws instead of skipping that entry.
     */
    private List<DyTopManVO> transferApiIndexListResult(DyTopManIndexListPage apiResult) {
        List<DyTopManInfoEntity> list = apiResult.getList();
        if (list == null || list.size() == 0) return null;
        List<DyTopManVO> result = new ArrayList<>(list.size());
        Map<String, DyTopManVO> map = new HashMap<>(list.size());
        for (DyTopManInfoEntity dyTopManInfoEntity : list) {
            DyTopManVO bean = new DyTopManVO();
            // The bean is added before it is filled, so the result keeps the API's order. The same
            // object also goes into the map, so the later back-fill changes the items in the
            // result directly.
            result.add(bean);
            // 达人基础数据
            DyTopManInfoEntity.AuthorBase authorBase = dyTopManInfoEntity.getAuthorBase();
            bean.setAvatar(authorBase.getAvatar());
            bean.setTopmanLevelId(authorBase.getAuthorLevel().toString());
            // Level and gender are stored twice: as the raw id string and as the label looked up
            // in the option source.
            bean.setTopmanLevel(DouYinTopManOptionSource.level.get(authorBase.getAuthorLevel()));
            bean.setTopmanName(authorBase.getNickname());
            bean.setTopmanRegion(authorBase.getCity());
            bean.setUid(authorBase.getUid());
            bean.setTopmanGenderId(authorBase.getGender().toString());
            bean.setTopmanGender(DouYinTopManOptionSource.gender.get(authorBase.getGender()));
            bean.setFansNum(authorBase.getFansNum());
            DyTopManInfoEntity.AuthorSale authorSale = dyTopManInfoEntity.getAuthorSale();
            bean.setSaleD30High(authorSale.getSaleD30High());
            bean.setSaleD30Low(authorSale.getSaleD30Low());
            DyTopManInfoEntity.AuthorLive authorLive = dyTopManInfoEntity.getAuthorLive();
            bean.setWatchingNumber(authorLive.getWatchingNumber());
            bean.setLiveGpmHigh(authorLive.getGpmHigh());
            bean.setLiveGpmLow(authorLive.getGpmLow());
            bean.setLiveSaleHigh(authorLive.getSaleHigh());
            bean.setLiveSaleLow(authorLive.getSaleLow());
            DyTopManInfoEntity.AuthorVideo authorVideo = dyTopManInfoEntity.getAuthorVideo();
            bean.setVideoGpmHigh(authorVideo.getGpmHigh());
            bean.setVideoGpmLow(authorVideo.getGpmLow());
            bean.setVideoSaleHigh(authorVideo.getVideoSaleHigh());
            bean.setVideoSaleLow(authorVideo.getVideoSaleLow());
            bean.setPlayMedian(authorVideo.getPlayMedian());
            DyTopManInfoEntity.AuthorTag authorTag = dyTopManInfoEntity.getAuthorTag();
            // Tag lists are flattened to comma-separated text, e.g. ["a","b"] becomes "a,b".
            bean.setCategory(StringUtils.join(authorTag.getMainCate(), ","));
            bean.setContentType(StringUtils.join(authorTag.getWorkCate(), ","));
            bean.setMainSaleType(authorSale.getMainSaleType());
            bean.setDarkHorse(authorTag.getDarkHorse());
            bean.setHighReply(authorTag.getHighReply());
            bean.setHighCooperation(authorTag.getHighCooperation());
            // getIsStar is unboxed here, so a null flag throws; true maps to "1" and anything else
            // to "0".
            if (authorTag.getIsStar()) bean.setStar("1"); else bean.setStar("0");
            bean.setContactIcon(authorTag.getContactIcon());
            // toPlainString writes the number without exponent notation, e.g. 1E+3 becomes "1000".
            bean.setSatisfyRequirement(authorTag.getSatisfyRequirement().toPlainString());
            bean.setInvitationStatus(authorTag.getInvitationStatus().toString());
            bean.setInviteStatus(authorTag.getInviteStatus().toString());
            // 达人定价
            DyTopManInfoEntity.AuthorConf authorConf = dyTopManInfoEntity.getAuthorConf();
            DyTopManInfoEntity.AuthorConf.SaleRequirement saleRequirement = authorConf.getSaleRequirement();
            bean.setPriceType(saleRequirement.getPriceType().toString());
            bean.setPriceType2(saleRequirement.getType().toString());

            // 以“昵称-城市”为键，用于回填收藏和已添加状态
            map.put(authorBase.getNickname() + "-" + authorBase.getCity(), bean);
        }
        // The returned rows are not needed here; the call matters only for its side effect on the
        // beans held in both map and result.
        checkCollectAndAdded(map);
        return result;
    }

    /**
     * Builds one query from the page's nicknames, the platform code "1" and the logged-in user. It
     * matches each returned row back by "name-region" and copies the id, collect and added flags
     * onto the bean found.
     */
    private List<AddedAndCollectVO> checkCollectAndAdded(Map<String, DyTopManVO> map) {
        AddedAndCollectVO addedAndCollect = new AddedAndCollectVO();
        Set<String> strings = map.keySet();
        // Keeps the text before the first hyphen, e.g. "Tom-Beijing" gives "Tom". distinct()
        // collapses the same nickname seen in several cities into one query name.
        List<String> topManNames = strings.stream().map(h -> h.split("-")[0]).distinct().collect(Collectors.toList());
        addedAndCollect.setTopManNames(topManNames);
        addedAndCollect.setPlatform("1");
        addedAndCollect.setLoginUser(SysUtil.getLoginUser());
        List<AddedAndCollectVO> addedAndCollects = baseMapper.checkAddedAndCollect(addedAndCollect);
        addedAndCollects.forEach(a -> {
            String topManNameRegion = a.getTopManName() + "-" + a.getRegion();
            DyTopManVO dyTopManVO = map.get(topManNameRegion);
            // Rows whose name and region match no bean on this page are ignored.
            if (dyTopManVO != null) {
                dyTopManVO.setTopManId(a.getTopManId());
                dyTopManVO.setIsCollection(a.getIsCollect());
                dyTopManVO.setIsAdded(a.getIsAdded());
            }
        });
        return addedAndCollects;
    }

    @Override
    public Map<String, Object> getApiParam(SimplePostRequestParam<RequestOptionVO> topManDto) {
        Map<String, Object> apiParam = new HashMap<>(10);
        String order = topManDto.getOrder();
        String column = topManDto.getColumn();
        RequestOptionVO filterInfo = topManDto.getFilterInfo();
        // 列名排序
        if (column != null && order != null) {
            Integer orderTabId = orderTag.get(column);
            Assert.isNotNull(orderTabId, I18nUtil.translate("", "该字段无法排序"));
            apiParam.put("sort_field", orderTabId);
            apiParam.put("sort_type", "desc".equals(order) ? 1 : 0);
        }
        // refresh is sent as a string: page 1 gives "true", page 2 gives "false".
        apiParam.put("refresh", String.valueOf(topManDto.getPageNo().equals(1)));
        apiParam.put("req_source", 0);
        apiParam.put("search_id", "");
        apiParam.put("search_source", 1);
        apiParam.put("act_id", "");
        apiParam.put("type", filterInfo.getTaskType());
        apiParam.put("page", topManDto.getPageNo());
        try {
            // Form-style URL encoding, so a space becomes "+" and non-ASCII text becomes
            // percent-escaped UTF-8 bytes.
            String keyWord = URLEncoder.encode(topManDto.getKeyWord(), "utf-8");
            apiParam.put("query", keyWord);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this only wraps the checked exception the
            // signature forces.
            throw new RuntimeException(e);
        }
        Map<String, Object> optionsMap = new HashMap<>(10);
        // The options map is attached before it is filled, so whatever the handlers put into it
        // appears in the returned parameters.
        apiParam.put("options", optionsMap);
        Map<String, List<RequestOptionVO.ScreenItem>> screenItem = filterInfo.getScreenItem();
        if (screenItem != null && screenItem.size() > 0) {
            for (String key : screenItem.keySet()) {
                DyOptionType dyOptionType = DyOptionType.getDyOptionType(key);
                // An unknown group key aborts the whole request rather than being skipped. The
                // empty-list check comes after this, so an unknown key with no items still fails.
                Assert.isNotNull(dyOptionType, I18nUtil.translate("", "找不到对应的类型"));
                List<RequestOptionVO.ScreenItem> screenItems = screenItem.get(key);
                if (screenItems == null || screenItems.size() == 0) continue;
                switch (dyOptionType) {
                    case topManInfo:
                        this.handleTopManInfo(screenItems, optionsMap);
                        break;
                    case fansData:
                        this.handleFansData(screenItems, optionsMap);
                        break;
                    case saleData:
                        this.handleSaleData(screenItems, optionsMap);
                        break;
                    case priceQuoter:
                        this.handlePriceQuoter(screenItems, optionsMap);
                        break;
                    case category:
                        // Only the first item's tag id is used for category. contentType instead
                        // joins every item's id, e.g. ids 3 and 5 give "3,5".
                        optionsMap.put("main_cate", screenItems.get(0).getStarTagId());
                        break;
                    case contentType:
                        optionsMap.put("content_type", StringUtils.join(screenItems.stream().map(RequestOptionVO.ScreenItem::getStarTagId).collect(Collectors.toList()), ","));
                        break;
                }
            }
        }
        return apiParam;
    }

    /**
     * Items with a null value are skipped. A null title throws, because a Java switch on a null
     * String fails, and titles not listed are ignored. A later item with the same API key
     * overwrites an earlier one; the three efficiency titles all write high_recommend_rate, so the
     * last one in the list wins.
     */
    private void handleTopManInfo(List<RequestOptionVO.ScreenItem> screenItems, Map<String, Object> apiParam) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "达人性别":
                    apiParam.put("author_gender", value);
                    break;
                case "达人等级":
                    apiParam.put("author_level", value);
                    break;
                case "达人地域":
                    try {
                        // The region value is a JSON string array, and its second element is used.
                        // For example ["Guangdong","Shenzhen"] sends the encoded "Shenzhen"; an
                        // array with fewer than two elements throws an index error.
                        List<String> region = JSON.parseArray(value, String.class);
                        apiParam.put("author_location", URLEncoder.encode(region.get(1), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                case "粉丝总数":
                    apiParam.put("fans_num", value);
                    break;
                case "纯佣达人":
                    apiParam.put("only_commission", value);
                    break;
                case "是否签约机构":
                    apiParam.put("bind_institution", value);
                    break;
                case "黑马":
                    apiParam.put("dark_horse", DouYinTopManOptionSource.category.keySet());
                    break;
                case "直播种草效率高":
                    apiParam.put("high_recommend_rate", value);
                    break;
                case "视频种草效率高":
                    apiParam.put("high_recommend_rate", value);
                    break;
                case "有联系方式":
                    apiParam.put("has_contact", value);
                    break;
                case "种草效率高":
                    apiParam.put("high_recommend_rate", value);
                    break;
                case "明星":
                    apiParam.put("star", value);
                    break;
            }

        }
    }

    /**
     * Maps sales-related filter titles to API keys, passing each value through unchanged. It
     * applies the same rules as handleTopManInfo: null values are skipped, unknown titles are
     * ignored, and the last duplicate wins.
     */
    private void handleSaleData(List<RequestOptionVO.ScreenItem> screenItems, Map<String, Object> apiParam) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "直播观看人数":
                    apiParam.put("live_watcher", value);
                    break;
                case "直播GPM":
                    apiParam.put("live_GPM", value);
                    break;
                case "视频GPM":
                    apiParam.put("video_GPM", value);
                    break;
                case "直播场均销售额":
                    apiParam.put("live_sale_avg", value);
                    break;
                case "30日销售额":
                    apiParam.put("gmv_d30", value);
                    break;
                case "单视频销售额":
                    apiParam.put("video_sale_single", value);
                    break;
                case "视频播放量":
                    apiParam.put("video_play_time", value);
                    break;
                case "直播商品均价":
                    apiParam.put("live_good_price_avg", value);
                    break;
                case "视频商品均价":
                    apiParam.put("video_good_price_avg", value);
                    break;
                case "带货商品均价":
                    apiParam.put("good_price_avg", value);
                    break;
                case "直播带货结算率高":
                    apiParam.put("live_low_refund_rate", value);
                    break;
                case "视频带货结算率高":
                    apiParam.put("video_low_refund_rate", value);
                    break;
                case "结算率高":
                    apiParam.put("low_refund_rate", value);
                    break;
                case "带货口碑":
                    apiParam.put("sale_reputation", value);
                    break;
            }

        }
    }

    /**
     * Maps fan-audience filter titles to API keys with the values passed through as given. Null
     * values are skipped and unknown titles are dropped.
     */
    private void handleFansData(List<RequestOptionVO.ScreenItem> screenItems, Map<String, Object> apiParam) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "粉丝性别":
                    apiParam.put("fans_gender", value);
                    break;
                case "粉丝年龄":
                    apiParam.put("fans_age", value);
                    break;
                case "粉丝城市线":
                    apiParam.put("fans_location", value);
                    break;
                case "粉丝人群":
                    apiParam.put("consumer_group", value);
                    break;
            }
        }
    }

    /**
     * Maps the two quotation filter titles to API keys with the values unchanged. Any other title,
     * or a null value, adds nothing.
     */
    private void handlePriceQuoter(List<RequestOptionVO.ScreenItem> screenItems, Map<String, Object> apiParam) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "佣金报价":
                    apiParam.put("commission_quotation", value);
                    break;
                case "混场服务费报价":
                    apiParam.put("fee_quotation", value);
                    break;
            }
        }
    }

    /**
     * Parses a JSON array of tag objects and joins their keys, e.g. [{"key":"a"},{"key":"b"}]
     * gives "a,b". An empty array gives "".
     */
    private String handleMultipleOption(String value) {
        List<MultipleOptionTag> tags = JSON.parseArray(value, MultipleOptionTag.class);
        return StringUtils.join(tags.stream().map(MultipleOptionTag::getKey).collect(Collectors.toList()), ",");
    }

}
