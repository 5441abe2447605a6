package com.selbelor.modules.ecn.vo;

import com.selbelor.modules.ecn.entity.SaleEcn;

import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售方工程变更单及其明细、附件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SaleEcnVO extends SaleEcn {

    /**
     * The VO adds only lists. equals and hashCode also include the inherited head fields.
     */
    private static final long serialVersionUID = 1L;

    /** 变更明细 */
    private List<SaleEcnOrderDetail> orderDetails;

    /** 附件 */
    private List<SaleAttachmentDTO> attachments;
}
