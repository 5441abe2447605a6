/*
 * Builds the rows for a goods-head spreadsheet export. The first value of each known filter key in
 * the multi-valued parameter map is copied into a GoodsHeadQueryDTO. GoodsHeadService turns that
 * DTO into criteria on the incoming wrapper, and the result is optionally limited to a
 * comma-separated id list. The rows are then loaded and passed, with the same DTO, to replenish.
 */
package com.selbelor.modules.industryinfo.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.industryinfo.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsHead;
import com.selbelor.modules.industryinfo.service.GoodsHeadService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit bean name is the key under which Spring registers this export implementation.
 */
@Service(value = "goodsHeadExportServiceImpl")
public class GoodsHeadExportServiceImpl extends BaseExportService<GoodsHead, GoodsHead, GoodsHead> {
    @Autowired
    private GoodsHeadService goodsHeadService;

    @Override
    public List<GoodsHead> queryExportData(QueryWrapper<GoodsHead> queryWrapper, GoodsHead param, Map<String, String[]> paramMap) {

        // A key that is absent yields null. For a key that is present, only element 0 is used, so
        // repeated values after the first are ignored.
        String[] params = paramMap.get("param");
        String[] goodsPrices =  paramMap.get("goodsPrice");
        String[] goodsCommissionRates =  paramMap.get("goodsCommissionRate");
        String[] goodsTopmanNums =  paramMap.get("goodsTopmanNum");
        String[] goodsSalesNums =  paramMap.get("goodsSalesNum");
        String[] goodsBrowsesNums =  paramMap.get("goodsBrowsesNum");
        String[] goodsLives =  paramMap.get("goodsLive");
        String[] goodsVideos =  paramMap.get("goodsVideo");

        String[] timeSelects = paramMap.get("timeSelect");

        GoodsHeadQueryDTO queryDTO = new GoodsHeadQueryDTO();

        // Numeric-looking filters are passed on as raw strings, and any parsing is left to the
        // service.
        if (goodsPrices != null && goodsPrices.length > 0) {
            String goodsPrice = goodsPrices[0];
            queryDTO.setGoodsPrice(goodsPrice);
        }

        if (goodsCommissionRates != null && goodsCommissionRates.length > 0) {
            String goodsCommissionRate = goodsCommissionRates[0];
            queryDTO.setGoodsCommissionRate(goodsCommissionRate);
        }
        if (goodsTopmanNums != null && goodsTopmanNums.length > 0) {
            String goodsTopmanNum = goodsTopmanNums[0];
            queryDTO.setGoodsTopmanNum(goodsTopmanNum);
        }
        if (goodsSalesNums != null && goodsSalesNums.length > 0) {
            String goodsSalesNum = goodsSalesNums[0];
            queryDTO.setGoodsSalesNum(goodsSalesNum);
        }

        if (goodsBrowsesNums != null && goodsBrowsesNums.length > 0) {
            String goodsBrowsesNum = goodsBrowsesNums[0];
            queryDTO.setGoodsBrowsesNum(goodsBrowsesNum);
        }

        // Boolean.valueOf gives true only for "true" in any letter case. Any other text, for
        // example "1" or "yes", sets false rather than leaving the filter unset.
        if (goodsLives != null && goodsLives.length > 0) {
            String goodsLive = goodsLives[0];
            queryDTO.setGoodsLive(Boolean.valueOf(goodsLive));
        }

        if (goodsVideos != null && goodsVideos.length > 0) {
            String goodsVideo = goodsVideos[0];
            queryDTO.setGoodsVideo(Boolean.valueOf(goodsVideo));
        }

        if (timeSelects != null && timeSelects.length > 0) {
            String timeSelect = timeSelects[0];
            queryDTO.setTimeSelect(timeSelect);
        }

        // From here on the wrapper returned by criteriaQuery is used, not the queryWrapper
        // argument, so the id restriction below is added to it.
        QueryWrapper<GoodsHead> goodsHeadQueryWrapper = goodsHeadService.criteriaQuery(queryWrapper, queryDTO);

        // The id list narrows the rows on top of the DTO filters. For example, "3,7,9" splits into
        // three ids and becomes an IN condition on the id column. The ids stay strings.
        if (params != null && params.length > 0) {
            List<String> ids = Arrays.asList(params[0].split(","));
            goodsHeadQueryWrapper.lambda().in(GoodsHead::getId, ids);
        }

        List<GoodsHead> list = goodsHeadService.list(goodsHeadQueryWrapper);
        // The result of replenish, not the raw query list, is what this method returns for export.
        return goodsHeadService.replenish(list, queryDTO);
    }

}
