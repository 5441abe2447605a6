/*
 * Service for CustomerMasterCustom8 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom8;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型8
 */
public interface CustomerMasterCustom8Service extends IService<CustomerMasterCustom8> {

	public List<CustomerMasterCustom8> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
