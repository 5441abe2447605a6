/*
 * Carries a change application together with its attachment list, so one request body can hold
 * both. The application's own fields come from the superclass, and toString prints them as well.
 */
package com.selbelor.modules.changeApply.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.changeApply.entity.PurchaseChangeApply;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseChangeApplyVO extends PurchaseChangeApply {
    private static final long serialVersionUID = 1L;

    /**
     * 附件列表
     */
	private List<PurchaseAttachment> purchaseAttachmentList;

}
