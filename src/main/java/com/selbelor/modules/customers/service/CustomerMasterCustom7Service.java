/*
 * Service for CustomerMasterCustom7 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom7;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型7
 */
public interface CustomerMasterCustom7Service extends IService<CustomerMasterCustom7> {

	public List<CustomerMasterCustom7> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
