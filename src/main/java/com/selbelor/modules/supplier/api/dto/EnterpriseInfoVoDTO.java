/*
 * Holds the platform enterprise record together with its related supplier detail lists (addresses,
 * bank accounts, certificates, contacts and group organisations), so one object can carry an
 * enterprise and all its detail rows; Lombok generates the accessors.
 */
package com.selbelor.modules.supplier.api.dto;

import lombok.Data;

import java.util.List;

/**
 *@Description: 平台企业信息
 */
@Data
public class EnterpriseInfoVoDTO extends ElsEnterpriseInfoDTO {
    private static final long serialVersionUID = 1L;
    /**
     * 地址信息
     */
    private List<SupplierAddressInfoDTO> supplierAddressInfoList;
    /**
     * 银行信息
     */
    private List<SupplierBankInfoDTO> supplierBankInfoList;
    /**
     * 资质证书
     */
    private List<SupplierCertificatedInfoDTO> supplierCertificatedInfoList;
    /**
     * 企业联系人
     */
    private List<SupplierContactsInfoDTO> supplierContactsInfoList;
    /**
     * 集团信息
     */
    private List<SupplierOrgInfoDTO> supplierOrgInfoList;
}
