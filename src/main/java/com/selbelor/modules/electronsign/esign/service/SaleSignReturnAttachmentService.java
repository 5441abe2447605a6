package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;

import java.util.List;

/**
 * @Description: 销售签署返回附件
 */
public interface SaleSignReturnAttachmentService extends IService<SaleSignReturnAttachment> {

	/**
	 * 添加销售签署返回附件
	 *
	 * @param saleSignReturnAttachment
	 */
	void saveSaleSignRetrunAttachment(SaleSignReturnAttachment saleSignReturnAttachment);

	/**
	 * 修改销售签署返回附件
	 *
	 * @param saleSignReturnAttachment
	 */
	void updateSaleSignRetrunAttachment(SaleSignReturnAttachment saleSignReturnAttachment);

	/**
	 * 删除销售签署返回附件
	 *
	 * @param id
	 */
	void delSaleSignRetrunAttachment(String id);

	/**
	 * 批量删除销售签署返回附件
	 *
	 * @param idList
	 */
	void delBatchSaleSignRetrunAttachment(List<String> idList);

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleSignReturnAttachment>
	 */
	List<SaleSignReturnAttachment> selectByMainId(String mainId);

    /**
     * Deletes every returned attachment whose main id is the given order id; selectByMainId is the
     * matching read.
     */
    void deleteByMainId(String orderId);
}
