package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierRegistrationCertificated;

import java.util.List;

/**
 * @Description: 供应商注册认证信息
 */
public interface SupplierRegistrationCertificatedService extends IService<SupplierRegistrationCertificated> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierRegistrationCertificated> selectByMainId(String mainId);

    /**
	 * 通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
