/*
 * Exposes purchase material source records to the shared export flow. The list and count queries
 * run the caller's wrapper through PurchaseMaterialSourceService exactly as given, adding no
 * conditions of their own. loadData passes paging and request parameters to the inherited
 * builderWrapper, and fixed strings identify the business type and loader bean name.
 */
package com.selbelor.modules.material.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseMaterialSourceExportServiceImpl")
public class PurchaseMaterialSourceExportServiceImpl extends BaseExportService<PurchaseMaterialSource, PurchaseMaterialSource, PurchaseMaterialSource> implements ExportDataLoaderService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;


    @Override
    public List<PurchaseMaterialSource> queryExportData(QueryWrapper<PurchaseMaterialSource> queryWrapper, PurchaseMaterialSource param, Map<String, String[]> paramMap) {
        // The wrapper arrives fully built; neither param nor paramMap is consulted, so any filter
        // must already be in it.
        return purchaseMaterialSourceService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseMaterialSource> queryWrapper, PurchaseMaterialSource map, Map<String, String[]> paramMap) {
        return purchaseMaterialSourceService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "purchaseMaterialSourceList";
    }

    @Override
    public String getBeanName() {
        return "purchaseMaterialSourceExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // The arguments are forwarded in a different order, the two maps first and then pageNumber
        // and pageSize, to match builderWrapper's parameters.
        return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,purchaseMaterialSourceService);
    }

}
