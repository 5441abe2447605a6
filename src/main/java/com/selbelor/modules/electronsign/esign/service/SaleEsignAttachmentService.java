package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;

import java.util.List;

/**
 * @Description: 销售附件
 */
public interface SaleEsignAttachmentService extends IService<SaleEsignAttachment> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleEsignAttachment>
	 */
	public List<SaleEsignAttachment> selectByMainId(String mainId);
}
