/*
 * Pushes pending OA approval data to an external interface. It builds a JSONObject carrying the
 * configured bus account and a fixed interface code. It then fetches InterfaceUtil from the Spring
 * context and passes it that parameter object together with the payload.
 */
package com.selbelor.modules.extend.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.extend.api.dto.ApprovalPendToFanWeiVo;
import com.selbelor.modules.extend.api.service.OaThirdSevice;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class OaThirdSeviceImpl implements OaThirdSevice {

    /**
     * Resolved from the oa.busAccount property. No default is given, so context startup fails if
     * the property is absent.
     */
    @Value("${oa.busAccount}")
    private String busAccount;

    /**
     *  OA 待审批数据 推送给泛微
     * @param approvalPendToFanWeiVo 待推送的审批数据
     */
    @Override
    public void putApprovalPendToFanWei(ApprovalPendToFanWeiVo approvalPendToFanWeiVo){
        String srmInterfaceCode = "putApprovalPendToFanWei";
        String elsAccount = busAccount;
        JSONObject param = new JSONObject();
        param.put("bus_account",elsAccount);
        param.put("srm_interface_code",srmInterfaceCode);
        JSONObject resultObj = new JSONObject();
        try {
            // The bean is looked up on each call instead of being injected. Any exception from the
            // lookup or the call is rethrown as ELSBootException, keeping its message and cause.
            InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
            resultObj = interfaceUtil.callInterface(elsAccount, null, param, approvalPendToFanWeiVo);
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage(), e);
        }
    }

}
