package com.selbelor.modules.enterprisechange.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierBankInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierCompanyInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierContactsInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierMaterialGroupInfoChange;
import com.selbelor.modules.enterprisechange.entity.SupplierOrgInfoChange;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 企业信息变更单（头、各变更行、附件，及首个联系人和地址的字段）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EnterpriseInfoChangeVo extends ElsEnterpriseInfoChange {

    private static final long serialVersionUID = 1L;

    /** 新增(1)或更新 */
    private String addOrUpdateflag;

    /** 联系人 */
    private String name;

    /**
     * Phone and email of the first contact, next to name.
     */
    private String telphone;

    private String email;

    /** 地址 */
    private String province;

    /**
     * City and address of the first address, next to province.
     */
    private String city;

    private String address;

    private String fax;

    /**
     * New values of the address fields. Province, city, address and fax each have a counterpart
     * with the new prefix.
     */
    private String newProvince;

    private String newCity;

    private String newAddress;

    private String newFax;

    private List<SupplierContactsInfoChange> supplierContactsInfoChangeList;

    /**
     * Address rows use the VO subtype, which carries the province, city and district codes.
     */
    private List<SupplierAddressInfoChangeVo> supplierAddressInfoChangeList;

    private List<SupplierBankInfoChange> supplierBankInfoChangeList;

    private List<SupplierOrgInfoChange> supplierOrgInfoChangeList;

    private List<SupplierCompanyInfoChange> supplierCompanyInfoChangeList;

    private List<SupplierMaterialGroupInfoChange> supplierMaterialGroupInfoChangeList;

    /**
     * Attachments from the purchaser's side and the supplier's side are kept in separate lists.
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    private List<SaleAttachmentDTO> saleAttachmentList;
}
