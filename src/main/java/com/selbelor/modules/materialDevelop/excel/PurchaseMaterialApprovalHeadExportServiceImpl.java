/*
 * Exports purchase-side material approval heads to Excel through the injected head service.
 * queryExportData fetches the matching rows and queryExportDataCount counts them using the same
 * wrapper. getBusinessType and getBeanName return the fixed keys for this loader. loadData passes
 * paging values and request maps to the inherited builderWrapper along with the service.
 */
package com.selbelor.modules.materialDevelop.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialApprovalHeadService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialApprovalHeadExportServiceImpl extends BaseExportService<PurchaseMaterialApprovalHead, PurchaseMaterialApprovalHead, PurchaseMaterialApprovalHead> implements ExportDataLoaderService {

	@Resource
	private PurchaseMaterialApprovalHeadService purchaseMaterialApprovalHeadService;

	/**
	 * Filtering comes only from queryWrapper. The entity and paramMap arguments are accepted to
	 * satisfy the override but are never read, so every criterion must already be in the wrapper.
	 */
	@Override
	public List<PurchaseMaterialApprovalHead> queryExportData(QueryWrapper<PurchaseMaterialApprovalHead> queryWrapper, PurchaseMaterialApprovalHead entity,
			Map<String, String[]> paramMap) {
		return purchaseMaterialApprovalHeadService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseMaterialApprovalHead> queryWrapper, PurchaseMaterialApprovalHead entity, Map<String, String[]> paramMap) {
        return purchaseMaterialApprovalHeadService.count(queryWrapper);
	}

    /**
     * The sale approval exporter returns this same key, so the key alone does not tell purchase
     * from sale approvals.
     */
    public String getBusinessType() {
        return "materialApproval";
    }

	public String getBeanName() {
		return "purchaseMaterialApprovalHeadExportExcelDataBatchQueryLoader";
	}

	/**
	 * Returns the String that builderWrapper yields; pageNumber and pageSize are passed through
	 * unchecked.
	 */
	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseMaterialApprovalHeadService);
	}
	
}
