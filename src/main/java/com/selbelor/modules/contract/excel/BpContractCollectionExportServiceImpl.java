/*
 * Supplies the collection-contract export with its rows and its row count, and hands paged loading
 * to the inherited builderWrapper together with the collection service. Both queryExportData and
 * queryExportDataCount add the same tenant condition to the caller's wrapper, so the count and the
 * rows come from one filter.
 */
package com.selbelor.modules.contract.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.contract.entity.BpContractCollection;
import com.selbelor.modules.contract.service.BpContractCollectionService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "bpContractCollectionExportServiceImpl")
public class BpContractCollectionExportServiceImpl extends BaseExportService<BpContractCollection,
        BpContractCollection, BpContractCollection> implements ExportDataLoaderService {

    @Autowired
    private BpContractCollectionService bpContractCollectionService;

    @Override
    public List<BpContractCollection> queryExportData(QueryWrapper<BpContractCollection> queryWrapper, BpContractCollection param, Map<String, String[]> searchableFieldsMap) {
        // Adds the current tenant's els account as an equality condition onto the passed wrapper
        // itself, so the caller's wrapper keeps it afterwards.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount,TenantContext.getTenant());
        // Loads every matching row in one list call, without paging.
        List<BpContractCollection> pageList = bpContractCollectionService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<BpContractCollection> queryWrapper, BpContractCollection param, Map<String, String[]> searchableFieldsMap) {
        // Must match the condition in queryExportData, or the count would differ from the exported
        // rows.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount,TenantContext.getTenant());
        return bpContractCollectionService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "BpContractCollectionList";
    }

    @Override
    public String getBeanName() {
        return "bpContractCollectionExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> queryMap, Map<String, String[]> requestParamMap) {
        // Passes page number and size through unchanged, together with both raw maps.
        return builderWrapper(queryMap,requestParamMap,pageNumber,pageSize,bpContractCollectionService);
    }
}
