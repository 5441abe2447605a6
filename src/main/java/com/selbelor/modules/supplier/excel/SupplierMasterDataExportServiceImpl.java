/*
 * Feeds supplier master data to the export framework, restricted to the current tenant's rows.
 * Both query methods add the tenant filter to the caller's wrapper in place, so the count and the
 * list cover the same rows. Entities are converted to view objects before they are returned.
 * loadData hands paging and wrapper building to the inherited builderWrapper, passing this
 * module's service.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("supplierMasterExportExcelDataBatchQueryLoader")
public class SupplierMasterDataExportServiceImpl extends BaseExportService<SupplierMasterData, SupplierMasterDataVO, SupplierMasterData> implements ExportDataLoaderService {
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Override
    public List<SupplierMasterDataVO> queryExportData(QueryWrapper<SupplierMasterData> queryWrapper, SupplierMasterData param, Map<String, String[]> paramMap) {
            // Changes the caller's wrapper; the whole filtered list is fetched here with no paging
            // applied.
            queryWrapper.lambda().eq(ParentEntity::getElsAccount,TenantContext.getTenant());
            List<SupplierMasterData> pageList = supplierMasterDataService.list(queryWrapper);
            // Hutool converts each entity into a view object by copying matching properties.
            List<SupplierMasterDataVO> result = Convert.toList(SupplierMasterDataVO.class, pageList);
            return result;
    }

    @Override
    public long queryExportDataCount(QueryWrapper<SupplierMasterData> queryWrapper, SupplierMasterData map, Map<String, String[]> paramMap) {
            // Applies the same tenant filter as queryExportData, so the reported count matches the
            // exported rows.
            queryWrapper.lambda().eq(ParentEntity::getElsAccount,TenantContext.getTenant());
            return supplierMasterDataService.count(queryWrapper);
    }

    /**
     * Gets the business type.
     * @return the business type
     */
    @Override
    public String getBusinessType() {
        return "SupplierMasterList";
    }

    /**
     * Gets the bean name.
     * @return the bean name
     */
    @Override
    public String getBeanName() {
        // Must equal the name in @RpcService so the framework can look this loader up by name.
        return "supplierMasterExportExcelDataBatchQueryLoader";
    }

    /**
     * Load data string.
     * @param pageNumber  the page number
     * @param pageSize    the page size
     * @param entityMap   the entity map
     * @param requestParamMap the request param map
     * @return the string
     */
    public String loadData(Integer pageNumber, Integer pageSize, Map<String,Object> entityMap,Map<String, String[]> requestParamMap) {
        // The arguments go to builderWrapper in a different order from this method's parameters.
        return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, supplierMasterDataService);
    }
}
