/*
 * Reads GoodsItem rows and single GoodsDataItem rows. queryList builds a fresh wrapper, lets
 * criteriaQuery fill it with a query-day match plus optional topman, sales, browse, live and video
 * filters taken from GoodsHeadQueryDTO, and selects every matching row. queryGoodsItem looks up
 * one data row by goods id and query day through a second mapper, while selectByMainId delegates
 * to the item mapper's own query.
 */
package com.selbelor.modules.goods.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.goods.entity.GoodsDataItem;
import com.selbelor.modules.goods.entity.GoodsItem;
import com.selbelor.modules.topman.mapper.GoodsDataItemMapper;
import com.selbelor.modules.topman.mapper.GoodsItemMapper;
import com.selbelor.modules.goods.service.GoodsItemService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoodsItemServiceImpl extends BaseServiceImpl<GoodsItemMapper, GoodsItem> implements GoodsItemService {
	
	@Autowired
	private GoodsItemMapper goodsItemMapper;
	@Autowired
	private GoodsDataItemMapper goodsDataItemMapper;
	
	@Override
	public List<GoodsItem> selectByMainId(String mainId) {
		return goodsItemMapper.selectByMainId(mainId);
	}

    @Override
    public List<GoodsItem> queryList(GoodsHeadQueryDTO queryDTO) {
        QueryWrapper<GoodsItem> queryWrapper = new QueryWrapper<>();
        // criteriaQuery adds its conditions to this wrapper in place, so its return value is not
        // needed here.
        criteriaQuery(queryWrapper, queryDTO);
        return this.baseMapper.selectList(queryWrapper);
    }

    @Override
    public GoodsDataItem queryGoodsItem(String goodsId, String timeSelect) {
        LambdaQueryWrapper<GoodsDataItem> queryWrapper = new QueryWrapper<GoodsDataItem>().lambda();
        queryWrapper.eq(GoodsDataItem::getGoodsId, goodsId);
        // A blank timeSelect defaults to "30" here, unlike the "1" default used for item lists.
        if (StringUtils.isBlank(timeSelect)) {
            timeSelect = "30";
        }
        queryWrapper.eq(GoodsDataItem::getQueryDay, timeSelect);
        // selectOne expects at most one row per goods id and query day.
        return goodsDataItemMapper.selectOne(queryWrapper);
    }

    /**
     * Every list query is limited to one query day, defaulting to "1"; the remaining filters are
     * added only when their DTO field is set, and all of them go into the passed wrapper.
     */
    private QueryWrapper<GoodsItem> criteriaQuery(QueryWrapper<GoodsItem> queryWrapper, GoodsHeadQueryDTO queryDTO) {
        String timeSelect = queryDTO.getTimeSelect();
        if (StringUtils.isBlank(timeSelect)) {
            timeSelect = "1";
        }
        queryWrapper.lambda().eq(GoodsItem::getQueryDay, timeSelect);
        String topman = queryDTO.getGoodsTopmanNum();
        if (StringUtils.isNotBlank(topman)) {
            // The topman count uses an exclusive lower and inclusive upper bound: "10-100" gives
            // topmanNum > 10 and <= 100. A ">1000" value splits to ["", "1000"] and gives > 1000,
            // and any other text is compared for equality as given.
            if (topman.contains("-")) {
                String[] strings = topman.split("-");
                queryWrapper.lambda().gt(GoodsItem::getTopmanNum, new BigDecimal(strings[0]));
                queryWrapper.lambda().le(GoodsItem::getTopmanNum, new BigDecimal(strings[1]));
            } else if (topman.contains(">")) {
                String[] strings = topman.split(">");
                String showString = topman.substring(topman.indexOf(">") + 1);
                queryWrapper.lambda().gt(GoodsItem::getTopmanNum, new BigDecimal(strings[1]));
            }  else {
                queryWrapper.lambda().eq(GoodsItem::getTopmanNum, topman);
            }
        }
        String salesNum = queryDTO.getGoodsSalesNum();
        if (StringUtils.isNotBlank(salesNum)) {
            // Here the dash and ">=" checks run independently: "100-500" gives salesNum between
            // 100 and 500 inclusive, and ">=500" splits to ["", "500"] and gives salesNum >= 500.
            if (salesNum.contains("-")) {
                String[] strings = salesNum.split("-");
                queryWrapper.lambda().between(GoodsItem::getSalesNum,  new BigDecimal(strings[0]),  new BigDecimal(strings[1]));
            }
            if (salesNum.contains(">=")) {
                String[] strings = salesNum.split(">=");
                queryWrapper.lambda().ge(GoodsItem::getSalesNum,  new BigDecimal(strings[1]));
            }
        }
        String goodsBrowsesNum = queryDTO.getGoodsBrowsesNum();
        if (StringUtils.isNotBlank(goodsBrowsesNum)) {
            // Browse counts accept the same dash and ">=" forms as sales counts.
            if (goodsBrowsesNum.contains("-")) {
                String[] strings = goodsBrowsesNum.split("-");
                queryWrapper.lambda().between(GoodsItem::getBrowsesNum,  new BigDecimal(strings[0]),  new BigDecimal(strings[1]));
            }
            if (goodsBrowsesNum.contains(">=")) {
                String[] strings = goodsBrowsesNum.split(">=");
                queryWrapper.lambda().ge(GoodsItem::getBrowsesNum,  new BigDecimal(strings[1]));
            }
        }
        Boolean goodsLive = queryDTO.getGoodsLive();
        // The null check keeps a missing flag from being unboxed; null and false both leave rows
        // unfiltered by live count.
        if (null != goodsLive && goodsLive) {
            queryWrapper.lambda().isNotNull(GoodsItem::getLivesNum);
        }
        Boolean goodsVideo = queryDTO.getGoodsVideo();
        // Same rule as the live flag: only a true value requires a non-null video count.
        if (null != goodsVideo && goodsVideo) {
            queryWrapper.lambda().isNotNull(GoodsItem::getVideosNum);
        }
        return queryWrapper;
    }

}
