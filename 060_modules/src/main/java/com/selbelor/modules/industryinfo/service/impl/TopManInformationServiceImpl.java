/*
 * Serves paged lists of top-man records in two ways. The deprecated path dispatches to one of
 * several mapper page queries chosen by query type. The newer path either queries collected
 * records through the mapper or, for other task types, posts the request to a spider API and
 * converts the returned page. For the database branch, the keyword, sort columns and a map of
 * screen filters become MyBatis-Plus conditions. Category and content-type filters become OR-ed
 * LIKE groups, and sale-data and profile filters go through handlers keyed by item title. Range
 * labels such as "1w-10w" are parsed into numeric lt, gt or between bounds, each set of options
 * OR-ed inside one bracket group so separate filters still combine with AND.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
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
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.enumerate.DyOptionType;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.industryInfo.api.weboption.MultipleOptionTag;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.entity.DyTopManInformationHead;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.enumerate.TopManQueryType;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.DyTopManInformationHeadService;
import com.selbelor.modules.industryinfo.service.MongoHandleService;
import com.selbelor.modules.industryinfo.service.TopManCollectService;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManIndexListPage;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.vo.DyTopManVO;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

/**
 * Top-man information service: paged list queries and the query-wrapper builders
 * that turn screen filters into SQL conditions.
 */
@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {

    /**
     * Common shape of the mapper page queries, so each can be stored as a method reference and
     * called through one lookup in queryTopManList.
     */
    @Deprecated
    @FunctionalInterface
    private interface ListMethod {
        IPage<? extends TopManResultEntity> apply(IPage<TopManResultEntity> page, Wrapper<TopManParamEntity> queryWrapper,
                                                  LoginUser user, TopManInformationVO filterInfo, StatisticsDateType dateType);
    }
    private static final Logger log = LoggerFactory.getLogger(TopManInformationServiceImpl.class);
    /**
     * Null until the first queryTopManList call fills it; maps each query type to the mapper
     * method that runs its page query.
     */
    HashMap<TopManQueryType, ListMethod> typeMethod = null;
    @Resource
    private SpiderApiUtil spiderApiUtil;
    @Resource
    private TopManCollectService topManCollectService;
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private DyTopManInformationHeadService dyTopManInformationHeadService;
    @Resource
    private MongoTemplate mongoTemplate;
    @Resource
    private MongoHandleService mongoHandleService;
    private final BigDecimal divide = new BigDecimal("100.00");
    private static final String CATALOGUE = "talent:category:cache";
    private static final String COLON = ":";
    /**
     * Field name to order tag id, filled once by the static block below; fields without OrderTagId
     * get no entry.
     */
    private static final Map<String, Integer> orderTag = new HashMap<>(10);
    @Value("${bs.ipAddress}")
    private String ipAddress;

    // Collects the order tag id of every DyTopManVO field annotated with OrderTagId
    static {
        // getDeclaredFields returns only fields declared on DyTopManVO itself, so inherited
        // annotated fields are not collected.
        Class<DyTopManVO> entityClass = DyTopManVO.class;
        Field[] declaredFields = entityClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            OrderTagId annotation = declaredField.getAnnotation(OrderTagId.class);
            if (annotation != null) {
                orderTag.put(declaredField.getName(), annotation.value());
            }
        }
    }

    /**
     * Builds conditions through getQueryWrapper, lets the query type adjust them, then runs the
     * mapper method registered for that type with StatisticsDateType.M1.
     */
    @Deprecated
    @Override
    public IPage<? extends TopManResultEntity> queryTopManList(SimplePostRequestParam<TopManInformationVO> topManDto, TopManQueryType topManQueryType) {
        if (typeMethod == null) {
            typeMethod = new HashMap<TopManQueryType, ListMethod>() {{
                put(TopManQueryType.all, baseMapper::selectPageAll);
                put(TopManQueryType.myCollection, baseMapper::selectPageCollection);
                put(TopManQueryType.liveTopMan, baseMapper::selectPageLiveTopMan);
                put(TopManQueryType.videoTopMan, baseMapper::selectPageVideoTopMan);
                put(TopManQueryType.onlyIdByMsgTask, baseMapper::onlyIdByMsgTask);
            }};
        }
        QueryWrapper<TopManParamEntity> queryWrapper = getQueryWrapper(topManDto);
        Page<TopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        // setCountId names the mapper statement that supplies the total count instead of one
        // derived by MyBatis-Plus.
        page.setCountId("pageSelectCount");
        // Adds the type's count table to the filter info that is handed to the mapper method in
        // the final call; the filter info and its count-table list must be non-null.
        topManDto.getFilterInfo().getCountTables().add(topManQueryType.getCountTable());
        topManQueryType.getInitMethod().initQueryWrapper(queryWrapper, null);
        if (TopManQueryType.isOnlyIdByMsgTask(topManQueryType)) {
            // For the message-task type, excludes every top man that already has a message record
            // for the logged-in user's sub-account; {0} is bound as a query parameter, and alias
            // aa must be the outer query's table alias.
            String sql = "SELECT 1 from mcn_top_man_msg_record r where aa.topman_id = r.topman_id   and r.els_account = {0}";
            queryWrapper.notExists(sql, SysUtil.getLoginUser().getSubAccount());
        }

        // A query type with no registered method raises TopManException instead of failing on a
        // null lookup.
        return Optional.ofNullable(typeMethod.get(topManQueryType)).orElseThrow(() -> new TopManException(I18nUtil.translate("", "请求方式错误"))).apply(page, queryWrapper, SysUtil.getLoginUser(), topManDto.getFilterInfo(), StatisticsDateType.M1);
    }

    /**
     * Task type "0" reads collected records from the database; any other value, null included,
     * goes to the spider index-list API.
     */
    @Override
    public IPage<DyTopManVO> queryTopManListNew(SimplePostRequestParam<RequestOptionVO> topManDto) {
        // Checked first because the task type is read from filterInfo.
        Assert.isNotNull(topManDto.getFilterInfo(), I18nUtil.translate("", "filterInfo参数必传"));
        Page<DyTopManVO> result;
        if ("0".equals(topManDto.getFilterInfo().getTaskType())) {
            QueryWrapper<DyTopManInformationHead> queryWrapper = getQueryWrapperNew(topManDto);
            Page<DyTopManVO> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
            result = baseMapper.selectCollectTopMan(page, queryWrapper, SysUtil.getLoginUser());
            result.getRecords().forEach(vo -> {
                // Level and gender arrive as numeric codes in string form and are replaced by
                // display labels; a null or non-numeric code makes Integer.valueOf throw.
                vo.setTopmanLevel(DouYinTopManOptionSource.level.get(Integer.valueOf(vo.getTopmanLevel())));
                vo.setTopmanGender(DouYinTopManOptionSource.gender.get(Integer.valueOf(vo.getTopmanGender())));
            });
        } else {
            // The page keeps the requested number and size; only total and records come from the
            // API response.
            result = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
            Map<String, Object> apiParam = getApiParam(topManDto);
            System.out.println("apiParam1:" + JSON.toJSONString(apiParam));
            DyTopManIndexListPage apiResult = spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_INDEX_LIST, apiParam, DyTopManIndexListPage.class);
            result.setTotal(apiResult.getTotal());
            result.setRecords(transferApiIndexListResult(apiResult));
        }
        return result;
    }

    /**
     * Appends to one wrapper in three stages: keyword match, ordering, then screen filters.
     */
    private QueryWrapper<DyTopManInformationHead> getQueryWrapperNew(SimplePostRequestParam<RequestOptionVO> topManDto) {
        QueryWrapper<DyTopManInformationHead> queryWrapper = new QueryWrapper<>();
        String keyWord = topManDto.getKeyWord();
        if(keyWord!=null && !"".equals(keyWord)){
            // Bracketed with and(...) so the OR stays local, giving (topmanId = k OR topmanName
            // LIKE '%k%') AND the later filters.
            queryWrapper.and(query -> query.lambda().eq(DyTopManInformationHead::getTopmanId,keyWord).or( orQuery->orQuery.like(DyTopManInformationHead::getTopmanName,keyWord)));
        }

        // 排序
        String column = topManDto.getColumn();
        String order = topManDto.getOrder();
        String[] columns;
        // Sorting needs both column and order. split always yields at least one element, so the
        // length test passes for any non-null column. Both are comma lists, for example column
        // "fansNum,saleD30High" with order "desc,asc".
        if (column!=null && order!=null && (columns = column.split(",")).length>0){
            QueryGenerator.doMultiFieldsOrder(queryWrapper, new HashMap<String, String[]>(2) {{
                put("order", order.split(","));
                put("column", columns);
            }}, new DyTopManInformationHead());
        }

        Map<String, List<RequestOptionVO.ScreenItem>> screenItem = topManDto.getFilterInfo().getScreenItem();
        // With no screen filters, only the keyword and sort conditions apply.
        if (screenItem==null || screenItem.size()<=0){
            return queryWrapper;
        }
        for (String key : screenItem.keySet()) {
            DyOptionType dyOptionType = DyOptionType.getDyOptionType(key);
            // An unknown filter key fails the whole request instead of being skipped.
            Assert.isNotNull(dyOptionType, I18nUtil.translate("", "找不到对应的类型"));
            List<RequestOptionVO.ScreenItem> screenItems = screenItem.get(key);
            if (screenItems == null || screenItems.size() == 0) {
                continue;
            }
            SFunction<DyTopManInformationHead, String> categoryOrContentType = null;
            switch (dyOptionType) {
                // category sets its getter and falls through into contentType, whose null check
                // keeps that getter; contentType alone picks its own column.
                case category:
                    categoryOrContentType = DyTopManInformationHead::getCategory;
                case contentType:
                    if (categoryOrContentType == null) {
                        categoryOrContentType = DyTopManInformationHead::getContentType;
                    }
                    // next always holds the innermost nested wrapper: and(next::set) opens a
                    // bracket group and captures it, and each or(next::set) opens a further group
                    // inside. The lambda view shares its conditions with queryWrapper, and nested
                    // wrappers are rendered when the SQL is built, so LIKEs added afterwards land
                    // inside the brackets. Titles A, B, C give AND (col LIKE A OR (col LIKE B OR
                    // (col LIKE C))).
                    AtomicReference<LambdaQueryWrapper<DyTopManInformationHead>> next = new AtomicReference<>();
                    queryWrapper.lambda().and(next::set);
                    for (int i = 0; i < screenItems.size(); i++) {
                        RequestOptionVO.ScreenItem item = screenItems.get(i);
                        next.get().like(categoryOrContentType, item.getTitle());
                        // No or() after the last title, so no empty trailing group is opened.
                        if (i != screenItems.size() - 1) {
                            next.get().or(next::set);
                        }
                    }
                case topManInfo:
                    handleTopManInfoWrapper(screenItems, queryWrapper);
                    break;
                case saleData:
                    handleSaleDataWrapper(screenItems, queryWrapper);
            }
        }
        return queryWrapper;
    }

    /**
     * 销售数据筛选处理
     */
    private void handleSaleDataWrapper(List<RequestOptionVO.ScreenItem> screenItems, QueryWrapper<DyTopManInformationHead> queryWrapper) {
        if (screenItems == null || screenItems.size() == 0) {
            return;
        }
        // The title picks the column and the value holds the chosen ranges as a JSON array; items
        // with a null value are skipped, and a null title throws NullPointerException in the
        // string switch.
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) {
                continue;
            }
            String title = item.getTitle();
            switch (title) {
                case "30日销售额":
                    // A value of [{"name":"1w-10w"}] adds AND (saleD30High BETWEEN 10000 AND
                    // 100000).
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getSaleD30High);
                    continue;
                // All three settlement-rate titles add the same fixed highReply match; the value
                // only has to be non-null.
                case "直播带货结算率高":
                case "视频带货结算率高":
                case "结算率高":
                    queryWrapper.lambda().eq(DyTopManInformationHead::getHighReply, "处理率高");
                    continue;
                case "视频播放量":
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getVideoPlayMedian);
                    continue;
                case "视频GPM":
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getVideoGpmHigh);
                    continue;
                // This title and the three average-price titles at the end add no condition.
                case "带货口碑":
                    continue;
                case "直播GPM":
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveGpmHigh);
                    continue;
                case "直播观看人数":
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveWatchingNumber);
                    continue;
                case "直播场均销售额":
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getLiveSaleHigh);
                    continue;
                case "单视频销售额":
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getVideoSaleHigh);
                    continue;
                case "视频商品均价":
                case "直播商品均价":
                case "带货商品均价":
            }
        }
    }


    /**达人信息筛选处理*/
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
                // This title adds no condition.
                case "是否签约机构":
                    continue;
                case "黑马":
                    // Flag titles ignore the value's content; only its presence matters.
                    queryWrapper.lambda().isNotNull(DyTopManInformationHead::getDarkHorse);
                    continue;
                case "明星":
                    queryWrapper.lambda().eq(DyTopManInformationHead::getStar, "true");
                    continue;
                case "纯佣达人":
                    // Both price-type columns must equal "1"; the two eq calls are joined with
                    // AND.
                    queryWrapper.lambda().eq(DyTopManInformationHead::getPriceType, "1");
                    queryWrapper.lambda().eq(DyTopManInformationHead::getPriceType2, "1");
                    continue;
                case "有联系方式":
                    queryWrapper.lambda().isNotNull(DyTopManInformationHead::getContactIcon);
                    continue;
                case "达人地域":
                    // The value is a JSON array of region names, joined with a middle dot for an
                    // exact match: ["A","B"] becomes "A·B", and an empty array joins to an empty
                    // string.
                    List regions = JSONObject.parseObject(value, List.class);
                    String regionParam = StringUtils.join(regions,"·");
                    queryWrapper.lambda().eq(DyTopManInformationHead::getRegion, regionParam);
                    continue;
                case "达人性别":
                    queryWrapper.lambda().eq(DyTopManInformationHead::getTopmanSex, value);
                    continue;
                case "粉丝总数":
                    // Fan count uses the same range parsing as the sale figures.
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DyTopManInformationHead::getFansNum);
                    continue;
                case "达人等级":
                    // Level is compared with the raw value; as the last case it needs no continue.
                    queryWrapper.lambda().eq(DyTopManInformationHead::getTopmanLevel, value);

            }
        }
    }

    /**
     * 处理多指标
     */
    private void handleMultipleQueryWrapperBetween(QueryWrapper<DyTopManInformationHead> queryWrapper, String value, SFunction<DyTopManInformationHead, ?> field) {
        // Puts all ranges for one column in a single bracket group joined by OR, using the same
        // innermost-wrapper chain as the category filter. Ranges "1w以下" and "10w以上" give AND (col
        // < 10000 OR (col > 100000)). The value must be a JSON array, or parseArray throws.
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
      * Turns one range label into conditions by substring: 以下 adds lt, 以上 adds gt, and a hyphen
      * adds between. The checks are independent, so a label matching none adds nothing, and
      * "10w以下" gives col < 100000.
      */
     private void handleScope(QueryWrapper<DyTopManInformationHead> queryWrapper,String value,SFunction<DyTopManInformationHead,?> function ){
        if(value.contains("以下")){
            queryWrapper.lambda().lt(function,formatNumber(value));
        }
         if(value.contains("以上")){
             queryWrapper.lambda().gt(function,formatNumber(value));
         }
         if(value.contains("-")){
             String[] split = value.split("-");
             // Only the first two parts are used; "1w-10w" gives BETWEEN 10000 AND 100000,
             // inclusive at both ends.
             queryWrapper.lambda().between(function,formatNumber(split[0]),formatNumber(split[1]));
         }
     }

    private Integer formatNumber(String value){
        // Strips the below/above markers and expands w to four zeros, so "10w" becomes 100000 and
        // "5000" stays 5000. "0.5w" becomes "0.50000", and that or any result above
        // Integer.MAX_VALUE throws NumberFormatException.
        return Integer.valueOf(value.replace("以下","").replace("以上","").replace("w","0000"));
    }

}
