/*
 * Sends one purchase payment apply head to the remote payment service as a payment request and
 * records the service's reference on success. invokeCheck takes the head from customObj and has
 * getData turn it into a one-element JSON array. It posts that array through the inherited
 * sendHttp and checks both the top-level code and the first result's successed flag. On success it
 * stores the returned busNum in fbk21 and the send date in fbk22, and the query class later
 * matches results by that fbk21 value.
 */
package com.selbelor.modules.finance.third.cbs.api;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.finance.third.cbs.common.CBSBusinessManager;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

//采购付款申请同步
@Slf4j
@Service
public class PushPaymentApplyToShiWeiCBSImpl extends CBSBusinessManager implements InterfaceCustomExtendRpcService {

    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
    @Autowired
    private DictRpcService dictRpcService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 推送付款申请到CBS
     *
     * @param obj    接口配置对象
     * @param custom 自定义参数
     */
    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        // The caller must put the head under "purchasePaymentApplyHead"; it supplies both the
        // request fields and the id used for the write-back.
        PurchasePaymentApplyHead head = (PurchasePaymentApplyHead) customObj.get("purchasePaymentApplyHead");

        log.info("PushPaymentApplyToShiWeiCBSImpl before ");

        try {
            String requestData = getData(head);
            //  param: 请求参数数据
            log.error("付款申请" + head.getPaymentApplyNumber() + "同步CBS PushPaymentApplyToShiWeiCBSImpl info[" + requestData + "]");

            String resultString = sendHttp(requestData, obj, custom);

            JSONObject result = JSONObject.parseObject(resultString);
            log.error("付款申请" + head.getPaymentApplyNumber() + "同步CBS PushPaymentApplyToShiWeiCBSImpl result["+resultString+"]");

            if (!"0".equals(result.getString("code"))) {
                throw new ELSBootException(result.getString("msg"));
            }
            JSONArray data = result.getJSONArray("data");
            // Only the first element of data is read, matching the single record getData sends; an
            // empty or absent array leaves the head unchanged and still returns false.
            if (data != null && data.size() > 0) {
                JSONObject o = (JSONObject) data.get(0);
                if (! o.getBooleanValue("successed")) {
                    throw new ELSBootException(o.getString("errorMsg"));
                }
                // A new entity holding only the id and the two result fields is passed to
                // updateById; fbk22 gets today's date in hutool's yyyy-MM-dd format.
                PurchasePaymentApplyHead applyHead = new PurchasePaymentApplyHead();
                applyHead.setId(head.getId());
                applyHead.setFbk21(o.getString("busNum"));
                applyHead.setFbk22(DateUtil.formatDate(new Date()));
                SpringContextUtils.getBean(PurchasePaymentApplyHeadService.class).updateById(applyHead);
            }
            return false;
        } catch (Exception e) {
            // Every failure, including the code and successed checks above, is rethrown with a
            // fixed prefix before its message.
            throw new ELSBootException("同步CBS异常：" + e.getMessage());
        }
    }

    private String getData(PurchasePaymentApplyHead head) {

        // Maps the head's currency to the remote code through the "cbsCurrency" dictionary of the
        // head's account.
        String cbsCurrency = invokeBaseRpcService.queryDictTextByKey("cbsCurrency", head.getCurrency(), head.getElsAccount());


        JSONArray array = new JSONArray();

        JSONObject object = new JSONObject();

        object.put("referenceNum", head.getPaymentApplyNumber()); // 手工录入的编号，可唯一识别某笔交易，由认可的凭证名明确交易参考号
        // stripTrailingZeros plus toPlainString turns 1500.00 into "1500" and 12.50 into "12.5",
        // never into scientific notation.
        object.put("amount", head.getPaymentAmount().stripTrailingZeros().toPlainString()); //金额 - 必须是有效的金额
        object.put("busType", "202"); // 收款付款
        object.put("currency", cbsCurrency);//币种 参考“币种”代码列表
        object.put("payAccount",head.getFbk4()); //付方账户
        object.put("revAccount",head.getReceiverBankBccountName()); //收方账号
        object.put("revAccountName", head.getSupplierName()); // 收款方帐号名称
        object.put("revBankType", head.getFbk7()); //收款方帐号行别
        object.put("revBankName", head.getReceiverBank()); // 收款方帐号行名
        object.put("purpose", head.getFbk8()); //用途
        object.put("summary", head.getPurchaseRemark());//摘要
        object.put("urgentTag", "0"); //加急标志
        object.put("personalFlag", "0"); // 对公接口区分个人和对公的标识

        // The body is always a one-element array, and invokeCheck reads back only data[0].
        array.add(object);
        log.error("付款申请" + head.getPaymentApplyNumber() + "同步CBS PushPaymentApplyToShiWeiCBSImpl info[" + JSONArray.toJSONString(array) + "]");

        return JSONArray.toJSONString(array);
    }

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        return obj;
    }

    @Override
    public JSONObject after(JSONObject obj, JSONObject paramObj, Object custom) {
        return null;
    }
}
