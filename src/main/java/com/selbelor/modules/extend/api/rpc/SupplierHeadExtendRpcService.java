package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.SupplierPermissionMatrixDTO;

import java.util.List;

/**
 * @description: 供应商相关
 *
 */
public interface SupplierHeadExtendRpcService {

    /**
     * 验证供应商冻结状态
     *
     * @param supplierCode 供应商代码
     * @param elsSubAccount  渠道
     * @param status       供应商状态
     * @return boolean
     */
    Boolean verifySupplierByStatus(String supplierCode, String elsSubAccount, String status);

    /**
     * 验证供应商MSDS提交
     *  根据供应商代码和账户信息查询供应商信息
     * @param supplierCode 供应商代码
     * @param elsSubAccount 账户信息
     * @return boolean
     */
    Boolean verifySupplierMsds(String supplierCode, String elsSubAccount);

    /**
     * 查询供应商权限表
     * 查询权限条件
     * - [x] 供应商代码 supplierCode
     * - [x] 采购组织 purchase_organization
     * - [x] 工厂代码 factory_code
     * - [x] 账户信息 ElsAccount
     */
    List<SupplierPermissionMatrixDTO> getSuplierPermissionByAccount(String account, String elsAccount);

}
