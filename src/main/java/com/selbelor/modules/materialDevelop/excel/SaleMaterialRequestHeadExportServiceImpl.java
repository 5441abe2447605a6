/*
 * Exports sale-side material request heads to Excel through the injected head service.
 * queryExportData lists what the supplied wrapper selects, and queryExportDataCount counts the
 * same selection. getBusinessType and getBeanName return this loader's fixed keys. loadData sends
 * its paging values and request maps, plus the service, to the inherited builderWrapper.
 */
package com.selbelor.modules.materialDevelop.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialRequestHead;
import com.selbelor.modules.materialDevelop.service.SaleMaterialRequestHeadService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SaleMaterialRequestHeadExportServiceImpl extends BaseExportService<SaleMaterialRequestHead, SaleMaterialRequestHead, SaleMaterialRequestHead> implements ExportDataLoaderService {

	@Resource
	private SaleMaterialRequestHeadService saleMaterialRequestHeadService;

	/**
	 * Only the wrapper's criteria apply; entity and paramMap are never read.
	 */
	@Override
	public List<SaleMaterialRequestHead> queryExportData(QueryWrapper<SaleMaterialRequestHead> queryWrapper, SaleMaterialRequestHead entity, Map<String, String[]> paramMap) {
		return saleMaterialRequestHeadService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<SaleMaterialRequestHead> queryWrapper, SaleMaterialRequestHead entity, Map<String, String[]> paramMap) {
        return saleMaterialRequestHeadService.count(queryWrapper);
	}

    /**
     * The purchase request exporter returns the same key.
     */
    public String getBusinessType() {
        return "materialRequest";
    }

	public String getBeanName() {
		return "saleMaterialRequestHeadExportExcelDataBatchQueryLoader";
	}

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, saleMaterialRequestHeadService);
	}
	
}
