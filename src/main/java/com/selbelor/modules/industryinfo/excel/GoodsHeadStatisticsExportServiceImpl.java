/*
 * Exports sales statistics for a product. It reads goodsId and topmanTimeSelect into a
 * GoodsTopmanItemQueryDTO, turns the time selection into a date range, loads the GoodsItem rows
 * whose sale date falls in that range, and hands the DTO and those rows to
 * GoodsHeadService.replenishNew to build the output rows.
 */
package com.selbelor.modules.industryinfo.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsItem;
import com.selbelor.modules.goods.service.GoodsHeadService;
import com.selbelor.modules.goods.service.GoodsItemService;
import com.selbelor.modules.goods.vo.GoodsHeadStatisticsVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 3.单达人本品销售-导出
 *
 */
@Service("goodsHeadStatisticsExportServiceImpl")
public class GoodsHeadStatisticsExportServiceImpl extends BaseExportService<GoodsItem, GoodsHeadStatisticsVO, GoodsItem> {

    @Autowired
    private GoodsHeadService goodsHeadService;

    @Autowired
    private GoodsItemService goodsItemService;

    @Override
    public List<GoodsHeadStatisticsVO> queryExportData(QueryWrapper<GoodsItem> queryWrapper, GoodsItem param, Map<String, String[]> paramMap) {

        //先将参数进行解析，再放到queryWrapper中
        //键值对参数
        String[] goodsIds = paramMap.get("goodsId");
        // Only the first value of each parameter is used. When topmanTimeSelect is absent, the DTO
        // field stays null and dayToDate receives that null.
        String[] topmanTimeSelects = paramMap.get("topmanTimeSelect");

        //赋值给dto
        GoodsTopmanItemQueryDTO queryDTO = new GoodsTopmanItemQueryDTO();
        if (goodsIds != null && goodsIds.length > 0) {
            String goodsId = goodsIds[0];
            queryDTO.setGoodsId(goodsId);
        }
        if (topmanTimeSelects != null && topmanTimeSelects.length > 0) {
            String timeSelect = topmanTimeSelects[0];
            queryDTO.setTopmanTimeSelect(timeSelect);
        }
        //解析到querywrapper
        Date[] dates = TimeTranslateUtil.dayToDate(queryDTO.getTopmanTimeSelect());
        // The DTO carries the same range as text, so the later replenishNew step sees the bounds
        // used for the item query.
        queryDTO.setStartTime(TimeTranslateUtil.dateToLineTime(dates[0]));
        queryDTO.setEndTime(TimeTranslateUtil.dateToLineTime(dates[1]));
        //大于等于
        queryWrapper.lambda().ge(GoodsItem::getSaleDate, dates[0]);
        //小于
        queryWrapper.lambda().lt(GoodsItem::getSaleDate, dates[1]);
        // The range is half-open: ge on dates[0] and lt on dates[1] keep rows with start <=
        // saleDate < end, so a row dated exactly at the end bound is left out. goodsId is not
        // added to this query and reaches replenishNew only through the DTO.
        List<GoodsItem> list = goodsItemService.list(queryWrapper);
        //后续业务操作
        return goodsHeadService.replenishNew(queryDTO, list);
    }
}
