/*
 * Service for CustomeBankInfo records: the generic CRUD it inherits from IService, plus a lookup
 * and a delete keyed by mainId.
 */
package com.selbelor.modules.customers.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.customers.entity.CustomeBankInfo;

import java.util.List;

/**
 * @Description: 客户银行信息
 */
public interface CustomeBankInfoService extends IService<CustomeBankInfo> {

	public List<CustomeBankInfo> selectByMainId(String mainId);

    public void deleteByMainId(String mainId);
}
