package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsCompanyLanguageDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.util.List;
import java.util.Map;

/**
 * Facade in the system module over the base module's remote service; callers depend on this
 * interface instead of the RPC contract directly.
 */
public interface InvokeBaseRpcService {
    /**
     * 根据elsAccount 获取企业设置列表
     * @param elsAccount
     * @return
     */
    List<ElsCompanySetDTO> getCompanySetList(String elsAccount);

    /**
     * 获取国际化语言
     * @param i18nKey 国际化关键字
     * @param defatultValue 未匹配到的值
     * @return
     */
    String getI18nValue(String i18nKey, String defatultValue);

    /**
     * 根据feignMainId 获取附件列表
     * @param feignMainId
     * @return
     */
    List<PurchaseAttachmentDTO> getPurchaseAttachmentListByMainId(String feignMainId);

    /**
     * 获取几类型的codeRule 编码
     * @param ruleCode
     * @return
     */
    String getNextCode(String ruleCode, Object object);

    /**
     * 检查并添加几类型的codeRule 编码
     * @param beanName service名称
     * @return
     */
    String checkAndAdd(String beanName);
    /**
     * Batch form of checkAndAdd; the returned map is produced entirely by the remote side, so its
     * keys and the handling of duplicates follow that side.
     */
    Map<String, String> checkAndAdd(List<String> beanNames);

    /**
     * 获取授权语言
     * @param elsAccounts
     * @return
     */
    List<ElsCompanyLanguageDTO> getAuthLanguage(List<String> elsAccounts);

    /**
     * 企业的业务规则
     * @param elsAccount
     * @return
     */
    List<ElsBusinessRuleDTO> getBusinessRuletList(String elsAccount);

    /**
     * 更新消息持久化记录（处理结果）
     * @param messagePersistenceDTO
     */
    void update(MqMessagePersistenceDTO messagePersistenceDTO);
}
