/*
 * Export loader for purchase enquiry items. The count and row queries both run the caller's
 * QueryWrapper through PurchaseEnquiryItemService. loadData hands the page number, page size and
 * both request maps to the inherited builderWrapper, together with the same service.
 */
package com.selbelor.modules.enquiry.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseEnquiryItemExportServiceImpl")
public class PurchaseEnquiryItemExportServiceImpl extends BaseExportService<PurchaseEnquiryItem, PurchaseEnquiryItem, PurchaseEnquiryItem>
		implements ExportDataLoaderService {

	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;

	@Override
	public List<PurchaseEnquiryItem> queryExportData(QueryWrapper<PurchaseEnquiryItem> queryWrapper, PurchaseEnquiryItem param, Map<String, String[]> paramMap) {
		// Only queryWrapper filters rows here; param and paramMap are not read, so any filtering
		// must already be in the wrapper.
		return purchaseEnquiryItemService.list(queryWrapper);
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseEnquiryItem> queryWrapper, PurchaseEnquiryItem map, Map<String, String[]> paramMap) {
		// The count runs the same wrapper as the row query, so it matches the number of rows that
		// queryExportData returns for that wrapper.
		return purchaseEnquiryItemService.count(queryWrapper);
	}

	public String getBusinessType() {
		// Business type key this loader reports. getBeanName returns a separate name string that
		// differs from the bean name in the Service annotation.
		return "PurchaseEnquiryItemList";
	}

	public String getBeanName() {
		return "purchaseEnquiryItemExportExcelDataBatchQueryLoader";
	}

	public String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap) {
		return builderWrapper(entityMap, requestParamMap, pageNumber, pageSize, purchaseEnquiryItemService);
	}
}
