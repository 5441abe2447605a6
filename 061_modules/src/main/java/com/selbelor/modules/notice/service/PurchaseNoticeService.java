package com.selbelor.modules.notice.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;

import java.util.List;

/**
 * @Description: 采购公告信息主表
 */
public interface PurchaseNoticeService extends IService<PurchaseNotice> {

	/**
	 * 添加一对多
	 * 
	 * @param purchaseNotice
	 * @param purchaseNoticeSupplierList
	 * @param purchaseAttachmentList
	 */
	public void saveMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList,
			List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 修改一对多
	 * 
	 * @param purchaseNotice
	 * @param purchaseNoticeSupplierList
	 * @param purchaseAttachmentList
	 */
	public void updateMain(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList,
			List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 删除一对多
	 * 
	 * @param id
	 */
	public void delMain(String id);

	/**
	 * 批量删除一对多
	 * 
	 * @param idList
	 */
	public void delBatchMain(List<String> idList);

	/**
	 * 公告单据发布
	 * @param purchaseNotice
	 * @param purchaseNoticeSupplierList
	 * @param purchaseAttachmentList
	 */
	void publish(PurchaseNotice purchaseNotice, List<PurchaseNoticeSupplier> purchaseNoticeSupplierList,
			List<PurchaseAttachmentDTO> purchaseAttachmentList);

	/**
	 * 公告单据作废
	 * @param id
	 */
	void cancel(String id);

	/**
	 * 公告置顶操作
	 * @param id
	 */
	void setTopOpt(String id);

	/**
	 * 获取公开的公告列表
	 * @return
	 */
	List<PurchaseNotice> getPublicNoticeList();
	/**
	 * 获取公开的询价公告列表
	 * @return
	 */
	List<PurchaseNotice> getPublicInquiryNoticeList();
	/**
	 * 获取首页通知公告列表
	 * @return
	 */
	IPage<PurchaseNotice> getHomePageNoticeList(Integer fromIndex, Integer pageSize);
}
