/*
 * Provides licensing details and a pass-through to the Panshi interface. getLicenseInfo looks up
 * the purchase account's third-party authorization of type "10" and builds a LicenseDTO from it,
 * falling back to the configured Panshi properties when none is found. callPanshi fetches
 * PanshiUtil from the Spring context on every call and forwards the interface code and body,
 * returning its JSON reply as is.
 */
package com.selbelor.modules.other.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.PanshiProperties;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.modules.other.api.service.OtherRpcService;
import com.selbelor.modules.workorder.util.PanshiUtil;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OtherBeanServiceImpl implements OtherRpcService {
    @Autowired
    private PanshiProperties panshiProperties;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 根据系统获取相关授权
     *
     * @return {@link LicenseDTO}
     */
    @Override
    public LicenseDTO getLicenseInfo() {
        ThirdAuthDTO thirdAuthDTO = invokeAccountRpcService.getThirdAuthByType(SysUtil.getPurchaseAccount(), "10");
        // Without a stored authorization, the key, secret and license come from application
        // configuration. In both branches the remaining four LicenseDTO arguments are null.
        if (null == thirdAuthDTO) {
            return new LicenseDTO(panshiProperties.getPublicKey(), panshiProperties.getSecret(), panshiProperties.getLicense(),
                    null, null, null, null);

        } else {
            return new LicenseDTO(thirdAuthDTO.getPublishKey(), thirdAuthDTO.getAppSecret(), thirdAuthDTO.getLicense(),
                    null, null, null, null);
        }
    }


    @Override
    public JSONObject callPanshi(String interfaceCode, JSONObject body) {
        return SpringContextUtils.getBean(PanshiUtil.class).callPanshi(interfaceCode,body);
    }
}
