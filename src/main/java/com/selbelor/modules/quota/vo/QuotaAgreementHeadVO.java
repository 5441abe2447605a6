/*
 * Extends the quota agreement head entity with its item lines and attachments, so one object
 * carries a whole agreement. Both lists start empty with the no-args constructor, but the all-args
 * constructor sets them to whatever is passed, null included.
 */
package com.selbelor.modules.quota.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quota.entity.QuotaAgreementHead;
import com.selbelor.modules.quota.entity.QuotaAgreementItem;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * 配额协议头视图对象，含协议行与附件信息
 **/
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class QuotaAgreementHeadVO extends QuotaAgreementHead {
    /**
     * A fixed serial version keeps serialized instances readable after recompiling, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -8122390791689230322L;
    /**
     * 配额协议行
     */
    private List<QuotaAgreementItem> quotaAgreementItemList = new ArrayList<>();
    /**
     * 附件信息
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
}
