/*
 * Exports purchase-side material request heads to Excel through the injected head service.
 * queryExportData returns the rows that the supplied wrapper selects, and queryExportDataCount
 * counts them with the same wrapper so the count matches the export. getBusinessType and
 * getBeanName give this loader's fixed keys. loadData hands paging and request maps, together with
 * the service, to the inherited builderWrapper.
 */
package com.selbelor.modules.materialDevelop.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialRequestHead;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialRequestHeadService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialRequestHeadExportServiceImpl extends BaseExportService<PurchaseMaterialRequestHead, PurchaseMaterialRequestHead, PurchaseMaterialRequestHead> implements ExportDataLoaderService {

	@Resource
	private PurchaseMaterialRequestHeadService purchaseMaterialRequestHeadService;

	/**
	 * Neither entity nor paramMap is read, so criteria must be placed in queryWrapper before this
	 * call.
	 */
	@Override
	public List<PurchaseMaterialRequestHead> queryExportData(QueryWrapper<PurchaseMaterialRequestHead> queryWrapper, PurchaseMaterialRequestHead entity,
			Map<String, String[]> paramMap) {
		return purchaseMaterialRequestHeadService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseMaterialRequestHead> queryWrapper, PurchaseMaterialRequestHead entity, Map<String, String[]> paramMap) {
        return purchaseMaterialRequestHeadService.count(queryWrapper);
	}

    /**
     * The sale request exporter shares this key.
     */
    public String getBusinessType() {
        return "materialRequest";
    }

	public String getBeanName() {
		return "purchaseMaterialRequestHeadExportExcelDataBatchQueryLoader";
	}

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseMaterialRequestHeadService);
	}
	
}
