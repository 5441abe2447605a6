/*
 * Supplies an alert job with quality-review head records nearing expiry and the sub-accounts to
 * notify for each. getAlertList fetches records within the configured day window, and
 * getPrincipalList takes one such record, rebuilds it as a head entity through JSON, and looks up
 * its own and counterparty accounts as two config flags direct.
 */
package com.selbelor.modules.supplier.alert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierAccessMgmtQuareviewAlertImpl")
public class SupplierAccessMgmtQuareviewAlertImpl implements AlertRpcService {
    private static final Logger log = LoggerFactory.getLogger(SupplierAccessMgmtQuareviewAlertImpl.class);
    @Autowired
    private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;


    @Override
    public List<?> getAlertList(JSONObject config) {
        // Config must hold alertDays: if the key is missing, getInteger returns null and unboxing
        // it to int throws NullPointerException.
        int alertDays = config.getInteger("alertDays");
        List<SupplierAccessMgmtQuareviewHead> contractHeads = supplierAccessMgmtQuareviewHeadService.queryExpiryData(alertDays);
        return contractHeads;
    }

    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
        List<ElsSubAccountDTO> list = new ArrayList<>();
        // Going through a JSON string lets obj be any object whose property names match the
        // entity, such as a map or the entity itself.
        String json = JSON.toJSONString(obj);
        log.info("getPrincipalList:" + json);
        JSON.parseObject(json, SupplierAccessMgmtQuareviewHead.class);
        SupplierAccessMgmtQuareviewHead head = JSON.parseObject(json, SupplierAccessMgmtQuareviewHead.class);
        // A flag counts only when it is exactly the string "1", and any other value or a missing
        // key skips that party. With both flags set the list can hold two entries, and a lookup
        // that returns null adds nothing, so the list may be empty.
        if ("1".equals(config.getString("noticePrincipal"))) {
            ElsSubAccountDTO account = invokeAccountRpcService.getAccount(head.getElsAccount(), "1001");
            if (account != null) {
                list.add(account);
            }
        }
        if ("1".equals(config.getString("noticeToPrincipal"))) {
            ElsSubAccountDTO account = invokeAccountRpcService.getAccount(head.getToElsAccount(), "1001");
            if (account != null) {
                list.add(account);
            }
        }
        return list;
    }
}
