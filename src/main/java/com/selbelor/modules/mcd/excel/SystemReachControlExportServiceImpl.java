package com.selbelor.modules.mcd.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.mcd.entity.GpSystemReach;
import com.selbelor.modules.mcd.service.GpSystemReachService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * GP系统REACH管控清单导出
 */
@RpcService(value = "systemReachControlExportServiceImpl")
public class SystemReachControlExportServiceImpl extends BaseExportService<GpSystemReach, GpSystemReach, GpSystemReach> implements ExportDataLoaderService {

    @Autowired
    private GpSystemReachService gpSystemReachService;

    /**
     * Loads every row that matches the wrapper into one list. param and paramMap are not used
     * here.
     */
    @Override
    public List<GpSystemReach> queryExportData(QueryWrapper<GpSystemReach> queryWrapper, GpSystemReach param, Map<String, String[]> paramMap) {
        return gpSystemReachService.list(queryWrapper);
    }

    /**
     * Uses the same wrapper as queryExportData, so the count matches the rows that it exports.
     */
    @Override
    public long queryExportDataCount(QueryWrapper<GpSystemReach> queryWrapper, GpSystemReach param, Map<String, String[]> paramMap) {
        return gpSystemReachService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        // The business type key is the entity name GpSystemReach, not the bean name.
        return "GpSystemReach";
    }

    @Override
    public String getBeanName() {
        // This is the same string as the @RpcService value above, so change both together.
        return "systemReachControlExportServiceImpl";
    }

    /**
     * Paging and filtering are built by the base class from the two request maps.
     */
    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, gpSystemReachService);
    }
}
