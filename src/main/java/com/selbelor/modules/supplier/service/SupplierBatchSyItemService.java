package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierBatchSyItem;

import java.util.List;

/**
 * @Description: 供应商同步数据批次
 */
public interface SupplierBatchSyItemService extends IService<SupplierBatchSyItem> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierBatchSyItem> selectByMainId(String mainId);

    /**
	 * 通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
