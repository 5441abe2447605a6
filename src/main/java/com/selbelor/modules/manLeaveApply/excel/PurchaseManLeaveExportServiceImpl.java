/*
 * Supplies leave-application rows for Excel export. loadData hands paging and request parameters,
 * together with the leave service, to the inherited builderWrapper. queryExportData and
 * queryExportDataCount both restrict the supplied wrapper to the current tenant's account before
 * listing or counting, so the rows and the total cover the same filtered set. getBusinessType and
 * getBeanName return fixed strings, the bean name being the loader that delegates back here.
 */
package com.selbelor.modules.manLeaveApply.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.manLeaveApply.entity.PurchaseManLeave;
import com.selbelor.modules.manLeaveApply.service.PurchaseManLeaveService;
import com.selbelor.modules.manLeaveApply.vo.PurchaseManLeaveVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseManLeaveExportServiceImpl")
public class PurchaseManLeaveExportServiceImpl extends BaseExportService<PurchaseManLeave, PurchaseManLeaveVO, PurchaseManLeave>
        implements ExportDataLoaderService {

    @Autowired
    private PurchaseManLeaveService purchaseManLeaveService;

    @Override
    public List<PurchaseManLeaveVO> queryExportData(QueryWrapper<PurchaseManLeave> queryWrapper, PurchaseManLeave param
            , Map<String, String[]> paramMap) {
        // The tenant condition is added to the caller's wrapper on top of any filters it already
        // holds, so the exported rows are limited to the current tenant's account.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<PurchaseManLeave> pageList = purchaseManLeaveService.list(queryWrapper);
        // Hutool converts each entity into the view object, keeping the order of the query result.
        return Convert.toList(PurchaseManLeaveVO.class, pageList);
    }

    @Override
    public long queryExportDataCount(QueryWrapper<PurchaseManLeave> queryWrapper, PurchaseManLeave map, Map<String, String[]> paramMap) {
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        return purchaseManLeaveService.count(queryWrapper);
    }

    public String getBusinessType() {
        return "manLeaveApply";
    }

    public String getBeanName() {
        return "purchaseManLeaveExportExcelDataBatchQueryLoader";
    }

    @Override
    public String loadData(Integer pageNu, Integer pageSize, Map<String, Object> paramMap, Map<String, String[]> parameterMap) {
        // Page number, page size and both parameter maps are passed on unchanged, and the returned
        // string comes from the inherited builderWrapper.
        return builderWrapper(paramMap, parameterMap, pageNu, pageSize, purchaseManLeaveService);
    }
}
