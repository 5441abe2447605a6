/*
 * Turns a confirmed purchase invoice into the request body for a U8C invoice interface and then
 * checks the reply. before takes the PurchaseInvoice passed as custom and rejects it unless its
 * status is "2". It loads the invoice's hook rows through the mapper and nests a header object
 * plus one line per row under body.invoicevo in the caller's JSON. after reads the reply and
 * throws ELSBootException unless both the outer code and the inner result status report success;
 * otherwise it returns the reply unchanged.
 */
package com.selbelor.modules.finance.third.u8.api.extend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceHookInformationMapper;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 推送发票到U8接口实现类
 */
@Service
public class PushPurchaseInvoiceToLuoShiU8ServiceImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushPurchaseInvoiceToLuoShiU8ServiceImpl.class);

    /*发票挂接信息*/
    @Resource
    private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;
    /**
     * Used in before to fetch the hook rows whose main id is the invoice's headId.
     */
    @Resource
    private PurchaseInvoiceHookInformationMapper purchaseInvoiceHookInformationMapper;

    /**
     * Mutates and returns the same obj it receives; custom must be a PurchaseInvoice or the cast
     * fails with ClassCastException.
     */
    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        //获取单据主信息
        PurchaseInvoice head = (PurchaseInvoice) custom;
        // 发票已确认才可推送
        if(!"2".equals(head.getStatus())){
            // The literal is the receiver of equals, so a null status also reaches this throw
            // instead of causing a NullPointerException.
            throw new ELSBootException("发票状态未确认不能操作");
        }
        //获取单据明细信息
        List<PurchaseInvoiceHookInformation> formations = purchaseInvoiceHookInformationMapper.selectByMainId(head.getHeadId());
        //封装主表数据
        JSONObject parentvo = paramParentvo(head);
        //封装子表数据
        JSONArray childrenvo = paramChildrenvo(head, formations);
        //封装表头表体数据
        JSONObject invoicevo = new JSONObject();
        invoicevo.put("parentvo", parentvo);
        // Resulting shape: {"body": {"invoicevo": {"parentvo": {...}, "childrenvo": [...]}}}.
        invoicevo.put("childrenvo", childrenvo);

        JSONObject parms = new JSONObject();
        //封装入参body体内层数据(发票单据数据)
        parms.put("invoicevo", invoicevo);
        // Replaces any body key already present in obj.
        obj.put("body", parms);
        log.info("发票推送U8C接口入参：{}", obj.toJSONString());
        return obj;
    }

    /**
     * 封装子表数据
     * @param head
     * @param formations
     * @return
     */
    private JSONArray paramChildrenvo(PurchaseInvoice head, List<PurchaseInvoiceHookInformation> formations) {
        //定义数组对象
        JSONArray childrenvoArray = new JSONArray();
        // An invoice with no hook rows yields an empty childrenvo array. Every row becomes one
        // line whose count is fixed at "1", while the untaxed and taxed amounts are copied as they
        // are.
        for(PurchaseInvoiceHookInformation formation:formations){
            //构建单据明细(发票挂接信息)数据
            JSONObject childrenvos = new JSONObject();
            //发票数量
            childrenvos.put("ninvoicenum","1");
            //未税金额
            childrenvos.put("noriginalcurmny",formation.getNotIncludeTaxAmount());
            //含税金额
            childrenvos.put("noriginalsummny",formation.getIncludeTaxAmount());
            childrenvoArray.add(childrenvos);
        }
        return childrenvoArray;
    }
    /**
     * 封装发票主数据
     * @param head
     * @return
     */
    private JSONObject paramParentvo(PurchaseInvoice head) {
        JSONObject parentvo = new JSONObject();
        parentvo.put("coperator",head.getCreateBy());
        parentvo.put("pk_corp","02");
        // 发票开票日期:YYYY-MM-DD
        parentvo.put("dinvoicedate", DateUtils.formatDate(head.getInvoiceTime(),"yyyy-MM-dd"));
        //发票代码
        parentvo.put("vinvoicecode",head.getInvoiceNo());
        return parentvo;
    }


    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {
        log.info("发票推送U8C返回参数：{}",interfaceResult.toJSONString());
        int ifCode = interfaceResult.getIntValue("code");
        // The reply must carry code 200. Any other value throws with the outer message, including
        // a missing code, which getIntValue reads as 0.
        if (ifCode != 200) {
            throw new ELSBootException("U8C返回错误消息:" + interfaceResult.getString("message"));
        }else{
            JSONObject result = interfaceResult.getJSONObject("result");
            // Even with code 200, the inner result must report status "success", or its errormsg
            // is thrown.
            if (!result.getString("status").equals("success")) {
                throw new ELSBootException("U8C返回错误消息:" + result.getString("errormsg"));
            }
        }
        return interfaceResult;
    }
}
