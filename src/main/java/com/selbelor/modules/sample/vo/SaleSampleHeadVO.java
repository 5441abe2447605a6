package com.selbelor.modules.sample.vo;

import com.selbelor.modules.sample.entity.SaleSampleHead;

import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售样品单及其样品行、跟踪行、附件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SaleSampleHeadVO extends SaleSampleHead {

    /**
     * Extends the head entity with callSuper, so equals and hashCode cover the head's fields plus
     * the sale lines, tracking lines and attachments below.
     */
    private static final long serialVersionUID = 1L;

    /** 样品行 */
    private List<SaleSampleItem> purchaseSampleItemList;

    /** 样品跟踪行 */
    private List<SaleSampleTrackingItem> purchaseSampleTrackingItemList;

    /** 附件 */
    private List<SaleAttachmentDTO> saleAttachmentList;
}
