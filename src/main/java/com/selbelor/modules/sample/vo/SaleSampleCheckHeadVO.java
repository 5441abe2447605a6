package com.selbelor.modules.sample.vo;

import com.selbelor.modules.sample.entity.SaleSampleCheckHead;

import com.selbelor.modules.sample.entity.SaleSampleCheckItem;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadRecordVO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售样品检测单及其检测行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SaleSampleCheckHeadVO extends SaleSampleCheckHead {

    /**
     * Extends the head entity with callSuper, so equals and hashCode cover the head's fields as
     * well as the lines, record and attachments below.
     */
    private static final long serialVersionUID = 1L;

    /** 检测行 */
    private List<SaleSampleCheckItem> purchaseSampleCheckItemList;

    /** 检测结果 */
    private PurchaseSampleCheckHeadRecordVO purchaseSampleRecord;

    /** 附件 */
    private List<SaleAttachmentDTO> saleAttachmentList;
}
