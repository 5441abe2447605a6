/*
 * Supplies DangerMaterial rows to the shared export framework under the business type
 * "dangerMaterialList". queryExportData and queryExportDataCount run the same wrapper built by the
 * caller: the first returns every matching row without paging, the second returns only the count.
 * loadData builds its own wrapper from the entity and request maps with the inherited
 * builderWrapper, fetches one page and returns it as a JSON array string.
 */
package com.selbelor.modules.material.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.material.entity.DangerMaterial;
import com.selbelor.modules.material.service.DangerMaterialService;

import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 危险品目录导出
 */
@Service("dangerMaterialExportServiceImpl")
public class DangerMaterialExportServiceImpl extends BaseExportService<DangerMaterial, DangerMaterial, DangerMaterial> implements ExportDataLoaderService {

    private static final Logger log = LogManager.getLogger(DangerMaterialExportServiceImpl.class);

    @Autowired
    private DangerMaterialService dangerMaterialService;

    /**
     * 导出类型，标识
     * @return
     */
    @Override
    public String getBusinessType(){
        return "dangerMaterialList";
    }

    @Override
    public List<DangerMaterial> queryExportData(QueryWrapper<DangerMaterial> queryWrapper, DangerMaterial param, Map<String, String[]> paramMap) {
        log.info("dangerMaterialExportServiceImpl 危险品导出任务》》》》开始执行数据查询！");
        log.info("dangerMaterialExportServiceImpl 危险品导出，参数：{},\n{},\n{}", queryWrapper, param, paramMap);
        // Nothing is paged here, so the whole match set is held in memory at once.
        List<DangerMaterial> list = dangerMaterialService.list(queryWrapper);
        return list;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<DangerMaterial> queryWrapper, DangerMaterial map, Map<String, String[]> paramMap) {
        log.info("DangerMaterialHeadExportServiceImpl 危险品导出任务》》》》开始执行查询总数量！");
        // Runs the same wrapper as queryExportData, so the count matches the size of that list
        // when the data has not changed in between.
        long count = dangerMaterialService.count(queryWrapper);
        return count;
    }

    @Override
    public String getBeanName() {
        // The export framework knows this loader by this name, which is not the class's own Spring
        // bean name.
        return "dangerMaterialExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // MyBatis-Plus pages start at 1, so pageNumber 3 with pageSize 500 asks for rows 1001 to
        // 1500 of the filtered result.
        Page<DangerMaterial> page = new Page<>(pageNumber, pageSize);
        QueryWrapper<DangerMaterial> queryWrapper = this.builderWrapper(entityMap, requestParamMap);
        // The timer starts after the wrapper is built, so the logged time covers only the page
        // query and the JSON serialization.
        long start = System.currentTimeMillis();
        log.info("DangerMaterialHeadExportServiceImpl 危险品导出任务》》》》开始执行导出！");

        IPage<DangerMaterial> pageList = dangerMaterialService.page(page, queryWrapper);
        List<DangerMaterial> records = pageList.getRecords();

        // The page's records are serialized as a JSON array; an empty page comes out as "[]".
        String jsonString = JSON.toJSONString(records);
        log.info("DangerMaterialHeadExportServiceImpl 危险品导出任务》》》》执行导出查询结束！ count:{}，查询耗时：{}ms", records.size(), System.currentTimeMillis() - start);
        return jsonString;
    }
}
