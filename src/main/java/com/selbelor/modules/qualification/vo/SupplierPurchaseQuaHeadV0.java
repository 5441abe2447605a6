/*
 * Extends the purchase qualification head with two attachment lists, so that one object carries
 * the head and both attachment groups. Lombok generates chainable setters, and equals leaves out
 * the superclass fields.
 */
package com.selbelor.modules.qualification.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

@ApiModel(value="supplier_purchase_qua_head对象", description="资质准入")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierPurchaseQuaHeadV0 extends SupplierPurchaseQuaHead{

    private static final long serialVersionUID = 1L;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
    private List<PurchaseAttachmentDTO> purchaseAttachmentList2;
}
