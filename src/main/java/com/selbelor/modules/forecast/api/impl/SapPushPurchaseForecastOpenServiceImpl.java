/*
 * Takes a pushed JSON payload of purchase forecast rows, checks and converts it into
 * PurchaseForecastDetail entities, adds material data to them, and saves them in one batch. invoke
 * drives the flow. getParamCheckResultAndDataList returns a map holding either a "checkResult"
 * error message, filled by errorResult, or the parsed "purchaseForecastList". processOtherData
 * then changes those parsed entities in place before saveBatch. The reply starts as success=false,
 * code=-1 and switches to success only after the save returns.
 */
package com.selbelor.modules.forecast.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastDetail;
import com.selbelor.modules.forecast.service.PurchaseForecastDetailService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: SAP推送采购预测需求
 */
@Service("sapPushPurchaseForecastOpenServiceImpl")
public class SapPushPurchaseForecastOpenServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SapPushPurchaseForecastOpenServiceImpl.class);

    @Resource
    PurchaseForecastDetailService purchaseForecastDetailService;

    @Resource
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;

    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        // The whole payload is logged, so jsonObject must be non-null here.
        log.info("SAP推送采购预测，入参：{}", jsonObject.toJSONString());
        // These defaults make every early return report failure without further setup.
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("code", -1);
        // 校验并解析参数
        Map<String, Object> resultMap = getParamCheckResultAndDataList(jsonObject);
        // A present "checkResult" key means validation stopped, and nothing is saved for any row.
        if (!Objects.isNull(resultMap.get("checkResult"))){
            String checkResult = (String) resultMap.get("checkResult");
            log.error("接入SAP的采购预测数据异常:{}", checkResult);
            result.put("code",-1);
            result.put("msg", checkResult);
            return result;
        }
        // This key is only put into the map once every row has passed validation.
        List<PurchaseForecastDetail> purchaseForecastDetailList = (List<PurchaseForecastDetail>) resultMap.get("purchaseForecastList");
        // 补充物料信息
        processOtherData(purchaseForecastDetailList);
        // The save runs after enrichment so the material fields are stored too. Rows whose
        // material was not found are still saved, without those fields.
        purchaseForecastDetailService.saveBatch(purchaseForecastDetailList);
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        return result;
    }

    /**
     * 校验参数对象
     * @param jsonObject
     * @return
     */
    private Map<String, Object> getParamCheckResultAndDataList(JSONObject jsonObject) {
        Map<String, Object> resultMap = new HashMap<>();
        // The field is read as text so its first character can be tested before parsing.
        String headStr = jsonObject.getString("purchaseForecastList");
        // 对象必须为jsonArray开始字符串
        if (StringUtils.isBlank(headStr) || !headStr.trim().startsWith("[")) {
            return errorResult(resultMap, "参数对象headList必须以'['字符开始;");
        }
        // 将参数解析为list对象
        List<JSONObject> jsonObjectList = JSONArray.parseArray(headStr, JSONObject.class);
        // An input of "[]" passes the bracket test but parses to an empty list and is rejected
        // here.
        if (CollectionUtils.isEmpty(jsonObjectList)) {
            return errorResult(resultMap, "参数对象headList不能为空;");
        }
        List<PurchaseForecastDetail> purchaseForecastDetailList = jsonObjectList.stream().map(detailJson -> {
            // Each element is turned back into JSON text and bound to the entity by field name.
            // The three setters below then override the bound values.
            PurchaseForecastDetail purchaseForecast = JSONObject.parseObject(detailJson.toJSONString(), PurchaseForecastDetail.class);
            purchaseForecast.setDetailNumber(detailJson.getString("requireForecastNumber"));
            purchaseForecast.setDetailStatus("0");
            purchaseForecast.setForecastDate(purchaseForecast.getCreateTime());
            return purchaseForecast;
        }).collect(Collectors.toList());
        // Checks run only after every element is converted, and the first bad row ends them. For
        // example, if the second of three rows has a blank material number, the message names its
        // description and the whole batch is refused.
        for (PurchaseForecastDetail detail : purchaseForecastDetailList) {
            if (StringUtils.isBlank(detail.getMaterialNumber())) {
                return errorResult(resultMap, "物料" + detail.getMaterialDesc() + "编码不能为空!");
            }
            if (StringUtils.isBlank(detail.getDetailNumber())) {
                return errorResult(resultMap, "参数采购预测单号不能为空");
            }
        }
        resultMap.put("purchaseForecastList", purchaseForecastDetailList);
        return resultMap;
    }

    /**
     * The message is stored under "checkResult", and the same map is returned so the caller can
     * return it directly.
     */
    private Map<String, Object> errorResult(Map<String, Object> resultMap, String msg) {
        StringBuilder checkResultStr = new StringBuilder("");
        checkResultStr.append(msg);
        resultMap.put("checkResult", msg.toString());
        return resultMap;
    }


    /**
     * 补充预测明细的物料信息
     * @param purchaseForecastDetailList
     */
    private void processOtherData(List<PurchaseForecastDetail> purchaseForecastDetailList) {
        // 物料信息
        List<String> materialNumberList = purchaseForecastDetailList.stream()
                .map(detail -> detail.getMaterialNumber())
                .distinct()
                .collect(Collectors.toList());
        // One remote call covers all rows, using distinct numbers only. Rows with A, A, B query
        // [A, B].
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList = purchaseMaterialHeadRpcService.listByMaterialNumbers(materialNumberList);
        // If two entries share a material number, the first is kept, so toMap does not throw on
        // duplicate keys.
        Map<String,PurchaseMaterialHeadDTO> purchaseMaterialHeadMap = purchaseMaterialHeadList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(), (o1, o2) -> o1));
        purchaseForecastDetailList.forEach(detail -> {
            PurchaseMaterialHeadDTO headDTO = purchaseMaterialHeadMap.get(detail.getMaterialNumber());
            // Rows with no matching material keep their id and category fields unchanged.
            if (!Objects.isNull(headDTO)) {
                detail.setMaterialId(headDTO.getId());
                detail.setMaterialCateCode(headDTO.getCateCode());
                detail.setMaterialCateName(headDTO.getCateName());
            }
        });
    }

}
