/*
 * Service for CustomerMasterCustom3 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom3;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型3
 */
public interface CustomerMasterCustom3Service extends IService<CustomerMasterCustom3> {

	public List<CustomerMasterCustom3> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
