/*
 * Applies optional range and flag filters from the query DTO to the caller's query wrapper, then
 * runs a paged query. Save and update pass the entity straight to the base mapper's insert and
 * updateById. A filter is skipped when its DTO string is blank. All active filters combine with
 * the wrapper's existing conditions.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.ElsGoodsInformationQueryDTO;
import com.selbelor.modules.industryinfo.entity.ElsGoodsInformation;
import com.selbelor.modules.industryinfo.mapper.ElsGoodsInformationMapper;
import com.selbelor.modules.industryinfo.service.ElsGoodsInformationService;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ElsGoodsInformationServiceImpl extends BaseServiceImpl<ElsGoodsInformationMapper, ElsGoodsInformation> implements ElsGoodsInformationService {

    @Override
    public IPage<ElsGoodsInformation> queryPage(Page<ElsGoodsInformation> page, QueryWrapper<ElsGoodsInformation> queryWrapper, ElsGoodsInformationQueryDTO queryDTO) {
        // 佣金比例区间筛选
        String goodsRatio = queryDTO.getGoodsCommissionRatio();
        // A blank or null value skips the filter, and a value without "-" adds nothing either.
        if (StringUtils.isNotBlank(goodsRatio)) {
            if (goodsRatio.contains("-")) {
                String[] ratio = goodsRatio.split("-");
                // For example, "5-10" splits into "5" and "10", giving a commission ratio between
                // 5 and 10 inclusive; a non-numeric part makes BigDecimal throw
                // NumberFormatException.
                queryWrapper.lambda().between(ElsGoodsInformation::getCommissionRatio, new BigDecimal(ratio[0]), new BigDecimal(ratio[1]));
            }
        }

        // 商品价格区间筛选
        String goodsPrice = queryDTO.getGoodsPrice();
        if (StringUtils.isNotBlank(goodsPrice)) {
            if (goodsPrice.contains("-")) {
                String[] prices = goodsPrice.split("-");
                queryWrapper.lambda().between(ElsGoodsInformation::getPrice, new BigDecimal(prices[0]), new BigDecimal(prices[1]));
            }
            // The three price checks are independent. "<100" splits into "" and "100", so index 1
            // holds the bound, giving price < 100.
            if (goodsPrice.contains("<")) {
                String[] prices = goodsPrice.split("<");
                String price = goodsPrice.substring(goodsPrice.indexOf("<") + 1);
                queryWrapper.lambda().lt(ElsGoodsInformation::getPrice, new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains(">")) {
                String[] prices = goodsPrice.split(">");
                String price = goodsPrice.substring(goodsPrice.indexOf(">") + 1);
                // Likewise, ">50" yields price > 50.
                queryWrapper.lambda().gt(ElsGoodsInformation::getPrice, new BigDecimal(prices[1]));
            }
        }

        // 其他筛选
        String otherScreening = queryDTO.getOtherScreening();
        if (StringUtils.isNotBlank(otherScreening)) {
            // Values other than "1" or "2" add no condition.
            if ("1".equals(otherScreening)) {
                queryWrapper.lambda().isNotNull(ElsGoodsInformation::getLiveGoods);
            } else if ("2".equals(otherScreening)) {
                queryWrapper.lambda().isNotNull(ElsGoodsInformation::getVideoGoods);
            }
        }

        // 时间选择
        String timeSelect = queryDTO.getTimeSelect();
        if (StringUtils.isNotBlank(timeSelect)) {
            Calendar cal = Calendar.getInstance();
            // Sets the calendar to today's midnight in the default time zone.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
            Date today = cal.getTime();

            // The calendar is lenient, so subtracting past the start of the month rolls back into
            // the previous month; for example, on the 3rd with "7" the lower bound is midnight
            // seven days earlier. Non-numeric input throws NumberFormatException.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) - Integer.valueOf(timeSelect), 0, 0, 0);
            Date selectDay = cal.getTime();

            // Both bounds fall at midnight, so the range spans the N days before the start of
            // today.
            queryWrapper.lambda().between(BaseEntity::getUpdateTime, selectDay, today);
        }
        // Runs the wrapper with the page's number and size, and returns the page with its records
        // and total filled in.
        return page(page, queryWrapper);
    }

    @Override
    public void saveElsGoodsInformation(ElsGoodsInformation elsGoodsInformation) {
        // Inserts directly with no checks.
        baseMapper.insert(elsGoodsInformation);
    }

    @Override
    public void updateElsGoodsInformation(ElsGoodsInformation elsGoodsInformation) {
        // Updates by the entity's id.
        baseMapper.updateById(elsGoodsInformation);
    }
}
