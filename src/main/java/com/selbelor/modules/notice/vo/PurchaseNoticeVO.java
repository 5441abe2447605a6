/*
 * Carries a purchase notice together with its supplier list and attachment list, so that one
 * object holds the notice and both lists. The supplier list is marked @Valid, so when the object
 * is validated each supplier entry is validated as well.
 */
package com.selbelor.modules.notice.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors, both constructors and a toString that includes the
 * PurchaseNotice fields, so subclass and parent state print together.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseNoticeVO extends PurchaseNotice {
    
    private static final long serialVersionUID = 1L;

    /**采购公告-供应商集合*/
    @Valid
    @SrmObjGroupMsg(templateGroupCode="purchaseNoticeSupplierList", templateGroupName="公告供应商列表", templateGroupI18Key="")
    private List<PurchaseNoticeSupplier> purchaseNoticeSupplierList;
    /**采购公告-附件集合*/
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
    
}
