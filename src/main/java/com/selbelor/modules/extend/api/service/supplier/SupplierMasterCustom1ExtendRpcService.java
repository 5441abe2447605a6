/*
 * Declares lookups of custom supplier master records. Filters include receiving account plus
 * supplier code, supplier code alone, code lists, account lists and delivery mode. Only
 * getSapCodeBySupplierCode returns a single DTO; every other method returns a list.
 */
package com.selbelor.modules.extend.api.service.supplier;

import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterCustom1ExtendDTO;

import java.util.List;

public interface SupplierMasterCustom1ExtendRpcService {

    /**
     * 根据接收工厂账号和供应商编号查询 供应商主数据
     *
     * @param toAccount    接收工厂账号
     * @param supplierCode 供应商编号
     * @return
     */
    List<SupplierMasterCustom1ExtendDTO> getSupplierMasterCustom1(String toAccount, String supplierCode);

    /**
     * 根据供应商代码获取多公司代码
     * @param supplierCode
     * @return
     */
    SupplierMasterCustom1ExtendDTO getSapCodeBySupplierCode(String supplierCode);

    /**
     * Filters by a list of supplier codes.
     */
    List<SupplierMasterCustom1ExtendDTO> selectSupplerList(List<String> supplierCodeList);

    /**
     * Takes no arguments, like selectJitSupplerList below; each returns its own fixed subset.
     */
    List<SupplierMasterCustom1ExtendDTO> selectForecastSupplerList();

    List<SupplierMasterCustom1ExtendDTO> selectJitSupplerList();

    /**
     * Filters by a single delivery mode string.
     */
    List<SupplierMasterCustom1ExtendDTO> selectDeliveryModeSupplerList(String deliveryMode);

    /**
     * Filters by a list of ELS accounts.
     */
    List<SupplierMasterCustom1ExtendDTO> getSupplierMasterCustom1ByAccount(List<String> elsAccounts);
}
