package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 系统管理访问供应商服务
 */
public interface InvokeSupplierRpcService {

    /**
     * 采购方的供应商ELS账号
     */
    List<String> listSupplierMasterData(String elsAccount);

    /**
     * 多个采购方各自的供应商ELS账号
     */
    Map<String, List<String>> mapSupplierMasterData(List<String> elsAccount);

    /**
     * 供应商账号各自对应的采购方账号
     */
    Map<String, Set<String>> loadAllPurchaseBySale(List<String> toElsAccountList);

    /**
     * 供应商账号的一条供应商主数据
     */
    SupplierMasterDataDTO getToELsAccount(String tenant);
}
