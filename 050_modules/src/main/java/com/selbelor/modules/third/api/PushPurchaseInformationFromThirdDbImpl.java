/*
 * Pushes a price information record to an OA workflow as an interface extension, with invokeCheck
 * deciding whether to push, before building the request body and after recording the outcome. Each
 * hook casts custom to PurchaseInformationRecords, so the caller must pass that type. Only after
 * writes the record back to the database.
 */
package com.selbelor.modules.third.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.oa.util.OAUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 价格信息记录推送第三方（OA）接口
 */
@RpcService
public class PushPurchaseInformationFromThirdDbImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(PushPurchaseInformationFromThirdDbImpl.class);

    @Autowired
    private PurchaseInformationRecordsService reservationService;

    @Override
    public boolean invokeCheck(JSONObject obj, Object custom) {
        PurchaseInformationRecords informationRecords = (PurchaseInformationRecords) custom;
        // A record whose return state is "3" is never pushed, and any other value, null included,
        // lets the push go ahead.
        if (!"3".equals(informationRecords.getReturnState())) {
            // This reset is made only in memory and is not saved here.
            informationRecords.setReturnState("0");
            return true;
        }
        return false;
    }

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        String elsAccount = obj.getString("bus_account");
        //构建请求体
        obj.put("body", getSupplierVo(custom, elsAccount));
        return obj;
    }

    @Override
    public JSONObject after(JSONObject object, JSONObject paramObj, Object custom) {
        log.info(JSON.toJSONString(object));
        PurchaseInformationRecords informationRecords = (PurchaseInformationRecords) custom;
        // 解析OA的返回结果
        String result = OAUtil.getResult(object);
        // The state becomes "1" whatever OA returned, and the parsed reply is kept as the
        // interface message.
        informationRecords.setReturnState("1");
        informationRecords.setInterfaceMsg(result);
        reservationService.updateById(informationRecords);
        return object;
    }

    private JSONObject getSupplierVo(Object custom, String elsAccount) {
        PurchaseInformationRecords informationRecords = (PurchaseInformationRecords) custom;
        //按字段映射转换后构建OA流程请求
        Object dataSource = ThirdUtil.newConvertMapping(elsAccount, "pushPriceMainData", JSON.toJSONString(informationRecords), null);
        return OAUtil.getDoCreateWorkflowRequest(JSON.parseObject(dataSource.toString()));
    }

}
