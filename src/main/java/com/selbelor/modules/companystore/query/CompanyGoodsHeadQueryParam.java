package com.selbelor.modules.companystore.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import java.math.BigDecimal;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

/**
 * Builds the company goods list query: the wrapper that QueryGenerator makes of the goods and the
 * request, with the shop and the price ("a-b", "&lt;b", "&gt;a") and commission rate ("a%-b%",
 * "&gt;a%") ranges of the DTO, as the industry goods list does.
 */
public class CompanyGoodsHeadQueryParam {

    /**
     * Blank DTO fields add no condition. A price or rate value that matches none of the shapes
     * below also adds none.
     */
    public static QueryWrapper<CompanyGoodsHead> getQueryParam(CompanyGoodsHead head, Map<String, String[]> parameterMap,
                                                               CompanyGoodsHeadQueryDTO queryDTO) {
        QueryWrapper<CompanyGoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(head, parameterMap);
        String shopId = queryDTO.getShopId();
        if (StringUtils.isNotBlank(shopId)) {
            queryWrapper.eq("shop_id", shopId);
        }
        String goodsPrice = queryDTO.getGoodsPrice();
        if (StringUtils.isNotBlank(goodsPrice)) {
            // "-" is tested first, so "10-20" becomes price BETWEEN 10 AND 20, both ends included.
            // A part that is not a number, such as "10-abc", throws NumberFormatException.
            if (goodsPrice.contains("-")) {
                String[] prices = goodsPrice.split("-");
                queryWrapper.between("price", new BigDecimal(prices[0]), new BigDecimal(prices[1]));
            } else if (goodsPrice.contains("<")) {
                // "<50" splits into ["", "50"], so the bound is element 1 and the condition is
                // price < 50.
                queryWrapper.lt("price", new BigDecimal(goodsPrice.split("<")[1]));
            } else if (goodsPrice.contains(">")) {
                queryWrapper.gt("price", new BigDecimal(goodsPrice.split(">")[1]));
            }
        }
        String goodsRate = queryDTO.getGoodsCommissionRate();
        if (StringUtils.isNotBlank(goodsRate)) {
            if (goodsRate.contains("-")) {
                String[] rates = goodsRate.split("-");
                // The rates stay text with everything from "%" on dropped: "5%-10%" becomes
                // BETWEEN "5" AND "10". There is no "<" form for rates.
                queryWrapper.between("commission_rate", rates[0].split("%")[0], rates[1].split("%")[0]);
            } else if (goodsRate.contains(">")) {
                // ">20%" becomes commission_rate > "20".
                queryWrapper.gt("commission_rate", goodsRate.split(">")[1].split("%")[0]);
            }
        }
        return queryWrapper;
    }
}
