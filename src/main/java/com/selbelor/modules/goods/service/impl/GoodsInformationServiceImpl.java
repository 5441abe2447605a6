/*
 * Builds paged GoodsInformation queries from a GoodsInformationQueryDTO. queryPage reads the
 * commission-ratio, price, other-screening and time fields, adds a condition to the caller's
 * queryWrapper for each one that is filled in, and then runs the paged query through the inherited
 * page method. Each lambda() call writes into that same wrapper, so these conditions are combined
 * with any the caller already added. The save and update methods pass the entity straight to
 * baseMapper.
 */
package com.selbelor.modules.goods.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.goods.dto.GoodsInformationQueryDTO;
import com.selbelor.modules.goods.entity.GoodsInformation;
import com.selbelor.modules.topman.mapper.GoodsInformationMapper;
import com.selbelor.modules.goods.service.GoodsInformationService;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class GoodsInformationServiceImpl extends BaseServiceImpl<GoodsInformationMapper, GoodsInformation> implements GoodsInformationService {

    @Override
    public IPage<GoodsInformation> queryPage(Page<GoodsInformation> page, QueryWrapper<GoodsInformation> queryWrapper, GoodsInformationQueryDTO queryDTO) {
        String goodsRatio = queryDTO.getGoodsCommissionRatio();
        if (StringUtils.isNotBlank(goodsRatio)) {
            // A ratio filter is applied only in the form "low-high": "0.1-0.3" becomes
            // commissionRatio between 0.1 and 0.3, while a value without a dash adds nothing.
            if (goodsRatio.contains("-")) {
                String[] ratio = goodsRatio.split("-");
                queryWrapper.lambda().between(GoodsInformation::getCommissionRatio, new BigDecimal(ratio[0]), new BigDecimal(ratio[1]));
            }
        }

        String goodsPrice = queryDTO.getGoodsPrice();
        if (StringUtils.isNotBlank(goodsPrice)) {
            if (goodsPrice.contains("-")) {
                String[] prices = goodsPrice.split("-");
                queryWrapper.lambda().between(GoodsInformation::getPrice, new BigDecimal(prices[0]), new BigDecimal(prices[1]));
            }
            // The dash, "<" and ">" checks are independent, so one string can add several price
            // conditions. For "<100", split yields ["", "100"] and prices[1] is the bound, giving
            // price < 100.
            if (goodsPrice.contains("<")) {
                String[] prices = goodsPrice.split("<");
                String showString = goodsPrice.substring(goodsPrice.indexOf("<") + 1);
                queryWrapper.lambda().lt(GoodsInformation::getPrice, new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains(">")) {
                String[] prices = goodsPrice.split(">");
                String showString = goodsPrice.substring(goodsPrice.indexOf(">") + 1);
                queryWrapper.lambda().gt(GoodsInformation::getPrice, new BigDecimal(prices[1]));
            }
        }

        String otherScreening = queryDTO.getOtherScreening();
        if (StringUtils.isNotBlank(otherScreening)) {
            // Code "1" keeps rows with liveGoods set, "2" keeps rows with videoGoods set, and any
            // other value adds no condition.
            if ("1".equals(otherScreening)) {
                queryWrapper.lambda().isNotNull(GoodsInformation::getLiveGoods);
            } else if ("2".equals(otherScreening)) {
                queryWrapper.lambda().isNotNull(GoodsInformation::getVideoGoods);
            }
        }
        String timeSelect = queryDTO.getTimeSelect();
        if (StringUtils.isNotBlank(timeSelect)) {
            // dayToDate turns the time code into a two-date range whose first and second elements
            // bound updateTime inclusively, as SQL BETWEEN does.
            Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
            queryWrapper.lambda().between(GoodsInformation::getUpdateTime, dates[0], dates[1]);
        }
        return page(page, queryWrapper);
    }

    @Override
    public void saveElsGoodsInformation(GoodsInformation goodsInformation) {
        this.baseMapper.insert(goodsInformation);
    }

    @Override
    public void updateElsGoodsInformation(GoodsInformation goodsInformation) {
        this.baseMapper.updateById(goodsInformation);
    }
}
