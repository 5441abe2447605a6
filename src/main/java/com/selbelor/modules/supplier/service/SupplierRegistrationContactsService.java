package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRegistrationContacts;

import java.util.List;

/**
 * @Description: 供应商注册联系人信息
 */
public interface SupplierRegistrationContactsService extends IService<SupplierRegistrationContacts> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierRegistrationContacts> selectByMainId(String mainId);

    /**
	 * 通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
