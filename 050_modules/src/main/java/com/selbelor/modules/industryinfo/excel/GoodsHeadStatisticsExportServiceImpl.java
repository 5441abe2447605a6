/*
 * Loads the records for a goods statistics export, filtered only by a time selection. The first
 * value of topmanTimeSelect goes into a GoodsTopmanItemQueryDTO. GoodsTopmanRecordService applies
 * that DTO to the given wrapper, and the listed rows are handed back through replenish with the
 * same DTO.
 */
package com.selbelor.modules.industryinfo.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanRecord;
import com.selbelor.modules.industryinfo.service.GoodsTopmanRecordService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "goodsHeadStatisticsExportServiceImpl")
public class GoodsHeadStatisticsExportServiceImpl extends BaseExportService<GoodsTopmanRecord, GoodsTopmanRecord, GoodsTopmanRecord> {
    @Autowired
    private GoodsTopmanRecordService goodsTopmanRecordService;

    @Override
    public List<GoodsTopmanRecord> queryExportData(QueryWrapper<GoodsTopmanRecord> queryWrapper, GoodsTopmanRecord param, Map<String, String[]> paramMap) {

        // Only this one key is read, so any other filter keys in the map do not affect this
        // export.
        String[] topmanTimeSelects = paramMap.get("topmanTimeSelect");

        GoodsTopmanItemQueryDTO queryDTO = new GoodsTopmanItemQueryDTO();

        if (topmanTimeSelects != null && topmanTimeSelects.length > 0) {
            String timeSelect = topmanTimeSelects[0];
            queryDTO.setTopmanTimeSelect(timeSelect);
        }

        // When the time key is missing, an empty DTO is still passed, so criteriaQuery runs on
        // every call.
        QueryWrapper<GoodsTopmanRecord> goodsHeadQueryWrapper = goodsTopmanRecordService.criteriaQuery(queryWrapper, queryDTO);

        List<GoodsTopmanRecord> list = goodsTopmanRecordService.list(goodsHeadQueryWrapper);
        // The DTO is passed again so that replenish sees the same time selection that filtered the
        // query.
        return goodsTopmanRecordService.replenish(list, queryDTO);
    }

}
