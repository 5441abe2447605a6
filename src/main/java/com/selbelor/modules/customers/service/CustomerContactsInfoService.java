/*
 * Service for CustomerContactsInfo records: the generic CRUD it inherits from IService, plus a
 * lookup and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomerContactsInfo;

import java.util.List;

/**
 * @Description: 客户联系人
 */
public interface CustomerContactsInfoService extends IService<CustomerContactsInfo> {

	public List<CustomerContactsInfo> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
