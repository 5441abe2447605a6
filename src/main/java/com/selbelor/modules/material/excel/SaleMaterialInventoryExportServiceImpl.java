/*
 * Feeds sale material inventory rows into the shared export flow. queryExportData and
 * queryExportDataCount apply the caller's wrapper unchanged to SaleMaterialInventoryService, so
 * both see identical filters. loadData delegates paged loading to the inherited builderWrapper
 * with the same service, and getBusinessType and getBeanName return constant identifiers.
 */
package com.selbelor.modules.material.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.SaleMaterialInventory;
import com.selbelor.modules.material.service.SaleMaterialInventoryService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("saleMaterialInventoryExportServiceImpl")
public class SaleMaterialInventoryExportServiceImpl extends BaseExportService<SaleMaterialInventory, SaleMaterialInventory, SaleMaterialInventory> implements ExportDataLoaderService {

    @Autowired
    private SaleMaterialInventoryService saleMaterialInventoryService;


    @Override
    public List<SaleMaterialInventory> queryExportData(QueryWrapper<SaleMaterialInventory> queryWrapper, SaleMaterialInventory map, Map<String, String[]> paramMap) {
        // Neither the entity argument nor paramMap affects the query; filtering comes only from
        // the wrapper.
        return saleMaterialInventoryService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SaleMaterialInventory> queryWrapper, SaleMaterialInventory map, Map<String, String[]> paramMap) {
        return saleMaterialInventoryService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "SaleMaterialInventoryList";
    }

    @Override
    public String getBeanName() {
        return "saleMaterialInventoryExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // builderWrapper is given this service so paged loading runs through it; its string result
        // is returned as is.
        return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,saleMaterialInventoryService);
    }

}
