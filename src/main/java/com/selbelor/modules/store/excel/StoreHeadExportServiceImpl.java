/*
 * Supplies the rows for a store head export. queryExportData copies the first value of each known
 * request parameter into a StoreHeadQueryDTO and has StoreHeadQueryParam.getQueryParam build the
 * conditions from it. When a "param" value is present, it restricts the result to those ids. It
 * then loads the list through StoreHeadService.queryList, passing the same DTO along.
 */
package com.selbelor.modules.store.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.store.dto.StoreHeadQueryDTO;
import com.selbelor.modules.store.entity.StoreHead;
import com.selbelor.modules.store.query.StoreHeadQueryParam;
import com.selbelor.modules.store.service.StoreHeadService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("storeHeadExportServiceImpl")
public class StoreHeadExportServiceImpl extends BaseExportService<StoreHead, StoreHead, StoreHead> {
    @Autowired
    private StoreHeadService storeHeadService;

    @Override
    public List<StoreHead> queryExportData(QueryWrapper<StoreHead> queryWrapper, StoreHead param, Map<String, String[]> paramMap) {
        // "param" carries the selected rows' ids as one comma-separated string; only its first
        // value is read.
        String[] params = paramMap.get("param");
        String[] storeExperienceNums = paramMap.get("storeExperienceNum");
        String[] storeTopmanNums = paramMap.get("storeTopmanNum");
        String[] storeVideosNums = paramMap.get("storeVideosNum");
        String[] storeSalesAmounts = paramMap.get("storeSalesAmount");
        String[] goodsLives = paramMap.get("goodsLive");
        String[] goodsVideos = paramMap.get("goodsVideo");
        String[] timeSelects = paramMap.get("timeSelect");
        StoreHeadQueryDTO queryDTO = new StoreHeadQueryDTO();
        // Each filter reads only the first value of its parameter. A missing or empty array leaves
        // the DTO field null, which getQueryParam treats as no condition.
        if (storeExperienceNums != null && storeExperienceNums.length > 0) {
            String storeExperienceNum = storeExperienceNums[0];
            queryDTO.setStoreExperienceNum(storeExperienceNum);
        }
        if (storeTopmanNums != null && storeTopmanNums.length > 0) {
            String storeTopmanNum = storeTopmanNums[0];
            queryDTO.setStoreTopmanNum(storeTopmanNum);
        }
        if (storeVideosNums != null && storeVideosNums.length > 0) {
            String storeVideosNum = storeVideosNums[0];
            queryDTO.setStoreVideosNum(storeVideosNum);
        }
        if (storeSalesAmounts != null && storeSalesAmounts.length > 0) {
            String storeSalesAmount = storeSalesAmounts[0];
            queryDTO.setStoreSalesAmount(storeSalesAmount);
        }
        if (goodsLives != null && goodsLives.length > 0) {
            String goodsLive = goodsLives[0];
            // Boolean.valueOf gives true only for "true" in any case; "1", "yes" or "" become
            // false, and false adds no condition.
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
        // This must run after the DTO is filled, because the range and flag conditions are read
        // from it.
        QueryWrapper<StoreHead> goodsHeadQueryWrapper = StoreHeadQueryParam.getQueryParam(param, paramMap, queryDTO);
        if (params != null && params.length > 0) {
            // For example, "a,b,c" becomes IN ('a','b','c'). An empty string splits into one empty
            // id, so the IN list then holds just "".
            List<String> ids = Arrays.asList(params[0].split(","));
            goodsHeadQueryWrapper.lambda().in(StoreHead::getId, ids);
        }
        // timeSelect is not turned into a wrapper condition here, so it reaches the service only
        // through this DTO.
        return storeHeadService.queryList(goodsHeadQueryWrapper, queryDTO);
    }

    public String getBeanName() {
        return null;
    }

    public String getBusinessType() {
        return null;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<StoreHead> queryWrapper, StoreHead param, Map<String, String[]> paramMap) {
        return 0;
    }
}
