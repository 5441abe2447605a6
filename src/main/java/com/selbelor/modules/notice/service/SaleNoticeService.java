package com.selbelor.modules.notice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.entity.SaleNotice;

import java.util.List;

/** 
 * @Description: 销售公告信息主表
 */
public interface SaleNoticeService extends IService<SaleNotice> {

	/**
	 * 添加一对多
	 * 
	 * @param saleNotice
	 * @param saleAttachmentList
	 */
	public void saveMain(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList);

	/**
	 * 修改一对多
	 * 
	 * @param saleNotice
	 * @param saleAttachmentList
	 */
	public void updateMain(SaleNotice saleNotice, List<SaleAttachmentDTO> saleAttachmentList);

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

}
