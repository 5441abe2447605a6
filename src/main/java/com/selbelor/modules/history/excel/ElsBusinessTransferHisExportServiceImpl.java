/*
 * Serves tenant-scoped export data for ElsBusinessTransferHis records as an RPC-registered loader.
 * Both query methods add an elsAccount filter for the current tenant before delegating to
 * ElsBusinessTransferHisService, so the row list and the count cover the same records.
 */
package com.selbelor.modules.history.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;
import com.selbelor.modules.history.service.ElsBusinessTransferHisService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("businessTransferHisExportExcelDataBatchQueryLoader")
public class ElsBusinessTransferHisExportServiceImpl extends BaseExportService<ElsBusinessTransferHis, ElsBusinessTransferHis, ElsBusinessTransferHis> implements ExportDataLoaderService{
    @Autowired
    private ElsBusinessTransferHisService elsBusinessTransferHisService;

    @Override
    public List<ElsBusinessTransferHis> queryExportData(QueryWrapper<ElsBusinessTransferHis> queryWrapper, ElsBusinessTransferHis param, Map<String, String[]> map) {
        // The caller's wrapper is changed in place, so it still holds this tenant condition after
        // the call.
        queryWrapper.lambda().eq(ElsBusinessTransferHis::getElsAccount, TenantContext.getTenant());
        return elsBusinessTransferHisService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<ElsBusinessTransferHis> queryWrapper, ElsBusinessTransferHis map, Map<String, String[]> param) {
        // This is the same tenant filter as in queryExportData, which keeps the count in line with
        // the exported rows.
        queryWrapper.lambda().eq(ElsBusinessTransferHis::getElsAccount, TenantContext.getTenant());
        return elsBusinessTransferHisService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // This is the business type key that this loader reports for its exports.
        return "BusinessTransferHis";
    }

    @Override
    public String getBeanName() {
        // The value must stay identical to the name given in the RpcService annotation above.
        return "businessTransferHisExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Paging and building the wrapper from the two maps are left to the inherited
        // builderWrapper, with this entity's service passed in as the data source.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, elsBusinessTransferHisService);
    }
}
