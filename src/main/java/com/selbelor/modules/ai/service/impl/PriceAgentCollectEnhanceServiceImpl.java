/*
 * Builds the historical price list that a price agent step receives: it reads material numbers
 * from the caller's preStepParam, loads the matching purchase information records whose record
 * status is "6", and returns them as a JSON array string. Each record becomes one object with
 * Chinese keys for supplier name, material code, tax-inclusive unit price, tax-exclusive unit
 * price and price date. The class is registered under the RPC name priceAgentCollectEnhance and
 * keeps no state, fetching its record service from the Spring context on every call.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RpcService("priceAgentCollectEnhance")
public class PriceAgentCollectEnhanceServiceImpl implements AiInvokeSrmRpcService<String> {

	@Override
	public String invoke(JSONObject jsonObject) {
		JSONObject llmRequestObj = jsonObject.getJSONObject("llmRequest");
		JSONObject preStepParam = jsonObject.getJSONObject("preStepParam");
		List<String> materialNumber = new ArrayList<>();
		try {
			// materialNumber may arrive as a JSON array or as one plain string. When reading it as
			// an array fails, the catch reads it as a single string instead. A missing key also
			// lands in the catch and leaves the list empty.
			materialNumber = preStepParam.getJSONArray("materialNumber").toJavaList(String.class);
		}catch (Exception e){
			String singleMaterialNumber = preStepParam.getString("materialNumber");
			if(CharSequenceUtil.isNotEmpty(singleMaterialNumber)){
				materialNumber.add(singleMaterialNumber);
			}
		}
		// With no material numbers the result is an empty string, not an empty JSON array.
		if(CollectionUtil.isEmpty(materialNumber)){
			return "";
		}
		LambdaQueryWrapper<PurchaseInformationRecords> wrapper = Wrappers.lambdaQuery();
		wrapper.in(PurchaseInformationRecords::getMaterialNumber, materialNumber)
				.eq(PurchaseInformationRecords::getRecordStatus, "6");
		// The service is fetched from the Spring context here because the class has no injected
		// fields.
		PurchaseInformationRecordsService recordsService = SpringContextUtils.getBean(PurchaseInformationRecordsService.class);
		List<PurchaseInformationRecords> list = recordsService.list(wrapper);
		List<com.alibaba.fastjson.JSONObject> historyPriceList = new ArrayList<>();
		for (PurchaseInformationRecords records : list) {
			String supplierName = records.getSupplierName();
			BigDecimal price = records.getPrice();
			BigDecimal netPrice = records.getNetPrice();
			Date quoteDate = records.getQuoteDate();
			// A record with no quote date takes its effective date instead. When both dates are
			// null, the price date is written as an empty string.
			if(null == quoteDate){
				quoteDate = records.getEffectiveDate();
			}
			com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
			item.put("供应商名称", supplierName);
			item.put("物料编码", records.getMaterialNumber());
			item.put("含税单价", price);
			item.put("不含税单价", netPrice);
			String dateFormat = quoteDate == null ? "" : DateUtil.format(quoteDate, "yyyy-MM-dd");
			item.put("价格日期", dateFormat);
			historyPriceList.add(item);
		}
		// The output is written with fastjson 1, while the input object comes from fastjson2.
		return JSON.toJSONString(historyPriceList);
	}

}
