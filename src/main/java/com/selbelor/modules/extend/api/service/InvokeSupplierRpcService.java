package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;

/**
 * @description: 招投标平台供应商数据调用相关接口
 */
public interface InvokeSupplierRpcService {


    /**
     * 获取主数据供应商主数据进行调用
     * @param purchaseElsAccount 采购商账号
     * @param bidNumbers 招投标平台采购ID
     */
    List<SupplierMasterDataDTO> getMasterDataByBid(String purchaseElsAccount, List<String> bidNumbers);


    /**
     * 获取主数据供应商主数据进行调用
     * @param purchaseElsAccount 采购商账号
     * @param bidNumbers 招投标平台采购ID
     */
    List<SupplierMasterDataDTO> getMasterDataByBidOpen(String purchaseElsAccount, List<String> bidNumbers);

    /**
     * 获取主数据供应商主数据进行调用
     * @param purchaseElsAccount 采购商账号
     * @param bidNumbers 招投标平台采购ID
     */
    List<SupplierMasterDataDTO> getMasterDataByBidOpenNoCancel(String purchaseElsAccount, List<String> bidNumbers);

    /**
     * 供应商注册
     * @param dataList 注册信息
     */
    void registerSupplierMasterData(List<SupplierMasterDataDTO> dataList, String supplier, String purchase);

}
