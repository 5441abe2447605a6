package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRegistrationAddress;

import java.util.List;

/**
 * @Description: 供应商注册地址信息
 */
public interface SupplierRegistrationAddressService extends IService<SupplierRegistrationAddress> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierRegistrationAddress> selectByMainId(String mainId);

    /**
	 * 通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
