package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esign.entity.SaleEsign;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;

import java.util.List;

/**
 * @Description: 销售电子签章
 */
public interface SaleEsignService extends IService<SaleEsign> {

	/**
	 * 添加一对多
	 *
	 * @param saleEsign
	 * @param saleEsignAttachmentList
	 */
	void saveMain(SaleEsign saleEsign, List<SaleEsignAttachment> saleEsignAttachmentList) ;

	/**
	 * 修改一对多
	 *
	 * @param saleEsign
	 * @param saleEsignAttachmentList
	 */
	void updateMain(SaleEsign saleEsign,List<SaleEsignAttachment> saleEsignAttachmentList);

	/**
	 * 删除主表
	 *
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除主表
	 *
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

	/**
	 * 返回签署文件
	 * @param orderId
	 */
	void returnSignFile(String orderId);
}
