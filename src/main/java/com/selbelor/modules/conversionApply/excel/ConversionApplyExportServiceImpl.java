/*
 * Supplies conversion-application rows for spreadsheet export and limits every query to the
 * current tenant's account before it lists or counts. queryExportData and queryExportDataCount
 * each take a wrapper built by the caller, add the tenant condition, and pass it to the
 * application service. The list result is converted to VO objects. loadData hands paged batch
 * loading to the inherited builderWrapper with the same service, and the two getters supply the
 * keys that identify this loader.
 */
package com.selbelor.modules.conversionApply.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.conversionApply.entity.PurchaseConversionApply;
import com.selbelor.modules.conversionApply.service.PurchaseConversionApplyService;
import com.selbelor.modules.conversionApply.vo.PurchaseConversionApplyVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("conversionApplyExportServiceImpl")
public class ConversionApplyExportServiceImpl extends BaseExportService<PurchaseConversionApply,PurchaseConversionApplyVO,PurchaseConversionApply>
		implements ExportDataLoaderService
{

    /**
     * Runs both the list and the count queries, and is also passed to builderWrapper for batch
     * loading.
     */
    @Autowired
    private PurchaseConversionApplyService purchaseConversionApplyService;
    
    @Override
    public List<PurchaseConversionApplyVO> queryExportData(QueryWrapper<PurchaseConversionApply> queryWrapper, PurchaseConversionApply vo, Map<String, String[]> params) {
        //权限 如下代码
        queryWrapper.lambda().eq(BaseEntity::getElsAccount,TenantContext.getTenant());
        // No paging is applied here, so every matching row is loaded in one query.
        List<PurchaseConversionApply> pageList = purchaseConversionApplyService.list(queryWrapper);
        // Hutool converts each entity to a PurchaseConversionApplyVO, and an empty result gives an
        // empty list.
        List<PurchaseConversionApplyVO> pageResults = Convert.toList(PurchaseConversionApplyVO.class, pageList);
        return pageResults;
	}

	@Override
    public long queryExportDataCount(QueryWrapper<PurchaseConversionApply> queryWrapper, PurchaseConversionApply vo, Map<String, String[]> params) {
        //权限 如下代码
        queryWrapper.lambda().eq(BaseEntity::getElsAccount,TenantContext.getTenant());
        // The count carries the same tenant condition as the list, so it agrees with
        // queryExportData for equally built wrappers.
        long count = purchaseConversionApplyService.count(queryWrapper);
        return count;
    }

	@Override
	public String getBusinessType() {
		return "conversionApply";
	}

	@Override
	public String getBeanName() {
		return "purchaseConversionApplyExportExcelDataBatchQueryLoader";
	}

	@Override
	public String loadData(Integer pageNum, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		// pageNum and pageSize reach builderWrapper unchanged.
		return builderWrapper(entityMap, requestParamMap, pageNum, pageSize, purchaseConversionApplyService);
	}
}
