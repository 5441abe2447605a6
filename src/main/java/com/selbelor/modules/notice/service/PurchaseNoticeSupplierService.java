package com.selbelor.modules.notice.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;

import java.util.List;

/** 
 * @Description: 采购公告,供应商
 */
public interface PurchaseNoticeSupplierService extends IService<PurchaseNoticeSupplier> {

	/**
	 * 通过主表id查询子表数据
	 * 
	 * @param mainId
	 * @return
	 */
	public List<PurchaseNoticeSupplier> selectByMainId(String mainId);
}
