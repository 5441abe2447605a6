/*
 * Implements InvokeBaseRpcService by forwarding each call to one of the injected services and
 * returning its result unchanged. Fourteen methods go to baseRpcService, getRealPath goes to
 * fileRpcService, and the six message-persistence methods go to mqMessagePersistenceRpcApi. No
 * state is kept beyond the injected references and no argument is checked or converted here, so
 * handling of null, empty or duplicate input rests with the target services.
 */
package com.selbelor.modules.account.rpc.service.impl;

import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsEmailConfigRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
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

    @Resource
    private ElsEmailConfigRpcService elsEmailConfigRpcService;

    /**
     * Used only by getRealPath.
     */
    @Resource
    private FileRpcService fileRpcService;

    /**
     * Target of save, batchSave, update, updateList, listToJob and deleteLog.
     */
    @Resource
    private MqMessagePersistenceRpcApi mqMessagePersistenceRpcApi;

    @Override
    public List<ElsCompanySetDTO> getCompanySetList(String elsAccount) {
        return baseRpcService.getCompanySetList(elsAccount);
    }

    @Override
    public List<ElsBusinessRuleDTO> getBusinessRuletList(String elsAccount) {
        return baseRpcService.getBusinessRuletList(elsAccount);
    }

    /**
     * Both arguments go through unchanged; whatever use is made of defaultValue happens in the
     * target service.
     */
    @Override
    public String getI18nValue(String i18nKey, String defaultValue) {
        return baseRpcService.getI18nValue(i18nKey, defaultValue);
    }

    @Override
    public List<PurchaseAttachmentDTO> getPurchaseAttachmentListByMainId(String mainId) {
        return baseRpcService.getPurchaseAttachmentListByMainId(mainId);
    }

    /**
     * businessObj is passed as a plain Object, so its expected type is set by the target service,
     * not here.
     */
    @Override
    public String getNextCode(String codeType, Object businessObj) {
        return baseRpcService.getNextCode(codeType, businessObj);
    }

    /**
     * The four checkAndAdd overloads map one-to-one onto the same-shaped overloads of
     * baseRpcService; the list forms return a map instead of a single string.
     */
    @Override
    public String checkAndAdd(String value) {
        return baseRpcService.checkAndAdd(value);
    }

    @Override
    public String checkAndAdd(String value, String type) {
        return baseRpcService.checkAndAdd(value, type);
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> value) {
        return baseRpcService.checkAndAdd(value);
    }

    @Override
    public Map<String, String> checkAndAdd(List<String> value, String type) {
        return baseRpcService.checkAndAdd(value, type);
    }

    @Override
    public List<ElsCompanyLanguageDTO> getAuthLanguage(List<String> elsAccounts) {
        return baseRpcService.getAuthLanguage(elsAccounts);
    }

    /**
     * Takes no arguments and returns nothing; any effect comes entirely from the target service.
     */
    @Override
    public void translate() {
        baseRpcService.translate();
    }

    @Override
    public List<DictDTO> queryDictItemsByCode(String dictCode, String elsAccount) {
        return baseRpcService.queryDictItemsByCode(dictCode, elsAccount);
    }

    @Override
    public Map<String, String> translateLanguage(List<ElsCompanyLanguageDTO> elsCompanyLanguageDTOList) {
        return baseRpcService.translateLanguage(elsCompanyLanguageDTOList);
    }

    /**
     * The safe flag is forwarded as is, together with path and type.
     */
    @Override
    public String getRealPath(String path, String type, boolean safe) {
        return fileRpcService.getRealPath(path, type, safe);
    }

    @Override
    public void save(MqMessagePersistenceDTO messagePersistenceDTO) {
        mqMessagePersistenceRpcApi.save(messagePersistenceDTO);
    }

    /**
     * The whole list goes in a single forwarded call rather than one call per element.
     */
    @Override
    public void batchSave(List<MqMessagePersistenceDTO> messagePersistenceDTOList) {
        mqMessagePersistenceRpcApi.batchSave(messagePersistenceDTOList);
    }

    @Override
    public void update(MqMessagePersistenceDTO messagePersistenceDTO) {
        mqMessagePersistenceRpcApi.update(messagePersistenceDTO);
    }

    @Override
    public void updateList(List<MqMessagePersistenceDTO> messagePersistenceList) {
        mqMessagePersistenceRpcApi.updateList(messagePersistenceList);
    }

    /**
     * Both filter values are forwarded unchanged and the target's list is returned as is.
     */
    @Override
    public List<MqMessagePersistenceDTO> listToJob(String businessType, String optType) {
        return mqMessagePersistenceRpcApi.listToJob(businessType, optType);
    }

    @Override
    public void deleteLog(List<String> id) {
        mqMessagePersistenceRpcApi.deleteLog(id);
    }

    /**
     * The key is forwarded to baseRpcService; nothing is written here.
     */
    @Override
    public void putI18nToRedis(String i18Key) {
        baseRpcService.putI18nToRedis(i18Key);
    }
}
