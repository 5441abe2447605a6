/*
 * Builds option trees for creator filter panels and category lists, and turns numeric min/max
 * buckets into labels and range values for the front end. The option trees cover fan demographics
 * and sales metrics, with the sales metrics varying by a type code. getContentData and groupMap
 * both work on a map of category groups keyed by field name. getParamData relies on
 * getTenThousandOfANumber to shorten large numbers with a "w" suffix. The detail-header methods
 * pass the logged-in user to the mapper; queryDetailHeadBase reads a Redis copy first, refreshes
 * it in the background when the spider cache check fails, and then sets the added and collected
 * flags for the current user.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryInfo.api.enumerate.DyOptionType;
import com.selbelor.modules.industryInfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryInfo.api.optiondic.DouYinTopManOptionSource;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.enumerate.TopManCategoryEnum;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.vo.KsTopManCategory;
import com.selbelor.modules.industryinfo.vo.TopManDetailHeadVO;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;
import org.springframework.stereotype.Service;

@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {

    /**
     * Used only by queryDetailHeadBase to ask whether the spider-side data behind a cached header
     * is still current.
     */
    @Resource
    private SpiderApiUtil spiderApiUtil;

    /**
     * Holds cached detail headers under "TopManDetailHead" plus the creator id.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Returns the fan-data option group with four single-select tags, each taking its choices from
     * DouYinTopManOptionSource; the new children list is set on the entity obtained from the enum
     * before any tag is added.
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
     * Builds the sales option group for a type code: "1" gives everything (30-day sales, live and
     * video metrics, average price, reputation, settlement checkbox), "2" gives only live metrics,
     * "3" only video metrics, and "0" only the settlement checkbox. For "1" the list ends with ten
     * tags: 1 + 3 + 3 + 2 + 1.
     */
    private TopManOptionsEntity handleSaleDataVo(String type) {
        TopManOptionsEntity vo = DyOptionType.saleData.getTopManOptionsEntity();
        List<TopManOptionsEntity.Tag> childrenList;
        vo.setChildren(childrenList = new ArrayList<>(10));

        TopManOptionsEntity.Tag tag;
        if ("1".equals(type)) {
            childrenList.add(tag = new TopManOptionsEntity.Tag());
            tag.setComponentType(OptionComponentType.RSelect);
            tag.setStarTagName("30日销售额");
            tag.setTips("近30天达人通过所有来源带货的总销售额");
            tag.setSubTags(DouYinTopManOptionSource.toSubTag(DouYinTopManOptionSource.saleAvg));
        }

        // These stay null unless a live or video block runs, so a type outside "0" to "3" adds the
        // average-price tag and the checkbox without a name.
        String priceAvgTagName = null;
        String markupRateTagName = null;

        if ("1".equals(type) || "2".equals(type)) {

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

            // For type "1" the video block below also runs and writes the same generic names; for
            // "2" the live-specific names stay.
            priceAvgTagName = "1".equals(type) ? "带货商品均价" : "直播商品均价";
            markupRateTagName = "1".equals(type) ? "结算率高" : "直播带货结算率高";
        }

        // Type "3" reaches here without the live block, so its price and checkbox names come only
        // from this block.
        if ("1".equals(type) || "3".equals(type)) {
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

        // Every non-"0" type gets the average-price and reputation tags; "0" skips them and only
        // sets the checkbox name.
        if (!"0".equals(type)) {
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
            markupRateTagName = "结算率高";
        }

        // Added for every type, as a checkbox with no sub-tags, after all select tags.
        childrenList.add(tag = new TopManOptionsEntity.Tag());
        tag.setComponentType(OptionComponentType.RCheckbox);
        tag.setTips("结算率高指该达人近30日结算率处于达人领先水平");
        tag.setStarTagName(markupRateTagName);

        return vo;
    }

    /**
     * Lists categories in display order: content type and industry first, then a per-type tail.
     * "4" adds five groups, "1" adds content form before those same five, and "0" adds three. Keys
     * missing from the map add null entries. A null or empty map gives an empty list, and any
     * other type value leaves only the first two entries.
     */
    private List<KsTopManCategory> groupMap(String type, Map<String, KsTopManCategory> resultData) {

        List<KsTopManCategory> linkedHashData = new LinkedList<>();
        if (resultData != null && resultData.size() > 0) {
            linkedHashData.add(resultData.get("contentType"));
            linkedHashData.add(resultData.get("Industry"));
            switch (type) {
                case "4":
                    linkedHashData.add(resultData.get("starRecommendation"));
                    linkedHashData.add(resultData.get("talentInfo"));
                    linkedHashData.add(resultData.get("talentIndex"));
                    linkedHashData.add(resultData.get("fanInfo"));
                    linkedHashData.add(resultData.get("contentPerformance"));
                    break;
                case "1":
                    linkedHashData.add(resultData.get("contentForm"));// 内容形式
                    linkedHashData.add(resultData.get("starRecommendation"));
                    linkedHashData.add(resultData.get("talentInfo"));
                    linkedHashData.add(resultData.get("talentIndex"));
                    linkedHashData.add(resultData.get("fanInfo"));
                    linkedHashData.add(resultData.get("contentPerformance"));
                    break;
                case "0":// 只返回：内容分类、行业分类、星图推荐、达人信息、粉丝信息
                    linkedHashData.add(resultData.get("starRecommendation"));
                    linkedHashData.add(resultData.get("talentInfo"));
                    linkedHashData.add(resultData.get("fanInfo"));
                    break;
                default:
                    new ELSBootException("type类型不能为空");
                    break;
            }
        }
        return linkedHashData;
    }

    /**
     * Copies one category row into ksTopManCategory: the title comes from "name", and
     * String.valueOf turns a missing name into the text "null". It also sets the given sort and
     * field name and adds one RButton child per entry of "directory_json". The category is put
     * into resultData under type only when that list has entries, so groups without entries are
     * left out of the map.
     */
    private void getContentData(Map t, Map<String, KsTopManCategory> resultData, String type, KsTopManCategory ksTopManCategory, int sort) {
        ksTopManCategory.setTitle(String.valueOf(t.get("name")));
        ksTopManCategory.setSort(sort);
        ksTopManCategory.setFieldName(type);
        List<KsTopManCategory.ContentCategory> categoryList = new LinkedList<>();
        List<Map<String, Object>> map = (List<Map<String, Object>>) t.get("directory_json");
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
     * Appends one SubTags per fan range to commonList, sorted by min ascending with a null min
     * counted as zero. A null max gives the label "min+suffix以上" with value "min-". A null min
     * gives "max+suffix以下" with value "-max". When both are present, the label and value are
     * "min-max" forms.
     */
    private void getParamData(List<KsTopManCategory.SubTags> commonList, List<KsTopManCategory.Fans> map, String postStr, String type) {
        map.stream().sorted((a, b) -> {
            return getDefault(a.getMin()).compareTo(getDefault(b.getMin()));
        }).forEach(a -> {
            KsTopManCategory.SubTags common = new KsTopManCategory.SubTags();
            if (a.getMax() == null) {
                // For the talent-quotation type only the label is scaled down by 1000 (rounding
                // mode 4 is HALF_UP, no decimals) while the value keeps the raw amount. For
                // example, min 50000 with no max gives the label "50" + suffix + "以上" and the
                // value "50000-".
                String min = getTenThousandOfANumber((type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc())) ? a.getMin().divide(new BigDecimal(1000), 0, 4) : a.getMin());
                common.setStarTagName(min + postStr + "以上");
                // stripTrailingZeros followed by toPlainString keeps whole numbers free of both
                // ".00" and exponent notation, e.g. 12000.00 becomes "12000".
                common.setStarTagValue(a.getMin().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "-");
            }
            if (a.getMin() == null) {
                String max = getTenThousandOfANumber((type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc())) ? a.getMax().divide(new BigDecimal(1000), 0, 4) : a.getMax());
                common.setStarTagName(max + postStr + "以下");
                common.setStarTagValue("-" + a.getMax().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            }
            // Checked independently of the two checks above. A closed range from 5000 to 12000
            // with an empty suffix gives the label "5000-1.2w" and the value "5000-12000".
            if (a.getMin() != null && a.getMax() != null) {
                String min = getTenThousandOfANumber((type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc())) ? a.getMin().divide(new BigDecimal(1000), 0, 4) : a.getMin());
                String max = getTenThousandOfANumber((type.equals(TopManCategoryEnum.TALENT_QUOTATION.getDesc())) ? a.getMax().divide(new BigDecimal(1000), 0, 4) : a.getMax());
                common.setStarTagName(min + postStr + "-" + max + postStr);
                common.setStarTagValue(a.getMin().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "-" + a.getMax().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            }
            commonList.add(common);
        });
    }

    /**
     * Makes the sort treat a null min as if it were zero.
     */
    private BigDecimal getDefault(BigDecimal bigDecimal) {
        BigDecimal defaultNum = new BigDecimal(0);
        return bigDecimal == null ? defaultNum : bigDecimal;
    }

    /**
     * 保留两位小数，并格式化是否带"w"单位
     *
     * @param num -- 输入的数字
     * @return 转化后的字符串
     */
    public static String getTenThousandOfANumber(BigDecimal num) {
        // Values under 10000 keep up to two decimals without trailing zeros, so 1234.50 gives
        // "1234.5". Larger values are divided by 10000 to two places and suffixed "w", dropping a
        // zero hundredths digit: 10000 gives "1w", 12000 gives "1.2w" and 12345 gives "1.23w".
        BigDecimal d10000 = new BigDecimal(10000);
        if (num.compareTo(d10000) < 0) {
            return num.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        String numStr = num.divide(d10000, 2, RoundingMode.HALF_UP).toPlainString();
        String[] ss = numStr.split("\\.");
        // Dividing with scale 2 always prints two fraction digits, so splitting "1.20" yields
        // ["1","20"] and ss[1] has length 2 in this branch.
        if ("00".equals(ss[1])) {
            return ss[0] + "w";
        } else if ('0' == ss[1].charAt(1)) {
            return ss[0] + "." + ss[1].charAt(0) + "w";
        }
        return numStr + "w";
    }

    @Override
    @Deprecated
    public TopManDetailHeadVO queryDetailHead(String id) {
        // Delegates to the mapper with the logged-in user and the one-month statistics period.
        return baseMapper.queryDetailHead(id, SysUtil.getLoginUser(), StatisticsDateType.M1);
    }

    @Override
    @Deprecated
    public List<TopManDetailHeadVO> queryDetailHeads(List<String> ids) {
        // Same lookup as queryDetailHead, for a list of ids in one mapper call.
        return baseMapper.queryDetailHeads(ids, SysUtil.getLoginUser(), StatisticsDateType.M1);
    }

    @Override
    @Deprecated
    public TopManDetailHeadVO queryDetailHeadBase(String id, String clearCache) {
        // Rebuilds and cached reads share this key, so it must match wherever headers are stored.
        String key = "TopManDetailHead" + id;
        TopManDetailHeadVO topManDetailHeadVO = null;

        // 1、检查缓存
        if (!"1".equals(clearCache)) {
            // With clearCache "1" this read is skipped, which forces the rebuild below.
            topManDetailHeadVO = (TopManDetailHeadVO) redisUtil.get(key);
        }

        if (topManDetailHeadVO == null) {
            // On a cache miss or forced refresh, the header comes from
            // getNewTopManDetailHeadEntity before the method returns.
            topManDetailHeadVO = getNewTopManDetailHeadEntity(id);
        } else {
            // 检查缓存
            Map<String, Object> paramBean = new HashMap<>(2);
            paramBean.put("uid", id);
            paramBean.put("days", StatisticsDateType.M1.getDicCode());
            // Asks the spider cache whether data for this creator and the one-month window is
            // current. If not, a rebuild is queued on the shared executor while the caller still
            // gets the cached header now, so the result may be one refresh behind.
            boolean check = spiderApiUtil.checkCache(SpiderMethodType.DOU_YIN_BASE, paramBean);
            if (!check) {
                SpiderApiUtil.taskExecutor.execute(() -> getNewTopManDetailHeadEntity(id));
            }
        }

        TopManDetailHeadVO.TopManBaseData topManBaseData = topManDetailHeadVO.getTopManBaseData();
        // The result acts as two flags: 1 means collected, 2 means added, 3 means both, and any
        // other value means neither. For example, 3 sets both isAdded and isCollection to "1".
        int i = baseMapper.checkAddAndCollect(topManBaseData.getPlatform(), topManBaseData.getTopManId(), SysUtil.getLoginUser());
        topManBaseData.setIsAdded((i == 2 || i == 3) ? "1" : "0");
        topManBaseData.setIsCollection((i == 1 || i == 3) ? "1" : "0");
        return topManDetailHeadVO;
    }

}
