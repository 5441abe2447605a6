/*
 * Builds the request payload for sending a reconciliation's supplier invoices to an external
 * system, as the pre-call hook of the extension RPC contract. before() reads the reconciliation VO
 * from the custom object and builds a header object from its supplier and fbk fields. It also
 * builds one child entry per invoice. It nests both under "body", adds "header_param", and returns
 * the same obj it filled.
 */
package com.selbelor.modules.reconciliation.third.u8.api.extend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("reconciliationPushPurchaseInvoiceToLuoShiU8ServiceImpl")
public class PushPurchaseInvoiceToLuoShiU8ServiceImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushPurchaseInvoiceToLuoShiU8ServiceImpl.class);

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        //参数赋值
        JSONObject puordervo = new JSONObject();
        // The cast throws ClassCastException unless custom is a JSONObject; if the VO key is
        // absent, headVO is null and paramParentvo throws NullPointerException.
        JSONObject customObj = (JSONObject) custom;
        PurchasePerformanceReconciliationVO headVO = (PurchasePerformanceReconciliationVO) customObj.get("purchasePerformanceReconciliationVO");

        //构建数据主体
        JSONObject parentvo = paramParentvo(headVO); //主表参数
        JSONArray childrenvo = paramChildrenvo(headVO); //子表参数

        puordervo.put("childrenvo", childrenvo);
        puordervo.put("parentvo", parentvo);

        //接口调用认证
        JSONObject headJson = new JSONObject();
        headJson.put("trantype", "");
        headJson.put("system", "");
        headJson.put("usercode", "");
        headJson.put("password", "");
        // obj is changed in place and then returned, so the caller's own object also carries
        // header_param and body.
        obj.put("header_param", headJson);
        obj.put("body", puordervo);
        log.info("采购订单推送U8C请求参数：{}", obj.toJSONString());
        return obj;
    }

    /**
     * 构建表体数据
     */
    private JSONArray paramChildrenvo(PurchasePerformanceReconciliationVO headVO){
        JSONArray childrenvoArray = new JSONArray();
        //循环取出当前行子表对象
        List<PurchaseInvoice> invoiceList = headVO.getInvoiceList();
        // Child entries follow the invoice list order, one per invoice; an empty list yields an
        // empty array, while a null list throws NullPointerException.
        for (PurchaseInvoice item : invoiceList) {
            JSONObject childrenvos = new JSONObject();//用于存放每一行记录字段值
            childrenvoArray.add(childrenvos);
        }
        return childrenvoArray;
    }

    /**
     * 构建表头数据
     */
    private JSONObject paramParentvo(PurchasePerformanceReconciliationVO headVO){
        JSONObject parentvo = new JSONObject();
        parentvo.put("cvendormang_code",headVO.getSupplierCode()); //供方代码
        parentvo.put("cvendormang_name",headVO.getSupplierName()); //供方名称
        // The fbk1 to fbk3 values are passed through unchanged as invoice type, business type and
        // tax deduction type.
        parentvo.put("invoicetype",headVO.getFbk2()); //发票类型
        parentvo.put("cbiztype",headVO.getFbk1()); //业务类型
        parentvo.put("idiscounttaxtype",headVO.getFbk3()); //扣税类型
        parentvo.put("coperator",headVO.getCreateBy());
        return parentvo;
    }

    @Override
    public JSONObject after(JSONObject obj, JSONObject paramObj, Object custom) {
        return null;
    }
}
