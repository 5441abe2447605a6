/*
 * Plugs LineFile records into the shared export framework. Counting and listing both go to
 * LineFileService with the caller's query wrapper. Paged loading is delegated to the inherited
 * builderWrapper together with that service. The two fixed strings identify this export to the
 * framework.
 */
package com.selbelor.modules.logisticspurchase.base.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.logisticspurchase.base.entity.LineFile;
import com.selbelor.modules.logisticspurchase.base.service.LineFileService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: LineFile 导出服务实现类
 */
@Service("lineFileExportServiceImpl")
public class LineFileExportServiceImpl extends BaseExportService<LineFile, LineFile, LineFile> implements ExportDataLoaderService {

    @Autowired
    private LineFileService lineFileService;

    @Override
    public List<LineFile> queryExportData(QueryWrapper<LineFile> queryWrapper, LineFile lineFile, Map<String, String[]> paramMap) {
        // Only the wrapper filters the result; the entity and paramMap arguments are ignored.
        return lineFileService.list(queryWrapper);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<LineFile> queryWrapper, LineFile lineFile, Map<String, String[]> paramMap) {
        return lineFileService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "lineFileList";
    }

    @Override
    public String getBeanName() {
        return "lineFileExportRpcServiceImpl";
    }


    @Override
    public String loadData(Integer page, Integer size, Map<String, Object> map, Map<String, String[]> paramsMap) {
        // Page, size and both parameter maps go unchanged to the inherited builder, which queries
        // through lineFileService.
        return builderWrapper(map, paramsMap, page, size, lineFileService);
    }
}
