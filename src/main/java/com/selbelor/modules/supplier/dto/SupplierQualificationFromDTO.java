package com.selbelor.modules.supplier.dto;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.selbelor.modules.supplier.entity.SupplierQualificationFrom;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 供应商资质单据：单据及供应商留档文件和外附件
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SupplierQualificationFromDTO extends SupplierQualificationFrom {

    /**
     * The builder sets only fileList and purchaseAttachmentList, so inherited fields need setters
     * after build(). equals includes the parent's fields.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商留档文件 */
    private List<SupplierQualificationFile> fileList;

    /** 外附件 */
    private List<PurchaseAttachment> purchaseAttachmentList;
}
