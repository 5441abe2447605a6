/*
 * Supplies material classification head rows for the current tenant to a shared export framework.
 * The inherited base class builds the query wrapper from the request. The list method and the
 * count method each add an equality filter on the els account, set to the current tenant, before
 * they call the head service. The business type and bean name strings identify this exporter to
 * the framework. loadData passes the paging arguments and the service to the inherited
 * builderWrapper.
 */
package com.selbelor.modules.supplier.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;
import com.selbelor.modules.supplier.service.MaterialClassificationHeadService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("materialClassificationHeadExportServiceImpl")
public class MaterialClassificationHeadExportServiceImpl extends BaseExportService<MaterialClassificationHead, MaterialClassificationHead, MaterialClassificationHead> implements ExportDataLoaderService {

    @Resource
    private MaterialClassificationHeadService materialClassificationHeadService;

    @Override
    public List<MaterialClassificationHead> queryExportData(QueryWrapper<MaterialClassificationHead> queryWrapper, MaterialClassificationHead entity, Map<String, String[]> paramMap) {
        // The tenant condition is added to the wrapper the caller passed in, so that object is
        // changed in place. Without it the list would not be limited to the current tenant's
        // account.
        queryWrapper.lambda().eq(MaterialClassificationHead::getElsAccount,TenantContext.getTenant());
        List<MaterialClassificationHead> pageList = materialClassificationHeadService.list(queryWrapper);
        return pageList;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<MaterialClassificationHead> queryWrapper, MaterialClassificationHead entity, Map<String, String[]> paramMap) {
        // This is the same filter as the list query, so the count matches the number of rows the
        // list returns for the same wrapper.
        queryWrapper.lambda().eq(MaterialClassificationHead::getElsAccount,TenantContext.getTenant());
        return materialClassificationHeadService.count(queryWrapper);
    }

    @Override
    public String getBusinessType() {
        return "MaterialClassificationList";
    }

    @Override
    public String getBeanName() {
        return "materialClassificationExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
        // Returns the string builderWrapper produces from the entity map, request parameters and
        // page position. This class adds no logic of its own on this path.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, materialClassificationHeadService);
    }
}
