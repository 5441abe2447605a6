package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierCheckHead;
import com.selbelor.modules.supplier.vo.SupplierCheckHeadVO;

import java.util.List;

/**
 * @Description: 供应商稽查表头
 */
public interface SupplierCheckHeadService extends IService<SupplierCheckHead> {

	/**
	 * 添加供应商稽查表
	 *
	 * @param supplierCheckHead
	 * @param supplierCheckHeadVOList
	 */
	void saveMain(SupplierCheckHead supplierCheckHead, SupplierCheckHeadVO supplierCheckHeadVOList);
	
	/**
	 * 编辑供应商稽查表
	 *
	 * @param supplierCheckHead
	 * @param supplierCheckHeadVOList
	 */
	void updateMain(SupplierCheckHead supplierCheckHead, SupplierCheckHeadVO supplierCheckHeadVOList);

	/**
	 * 删除供应商稽查表
	 */
	void delMain(String id);
	
	/**
	 * 批量删除供应商稽查表
	 */
	void delBatchMain(List<String> idList);

	/**
	 * 取消供应商稽查表
	 */
	void cancel(String id);

	/**
	 * 复制采购内部稽查计划
	 * @param id
	 */
	void copyById(String id);

	/**
	 * 推送供应商内部计划
	 * @param id
	 */
	void inviteSupplierById(String id);
}
