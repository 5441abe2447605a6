/*
 * Service for CustomerMasterCustom9 records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerMasterCustom9;

import java.util.List;

/**
 * @Description: 客户主数据自定义类型9
 */
public interface CustomerMasterCustom9Service extends IService<CustomerMasterCustom9> {

	public List<CustomerMasterCustom9> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
