/*
 * Extends ElsEnterpriseInfoDTO with supplier address, bank, certification, contact and
 * organization entity lists, an IpaasQualificationsDTO list, and String fields for the validation
 * message, the completion flag and the supplier name. Lombok generates getters and setters for
 * every field, including ipaasQualificationsDTO, which alone has package-private access. The
 * all-arguments constructor takes only these fields, in declaration order, not the inherited ones.
 * Because callSuper is set, toString also prints the parent's fields.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.IpaasQualificationsDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;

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
public class EnterpriseInfoVo extends ElsEnterpriseInfoDTO {
    /**
     * Because it is static, Lombok leaves it out of the generated constructor and accessors.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商基础信息
     */
    private List<SupplierAddressInfo> supplierAddressInfoList;

    /**
     * 供应商基础信息
     */
    private List<SupplierBankInfo> supplierBankInfoList;

    /**
     * 供应商资质认证信息
     */
    private List<SupplierCertificatedInfo> supplierCertificatedInfoList;

    /**
     * 供应商信息
     */
    private List<SupplierContactsInfo> supplierContactsInfoList;

    /**
     * 供应商信息
     */
    private List<SupplierOrgInfo> supplierOrgInfoList;
    /**
     * 是否冻结ipaas
     */
    private String  isIpaasQualifications;

    /**
     * 校验错误信息
     *
     */

    private String errorMsg;

    /**
     * 校验是否完成
     *
     */
    private String success;

    /**
     * ipaas资质信息列表
     */
    List<IpaasQualificationsDTO>ipaasQualificationsDTO;

    /**
     * 供应商名称
     */
    private String supplierName;
}
