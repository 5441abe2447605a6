/*
 * Service for CustomerMasterCustom10 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom10;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型10
 */
public interface CustomerMasterCustom10Service extends IService<CustomerMasterCustom10> {

	public List<CustomerMasterCustom10> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
