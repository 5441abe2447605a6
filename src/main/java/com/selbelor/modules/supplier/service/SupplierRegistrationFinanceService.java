package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRegistrationFinance;

import java.util.List;

/**
 * @Description: 供应商注册财务信息
 */
public interface SupplierRegistrationFinanceService extends IService<SupplierRegistrationFinance> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierRegistrationFinance> selectByMainId(String mainId);

    /**
	 * 通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
