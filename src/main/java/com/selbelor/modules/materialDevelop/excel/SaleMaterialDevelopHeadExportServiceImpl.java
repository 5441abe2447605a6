/*
 * Exports sale-side material development heads to Excel through the injected head service.
 * queryExportData returns the rows matching the given wrapper, and queryExportDataCount counts
 * them with the same wrapper. getBusinessType and getBeanName return this loader's fixed keys.
 * loadData forwards the page, the size and both maps to the inherited builderWrapper along with
 * the service.
 */
package com.selbelor.modules.materialDevelop.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialDevelopHead;
import com.selbelor.modules.materialDevelop.service.SaleMaterialDevelopHeadService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name matches Spring's default for this class name.
 */
@Service("saleMaterialDevelopHeadExportServiceImpl")
public class SaleMaterialDevelopHeadExportServiceImpl extends BaseExportService<SaleMaterialDevelopHead, SaleMaterialDevelopHead, SaleMaterialDevelopHead> implements ExportDataLoaderService {

	@Resource
	private SaleMaterialDevelopHeadService saleMaterialDevelopHeadService;

	/**
	 * Only queryWrapper is applied; entity and paramMap are ignored.
	 */
	@Override
	public List<SaleMaterialDevelopHead> queryExportData(QueryWrapper<SaleMaterialDevelopHead> queryWrapper, SaleMaterialDevelopHead entity, Map<String, String[]> paramMap) {
		return saleMaterialDevelopHeadService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<SaleMaterialDevelopHead> queryWrapper, SaleMaterialDevelopHead entity, Map<String, String[]> paramMap) {
        return saleMaterialDevelopHeadService.count(queryWrapper);
    }

    /**
     * The purchase development exporter uses the same key.
     */
    public String getBusinessType() {
        return "materialDevelop";
    }

	public String getBeanName() {
		return "saleMaterialDevelopHeadExportExcelDataBatchQueryLoader";
	}

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, saleMaterialDevelopHeadService);
	}
	
}
