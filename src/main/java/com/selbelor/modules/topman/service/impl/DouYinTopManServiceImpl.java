/*
 * Serves Douyin talent search, detail pages and collection. getOptions builds the filter tags, and
 * the handle* methods read those tag titles back, turning them into spider search options or into
 * MyBatis-Plus conditions over the collected-talent table. Most detail readers share one flow.
 * They build a key from the avatar segment that subAvatar returns and read Redis unless clearCache
 * is "1". Otherwise they call SpiderApiUtil, convert the result and cache it for hours, and when
 * checkCache reports a cached copy stale they reload it on SpiderApiUtil.taskExecutor. Collecting
 * a talent resolves its Douyin id, upserts the talent row, bumps a MongoDB mark and updates the
 * collect table.
 */
package com.selbelor.modules.topman.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.common.spider.entity.DouYinTopManBaseSimilarTalentEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseContacrEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseInfoEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailPromotionEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailSaleGoodsEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManFanAnalysisEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManIndexListPage;
import com.selbelor.modules.common.spider.entity.DouYinTopManInfoEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManLiveDetailsAnalysisEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManLiveListEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManSaleGoodsTagEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManSpiderGoodsListEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManSpiderShopListEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManStarInfoEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManVideoDetailsAnalysisEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManVideoListEntity;
import com.selbelor.modules.common.spider.entity.TopManDetailDouYinIdEntity;
import com.selbelor.modules.common.spider.entity.TopManDetailDouYinMcnEntity;
import com.selbelor.modules.common.spider.properties.SpiderBaseProperties;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.spider.vo.DouYinTopManResultVO;
import com.selbelor.modules.common.spider.vo.TopManResultDetailBody;
import com.selbelor.modules.common.spider.vo.TopManResultDetailBodySaleGoods;
import com.selbelor.modules.common.utils.HttpRequestUtils;
import com.selbelor.modules.industryInfo.api.annotation.OrderTagId;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.enumerate.DyOptionType;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.industryInfo.api.weboption.MultipleOptionTag;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.DouYinTopManCollectDTO;
import com.selbelor.modules.topman.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.topman.entity.DouYinTopManEntity;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.entity.TopManGoodsListEntity;
import com.selbelor.modules.topman.entity.TopManParamEntity;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyContacr;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyFans;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyLive;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyVideo;
import com.selbelor.modules.topman.entity.TopManShopListEntity;
import com.selbelor.modules.topman.entity.TopManSpiderMark;
import com.selbelor.modules.topman.entity.TopmanContact;
import com.selbelor.modules.topman.enumerate.MarkYn;
import com.selbelor.modules.topman.enumerate.MongoCollectionType;
import com.selbelor.modules.topman.enumerate.TopManQueryType;
import com.selbelor.modules.topman.exception.TopManException;
import com.selbelor.modules.topman.mapper.DouYinTopManMapper;
import com.selbelor.modules.topman.service.DouYinTopManService;
import com.selbelor.modules.topman.service.McnTopmanContactService;
import com.selbelor.modules.topman.service.MongoHandleService;
import com.selbelor.modules.topman.service.TopManCollectService;
import com.selbelor.modules.topman.vo.AddedAndCollectVO;
import com.selbelor.modules.topman.vo.DouYinTopManAddPopupVO;
import com.selbelor.modules.topman.vo.DouYinTopManCollectVO;
import com.selbelor.modules.topman.vo.DouYinTopManDetailSimilarTalentVO;
import com.selbelor.modules.topman.vo.DouYinTopManVO;
import com.selbelor.modules.topman.vo.TopManDetailDouYinIdVO;
import com.selbelor.modules.topman.vo.TopManDetailDouYinMcnVO;
import com.selbelor.modules.topman.vo.TopManDetailHeadVO;
import com.selbelor.modules.topman.vo.TopManDetailPromotionVO;
import com.selbelor.modules.topman.vo.TopManInformationVO;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Extends BaseServiceImpl, so baseMapper is the DouYinTopManMapper and the inherited getOne and
 * saveOrUpdate act on DouYinTopManEntity rows. Spider access, Redis, MongoDB, the collect table
 * and the contact table are reached through fields declared near the end of the class, and
 * registerMapper binds BodyType to this bean once injection is complete.
 */
@Service
public class DouYinTopManServiceImpl extends BaseServiceImpl<DouYinTopManMapper, DouYinTopManEntity> implements DouYinTopManService {

    private static final Logger log = LoggerFactory.getLogger(DouYinTopManServiceImpl.class);
    /**
     * Supplies the organisation code of the current sub-account. checkCollectAndAdded sends it as
     * the company when it asks which spider rows the organisation has already added.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * 排序字段名与接口排序标识的对应关系
     */
    private static final Map<String, Integer> orderTag = new HashMap<>(10);

    static {
        // Built once at class load from the @OrderTagId annotations on DouYinTopManVO fields,
        // mapping field name to spider sort id. getApiParam sends sort options only for a column
        // found here. A new sortable column needs the annotation on the VO, not a change in this
        // class.
        Class<DouYinTopManVO> entityClass = DouYinTopManVO.class;
        Field[] declaredFields = entityClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            // A field without the annotation is absent from the map, so the spider search ignores
            // sorting on it. The collection query in getQueryWrapperNew sorts by the raw column
            // name instead and never reads this map.
            OrderTagId annotation = declaredField.getAnnotation(OrderTagId.class);
            if (annotation != null) {
                orderTag.put(declaredField.getName(), annotation.value());
            }
        }
    }

    /**
     * 单位转换（除以100）
     */
    private final BigDecimal divide = new BigDecimal("100.00");

    /**
     * Every tag name built here is matched verbatim by the handle* and *Wrapper methods below.
     * Renaming a tag needs the matching case label changed as well. type "0" omits the fan-data
     * and price-quote groups.
     */
    @Override
    public List<TopManOptionsEntity> getOptions(String type, String clearCache) {
        List<TopManOptionsEntity> result = new ArrayList<>(10);
        // Category children come from the category source as a multiple-choice component. The
        // selection comes back as a level-1 starTagId plus a JSON value that getApiParam reads.
        TopManOptionsEntity vo = DyOptionType.category.getTopManOptionsEntity();
        vo.setChildren(DouYinTopManOptionSource.cataTypeToChildren(DouYinTopManOptionSource.category, OptionComponentType.RMultipleChoice));
        result.add(vo);

        // Content types are offered as buttons. The spider path sends their starTagIds joined by
        // commas, and the collection path matches each item's title with LIKE on the content-type
        // column.
        TopManOptionsEntity vo1 = DyOptionType.contentType.getTopManOptionsEntity();
        vo1.setChildren(DouYinTopManOptionSource.toChildren(DouYinTopManOptionSource.contentType, OptionComponentType.RButton));
        result.add(vo1);

        // The order of these adds is the order in which the groups are displayed. The talent-info
        // and sales groups are added for every type, but their contents vary with the type inside
        // each builder.
        result.add(handleTopManInfoVo(type));

        result.add(handleSaleDataVo(type));

        if (!"0".equals(type)) {
            result.add(handleFansDataVo());

            result.add(handlePriceQuoterVo(type));
        }

        return result;
    }

    /**
     * Builds the price-quote group. Every type that reaches it gets the commission-quote select,
     * and types "1" and "2" also get the service-fee select. The titles set here are the exact
     * case labels in handlePriceQuoter, so renaming one silently drops that filter. The collection
     * query has no price-quote handling at all.
     */
    private TopManOptionsEntity handlePriceQuoterVo(String type) {
        TopManOptionsEntity vo = DyOptionType.priceQuoter.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        vo.setChildren(childrenList = new ArrayList<>(10));
        TopManOptionsEntity.Tag tag;


        // Each Tag is added to the list before it is configured through the same reference. The
        // list is already attached to vo, so the order of adds is the display order.
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("佣金报价");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.commissionQuote));

        // The service-fee quote is offered only for types "1" and "2". Type "3" gets only the
        // commission quote.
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
     * Builds the talent-info group. Level, gender, region and the four checkboxes are offered for
     * every type. Fan count and the signed-institution select are hidden for type "0", and the
     * recommend-rate checkbox depends on the type. Each title is matched verbatim by
     * handleTopManInfo on the spider path and by handleTopManInfoWrapper on the collection path.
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
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RCascader);
        tag.setStarTagName("达人地域");
        Map<String, List<String>> topManArea = DouYinTopManOptionSource.topManArea;
        // Sized to the province count, because each map entry becomes exactly one level-1 node.
        // The nodes keep the source map's iteration order.
        List<Object> subTags = new ArrayList<Object>(topManArea.size());
        tag.setSubTags(subTags);
        // Each province is a level-1 node and each of its cities a level-2 node, with name and
        // value both set to the place name. The selection comes back as a JSON array that
        // handleTopManInfo and handleTopManInfoWrapper read.
        for (Map.Entry<String, List<String>> gp : topManArea.entrySet()) {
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

        if (!"0".equals(type)) {
            //签约机构
            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("是否签约机构");
            tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.yesOrNo));
        }

        // The four checkboxes carry no sub-tags. handleTopManInfo forwards the returned value
        // unchanged for three of them. For "黑马" it ignores the value and sends every category id.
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

        // type must be non-null, because a switch on null throws. Only types "1", "2" and "3" add
        // a recommend-rate checkbox, and its title must match a case in handleTopManInfo.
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
        }
        return vo;
    }

    /**
     * Builds the fan-data group of four selects: fan gender, age, city tier and crowd. getOptions
     * adds it only when type is not "0". Its titles are read only by handleFansData, because
     * getQueryWrapperNew skips this group for the collection query.
     */
    private TopManOptionsEntity handleFansDataVo() {
        TopManOptionsEntity vo = DyOptionType.fansData.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        vo.setChildren(childrenList = new ArrayList<>(10));
        TopManOptionsEntity.Tag tag;
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("粉丝性别");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.fansGender));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("粉丝年龄");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.fansAge));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("粉丝城市线");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.fansArea));

        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RSelect);
        tag.setStarTagName("粉丝人群");
        tag.setTips("达人粉丝按消费能力、所处地域等因素进行的人群包分类");
        tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.eightCrowds));

        return vo;
    }

    /**
     * Builds the sales group according to type. Type "1" gives 30日销售额, the three live selects, the
     * three video selects, 带货商品均价, 带货口碑 and 结算率高. Type "2" gives the live three, 直播商品均价, 带货口碑 and
     * 直播带货结算率高. Type "3" gives the video three, 视频商品均价, 带货口碑 and 视频带货结算率高. Type "0" gives only
     * 结算率高.
     */
    private TopManOptionsEntity handleSaleDataVo(String type) {
        TopManOptionsEntity vo = DyOptionType.saleData.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        vo.setChildren(childrenList = new ArrayList<>(10));

        // Type "1" gets both the live and the video groups, "2" only the live group and "3" only
        // the video group. The 30-day sales filter exists only for "1".
        if ("1".equals(type)) {
            TopManOptionsEntity.Tag tag;
            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("30日销售额");
            tag.setTips("近30天达人通过所有来源带货的总销售额");
            tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.saleAvg));
        }
        // Both names stay null until a live or video block assigns them, and a later block
        // overwrites an earlier one. They are consumed by the price tag and by the final
        // settlement checkbox.
        String priceAvgTagName = null;
        String markupRateTagName = null;
        if ("1".equals(type) || "2".equals(type)) {
            TopManOptionsEntity.Tag tag;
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
            // The names depend on the type: "2" gives "直播商品均价" and "直播带货结算率高". For "1" both blocks
            // run, and the video block reassigns the same combined names.
            priceAvgTagName = "1".equals(type) ? "带货商品均价" : "直播商品均价";
            markupRateTagName = "1".equals(type) ? "结算率高" : "直播带货结算率高";

        }

        if ("1".equals(type) || "3".equals(type)) {
            TopManOptionsEntity.Tag tag;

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
            priceAvgTagName = "1".equals(type) ? "带货商品均价" : "视频商品均价";
            markupRateTagName = "1".equals(type) ? "结算率高" : "视频带货结算率高";
        }

        // For a type outside "0" to "3", priceAvgTagName is still null here, so the price tag is
        // built without a name.
        if (!"0".equals(type)) {
            TopManOptionsEntity.Tag tag;
            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName(priceAvgTagName);
            tag.setTips("达人带货商品的平均价格");
            tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.gpmAndPriceAvg));

            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("带货口碑");
            tag.setTips("带货口碑由抖音平台基于用户评价、售后、投诉等多维度综合计算得出，反映达人带货商品靠谱程度，5星为最高等级。口碑星级越高，带货商品品质越好，购物体验越好。");
            tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.wow));
        } else {
            // Type "0" gets only the settlement checkbox, under the plain name "结算率高".
            markupRateTagName = "结算率高";
        }
        // The settlement checkbox is always the last tag of the group. Its name comes from
        // markupRateTagName, which is null for a type outside "0" to "3".
        TopManOptionsEntity.Tag tag;
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setTips("结算率高指该达人近30日结算率处于达人领先水平");
        tag.setStarTagName(markupRateTagName);
        return vo;
    }

    /**
     * 弃用
     *
     * @param topManDto
     * @param topManQueryType
     * @return
     */
    @Override
    @Deprecated
    public IPage<? extends DouYinTopManResultVO> queryTopManList(SimplePostRequestParam<TopManInformationVO> topManDto, TopManQueryType topManQueryType) {
        // Mapper methods are registered on the first call, keyed by query type. A type without an
        // entry throws "请求方式错误".
        if (typeMethod == null) {
            typeMethod = new HashMap<TopManQueryType, ListMethod>() {
                {
                    this.put(TopManQueryType.all, baseMapper::selectPageAll);
                    this.put(TopManQueryType.myCollection, baseMapper::selectPageCollection);
                    this.put(TopManQueryType.liveTopMan, baseMapper::selectPageLiveTopMan);
                    this.put(TopManQueryType.videoTopMan, baseMapper::selectPageVideoTopMan);
                    this.put(TopManQueryType.onlyIdByMsgTask, baseMapper::onlyIdByMsgTask);
                }
            };
        }

        // The filter conditions, keyword and sort come from getQueryWrapper. The query type's init
        // method then adds its own conditions to the same wrapper before the mapper runs.
        QueryWrapper<TopManParamEntity> queryWrapper = getQueryWrapper(topManDto);

        Page<DouYinTopManResultVO> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        // The total is counted by the mapper statement "pageSelectCount" instead of an
        // automatically generated count.
        page.setCountId("pageSelectCount");
        // Registers this query type's count table on the filter object. The same filter object is
        // later passed to the mapper method as its fourth argument, so the registration must
        // happen before the call at the end.
        topManDto.getFilterInfo().getCountTables().add(topManQueryType.getCountTable());
        topManQueryType.getInitMethod().initQueryWrapper(queryWrapper, null);
        // For the message-task query type, a NOT EXISTS subquery correlated on topman_id removes
        // talents that already have a message record for the current sub-account.
        if (TopManQueryType.isOnlyIdByMsgTask(topManQueryType)) {
            String sql = "SELECT 1 from mcn_top_man_msg_record r where aa.topman_id = r.topman_id   and r.els_account = "
                    + SysUtil.getLoginUser().getSubAccount();
            queryWrapper.notExists(sql);
        }

        // typeMethod.get returns null for an unregistered type, and Optional turns that into the
        // TopManException. A registered method receives the page, the wrapper, the login user, the
        // filter object and always the M1 statistics window.
        return Optional.ofNullable(typeMethod.get(topManQueryType)).orElseThrow(
                () -> new TopManException(I18nUtil.translate("", "请求方式错误"))).apply(page, queryWrapper,
                SysUtil.getLoginUser(), topManDto.getFilterInfo(), StatisticsDateType.M1);
    }

    @Deprecated
    private QueryWrapper<TopManParamEntity> getQueryWrapper(SimplePostRequestParam<TopManInformationVO> topManDto) {
        TopManInformationVO filterInfo = topManDto.getFilterInfo();

        QueryWrapper<TopManParamEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.setEntityClass(TopManParamEntity.class);
        filterInfo.initQueryWrapper(queryWrapper);

        String keyWord = topManDto.getKeyWord();
        if (keyWord != null && keyWord.trim().length() > 0) {
            queryWrapper.like("aa.topman_name", keyWord).or(condition -> condition.eq("aa.topman_id", keyWord));
        }

        String column = topManDto.getColumn();
        String[] columns;
        // Several sort columns can be sent comma-separated. A missing order gives an array of
        // nulls of the same length.
        if (column != null && (columns = column.split(",")).length > 0) {
            String order = topManDto.getOrder();
            QueryGenerator.doMultiFieldsOrder(queryWrapper, new HashMap<String, String[]>(2) {
                {
                    this.put("column", columns);
                    // Columns and orders are split independently, so their counts can differ. For
                    // example, "fansNum,saleD30High" with order "desc" passes two columns and one
                    // order to QueryGenerator as given.
                    this.put("order", order == null ? new String[columns.length] : order.split(","));
                }
            }, new TopManParamEntity());
        }
        return queryWrapper;
    }

    @Override
    public IPage<DouYinTopManVO> queryTopManListNew(SimplePostRequestParam<RequestOptionVO> topManDto) {
        QueryWrapper<DouYinTopManEntity> queryWrapper;
        Page<DouYinTopManVO> result;
        Assert.isNotNull(topManDto.getFilterInfo(), I18nUtil.translate("", "filterInfo参数必传"));
        // taskType "0" reads the current user's collected talents from the database. Any other
        // value queries the spider search, and the total then comes from the API response.
        if (!"0".equals(topManDto.getFilterInfo().getTaskType())) {
            //红人搜索
            result = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
            Map<String, Object> apiParam = getApiParam(topManDto);
            DouYinTopManIndexListPage apiResult = spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_INDEX_LIST, apiParam, DouYinTopManIndexListPage.class);
            result.setTotal(apiResult.getTotal());
            result.setRecords(transferApiIndexListResult(apiResult));
        } else {
            queryWrapper = getQueryWrapperNew(topManDto);
            Page<DouYinTopManVO> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
            // selectCollectTopMan receives the wrapper built by getQueryWrapperNew together with
            // the current login user. The rows it returns are then rewritten in place below.
            result = baseMapper.selectCollectTopMan(page, queryWrapper, SysUtil.getLoginUser());
            result.getRecords().forEach(row -> {
                // Level and gender are stored as numeric codes and replaced by their labels. A
                // non-numeric code throws NumberFormatException, and a code missing from the map
                // yields null.
                row.setTopmanLevel(DouYinTopManOptionSource.level.get(row.getTopmanLevel() == null ? null : Integer.valueOf(row.getTopmanLevel())));
                row.setTopmanGender(DouYinTopManOptionSource.gender.get(row.getTopmanGender() == null ? null : Integer.valueOf(row.getTopmanGender())));
            });
        }

        return result;
    }


    @Override
    public Map<String, Object> getApiParam(SimplePostRequestParam<RequestOptionVO> topManDto) {
        /*请求参数，包含了params*/
        Map<String, Object> apiParam = new HashMap<>(9);

        String order = topManDto.getOrder();
        String column = topManDto.getColumn();

        // refresh is true only when page 1 is requested. pageNo must be non-null.
        apiParam.put("refresh", topManDto.getPageNo().equals(1));
        apiParam.put("req_source", 0);
        apiParam.put("search_id", "");
        apiParam.put("search_source", 1);
        apiParam.put("act_id", "");

        RequestOptionVO filterInfo = topManDto.getFilterInfo();
        // The task type is forwarded unchanged, so "1", "2" or "3" reach the spider exactly as the
        // front end sent them.
        apiParam.put("type", filterInfo.getTaskType());


        apiParam.put("page", topManDto.getPageNo());

        try {
            // The keyword must be non-null, because URLEncoder throws on null. UTF-8 is always
            // supported, so this catch does not fire in practice.
            String keyWord = URLEncoder.encode(topManDto.getKeyWord(), "utf-8");
            apiParam.put("query", keyWord);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        /*筛选参数，这其中有排序参数*/
        Map<String, Object> optionsMap = new HashMap<>(10);

        // Sort options are sent only for columns mapped in orderTag. sort_type is 1 for "desc" and
        // 0 for anything else. A column without a mapping sends an empty options map.
        if (column != null && order != null) {
            Integer orderTabId = orderTag.get(column);
            if (orderTabId != null) {
                optionsMap.put("sort_field", orderTabId);
                optionsMap.put("sort_type", "desc".equals(order) ? 1 : 0);
            }
        }
        // The options map goes into the request before the filters are added. It is the same map
        // object, so every entry that the handlers below write still reaches the request body.
        apiParam.put("options", optionsMap);


        Map<String, List<RequestOptionVO.ScreenItem>> screenItem = filterInfo.getScreenItem();
        if (screenItem != null && screenItem.size() > 0) {

            // Every key must resolve to a DyOptionType, or the Assert fails the whole request.
            // Keys with an empty item list are skipped.
            for (String key : screenItem.keySet()) {
                DyOptionType dyOptionType = DyOptionType.getDyOptionType(key);
                Assert.isNotNull(dyOptionType, I18nUtil.translate("", "找不到对应的类型"));

                List<RequestOptionVO.ScreenItem> screenItems = screenItem.get(key);
                if (screenItems == null || screenItems.size() == 0) continue;
                switch (dyOptionType) {
                    case category: {
                        /*主推类目*/
                        String starTagId = screenItems.get(0).getStarTagId();
                        if (StringUtils.isNotBlank(starTagId)) {
                            //一级类目
                            optionsMap.put("main_cate", starTagId);
                        }
                        String value = screenItems.get(0).getValue();
                        // A value of "true" means no sub-category list was chosen. Otherwise the
                        // value is a JSON array of sub-categories, and sub_cate is sent only when
                        // exactly one is picked. Two or more picks send only the level-1 category.
                        if (value != null && !"true".equals(value)) {
                            //二级类目
                            List<Map> subCates = JSON.parseArray(value, Map.class);
                            if (subCates != null && subCates.size() == 1) {
                                //一个二级类目
                                optionsMap.put("sub_cate", subCates.get(0).get("starTagId"));
                            }
                        }
                        break;
                    }
                    case contentType: {
                        /*内容类型*/
                        optionsMap.put("content_type", StringUtils.join(
                                screenItems.stream().map(RequestOptionVO.ScreenItem::getStarTagId).collect(Collectors.toList()), ","));
                        break;
                    }
                    case topManInfo: {
                        // The handlers write into optionsMap, not into the outer request map, even
                        // though their parameter is named apiParam. So every filter is nested
                        // under "options".
                        handleTopManInfo(screenItems, optionsMap);
                        break;
                    }
                    case saleData: {
                        handleSaleData(screenItems, optionsMap);
                        break;
                    }
                    case fansData: {
                        /*粉丝数据*/
                        handleFansData(screenItems, optionsMap);
                        break;
                    }
                    case priceQuoter: {
                        handlePriceQuoter(screenItems, optionsMap);
                        break;
                    }
                }
            }
        }
        return apiParam;
    }

    /**
     * Items are matched by title against the names built in handleTopManInfoVo. Unknown titles are
     * ignored, items with a null value are skipped, and a null title throws in the switch.
     */
    private void handleTopManInfo(List<RequestOptionVO.ScreenItem> screenItems, Map<String, Object> apiParam) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "达人等级": {
                    apiParam.put("author_level", value);
                    break;
                }
                case "粉丝总数": {
                    apiParam.put("fans_num", value);
                    break;
                }
                case "达人性别": {
                    apiParam.put("author_gender", value);
                    break;
                }
                case "达人地域": {
                    try {
                        // The value is a JSON array of [province, city]. Only the city at index 1
                        // is sent, URL-encoded, so a one-element array throws
                        // IndexOutOfBoundsException.
                        List<String> region = JSON.parseArray(value, String.class);
                        apiParam.put("author_location", URLEncoder.encode(region.get(1), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
                case "是否签约机构": {
                    apiParam.put("bind_institution", value);
                    break;
                }
                case "纯佣达人": {
                    apiParam.put("only_commission", value);
                    break;
                }
                case "明星": {
                    apiParam.put("star", value);
                    break;
                }
                case "黑马": {
                    // 传入全部类目id，以逗号拼接
                    Set<Integer> key = DouYinTopManOptionSource.category.keySet();
                    String keys = "";
                    int i = 0;
                    for (Integer skey : key) {
                        if (i == 0) {
                            keys += skey;
                        } else {
                            keys += "," + skey;
                        }
                        i++;
                    }
                    apiParam.put("dark_horse", keys);
                    break;
                }
                case "有联系方式": {
                    apiParam.put("has_contact", value);
                    break;
                }
                // The three recommend-rate titles share one spider key, so when several are sent
                // the last one wins. handleTopManInfoVo offers only one of them per type.
                case "种草效率高": {
                    apiParam.put("high_recommend_rate", value);
                    break;
                }
                case "直播种草效率高": {
                    apiParam.put("high_recommend_rate", value);
                    break;
                }
                case "视频种草效率高": {
                    apiParam.put("high_recommend_rate", value);
                    break;
                }
            }
        }
    }

    /**
     * Titles must equal the tag names built in handleSaleDataVo, including the type-specific price
     * and settlement names. Unknown titles are ignored.
     */
    private void handleSaleData(List<RequestOptionVO.ScreenItem> screenItems, Map<String, Object> apiParam) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "30日销售额": {
                    apiParam.put("gmv_d30", value);
                    break;
                }
                case "直播场均销售额": {
                    apiParam.put("live_sale_avg", value);
                    break;
                }
                case "直播观看人数": {
                    apiParam.put("live_watcher", value);
                    break;
                }
                case "直播GPM": {
                    apiParam.put("live_GPM", value);
                    break;
                }
                case "单视频销售额": {
                    apiParam.put("video_sale_single", value);
                    break;
                }
                case "视频播放量": {
                    apiParam.put("video_play_time", value);
                    break;
                }
                case "视频GPM": {
                    apiParam.put("video_GPM", value);
                    break;
                }
                case "带货商品均价": {
                    apiParam.put("good_price_avg", value);
                    break;
                }
                case "直播商品均价": {
                    apiParam.put("live_good_price_avg", value);
                    break;
                }
                case "视频商品均价": {
                    apiParam.put("video_good_price_avg", value);
                    break;
                }
                case "结算率高": {
                    apiParam.put("low_refund_rate", value);
                    break;
                }
                case "直播带货结算率高": {
                    apiParam.put("live_low_refund_rate", value);
                    break;
                }
                case "视频带货结算率高": {
                    apiParam.put("video_low_refund_rate", value);
                    break;
                }

                case "带货口碑": {
                    apiParam.put("sale_reputation", value);
                    break;
                }
            }
        }
    }

    /**
     * Translates fan-data selections into spider option keys, one title at a time. Items with a
     * null value are skipped, unknown titles are ignored, and a null title throws in the switch.
     * The titles are those built in handleFansDataVo.
     */
    private void handleFansData(List<RequestOptionVO.ScreenItem> screenItems, Map<String, Object> apiParam) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "粉丝性别": {
                    apiParam.put("fans_gender", value);
                    break;
                }
                case "粉丝年龄": {
                    apiParam.put("fans_age", value);
                    break;
                }
                case "粉丝城市线": {
                    apiParam.put("fans_location", value);
                    break;
                }
                case "粉丝人群": {
                    apiParam.put("consumer_group", value);
                    break;
                }
            }
        }
    }

    /**
     * Translates price-quote selections into commission_quotation and fee_quotation. It skips null
     * values in the same way as the other handlers, and a title it does not know adds nothing.
     */
    private void handlePriceQuoter(List<RequestOptionVO.ScreenItem> screenItems, Map<String, Object> apiParam) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "佣金报价": {
                    apiParam.put("commission_quotation", value);
                    break;
                }
                case "混场服务费报价": {
                    apiParam.put("fee_quotation", value);
                    break;
                }
            }
        }
    }


    /**
     * Converts one spider page into list rows and then marks them in place through
     * checkCollectAndAdded. result and map hold the same bean objects, so flags set through the
     * map appear in the returned list. Every nested block of each row (base, sale, live, video,
     * tag, conf) must be present.
     */
    private List<DouYinTopManVO> transferApiIndexListResult(DouYinTopManIndexListPage apiResult) {
        List<DouYinTopManInfoEntity> list = apiResult.getList();
        // An empty or missing list returns null, not an empty list, so the page records are null.
        if (list == null || list.size() == 0) return null;
        List<DouYinTopManVO> result = new ArrayList<>(list.size());
        Map<String, DouYinTopManVO> map = new HashMap<>(list.size());
        for (DouYinTopManInfoEntity douYinTopManInfoEntity : list) {
            DouYinTopManVO bean = new DouYinTopManVO();
            result.add(bean);

            DouYinTopManInfoEntity.AuthorBase authorBase = douYinTopManInfoEntity.getAuthorBase();
            bean.setAvatar(authorBase.getAvatar());
            // authorLevel, gender, satisfyRequirement and the status and price-type fields are
            // dereferenced directly, so the spider must supply them.
            bean.setTopmanLevelId(authorBase.getAuthorLevel().toString());
            bean.setTopmanLevel(DouYinTopManOptionSource.level.get(authorBase.getAuthorLevel()));
            bean.setTopmanName(authorBase.getNickname());
            bean.setTopmanRegion(authorBase.getCity());
            bean.setUid(authorBase.getUid());
            bean.setTopmanGenderId(authorBase.getGender().toString());
            bean.setTopmanGender(DouYinTopManOptionSource.gender.get(authorBase.getGender()));
            bean.setFansNum(authorBase.getFansNum());

            DouYinTopManInfoEntity.AuthorSale authorSale = douYinTopManInfoEntity.getAuthorSale();
            bean.setSaleD30High(authorSale.getSaleD30High());
            bean.setSaleD30Low(authorSale.getSaleD30Low());

            DouYinTopManInfoEntity.AuthorLive authorLive = douYinTopManInfoEntity.getAuthorLive();
            bean.setWatchingNumber(authorLive.getWatchingNumber());
            bean.setLiveGpmHigh(authorLive.getGpmHigh());
            bean.setLiveGpmLow(authorLive.getGpmLow());
            bean.setLiveSaleHigh(authorLive.getSaleHigh());
            bean.setLiveSaleLow(authorLive.getSaleLow());

            DouYinTopManInfoEntity.AuthorVideo authorVideo = douYinTopManInfoEntity.getAuthorVideo();
            bean.setVideoGpmHigh(authorVideo.getGpmHigh());
            bean.setVideoGpmLow(authorVideo.getGpmLow());
            bean.setVideoSaleHigh(authorVideo.getVideoSaleHigh());
            bean.setVideoSaleLow(authorVideo.getVideoSaleLow());
            bean.setPlayMedian(authorVideo.getPlayMedian());

            DouYinTopManInfoEntity.AuthorTag authorTag = douYinTopManInfoEntity.getAuthorTag();
            // Main categories and work categories are each joined by commas. StringUtils.join
            // returns null for a null list, which leaves that field null.
            bean.setCategory(StringUtils.join(authorTag.getMainCate(), ","));
            bean.setContentType(StringUtils.join(authorTag.getWorkCate(), ","));
            bean.setMainSaleType(authorSale.getMainSaleType());
            bean.setDarkHorse(authorTag.getDarkHorse());
            bean.setHighReply(authorTag.getHighReply());
            bean.setHighCooperation(authorTag.getHighCooperation());
            // getIsStar is unboxed here, so the spider must send the star flag. The row stores it
            // as the text "1" or "0", which is what handleTopManInfoWrapper later matches for 明星.
            if (authorTag.getIsStar()) {
                bean.setStar("1");
            } else {
                bean.setStar("0");
            }
            bean.setContactIcon(authorTag.getContactIcon());
            bean.setSatisfyRequirement(authorTag.getSatisfyRequirement().toPlainString());
            bean.setInvitationStatus(authorTag.getInvitationStatus().toString());
            bean.setInviteStatus(authorTag.getInviteStatus().toString());

            DouYinTopManInfoEntity.AuthorConf authorConf = douYinTopManInfoEntity.getAuthorConf();
            DouYinTopManInfoEntity.AuthorConf.SaleRequirement saleRequirement = authorConf.getSaleRequirement();
            bean.setPriceType(saleRequirement.getPriceType().toString());
            bean.setPriceType2(saleRequirement.getType().toString());


            List<DouYinTopManInfoEntity.AuthorTag.RecReason> recReason = authorTag.getRecReason();
            // Only the first recommendation reason and the first work category are kept. An empty
            // or null list gives "", because CollectionUtil.isNotEmpty treats null as empty.
            bean.setRecReason(CollectionUtil.isNotEmpty(recReason) ? recReason.get(0).getReason() : "");
            List<String> workCate = authorTag.getWorkCate();
            bean.setWorkCate(CollectionUtil.isNotEmpty(authorTag.getWorkCate()) ? workCate.get(0) : "");

            // The key nickname + "-" + city links spider rows to database rows in
            // checkCollectAndAdded. Two rows with the same name and city share a key, and only the
            // later one receives the collect and added flags.
            map.put(authorBase.getNickname() + "-" + authorBase.getCity(), bean);
        }

        checkCollectAndAdded(map);
        return result;

    }

    /**
     * Asks the database which of the given talents the current user has collected and which the
     * organisation has added. It then copies the stored id and both flags onto the matching beans.
     * Rows are matched by name plus region, and the raw mapper result is returned.
     */
    private List<AddedAndCollectVO> checkCollectAndAdded(Map<String, DouYinTopManVO> map) {
        AddedAndCollectVO addedAndCollect = new AddedAndCollectVO();

        Set<String> strings = map.keySet();

        // Each name is the text before the first "-", so a nickname that contains "-" is looked up
        // by that prefix only.
        List<String> topManNames = strings.stream().map(keyName -> keyName.split("-")[0]).distinct().collect(Collectors.toList());
        addedAndCollect.setTopManNames(topManNames);

        // Platform "1" is the value this service uses throughout for these talents.
        addedAndCollect.setPlatform("1");

        addedAndCollect.setLoginUser(SysUtil.getLoginUser());

        String company = subaccountOrgRpcService.getSubaccountOrgCode();
        addedAndCollect.setCompany(company);

        // One lookup covers the whole page. It receives the distinct names, the platform, the
        // login user and the company in a single object.
        List<AddedAndCollectVO> addedAndCollects = baseMapper.checkAddedAndCollect(addedAndCollect);

        addedAndCollects.forEach(added -> {
            // Database rows are matched back on the same name-city key. A row whose stored region
            // differs from the spider's city leaves the bean without flags.
            String topManNameRegion = added.getTopManName() + "-" + added.getRegion();
            DouYinTopManVO douYinTopManVO = map.get(topManNameRegion);
            if (douYinTopManVO != null) {
                douYinTopManVO.setTopManId(added.getTopManId());
                douYinTopManVO.setIsCollection(added.getIsCollect());
                douYinTopManVO.setIsAdded(added.getIsAdded());
            }
        });
        return addedAndCollects;
    }

    /**
     * Builds the collection-path wrapper over DouYinTopManEntity. It adds an optional keyword
     * group and an optional sort on the raw column, then conditions for each filter key. Category
     * and content type each add one AND group of OR-ed LIKE matches, and talent-info and sales
     * selections go through their wrapper handlers.
     */
    private QueryWrapper<DouYinTopManEntity> getQueryWrapperNew(SimplePostRequestParam<RequestOptionVO> topManDto) {
        QueryWrapper<DouYinTopManEntity> queryWrapper = new QueryWrapper<>();
        String keyWord = topManDto.getKeyWord();
        // The keyword matches an exact id or a name substring. Both sit in their own AND group so
        // the OR stays inside it.
        if (keyWord != null && !"".equals(keyWord)) {
            queryWrapper.and(condition -> {
                LambdaQueryWrapper<DouYinTopManEntity> wrapper =
                        condition.lambda().eq(DouYinTopManEntity::getTopmanId, keyWord).or(orCondition -> {
                            LambdaQueryWrapper<DouYinTopManEntity> wrapper1 =
                                    orCondition.like(DouYinTopManEntity::getTopmanName, keyWord);
                        });
            });
        }

        String column = topManDto.getColumn();
        String order = topManDto.getOrder();
        // 排序字段会直接拼入SQL，只接受合法的列名
        if (column != null && order != null && column.matches("[A-Za-z0-9_.]+")) {
            // For example, column "fans_num" with order "asc" sorts ascending on fans_num. Any
            // order other than "desc", including a mistyped one, sorts ascending.
            if ("desc".equals(order)) {
                queryWrapper.orderByDesc(column);
            } else {
                queryWrapper.orderByAsc(column);
            }
        }

        Map<String, List<RequestOptionVO.ScreenItem>> screenItem = topManDto.getFilterInfo().getScreenItem();
        if (screenItem != null && screenItem.size() > 0) {

            for (String key : screenItem.keySet()) {
                DyOptionType dyOptionType = DyOptionType.getDyOptionType(key);
                Assert.isNotNull(dyOptionType, I18nUtil.translate("", "找不到对应的类型"));

                List<RequestOptionVO.ScreenItem> screenItems = screenItem.get(key);
                if (screenItems == null || screenItems.size() == 0) continue;

                // Declared inside the loop, so it is null on entry to each key. category sets it
                // before falling through, and contentType keeps getContentType only when its case
                // is entered directly.
                SFunction<DouYinTopManEntity, String> categoryOrContentType = null;
                // category 与 contentType 依次向下贯穿，最后也会执行达人信息条件
                switch (dyOptionType) {
                    case category:
                        categoryOrContentType = DouYinTopManEntity::getCategory;
                    case contentType: {
                        if (categoryOrContentType == null) {
                            categoryOrContentType = DouYinTopManEntity::getContentType;
                        }
                        // next always holds the innermost group. and(next::set) captures the
                        // nested wrapper, and each or(next::set) moves on to a fresh one. N items
                        // therefore become (like1 OR like2 OR ... likeN), joined by AND to the
                        // other filters.
                        AtomicReference<LambdaQueryWrapper<DouYinTopManEntity>> next = new AtomicReference<>();
                        queryWrapper.lambda().and(next::set);
                        for (int i = 0; i < screenItems.size(); i++) {
                            RequestOptionVO.ScreenItem item = screenItems.get(i);
                            // The item's title, not its value, is the text matched with LIKE, so a
                            // title X becomes a contains-X match on the chosen column. Because of
                            // the OR chain, one matching title is enough.
                            next.get().like(categoryOrContentType, item.getTitle());
                            if (i != screenItems.size() - 1) next.get().or(next::set);
                        }
                    }
                    // Also reached by fall-through from category and contentType.
                    // handleTopManInfoWrapper then reads those same items, but adds a condition
                    // only for an item whose title equals a talent-info name and whose value is
                    // non-null.
                    case topManInfo: {
                        handleTopManInfoWrapper(screenItems, queryWrapper);
                        break;

                    }
                    case saleData: {
                        handleSaleDataWrapper(screenItems, queryWrapper);
                        break;

                    }
                    // Fan data and price quotes have no local columns, so those groups are skipped
                    // for the collection query.
                    default:
                        continue;
                }


            }
        }
        return queryWrapper;
    }


    /**
     * Translates sales selections into local conditions on the collection table. Range titles go
     * through handleMultipleQueryWrapperBetween against the high-bound column only, so a talent
     * matches a range when its upper estimate falls inside it. Null values are skipped and unknown
     * titles ignored.
     */
    private void handleSaleDataWrapper(List<RequestOptionVO.ScreenItem> screenItems, QueryWrapper<DouYinTopManEntity> queryWrapper) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "30日销售额": {
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DouYinTopManEntity::getSaleD30High);
                    break;
                }
                case "直播场均销售额": {
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DouYinTopManEntity::getLiveSaleHigh);
                    break;
                }
                case "直播观看人数": {
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DouYinTopManEntity::getLiveWatchingNumber);
                    break;
                }
                case "直播GPM": {
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DouYinTopManEntity::getLiveGpmHigh);
                    break;
                }
                case "单视频销售额": {
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DouYinTopManEntity::getVideoSaleHigh);
                    break;
                }
                case "视频播放量": {
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DouYinTopManEntity::getVideoPlayMedian);
                    break;
                }
                case "视频GPM": {
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DouYinTopManEntity::getVideoGpmHigh);
                    break;
                }
                // All three settlement titles map to one local condition on highReply.
                case "结算率高":
                case "直播带货结算率高":
                case "视频带货结算率高": {
                    // The fixed stored text "处理率高" is the value compared, and the item's own value
                    // is not used. So any of the three settlement checkboxes selects the same
                    // rows.
                    queryWrapper.lambda().eq(DouYinTopManEntity::getHighReply, "处理率高");
                    break;
                }
                // Price averages and reputation have no local column and add no condition.
                case "带货商品均价":
                case "直播商品均价":
                case "视频商品均价":
                case "带货口碑": {
                    break;
                }
            }

        }
    }

    /**
     * Translates talent-info selections into local conditions. Level and gender compare the raw
     * value with the stored code. Region, pure-commission, star, dark horse and contact apply
     * fixed logic. The recommend-rate titles have no case and add nothing, and the signing status
     * adds nothing either.
     */
    private void handleTopManInfoWrapper(List<RequestOptionVO.ScreenItem> screenItems, QueryWrapper<DouYinTopManEntity> queryWrapper) {
        if (screenItems == null || screenItems.size() == 0) return;
        for (RequestOptionVO.ScreenItem item : screenItems) {
            String value = item.getValue();
            if (value == null) continue;
            String title = item.getTitle();
            switch (title) {
                case "达人等级": {
                    queryWrapper.lambda().eq(DouYinTopManEntity::getTopmanLevel, value);
                    break;
                }
                case "粉丝总数": {
                    // Fan count uses the same range labels as the sales filters, so a selection of
                    // "10w-50w" becomes a BETWEEN from 100000 to 500000 on the fan-count column.
                    handleMultipleQueryWrapperBetween(queryWrapper, value, DouYinTopManEntity::getFansNum);
                    break;
                }
                case "达人性别": {
                    queryWrapper.lambda().eq(DouYinTopManEntity::getTopmanSex, value);
                    break;
                }
                case "达人地域": {
                    // The JSON list is joined with "·", so ["浙江","杭州"] becomes "浙江·杭州", which must
                    // equal the stored region text exactly.
                    List region = JSONObject.parseObject(value, List.class);
                    String regionParam = StringUtils.join(region, "·");
                    queryWrapper.lambda().eq(DouYinTopManEntity::getRegion, regionParam);
                    break;
                }
                // Signing status has no local column and adds no condition.
                case "是否签约机构": {
                    break;
                }
                case "纯佣达人": {
                    // A pure-commission talent needs both price types equal to "1".
                    queryWrapper.lambda().eq(DouYinTopManEntity::getPriceType, "1");
                    queryWrapper.lambda().eq(DouYinTopManEntity::getPriceType2, "1");
                    break;
                }
                case "明星": {
                    // Star is matched against the stored string "1".
                    queryWrapper.lambda().eq(DouYinTopManEntity::getStar, "1");
                    break;
                }
                case "黑马": {
                    // Dark horse and contact are satisfied by any non-null stored value, whatever
                    // the item's value says.
                    queryWrapper.lambda().isNotNull(DouYinTopManEntity::getDarkHorse);
                    break;
                }
                case "有联系方式": {
                    queryWrapper.lambda().isNotNull(DouYinTopManEntity::getContactIcon);
                    break;
                }
            }
        }
    }

    /**
     * Adds one AND group to queryWrapper, with one OR branch for each range tag in value. The
     * caller has already skipped null values, so value is JSON text here and must parse as an
     * array of objects that carry a name.
     */
    private void handleMultipleQueryWrapperBetween(QueryWrapper<DouYinTopManEntity> queryWrapper, String value, SFunction<DouYinTopManEntity, ?> field) {
        // value is a JSON array of range tags, all placed in one OR group by the same
        // AtomicReference pattern as the category filter. For example,
        // [{"name":"1w以下"},{"name":"10w-50w"}] becomes (f < 10000 OR f BETWEEN 100000 AND 500000).
        AtomicReference<QueryWrapper<DouYinTopManEntity>> next = new AtomicReference<>();
        queryWrapper.and(next::set);
        List<MultipleOptionTag> tags = JSON.parseArray(value, MultipleOptionTag.class);
        for (int i = 0; i < tags.size(); i++) {
            MultipleOptionTag item = tags.get(i);
            handleScope(next.get(), item.getName(), field);
            if (i != tags.size() - 1) next.get().or(next::set);
        }
    }


    /**
     * Adds the condition for one range label to the current OR branch that the caller passes in.
     * For example, "50w以上" goes through formatNumber, which strips 以上 and expands w, giving field
     * > 500000.
     */
    private void handleScope(QueryWrapper<DouYinTopManEntity> queryWrapper, String value, SFunction<DouYinTopManEntity, ?> function) {
        // The three checks are independent. "以下" gives <, "以上" gives >, and "-" gives an inclusive
        // BETWEEN. A name with none of these adds no condition to the group.
        if (value.contains("以下")) {
            queryWrapper.lambda().lt(function, formatNumber(value));
        }
        if (value.contains("以上")) {
            queryWrapper.lambda().gt(function, formatNumber(value));
        }
        if (value.contains("-")) {
            // Both bounds must be present around the "-". "10w-" splits into one element, so
            // reading index 1 throws.
            String[] split = value.split("-");
            queryWrapper.lambda().between(function, formatNumber(split[0]), formatNumber(split[1]));
        }
    }

    /**
     * "w" expands to four zeros, so "10w" becomes 100000 and "50" stays 50. Any other non-digit,
     * such as "1.5w", makes Integer.valueOf throw NumberFormatException. Values must also fit in
     * an int.
     */
    private Integer formatNumber(String value) {
        return Integer.valueOf(value.replace("以下", "")
                .replace("以上", "").replace("w", "0000"));
    }


    @Override
    @Transactional
    public String collectNew(DouYinTopManCollectDTO dto) {
        LoginUser loginUser = SysUtil.getLoginUser();

        String elsAccount = loginUser.getElsAccount();

        String subAccount = loginUser.getSubAccount();
        // Resolving the id and saving the talent row come before anything else, so every branch
        // below works on a stored id. If no id can be found this throws, and neither the mark nor
        // the collect table is touched.
        String topManId = addToMySqlNew(dto);

        // "11" is recorded as the mark's task type, but only when the mark is first created.
        addMarkToMongo(new DouYinTopManCollectVO("11", topManId));

        if ("3".equals(dto.getCollect())) {
            QueryWrapper<TopManCollectEntity> queryWrapper = new QueryWrapper<>();
            // The collect row is identified by company account, sub-account, platform "1" and
            // talent id. The removal below uses the same four conditions.
            queryWrapper.lambda().eq(TopManCollectEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getPlatform, "1");
            queryWrapper.lambda().eq(TopManCollectEntity::getTopmanId, topManId);

            TopManCollectEntity result = topManCollectService.getOne(queryWrapper);

            if (result != null && result.getId() != null) {
                return "2";
            }

            return "0";
        } else if (MarkYn.check(dto.getCollect())) {
            TopManCollectEntity topManCollectEntity = new TopManCollectEntity();
            topManCollectEntity.setTopmanId(topManId);
            topManCollectEntity.setPlatform("1");
            topManCollectEntity.setElsAccount(elsAccount);
            topManCollectEntity.setSubAccount(subAccount);
            topManCollectService.save(topManCollectEntity);
        } else {
            QueryWrapper<TopManCollectEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(TopManCollectEntity::getElsAccount, elsAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getSubAccount, subAccount);
            queryWrapper.lambda().eq(TopManCollectEntity::getPlatform, "1");
            queryWrapper.lambda().eq(TopManCollectEntity::getTopmanId, topManId);
            topManCollectService.remove(queryWrapper);
        }

        return "1";
    }

    /**
     * An existing mark has its count read and written back plus one, through an upsert keyed on
     * topManId. A new mark is inserted with count 1.
     */
    private void addMarkToMongo(DouYinTopManCollectVO douYinTopManCollectVo) {
        MongoCollectionType collectMark = MongoCollectionType.TB_DY_ELS_TOP_MAN;

        // The same id text is used to read the handleMongo result and as the topManId stored in
        // the document.
        String userId = String.valueOf(douYinTopManCollectVo.getTopManId());
        Map<String, TopManSpiderMark> data =
                mongoHandleService.handleMongo(collectMark, new HashMap<String, String>(2) {
                    {
                        this.put("topManId", String.valueOf(userId));
                    }
                }, TopManSpiderMark.class);

        TopManSpiderMark topManSpiderMark = data.get(userId);
        if (topManSpiderMark != null) {
            Query query = new Query(Criteria.where("topManId").is(String.valueOf(userId)));
            // The new count is computed from the value just read, so a stored count of 4 is
            // written back as 5. The upsert matches on topManId, the same field the lookup used.
            Update update = new Update().set("count", topManSpiderMark.getCount() + 1);
            mongoTemplate.upsert(query, update, TopManSpiderMark.class, collectMark.getCollectName());
        } else {
            topManSpiderMark = new TopManSpiderMark();
            topManSpiderMark.setTaskType(douYinTopManCollectVo.getTaskType());
            topManSpiderMark.setCount(1);
            topManSpiderMark.setTopManId(userId);
            mongoTemplate.insert(topManSpiderMark, collectMark.getCollectName());
        }

    }

    @Override
    public String addToMySqlNew(DouYinTopManCollectDTO dto) {
        DouYinTopManVO entity = dto.getEntity();
        String topManId;
        // A non-blank tiktokNo is used as the id directly. Otherwise the id is resolved through
        // getDouYinIdNew, which may call up to three remote sources and can return a blank or null
        // id.
        if (StringUtils.isBlank(dto.getTiktokNo())) {
            topManId = seleteTopManId(entity);
        } else {
            topManId = dto.getTiktokNo();
        }
        if (StringUtils.isBlank(topManId)) {
            throw new TopManException(I18nUtil.translate("", "获取达人ID失败"));
        }
        QueryWrapper<DouYinTopManEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(DouYinTopManEntity::getTopmanId, topManId);
        // The inherited getOne with its default settings throws when more than one row matches, so
        // topmanId is expected to be unique in the table.
        DouYinTopManEntity douYinTopManEntity = this.getOne(queryWrapper);
        if (douYinTopManEntity == null) {
            douYinTopManEntity = new DouYinTopManEntity();
        }
        // copyProperties fills same-named properties. The setters after it fill entity fields
        // whose names differ on the VO (gender id, level id, region, watching number, play
        // median), so they must run after the copy.
        BeanUtils.copyProperties(entity, douYinTopManEntity);
        douYinTopManEntity.setTopmanId(topManId);
        // 去掉头像链接中的-sign后缀
        if (StringUtils.isNotBlank(entity.getAvatar()) && entity.getAvatar().contains("-sign")) {
            // For example, ".../abc-sign.jpeg" becomes ".../abc.jpeg". String.replace removes
            // every "-sign" occurrence, not just the first one.
            String newAvatar = entity.getAvatar().replace("-sign", "");
            douYinTopManEntity.setTopmanAvatar(newAvatar);
        } else {
            douYinTopManEntity.setTopmanAvatar(entity.getAvatar());
        }
        douYinTopManEntity.setTopmanSex(entity.getTopmanGenderId());
        douYinTopManEntity.setTopmanLevel(entity.getTopmanLevelId());
        douYinTopManEntity.setRegion(entity.getTopmanRegion());
        douYinTopManEntity.setLiveWatchingNumber(entity.getWatchingNumber());
        douYinTopManEntity.setVideoPlayMedian(entity.getPlayMedian());
        this.saveOrUpdate(douYinTopManEntity);
        return topManId;
    }

    /**
     * Wraps the VO's avatar, name, region and uid into a detail DTO and resolves the id through
     * getDouYinIdNew. The uid travels as topManId, which the detail lookups send as the spider uid
     * and which subAvatar uses as the fallback key.
     */
    private String seleteTopManId(DouYinTopManVO entity) {

        DouYinTopManDetailDTO param = new DouYinTopManDetailDTO();
        param.setAvatar(entity.getAvatar());
        param.setTopManName(entity.getTopmanName());
        param.setTopmanRegion(entity.getTopmanRegion());

        param.setTopManId(entity.getUid());

        TopManDetailDouYinMcnVO vo = getDouYinIdNew(param);
        return vo.getUniqueId();
    }

    @Override
    public DouYinTopManAddPopupVO addPopupInfo(DouYinTopManDetailDTO param) {
        DouYinTopManAddPopupVO popupVO = new DouYinTopManAddPopupVO();
        // checkType "1" is used for both lookups. contactType "1" yields the phone and "2" the
        // WeChat id. param is left with contact type "2". queryDetailContacr needs a non-blank
        // name and region.
        param.setCheckType("1");
        param.setContactType("1");
        TopManResultDetailBody body1 = this.queryDetailContacr(param);
        TopManResultDetailBodyContacr detailBody1 = body1 instanceof TopManResultDetailBodyContacr
                ? (TopManResultDetailBodyContacr) body1 : new TopManResultDetailBodyContacr();

        param.setContactType("2");
        TopManResultDetailBody body2 = this.queryDetailContacr(param);
        TopManResultDetailBodyContacr detailBody2 = body2 instanceof TopManResultDetailBodyContacr
                ? (TopManResultDetailBodyContacr) body2 : new TopManResultDetailBodyContacr();

        popupVO.setContactPerson(param.getTopManName());
        popupVO.setContactPhone(detailBody1.getContactValue());
        popupVO.setWechat(detailBody2.getContactValue());

        return popupVO;
    }

    @Override
    public void transferBean(DouYinTopManInfoEntity source, DouYinTopManEntity target) {
        DouYinTopManInfoEntity.AuthorTag authorTag = source.getAuthorTag();
        target.setCategory(StringUtils.join(authorTag.getMainCate(), ","));
        target.setContentType(StringUtils.join(authorTag.getWorkCate(), ","));
        target.setContactIcon(authorTag.getContactIcon());
        target.setDarkHorse(authorTag.getDarkHorse());
        target.setHighCooperation(authorTag.getHighCooperation());
        target.setHighReply(authorTag.getHighReply());
        // String.valueOf turns a null status, gender, level or price type into the text "null".
        // satisfyRequirement must be non-null.
        target.setInvitationStatus(String.valueOf(authorTag.getInvitationStatus()));
        target.setInviteStatus(String.valueOf(authorTag.getInviteStatus()));
        target.setSatisfyRequirement(authorTag.getSatisfyRequirement().toPlainString());

        DouYinTopManInfoEntity.AuthorBase authorBase = source.getAuthorBase();
        target.setFansNum(authorBase.getFansNum());
        target.setTopmanName(authorBase.getNickname());
        target.setTopmanSex(String.valueOf(authorBase.getGender()));
        target.setRegion(authorBase.getCity());
        target.setTopmanAvatar(authorBase.getAvatar());
        target.setTopmanLevel(String.valueOf(authorBase.getAuthorLevel()));
        target.setUid(authorBase.getUid());

        DouYinTopManInfoEntity.AuthorConf authorConf = source.getAuthorConf();
        DouYinTopManInfoEntity.AuthorConf.SaleRequirement saleRequirement = authorConf.getSaleRequirement();
        target.setPriceType(String.valueOf(saleRequirement.getPriceType()));
        target.setPriceType2(String.valueOf(saleRequirement.getType()));

        DouYinTopManInfoEntity.AuthorLive authorLive = source.getAuthorLive();
        target.setLiveGpmHigh(authorLive.getGpmHigh());
        target.setLiveGpmLow(authorLive.getGpmLow());
        target.setLiveSaleHigh(authorLive.getSaleHigh());
        target.setLiveSaleLow(authorLive.getSaleLow());
        target.setLiveWatchingNumber(authorLive.getWatchingNumber());


        DouYinTopManInfoEntity.AuthorVideo authorVideo = source.getAuthorVideo();
        target.setVideoGpmHigh(authorVideo.getGpmHigh());
        target.setVideoGpmLow(authorVideo.getGpmLow());
        target.setVideoSaleHigh(authorVideo.getVideoSaleHigh());
        target.setVideoSaleLow(authorVideo.getVideoSaleLow());
        target.setVideoPlayMedian(authorVideo.getPlayMedian());

        DouYinTopManInfoEntity.AuthorSale authorSale = source.getAuthorSale();
        target.setMainSaleType(authorSale.getMainSaleType());
        target.setSaleD30High(authorSale.getSaleD30High());
        target.setSaleD30Low(authorSale.getSaleD30Low());

    }

    /**
     * Derives the avatar key that most cache keys and matches in this class rely on. For
     * ".../avatar/ab12.jpeg?x=1" it returns "ab12". Without both markers it returns uid, which may
     * be null, and avatar itself must be non-null.
     */
    private String subAvatar(String avatar, String uid) {
        // 截取头像链接中 avatar/ 与 .jpeg 之间的部分作为标识，截取不到时使用 uid
        if (avatar.contains("avatar/") && avatar.contains(".jpeg")) {
            return avatar.substring(avatar.lastIndexOf("avatar/") + "avatar/".length(), avatar.indexOf(".jpeg"));
        }
        return uid;
    }

    @Override
    public String getTopmanByTopmanName(String topmanName, String topmanAvatar) {
        RequestOptionVO optionVO = new RequestOptionVO();
        optionVO.setPlatformType("1");
        optionVO.setTaskType("1");

        SimplePostRequestParam<RequestOptionVO> topManDto = new SimplePostRequestParam<>();
        topManDto.setKeyWord(topmanName);
        topManDto.setFilterInfo(optionVO);
        topManDto.setPageSize(20);
        topManDto.setPageNo(1);

        // Searches the first 20 spider results the same way the list page does (taskType "1"). It
        // returns the uid of the first result whose avatar key matches, and "" when none does. A
        // candidate whose avatar cannot be parsed is compared by its topManId instead.
        List<DouYinTopManVO> list = (List<DouYinTopManVO>) queryTopManListNew(topManDto).getRecords();
        if (CollectionUtil.isEmpty(list)) {
            return "";
        }
        // Called with a null uid, so an avatar without the markers gives null. Then nothing can
        // match, and "" is returned.
        String subAvatar = subAvatar(topmanAvatar, null);
        for (DouYinTopManVO vo : list) {
            if (subAvatar != null && subAvatar.equals(subAvatar(vo.getAvatar(), vo.getTopManId()))) {

                return vo.getUid();
            }
        }

        return "";

    }


    @Override
    public TopManDetailHeadVO detailHead(DouYinTopManDetailDTO param) {
        SpiderMethodType methodType = SpiderMethodType.DOU_YIN_BASE_INFO;
        String subAvatar = subAvatar(param.getAvatar(), param.getTopManId());
        String key = "TopManDetailHead_" + subAvatar;
        TopManDetailHeadVO topManDetailHeadVO = null;
        // clearCache "1" bypasses Redis and forces a spider call. Any other value, including null,
        // reads the cache first.
        if (!"1".equals(param.getClearCache())) {
            topManDetailHeadVO = (TopManDetailHeadVO) redisUtil.get(key);
        }
        // keyParam identifies the spider's record by avatar key. checkCache receives this same map
        // later, so the freshness check looks at the record that was requested.
        Map<String, Object> keyParam = new HashMap<>(1);
        keyParam.put("avatar", subAvatar);
        if (topManDetailHeadVO == null) {
            topManDetailHeadVO = new TopManDetailHeadVO();
            Map<String, Object> requestParam = new HashMap<>(1);
            requestParam.put("uid", param.getTopManId());
            DouYinTopManDetailBaseInfoEntity baseInfo = null;
            // Any spider failure is swallowed here. The method still returns a head object, and
            // the placeholder base data below fills it in.
            try {
                baseInfo = spiderApiUtil.getForEntityDouYin(methodType, keyParam,
                        requestParam, DouYinTopManDetailBaseInfoEntity.class);
            } catch (Exception exception) {
            }
            if (baseInfo != null) {
                transitionDetailHead(baseInfo, topManDetailHeadVO);
                // Cached for four hours (60 * 60 * 4 = 14400 s), and only when the spider returned
                // data, so a failed lookup is retried on the next request instead of being
                // remembered.
                redisUtil.set(key, topManDetailHeadVO, 60 * 60 * 4);
            }
        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(methodType, keyParam);
            if (!check) {
                // Stale-while-refresh. The cached head is returned at once and the reload runs on
                // the shared executor. The same param object is switched to clearCache "1" so the
                // nested call skips Redis and rewrites the entry. The call goes through this
                // directly, not through the Spring proxy.
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.detailHead(param);
                });
            }
        }


        TopManDetailHeadVO.TopManBaseData topManBaseData;
        // Ensures base data is never null and always carries platform "1", even after a failed
        // lookup, so the collect check below and callers always find the block.
        if ((topManBaseData = topManDetailHeadVO.getTopManBaseData()) == null) {
            topManBaseData = new TopManDetailHeadVO.TopManBaseData();
            topManBaseData.setPlatform("1");
            topManDetailHeadVO.setTopManBaseData(topManBaseData);
        }

        // The count result is read like bit flags: 1 marks collected, 2 marks added, 3 marks both,
        // and any other value marks neither.
        if (param.getFlag()) {
            int i = baseMapper.checkAddAndCollect(topManBaseData.getPlatform(), topManBaseData.getTopManId(), SysUtil.getLoginUser());
            topManBaseData.setIsAdded(i == 2 || i == 3 ? "1" : "0");
            topManBaseData.setIsCollection(i == 1 || i == 3 ? "1" : "0");
        }

        return topManDetailHeadVO;
    }

    /**
     * Builds the base block from the spider's base info. The Douyin account fills both topManId
     * and tiktokNo, and platform is fixed at "1".
     */
    private void transitionDetailHead(DouYinTopManDetailBaseInfoEntity baseInfo,
                                      TopManDetailHeadVO topManDetailHeadVO) {
        TopManDetailHeadVO.TopManBaseData topManBaseData = new TopManDetailHeadVO.TopManBaseData();

        topManBaseData.setTopManId(baseInfo.getAccountDouyin());
        // Level and gender codes are mapped to labels, and a null code becomes "".
        topManBaseData.setTopManLevel(baseInfo.getLevel()!=null?DouYinTopManOptionSource.level.get(baseInfo.getLevel()):"");
        topManBaseData.setTopManName(baseInfo.getNickname());
        topManBaseData.setSaleType(baseInfo.getSaleType());
        topManBaseData.setTopManRegion(baseInfo.getCity());
        // Works types are joined with "-", and the first one is also kept on its own.
        topManBaseData.setContentType(StringUtils.join(baseInfo.getWorksType(), "-"));
        // The credit score is scaled down by 100 to two decimals with HALF_UP, so 9856 becomes
        // 98.56. A null score becomes 0.
        topManBaseData.setCreditScore(baseInfo.getCreditScore()!=null? baseInfo.getCreditScore().divide(new BigDecimal(100),2, RoundingMode.HALF_UP):BigDecimal.ZERO);
        topManBaseData.setFansNum(baseInfo.getFansSum());
        topManBaseData.setTiktokNo(baseInfo.getAccountDouyin());
        topManBaseData.setTopmanAvatar(baseInfo.getAvatar());
        topManBaseData.setPlatform("1");
        topManBaseData.setTopManSex(baseInfo.getGender() != null ? DouYinTopManOptionSource.gender.get(baseInfo.getGender()) : "");
        topManBaseData.setAgency(baseInfo.getAgency());
        topManBaseData.setIntroduction(baseInfo.getIntroduction());
        List<String> worksType = baseInfo.getWorksType();
        topManBaseData.setWorksType(CollectionUtil.isNotEmpty(worksType) ? worksType.get(0) : "");
        topManBaseData.setWebHomepageUrl(baseInfo.getWebHomepageUrl());

        topManDetailHeadVO.setTopManBaseData(topManBaseData);
    }


    @Override
    public TopManDetailHeadVO detailGoodsWom(DouYinTopManDetailDTO param) {
        SpiderMethodType methodType = SpiderMethodType.DOU_YIN_SALES_SCORE;
        String subAvatar = subAvatar(param.getAvatar(), param.getTopManId());
        String key = "DetailGoodsWom_" + subAvatar;
        TopManDetailHeadVO topManDetailHeadVO = null;
        if (!"1".equals(param.getClearCache())) {
            topManDetailHeadVO = (TopManDetailHeadVO) redisUtil.get(key);
        }
        Map<String, Object> keyParam = new HashMap<>(1);
        keyParam.put("avatar", subAvatar);
        if (topManDetailHeadVO == null) {
            topManDetailHeadVO = new TopManDetailHeadVO();
            Map<String, Object> requestParam = new HashMap<>(1);
            requestParam.put("uid", param.getTopManId());
            // Unlike detailHead, exceptions from the spider propagate here. The result carries
            // only goodsWom in its base data.
            DouYinTopManDetailBaseInfoEntity baseInfo = spiderApiUtil.postForEntityDouYin(methodType, keyParam,
                    requestParam, DouYinTopManDetailBaseInfoEntity.class);
            if (baseInfo != null) {
                transitionBaseInfo(baseInfo, topManDetailHeadVO);
                redisUtil.set(key, topManDetailHeadVO, 60 * 60 * 4);
            }
        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(methodType, keyParam);
            // The background reload switches the caller's shared param object to clearCache "1".
            // Code that reads param after this method returns may therefore already see "1".
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.detailGoodsWom(param);
                });
            }
        }


        return topManDetailHeadVO;
    }

    /**
     * Produces a head VO whose base block carries only goodsWom, so every other base field is null
     * in this response.
     */
    private void transitionBaseInfo(DouYinTopManDetailBaseInfoEntity baseInfo,
                                    TopManDetailHeadVO topManDetailHeadVO) {
        TopManDetailHeadVO.TopManBaseData topManBaseData = new TopManDetailHeadVO.TopManBaseData();


        topManBaseData.setGoodsWom(baseInfo.getSalesScore());
        topManDetailHeadVO.setTopManBaseData(topManBaseData);
    }

    @Override
    public TopManResultDetailBodyContacr getContact(DouYinTopManDetailDTO param) {
        // The stored contact row is tried first, where contactType "1" reads the phone and "2" the
        // WeChat id. When that type has no stored value the spider is asked, and only a non-blank
        // answer is written back to the contact table.
        TopManResultDetailBodyContacr result = new TopManResultDetailBodyContacr();
        String unicode = subAvatar(param.getAvatar(), param.getTopManId());
        boolean flag = true;
        // The stored row is looked up with platform 1 and the avatar key. That is the same unicode
        // that saveOrUpdateTopmanContact writes, so a value fetched once is found here next time.
        TopmanContact contact = topmanContactService.seleteTopmanContact(1, unicode, null);
        if (contact != null) {
            if ("1".equals(param.getContactType()) && StringUtils.isNotBlank(contact.getMobileNumber())) {
                result.setContactValue(contact.getMobileNumber());
                flag = false;
            } else if ("2".equals(param.getContactType()) && StringUtils.isNotBlank(contact.getWechatId())) {
                result.setContactValue(contact.getWechatId());
                flag = false;
            }
        }
        if (flag) {
            // detailContact never returns null, so result stays non-null from here on. An empty
            // body means neither the store nor the spider had a value.
            result = detailContact(param, unicode);
            if (result != null && StringUtils.isNotBlank(result.getContactValue())) {
                saveOrUpdateTopmanContact(result, param, unicode);
            }
        }
        return result;
    }

    private void saveOrUpdateTopmanContact(TopManResultDetailBodyContacr result, DouYinTopManDetailDTO param, String unicode) {
        // Looks up the row by unicode only and updates just the field for the given contact type:
        // "1" is the phone, "2" the WeChat id, "3" the talent id. Fields already stored for other
        // types are kept. Name and avatar are rewritten on every call.
        QueryWrapper<TopmanContact> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(TopmanContact::getUnicode, unicode);
        // Looked up by unicode alone, so there is one contact row per avatar key and all contact
        // types share it.
        TopmanContact contact = topmanContactService.getOne(queryWrapper);
        if (contact == null) {
            contact = new TopmanContact();
        }
        contact.setPlatform(1);
        contact.setUnicode(unicode);
        contact.setTopmanAvatar(param.getAvatar());
        contact.setTopmanName(param.getTopManName());
        if ("1".equals(param.getContactType())) {
            contact.setMobileNumber(result.getContactValue());
        } else if ("2".equals(param.getContactType())) {
            contact.setWechatId(result.getContactValue());
        } else if ("3".equals(param.getContactType())) {
            contact.setTopmanId(result.getContactValue());
        }
        topmanContactService.saveOrUpdate(contact);
    }

    /**
     * The cache key includes the contact and check types, so each combination is cached
     * separately. When the spider returns nothing, an empty result is returned rather than null.
     * This method never writes Redis; getContact persists non-blank values to the contact table
     * instead.
     */
    private TopManResultDetailBodyContacr detailContact(DouYinTopManDetailDTO param, String unicode) {
        SpiderMethodType methodType = SpiderMethodType.DOU_YIN_BASE_CONTACR;
        String key = "TopManDetailContact_"
                + unicode + "_" + param.getContactType() + "_" + param.getCheckType();
        TopManResultDetailBodyContacr result = null;
        if (!"1".equals(param.getClearCache())) {
            result = (TopManResultDetailBodyContacr) redisUtil.get(key);
        }
        Map<String, Object> paramBean = new HashMap<>(3);
        paramBean.put("uid", param.getTopManId());
        paramBean.put("contact_mode", param.getContactType());
        paramBean.put("check_mode", param.getCheckType());
        if (result == null) {
            result = new TopManResultDetailBodyContacr();
            DouYinTopManDetailBaseContacrEntity entity = spiderApiUtil.postForEntity(methodType, paramBean, DouYinTopManDetailBaseContacrEntity.class);
            if (entity != null) {
                BeanUtils.copyProperties(entity, result);
            }
        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(methodType, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.detailContact(param, unicode);
                });
            }
        }
        return result;
    }

    @Override
    public TopManDetailDouYinMcnVO getDouYinIdNew(DouYinTopManDetailDTO param) {
        TopManDetailDouYinMcnVO vo = new TopManDetailDouYinMcnVO();
        String unicode = subAvatar(param.getAvatar(), param.getTopManId());
        TopmanContact contact = topmanContactService.seleteTopmanContact(1, unicode, null);
        if (contact != null) {
            if (StringUtils.isNotBlank(contact.getTopmanId())) {
                vo.setUniqueId(contact.getTopmanId());
                return vo;
            }
        }
        // Every elapsed time logged below is measured from here, so it includes the time spent on
        // the sources tried earlier.
        long time = System.currentTimeMillis();
        if (StringUtils.isBlank(vo.getUniqueId())) {
            try {
                // detailHead reads Redis first, so a cached head can supply the id without a
                // spider call. It also computes collect flags when param's flag is set.
                TopManDetailHeadVO headVO = detailHead(param);
                TopManDetailHeadVO.TopManBaseData topManBaseData;
                if (headVO != null && (topManBaseData = headVO.getTopManBaseData()) != null) {
                    if (StringUtils.isNotBlank(topManBaseData.getTopManId())) {
                        vo.setUniqueId(topManBaseData.getTopManId());
                        long endTime = System.currentTimeMillis();
                        log.info("详情接口-获取达人ID：" + (endTime - time));
                        saveDouYinId(vo, param, unicode);
                        return vo;
                    }
                }
            } catch (Exception exception) {
            }
        }

        if (StringUtils.isBlank(vo.getUniqueId())) {
            try {
                // getDouYinId searches by name and then matches by avatar key. When that key is
                // null, the contains check in transitionDouYinId throws, and the catch below takes
                // the chain on to the next source.
                TopManDetailDouYinIdVO dyVO = getDouYinId(param);
                TopManDetailDouYinIdVO.DyUserInfo userInfo;
                if (StringUtils.isBlank(vo.getUniqueId()) && dyVO != null
                        && (userInfo = dyVO.getUserInfo()) != null) {
                    if (StringUtils.isNotBlank(userInfo.getUniqueId())) {
                        vo.setUniqueId(userInfo.getUniqueId());
                        long endTime = System.currentTimeMillis();
                        log.info("抖音官网接口-获取达人ID：" + (endTime - time));
                        saveDouYinId(vo, param, unicode);
                        return vo;
                    }
                }
            } catch (Exception exception) {
            }
        }

        // Every earlier source has failed by this point. The CMM result is returned even when it
        // is null or has a blank id, and it is stored only when the id is non-blank.
        if (StringUtils.isBlank(vo.getUniqueId())) {
            vo = getDouYinIdMcn(param);
            long endTime = System.currentTimeMillis();
            log.info("蝉妈妈接口-获取达人ID：" + (endTime - time));
            if (vo != null && StringUtils.isNotBlank(vo.getUniqueId())) {
                saveDouYinId(vo, param, unicode);
            }

            return vo;
        }

        log.error("获取抖音号接口失败：" + param);

        return vo;
    }

    private void saveDouYinId(TopManDetailDouYinMcnVO vo, DouYinTopManDetailDTO param, String unicode) {
        TopManResultDetailBodyContacr result = new TopManResultDetailBodyContacr();
        result.setContactValue(vo.getUniqueId());
        // Overwrites the caller's contact type with "3", which saveOrUpdateTopmanContact stores as
        // the talent id. The param keeps this value after the call.
        param.setContactType("3");
        saveOrUpdateTopmanContact(result, param, unicode);
    }

    @Override
    public TopManDetailDouYinIdVO getDouYinId(DouYinTopManDetailDTO param) {
        SpiderMethodType methodType = SpiderMethodType.DOU_YIN_ID;
        String subAvatar = subAvatar(param.getAvatar(), null);
        String key = "DetailDouYinId_" + subAvatar;
        TopManDetailDouYinIdVO douYinIdVO = null;
        if (!"1".equals(param.getClearCache())) {
            douYinIdVO = (TopManDetailDouYinIdVO) redisUtil.get(key);
        }
        Map<String, Object> keyParam = new HashMap<>(1);
        keyParam.put("avatar", subAvatar);
        if (douYinIdVO == null) {
            long time = System.currentTimeMillis();
            Map<String, Object> paramBean = new HashMap<>(1);
            paramBean.put("topman_name", param.getTopManName());

            TopManDetailDouYinIdEntity entity = spiderApiUtil.getForEntityDouYin(methodType, keyParam,
                    paramBean, TopManDetailDouYinIdEntity.class);
            long endTime = System.currentTimeMillis();
            log.info("api接口-DOU_YIN_ID：" + (endTime - time));
            douYinIdVO = transitionDouYinId(entity, subAvatar, key);

        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(methodType, keyParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.getDouYinId(param);
                });
            }
        }
        return douYinIdVO;
    }

    private TopManDetailDouYinIdVO transitionDouYinId(TopManDetailDouYinIdEntity entity,
                                                      String subAvatar, String key) {
        TopManDetailDouYinIdVO douYinIdVO = new TopManDetailDouYinIdVO();
        // A null entity yields an empty VO that is not cached, so the next call queries again.
        if (entity == null) {
            return douYinIdVO;
        }
        // Takes the first result whose first avatar URL, from its last "/" on, contains subAvatar.
        // Every item checked must have user info, an avatar thumb and a non-empty URL list.
        for (TopManDetailDouYinIdEntity.Result result : entity.getResult()) {
            if (douYinIdVO.getUserInfo() != null) {
                break;
            }
            TopManDetailDouYinIdEntity.DyUserInfo user = result.getUserInfo();
            TopManDetailDouYinIdEntity.DyUserInfo.AvatarThumb avatarThumb = user.getAvatarThumb();
            String url = avatarThumb.getUrlList().get(0);
            // str2 keeps the last path segment with its leading slash. For a URL ending in
            // ".../ab12.jpeg" it is "/ab12.jpeg", which contains the key "ab12".
            String str2 = url.substring(url.lastIndexOf("/"));
            if (str2.contains(subAvatar)) {
                TopManDetailDouYinIdVO.DyUserInfo userInfo = new TopManDetailDouYinIdVO.DyUserInfo();
                userInfo.setUniqueId(user.getUniqueId());
                douYinIdVO.setUserInfo(userInfo);
                douYinIdVO.setIsRedUniqueid(result.getIsRedUniqueid());
                log.info("获取达人ID成功:[{}]", douYinIdVO);
            }
        }
        if (douYinIdVO.getUserInfo() != null) {
            // Cached for twelve hours (60 * 60 * 12 = 43200 s), and only when a result matched.
            redisUtil.set(key, douYinIdVO, 60 * 60 * 12);
        }
        return douYinIdVO;
    }

    @Override
    public TopManDetailDouYinMcnVO getDouYinIdMcn(DouYinTopManDetailDTO param) {
        SpiderMethodType methodType = SpiderMethodType.DOU_YIN_CMM;
        String subAvatar = subAvatar(param.getAvatar(), null);
        String key = "DetailDouYinMcn_" + subAvatar;
        TopManDetailDouYinMcnVO vo = null;
        if (!"1".equals(param.getClearCache())) {
            vo = (TopManDetailDouYinMcnVO) redisUtil.get(key);
        }
        Map<String, Object> keyParam = new HashMap<>(1);
        keyParam.put("avatar", subAvatar);
        if (vo == null) {
            long time = System.currentTimeMillis();
            Map<String, Object> paramBean = new HashMap<>(1);
            paramBean.put("topman_name", param.getTopManName());
            TopManDetailDouYinMcnEntity entity = spiderApiUtil.getForEntityDouYin(methodType, keyParam, paramBean, TopManDetailDouYinMcnEntity.class);
            long endTime = System.currentTimeMillis();
            log.info("api接口-DOU_YIN_CMM：" + (endTime - time));
            vo = transitionDouYinMcn(entity, subAvatar, key);
        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(methodType, keyParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.getDouYinIdMcn(param);
                });
            }
        }
        return vo;
    }

    private TopManDetailDouYinMcnVO transitionDouYinMcn(TopManDetailDouYinMcnEntity entity,
                                                        String subAvatar, String key) {
        TopManDetailDouYinMcnVO vo = new TopManDetailDouYinMcnVO();
        if (entity == null || entity.getResult() == null
                || CollectionUtil.isEmpty(entity.getResult().getList())) {
            return vo;
        }
        List<TopManDetailDouYinMcnEntity.Result.UserInfo> list = entity.getResult().getList();
        for (TopManDetailDouYinMcnEntity.Result.UserInfo result : list) {
            if (StringUtils.isNotBlank(vo.getUniqueId())) {
                break;
            }
            // 头像链接为URL编码格式，按最后一个 %2F 截取后比对
            String url = result.getAvatar();
            // The avatar is URL-encoded, so "...%2Fab12.jpeg" gives lastIndexOf pointing at '%'.
            // Adding one starts after it, giving "2Fab12.jpeg", and contains("ab12") still
            // matches. With no "%2F" at all, lastIndexOf is -1 and the whole URL is compared.
            String str2 = url.substring(url.lastIndexOf("%2F") + 1);
            if (str2.contains(subAvatar)) {
                // Copies same-named properties, including uniqueId, so a match also ends the loop
                // on the next pass.
                BeanUtils.copyProperties(result, vo);
                log.info("获取达人ID成功:[{}]", vo);
            }
        }
        // Cached for four hours, and only when an id was found.
        if (StringUtils.isNotBlank(vo.getUniqueId())) {
            redisUtil.set(key, vo, 60 * 60 * 4);
        }
        return vo;
    }

    @Override
    public TopManDetailHeadVO queryDetailHeadCore(DouYinTopManDetailDTO param) {
        SpiderMethodType methodType = SpiderMethodType.DOU_YIN_BASE;
        String subAvatar = subAvatar(param.getAvatar(), param.getTopManId());
        String key = "TopManDetailHeadCore_" + subAvatar;
        TopManDetailHeadVO topManDetailHeadVO = null;
        if (!"1".equals(param.getClearCache())) {
            topManDetailHeadVO = (TopManDetailHeadVO) redisUtil.get(key);
        }
        Map<String, Object> keyParam = new HashMap<>(2);
        keyParam.put("avatar", subAvatar);
        keyParam.put("days", StatisticsDateType.M1.getDicCode());
        if (topManDetailHeadVO == null) {
            topManDetailHeadVO = new TopManDetailHeadVO();
            Map<String, Object> paramBean = new HashMap<>(2);
            paramBean.put("uid", param.getTopManId());
            paramBean.put("days", StatisticsDateType.M1.getDicCode());
            DouYinTopManDetailBaseEntity data = spiderApiUtil.getForEntityDouYin(methodType, keyParam, paramBean,
                    DouYinTopManDetailBaseEntity.class);
            if (data != null) {
                /*缓存*/
                this.transitionDetailHeadCore(param, data, topManDetailHeadVO);
                redisUtil.set(key, topManDetailHeadVO, 60 * 60 * 4);
            }
        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(methodType, keyParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.queryDetailHeadCore(param);
                });
            }
        }
        return topManDetailHeadVO;
    }

    /**
     * 转换达人核心数据、直播数据、视频数据
     *
     * @param param
     * @param data
     * @param topManDetailHeadVO
     */
    private void transitionDetailHeadCore(DouYinTopManDetailDTO param,
                                          DouYinTopManDetailBaseEntity data, TopManDetailHeadVO topManDetailHeadVO) {
        DouYinTopManDetailBaseEntity.CoreData coreData = data.getCoreData();
        // Each block is filled only when the spider returned it. A missing block leaves that part
        // of the VO null, and the callers then receive the VO without it.
        if (coreData != null) {
            TopManDetailHeadVO.TopManCoreData topManCoreData = new TopManDetailHeadVO.TopManCoreData();
            topManDetailHeadVO.setTopManCoreData(topManCoreData);
            topManCoreData.setCommerceDays(coreData.getTotalWorkDay());
            topManCoreData.setPopularizeGoodsQuantity(coreData.getPromotionSum());
            topManCoreData.setCooperationShop(coreData.getCooperateShopNum());
            topManCoreData.setGoodsTotalSalesLow(coreData.getSaleLow());
            topManCoreData.setGoodsTotalSalesHigh(coreData.getSaleHigh());
        }
        DouYinTopManDetailBaseEntity.LiveData liveData = data.getLiveData();
        if (liveData != null) {
            TopManDetailHeadVO.TopManLiveData topManLiveData = new TopManDetailHeadVO.TopManLiveData();
            topManDetailHeadVO.setTopManLiveData(topManLiveData);
            // The percentage is scaled by 100 as well, so 4567 becomes 45.67. The spider must
            // supply it whenever live data is present.
            topManLiveData.setLiveProportionOfSales(liveData.getPercentage().divide(divide, 2, RoundingMode.HALF_UP));
            topManLiveData.setLiveGpmHigh(liveData.getGpmHigh());
            topManLiveData.setLiveGpmLow(liveData.getGpmLow());
            topManLiveData.setGoodsLiveQuantity(liveData.getCount());
            topManLiveData.setLiveSalesAvgHigh(liveData.getSaleHigh());
            topManLiveData.setLiveSalesAvgLow(liveData.getSaleLow());
            topManLiveData.setGoodsLiveViewers(liveData.getWatchingNum());
            topManLiveData.setLiveRate(liveData.getRecommendRate());

        }
        DouYinTopManDetailBaseEntity.VideoData videoData = data.getVideoData();
        if (videoData != null) {
            TopManDetailHeadVO.TopManVideoData topManVideoData = new TopManDetailHeadVO.TopManVideoData();
            topManDetailHeadVO.setTopManVideoData(topManVideoData);
            topManVideoData.setGoodsVideoQuantity(videoData.getCount());
            topManVideoData.setVideoGpmHigh(videoData.getGpmHigh());
            topManVideoData.setVideoGpmLow(videoData.getGpmLow());
            // The video share is scaled like the live share, so 1250 becomes 12.50. The spider
            // must supply it whenever video data is present.
            topManVideoData.setVideoProportionOfSales(videoData.getPercentage().divide(divide, 2, RoundingMode.HALF_UP));
            topManVideoData.setVideoSalesAvgHigh(videoData.getSaleHigh());
            topManVideoData.setVideoSalesAvgLow(videoData.getSaleLow());
            topManVideoData.setGoodsPlayQuantity(videoData.getWatchingNum());
            topManVideoData.setVideoRate(videoData.getRecommendRate());
        }


    }

    /**
     * "2" holds the video analysis and "1" the live analysis, and only live carries the fan
     * analysis. The Redis key must stay identical to the one read in queryDetailBodyBaseNew.
     * Nothing is cached and null is returned when data or its sale analysis is missing.
     */
    public Map<String, TopManResultDetailBodyBase> cacheTopManResultDetailBodyBaseNew(
            DouYinTopManDetailDTO param, StatisticsDateType dateType, DouYinTopManDetailBaseEntity data) {
        DouYinTopManDetailBaseEntity.SaleAnalysis saleAnalysis;
        if (data != null && (saleAnalysis = data.getSaleAnalysis()) != null) {
            Map<String, TopManResultDetailBodyBase> cacheBean = new HashMap<>();

            TopManResultDetailBodyBase videoDetailBodyBase = new TopManResultDetailBodyBase();

            DouYinTopManDetailBaseEntity.SaleAnalysisMember video = saleAnalysis.getVideo();
            // transferSaleAnalysis returns at once for a null member, so a missing video or live
            // block still caches an entry, just an empty one.
            this.transferSaleAnalysis(video, videoDetailBodyBase);

            cacheBean.put("2", videoDetailBodyBase);

            TopManResultDetailBodyBase liveDetailBodyBase = new TopManResultDetailBodyBase();

            DouYinTopManDetailBaseEntity.SaleAnalysisMember live = saleAnalysis.getLive();
            liveDetailBodyBase.setFanAnalysisData(data.getFanAnalysis());
            this.transferSaleAnalysis(live, liveDetailBodyBase);

            cacheBean.put("1", liveDetailBodyBase);

            redisUtil.set("TopManBodyBaseAnalysis_" + param.getTopManId() + "_"
                    + param.getTopmanRegion() + "_" + dateType.getDicCode(), cacheBean, 60 * 60 * 4);

            return cacheBean;
        }
        return null;
    }

    /**
     * Copies up to three brands and three categories from one sale-analysis member into target.
     * Average prices are scaled by 100, and categories also carry the suggested commission range
     * from min to max.
     */
    private void transferSaleAnalysis(DouYinTopManDetailBaseEntity.SaleAnalysisMember source,
                                      TopManResultDetailBodyBase target) {
        if (source == null || target == null) return;
        List<DouYinTopManDetailBaseEntity.SaleAnalysisMember.Brand> brand = source.getBrand();
        if (brand != null && brand.size() > 0) {
            // Keeps at most the first three brands or categories. Each one must have an average
            // price.
            ArrayList<TopManResultDetailBodyBase.popularizeAnalysisEntity> brandList = new ArrayList<>(Math.min(3, brand.size()));
            target.setBrandAnalysisData(brandList);
            for (int i = 0; i < Math.min(3, brand.size()); i++) {
                DouYinTopManDetailBaseEntity.SaleAnalysisMember.Brand a = brand.get(i);
                TopManResultDetailBodyBase.popularizeAnalysisEntity brandEntity = new TopManResultDetailBodyBase.popularizeAnalysisEntity();
                brandList.add(brandEntity);
                brandEntity.setBrand(a.getBrand());
                brandEntity.setPriceAvg(a.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
                brandEntity.setSaleAmountLow(a.getAverageGMVLow());
                brandEntity.setSaleAmountHigh(a.getAverageGMVHigh());
            }
        }

        List<DouYinTopManDetailBaseEntity.SaleAnalysisMember.Category> category = source.getCategory();
        if (category != null && category.size() > 0) {
            ArrayList<TopManResultDetailBodyBase.popularizeAnalysisEntity> categoryList = new ArrayList<>(Math.min(3, category.size()));
            target.setCategoryAnalysisData(categoryList);
            for (int i = 0; i < Math.min(3, category.size()); i++) {
                DouYinTopManDetailBaseEntity.SaleAnalysisMember.Category a = category.get(i);
                TopManResultDetailBodyBase.popularizeAnalysisEntity categoryEntity = new TopManResultDetailBodyBase.popularizeAnalysisEntity();
                categoryList.add(categoryEntity);
                categoryEntity.setCategory(a.getCategory());
                categoryEntity.setPriceAvg(a.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
                categoryEntity.setSaleAmountLow(a.getAverageGMVLow());
                categoryEntity.setSaleAmountHigh(a.getAverageGMVHigh());
                categoryEntity.setCommissionRateLow(a.getSuggestRatioMin());
                categoryEntity.setCommissionRateHigh(a.getSuggestRatioMax());
            }
        }

    }


    /**
     * 达人粉丝分析、带货品牌分析、带货类目分析
     *
     * @param param
     * @return
     */
    @Override
    public TopManResultDetailBodyBase queryDetailBase(DouYinTopManDetailDTO param) {
        SpiderMethodType methodType = SpiderMethodType.DOU_YIN_BASE;
        String subAvatar = subAvatar(param.getAvatar(), param.getTopManId());
        // This key differs from the TopManDetailHeadCore_ key, so the same DOU_YIN_BASE response
        // is cached twice, once in each converted shape, with separate four-hour lifetimes.
        String key = "TopManDetailBase_" + subAvatar;
        TopManResultDetailBodyBase result = null;
        if (!"1".equals(param.getClearCache())) {
            result = (TopManResultDetailBodyBase) redisUtil.get(key);
        }
        Map<String, Object> keyParam = new HashMap<>(2);
        keyParam.put("avatar", subAvatar);
        keyParam.put("days", StatisticsDateType.M1.getDicCode());

        if (result == null) {
            result = new TopManResultDetailBodyBase();
            Map<String, Object> paramBean = new HashMap<>(2);
            paramBean.put("uid", param.getTopManId());
            paramBean.put("days", StatisticsDateType.M1.getDicCode());
            DouYinTopManDetailBaseEntity baseEntity = spiderApiUtil.getForEntityDouYin(methodType, keyParam,
                    paramBean, DouYinTopManDetailBaseEntity.class);
            if (baseEntity != null) {
                this.detailBaseConverter(baseEntity, result);
                redisUtil.set(key, result, 60 * 60 * 4);
            }
        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(methodType, keyParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.queryDetailBase(param);
                });
            }
        }
        return result;
    }

    /**
     * Fills fan analysis from the whole response, and brand and category analysis from the live
     * member only. The video member is read by cacheTopManResultDetailBodyBaseNew, not here.
     */
    private void detailBaseConverter(DouYinTopManDetailBaseEntity data, TopManResultDetailBodyBase bodyBase) {
        bodyBase.setFanAnalysisData(data.getFanAnalysis());

        DouYinTopManDetailBaseEntity.SaleAnalysis saleAnalysis = data.getSaleAnalysis();
        DouYinTopManDetailBaseEntity.SaleAnalysisMember live;
        if (saleAnalysis != null && (live = saleAnalysis.getLive()) != null) {

            List<DouYinTopManDetailBaseEntity.SaleAnalysisMember.Brand> brand = live.getBrand();
            if (brand != null && brand.size() > 0) {
                ArrayList<TopManResultDetailBodyBase.popularizeAnalysisEntity> brandList = new ArrayList<>(Math.min(3, brand.size()));
                bodyBase.setBrandAnalysisData(brandList);
                for (int i = 0; i < Math.min(3, brand.size()); i++) {
                    DouYinTopManDetailBaseEntity.SaleAnalysisMember.Brand a = brand.get(i);
                    TopManResultDetailBodyBase.popularizeAnalysisEntity brandEntity = new TopManResultDetailBodyBase.popularizeAnalysisEntity();
                    brandList.add(brandEntity);
                    brandEntity.setBrand(a.getBrand());
                    brandEntity.setPriceAvg(a.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
                    brandEntity.setSaleAmountLow(a.getAverageGMVLow());
                    brandEntity.setSaleAmountHigh(a.getAverageGMVHigh());
                }
            }

            List<DouYinTopManDetailBaseEntity.SaleAnalysisMember.Category> category = live.getCategory();
            if (category != null && category.size() > 0) {
                ArrayList<TopManResultDetailBodyBase.popularizeAnalysisEntity> categoryList = new ArrayList<>(Math.min(3, category.size()));
                bodyBase.setCategoryAnalysisData(categoryList);
                for (int i = 0; i < Math.min(3, category.size()); i++) {
                    DouYinTopManDetailBaseEntity.SaleAnalysisMember.Category a = category.get(i);
                    TopManResultDetailBodyBase.popularizeAnalysisEntity categoryEntity = new TopManResultDetailBodyBase.popularizeAnalysisEntity();
                    categoryList.add(categoryEntity);
                    categoryEntity.setCategory(a.getCategory());
                    categoryEntity.setPriceAvg(a.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
                    categoryEntity.setSaleAmountLow(a.getAverageGMVLow());
                    categoryEntity.setSaleAmountHigh(a.getAverageGMVHigh());
                    categoryEntity.setCommissionRateLow(a.getSuggestRatioMin());
                    categoryEntity.setCommissionRateHigh(a.getSuggestRatioMax());
                }
            }
        }
    }

    @Override
    public List<DouYinTopManBaseSimilarTalentEntity> queryBaseSimilarTalent(String fromUid, String product) {
        String url = spiderBaseProperties.getTopManUrl() + "/doudian/similar/talent?fromUid=" + fromUid + "&product=" + product;

        JSONObject jsonObject = HttpRequestUtils.httpGet(url);
        // A null response yields an empty list. Otherwise the "data" array must be present.
        if (jsonObject == null) {
            return new ArrayList<>();
        }

        JSONArray data = jsonObject.getJSONArray("data");
        List<DouYinTopManBaseSimilarTalentEntity> douYinTopManInformationBaseSimilarTalentEntity = data.toJavaList(DouYinTopManBaseSimilarTalentEntity.class);

        return douYinTopManInformationBaseSimilarTalentEntity;
    }

    @Override
    public DouYinTopManDetailSimilarTalentVO detailBaseTalent(DouYinTopManDetailDTO param) {
        SpiderMethodType methodType = SpiderMethodType.DOU_YIN_SIMILAR_TALENT;
        String subAvatar = subAvatar(param.getAvatar(), param.getTopManId());
        String key = "DouYinDetailBaseTalent_" + subAvatar + "_" + param.getProduct();
        DouYinTopManDetailSimilarTalentVO result = null;
        if (!"1".equals(param.getClearCache())) {
            result = (DouYinTopManDetailSimilarTalentVO) redisUtil.get(key);
        }
        Map<String, Object> keyParam = new HashMap<>(2);
        keyParam.put("avatar", subAvatar);
        keyParam.put("product", param.getProduct());

        if (result == null) {
            Map<String, Object> requestParam = new HashMap<>(2);
            requestParam.put("fromUid", param.getTopManId());
            requestParam.put("product", param.getProduct());
            result = spiderApiUtil.getForEntityDouYin(methodType, keyParam, requestParam,
                    DouYinTopManDetailSimilarTalentVO.class);
            if (result != null) {
                redisUtil.set(key, result, 60 * 60 * 4);
            }
        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(methodType, keyParam);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.detailBaseTalent(param);
                });
            }
        }
        return result;
    }

    @Override
    public DouYinTopManLiveDetailsAnalysisEntity queryDetailsLiveAnalysis(String uid, String product, String days) {
        String url = spiderBaseProperties.getTopManUrl() + "/doudian/live/details/analysis?uid=" + uid + "&product=" + product + "&days=" + days;

        JSONObject jsonObject = HttpRequestUtils.httpGet(url);
        if (jsonObject == null) {
            return new DouYinTopManLiveDetailsAnalysisEntity();
        }
        DouYinTopManLiveDetailsAnalysisEntity.LiveDetails liveDetails = (DouYinTopManLiveDetailsAnalysisEntity.LiveDetails) jsonObject.toJavaObject(DouYinTopManLiveDetailsAnalysisEntity.LiveDetails.class);
        DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends watching = (DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("watching", DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends.class);
        DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends likes = (DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("likes", DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends.class);
        DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends comments = (DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("comments", DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends.class);
        DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends shares = (DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("shares", DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends.class);
        DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends peaks = (DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("peaks", DouYinTopManLiveDetailsAnalysisEntity.ChartDataTrends.class);

        DouYinTopManLiveDetailsAnalysisEntity liveDetailsAnalysis = new DouYinTopManLiveDetailsAnalysisEntity();
        liveDetailsAnalysis.setLiveDetails(liveDetails);
        liveDetailsAnalysis.setWatching(watching);
        liveDetailsAnalysis.setLikes(likes);
        liveDetailsAnalysis.setComments(comments);
        liveDetailsAnalysis.setShares(shares);
        liveDetailsAnalysis.setPeaks(peaks);
        return liveDetailsAnalysis;
    }

    @Override
    public IPage<DouYinTopManLiveListEntity> queryDetailsLiveList(String uid, String product, String days, long page, long size) {
        String url = spiderBaseProperties.getTopManUrl() + "/doudian/live/details/list?uid=" + uid + "&product=" + product + "&days=" + days + "&page=" + page;

        JSONObject jsonObject = HttpRequestUtils.httpGet(url);
        if (jsonObject == null) {
            return new Page<>();
        }

        // When the response is non-null, the data array and the total must both be present. The
        // total is unboxed into the long parameter of the Page constructor.
        JSONArray data = jsonObject.getJSONArray("data");
        List<DouYinTopManLiveListEntity> douYinTopManInformationLiveListEntities = data.toJavaList(DouYinTopManLiveListEntity.class);

        // size is used only to build the page object. The spider decides how many rows a page
        // holds, and the total comes from its "total" field.
        IPage<DouYinTopManLiveListEntity> pageData = new Page<>(page, size, jsonObject.getInteger("total"));
        pageData.setRecords(douYinTopManInformationLiveListEntities);
        return pageData;
    }

    @Override
    public DouYinTopManVideoDetailsAnalysisEntity queryDetailsVideoAnalysis(String uid, String product) {
        try {
            String url = spiderBaseProperties.getTopManUrl() + "/doudian/video/details/analysis?uid=" + uid + "&product=" + product;
            System.out.println(url);

            JSONObject jsonObject = HttpRequestUtils.httpGet(url);
            if (jsonObject == null) {
                return new DouYinTopManVideoDetailsAnalysisEntity();
            }

            DouYinTopManVideoDetailsAnalysisEntity.VideoDetails videoDetails = (DouYinTopManVideoDetailsAnalysisEntity.VideoDetails) jsonObject.toJavaObject(DouYinTopManVideoDetailsAnalysisEntity.VideoDetails.class);
            DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends plays = (DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("plays", DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends.class);
            DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends likes = (DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("likes", DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends.class);
            DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends comments = (DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("comments", DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends.class);
            DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends shares = (DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends) jsonObject.getObject("shares", DouYinTopManVideoDetailsAnalysisEntity.ChartDataTrends.class);

            DouYinTopManVideoDetailsAnalysisEntity detailsAnalysis = new DouYinTopManVideoDetailsAnalysisEntity();
            detailsAnalysis.setVideoDetails(videoDetails);
            detailsAnalysis.setPlays(plays);
            detailsAnalysis.setLikes(likes);
            detailsAnalysis.setComments(comments);
            detailsAnalysis.setShares(shares);
            return detailsAnalysis;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public IPage<DouYinTopManVideoListEntity> queryDetailsVideoList(String uid, String product, long page, long size) {

        String url = spiderBaseProperties.getTopManUrl() + "/doudian/video/details/list?uid=" + uid + "&product=" + product + "&page=" + page;


        JSONObject jsonObject = HttpRequestUtils.httpGet(url);
        if (jsonObject == null) {
            return new Page<>();
        }

        // As with the live list, a non-null response must contain both data and total, since total
        // is unboxed for the page.
        JSONArray data = jsonObject.getJSONArray("data");
        List<DouYinTopManVideoListEntity> douYinTopManInformationVideoListEntities = data.toJavaList(DouYinTopManVideoListEntity.class);

        // As with the live list, the row count per page is the spider's, and size only labels the
        // page.
        IPage<DouYinTopManVideoListEntity> pageData = new Page<>(page, size, jsonObject.getInteger("total"));
        pageData.setRecords(douYinTopManInformationVideoListEntities);
        return pageData;
    }

    @Override
    public TopManResultDetailBody queryDetailBody(DouYinTopManDetailDTO param) {
        return BodyType.getTypeWhitName(param.getBodyType()).function.queryDetailBody(param);
    }

    /**
     * Maps a query type to its mapper page method. It stays null until the first call to
     * queryTopManList fills it.
     */
    HashMap<TopManQueryType, ListMethod> typeMethod = null;

    @Resource
    private SpiderApiUtil spiderApiUtil;
    @Resource
    private TopManCollectService topManCollectService;
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private MongoTemplate mongoTemplate;
    @Resource
    private MongoHandleService mongoHandleService;

    @Autowired
    private SpiderBaseProperties spiderBaseProperties;


    @Autowired
    private McnTopmanContactService topmanContactService;

    @FunctionalInterface
    @Deprecated
    private interface ListMethod {
        IPage<? extends DouYinTopManResultVO> apply(IPage<DouYinTopManResultVO> page,
                                                    Wrapper<TopManParamEntity> queryWrapper,
                                                    LoginUser user,
                                                    TopManInformationVO entity,
                                                    StatisticsDateType enumDataTye);
    }


    /**
     * Each constant's function is assigned in registerMapper after the bean is built. The
     * constants are static, so the last initialised service instance supplies the methods, and
     * lookups made before that see null. Name matching is case-sensitive, and an unknown name
     * throws TopManException.
     */
    private enum BodyType {
        base, saleGoods, live, video, fans, contacr;

        private BodyTypeMethodFunction function;

        /**
         * A linear search over the six constants by exact, case-sensitive name. A null name
         * matches nothing and also throws the TopManException.
         */
        public static BodyType getTypeWhitName(String name) {
            for (BodyType value : BodyType.values()) {
                if (value.name().equals(name)) return value;
            }
            throw new TopManException(I18nUtil.translate("", "获取达人详情的主体类型错误：base、saleGoods、live、video、fans、contacr"));
        }

        @FunctionalInterface
        interface BodyTypeMethodFunction {
            TopManResultDetailBody queryDetailBody(DouYinTopManDetailDTO param);
        }
    }


    @PostConstruct
    private void registerMapper() {
        BodyType.base.function = this::queryDetailBodyBaseNew;
        BodyType.saleGoods.function = this::queryDetailBodySaleGoodsNew;
        BodyType.live.function = this::queryDetailBodyLive;
        BodyType.video.function = this::queryDetailBodyVideo;
        BodyType.fans.function = this::queryDetailBodyFans;
        BodyType.contacr.function = this::queryDetailContacr;
    }

    /**
     * Returns the live or video sale analysis for one talent and window from the map that
     * cacheTopManResultDetailBodyBaseNew writes. The spider request carries the uid and the
     * window's dic code, and an unknown code throws before Redis is read.
     */
    private TopManResultDetailBody queryDetailBodyBaseNew(DouYinTopManDetailDTO param) {
        String popularizeType = param.getPopularizeType();
        String id = param.getTopManId();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();
        String dateType = param.getStatisticsDateType();
        StatisticsDateType typeWhitDicCode = StatisticsDateType.getTypeWhitDicCode(dateType, null);
        if (typeWhitDicCode == null)
            throw new RuntimeException(I18nUtil.translate("", "时间格式错误"));

        // This key must equal the one written in cacheTopManResultDetailBodyBaseNew. It does
        // whenever dateType is a valid dic code, which the check above enforces.
        String key = "TopManBodyBaseAnalysis_" + id + "_"
                + region + "_"
                + dateType;
        Map<String, TopManResultDetailBodyBase> cBean = null;
        if (!"1".equals(param.getClearCache())) {
            cBean = (Map<String, TopManResultDetailBodyBase>) redisUtil.get(key);
        }

        Map<String, Object> paramBean = new HashMap<String, Object>(2) {
            {
                this.put("uid", id);
                this.put("days", dateType);
            }
        };
        // This path has no staleness check. A cached map is served until it expires in Redis.
        if (cBean == null) {
            DouYinTopManDetailBaseEntity topManDetail = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_BASE,
                    paramBean, DouYinTopManDetailBaseEntity.class);
            cBean = this.cacheTopManResultDetailBodyBaseNew(param, typeWhitDicCode, topManDetail);
        }

        // popularizeType selects "1" for live or "2" for video. Any other value returns null.
        return cBean != null ? cBean.get(popularizeType) : new TopManResultDetailBodyBase();
    }

    /**
     * Builds the sale-goods body from two spider calls, the base sales data and the category and
     * brand tag counts. The result is cached for four hours per talent and window. An unknown
     * window code throws first.
     */
    private TopManResultDetailBody queryDetailBodySaleGoodsNew(DouYinTopManDetailDTO param) {
        String topManName = param.getTopManName();
        String topManId = param.getTopManId();
        String dateType = param.getStatisticsDateType();
        StatisticsDateType typeWhitDicCode = StatisticsDateType.getTypeWhitDicCode(dateType, null);
        if (typeWhitDicCode == null)
            throw new RuntimeException(I18nUtil.translate("", "时间格式错误"));

        // Keyed by id and date type, so each talent has its own cache entry.
        String key = "TopManBodySaleGoods_" + topManId + "_"
                + dateType;

        TopManResultDetailBodySaleGoods saleGoods = null;
        if (!"1".equals(param.getClearCache())) {
            saleGoods = (TopManResultDetailBodySaleGoods) redisUtil.get(key);
        }

        Map<String, Object> paramBean = new HashMap<String, Object>(2) {
            {
                this.put("uid", topManId);
                this.put("days", dateType);
            }
        };

        // Cached for four hours even when one or both spider calls returned null, which leaves
        // those parts of saleGoods empty until the entry expires.
        if (saleGoods == null) {
            saleGoods = new TopManResultDetailBodySaleGoods();
            //获取基础数据
            DouYinTopManDetailSaleGoodsEntity topManSaleGoodsDetail = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS,
                    paramBean, DouYinTopManDetailSaleGoodsEntity.class);
            this.transferSaleGoods(topManSaleGoodsDetail, saleGoods);

            //主营品类、合作品牌
            DouYinTopManSaleGoodsTagEntity topManSaleGoodsTag = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS_TAG,
                    paramBean, DouYinTopManSaleGoodsTagEntity.class);
            this.transferSaleGoodsTag(topManSaleGoodsTag, saleGoods);

            redisUtil.set(key, saleGoods, 60 * 60 * 4);
        }

        return saleGoods;
    }

    /**
     * Copies the core, live and video sales blocks. Average prices and sale shares are scaled by
     * 100 to two decimals, so 12345 becomes 123.45. Every block present must carry averagePrice,
     * and the live and video blocks must also carry a percentage.
     */
    private void transferSaleGoods(DouYinTopManDetailSaleGoodsEntity source,
                                   TopManResultDetailBodySaleGoods target) {
        if (source == null || target == null) return;
        // The statistics period is rendered as "start至end".
        target.setStatisticsDate(source.getStartTime() + "至" + source.getEndTime());
        DouYinTopManDetailSaleGoodsEntity.CoreData coreData = source.getCoreData();
        if (coreData != null) {
            TopManResultDetailBodySaleGoods.SaleGoodsCoreData saleGoodsCoreData = new TopManResultDetailBodySaleGoods.SaleGoodsCoreData();
            target.setSaleGoodsCoreData(saleGoodsCoreData);
            saleGoodsCoreData.setPopularizeGoodsQuantity(coreData.getPromotionSum());
            saleGoodsCoreData.setPriceAvg(coreData.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
            saleGoodsCoreData.setCooperationShopQuantity(coreData.getCooperateShopNum());
            saleGoodsCoreData.setSaleTotalAmountHigh(coreData.getSaleHigh());
            saleGoodsCoreData.setSaleTotalAmountLow(coreData.getSaleLow());
        }

        DouYinTopManDetailSaleGoodsEntity.LiveData liveData = source.getLiveData();
        if (liveData != null) {
            TopManResultDetailBodySaleGoods.SaleGoodsLiveData saleGoodsLiveData = new TopManResultDetailBodySaleGoods.SaleGoodsLiveData();
            target.setSaleGoodsLiveData(saleGoodsLiveData);
            saleGoodsLiveData.setLiveGpmHigh(liveData.getGpmHigh());
            saleGoodsLiveData.setLiveGpmLow(liveData.getGpmLow());
            saleGoodsLiveData.setLiveCooperationShop(liveData.getCooperateShopNum());
            saleGoodsLiveData.setLivePopularizeGoods(liveData.getPromotionSum());
            saleGoodsLiveData.setLivePriceAvg(liveData.getAveragePrice().divide(divide, 2, RoundingMode.HALF_UP));
            saleGoodsLiveData.setLiveSaleAvgHigh(liveData.getSaleHigh());
            saleGoodsLiveData.setLiveSaleAvgLow(liveData.getSaleLow());
            saleGoodsLiveData.setLiveSaleRate(liveData.getPercentage().divide(divide,2,RoundingMode.HALF_UP));
            saleGoodsLiveData.setRecommendRate(liveData.getRecommendRate());
        }

        DouYinTopManDetailSaleGoodsEntity.VideoData videoData = source.getVideoData();
        if (videoData != null) {
            TopManResultDetailBodySaleGoods.SaleGoodsVideoData saleGoodsVideoData = new TopManResultDetailBodySaleGoods.SaleGoodsVideoData();
            target.setSaleGoodsVideoData(saleGoodsVideoData);
            saleGoodsVideoData.setVideoGpmHigh(videoData.getGpmHigh());
            saleGoodsVideoData.setVideoGpmLow(videoData.getGpmLow());
            saleGoodsVideoData.setVideoCooperationShop(videoData.getCooperateShopNum());
            saleGoodsVideoData.setVideoPopularizeGoods(videoData.getPromotionSum());
            saleGoodsVideoData.setVideoPriceAvg(videoData.getAveragePrice().divide(divide, 2,RoundingMode.HALF_UP));
            saleGoodsVideoData.setVideoSaleAvgHigh(videoData.getSaleHigh());
            saleGoodsVideoData.setVideoSaleAvgLow(videoData.getSaleLow());

            saleGoodsVideoData.setVideoSaleRate(videoData.getPercentage().divide(divide,2,RoundingMode.HALF_UP));
            saleGoodsVideoData.setRecommendRate(videoData.getRecommendRate());
        }
    }

    /**
     * Builds the goods-count and shop-count dictionaries. Each list receives a category group and
     * a brand group when the spider supplies them, and a missing tag type leaves that list unset.
     */
    private void transferSaleGoodsTag(DouYinTopManSaleGoodsTagEntity source,
                                      TopManResultDetailBodySaleGoods target) {
        if (source == null || target == null) return;

        DouYinTopManSaleGoodsTagEntity.TagType sellProductTag = source.getSellProductTag();
        if (sellProductTag != null) {
            ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity> sellProductList = new ArrayList<>(2);

            target.setSaleGoodsCount(sellProductList);

            //销售商品
            this.transferTagDic(sellProductTag, sellProductList);

        }

        DouYinTopManSaleGoodsTagEntity.TagType cooperateShopTag = source.getCooperateShopTag();
        if (cooperateShopTag != null) {
            //合作店铺
            ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity> cooperateShopList = new ArrayList<>(1);
            target.setCooperationShopCount(cooperateShopList);

            this.transferTagDic(cooperateShopTag, cooperateShopList);

        }

    }

    //转换标签字典
    private void transferTagDic(DouYinTopManSaleGoodsTagEntity.TagType tagType,
                                ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity> list) {
        // Appends up to two groups to list, keyed "category" and "brand". A tag type with neither
        // list adds nothing, and the list stays empty.
        List<DouYinTopManSaleGoodsTagEntity.Category> indusCat = tagType.getIndusCat();
        if (indusCat != null && indusCat.size() > 0) {
            TopManResultDetailBodySaleGoods.DataCountItemEntity cateItem = new TopManResultDetailBodySaleGoods.DataCountItemEntity(
                    "category", "主推类目");
            list.add(cateItem);
            List<TopManResultDetailBodySaleGoods.DataCountDic> itemDic = new ArrayList<>(indusCat.size());
            cateItem.setChildren(itemDic);

            //主推类目
            for (DouYinTopManSaleGoodsTagEntity.Category a : indusCat) {
                TopManResultDetailBodySaleGoods.DataCountDic dataCountDic = new TopManResultDetailBodySaleGoods.DataCountDic();
                itemDic.add(dataCountDic);
                dataCountDic.setKey(String.valueOf(a.getCateId()));
                // Titles read as name(vol), so a name X with vol 12 shows "X(12)".
                dataCountDic.setTitle(a.getCateName()+"("+a.getVol()+")");
            }
        }

        List<DouYinTopManSaleGoodsTagEntity.Brand> brand = tagType.getBrand();
        if (brand != null && brand.size() > 0) {
            TopManResultDetailBodySaleGoods.DataCountItemEntity brandItems = new TopManResultDetailBodySaleGoods.DataCountItemEntity(
                    "brand", "合作品牌");
            list.add(brandItems);
            List<TopManResultDetailBodySaleGoods.DataCountDic> brandItemDic = new ArrayList<>(brand.size());
            brandItems.setChildren(brandItemDic);

            for (DouYinTopManSaleGoodsTagEntity.Brand a : brand) {
                TopManResultDetailBodySaleGoods.DataCountDic dataCountDic = new TopManResultDetailBodySaleGoods.DataCountDic();
                brandItemDic.add(dataCountDic);
                dataCountDic.setKey(String.valueOf(a.getBrandId()));
                dataCountDic.setTitle(a.getBrandName()+"("+a.getVol()+")");
            }
        }

    }

    private TopManResultDetailBody queryDetailBodyLive(DouYinTopManDetailDTO param) {
        return new TopManResultDetailBodyLive() {

        };
    }

    private TopManResultDetailBody queryDetailBodyVideo(DouYinTopManDetailDTO param) {
        return new TopManResultDetailBodyVideo() {
        };
    }

    private TopManResultDetailBody queryDetailBodyFans(DouYinTopManDetailDTO param) {
        return new TopManResultDetailBodyFans() {
        };
    }

    /**
     * name and region must be non-blank. The cache key combines the id with them and with the
     * contact and check types. When the spider returns null, nothing is cached and a plain TopManResultDetailBody is
     * returned instead of the contact subtype.
     */
    @Deprecated
    private TopManResultDetailBody queryDetailContacr(DouYinTopManDetailDTO param) {
        String id = param.getTopManId();
        String name = param.getTopManName();
        String region = param.getTopmanRegion();

        if (StringUtils.isBlank(name) || StringUtils.isBlank(region))
            throw new RuntimeException(I18nUtil.translate("", "参数错误"));
        // Name and region are part of the key, so the same talent under a changed name or region
        // gets a separate entry. This path has no staleness check, so a cached contact is served
        // until Redis expires it.
        String key = "TopManBodyContacr_" + id + "_" + name + "_"
                + region + "_"
                + param.getContactType() + "_" + param.getCheckType();
        TopManResultDetailBodyContacr cBean = null;
        if (!"1".equals(param.getClearCache())) {
            cBean = (TopManResultDetailBodyContacr) redisUtil.get(key);
        }

        Map<String, Object> paramBean = new HashMap<>(3);
        paramBean.put("uid", id);
        paramBean.put("contact_mode", param.getContactType());
        paramBean.put("check_mode", param.getCheckType());
        if (cBean == null) {
            DouYinTopManDetailBaseContacrEntity bodyContacr = spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_BASE_CONTACR,
                    paramBean, DouYinTopManDetailBaseContacrEntity.class);
            cBean = this.cacheDetailContacr(key, bodyContacr);
        }

        return cBean != null ? cBean : new TopManResultDetailBody();
    }

    /**
     * Copies same-named properties into a contact body and caches it for four hours. A null
     * response caches nothing and returns null, and queryDetailContacr then returns a plain body.
     */
    private TopManResultDetailBodyContacr cacheDetailContacr(String key, DouYinTopManDetailBaseContacrEntity data) {
        if (data != null) {
            TopManResultDetailBodyContacr cacheBean = new TopManResultDetailBodyContacr();
            BeanUtils.copyProperties(data, cacheBean);
            redisUtil.set(key, cacheBean, 60 * 60 * 4);
            return cacheBean;
        }
        return null;
    }

    @Override
    public IPage<TopManGoodsListEntity> queryGoodsListNew(SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        Integer pageNo = param.getPageNo();
        Integer pageSize = param.getPageSize();
        DouYinTopManDetailDTO filterInfo = param.getFilterInfo();

        List<String> brand = filterInfo.getBrand();
        final String brandParam = brand != null && brand.size() > 0 ? brand.get(0) : "";

        List<String> category = filterInfo.getCategory();
        String statisticsDateType = filterInfo.getStatisticsDateType();
        String topManId = filterInfo.getTopManId();
        final String categoryParam = category != null && category.size() > 0 ? category.get(0) : "";

        // Maps the caller's page onto the spider's fixed pages of 15 items. tP is one past the
        // index of the last wanted item, ddPage is the spider page that holds it, and mcnPage is
        // where it ends within that page, or 15 when tP falls on a page boundary. With pageSize 5:
        // page 2 gives tP 10, ddPage 1, mcnPage 10; page 3 gives tP 15, ddPage 1, mcnPage 15; page
        // 4 gives tP 20, ddPage 2, mcnPage 5.
        int tP = pageNo * pageSize;
        int ddPage = (int) Math.ceil(tP / 15.0);
        int mcnPage = tP % 15;
        mcnPage = mcnPage == 0 ? 15 : mcnPage;

        Page<TopManGoodsListEntity> result = new Page<>(pageNo, pageSize);

        Map<String, Object> paramBean = new HashMap<String, Object>(5) {
            {
                this.put("uid", topManId);
                this.put("days", statisticsDateType);

                this.put("cate_id", categoryParam);
                this.put("brand_id", brandParam);
                //页码，一页15条
                this.put("page", ddPage);
            }
        };

        //获取商品列表
        DouYinTopManSpiderGoodsListEntity goodsListEntity =
                spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS_PRODUCT,
                        paramBean, DouYinTopManSpiderGoodsListEntity.class);
        if (goodsListEntity != null) {
            // The total is the spider's total for all goods under these filters, not the size of
            // the slice returned below.
            result.setTotal(goodsListEntity.getTotal());
            List<DouYinTopManSpiderGoodsListEntity.Goods> productInfo = goodsListEntity.getProductInfo();
            // The slice is the window of at most pageSize items ending at mcnPage, starting no
            // earlier than the spider page. For example, pageSize 5 and mcnPage 10 take indexes
            // 5..9. When the spider page holds no more than mcnPage - pageSize items, records stay
            // unset while the total is still reported.
            if (productInfo != null && productInfo.size() > mcnPage - pageSize) {
                ArrayList<TopManGoodsListEntity> resultEntity = new ArrayList<>(pageSize);
                result.setRecords(resultEntity);
                for (DouYinTopManSpiderGoodsListEntity.Goods a : productInfo.subList(Math.max(mcnPage - pageSize, 0), Math.min(mcnPage, productInfo.size()))) {
                    TopManGoodsListEntity topManGoodsListEntity = new TopManGoodsListEntity();
                    resultEntity.add(topManGoodsListEntity);
                    topManGoodsListEntity.setGoodsId(a.getGoodsInfo().getPid());
                    topManGoodsListEntity.setGoodsPicture(a.getGoodsInfo().getImg());
                    topManGoodsListEntity.setGoodsPrice(a.getGoodsInfo().getCurPrice());
                    topManGoodsListEntity.setGoodsTitle(a.getGoodsInfo().getTitle());
                    topManGoodsListEntity.setGoodsSaleAmountHigh(a.getGoodsSaleHigh());
                    topManGoodsListEntity.setGoodsSaleAmountLow(a.getGoodsSaleLow());
                    topManGoodsListEntity.setLiveQuantity(a.getRelatedLiveTimes());
                    topManGoodsListEntity.setVideoQuantity(a.getRelatedVideoNum());
                }
            }
        }
        return result;
    }


    @Override
    public IPage<TopManShopListEntity> queryShopListNew(SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        DouYinTopManDetailDTO filterInfo = param.getFilterInfo();
        List<String> category = filterInfo.getCategory();
        final String categoryParam = category != null && category.size() > 0 ? category.get(0) : "";

        Integer pageNo = param.getPageNo();
        Integer pageSize = param.getPageSize();
        String statisticsDateType = filterInfo.getStatisticsDateType();
        String topManId = filterInfo.getTopManId();

        // Same page arithmetic as queryGoodsListNew: spider pages hold 15 items, and the pageSize
        // items ending at mcnPage are taken from page ddPage.
        int tP = pageNo * pageSize;
        int ddPage = (int) Math.ceil(tP / 15.0);
        int mcnPage = tP % 15;
        mcnPage = mcnPage == 0 ? 15 : mcnPage;

        Page<TopManShopListEntity> result = new Page<>(pageNo, pageSize);
        Map<String, Object> paramBean = new HashMap<String, Object>(4) {
            {
                this.put("uid", topManId);
                this.put("days", statisticsDateType);

                this.put("cate_id", categoryParam);
                //页码，一页15条
                this.put("page", ddPage);
            }
        };

        //获取店铺列表
        DouYinTopManSpiderShopListEntity shopListEntity =
                spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_SALE_GOODS_SHOP,
                        paramBean, DouYinTopManSpiderShopListEntity.class);
        if (shopListEntity != null) {
            result.setTotal(shopListEntity.getTotal());

            List<DouYinTopManSpiderShopListEntity.Shop> shopInfo = shopListEntity.getShopInfo();
            // Only the pageSize items ending at mcnPage are kept. A spider page too short to reach
            // that window leaves records unset, but the total from the spider is kept.
            if (shopInfo != null && shopInfo.size() > mcnPage - pageSize) {
                ArrayList<TopManShopListEntity> record = new ArrayList<>(pageSize);
                result.setRecords(record);
                for (DouYinTopManSpiderShopListEntity.Shop a : shopInfo.subList(Math.max(mcnPage - pageSize, 0), Math.min(mcnPage, shopInfo.size()))) {
                    TopManShopListEntity shop = new TopManShopListEntity();
                    record.add(shop);
                    shop.setLiveQuantity(a.getRelatedTimes());
                    shop.setShopId(a.getBasicInfo().getShopId());
                    shop.setPopularizeGoodsQuantity(a.getPromotionSum());
                    shop.setShopLogo(a.getBasicInfo().getShopAvatar());
                    shop.setVideoQuantity(a.getRelatedVideoNum());
                    shop.setGmvHigh(a.getPromotionGmvHigh());
                    shop.setGmvLow(a.getPromotionGmvLow());
                    shop.setShopTitle(a.getBasicInfo().getName());
                }
            }
        }
        return result;
    }



    @Override
    public Object queryDetailsFanAnalysis(String uid, String fanType, String worksType) {
        try {
            String url = spiderBaseProperties.getTopManUrl() + "/doudian/fan/details/analysis?uid=" + uid + "&fanType=" + fanType + "&worksType=" + worksType;
            JSONObject jsonObject = HttpRequestUtils.httpGet(url);
            if (jsonObject == null) {
                return new DouYinTopManFanAnalysisEntity();
            }
            // fanType 为 2 时按 7d、30d、90d 分别返回
            if(fanType.equals("2")){
                Map resultMap = new HashMap();
                // Each window object must be present, since the converter calls toJavaObject and
                // getJSONArray on it.
                JSONObject jsonObject7d = jsonObject.getJSONObject("7d");
                DouYinTopManFanAnalysisEntity douYinTopManInformationFanAnalysis7d = handleDouYinTopManInformationFanAnalysisEntity(jsonObject7d);

                JSONObject jsonObject30d = jsonObject.getJSONObject("30d");
                DouYinTopManFanAnalysisEntity douYinTopManInformationFanAnalysis30d = handleDouYinTopManInformationFanAnalysisEntity(jsonObject30d);

                JSONObject jsonObject90d = jsonObject.getJSONObject("90d");
                DouYinTopManFanAnalysisEntity douYinTopManInformationFanAnalysis90d = handleDouYinTopManInformationFanAnalysisEntity(jsonObject90d);

                resultMap.put("7d", douYinTopManInformationFanAnalysis7d);
                resultMap.put("30d", douYinTopManInformationFanAnalysis30d);
                resultMap.put("90d", douYinTopManInformationFanAnalysis90d);

                return resultMap;
            }

            return handleDouYinTopManInformationFanAnalysisEntity(jsonObject);
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Maps one fan-analysis object: the top level onto the entity, then each named attribute and
     * each region list separately onto its typed field, overwriting whatever the first mapping
     * set.
     */
    private DouYinTopManFanAnalysisEntity handleDouYinTopManInformationFanAnalysisEntity(JSONObject jsonObject) {
        // The response must contain the fanPortrait, region, province and city arrays, because
        // toJavaList is called on each of them.
        DouYinTopManFanAnalysisEntity douYinTopManFanAnalysisEntity = (DouYinTopManFanAnalysisEntity) jsonObject.toJavaObject(DouYinTopManFanAnalysisEntity.class);
        JSONArray fanPortrait = jsonObject.getJSONArray("fanPortrait");
        List<DouYinTopManFanAnalysisEntity.FanPortraitOverview> fanPortraitOverviews = fanPortrait.toJavaList(DouYinTopManFanAnalysisEntity.FanPortraitOverview.class);

        DouYinTopManFanAnalysisEntity.FanCommonAttribute increment = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("increment", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManFanAnalysisEntity.FanCommonAttribute total = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("total", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManFanAnalysisEntity.FanCommonAttribute gender = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("gender", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManFanAnalysisEntity.FanCommonAttribute age = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("age", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManFanAnalysisEntity.FanCommonAttribute consumeCrowdRate = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("consumeCrowdRate", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManFanAnalysisEntity.FanCommonAttribute activity = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("activity", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManFanAnalysisEntity.FanCommonAttribute equipment = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("equipment", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManFanAnalysisEntity.FanCommonAttribute guestPrice = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("guestPrice", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);
        DouYinTopManFanAnalysisEntity.FanCommonAttribute category = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("category", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);

        JSONArray regionDataList = jsonObject.getJSONArray("region");
        List<DouYinTopManFanAnalysisEntity.Region> regions = regionDataList.toJavaList(DouYinTopManFanAnalysisEntity.Region.class);

        JSONArray provinceDataList = jsonObject.getJSONArray("province");
        List<DouYinTopManFanAnalysisEntity.Region> provinces = provinceDataList.toJavaList(DouYinTopManFanAnalysisEntity.Region.class);

        JSONArray cityDataList = jsonObject.getJSONArray("city");
        List<DouYinTopManFanAnalysisEntity.Region> citys = cityDataList.toJavaList(DouYinTopManFanAnalysisEntity.Region.class);

        DouYinTopManFanAnalysisEntity.FanCommonAttribute cityLevel = (DouYinTopManFanAnalysisEntity.FanCommonAttribute) jsonObject.getObject("cityLevel", DouYinTopManFanAnalysisEntity.FanCommonAttribute.class);

        douYinTopManFanAnalysisEntity.setFanPortrait(fanPortraitOverviews);
        douYinTopManFanAnalysisEntity.setIncrement(increment);
        douYinTopManFanAnalysisEntity.setTotal(total);
        douYinTopManFanAnalysisEntity.setGender(gender);
        douYinTopManFanAnalysisEntity.setAge(age);
        douYinTopManFanAnalysisEntity.setConsumeCrowdRate(consumeCrowdRate);
        douYinTopManFanAnalysisEntity.setActivity(activity);
        douYinTopManFanAnalysisEntity.setEquipment(equipment);
        douYinTopManFanAnalysisEntity.setGuestPrice(guestPrice);
        douYinTopManFanAnalysisEntity.setCategory(category);

        douYinTopManFanAnalysisEntity.setRegion(regions);
        douYinTopManFanAnalysisEntity.setProvince(provinces);
        douYinTopManFanAnalysisEntity.setCity(citys);
        douYinTopManFanAnalysisEntity.setCityLevel(cityLevel);
        return douYinTopManFanAnalysisEntity;
    }

    @Async
    public void asyncQueryStarList(DouYinTopManDetailDTO param) {
        this.queryStarList(param);
    }

    @Override
    public String queryStarList(DouYinTopManDetailDTO param) {
        String avatar = param.getAvatar();
        String subAvatar = subAvatar(avatar, null);
        String key = "StarListStarId_" + subAvatar;
        String starId = "";
        if (!"1".equals(param.getClearCache())) {
            starId = (String) redisUtil.get(key);
        }
        // A blank or missing cached id triggers the lookup. The id is cached for four hours only
        // when one was found, so a miss is retried on the next call.
        if (StringUtils.isBlank(starId)) {
            Map<String, Object> paramBean = new HashMap<>(2);
            paramBean.put("topman_name", param.getTopManName());
            paramBean.put("page", 1);
            DouYinTopManStarInfoEntity entity =
                    spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_JLXT_INDEX_LIST,
                            paramBean, DouYinTopManStarInfoEntity.class);
            starId = transferApiStarListResult(entity, subAvatar);
            if (StringUtils.isNotBlank(starId)) {
                redisUtil.set(key, starId, 60 * 60 * 4);
            }
        }
        return starId;
    }

    private String transferApiStarListResult(DouYinTopManStarInfoEntity entity, String subAvatar) {
        List<DouYinTopManStarInfoEntity.StarData> list = entity.getList();
        String starId = "";
        // The first entry whose avatar URI contains subAvatar wins. The entity and its list must
        // be non-null.
        for (DouYinTopManStarInfoEntity.StarData starData : list) {
            DouYinTopManStarInfoEntity.StarData.AttributeDatas attributeDatas = starData.getAttributeDatas();
            if (attributeDatas.getAvatarUri().contains(subAvatar)) {
                starId = starData.getStarId();
                break;
            }
        }
        return starId;
    }

    @Override
    public TopManDetailPromotionVO queryDetailPromotion(DouYinTopManDetailDTO param) {
        String subAvatar = subAvatar(param.getAvatar(), null);
        // Reuses the star id cached by queryStarList even when clearCache is "1", and queries it
        // only when that cache is empty. With no star id, an empty VO is returned.
        String starId = (String) redisUtil.get("StarListStarId_" + subAvatar);
        if (StringUtils.isBlank(starId)) {
            starId = queryStarList(param);
        }
        if (StringUtils.isBlank(starId)) {
            return new TopManDetailPromotionVO();
        }

        SpiderMethodType spiderMethodType = SpiderMethodType.DOU_YIN_JLXT_MARKETING_INFO;
        // The key includes the star id, so a new star id for the same avatar starts a fresh entry.
        String key = "TopManDetailPromotion_" + subAvatar + "_" + starId;
        TopManDetailPromotionVO vo = null;
        if (!"1".equals(param.getClearCache())) {
            vo = (TopManDetailPromotionVO) redisUtil.get(key);
        }
        Map<String, Object> paramBean = new HashMap<>(2);
        // Channels 1 and 10 are queried separately and merged into one list. The staleness check
        // later uses only the channel-1 parameters.
        paramBean.put("star_id", starId);
        paramBean.put("platform_channe", 1);

        Map<String, Object> paramBean2 = new HashMap<>(2);
        paramBean2.put("star_id", starId);
        paramBean2.put("platform_channe", 10);
        if (vo == null) {
            vo = new TopManDetailPromotionVO();
            DouYinTopManDetailPromotionEntity promotionEntity = spiderApiUtil.postForEntity(spiderMethodType, paramBean, DouYinTopManDetailPromotionEntity.class);
            DouYinTopManDetailPromotionEntity promotionEntity2 = spiderApiUtil.postForEntity(spiderMethodType, paramBean2, DouYinTopManDetailPromotionEntity.class);
            this.detailPromotionConverter(promotionEntity, promotionEntity2, vo);
            // Cached only when at least one price entry survived the filter in
            // promotionCopyProperties.
            if (CollectionUtil.isNotEmpty(vo.getPriceInfo())) {
                redisUtil.set(key, vo, 60 * 60 * 4);
            }
        } else {
            //判断是否过期
            boolean check = spiderApiUtil.checkCache(spiderMethodType, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> {
                    param.setClearCache("1");
                    this.queryDetailPromotion(param);
                });
            }
        }
        return vo;
    }

    /**
     * Merges the channel 1 entries first and then the channel 10 entries into one list. A non-null
     * response must carry a price list, because forEach is called on it directly.
     */
    private void detailPromotionConverter(DouYinTopManDetailPromotionEntity promotionEntity, DouYinTopManDetailPromotionEntity promotionEntity2, TopManDetailPromotionVO vo) {
        List<TopManDetailPromotionVO.PriceInfo> priceInfo = new ArrayList<>();
        if (promotionEntity != null) {
            promotionEntity.getPriceInfo().forEach(price -> {
                this.promotionCopyProperties(price, priceInfo);
            });
        }
        if (promotionEntity2 != null) {
            promotionEntity2.getPriceInfo().forEach(price -> {
                this.promotionCopyProperties(price, priceInfo);
            });
        }
        vo.setPriceInfo(priceInfo);
    }

    private void promotionCopyProperties(DouYinTopManDetailPromotionEntity.PriceInfo source, List<TopManDetailPromotionVO.PriceInfo> priceInfo) {
        // Keeps only entries with needPrice true, settlementType 2 and a taskCategory other than
        // 103. Each kept entry is labelled "官方报价".
        if (source.getNeedPrice() && source.getSettlementType() == 2 &&
                source.getTaskCategory() != 103) {
            TopManDetailPromotionVO.PriceInfo info = new TopManDetailPromotionVO.PriceInfo();
            BeanUtils.copyProperties(source, info);
            info.setPriceSource("官方报价");
            priceInfo.add(info);
        }
    }

    @Override
    public void insertBatch(List<DouYinTopManEntity> batchInsertList) {
        baseMapper.insertBatch(batchInsertList);
    }

    @Override
    public void updateBatch(List<DouYinTopManEntity> batchUpdateList) {
        baseMapper.updateBatch(batchUpdateList);
    }

    @Override
    public DouYinTopManDetailBaseInfoEntity.Traffic listTraffic(DouYinTopManDetailDTO param){

        Map<String, Object> paramBean = new HashMap<>(2);
        paramBean.put("uid", param.getUid());
        paramBean.put("room_id", param.getRoomId());
        DouYinTopManDetailBaseInfoEntity.Traffic traffic = spiderApiUtil.postForEntity(SpiderMethodType.DOUYIN_TRAFFIC, paramBean, DouYinTopManDetailBaseInfoEntity.Traffic.class);
        return traffic;
    }

    @Override
    public DouYinTopManDetailBaseInfoEntity.RelatedLive getRelatedLive(DouYinTopManDetailDTO param){
        Map<String, Object> paramBean = new HashMap<>();
        paramBean.put("uid", param.getUid());
        SpiderMethodType spiType = SpiderMethodType.DOUYIN_RELATEDLIVES;
        // A non-empty shopId selects the shop variant with shop_id. Otherwise product_id is sent
        // with the plain variant.
        if(param.getShopId() !=null && !"".equals(param.getShopId())){
            paramBean.put("shop_id", param.getShopId());
            spiType = SpiderMethodType.DOUYIN_SHOP_RELATEDLIVES;
        }else{
            paramBean.put("product_id", param.getProductId());
        }
        paramBean.put("page", param.getPage());
        paramBean.put("days", param.getDays());
        DouYinTopManDetailBaseInfoEntity.RelatedLive live = spiderApiUtil.postForEntity(spiType, paramBean, DouYinTopManDetailBaseInfoEntity.RelatedLive.class);
        return live;
    }


    @Override
    public DouYinTopManDetailBaseInfoEntity.RelatedVideo getRelatedVideo(DouYinTopManDetailDTO param){
        Map<String, Object> paramBean = new HashMap<>();
        paramBean.put("uid", param.getUid());
        SpiderMethodType spiType = SpiderMethodType.DOUYIN_RELATEDVIDEOS;
        // Same selection as getRelatedLive: a non-empty shopId switches to the shop videos call.
        if(param.getShopId() !=null && !"".equals(param.getShopId())){
            paramBean.put("shop_id", param.getShopId());
            spiType = SpiderMethodType.DOUYIN_SHOP_RELATEDVIDEOS;
        }else{
            paramBean.put("product_id", param.getProductId());
        }
        paramBean.put("page", param.getPage());
        paramBean.put("days", param.getDays());
        DouYinTopManDetailBaseInfoEntity.RelatedVideo video = spiderApiUtil.postForEntity(spiType, paramBean, DouYinTopManDetailBaseInfoEntity.RelatedVideo.class);
        return video;
    }
}
