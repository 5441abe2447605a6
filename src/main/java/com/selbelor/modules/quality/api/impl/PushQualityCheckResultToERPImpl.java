/*
 * Builds the ERP request that pushes incoming-inspection results and checks the ERP reply, as a
 * before/after pair around an external interface call. before reads company and responsible from
 * the "head" object of the parameter JSON and removes "head". It maps each check item to a request
 * line, wraps header and lines in an ESB envelope, and stores it under "body". after throws when
 * the reply code is not 200 or the ESB info reports failure, and otherwise returns the reply
 * unchanged.
 */
package com.selbelor.modules.quality.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.Assert;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.extend.api.dto.erp.BaseEsbRequest;
import com.selbelor.modules.extend.api.dto.erp.BaseEsbResponse;
import com.selbelor.modules.extend.api.dto.erp.EsbInfo;
import com.selbelor.modules.extend.api.dto.erp.EsbInfoResp;
import com.selbelor.modules.extend.api.dto.erp.QueryInfo;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.vo.QualityCheckResultRequest;
import com.selbelor.modules.quality.vo.QualityCheckResultResp;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class PushQualityCheckResultToERPImpl implements InterfaceCustomExtendRpcService {

    @Override
    public boolean invokeCheck(JSONObject int_param, Object o) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(int_param, o);
    }

    /**
     * custom must be a List of PurchaseQualityCheckItem, because the cast is unchecked. int_param
     * must hold a "head" object with a non-null responsible, or the split throws a
     * NullPointerException. The same int_param object is changed and returned.
     */
    public JSONObject before(JSONObject int_param, Object custom) {
        List<PurchaseQualityCheckItem> qualityCheckItemList = (List<PurchaseQualityCheckItem>) custom;
        BaseEsbRequest<QualityCheckResultRequest> baseEsbRequest = new BaseEsbRequest<>();
        String company = int_param.getJSONObject("head").getString("company");
        String responsible = int_param.getJSONObject("head").getString("responsible");
        // With head removed, the returned parameter carries the built body in its place.
        int_param.remove("head");

        QualityCheckResultRequest requestInfo = new QualityCheckResultRequest();

        QualityCheckResultRequest.Header header = new QualityCheckResultRequest.Header();
        header.setOrgId(company);
        // Only the part before the first underscore is sent, so "1001_abc" gives "1001". A value
        // with no underscore is sent whole.
        header.setResponsibleNumber(responsible.split("_")[0]);

        // Each check item becomes one line, in list order; an empty item list yields an empty LINE
        // list.
        List<QualityCheckResultRequest.Line> lineList = qualityCheckItemList.stream().map(item -> {
            QualityCheckResultRequest.Line line = new QualityCheckResultRequest.Line();
            line.setTransactionId(item.getTransactionId());
            line.setCheckNumber(item.getCheckNumber());
            line.setItemNumber(item.getItemNumber());
            line.setSrmChcekStatus(item.getTestResult());
            line.setSrmReturnQty(item.getNumberDefectiveProducts());
            // The item's last update time is sent as the transaction date.
            line.setTransantionDate(item.getUpdateTime());
            return line;
        }).collect(Collectors.toList());

        requestInfo.setHEADER(header);
        requestInfo.setLINE(lineList);
        baseEsbRequest.setEsbInfo(EsbInfo.newInstance());
        baseEsbRequest.setQueryInfo(new QueryInfo());
        baseEsbRequest.setRequestInfo(requestInfo);
        int_param.put("body", baseEsbRequest);

        log.info("SRM推送来料检测结果至ERP接口入参为：" + int_param.toString());
        return int_param;
    }

    public JSONObject after(JSONObject resultObj, JSONObject int_param, Object o) {
        log.info("SRM推送来料检测结果至ERP接口出参为：" + resultObj.toString());
        // getIntValue yields 0 for a missing code, so a reply without a code also throws.
        if (resultObj.getIntValue("code") != 200) {
            throw new ELSBootException(resultObj.getString("message"));
        }
        JSONObject result = resultObj.getJSONObject("result");
        // The anonymous TypeReference keeps the generic argument, so resultInfo is built as
        // QualityCheckResultResp rather than a plain map.
        BaseEsbResponse<QualityCheckResultResp> qualityCheckResultResp = result.toJavaObject(new TypeReference<BaseEsbResponse<QualityCheckResultResp>>() {
        });
        EsbInfoResp esbInfo = qualityCheckResultResp.getEsbInfo();
        // A reply can pass the code check yet still carry an ESB-level failure, which is raised
        // with the ESB return message.
        if (!esbInfo.isSuccess()) {
            Assert.msgThrow(esbInfo.getReturnMsg());
        }
        QualityCheckResultResp resultInfo = qualityCheckResultResp.getResultInfo();

        return resultObj;
    }
}
