/*
 * Produces the history price data for a price chat request. Material numbers come from
 * callerArgs.param, and matching purchase information records with record status "6" are loaded
 * through the injected service. Each record becomes a JSON object with Chinese keys for supplier,
 * material code, both unit prices and price date. The result is always a map with the single key
 * historyPriceSchema. Its value is an empty string when there is no param or no material numbers;
 * otherwise it is a JSON string of the list, or of the list grouped by one output key when
 * groupFiled is given.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("priceAiChatRpcServiceImpl")
public class PriceAiChatRpcServiceImpl implements AiInvokeSrmRpcService<Map<String,String>> {

	@Autowired
	private PurchaseInformationRecordsService purchaseInformationRecordsService;

	@Override
	public Map<String, String> invoke(JSONObject callerArgs) {
		JSONObject param = callerArgs.getJSONObject("param");
		Map<String, String> priceMap = new HashMap<>();
		// The key is put in first, so every early return still carries historyPriceSchema with an
		// empty string.
		priceMap.put("historyPriceSchema","");
		if(null == param){
			return priceMap;
		}
		// A missing materialNumber array gives a null list, which the empty check below turns into
		// an early return.
		List<String> materialNumberList = param.getJSONArray("materialNumber") == null ? null : param.getJSONArray("materialNumber").toJavaList(String.class);

		String groupFiled = param.getString("groupFiled");
		if(CollectionUtil.isEmpty(materialNumberList)){
			return priceMap;
		}
		// Using in with the single value "6" matches the same rows as an equality test.
		LambdaQueryWrapper<PurchaseInformationRecords> wrapper = Wrappers.lambdaQuery();
		wrapper.in(PurchaseInformationRecords::getMaterialNumber, materialNumberList)
				.in(PurchaseInformationRecords::getRecordStatus, "6");
		List<PurchaseInformationRecords> list = purchaseInformationRecordsService.list(wrapper);
		List<com.alibaba.fastjson.JSONObject> historyPriceList = new ArrayList<>();
		for (PurchaseInformationRecords records : list) {
			String supplierName = records.getSupplierName();
			BigDecimal price = records.getPrice();
			BigDecimal netPrice = records.getNetPrice();
			Date quoteDate = records.getQuoteDate();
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
		if(CharSequenceUtil.isNotEmpty(groupFiled)){
			// groupFiled must name one of the output keys above, such as the material code key.
			// Records whose value for it is null or absent are grouped under an empty string,
			// because Collectors.groupingBy rejects null keys. For example, two records for M1 and
			// one for M2, grouped by the material code key, give {"M1":[two items],"M2":[one
			// item]}.
			Map<String, List<com.alibaba.fastjson.JSONObject>> historyPriceListMap = historyPriceList.stream().collect(Collectors.groupingBy(x -> CharSequenceUtil.nullToEmpty(x.getString(groupFiled))));
			priceMap.put("historyPriceSchema",JSON.toJSONString(historyPriceListMap));
		}else {
			priceMap.put("historyPriceSchema",JSON.toJSONString(historyPriceList));
		}
		return priceMap;

	}
}
