/*
 * Extends the purchase notice entity with supplier and attachment lists so one object carries a
 * notice with its related records; Lombok's all-args constructor sets only these two lists,
 * leaving inherited notice fields to the setters, and toString prints the parent's fields too.
 */
package com.selbelor.modules.notice.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Description: 采购公告
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseNoticeVO extends PurchaseNotice {
	
	private static final long serialVersionUID = 1L;
	
	/**供应商信息**/
	private List<PurchaseNoticeSupplier> purchaseNoticeSupplierList;
	/**附件信息*/
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
