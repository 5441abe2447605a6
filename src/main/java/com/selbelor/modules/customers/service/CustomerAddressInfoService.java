/*
 * Service for CustomerAddressInfo records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerAddressInfo;

import java.util.List;

/**
 * @Description: 客户地址信息
 */
public interface CustomerAddressInfoService extends IService<CustomerAddressInfo> {

	public List<CustomerAddressInfo> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
