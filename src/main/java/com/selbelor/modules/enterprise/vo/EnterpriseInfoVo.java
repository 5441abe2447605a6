/*
 * A view object that extends the enterprise info entity with the supplier's address, bank,
 * contact, organization and change-attachment lists, plus several plain string fields. Every list
 * carries @Valid, so bean validation of this object cascades into each element. The address, bank
 * and contact lists also carry a template group code, display name and i18n key. Lombok generates
 * the accessors and both constructors, and its toString includes the superclass fields.
 */
package com.selbelor.modules.enterprise.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商维护主信息Page
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class EnterpriseInfoVo extends ElsEnterpriseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Each address entry is validated on its own, and the annotation ties any messages to the
     * address-info template group.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierAddressInfoList",templateGroupName = "地址信息",templateGroupI18Key = "i18n_title_addressInfo")
    private List<SupplierAddressInfoVo> supplierAddressInfoList;
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierBankInfoList",templateGroupName = "银行信息",templateGroupI18Key = "i18n_title_bankInfo")
    private List<SupplierBankInfoVo> supplierBankInfoList;
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierContactsInfoList",templateGroupName = "联系人信息",templateGroupI18Key = "i18n_field_personFrom")
    private List<SupplierContactsInfoVo> supplierContactsInfoList;

    /**
     * Elements are validated like the other lists, but this list has no group annotation, so it
     * carries no template group code, name or i18n key.
     */
    @Valid
    private List<SupplierOrgInfoDTO> supplierOrgInfoList;

    private String frozenFunctionValue;
    private String cateCodeValue;
    private String purchaseOrgValue;
    private String supplierStatus;
    private String elsEnterpriseInfoRecordId;
    private String supplierInfoChangeIds;
    private String msgInfo;
    private String updateType;

    /**
     * Attachment DTOs for a supplier-info change are validated element by element as well.
     */
    @Valid
    private List<PurchaseAttachmentDTO> supplierInfoChangeAttachmentList;

}
