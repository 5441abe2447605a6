package com.selbelor.modules.manLeaveApply.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.manLeaveApply.entity.PurchaseManLeave;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 请假申请：页面提交与导出的请假申请
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseManLeaveVO extends PurchaseManLeave {
    /**
     * equals and hashCode also compare the inherited leave fields (callSuper = true).
     */
    private static final long serialVersionUID = 1L;

    /** 附件 */
    private List<PurchaseAttachment> purchaseAttachmentList;
}
