/*
 * Implements the base RPC facade as a Spring bean by passing each call, with its arguments
 * unchanged, to an injected BaseRpcService and returning its result. The one exception is update,
 * which obtains a MqMessagePersistenceRpcApi implementation through SrmRpcUtil when it is called
 * instead of using the injected field. No method adds checks, caching or error handling of its
 * own, so null arguments and failures reach the caller exactly as the delegate produces them.
 */
package com.selbelor.modules.system.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.MqMessagePersistenceRpcApi;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InvokeBaseBeanServiceImpl implements InvokeBaseRpcService {

    @Resource
    private BaseRpcService baseRpcService;

    @Override
    public List<ElsCompanySetDTO> getCompanySetList(String fromElsAccount) {
        return baseRpcService.getCompanySetList(fromElsAccount);
    }

    @Override
    public String getI18nValue(String i18nKey, String defatultValue) {
        return baseRpcService.getI18nValue(i18nKey, defatultValue);
    }

    @Override
    public List<PurchaseAttachmentDTO> getPurchaseAttachmentListByMainId(String feignMainId) {
        return baseRpcService.getPurchaseAttachmentListByMainId(feignMainId);
    }

    @Override
    public String getNextCode(String ruleCode, Object object) {
        return baseRpcService.getNextCode(ruleCode, object);
    }

    @Override
    public String checkAndAdd(String beanName) {
        return baseRpcService.checkAndAdd(beanName);
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> beanNames) {
        return baseRpcService.checkAndAdd(beanNames);
    }

    @Override
    public List<ElsCompanyLanguageDTO> getAuthLanguage(List<String> elsAccounts) {
        return baseRpcService.getAuthLanguage(elsAccounts);
    }

    @Override
    public List<ElsBusinessRuleDTO> getBusinessRuletList(String elsAccount) {
        return baseRpcService.getBusinessRuletList(elsAccount);
    }

    @Override
    public void update(MqMessagePersistenceDTO messagePersistenceDTO) {
        // Looks the implementation up through SrmRpcUtil on each call rather than holding it in a
        // field.
        SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class).update(messagePersistenceDTO);
    }
}
