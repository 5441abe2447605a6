/*
 * Turns a JSON payload into a purchase deduction head with its item lines and stores them. invoke
 * passes the payload to getParamCheckResultAndDataList, which returns a map holding either a
 * "checkResult" error message or the parsed "deductCostHead" and "deductCostItemList". On success
 * invoke fills default head fields, saves the head, then saves the items linked to it. The reply
 * is a JSON object with success, code and, on validation failure, msg.
 */
package com.selbelor.modules.finance.api.open.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * OA推送来料异常生成扣款单
 */
@Service("pushPurchaseDeductOpenServiceImpl")
public class PushPurchaseDeductOpenServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushPurchaseDeductOpenServiceImpl.class);

    /**
     * The two entity services persist the head and the items, and invokeBaseRpcService supplies
     * document numbers and business templates.
     */
    @Resource
    private PurchaseDeductCostService purchaseDeductCostService;

    @Resource
    private PurchaseDeductCostItemService purchaseDeductCostItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        log.info("OA推送来料异常生成扣款单，入参：{}", jsonObject == null ? null : jsonObject.toJSONString());
        // The reply starts as a failure (success false, code -1) and is switched to success only
        // after both saves finish; an exception thrown during filling or saving leaves this method
        // without any reply.
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("code", -1);
        Map<String, Object> resultMap = getParamCheckResultAndDataList(jsonObject);
        // Any non-null checkResult means validation failed, and that message goes back to the
        // caller unchanged as msg.
        if (!Objects.isNull(resultMap.get("checkResult"))) {
            String checkResult = (String)resultMap.get("checkResult");
            log.error("OA推送来料异常生成扣款单数据异常:{}", checkResult);
            result.put("code", -1);
            result.put("msg", checkResult);
            return result;
        }
        PurchaseDeductCost deductCostHead = (PurchaseDeductCost) resultMap.get("deductCostHead");
        // 处理默认字段
        processHeadOtherField(deductCostHead);
        // The head is saved before the items are prepared because each item copies the head's id
        // as its headId.
        purchaseDeductCostService.save(deductCostHead);
        List<PurchaseDeductCostItem> deductCostItemList = (List<PurchaseDeductCostItem>) resultMap.get("deductCostItemList");
        deductCostItemList.forEach(item -> {
            item.setHeadId(deductCostHead.getId());
            item.setToElsAccount(deductCostHead.getToElsAccount());
            SysUtil.setSysParam(item, deductCostHead);
        });
        purchaseDeductCostItemService.saveBatch(deductCostItemList);
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        return result;
    }

    /**
     * Checks run in order: the payload must be non-null and non-empty, the item text must start
     * with '[' once trimmed, and the parsed list must not be empty. For example, an item list of
     * "[]" passes the bracket check but fails the empty check.
     */
    private Map<String, Object> getParamCheckResultAndDataList(JSONObject jsonObject) {
        Map<String, Object> resultMap = new HashMap();
        if (Objects.isNull(jsonObject) || jsonObject.isEmpty()) {
            return errorResult(resultMap, "参数对象headList不能为空;");
        }
        // The head is parsed from the whole payload, so it is already in the map even when a later
        // item check fails; invoke ignores it in that case.
        PurchaseDeductCost deductCostHead = JSONObject.parseObject(jsonObject.toJSONString(),PurchaseDeductCost.class);
        resultMap.put("deductCostHead", deductCostHead);
        // A missing key yields null, which fails the blank check, while a nested array comes back
        // as its JSON text.
        String itemStr = jsonObject.getString("purchaseDeductCostItemList");
        if (StringUtils.isBlank(itemStr) || !itemStr.trim().startsWith("[" )) {
            return errorResult(resultMap, "参数对象purchaseDeductCostItemList必须以'['字符开始;");
        }
        List<JSONObject> jsonObjectList = JSONArray.parseArray(itemStr, JSONObject.class);
        if (CollectionUtils.isEmpty(jsonObjectList)) {
            return errorResult(resultMap, "参数对象purchaseDeductCostItemList不能为空;");
        }
        List<PurchaseDeductCostItem> deductCostItemList = jsonObjectList.stream().map((JSONObject detailJson) -> {
            PurchaseDeductCostItem deductCostItem = JSONObject.parseObject(detailJson.toJSONString(), PurchaseDeductCostItem.class);
            return deductCostItem;
        }).collect(Collectors.toList());
        resultMap.put("deductCostItemList", deductCostItemList);
        return resultMap;
    }

    /**
     * The message is stored under "checkResult" and the same map is returned, so each check can
     * return in one statement.
     */
    private Map<String, Object> errorResult(Map<String, Object> resultMap, String msg) {
        StringBuilder checkResultStr = new StringBuilder("");
        checkResultStr.append(msg);
        resultMap.put("checkResult", msg.toString());
        return resultMap;
    }

    /**
     * 处理默认字段
     */
    private void processHeadOtherField(PurchaseDeductCost deductCostHead) {
        // 生成单据编号
        if(StringUtils.isBlank(deductCostHead.getDeductNumber())){
            // A number is generated with the "srmDeductCostNumber" rule only when the payload gave
            // none.
            String deductNumber = invokeBaseRpcService.getNextCode("srmDeductCostNumber", deductCostHead);
            deductCostHead.setDeductNumber(deductNumber);
        }
        // Only the first default "deductCost" template is used. An empty list throws before
        // anything is saved.
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("deductCost");
        if(CollectionUtils.isEmpty(templateList)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate","未配置业务模板！请联系管理员"));
        }
        TemplateHeadDTO templateHead = templateList.get(0);
        deductCostHead.setTemplateName(templateHead.getTemplateName());
        deductCostHead.setTemplateNumber(templateHead.getTemplateNumber());
        deductCostHead.setTemplateVersion(templateHead.getTemplateVersion());
        deductCostHead.setTemplateAccount(templateHead.getElsAccount());
        // 设置采购方账户
        deductCostHead.setBusAccount(TenantContext.getTenant());
    }
}
