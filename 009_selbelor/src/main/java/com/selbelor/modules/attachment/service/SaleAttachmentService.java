package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

import java.util.List;

/**
 * @Description: 销售方附件信息表
 */
public interface SaleAttachmentService extends IService<SaleAttachment> {

	/**
	 * 删除 根据主键id
	 * @param id
	 */
	void delAttachmentSale(String id);
	/**
	 * 删除 批量删除
	 * @param idList
	 */
	void delBatchAttachmentSale(List<String> idList);

	/**
	 * Copies the not-yet-sent attachments that the sending account uploaded under the given head
	 * to every purchase-side head in the send map.
	 */
	void sendFile(AttachmentSendVO sendVO);
    /**
     * 获取
     *
     * @param mainId 主表id
     * @return 数据
     */
    List<SaleAttachment> selectByMainId(String mainId);

	/**
	 * 销售方附件转为采购方附件
	 * @param saleHeadId
	 * @return
	 */
	List<PurchaseAttachment> toPurchaseAttachment(String saleHeadId);
}
