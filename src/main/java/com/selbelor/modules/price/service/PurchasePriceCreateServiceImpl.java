/*
 * Imports price rows from a JSON array as PurchaseInformationRecords entities for the current
 * tenant and stores them with saveBatch. Each non-empty row is parsed, stamped with tenant,
 * creation and template fields, and overlaid with the default head values. It is then forced into
 * a new, unaudited, other-sourced state, so neither the row nor the defaults can set those fields.
 * doParamCheck returns without inspecting its arguments.
 */
package com.selbelor.modules.price.service;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchasePriceCreateServiceImpl")
public class PurchasePriceCreateServiceImpl implements OpenApiRpcService {
	@Autowired
	private PurchaseInformationRecordsService purchaseInformationRecordsService;

	@Override
	public void doParamCheck(JSONArray dataList, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap,
							 List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {
		return;
	}

	@Override
	public JSONObject doCreateInvoke(JSONArray dataList, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
		// One tenant value and one timestamp serve the whole batch.
		String account = TenantContext.getTenant();
		Date currentTime = new Date();
		List<PurchaseInformationRecords> headList = new ArrayList<>();
		for (Object obj : dataList) {
			JSONObject object = Convert.convert(JSONObject.class, obj);
			// Empty row objects produce no record.
			if (object.size() == 0) {
				continue;
			}
			PurchaseInformationRecords head = JSON.parseObject(object.toString(), PurchaseInformationRecords.class);
			head.setElsAccount(account);
			head.setCreateTime(currentTime);
			head.setCreateBy("interface");
			head.setUpdateBy("interface");
			head.setDeleted(CommonConstant.DEL_FLAG_0);
			//table param
			head.setTemplateName(templateHead.getTemplateName());
			head.setTemplateNumber(templateHead.getTemplateNumber());
			head.setTemplateVersion(templateHead.getTemplateVersion());
			// Defaults overwrite the parsed and stamped values above, but not the status and
			// source fields set below.
			BeanUtil.copyProperties(defaultHeadMap, head);
			head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			// Unlike the organization importer, the source system is set unconditionally,
			// replacing any row or default value.
			head.setSourceSystem(PriceSourceTypeEnum.OTHER.getValue());
			// Copies elsAccount after the defaults are applied, so if the defaults set elsAccount
			// to B, busAccount becomes B as well rather than the tenant.
			head.setBusAccount(head.getElsAccount());
			head.setRecordStatus(PriceStatusEnum.NEW.getValue());
			headList.add(head);
		}
		// An input made only of empty rows passes an empty list.
		purchaseInformationRecordsService.saveBatch(headList);
		// Callers receive null rather than a result object.
		return null;
	}


	@Override
	public String getBusinessType() {
		// Fixed business type key reported by this importer.
		return "price";
	}

	@Override
	public List<ExcelExportClassColumnDTO> getBusinessClass() {
		return ClassTypeBuilder.buildClassTypeList(PurchaseInformationRecords.class, null, null);
	}

	@Override
	public List<String> supportItemList() {
		return Lists.newArrayList("itemList");
	}
}
