/*
 * Service for CustomerCertificatedInfo records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerCertificatedInfo;

import java.util.List;

/**
 * @Description: 资质认证
 */
public interface CustomerCertificatedInfoService extends IService<CustomerCertificatedInfo> {

	public List<CustomerCertificatedInfo> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
