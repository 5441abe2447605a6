/*
 * Feeds mould data records to the export machinery. queryExportData and queryExportDataCount run
 * the caller's QueryWrapper through the service's list and count, and the entity and
 * request-parameter arguments are not used. loadData hands paged loading to the inherited
 * builderWrapper together with the same service.
 */
package com.selbelor.modules.mould.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 模具维护表下载服务
 */
@Service("PurchaseMouldDateExportServiceImpl")
public class PurchaseMouldDateExportServiceImpl extends BaseExportService<PurchaseMouldData, PurchaseMouldData, PurchaseMouldData>
implements ExportDataLoaderService {
    
    @Autowired
    private PurchaseMouldDataService purchaseMouldDataService;

    @Override
    public List<PurchaseMouldData> queryExportData(QueryWrapper<PurchaseMouldData> queryWrapper, PurchaseMouldData param, Map<String, String[]> paramMap) {
        // The whole filtered result is returned in one list, with no paging at this level.
        return purchaseMouldDataService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseMouldData> queryWrapper, PurchaseMouldData map, Map<String, String[]> paramMap) {
        // Counts with the same wrapper, so the count matches what queryExportData returns for
        // identical conditions.
        return purchaseMouldDataService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // Fixed business type key under which this export is registered.
        return "PurchaseMouldData";
    }

    @Override
    public String getBeanName() {
        // Fixed bean name string returned to the export framework.
        return "saleDeliveryWaterExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paging arguments are passed through in the order builderWrapper expects: maps first,
        // then page number and page size.
        return builderWrapper(entityMap,requestParamMap,pageNumber,pageSize,purchaseMouldDataService);
    }
}
