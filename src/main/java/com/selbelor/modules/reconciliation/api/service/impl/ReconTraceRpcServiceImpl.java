/*
 * Builds trace data for reconciliation accept/return lines. Starting from one head id, it collects
 * the trace ids on that head's lines. It then loads every line in any head that shares those trace
 * ids and groups them by trace id into JSON arrays of summary fields. initRequestTrace only wraps
 * a given JSON string into a new PurchaseRequestTraceDTO.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestTraceDTO;
import com.selbelor.modules.demand.api.service.RequestTraceRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("recon")
public class ReconTraceRpcServiceImpl implements RequestTraceRpcService {

    @Autowired
    private PurchaseRecAcceptReturnService acceptReturnService;

    @Override
    public Map<String, JSONArray> getTraceDataById(String headId) {
        // 根据父级id查询 数据
        List<PurchaseRecAcceptReturn> acceptReturnList = acceptReturnService.selectByMainId(headId);

        // 收集所有的溯源id
        List<String> traceIdList = new ArrayList<>();
        // Lines with a null or blank trace id are skipped, so they never appear in the result.
        for (PurchaseRecAcceptReturn item : acceptReturnList) {
            String traceId = item.getTraceId();
            if (StrUtil.isNotBlank(traceId)) {
                traceIdList.add(traceId);
            }
        }

        // With no trace ids, the method returns null rather than an empty map, and the second
        // query is skipped, so it never runs with an empty IN list.
        if (traceIdList.isEmpty()) {
            return null;
        }

        // 获取所有的溯源id
        List<String> distinctTraceIdList = traceIdList.stream().distinct().toList();

        // 根据溯源id集合查询出所有的数据
        List<PurchaseRecAcceptReturn> itemList = acceptReturnService.list(new LambdaQueryWrapper<PurchaseRecAcceptReturn>()
                .in(PurchaseRecAcceptReturn::getTraceId, distinctTraceIdList));

        // key = traceId , value = 该溯源id下的所有数据
        Map<String, List<PurchaseRecAcceptReturn>> itemMap = new HashMap<>();
        // 查询是否已经获取过数据了
        List<String> checkList = new ArrayList<>();
        // Every loaded line is compared with every distinct trace id. checkList keys on head id
        // plus trace id, so only the first line of each head is kept per trace id. For example,
        // head H with two lines under trace T contributes one entry to T's list.
        for (PurchaseRecAcceptReturn item : itemList) {
            for (String traceId : distinctTraceIdList) {
                // getTraceId cannot be null here, because the IN query only returns rows whose
                // trace id is one of the listed values.
                if (item.getTraceId().equals(traceId) && !checkList.contains(item.getHeadId() + traceId)) {
                    if (itemMap.containsKey(traceId)) {
                        itemMap.get(traceId).add(item);
                    }else {
                        List<PurchaseRecAcceptReturn> list = new ArrayList<>();
                        list.add(item);
                        itemMap.put(traceId, list);
                    }
                    checkList.add(item.getHeadId() + traceId);
                }
            }
        }

        Map<String, JSONArray> resultMap = new HashMap<>();

        // HashMap key order is unspecified, so the order of traces in the result carries no
        // meaning. Within one array, lines keep the order the list query returned.
        for (String traceId : itemMap.keySet()) {
            List<PurchaseRecAcceptReturn> list = itemMap.get(traceId);
            JSONArray array = new JSONArray();
            for (PurchaseRecAcceptReturn item : list) {
                JSONObject obj = new JSONObject();
                obj.put("headId", item.getHeadId());
                obj.put("itemId", item.getId());
                obj.put("docNumber", item.getReconciliationNumber());
                // DateUtil.formatDate renders the date as yyyy-MM-dd, dropping the time of day.
                obj.put("date", DateUtil.formatDate(item.getCreateTime()));
                obj.put("quantity", item.getQuantity());
                obj.put("unit", item.getPurchaseUnit());
                array.add(obj);
            }
            resultMap.put(traceId, array);
        }

        return resultMap;
    }

    /**
     * The JSON string is stored unparsed and unchecked in reconJson, and every other field of the
     * DTO keeps its default.
     */
    @Override
    public PurchaseRequestTraceDTO initRequestTrace(String traceDataJson) {
        PurchaseRequestTraceDTO dto = new PurchaseRequestTraceDTO();
        dto.setReconJson(traceDataJson);
        return dto;
    }
}
