/*
 * Service for CustomerMasterCustom5 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom5;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型5
 */
public interface CustomerMasterCustom5Service extends IService<CustomerMasterCustom5> {

	public List<CustomerMasterCustom5> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
