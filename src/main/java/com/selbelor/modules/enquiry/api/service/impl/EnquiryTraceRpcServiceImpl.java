/*
 * Builds a trace view for one enquiry. The items under the given head id supply their trace ids,
 * and every enquiry item sharing any of those ids is loaded. Each trace id then maps to a JSON
 * array with one entry per head. initRequestTrace only wraps the incoming JSON string into a DTO's
 * enquiry field.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestTraceDTO;
import com.selbelor.modules.demand.api.service.RequestTraceRpcService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "enquiry")
public class EnquiryTraceRpcServiceImpl implements RequestTraceRpcService {

	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;

	@Override
	public Map<String, JSONArray> getTraceDataById(String id) {
		List<PurchaseEnquiryItem> enquiryItemList = purchaseEnquiryItemService.selectByMainId(id);

		List<String> traceIdList = new ArrayList<String>();
		for (PurchaseEnquiryItem enquiryItem : enquiryItemList) {
			String traceId = enquiryItem.getTraceId();
			// Blank or null trace ids are skipped, so items without one never appear in the
			// result.
			if (!StrUtil.isNotBlank(traceId)) {
				continue;
			}
			traceIdList.add(traceId);
		}
		// Returns null rather than an empty map when no item of the head has a trace id, including
		// when the head has no items.
		if (traceIdList.isEmpty()) {
			return null;
		}

		// Duplicates are removed so the IN list and the inner loop see each trace id once; the
		// list is unmodifiable from here on.
		traceIdList = traceIdList.stream().distinct().toList();
		List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService
				.list(new LambdaQueryWrapper<PurchaseEnquiryItem>().in(PurchaseEnquiryItem::getTraceId, traceIdList));
		Map<String, List<PurchaseEnquiryItem>> itemMap = new HashMap<String, List<PurchaseEnquiryItem>>();
		List<String> checkList = new ArrayList<String>();
		for (PurchaseEnquiryItem item : itemList) {
			for (String traceId : traceIdList) {
				if (!item.getTraceId().equals(traceId)) {
					continue;
				}

				// Keeps only the first item per head and trace id; e.g. two items of head H1 both
				// traced to T yield one entry for T. The key is headId and traceId concatenated
				// with no separator.
				if (checkList.contains(item.getHeadId() + traceId)) {
					continue;
				}

				if (itemMap.containsKey(traceId)) {
					itemMap.get(traceId).add(item);
				} else {
					List<PurchaseEnquiryItem> list = new ArrayList<PurchaseEnquiryItem>();
					list.add(item);
					itemMap.put(traceId, list);
				}
				checkList.add(item.getHeadId() + traceId);
			}
		}

		Map<String, JSONArray> resultMap = new HashMap<String, JSONArray>();
		// Result keys follow HashMap order; each array keeps the order of the loaded item list.
		for (String traceId : itemMap.keySet()) {
			List<PurchaseEnquiryItem> list = itemMap.get(traceId);
			JSONArray array = new JSONArray();
			for (PurchaseEnquiryItem item : list) {
				JSONObject obj = new JSONObject();
				obj.put("headId", item.getHeadId());
				obj.put("itemId", item.getId());
				obj.put("docNumber", item.getEnquiryNumber());
				obj.put("date", DateUtil.formatDate(item.getCreateTime()));
				obj.put("quantity", item.getRequireQuantity());
				obj.put("unit", item.getPurchaseUnit());
				array.add(obj);
			}
			resultMap.put(traceId, array);
		}
		return resultMap;
	}

	@Override
	public PurchaseRequestTraceDTO initRequestTrace(String traceDataJson) {
		PurchaseRequestTraceDTO dto = new PurchaseRequestTraceDTO();
		dto.setEnquiryJson(traceDataJson);
		return dto;
	}
}
