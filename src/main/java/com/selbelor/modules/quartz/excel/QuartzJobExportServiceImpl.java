/*
 * Supplies scheduled-job configuration rows to the Excel export framework. The list and count
 * methods run the caller-built query wrapper against IQuartzJobService and ignore the entity
 * parameter and the request map. loadData passes paging and request parameters to the inherited
 * builderWrapper. getBusinessType and getBeanName return fixed string keys.
 */
package com.selbelor.modules.quartz.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.IQuartzJobService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 定时任务配置导出 dataLoader
 */
@Service("quartzJobExportServiceImpl")
public class QuartzJobExportServiceImpl extends BaseExportService<QuartzJob,QuartzJob,QuartzJob> implements ExportDataLoaderService {


    @Autowired
    private IQuartzJobService quartzJobService;

    @Override
    public List<QuartzJob> queryExportData(QueryWrapper<QuartzJob> queryWrapper, QuartzJob param, Map<String, String[]> map) {
        return quartzJobService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<QuartzJob> queryWrapper, QuartzJob param, Map<String, String[]> map) {
        // The count uses the same wrapper as queryExportData, so it matches the number of rows
        // that method returns.
        return quartzJobService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "ElsQuartzJob";
    }

    @Override
    public String getBeanName() {
        return "quartzJobExportExcelDataBatchQueryLoader";
    }


    @Override
    public String loadData(Integer pageNumber, Integer pageSize,
                           Map<String, Object> entityMap,
                           Map<String, String[]> requestParamMap) {
        // Page number, page size, entity map and request map pass through unchanged; the returned
        // string is whatever builderWrapper produces.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, quartzJobService);
    }
}
