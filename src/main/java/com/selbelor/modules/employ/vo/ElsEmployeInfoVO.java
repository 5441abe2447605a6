package com.selbelor.modules.employ.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.entity.PurchaseEmployeInfoHis;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 员工信息：页面提交与导出的员工信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsEmployeInfoVO extends ElsEmployeInfo {
    /**
     * Equality covers the inherited employee fields as well as the attachment and history lists.
     */
    private static final long serialVersionUID = 1L;

    /** 附件 */
    private List<PurchaseAttachment> purchaseAttachmentList;

    /** 历史版本 */
    private List<PurchaseEmployeInfoHis> purchaseEmployeInfoHisList;
}
