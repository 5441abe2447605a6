package com.selbelor.modules.ecn.vo;

import com.selbelor.modules.ecn.entity.PurchaseEcn;

import com.selbelor.modules.ecn.entity.EcnOrderDetail;
import com.selbelor.modules.ecn.entity.EcnBuyerList;
import com.selbelor.modules.ecn.entity.EcnSupplierList;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购方工程变更单及其明细、采购员、供应商、附件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseEcnVO extends PurchaseEcn {

    /**
     * The VO adds only lists. equals and hashCode also include the inherited head fields.
     */
    private static final long serialVersionUID = 1L;

    /** 变更明细 */
    private List<EcnOrderDetail> orderDetails;

    /** 通知的采购员 */
    private List<EcnBuyerList> ecnBuyerListList;

    /** 通知的供应商 */
    private List<EcnSupplierList> ecnSupplierListList;

    /** 附件 */
    private List<PurchaseAttachmentDTO> attachments;
}
