/*
 * Builds dashboard chart data from every purchase contract head, loaded in full with list(). One
 * method sums the tax-inclusive totals per supplier into bar-chart axis and series arrays. The
 * other counts contracts per status and labels each status through the "srmContractStatus"
 * dictionary for a pie chart. Both return JSON objects with "seriesData" arrays, and neither
 * method changes any data.
 */
package com.selbelor.modules.contract.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.ContractBoardService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractBoardServiceImpl implements ContractBoardService {

    @Autowired
    private PurchaseContractHeadService contractHeadService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public JSONObject compareCountTrend() {

        List<PurchaseContractHead> contractHeadList = contractHeadService.list();
        // Rows with a blank supplier name are dropped, and each supplier's totals are added up
        // starting from zero. For example, A:100, A:50 and B:30 give A→150 and B→30.
        Map<String, BigDecimal> supplierMap = contractHeadList.stream().filter(item -> StringUtils.isNotBlank(item.getSupplierName()))
                .collect(Collectors.groupingBy(PurchaseContractHead::getSupplierName, Collectors.reducing(BigDecimal.ZERO, PurchaseContractHead::getTotalTaxAmount, BigDecimal::add)));
        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        // The values and keySet of the same map are iterated in the same order, so each bar value
        // lines up with its supplier label.
        jsonObj.put("data",supplierMap.values());
        jsonObj.put("type","bar");
        jsonArr.add(jsonObj);
        JSONObject resultObj = new JSONObject();
        resultObj.put("seriesData",jsonArr);
        resultObj.put("xAxisData",supplierMap.keySet());
        return resultObj;
    }

    @Override
    public JSONObject countStatusPie() {

        List<PurchaseContractHead> contractHeadList = contractHeadService.list();

        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObj = new JSONObject();

        Map<String, Long> statusMap = contractHeadList.stream().collect(Collectors.groupingBy(PurchaseContractHead::getContractStatus, Collectors.counting()));
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmContractStatus", TenantContext.getTenant());
        // If the dictionary holds duplicate values, the first text wins. A status with no
        // dictionary entry gets a null name in the pie.
        Map<String, String> dictMap = srmContractStatus.stream().collect(Collectors.toMap(DictDTO::getValue, DictDTO::getText, (v1, v2) -> v1));
        List<JSONObject> resultArr =new ArrayList<>();
        statusMap.forEach((k,v)->{
            JSONObject itemObj = new JSONObject();
            itemObj.put("name",dictMap.get(k));
            itemObj.put("value",v);
            resultArr.add(itemObj);
        });
        jsonObj.put("data",resultArr);
        jsonArr.add(jsonObj);

        JSONObject resultObj = new JSONObject();
        // Unlike the bar chart, the chart type sits at the top level here and not inside the
        // series object.
        resultObj.put("type", "pie");
        resultObj.put("seriesData",jsonArr);


        return resultObj;
    }
}
