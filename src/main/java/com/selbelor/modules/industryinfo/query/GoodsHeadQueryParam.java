/*
 * Builds the MyBatis-Plus QueryWrapper for goods searches from a GoodsHeadQueryDTO, on top of the
 * base wrapper QueryGenerator derives from the entity and the request parameters. Text filters
 * such as "10-50", "<10" or ">50" are split on their sign and turned into between, lt, gt or ge
 * conditions, all joined with AND. Columns carry gh. and gdi. prefixes, so the SQL this wrapper
 * feeds must name its tables with those aliases.
 */
package com.selbelor.modules.industryinfo.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.goods.entity.GoodsHead;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoodsHeadQueryParam {
    private static final Logger log = LoggerFactory.getLogger(GoodsHeadQueryParam.class);

    /**
     * Blank filters add nothing. A bound that BigDecimal cannot parse throws NumberFormatException
     * to the caller.
     */
    static public QueryWrapper<GoodsHead> getQueryParam(GoodsHead head, Map<String, String[]> parameterMap,
            GoodsHeadQueryDTO queryDTO) {
        QueryWrapper<GoodsHead> queryWrapper = QueryGenerator.
                                               initQueryWrapper(head, parameterMap);
        String platform = queryDTO.getPlatform();
        if (StringUtils.isNotBlank(platform)) {
            queryWrapper.eq("gh.platform", platform);
        }
        String shopId = queryDTO.getShopId();
        if (StringUtils.isNotBlank(shopId)) {
            queryWrapper.eq("gh.shop_id", shopId);
        }
        String goodsPrice = queryDTO.getGoodsPrice();
        if (StringUtils.isNotBlank(goodsPrice)) {
            // The three sign checks are independent. "10-50" gives price between 10 and 50, and
            // "<10" splits into ["","10"] and gives price < 10.
            if (goodsPrice.contains("-")) {
                String[] prices = goodsPrice.split("-");
                queryWrapper.between("gh.price", new BigDecimal(prices[0]), new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains("<")) {
                String[] prices = goodsPrice.split("<");
                queryWrapper.lt("gh.price", new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains(">")) {
                String[] prices = goodsPrice.split(">");
                queryWrapper.gt("gh.price", new BigDecimal(prices[1]));
            }
        }

        String goodsRate = queryDTO.getGoodsCommissionRate();
        if (StringUtils.isNotBlank(goodsRate)) {
            // A trailing percent sign is stripped from each bound, so "5%-10%" becomes between 5
            // and 10. The bounds are passed as strings, not BigDecimal.
            if (goodsRate.contains("-")) {
                String[] strings = goodsRate.split("-");
                String split;
                if (strings[0].contains("%")) {
                    split = strings[0].split("%")[0];
                } else {
                    split = strings[0];
                }
                String split1 = strings[1].split("%")[0];
                queryWrapper.between("commission_rate", split, split1);
            }
            // ">20%" splits into ["","20%"], and the second split then reduces it to "20".
            if (goodsRate.contains(">")) {
                String[] strings = goodsRate.split(">");
                String split1 = strings[1].split("%")[0];
                queryWrapper.gt("gh.commission_rate", split1);
            }
        }

        String topman = queryDTO.getGoodsTopmanNum();
        if (StringUtils.isNotBlank(topman)) {
            // In this if/else chain a dash wins, then ">", and anything else is compared as an
            // exact string.
            if (topman.contains("-")) {
                String[] strings = topman.split("-");
                queryWrapper.between("gdi.topman_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            } else if (topman.contains(">")) {
                String[] strings = topman.split(">");
                queryWrapper.gt("gdi.topman_num", new BigDecimal(strings[1]));
            } else {
                queryWrapper.eq("gdi.topman_num", topman);
            }
        }

        String salesNum = queryDTO.getGoodsSalesNum();
        if (StringUtils.isNotBlank(salesNum)) {
            if (salesNum.contains("-")) {
                String[] strings = salesNum.split("-");
                queryWrapper.between("gdi.sales_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            // Only ">=" gives a lower bound here. A bare ">500" contains neither pattern and adds
            // no condition.
            if (salesNum.contains(">=")) {
                String[] strings = salesNum.split(">=");
                queryWrapper.ge("gdi.sales_num", new BigDecimal(strings[1]));
            }
        }

        String goodsBrowsesNum = queryDTO.getGoodsBrowsesNum();
        if (StringUtils.isNotBlank(goodsBrowsesNum)) {
            if (goodsBrowsesNum.contains("-")) {
                String[] strings = goodsBrowsesNum.split("-");
                queryWrapper.between("gdi.browses_num", new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            if (goodsBrowsesNum.contains(">=")) {
                String[] strings = goodsBrowsesNum.split(">=");
                queryWrapper.ge("gdi.browses_num", new BigDecimal(strings[1]));
            }
        }

        Boolean goodsLive = queryDTO.getGoodsLive();
        // Null or false skips the filter. True keeps goods with lives_num above zero, and the
        // video flag below does the same for videos_num.
        if (goodsLive != null && goodsLive) {
            queryWrapper.gt("gdi.lives_num", BigDecimal.ZERO);
        }

        Boolean goodsVideo = queryDTO.getGoodsVideo();
        if (goodsVideo != null && goodsVideo) {
            queryWrapper.gt("gdi.videos_num", BigDecimal.ZERO);
        }

        return queryWrapper;
    }
}
