/*
 * Imports purchase organization rows from a JSON array as PurchaseOrganizationInfo entities for
 * the current tenant and saves them in one batch call. doCreateInvoke parses each row, stamps
 * tenant, creation and template fields, then overlays the default head values, so defaults take
 * precedence over row data. doParamCheck returns without inspecting its arguments.
 */
package com.selbelor.modules.org.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购组织导入接口
 */
@Service("purchaseOrganizationInfoCreateServiceImpl")
public class PurchaseOrganizationInfoCreateServiceImpl implements OpenApiRpcService {
	@Autowired
	private PurchaseOrganizationInfoService purchaseInformationRecordsService;

	/**
	 * 校验方法
	 *
	 * @param dataList
	 * @param templateHead
	 * @param defaultHeadMap
	 * @param defaultItemMap
	 * @param configHeadList
	 * @param configItemList
	 */
	@Override
	public void doParamCheck(JSONArray dataList, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap,
							 List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {
		return;
	}

	/**
	 * 数据导入方法
	 *
	 * @param dataList
	 * @param templateHead
	 * @param defaultHeadMap
	 * @param defaultItemMap
	 * @return
	 */
	@Override
	public JSONObject doCreateInvoke(JSONArray dataList, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
		// The tenant and one Date are read once, so every row in the batch gets the same account
		// and an identical creation time.
		String account = TenantContext.getTenant();
		Date currentTime = new Date();
		List<PurchaseOrganizationInfo> headList = new ArrayList<>();
		for (Object obj : dataList) {
			JSONObject object = Convert.convert(JSONObject.class, obj);
			// Rows with no keys are skipped, so an array of three objects where one is empty
			// yields two entities.
			if (object.size() == 0) {
				continue;
			}
			// Round-tripping through a string maps JSON keys onto entity properties by name.
			PurchaseOrganizationInfo head = JSON.parseObject(object.toString(), PurchaseOrganizationInfo.class);
			head.setElsAccount(account);
			head.setCreateTime(currentTime);
			head.setCreateBy("interface");
			head.setUpdateBy("interface");
			head.setDeleted(CommonConstant.DEL_FLAG_0);
			//table param
			head.setTemplateName(templateHead.getTemplateName());
			head.setTemplateNumber(templateHead.getTemplateNumber());
			head.setTemplateVersion(templateHead.getTemplateVersion());
			// templateAccount comes from the tenant context, not from the template head.
			head.setTemplateAccount(TenantContext.getTenant());
			// Runs after the stamps above, so a default entry such as createBy overwrites both the
			// value set here and any value parsed from the row.
			BeanUtil.copyProperties(defaultHeadMap, head);
			// The fallback applies only when neither the row nor the defaults supplied a source
			// system.
			if(CharSequenceUtil.isEmpty(head.getSourceSystem())){
				head.setSourceSystem(PriceSourceTypeEnum.OTHER.getValue());
			}
			headList.add(head);
		}
		// With no non-empty rows, the list passed here is empty.
		purchaseInformationRecordsService.batchSavePurchaseOrganizationInfo(headList);
		// Callers receive null rather than a result object.
		return null;
	}

	@Override
	public String getBusinessType() {
		return "org";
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
