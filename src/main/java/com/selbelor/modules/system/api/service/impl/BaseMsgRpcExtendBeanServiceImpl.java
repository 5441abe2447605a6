/*
 * Serves the base messaging RPC interface by passing mail sending, email config lookup and one
 * company setting read on to local system services and a mail utility. Email configs are copied
 * into the extend DTO before they are returned.
 */
package com.selbelor.modules.system.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.base.BaseMsgRpcExtendService;
import com.selbelor.modules.extend.api.base.dto.ElsEmailConfigExtendDTO;
import com.selbelor.modules.system.service.ElsCompanySetService;
import com.selbelor.modules.system.service.ElsEmailConfigService;
import com.selbelor.modules.system.util.RafflesSendEmailUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaseMsgRpcExtendBeanServiceImpl implements BaseMsgRpcExtendService {

    @Resource
    private ElsEmailConfigService elsEmailConfigService;
    
    @Resource
    private ElsCompanySetService elsCompanySetService;
    
    @Override
    public void sendMail(ElsEmailConfigExtendDTO emailConfigBean) throws Exception {
        // Any exception from the mail utility reaches the caller unchanged, because this method
        // declares throws Exception.
        RafflesSendEmailUtil.sendMail(emailConfigBean);
    }

    @Override
    public ElsEmailConfigExtendDTO getEmailConfig(String elsAccount) {
        return SysUtil.copyProperties(elsEmailConfigService.getEmailConfig(elsAccount), ElsEmailConfigExtendDTO.class);
    }

	@Override
	public String getUseAliyunMobChannelValue() {
		// Returns the company setting value as the service gives it, with no parsing or default
		// applied here.
		return elsCompanySetService.getUseAliyunMobChannelValue();
	}
}
