package com.selbelor.modules.notice.api.service;

import com.selbelor.modules.notice.api.dto.PurchaseNoticeSupplierDTO;

import java.util.List;

/**
* @description: 采购公告调网上询价接口
*/
public interface NoticeInvokeInquiryRpcService {
	/**
	 * 获取公告接收的供应商集合
	 * @param purchaseNoticeHeadId 公告ID
	 *
	 */
	List<PurchaseNoticeSupplierDTO> getAcceptSupplierList(String purchaseNoticeHeadId);

}
