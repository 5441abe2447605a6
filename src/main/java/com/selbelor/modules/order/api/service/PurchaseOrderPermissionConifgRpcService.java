package com.selbelor.modules.order.api.service;

import java.util.List;

import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;

/**
 * 订单模块对外：订单权限配置与供应商的交易记录
 */
public interface PurchaseOrderPermissionConifgRpcService {

    /**
     * 某物料分类在某工厂的订单权限配置
     */
    PurchaseOrderPermissionConfigDTO getOrderPermissionConfig(String cateCode, String factory);

    /**
     * 按配置键批量取订单权限配置
     */
    List<PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigList(List<String> orderPermissionConfigKeys);

    /**
     * 与某供应商账号的交易记录
     */
    List<PurchaseTransactionRecordsDTO> transcactionRecords(String elsAccount);

    /**
     * 某账号的全部订单权限配置
     */
    List<PurchaseOrderPermissionConfigDTO> getConfig(String elsAccount);
}
