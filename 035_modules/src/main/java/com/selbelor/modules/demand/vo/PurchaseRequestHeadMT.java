/*
 * Request-plan header entity that also carries its item rows and attachment list, so header, lines
 * and attachments travel together; Lombok generates accessors for the added fields.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import java.util.List;

import lombok.Data;

/**
 * 生产采购需求计划表头实体类
 */
@Data
public class PurchaseRequestHeadMT extends PurchaseRequestHead {
	private static final long serialVersionUID = 1L;

	/*
	 * 行表
	 */
	private List<PurchaseRequestItem> purchaseRequestItemList;
	/*
	 * 附件
	 */
	private List<AttachmentUrlVO> attachmentList;

	
}
