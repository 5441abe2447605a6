/*
 * Builds JSON payloads for supplier messages from a single SupplierMasterData row. One method
 * returns that row after dictionary translation. The other combines the row with the supplier's
 * contact from the account RPC service, the purchaser's name from the enterprise RPC service and a
 * login address from static configuration. Both methods read the row by id first, and beans not
 * held as fields are fetched from the Spring context on every call.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataMsgBusinessService;

import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商数据消息发送业务实现类
 */
@Service
@AllArgsConstructor
public class SupplierMasterDataMsgBusinessServiceImpl implements SupplierMasterDataMsgBusinessService {

    private final SupplierMasterDataMapper supplierMasterDataMapper;
    private final SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    private final SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    /**
     * 根据id获取供应商基本信息
     *
     * @param id 供应商id
     * @return 供应商基本信息
     */
    @Override
    public JSONObject getSupplierMasterDataById(String id) {
        SupplierMasterData supplierMasterData = supplierMasterDataMapper.selectById(id);
        Result.ok(supplierMasterData);
        // Looked up from the Spring context on each call rather than injected through the
        // constructor like the fields above.
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        JSONObject jsonObject = dictTranslateService.parseJson(supplierMasterData, new DictTranslateAspectParam());
        return jsonObject;
    }

    /**
     * 根据id获取注册的提供信息
     *
     * @param id 供应商id
     * @return 注册的提供信息
     */
    @Override
    public JSONObject getRegisterDataById(String id) {
        SupplierMasterData supplierMasterData = supplierMasterDataMapper.selectById(id);
        JSONObject sendMsgInfo = new JSONObject();
        // The account is the row's toElsAccount with the sub-account fixed at "1001". The same
        // value is sent as subAccount below, so contactsName belongs to the account the message
        // names.
        ElsSubAccountDTO account = supplierInvokeAccountRpcService.getAccount(supplierMasterData.getToElsAccount(), "1001");
        //放入供应商联系人姓名
        sendMsgInfo.put("contactsName", account.getRealname());
        // The purchaser is the row's elsAccount; a null result leaves purchaseName as an empty
        // string.
        ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getElsAccount());
        //放入采购企业名称
        sendMsgInfo.put("purchaseName", purchaseEnterpriseInfo == null ? "" : purchaseEnterpriseInfo.getName());
        //放入供应商名称
        sendMsgInfo.put("supplierName", supplierMasterData.getSupplierName());
        //放入供应商账号
        sendMsgInfo.put("elsAccount", supplierMasterData.getToElsAccount());
        //放入供应商子账号
        sendMsgInfo.put("subAccount", "1001");
        //供应商密码不随消息下发，保留空占位
        sendMsgInfo.put("password", "");
        StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
        Map<String, String> config = staticConfig.getConfig();
        // If service.address is "X", loginUrl becomes "X/user/login"; a missing key yields
        // "null/user/login" through string concatenation.
        String address = config.get("service.address");
        //放入供应商登录地址
        sendMsgInfo.put("loginUrl", address + "/user/login");
        return sendMsgInfo;
    }
}
