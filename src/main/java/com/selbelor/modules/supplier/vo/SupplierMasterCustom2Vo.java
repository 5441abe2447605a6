/*
 * Adds a list of purchase attachments to the SupplierMasterCustom2 entity, with Lombok's @Data
 * generating the accessors.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;

import java.util.List;

import lombok.Data;

@Data
public class SupplierMasterCustom2Vo extends SupplierMasterCustom2 {

    /**
     * 附件
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList;

}
