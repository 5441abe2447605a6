/*
 * Serves line file records to the shared export framework. queryExportData and
 * queryExportDataCount run the caller's query through the line file service. loadData hands the
 * page number, page size and request parameters, together with that service, to the inherited
 * builderWrapper.
 */
package com.selbelor.modules.logisticspurchase.base.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.logisticspurchase.base.entity.LineFile;
import com.selbelor.modules.logisticspurchase.base.service.LineFileService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This registered name is the same string that getBeanName returns, so the two must change
 * together.
 */
@RpcService("lineFileExportRpcServiceImpl")
public class LineFileExportServiceImpl extends BaseExportService<LineFile, LineFile, LineFile> implements ExportDataLoaderService {

    @Autowired
    private LineFileService lineFileService;

    @Override
    public List<LineFile> queryExportData(QueryWrapper<LineFile> queryWrapper, LineFile param, Map<String, String[]> paramMap) {

        // Returns every matching row in one list, with no paging applied.
        return lineFileService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<LineFile> queryWrapper, LineFile map, Map<String, String[]> paramMap) {
        // A page of size 0 is requested and only its total is read, which gives the count of rows
        // matching queryWrapper.
        return lineFileService.page(new Page<>(1, 0), queryWrapper).getTotal();
    }


    public String getBusinessType() {
        return "lineFileList";
    }

    public String getBeanName() {
        return "lineFileExportRpcServiceImpl";
    }

    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, lineFileService);
    }
}
