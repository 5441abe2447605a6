package com.selbelor.modules.quality.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quality.entity.SaleSupplierTask;
import com.selbelor.modules.quality.vo.SaleSupplierTaskVO;

import java.util.List;

/**
 * @Description: 质量在线回复任务
 */
public interface SaleSupplierTaskService extends IService<SaleSupplierTask> {

	/**
	 * 添加
	 *
	 * @param saleSupplierTask
	 */
	public void add(SaleSupplierTask saleSupplierTask);

	/**
	 * 修改
	 *
	 * @param saleSupplierTaskVO
	 */
	public void edit(SaleSupplierTaskVO saleSupplierTaskVO);

	/**
	 * 删除
	 *
	 * @param id
	 */
	public void delete(String id);

	/**
	 * 批量删除
	 *
	 * @param idList
	 */
	public void deleteBatch(List<String> idList);

	/**
	 * 回复
	 * @param saleSupplierTaskVO
	 */
    void reply(SaleSupplierTaskVO saleSupplierTaskVO);
}
