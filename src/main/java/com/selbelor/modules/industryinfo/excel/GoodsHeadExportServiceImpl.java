/*
 * Exports goods-to-creator detail rows. Request parameters are copied into a GoodsHeadQueryDTO,
 * GoodsHeadQueryParam turns that DTO and the raw parameter map into a new query wrapper, and
 * GoodsHeadService.queryList runs it with the DTO. Each filter reads only the first value of its
 * parameter array, and a missing or empty array leaves the DTO field unset. An optional "param"
 * value limits the export to a comma-separated set of ids.
 */
package com.selbelor.modules.industryinfo.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.industryinfo.query.GoodsHeadQueryParam;
import com.selbelor.modules.goods.service.GoodsHeadService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 2.商品达人对应明细-导出
 *
 */
@Service("goodsHeadExportServiceImpl")
public class GoodsHeadExportServiceImpl extends BaseExportService<GoodsHead, GoodsHead, GoodsHead> {

    /**
     * Runs the list query that produces the exported rows.
     */
    @Autowired
    private GoodsHeadService goodsHeadService;

    @Override
    public List<GoodsHead> queryExportData(QueryWrapper<GoodsHead> queryWrapper, GoodsHead param, Map<String, String[]> paramMap) {

        //先将参数进行解析，再放到queryWrapper中
        //1、解析固定参数:param传导出选项
        String[] params = paramMap.get("param");
        //2、键值对参数
        String[] goodsPrices = paramMap.get("goodsPrice");
        // Each lookup returns null when the request lacks that key, so every check below tests for
        // both null and an empty array before reading index 0.
        String[] goodsCommissionRates = paramMap.get("goodsCommissionRate");
        String[] goodsTopmanNums = paramMap.get("goodsTopmanNum");
        String[] goodsSalesNums = paramMap.get("goodsSalesNum");
        String[] goodsBrowsesNums = paramMap.get("goodsBrowsesNum");
        String[] goodsLives = paramMap.get("goodsLive");
        String[] goodsVideos = paramMap.get("goodsVideo");
        String[] timeSelects = paramMap.get("timeSelect");
        //3、赋值给dto
        GoodsHeadQueryDTO queryDTO = new GoodsHeadQueryDTO();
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
        if (goodsLives != null && goodsLives.length > 0) {
            String goodsLive = goodsLives[0];
            // Boolean.valueOf yields true only for "true" ignoring case; any other text, including
            // "1", becomes false.
            queryDTO.setGoodsLive(Boolean.valueOf(goodsLive));
        }
        if (goodsVideos != null && goodsVideos.length > 0) {
            String goodsVideo = goodsVideos[0];
            queryDTO.setGoodsVideo(Boolean.valueOf(goodsVideo));
        }
        // timeSelect is passed on as raw text, and GoodsHeadQueryParam and queryList both receive
        // it through the same DTO.
        if (timeSelects != null && timeSelects.length > 0) {
            String timeSelect = timeSelects[0];
            queryDTO.setTimeSelect(timeSelect);
        }
        //4、解析到querywrapper
        QueryWrapper<GoodsHead> goodsHeadQueryWrapper = GoodsHeadQueryParam.getQueryParam(new GoodsHead(), paramMap, queryDTO);
        //5、解析固定参数:param传导出选项
        if (params != null && params.length > 0) {
            //参数格式是id,id,id,id类型
            List<String> ids = Arrays.asList(params[0].split(","));
            // The wrapper already holds the other conditions from GoodsHeadQueryParam, so this id
            // list is chained onto them and narrows the result rather than replacing it. For
            // example "3,7,9" gives ids 3, 7 and 9, and in "3,7," String.split drops the trailing
            // empty entry.
            goodsHeadQueryWrapper.in("gh.id", ids);
        }
        //6、后续业务操作
        return goodsHeadService.queryList(goodsHeadQueryWrapper, queryDTO);
    }
}
