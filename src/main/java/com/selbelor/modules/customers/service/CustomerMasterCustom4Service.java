/*
 * Service for CustomerMasterCustom4 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom4;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型4
 */
public interface CustomerMasterCustom4Service extends IService<CustomerMasterCustom4> {

	public List<CustomerMasterCustom4> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
