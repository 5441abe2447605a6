/*
 * Sale-side counterpart that adds two attachment lists to the supplier qualification head,
 * matching the two groups the sale service tags separately. Lombok setters return this, and equals
 * ignores inherited fields.
 */
package com.selbelor.modules.qualification.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierSaleQuaHead;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

@ApiModel(value="supplier_sale_qua_head对象", description="销售端资质准入")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierSaleQuaHeadV0 extends SupplierSaleQuaHead {
    private static final long serialVersionUID = 1L;

    private List<SaleAttachmentDTO> saleAttachmentList;
    private List<SaleAttachmentDTO> saleAttachmentList2;
}
