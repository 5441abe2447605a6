/*
 * Builds dashboard chart data from every purchase contract head returned by the head service's
 * list. compareCountTrend adds up tax-inclusive totals per supplier into one bar series.
 * countStatusPie counts contracts per status and labels each slice with text from the tenant's
 * "srmContractStatus" dictionary, fetched over RPC. Both results hold "seriesData" as an array
 * with a single series object; the bar result also carries "xAxisData", and the pie result carries
 * "type" at the top level.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.ContractBoardService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractBoardServiceImpl implements ContractBoardService {

    @Autowired
    private PurchaseContractHeadService contractHeadService;

    /**
     * 各供应商合同金额对比
     */
    @Override
    public JSONObject compareCountTrend() {
        List<PurchaseContractHead> contractHeadList = contractHeadService.list();
        // Contracts with a blank supplier name are dropped, and the rest are grouped by name with
        // their total tax amounts added from zero, so rows A:100, A:50 and B:20 give A→150 and
        // B→20.
        Map<String, BigDecimal> supplierMap = contractHeadList.stream().filter(item -> StrUtil.isNotBlank(item.getSupplierName())).
                collect(Collectors.groupingBy(PurchaseContractHead::getSupplierName, Collectors.reducing(BigDecimal.ZERO, PurchaseContractHead::getTotalTaxAmount, BigDecimal::add)));
        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("data", supplierMap.values());
        jsonObj.put("type","bar");
        jsonArr.add(jsonObj);

        JSONObject resultObj = new JSONObject();
        resultObj.put("seriesData",jsonArr);
        // The values and the key set of the same map iterate in the same order, so the bar at each
        // position lines up with the supplier label at that position.
        resultObj.put("xAxisData", supplierMap.keySet());

        return resultObj;
    }

    /**
     * 合同状态按数量统计
     */
    @Override
    public JSONObject countStatusPie() {
        List<PurchaseContractHead> contractHeadList = contractHeadService.list();
        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObj = new JSONObject();

        // groupingBy rejects a null key, so every contract in the list needs a non-null status
        // here.
        Map<String, Long> statusMap = contractHeadList.stream().collect(Collectors.groupingBy(PurchaseContractHead::getContractStatus, Collectors.counting()));

        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmContractStatus", TenantContext.getTenant());
        // Maps each stored dictionary value to its display text, keeping the first text if a value
        // appears twice.
        Map<String, String> dictMap = srmContractStatus.stream().collect(Collectors.toMap(DictDTO::getValue, DictDTO::getText, (v1, v2) -> v1));
        List<JSONObject> resultArr = new ArrayList<>();
        statusMap.forEach((k, v) -> {
            JSONObject itemObj = new JSONObject();
            // A status with no dictionary entry gets a null name; statuses "1" three times and "2"
            // once yield two slices with values 3 and 1.
            itemObj.put("name", dictMap.get(k));
            itemObj.put("value", v);
            resultArr.add(itemObj);
        });
        jsonObj.put("data", resultArr);
        jsonArr.add(jsonObj);

        JSONObject resultObj = new JSONObject();
        resultObj.put("type", "pie");
        resultObj.put("seriesData", jsonArr);

        return resultObj;
    }
}
