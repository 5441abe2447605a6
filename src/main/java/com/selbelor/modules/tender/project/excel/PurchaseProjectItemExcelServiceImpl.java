/*
 * Serves the template-driven Excel export and import of tender project item rows. getTemplate
 * picks the template, preferring the one saved on the project head, and keeps only its
 * projectItemList column configs, while getExportData returns the head's items. importExcel calls
 * getTemplate first. It then blanks every column the purchaser may not edit, checks tax codes
 * against the tenant's tax table, and links or generates material numbers. Rows with unknown tax
 * codes are dropped and reported through the inherited error handling.
 */
package com.selbelor.modules.tender.project.excel;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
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
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectItemService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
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
import java.util.Queue;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds headId and groupCode as instance fields set per call; importExcel reads the group code
 * from its own request.
 */
@Service("purchaseProjectItemExcelServiceImpl")
public class PurchaseProjectItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseProjectItemExcelServiceImpl.class);

	@Autowired private PurchaseTenderProjectHeadService projectHeadService;
	@Autowired private PurchaseTenderProjectItemService projectItemService;

	@Resource private InvokeBaseRpcService invokeBaseRpcService;
	@Resource private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

	/**
	 * Assigned only when getTemplate receives a non-blank head id other than "undefined".
	 */
	private String headId;
	private String groupCode;
	/**
	 * Starts from the template account, number and version in the request. When a head id is given
	 * and the head exists, the head's own number and version win, and its elsAccount stands in for
	 * a blank template account. The fetched config is then trimmed in place to the projectItemList
	 * group.
	 */
	@Override
	public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
		String templateAccount = excelByConfigDTO.getTemplateAccount();
		String templateVersion = excelByConfigDTO.getTemplateVersion();
		String templateNumber = excelByConfigDTO.getTemplateNumber();
		groupCode = excelByConfigDTO.getGroupCode();
		// The literal "undefined" is handled like a missing id, so such a request keeps the
		// template named in the request.
		if(! StrUtil.isBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())){
			headId = excelByConfigDTO.getHeadId();
			PurchaseTenderProjectHead projectHead = projectHeadService.getById(headId);
			if (projectHead != null) {
				templateAccount = StringUtils.isNotBlank(projectHead.getTemplateAccount()) ? projectHead.getTemplateAccount() : projectHead.getElsAccount();
				templateVersion = String.valueOf(projectHead.getTemplateVersion());
				templateNumber = String.valueOf(projectHead.getTemplateNumber());
			}
		}

		TemplateHeadDTO templateConfig = invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
		List<TemplateConfigItemDTO> templateConfigItemList = templateConfig.getTemplateConfigItemList();
		// Removing through the iterator avoids a ConcurrentModificationException. The returned
		// template therefore carries only item-column configs, which importExcel relies on.
		Iterator<TemplateConfigItemDTO> iterator = templateConfigItemList.iterator();
		while (iterator.hasNext()){
			TemplateConfigItemDTO next = iterator.next();
			if (! "projectItemList".equals(next.getGroupCode())){
				iterator.remove();
			}
		}
		return templateConfig;
	}

	/**
	 * Returns every item under the given head id, widened to List<Object> for the generic
	 * exporter; it uses neither getTemplate nor the fields.
	 */
	@Override
	public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
		List<PurchaseTenderProjectItem> itemList = projectItemService.selectByMainId(excelByConfigDTO.getHeadId());
		return new ArrayList<>(itemList);
	}

	/**
	 * Mutates and returns the same dataList: kept rows are edited in place, and rows with an
	 * unknown tax code are removed. Example: three rows come in, one with a tax code missing from
	 * the tax table, one with a known material number and one with none. The result has two rows.
	 * The first is linked to its material with DEL_FLAG_0; the second gets a fresh id, the next
	 * generated material number and DEL_FLAG_1.
	 */
	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A total count of 0 falls back to the number of rows in this batch. The count sizes the
		// material-number queue and is passed to errorHandle.
		int totalCount = (0 == excelImportDTO.getTotalCount()) ? dataList.size() :
				excelImportDTO.getTotalCount();
		ExcelByConfigDTO excelByConfigDTO = excelImportDTO.getExcelByConfigDTO();
		// Also sets the headId and groupCode fields; the columns come back already limited to the
		// projectItemList group.
		List<TemplateConfigItemDTO> configItemList = getTemplate(excelByConfigDTO).getTemplateConfigItemList();
		String groupCode = excelByConfigDTO.getGroupCode();
		String[] excludeColumn = new String[]{"materialNumber", "taxCode"};
		// Editable means purchaseEdit equals "1". A non-blank request group code narrows the list
		// to that group, so any group code other than projectItemList leaves no editable template
		// columns.
		List<String> editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
		if (StringUtils.isNotBlank(groupCode)){
			editColumn = configItemList.stream().filter(item -> "1".equals(item.getPurchaseEdit()) && groupCode.equals(item.getGroupCode())).map(TemplateConfigItemDTO::getFieldName).collect(Collectors.toList());
		}
		// materialNumber and taxCode are always kept, even when the template marks them read-only,
		// because the tax and material lookups below read them.
		editColumn.addAll(Arrays.asList(excludeColumn));
		Map<String, BigDecimal> taxMap = invokeBaseRpcService.getAllTax(TenantContext.getTenant());
		// One generated number is reserved per counted row, enough for every row that arrives
		// without a material number.
		Queue<String> materialNumbers = TenderProjectMemberUtils.generatorMaterialNumber(totalCount);
		Iterator<Map<String, Object>> iterator = dataList.iterator();
		while (iterator.hasNext()){
			Map<String, Object> data = iterator.next();
			// Copied before blanking so that an error row reports the values as they were
			// imported.
			Map<String, Object> errorData = new HashMap<>(data);
			List<String> finalEditColumn = editColumn;
			// Columns outside the editable list keep their key but get a null value, so imported
			// values for read-only columns are discarded.
			data.forEach((key, value) -> {
				if (! finalEditColumn.contains(key)){
					data.put(key, null);
				}
			});
			String taxCode = (String) data.get("taxCode");
			if (StringUtils.isNotBlank(taxCode)){
				// An unknown tax code records an error carrying the original row and removes the
				// row from the result.
				if (! taxMap.containsKey(taxCode)) {
					String msg = I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8", "税码：[${0}]不存在", new String[]{taxCode});
					errorAdd(excelImportDTO, msg, errorData);
					iterator.remove();
					continue;
				}
				// A known tax code also fills taxRate from the tenant's tax table.
				data.put("taxRate", taxMap.get(taxCode));
			}
			String materialNumber = (String) data.get("materialNumber");
			if (StringUtils.isNotBlank(materialNumber)){
				PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadLocalRpcService.getMaterialHeadByNumber(materialNumber);
				// An entered number with no matching material keeps that number but gets a new id
				// and noMaterial set to DEL_FLAG_1; continue skips the generated number.
				if (null == materialHead){
					data.put("materialId", IdWorker.getIdStr());
					data.put("noMaterial", CommonConstant.DEL_FLAG_1);
					continue;
				}
				// A matched material sets its id and DEL_FLAG_0, then overwrites the material
				// columns with values from the material master.
				data.put("materialId", materialHead.getId());
				data.put("noMaterial", CommonConstant.DEL_FLAG_0);
				// 反射获取值
				Field[] fields = ConvertUtils.getAllFields(materialHead);
				for (Field field : fields) {
					// Only fields named in MATER_STRING that the row already has as keys are
					// copied, so the row's column set limits what is filled in.
					if (data.containsKey(field.getName()) && MATER_STRING.contains(field.getName())) {
						try {
							field.setAccessible(true);
							data.put(field.getName(), field.get(materialHead));
						} catch (IllegalAccessException e) {
							log.error("反射获取值异常", e);
						}
					}
				}
				// Skips the fallback below, which applies only to rows without a material number.
				continue;
			}

			// poll yields null once the queue is used up.
			data.put("materialId", IdWorker.getIdStr());
			data.put("materialNumber", materialNumbers.poll());
			data.put("noMaterial", CommonConstant.DEL_FLAG_1);
		}

		// Runs once after the loop, over the errors gathered by errorAdd, with the tenant and the
		// total count.
		errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
		return dataList;
	}

	/**
	 * Material-master field names that may be copied into an imported row when its material number
	 * matches.
	 */
	private static final List<String> MATER_STRING = Lists.newArrayList("materialNumber", "materialName",
			"materialDesc", "materialSpec", "materialGroup", "materialGroupName", "cateCode", "cateName");
}
