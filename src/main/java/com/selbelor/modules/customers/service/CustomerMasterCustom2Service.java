/*
 * Service for CustomerMasterCustom2 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom2;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型2
 */
public interface CustomerMasterCustom2Service extends IService<CustomerMasterCustom2> {

	public List<CustomerMasterCustom2> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
