/*
 * Exports purchase-side material development heads to Excel through the injected head service.
 * queryExportData lists the rows matching a prepared wrapper and queryExportDataCount counts them
 * with that same wrapper. getBusinessType and getBeanName report this loader's fixed keys.
 * loadData forwards page number, page size and both request maps to the inherited builderWrapper
 * together with the service.
 */
package com.selbelor.modules.materialDevelop.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialDevelopHeadService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name equals the one Spring would derive from the class name.
 */
@Service("purchaseMaterialDevelopHeadExportServiceImpl")
public class PurchaseMaterialDevelopHeadExportServiceImpl extends BaseExportService<PurchaseMaterialDevelopHead, PurchaseMaterialDevelopHead, PurchaseMaterialDevelopHead> implements ExportDataLoaderService {

	@Resource
	private PurchaseMaterialDevelopHeadService purchaseMaterialDevelopHeadService;

	/**
	 * Only queryWrapper narrows the result; entity and paramMap are ignored here.
	 */
	@Override
	public List<PurchaseMaterialDevelopHead> queryExportData(QueryWrapper<PurchaseMaterialDevelopHead> queryWrapper, PurchaseMaterialDevelopHead entity, Map<String, String[]> paramMap) {
		return purchaseMaterialDevelopHeadService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseMaterialDevelopHead> queryWrapper, PurchaseMaterialDevelopHead entity, Map<String, String[]> paramMap) {
        return purchaseMaterialDevelopHeadService.count(queryWrapper);
    }

    /**
     * The sale development exporter returns this same key.
     */
    public String getBusinessType() {
        return "materialDevelop";
    }

	public String getBeanName() {
		return "purchaseMaterialDevelopHeadExportExcelDataBatchQueryLoader";
	}

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseMaterialDevelopHeadService);
	}
	
}
