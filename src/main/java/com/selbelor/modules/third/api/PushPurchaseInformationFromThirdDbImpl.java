/*
 * Pushes a purchase information record to OA through three extension hooks. invokeCheck filters
 * the record. before builds the request body from a field mapping. after stores the OA result on
 * the record and saves it. Each hook casts the custom argument to PurchaseInformationRecords, so
 * callers must pass that type. The return state is set to "0" when a record is accepted and to "1"
 * once a response is saved.
 */
package com.selbelor.modules.third.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.oa.util.OAUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 采购信息单推送至OA
 */
@Service
public class PushPurchaseInformationFromThirdDbImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushPurchaseInformationFromThirdDbImpl.class);
    @Autowired
    private PurchaseInformationRecordsService reservationService;

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        PurchaseInformationRecords informationRecords = (PurchaseInformationRecords) custom;
        // A record in state "3" is rejected unchanged. Any other state passes, including null,
        // because the literal is the receiver of equals.
        if ("3".equals(informationRecords.getReturnState())) {
            return false;
        }
        // The record is only changed in memory here, so "0" lasts only if a later step saves the
        // record.
        informationRecords.setReturnState("0");
        return true;
    }

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        // bus_account selects the mapping to apply. The built request replaces any existing body
        // in obj, and the same instance is returned.
        String elsAccount = obj.getString("bus_account");
        obj.put("body", getSupplierVo(custom, elsAccount));
        return obj;
    }

    @Override
    public JSONObject after(JSONObject object, JSONObject paramObj, Object custom) {
        log.info(JSON.toJSONString(object));

        PurchaseInformationRecords informationRecords = (PurchaseInformationRecords) custom;
        // 成功标识以及提示信息
        String result = OAUtil.getResult(object);
        // The state becomes "1" whatever the OA result text says, and that text is kept as the
        // interface message.
        informationRecords.setReturnState("1");
        informationRecords.setInterfaceMsg(result);

        reservationService.updateById(informationRecords);
        return object;
    }

    /**
     * 调用mapping更新格式
     *
     * @param elsAccount 账号体系
     * @param custom     自定义
     * @return 更新报文参数
     */
    private JSONObject getSupplierVo(Object custom, String elsAccount) {
        PurchaseInformationRecords informationRecords = (PurchaseInformationRecords) custom;

        // The whole record is serialised to JSON and converted with the pushPriceMainData mapping
        // for this account. Calling toString on the result means a null result throws.
        Object dataSource = ThirdUtil.newConvertMapping(elsAccount,"pushPriceMainData"
                ,JSON.toJSONString(informationRecords),null);

        return OAUtil.getDoCreateWorkflowRequest(JSON.parseObject(dataSource.toString()));
    }
}
