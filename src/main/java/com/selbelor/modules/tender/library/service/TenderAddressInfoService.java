/*
 * Service contract for address rows: MyBatis-Plus IService operations plus fetching and deleting
 * all rows under one parent id.
 */
package com.selbelor.modules.tender.library.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.library.entity.TenderAddressInfo;

import java.util.List;

/** 主数据供应商-地址信息服务类*/
public interface TenderAddressInfoService extends IService<TenderAddressInfo> {

	public List<TenderAddressInfo> selectByMainId(String mainId);
	public void deleteByMainId(String mainId);
}
