/*
 * Declares supplier master data lookups: one record by ELS account and supplier code, lists by one
 * code or a code list, and account numbers by alert grade.
 */
package com.selbelor.modules.extend.api.service.supplier;

import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterDataExtendDTO;

import java.util.List;

/**
 * getByAccount is the only single-record lookup; the others return lists, and
 * listToElsAccountByAlertGrade returns plain account strings rather than DTOs.
 */
public interface SupplierMasterDataExtendRpcService {

    /**
     * 根据ELS账号和供应商编码获取一条数据
     * @param elsAccount
     * @param supplierCode
     * @return
     */
    SupplierMasterDataExtendDTO getByAccount(String elsAccount, String supplierCode);

    /**
     * 根据供应商编码集合查询供应商主数据
     *
     * @param supplierCodeList
     * @return
     */
    List<SupplierMasterDataExtendDTO> getSupplierMasterDataByCodeList(List<String> supplierCodeList);

    /**
     * 根据供应商编码供应商主数据
     *
     * @param supplierCode
     * @return
     */
    List<SupplierMasterDataExtendDTO> getSupplierMasterDataByCode(String supplierCode);

    /**
     * 通过预警等级获取订阅预警邮件的账号
     * @param alertGrade
     * @return
     */
    List<String> listToElsAccountByAlertGrade(String alertGrade);
}
