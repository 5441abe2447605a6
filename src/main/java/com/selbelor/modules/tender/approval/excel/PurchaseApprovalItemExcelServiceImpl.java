/*
 * Handles configurable Excel import and export of purchase approval item rows. getTemplate picks
 * the template configuration, preferring the one saved on an existing approval head. importExcel
 * calls it, keeps only purchaser-editable columns in each row, checks tax codes and material
 * numbers against lookups, fills in derived values on valid rows and moves failing rows into the
 * error report. getExportData returns the stored items of a head.
 */
package com.selbelor.modules.tender.approval.excel;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购申请 Excel导入
 */
@Service("purchaseApprovalItemExcelServiceImpl")
public class PurchaseApprovalItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseApprovalItemExcelServiceImpl.class);
	@Autowired
	private TenderProjectApprovalHeadService approvalHeadService;

	@Autowired
	private TenderProjectApprovalItemService approvalItemService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
	/**
	 * These fields are shared across calls on a singleton bean. getTemplate sets them;
	 * importExcel reads the group code from its own request.
	 */
	private String headId;
	private String groupCode;

	/**
	 * Starts from the request's template account, version and number; when a head id is given (not
	 * blank and not "undefined") and that head exists, its saved values replace them, using its
	 * elsAccount if its template account is blank.
	 */
	@Override
	public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
		String templateAccount = excelByConfigDTO.getTemplateAccount();
		String templateVersion = excelByConfigDTO.getTemplateVersion();
		String templateNumber = excelByConfigDTO.getTemplateNumber();
		groupCode = excelByConfigDTO.getGroupCode();
		if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
			headId = excelByConfigDTO.getHeadId();
			TenderProjectApprovalHead approvalHead = approvalHeadService.getById(headId);
			if (approvalHead != null) {
				templateAccount = StringUtils.isNotBlank(approvalHead.getTemplateAccount()) ? approvalHead.getTemplateAccount() : approvalHead.getElsAccount();
				templateVersion = String.valueOf(approvalHead.getTemplateVersion());
				templateNumber = String.valueOf(approvalHead.getTemplateNumber());
			}
		}
		return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
	}

	/**
	 * Loads the items of the requested head and copies them into the List<Object> the interface
	 * returns.
	 */
	@Override
	public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
		List<TenderProjectApprovalItem> itemList = approvalItemService.selectByMainId(excelByConfigDTO.getHeadId());
		return new ArrayList<>(itemList);
	}

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A reported total of 0 falls back to the number of rows received, e.g. 0 with 5 rows
		// gives 5; this total is passed to errorHandle at the end.
		int totalCount = 0 ==excelImportDTO.getTotalCount() ? dataList.size() :excelImportDTO.getTotalCount();

		ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
		String groupCode = excelByConfigDTO.getGroupCode();
		List<TemplateConfigItemDTO> configItemList = getTemplate(excelByConfigDTO).getTemplateConfigItemList();
		String[] excludeColumn = new String[]{"materialNumber", "taxCode"};
		// Keeps columns whose purchaseEdit is "1"; when the request names a group, only editable
		// columns of that group count.
		List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
		if (StringUtils.isNotBlank(groupCode)) {
			editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit()) && groupCode.equals(item.getGroupCode())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
		}
		// materialNumber and taxCode are always kept so the lookups below still run when the
		// template marks them read-only.
		editColumn.addAll(Arrays.asList(excludeColumn));
		Map<String, BigDecimal> taxMap = invokeBaseRpcService.getAllTax(TenantContext.getTenant());
		// An explicit iterator lets failing rows be removed inside the loop without a
		// ConcurrentModificationException.
		Iterator<Map<String, Object>> iterator = dataList.iterator();
		while (iterator.hasNext()) {
			Map<String, Object> data = iterator.next();
			// Copied before any column is cleared, so an error report shows the row as uploaded.
			Map<String, Object> errorData = new HashMap<>(data);
			// The lambda needs an effectively final variable, and editColumn may have been
			// reassigned above.
			List<String> finalEditColumn = editColumn;
			// Non-editable keys stay in the row but are set to null, e.g. with only quantity
			// editable, {quantity:3, price:9} becomes {quantity:3, price:null}.
			data.forEach((key, value) -> {
				if (!finalEditColumn.contains(key)) {
					data.put(key, null);
				}
			});
			//校验正确性，不正确的放在错误提示里面
			String taxCode = (String) data.get("taxCode");
			// A blank tax code is skipped; an unknown one records an error and drops the row
			// before the material check; a known one sets taxRate from the tenant's tax map.
			if (StringUtils.isNotBlank(taxCode)) {
				if (!taxMap.containsKey(taxCode)) {
					String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", taxCode);
					errorAdd(excelImportDTO, msg, errorData);
					iterator.remove();
					continue;
				}
				data.put("taxRate", taxMap.get(taxCode));
			}
			String materialNumber = (String) data.get("materialNumber");
			// A matched material number sets materialId, then copies the material's values only
			// into listed material fields the row already has as keys, so no new keys appear.
			if (StringUtils.isNotBlank(materialNumber)) {
				PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
				if (null == materialHead) {
					String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWWWxMK_44822940", "物料编码：[${0}]不存在", materialNumber);
					errorAdd(excelImportDTO, msg, errorData);
					iterator.remove();
					continue;
				}
				data.put("materialId", materialHead.getId());
				Field[] fields = ConvertUtils.getAllFields(materialHead);
				for (Field field : fields) {
					if (data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
						try {
							field.setAccessible(true);
							// 获取该字段在物料对象中对应的值
							data.put(field.getName(), field.get(materialHead));
						} catch (IllegalAccessException e) {
							// A reflection failure is only logged; the row stays in the result.
							log.error("反射获取值异常", e);
						}
					}
				}

			}
		}
		// Runs once after every row is checked, with the tenant and total, so the collected errors
		// are handled together.
		errorHandle(true,excelImportDTO,TenantContext.getTenant(),totalCount);
		return dataList;
	}

	/**
	 * Row keys that may be overwritten from the matched material record.
	 */
	private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber","materialName","materialDesc","materialSpec", "materialGroup", "materialGroupName","cateCode","cateName");
}
