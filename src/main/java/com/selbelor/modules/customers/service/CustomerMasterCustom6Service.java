/*
 * Service for CustomerMasterCustom6 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom6;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型6
 */
public interface CustomerMasterCustom6Service extends IService<CustomerMasterCustom6> {

	public List<CustomerMasterCustom6> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
