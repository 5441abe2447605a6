/*
 * Builds purchase-request trace data for an ebidding head. getTraceDataById collects the trace ids
 * on the head's items and loads every ebidding item carrying any of those ids. It keeps one item
 * per head and trace id and returns a JSON summary array per trace id. initRequestTrace only wraps
 * an already built trace JSON string into the DTO's ebidding field.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestTraceDTO;
import com.selbelor.modules.demand.api.service.RequestTraceRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("ebidding")
public class EbiddingTraceRpcServiceImpl implements RequestTraceRpcService {

    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Override
    public Map<String, JSONArray> getTraceDataById(String id) {
        // Items of the given head; their non-blank trace ids are gathered below.
        List<PurchaseEbiddingItem> enquiryItemList = purchaseEbiddingItemService.selectByMainId(id);
        List<String> traceIdList = new ArrayList<>();
        for (PurchaseEbiddingItem item : enquiryItemList) {
            String traceId = item.getTraceId();
            if (StrUtil.isNotBlank(traceId)) {
                traceIdList.add(traceId);
            }
        }
        // With no traced items the method returns null rather than an empty map.
        if (traceIdList.isEmpty()) {
            return null;
        }
        List<String> distinctTraceIdList = traceIdList.stream().distinct().toList();
        // The IN query spans all heads, so items from other ebiddings with the same trace id are
        // included.
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.list(new LambdaQueryWrapper<PurchaseEbiddingItem>()
                .in(PurchaseEbiddingItem::getTraceId, distinctTraceIdList));
        Map<String, List<PurchaseEbiddingItem>> itemMap = new HashMap<>();
        List<String> checkList = new ArrayList<>();
        for (PurchaseEbiddingItem item : itemList) {
            for (String traceId : distinctTraceIdList) {
                if (item.getTraceId().equals(traceId)) {
                    // The dedup key is head id followed by trace id, so only the first item loaded
                    // per head keeps its place; for trace T with items I1 and I2 on head H1 and I3
                    // on head H2, T maps to [I1, I3], in query order.
                    if (!checkList.contains(item.getHeadId() + traceId)) {
                        if (itemMap.containsKey(traceId)) {
                            itemMap.get(traceId).add(item);
                        } else {
                            List<PurchaseEbiddingItem> list = new ArrayList<>();
                            list.add(item);
                            itemMap.put(traceId, list);
                        }
                        checkList.add(item.getHeadId() + traceId);
                    }
                }
            }
        }
        Map<String, JSONArray> resultMap = new HashMap<>();
        for (String traceId : itemMap.keySet()) {
            List<PurchaseEbiddingItem> list = itemMap.get(traceId);
            JSONArray array = new JSONArray();
            for (PurchaseEbiddingItem item : list) {
                JSONObject obj = new JSONObject();
                obj.put("headId", item.getHeadId());
                obj.put("itemId", item.getId());
                obj.put("docNumber", item.getEbiddingNumber());
                // DateUtil.formatDate writes only the date part, as yyyy-MM-dd.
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
        // The incoming JSON string is stored as is, without parsing.
        dto.setEbiddingJson(traceDataJson);
        return dto;
    }
}
