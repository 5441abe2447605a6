/*
 * Turns a goods search request into a MyBatis-Plus QueryWrapper. It starts from the wrapper
 * QueryGenerator builds from the entity and the raw request parameters, then adds conditions
 * parsed from the range strings and flags in GoodsHeadQueryDTO. A filter is skipped when its DTO
 * field is blank or null, and each added condition joins the others with AND. Most column names
 * carry the gh. or gdi. table qualifier, so the wrapper fits only SQL that defines those aliases.
 */
package com.selbelor.modules.topman.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.topman.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.topman.entity.GoodsHead;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description:   商品查询参数构造
 */
public class GoodsHeadQueryParam {
    private static final Logger log = LoggerFactory.getLogger(GoodsHeadQueryParam.class);

    /**
     * 构建查询参数
     * @param goodsHead
     * @param parameterMap
     * @param queryDTO
     * @return
     */
    public static QueryWrapper<GoodsHead>  getQueryParam(GoodsHead goodsHead, Map<String, String[]> parameterMap, GoodsHeadQueryDTO queryDTO){
        // queryDTO must not be null, because its getters are called below without a check.
        QueryWrapper<GoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(goodsHead, parameterMap);

        // 平台，店铺筛选
        String platform = queryDTO.getPlatform();
        if (StringUtils.isNotBlank(platform)) {
            queryWrapper.eq("gh.platform", platform);
        }
        String shopId = queryDTO.getShopId();
        if (StringUtils.isNotBlank(shopId)) {
            queryWrapper.eq("gh.shop_id", shopId);
        }
        // 价格筛选
        String goodsPrice = queryDTO.getGoodsPrice();
        // Price strings are parsed by splitting on the marker: "10-50" gives price between 10 and
        // 50, "<20" splits into an empty head and "20" so prices[1] gives price < 20, and ">100"
        // gives price > 100. These are separate ifs, so each marker present adds its own
        // condition; a non-numeric part makes new BigDecimal throw NumberFormatException.
        if (StringUtils.isNotBlank(goodsPrice)) {
            if (goodsPrice.contains("-")) {
                String[] prices = goodsPrice.split("-");
                queryWrapper.between("gh.price",new BigDecimal(prices[0]),new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains("<")) {
                String[] prices = goodsPrice.split("<");
                queryWrapper.lt("gh.price",new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains(">")) {
                String[] prices = goodsPrice.split(">");
                queryWrapper.gt("gh.price",new BigDecimal(prices[1]));
            }
        }

        // 佣金比例，去掉百分号
        String goodsRate = queryDTO.getGoodsCommissionRate();

        // Percent signs are stripped before comparing: "5%-10%" becomes between "5" and "10", and
        // ">20%" becomes commission_rate > "20". These bounds are passed as strings rather than
        // BigDecimal, and a "<" form adds no condition.
        if (StringUtils.isNotBlank(goodsRate)) {
            if (goodsRate.contains("-")) {
                String[] strings = goodsRate.split("-");
                String split = null;
                if (strings[0].contains("%")) {
                    split = strings[0].split("%")[0];
                } else {
                    split = strings[0];
                }
                String split1 = strings[1].split("%")[0];
                queryWrapper.between("commission_rate",split,split1);
            }
            if (goodsRate.contains(">")) {
                String[] strings = goodsRate.split(">");
                String split1 = strings[1].split("%")[0];
                queryWrapper.gt("gh.commission_rate",split1);
            }
        }
        // 达人数量
        String topman = queryDTO.getGoodsTopmanNum();
        // Unlike the price filter this is an if/else chain, so exactly one branch runs: "3-8"
        // gives between 3 and 8, ">10" gives greater than 10, and any other text such as "5" is
        // compared for equality as the raw string.
        if (StringUtils.isNotBlank(topman)) {
            if (topman.contains("-")) {
                String[] strings = topman.split("-");
                queryWrapper.between("gdi.topman_num",new BigDecimal(strings[0]),new BigDecimal(strings[1]));
            }
            else if (topman.contains(">")){
                String[] strings = topman.split(">");
                queryWrapper.gt("gdi.topman_num",new BigDecimal(strings[1]));
            }
            else {
                queryWrapper.eq("gdi.topman_num",topman);
            }
        }
        // 销量
        String salesNum = queryDTO.getGoodsSalesNum();
        // Sales and browse counts accept "a-b" or ">=n": ">=1000" splits into an empty head and
        // "1000", giving sales_num >= 1000. Any other form adds nothing.
        if (StringUtils.isNotBlank(salesNum)) {
            if (salesNum.contains("-")) {
                String[] strings = salesNum.split("-");
                queryWrapper.between("gdi.sales_num",new BigDecimal(strings[0]),new BigDecimal(strings[1]));
            }
            if (salesNum.contains(">=")) {
                String[] strings = salesNum.split(">=");
                queryWrapper.ge("gdi.sales_num",new BigDecimal(strings[1]));
            }
        }
        // 浏览数量
        String goodsBrowsesNum = queryDTO.getGoodsBrowsesNum();
        if (StringUtils.isNotBlank(goodsBrowsesNum)) {
            if (goodsBrowsesNum.contains("-")) {
                String[] strings = goodsBrowsesNum.split("-");
                queryWrapper.between("gdi.browses_num",new BigDecimal(strings[0]),new BigDecimal(strings[1]));
            }
            if (goodsBrowsesNum.contains(">=")) {
                String[] strings = goodsBrowsesNum.split(">=");
                queryWrapper.ge("gdi.browses_num",new BigDecimal(strings[1]));
            }
        }
        // 带货直播
        Boolean goodsLive = queryDTO.getGoodsLive();
        // Only a true flag filters, keeping rows with at least one live; null or false leaves the
        // live count unrestricted.
        if (goodsLive != null &&  goodsLive) {
            queryWrapper.gt("gdi.lives_num",BigDecimal.ZERO);
        }
        // 带货视频
        Boolean goodsVideo = queryDTO.getGoodsVideo();
        if (goodsVideo != null &&  goodsVideo) {
            queryWrapper.gt("gdi.videos_num",BigDecimal.ZERO);
        }
        return queryWrapper;
    }

}
