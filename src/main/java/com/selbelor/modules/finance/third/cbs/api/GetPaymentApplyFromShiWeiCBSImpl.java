/*
 * Polls the remote payment service for payment results in a date window and writes them back to
 * the purchase payment apply heads the caller passes in. invokeCheck builds the query with
 * getRequestParam, sends it through the inherited sendHttp, and keeps only entries whose payStatus
 * is "g" or "h". It pairs each kept entry with a head by comparing busNum to the head's fbk21, the
 * value the push class stores after a successful push. A "g" entry runs paymentConfirmation on the
 * head, and an "h" entry stores the reported errorMsg in fbk23.
 */
package com.selbelor.modules.finance.third.cbs.api;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.finance.third.cbs.common.CBSBusinessManager;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

//采购付款申请查询
@Slf4j
@Service
public class GetPaymentApplyFromShiWeiCBSImpl extends CBSBusinessManager implements InterfaceCustomExtendRpcService {

    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {

        JSONObject customObj = (JSONObject) custom;

        // The caller supplies the heads to reconcile under "dbList"; only these are updated,
        // whatever else the response lists.
        List<PurchasePaymentApplyHead> dbList = (List<PurchasePaymentApplyHead>) customObj.get("dbList");

        try {
            String requestParam = getRequestParam(customObj);
            log.error("同步CBS付款申请支付结果 GetPaymentApplyFromShiWeiCBSImpl info[" + requestParam + "]");

            String resultString = sendHttp(requestParam, obj, custom);

            JSONObject result = JSONObject.parseObject(resultString);
            // Any code other than the string "0" aborts, and the outer catch rewraps the exception
            // with the same message.
            if (!"0".equals(result.getString("code"))) {
                throw new ELSBootException(result.getString("msg"));
            }

            JSONObject data = result.getJSONObject("data");
            // Entries with any other payStatus are dropped, so the else branch below only sees "h"
            // entries.
            JSONArray list = data.getJSONArray("list").stream().filter(o -> (((JSONObject) o).getString("payStatus")).equals("g") ||  (((JSONObject) o).getString("payStatus")).equals("h")).collect(Collectors.toCollection(JSONArray::new));

            // When no entry in the window is in one of the two kept states, the method returns
            // without touching any head.
            if (CollUtil.isEmpty(list)) {
                log.error("GetPaymentApplyFromShiWeiCBSImpl 未获取到付款单据");
                return false;
            }
            // Every head is compared with every kept entry, so a head matched by several entries
            // is processed once per match.
            for (PurchasePaymentApplyHead applyHead : dbList) {
                for (Object o : list) {
                    JSONObject object = (JSONObject) o;
                    if (object.getString("busNum").equals(applyHead.getFbk21())) {
                        log.error("GetPaymentApplyFromShiWeiCBSImpl" + applyHead.getPaymentApplyNumber() + "返回结果 " + object.toJSONString());

                        if ("g".equals(object.getString("payStatus"))) {

                            try {
                                purchasePaymentApplyHeadService.paymentConfirmation(applyHead.getId());
                            } catch (Exception e) {
                                // A failed confirmation is not rethrown; its message is kept on
                                // the head instead, and the loop goes on.
                                log.error("GetPaymentApplyFromShiWeiCBSImpl 确认支付同步U8失败" + e.getMessage());
                                PurchasePaymentApplyHead head = new PurchasePaymentApplyHead();
                                head.setId(applyHead.getId());
                                // Keeps at most 90 characters, e.g. a 120-character message is cut
                                // to its first 90 before the source prefix is added.
                                String msg = e.getMessage().length() > 90 ? e.getMessage().substring(0,90) : e.getMessage();
                                head.setFbk23("U8 -> " + msg);
                                purchasePaymentApplyHeadService.updateById(head);
                            }

                        } else {
                            PurchasePaymentApplyHead head = new PurchasePaymentApplyHead();
                            head.setId(applyHead.getId());
                            String errorMsg = object.getString("errorMsg");
                            String msg = errorMsg.length() > 90 ? errorMsg.substring(0,90) : errorMsg;
                            head.setFbk23("CBS -> " + msg);
                            purchasePaymentApplyHeadService.updateById(head);
                        }
                    }
                }
            }
            // Returns false on every path that does not throw, including after updates.
            return false;
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        }

    }

    /**
     * Builds the query body with busTypeList ["202"], statusList ["4"] and the window bounds read
     * from customObj's beginDate and endDate; "202" is the same busType the push class sends.
     */
    private String getRequestParam(JSONObject customObj) {
        JSONObject object = new JSONObject();
        JSONArray busTypeList = new JSONArray();
        busTypeList.add("202");
        object.put("busTypeList", busTypeList);

        JSONArray statusList = new JSONArray();
        statusList.add("4");
        object.put("statusList", statusList);

        object.put("queryDateStart",customObj.getString("beginDate")); // 查询开始时间
        object.put("queryDateEnd",customObj.getString("endDate"));  // 查询结束时间
        return JSONObject.toJSONString(object);
    }


    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        return null;
    }

    @Override
    public JSONObject after(JSONObject obj, JSONObject paramObj, Object custom) {
        return null;
    }
}
