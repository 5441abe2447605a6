/*
 * Exports sale-side material approval heads to Excel through the injected head service. The rows
 * returned by queryExportData and the number from queryExportDataCount both come from the same
 * query wrapper. getBusinessType and getBeanName supply fixed keys for this loader. loadData
 * passes its paging values and maps, with the service, to the inherited builderWrapper and returns
 * that String.
 */
package com.selbelor.modules.materialDevelop.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialDevelop.entity.SaleMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.service.SaleMaterialApprovalHeadService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SaleMaterialApprovalHeadExportServiceImpl extends BaseExportService<SaleMaterialApprovalHead, SaleMaterialApprovalHead, SaleMaterialApprovalHead> implements ExportDataLoaderService {

	@Resource
	private SaleMaterialApprovalHeadService saleMaterialApprovalHeadService;

	/**
	 * The result depends on queryWrapper alone; entity and paramMap go unused.
	 */
	@Override
	public List<SaleMaterialApprovalHead> queryExportData(QueryWrapper<SaleMaterialApprovalHead> queryWrapper, SaleMaterialApprovalHead entity, Map<String, String[]> paramMap) {
		return saleMaterialApprovalHeadService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<SaleMaterialApprovalHead> queryWrapper, SaleMaterialApprovalHead entity, Map<String, String[]> paramMap) {
        return saleMaterialApprovalHeadService.count(queryWrapper);
	}

    /**
     * This key is identical to the purchase approval exporter's, so business type by itself does
     * not separate the two.
     */
    public String getBusinessType() {
        return "materialApproval";
    }

	public String getBeanName() {
		return "saleMaterialApprovalHeadExportExcelDataBatchQueryLoader";
	}

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, saleMaterialApprovalHeadService);
	}
	
}
