/*
 * Builds a paged GoodsInformation query from the filter texts in GoodsInformationQueryDTO, and
 * inserts or updates single rows through the inherited mapper. queryPage adds each condition to
 * the QueryWrapper it is given, so the new conditions are ANDed with whatever the caller already
 * set. It then hands the wrapper to the inherited page helper. A filter whose text is blank adds
 * nothing.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsInformationQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsInformation;
import com.selbelor.modules.industryinfo.mapper.GoodsInformationMapper;
import com.selbelor.modules.industryinfo.service.GoodsInformationService;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 同行网店监控品牌
 */
@Service
public class GoodsInformationServiceImpl extends BaseServiceImpl<GoodsInformationMapper, GoodsInformation> implements GoodsInformationService {

    /**
     * Number parts are parsed with new BigDecimal and the day span with Integer.valueOf, so
     * unreadable text throws NumberFormatException before any query runs.
     */
    @Override
    public IPage<GoodsInformation> queryPage(Page<GoodsInformation> page, QueryWrapper<GoodsInformation> queryWrapper, GoodsInformationQueryDTO queryDTO) {
        String goodsRatio = queryDTO.getGoodsCommissionRatio();
        if(StringUtils.isNotBlank(goodsRatio)){
            // Only a dash-separated pair filters the ratio: "5-20" keeps commissionRatio from 5 to
            // 20 with both ends included, and text without a dash adds no condition.
            if(goodsRatio.contains("-")){
                String[] ratio = goodsRatio.split("-");
                queryWrapper.lambda().between(GoodsInformation::getCommissionRatio, new BigDecimal(ratio[0]),new BigDecimal(ratio[1]));
            }
        }
        String goodsPrice = queryDTO.getGoodsPrice();
        if(StringUtils.isNotBlank(goodsPrice)){
            // The three operator checks are separate ifs, so each one whose character appears adds
            // its own condition on price.
            if(goodsPrice.contains("-")){
                String[] prices = goodsPrice.split("-");
                queryWrapper.lambda().between(GoodsInformation::getPrice, new BigDecimal(prices[0]),new BigDecimal(prices[1]));
            }
            // Text such as "<100" splits into an empty first part and "100", so index 1 holds the
            // bound and price must be below 100; ">100" below works the same way with
            // greater-than.
            if(goodsPrice.contains("<")){
                String[] prices = goodsPrice.split("<");
                String price = goodsPrice.substring(goodsPrice.indexOf("<")+1);
                queryWrapper.lambda().lt(GoodsInformation::getPrice, new BigDecimal(prices[1]));
            }
            if(goodsPrice.contains(">")){
                String[] prices = goodsPrice.split(">");
                String price = goodsPrice.substring(goodsPrice.indexOf(">")+1);
                queryWrapper.lambda().gt(GoodsInformation::getPrice, new BigDecimal(prices[1]));
            }
        }
        String otherScreening = queryDTO.getOtherScreening();
        if(StringUtils.isNotBlank(otherScreening)){
            // "1" keeps rows with a liveGoods value and "2" keeps rows with a videoGoods value;
            // any other code adds no condition.
            if("1".equals(otherScreening)){
                queryWrapper.lambda().isNotNull(GoodsInformation::getLiveGoods);
            }else if("2".equals(otherScreening)){
                queryWrapper.lambda().isNotNull(GoodsInformation::getVideoGoods);
            }
        }
        String timeSelect = queryDTO.getTimeSelect();
        if(StringUtils.isNotBlank(timeSelect)){
            Calendar cal = Calendar.getInstance();
            // Resets hours, minutes and seconds, so today marks the start of the current day.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            Date today = cal.getTime();
            // The day of month minus timeSelect may drop below 1, and the lenient Calendar rolls
            // it back into earlier months: 7 days on the 3rd gives day -4, which is the matching
            // day of the previous month. updateTime must lie between that midnight and today's
            // midnight.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)-Integer.valueOf(timeSelect), 0, 0, 0);
            Date  selectDay= cal.getTime();
            queryWrapper.lambda().between(GoodsInformation::getUpdateTime, selectDay, today);
        }
        return this.page(page, queryWrapper);
    }

    /**
     * 同行网店监控品牌添加
     * @param goodsInformation GoodsInformation
     */
    @Override
    public void saveElsGoodsInformation(GoodsInformation goodsInformation) {
        baseMapper.insert(goodsInformation);
    }

    /**
     * 同行网店监控品牌修改
     * @param goodsInformation GoodsInformation
     */
    @Override
    public void updateElsGoodsInformation(GoodsInformation goodsInformation) {
        baseMapper.updateById(goodsInformation);
    }

}
