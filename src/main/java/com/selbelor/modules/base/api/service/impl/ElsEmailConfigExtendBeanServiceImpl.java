/*
 * Passes a license-expiry alert to ElsEmailConfigService, forwarding the CC address and expiry
 * date unchanged and adding a new empty JSONObject as the third argument.
 */
package com.selbelor.modules.base.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.service.ElsEmailConfigExtendRpcService;
import com.selbelor.modules.system.service.ElsEmailConfigService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ElsEmailConfigExtendBeanServiceImpl implements ElsEmailConfigExtendRpcService {

    @Resource
    private ElsEmailConfigService elsEmailConfigService;

    @Override
    public void sendLicenseAlert(String ccEmail, String expireDate) {
        elsEmailConfigService.sendLicenseAlert(ccEmail, expireDate, new JSONObject());
    }
}
