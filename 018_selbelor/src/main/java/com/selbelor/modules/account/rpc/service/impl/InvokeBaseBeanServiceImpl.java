/*
 * Exposes base-platform functions to this module as a local service by forwarding each call to a
 * remote implementation. Every method looks up the target with SrmRpcUtil.getExecuteServiceImpl by
 * interface class, casts it, passes the arguments through unchanged and returns the result as-is.
 * Three targets are used: BaseRpcService for company settings, business rules, i18n, codes,
 * dictionaries and translation, FileRpcService for paths, and MqMessagePersistenceRpcApi for
 * stored queue messages. The class keeps no fields, so the lookup is repeated on every call and
 * nothing is cached here.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.MqMessagePersistenceRpcApi;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;

/**
 * The RpcService annotation registers this class as the implementation of InvokeBaseRpcService.
 */
@RpcService
public class InvokeBaseBeanServiceImpl implements InvokeBaseRpcService {

    @Override
    public List<ElsCompanySetDTO> getCompanySetList(String elsAccount) {
        // The lookup is keyed only by the interface class, and the cast is what allows the
        // interface method to be called on the result.
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .getCompanySetList(elsAccount);
    }

    @Override
    public List<ElsBusinessRuleDTO> getBusinessRuletList(String elsAccount) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .getBusinessRuletList(elsAccount);
    }

    /**
     * The key and the default value are both passed through, and this class adds no fallback of
     * its own.
     */
    @Override
    public String getI18nValue(String i18nKey, String defaultValue) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .getI18nValue(i18nKey,defaultValue);
    }

    @Override
    public List<PurchaseAttachmentDTO> getPurchaseAttachmentListByMainId(String mainId) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .getPurchaseAttachmentListByMainId(mainId);
    }

    /**
     * The business object is forwarded untyped, so its accepted form is decided by the remote
     * getNextCode.
     */
    @Override
    public String getNextCode(String codeType, Object businessObj) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .getNextCode(codeType, businessObj);
    }

    /**
     * Four checkAndAdd overloads follow. Java picks one by the arguments: a single String returns
     * a String, a List returns a Map, and an optional type string can be added to either.
     */
    @Override
    public String checkAndAdd(String value) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .checkAndAdd(value);    }

    @Override
    public String checkAndAdd(String value, String type) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .checkAndAdd(value,type);
    }

    /**
     * Passing a List selects the Map-returning remote overload, so one call covers many values.
     */
    @Override
    public Map<String, String> checkAndAdd(List<String> value) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .checkAndAdd(value);
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> value, String type) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .checkAndAdd(value,type);
    }

    @Override
    public List<ElsCompanyLanguageDTO> getAuthLanguage(List<String> elsAccounts) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .getAuthLanguage(elsAccounts);
    }

    /**
     * This call takes no arguments and returns nothing, so its only effect is whatever the remote
     * translate does.
     */
    @Override
    public void translate() {
        ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).translate();
    }

    @Override
    public List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .queryDictItemsByCode(dictCode,elsAccount);
    }

    @Override
    public Map<String, String> translateLanguage(List<ElsCompanyLanguageDTO> elsCompanyLanguageDTOList) {
        return ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class))
                .translateLanguage(elsCompanyLanguageDTOList);
    }

    /**
     * This is the only method that delegates to FileRpcService. The safe flag is passed straight
     * through.
     */
    @Override
    public String getRealPath(String path, String type, boolean safe) {
        return ((FileRpcService) SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class))
                .getRealPath(path,type,safe);
    }

    /**
     * Six methods, from save through deleteLog, go to MqMessagePersistenceRpcApi. Each has the
     * same shape: look up, cast, forward.
     */
    @Override
    public void save(MqMessagePersistenceDTO messagePersistenceDTO) {
        ((MqMessagePersistenceRpcApi)SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class)).save(messagePersistenceDTO);
    }

    @Override
    public void batchSave(List<MqMessagePersistenceDTO> messagePersistenceDTOList) {
        ((MqMessagePersistenceRpcApi)SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class)).batchSave(messagePersistenceDTOList);
    }

    @Override
    public void update(MqMessagePersistenceDTO messagePersistenceDTO) {
        ((MqMessagePersistenceRpcApi)SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class)).update(messagePersistenceDTO);
    }

    @Override
    public void updateList(List<MqMessagePersistenceDTO> messagePersistenceList) {
        ((MqMessagePersistenceRpcApi)SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class)).updateList(messagePersistenceList);
    }

    /**
     * This is the one message-persistence method that returns data. It filters by business type
     * and operation type.
     */
    @Override
    public List<MqMessagePersistenceDTO> listToJob(String businessType,String optType) {
        return ((MqMessagePersistenceRpcApi)SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class)).listToJob(businessType,optType);
    }

    /**
     * The whole id list is sent in a single remote call.
     */
    @Override
    public void deleteLog(List<String> id) {
        ((MqMessagePersistenceRpcApi)SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class)).deleteLog(id);
    }

    /**
     * This is the last method, and it goes back to BaseRpcService with one i18n key.
     */
    @Override
    public void putI18nToRedis(String i18Key) {
        ((BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)).putI18nToRedis(i18Key);
    }
}
