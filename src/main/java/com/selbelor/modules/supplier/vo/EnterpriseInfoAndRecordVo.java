/*
 * Extends ElsEnterpriseInfoDTO with supplier address, bank, contact and organization DTO lists
 * plus four String values, all exposed through Lombok getters, setters and constructors. The
 * all-arguments constructor covers only the fields declared here, so inherited fields must be set
 * separately. Because callSuper is set, toString also prints the parent's fields.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierAddressInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierBankInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 企业信息
**/
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class EnterpriseInfoAndRecordVo extends ElsEnterpriseInfoDTO {
    /**
     * Because it is static, Lombok leaves it out of the all-arguments constructor and the
     * accessors.
     */
    private static final long serialVersionUID = 1L;

    /**
     *供应商基础信息
     */
    private List<SupplierAddressInfoDTO> supplierAddressInfoList;

    /**
     *供应商基础信息
     */
    private List<SupplierBankInfoDTO> supplierBankInfoList;

    /**
     * 供应商信息
     */
    private List<SupplierContactsInfoDTO> supplierContactsInfoList;

    /**
     * 供应商信息
     */
    private List<SupplierOrgInfoDTO> supplierOrgInfoList;

    /**
     * 是否已经冻结
     */
    private String frozenFunctionValue;

    /**
     * 物料分类Code拼凑数组
     */
    private String cateCodeValue;

    /**
     * 采购组织编码拼凑数组
     */
    private String purchaseOrgValue;

    /**
     * 供应商状态
     */
    private String supplierStatus;
}
