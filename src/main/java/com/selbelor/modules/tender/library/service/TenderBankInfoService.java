/*
 * Service contract for bank account rows: MyBatis-Plus IService operations plus fetching and
 * deleting rows by parent id.
 */
package com.selbelor.modules.tender.library.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.library.entity.TenderBankInfo;

import java.util.List;

/** 主数据供应商-银行账户信息服务类*/
public interface TenderBankInfoService extends IService<TenderBankInfo> {

	public List<TenderBankInfo> selectByMainId(String mainId);
	public void deleteByMainId(String mainId);
}
