/*
 * Exposes supplier contact records over two RPC interfaces, turning entities into DTOs with
 * SysUtil.copyProperties and leaving storage to SupplierContactsInfoService. Its main job is
 * choosing message receivers. getMsgContacts reads the purchaser's push configuration for a
 * business type and operation and splits the configured job functions. It then maps each receiving
 * supplier account to the sub-accounts of its contacts that match one of those functions. When
 * nothing matches, it falls back to sub-account "1001". The tenant overload supplies
 * TenantContext's current tenant as the purchaser. AccountRpcService resolves every sub-account,
 * both here and in the explicit-list and job-function lookups.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.message.api.dto.ElsMsgConfigHeadDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Also serves the core's lookup of the receivers of a message (logic.rpc.service), with the
 * current tenant as the purchaser.
 */
@Service
public class SupplierContactsInfoBeanServiceImpl implements SupplierContactsInfoRpcService, com.selbelor.modules.logic.rpc.service.SupplierContactsInfoRpcService {

    @Resource
    private SupplierContactsInfoService supplierContactsInfoService;
    @Resource
    private MsgConfigRpcService msgConfigRpcService;
    @Resource
    private AccountRpcService accountRpcService;
    /**
     * 根据elsAccount查询联系人信息
     * @param elsAccount
     * @return
     */
    public List<SupplierContactsInfoDTO> getDataOnlyAccount(String elsAccount){
        // A null from the service is passed back as null, while an empty list still goes through
        // conversion.
        List<SupplierContactsInfo> contactsInfos = supplierContactsInfoService.getDataOnlyAccount(elsAccount);
        if(contactsInfos!=null){
            return SysUtil.copyProperties(contactsInfos, SupplierContactsInfoDTO.class);
        }
        return null;
    }

    /**
     * 根据headId查询联系人信息
     * @param mainId
     * @return
     */
    public List<SupplierContactsInfoDTO> selectByMainId(String mainId){
        List<SupplierContactsInfo> infoList = supplierContactsInfoService.selectByMainId(mainId);
        return SysUtil.copyProperties(infoList,SupplierContactsInfoDTO.class);
    }

    /**
     * 根据供应商elsAccount删除供应商附属联系人信息
     * @param elsAccount
     */
    public void deleteByElsAccount(String elsAccount){
        supplierContactsInfoService.deleteByElsAccount(elsAccount);
    }

    /**
     * 批量保存供应商联系人信息
     * @param addressInfoDTOs
     */
    public void insertBatchSomeColumn(List<SupplierContactsInfoDTO> addressInfoDTOs){
        // The DTOs are turned into entities first, because saveBatch persists SupplierContactsInfo
        // rows rather than DTOs.
        List<SupplierContactsInfo> contactsInfos = SysUtil.copyProperties(addressInfoDTOs, SupplierContactsInfo.class);
        supplierContactsInfoService.saveBatch(contactsInfos);
    }


    /**
     * 获取消息接收人列表
     * @param purchaseElsAccount   采购方
     * @param toElsAccounts        接收方
     * @param businessType         业务类型
     * @param operation            操作类型
     * @return  map<供应商账号,List<子账户>>
     */
    @Override
    public Map<String,Object> getMsgContacts(String purchaseElsAccount, List<String> toElsAccounts, String businessType, String operation) {
        // Each key is a receiving supplier account and each value is a List<ElsSubAccountDTO>. A
        // repeated account in toElsAccounts is recomputed, and its entry is overwritten by put.
        Map<String, Object> map = new HashMap<>();
        // 获取消息管理中的消息推送配置
        List<ElsMsgConfigHeadDTO> configHeadDTOs = msgConfigRpcService.getByOperation(purchaseElsAccount, businessType, operation);
        for (String elsAccount: toElsAccounts) {
            List<ElsSubAccountDTO> accountDTOs = new ArrayList<>();
            // Only the first configuration head is consulted. A null or empty configuration list,
            // or a blank jobFunction, sends the account straight to the "1001" fallback.
            if (configHeadDTOs != null && configHeadDTOs.size() > 0 && StringUtils.isNotBlank(configHeadDTOs.get(0).getJobFunction())) {
                String jobFunction = configHeadDTOs.get(0).getJobFunction();
                // For example, "a,b" becomes ["a","b"]. A contact matches only when its function
                // name is contained in this list by exact string equality.
                List<String> jobFunctionList = CharSequenceUtil.split(jobFunction, ",");
                // Contacts are fetched per receiving account, with the supplier account first and
                // the purchaser account second. An account that has no contacts takes the else
                // branch below.
                List<SupplierContactsInfo> infoList = supplierContactsInfoService.getByAccount(elsAccount, purchaseElsAccount);
                if (CollectionUtil.isNotEmpty(infoList)) {
                    for (SupplierContactsInfo contactsInfo : infoList) {
                        if (jobFunctionList.contains(contactsInfo.getFunctionName())) {
                            // Each matching contact triggers one account lookup, so two contacts
                            // that share a sub-account add that account twice.
                            ElsSubAccountDTO accountDTO = accountRpcService.getAccount(elsAccount, contactsInfo.getSubAccount());
                            accountDTOs.add(accountDTO);
                        }
                    }
                    // Contacts exist but none has a configured function, so the account still gets
                    // exactly one receiver.
                    if (accountDTOs.isEmpty()) {
                        ElsSubAccountDTO accountDTO = accountRpcService.getAccount(elsAccount, "1001");
                        accountDTOs.add(accountDTO);
                    }
                }else {
                    ElsSubAccountDTO accountDTO = accountRpcService.getAccount(elsAccount, "1001");
                    accountDTOs.add(accountDTO);
                }
            }else {
                ElsSubAccountDTO accountDTO = accountRpcService.getAccount(elsAccount, "1001");
                accountDTOs.add(accountDTO);
            }
            map.put(elsAccount,accountDTOs);
        }
        return map;
    }

    @Override
    public Map<String, Object> getMsgContacts(List<String> toElsAccounts, String businessType, String operateType) {
        // The current tenant fills the purchaser role, so this overload only makes sense inside a
        // tenant context.
        return getMsgContacts(TenantContext.getTenant(), toElsAccounts, businessType, operateType);
    }

    @Override
    public Map<String, Object> getSupplierContactsAccount(Map<String, List<String>> receiveElsAccountMap) {
        Map<String, Object> map = new HashMap<>();
        // A supplier is left out of the result when its sub-account list is null or empty, or when
        // the lookup finds no accounts. Keys come from a keySet, so putIfAbsent sets each one at
        // most once.
        for (String elsAccount : receiveElsAccountMap.keySet()) {
            List<String> subAccount = receiveElsAccountMap.get(elsAccount);
            if (CollUtil.isNotEmpty(subAccount)){
                List<ElsSubAccountDTO> accountList = accountRpcService.getAccountList(elsAccount, subAccount);
                if (CollUtil.isNotEmpty(accountList)) {
                    map.putIfAbsent(elsAccount,accountList);
                }
            }
        }
        return map;
    }

    @Override
    public List<String> getUserIdByJobFunction(String jobFunction,String pruchaseAccount, String supllierAccount) {
        List<String> jobFunctionList = CharSequenceUtil.split(jobFunction, ",");
        List<SupplierContactsInfo> infoList = supplierContactsInfoService.getByAccount(supllierAccount,pruchaseAccount);
        List<String> userIdList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(infoList)) {
            for (SupplierContactsInfo contactsInfo : infoList) {
                if (jobFunctionList.contains(contactsInfo.getFunctionName())) {
                    ElsSubAccountDTO accountDTO = accountRpcService.getAccount(supllierAccount, contactsInfo.getSubAccount());
                    if (accountDTO!=null){
                        userIdList.add(accountDTO.getId());
                    }
                }
            }
        }
        return userIdList;
    }
}
