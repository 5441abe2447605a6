/*
 * Service for CustomerMasterCustom1 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom1;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型1
 */
public interface CustomerMasterCustom1Service extends IService<CustomerMasterCustom1> {

	public List<CustomerMasterCustom1> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
