/*
 * Exposes email settings and license-expiry alerts as an RPC bean. Each call passes straight to
 * ElsEmailConfigService: getEmailConfig and getEmailConfigs look up one or all configs for an
 * account, and sendLicenseAlert forwards the cc address, expiry date and message. No result is
 * changed here.
 */
package com.selbelor.modules.base.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.system.service.ElsEmailConfigService;

import java.util.List;

import javax.annotation.Resource;

@RpcService
public class ElsEmailConfigBeanServiceImpl implements ElsEmailConfigRpcService {

    @Resource
    private ElsEmailConfigService elsEmailConfigService;

    public ElsEmailConfigDTO getEmailConfig(String elsAccount) {
        return elsEmailConfigService.getEmailConfig(elsAccount);
    }

    @Override
    public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {
        return elsEmailConfigService.getEmailConfigs(elsAccount);
    }

    @Override
    public void sendLicenseAlert(String ccEmail, String expireDate, JSONObject msg) {
        elsEmailConfigService.sendLicenseAlert(ccEmail, expireDate, msg);
    }
}
