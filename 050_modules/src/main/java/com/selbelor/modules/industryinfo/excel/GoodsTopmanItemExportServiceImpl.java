/*
 * Loads the records for a per-item export of GoodsTopmanRecord rows. It reads the first value of
 * four filter keys into a GoodsTopmanItemQueryDTO, and GoodsTopmanRecordService applies them to
 * the given wrapper. The listed rows are then processed by replenish using the same DTO. It uses
 * the same service and DTO types as the statistics export but reads more filter keys.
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

@Service(value = "goodsTopmanItemExportServiceImpl")
public class GoodsTopmanItemExportServiceImpl extends BaseExportService<GoodsTopmanRecord, GoodsTopmanRecord, GoodsTopmanRecord> {
    @Autowired
    private GoodsTopmanRecordService goodsTopmanRecordService;

    @Override
    public List<GoodsTopmanRecord> queryExportData(QueryWrapper<GoodsTopmanRecord> queryWrapper, GoodsTopmanRecord param, Map<String, String[]> paramMap) {

        // Each key maps to an array. A missing key gives null and is skipped, and only the first
        // value of a present key is used.
        String[] topmanFansNums = paramMap.get("topmanFansNum");
        String[] topmanGoodsWoms =  paramMap.get("topmanGoodsWom");
        String[] topmanPhoneNumbers =  paramMap.get("topmanPhoneNumber");
        String[] topmanTimeSelects = paramMap.get("topmanTimeSelect");

        GoodsTopmanItemQueryDTO queryDTO = new GoodsTopmanItemQueryDTO();

        // The fan-count and word-of-mouth filters are passed through as unparsed strings.
        if (topmanFansNums != null && topmanFansNums.length > 0) {
            String topmanFansNum = topmanFansNums[0];
            queryDTO.setTopmanFansNum(topmanFansNum);
        }

        if (topmanGoodsWoms != null && topmanGoodsWoms.length > 0) {
            String topmanGoodsWom = topmanGoodsWoms[0];
            queryDTO.setTopmanGoodsWom(topmanGoodsWom);
        }
        // Boolean.valueOf maps "true" in any letter case to true and every other value to false.
        // So a supplied but unrecognised value still sets the filter, to false.
        if (topmanPhoneNumbers != null && topmanPhoneNumbers.length > 0) {
            String topmanPhoneNumber = topmanPhoneNumbers[0];
            queryDTO.setTopmanPhoneNumber(Boolean.valueOf(topmanPhoneNumber));
        }
        if (topmanTimeSelects != null && topmanTimeSelects.length > 0) {
            String topmanTimeSelect = topmanTimeSelects[0];
            queryDTO.setTopmanTimeSelect(topmanTimeSelect);
        }

        // The wrapper returned here, not the argument, is the one used for the list call.
        QueryWrapper<GoodsTopmanRecord> goodsTopmanItemQueryWrapper = goodsTopmanRecordService.criteriaQuery(queryWrapper, queryDTO);

        List<GoodsTopmanRecord> list = goodsTopmanRecordService.list(goodsTopmanItemQueryWrapper);
        // The result of replenish, built from the loaded rows and the same DTO, is what gets
        // exported.
        return goodsTopmanRecordService.replenish(list, queryDTO);
    }

}
