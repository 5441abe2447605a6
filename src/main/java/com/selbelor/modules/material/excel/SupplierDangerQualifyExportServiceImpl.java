/*
 * Exports SupplierDangerQualify records through the shared export framework, identified by the
 * business type "supplierDangerQualifyList". Two methods take a wrapper built by the caller:
 * queryExportData loads every match in one unpaged list, and queryExportDataCount returns how many
 * rows that same wrapper matches. loadData serves the batch path instead: it builds a wrapper from
 * the entity and request maps with the inherited builderWrapper, reads one page through
 * SupplierDangerQualifyService and hands the records back as a JSON string.
 */
package com.selbelor.modules.material.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.SupplierDangerQualify;
import com.selbelor.modules.material.service.SupplierDangerQualifyService;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 供应商危险品资质导出
 */
@Service("supplierDangerQualifyExportServiceImpl")
public class SupplierDangerQualifyExportServiceImpl extends BaseExportService<SupplierDangerQualify, SupplierDangerQualify, SupplierDangerQualify> implements ExportDataLoaderService {

    private static final Logger log = LogManager.getLogger(SupplierDangerQualifyExportServiceImpl.class);

    @Autowired
    private SupplierDangerQualifyService supplierDangerQualifyService;

    /**
     * 导出类型，标识
     *
     * @return
     */
    @Override
    public String getBusinessType() {
        return "supplierDangerQualifyList";
    }


    @Override
    public List<SupplierDangerQualify> queryExportData(QueryWrapper<SupplierDangerQualify> queryWrapper, SupplierDangerQualify param, Map<String, String[]> paramMap) {
        log.info("supplierDangerQualifyExportServiceImpl 供应商危险品资质导出任务》》》》开始执行数据查询！");
        log.info("supplierDangerQualifyExportServiceImpl 供应商危险品资质导出，参数：{},\n{},\n{}", queryWrapper, param, paramMap);
        // Nothing is paged, so very large result sets are loaded into memory in one go.
        List<SupplierDangerQualify> list = supplierDangerQualifyService.list(queryWrapper);
        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SupplierDangerQualify> queryWrapper, SupplierDangerQualify map, Map<String, String[]> paramMap) {
        log.info("supplierDangerQualifyExportServiceImpl 供应商危险品资质导出任务》》》》开始执行查询总数量！");
        // The count uses the same wrapper as the list query, so both reflect the same filter.
        long count = supplierDangerQualifyService.count(queryWrapper);
        return count;
    }

    @Override
    public String getBeanName() {
        // This is the name the export framework uses for this batch loader; it differs from the
        // @Service name on the class.
        return "supplierDangerlExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Page numbers are 1-based in MyBatis-Plus, so pageNumber 2 with pageSize 1000 asks for
        // rows 1001 to 2000.
        Page<SupplierDangerQualify> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<SupplierDangerQualify> queryWrapper = this.builderWrapper(entityMap, requestParamMap);
        // Timing starts after builderWrapper, so the logged duration covers the page query and the
        // JSON conversion.
        long start = System.currentTimeMillis();
        log.info("supplierDangerQualifyExportServiceImpl 供应商危险品资质导出任务》》》》开始执行导出！");
        IPage<SupplierDangerQualify> pageList = supplierDangerQualifyService.page(page, queryWrapper);
        List<SupplierDangerQualify> records = pageList.getRecords();

        // The records become a JSON array string, and an empty page yields "[]".
        String jsonString = JSON.toJSONString(records);
        log.info("supplierDangerQualifyExportServiceImpl 供应商危险品资质导出任务》》》》执行导出查询结束！ count:{}，查询耗时：{}ms", records.size(), System.currentTimeMillis() - start);
        return jsonString;
    }
}
