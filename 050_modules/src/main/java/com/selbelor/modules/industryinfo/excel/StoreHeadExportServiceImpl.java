/*
 * Builds the rows for a store-head spreadsheet export. The first value of each known filter key in
 * the multi-valued parameter map is copied into a StoreHeadQueryDTO. StoreHeadService applies that
 * DTO to the incoming wrapper, and the rows can be further limited to a comma-separated id list.
 * The loaded rows are then passed with the same DTO to replenish.
 */
package com.selbelor.modules.industryinfo.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreHead;
import com.selbelor.modules.industryinfo.service.StoreHeadService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this export implementation under the explicit bean name given here.
 */
@Service(value = "storeHeadExportServiceImpl")
public class StoreHeadExportServiceImpl extends BaseExportService<StoreHead, StoreHead, StoreHead> {
    @Autowired
    private StoreHeadService storeHeadService;

    @Override
    public List<StoreHead> queryExportData(QueryWrapper<StoreHead> queryWrapper, StoreHead param, Map<String, String[]> paramMap) {

        // A key that is absent yields null. When a key is present, only element 0 of its array is
        // used.
        String[] params = paramMap.get("param");
        String[] storeExperienceNums =  paramMap.get("storeExperienceNum");
        String[] storeTopmanNums =  paramMap.get("storeTopmanNum");
        String[] storeVideosNums =  paramMap.get("storeVideosNum");
        String[] storeSalesAmounts =  paramMap.get("storeSalesAmount");
        // The live and video flags are read from the same goodsLive and goodsVideo keys as the
        // goods export.
        String[] goodsLives =  paramMap.get("goodsLive");
        String[] goodsVideos =  paramMap.get("goodsVideo");

        String[] timeSelects = paramMap.get("timeSelect");

        StoreHeadQueryDTO queryDTO = new StoreHeadQueryDTO();

        // Count and amount filters stay raw strings, and any parsing is left to the service.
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

        // Boolean.valueOf gives true only for "true" in any letter case. Any other text, for
        // example "yes", sets the flag to false rather than leaving it unset.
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

        // Later steps use the wrapper returned by criteriaQuery, not the queryWrapper argument.
        QueryWrapper<StoreHead> goodsHeadQueryWrapper = storeHeadService.criteriaQuery(queryWrapper, queryDTO);

        // The id filter is appended after the DTO criteria, so both apply together. For example,
        // "12,15" splits into two string ids and becomes an IN condition on the id column.
        if (params != null && params.length > 0) {
            List<String> ids = Arrays.asList(params[0].split(","));
            goodsHeadQueryWrapper.lambda().in(StoreHead::getId, ids);
        }

        List<StoreHead> list = storeHeadService.list(goodsHeadQueryWrapper);
        // The export returns the result of replenish, which receives the loaded rows and the same
        // DTO.
        return storeHeadService.replenish(list, queryDTO);
    }

}
