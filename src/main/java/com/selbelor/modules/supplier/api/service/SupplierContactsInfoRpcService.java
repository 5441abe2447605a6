package com.selbelor.modules.supplier.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * 供应商联系人
 */
public interface SupplierContactsInfoRpcService {

    /**
     * 获取供应商的联系人
     *
     * @param elsAccount 供应商账号
     * @return 联系人
     */
    List<SupplierContactsInfoDTO> getDataOnlyAccount(String elsAccount);

    /**
     * 获取供应商主数据下的联系人
     *
     * @param mainId 供应商主数据id
     * @return 联系人
     */
    List<SupplierContactsInfoDTO> selectByMainId(String mainId);

    /**
     * 删除供应商的联系人
     *
     * @param elsAccount 供应商账号
     */
    void deleteByElsAccount(String elsAccount);

    /**
     * 批量新增联系人
     *
     * @param addressInfoDTOs 联系人
     */
    void insertBatchSomeColumn(List<SupplierContactsInfoDTO> addressInfoDTOs);

    /**
     * 按消息配置获取供应商的消息接收人
     *
     * @param purchaseElsAccount 采购方账号
     * @param toElsAccounts      供应商账号
     * @param businessType       业务类型
     * @param operation          操作类型
     * @return 接收人，按供应商账号分组
     */
    Map<String, Object> getMsgContacts(String purchaseElsAccount, List<String> toElsAccounts, String businessType, String operation);

    /**
     * 获取指定子账号的联系人账号
     *
     * @param receiveElsAccountMap key为供应商账号，value为子账号
     * @return 接收人，按供应商账号分组
     */
    Map<String, Object> getSupplierContactsAccount(Map<String, List<String>> receiveElsAccountMap);

    /**
     * 按职能获取供应商联系人的用户id
     *
     * @param jobFunction     职能
     * @param pruchaseAccount 采购方账号
     * @param supllierAccount 供应商账号
     * @return 用户id
     */
    List<String> getUserIdByJobFunction(String jobFunction, String pruchaseAccount, String supllierAccount);
}
