package com.selbelor.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;
import java.util.Map;

/**
 * 公共层调用供应商服务：消息接收人、供应商主数据。
 */
public interface CoreInvokeSupplierRpcService {

    /**
     * 按消息配置获取供应商的消息接收人
     *
     * @param accountCode            采购方账号
     * @param purchaseElsAccountList 供应商账号
     * @param businessType           业务类型
     * @param name                   操作类型
     * @return 接收人，按供应商账号分组
     */
    Map<String, Object> getSupplierContacts(String accountCode, List<String> purchaseElsAccountList, String businessType, String name);

    /**
     * 获取采购方的一批供应商
     *
     * @param userId            采购方账号
     * @param subAccountOrgList 供应商账号
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> selectSupplerList(String userId, List<String> subAccountOrgList);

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
     * @param jobfunctionName    职能
     * @param purchaseElsAccount 采购方账号
     * @param toElsAccount       供应商账号
     * @return 用户id
     */
    List<String> getUserIdByJobFunction(String jobfunctionName, String purchaseElsAccount, String toElsAccount);

    /**
     * 获取这些企业作为供应商的全部主数据（不限当前企业）
     *
     * @param purchaseElsAccountList 供应商账号
     * @return 供应商主数据
     */
    List<SupplierMasterDataDTO> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> purchaseElsAccountList);

    /**
     * 新增外部供应商的主数据
     *
     * @param externalSupplierMasterDataDTO 供应商主数据
     * @return 新增的供应商主数据
     */
    SupplierMasterDataDTO addExternalSupplierMasterData(SupplierMasterDataDTO externalSupplierMasterDataDTO);
}
