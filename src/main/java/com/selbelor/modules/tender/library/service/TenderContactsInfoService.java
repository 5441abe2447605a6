/*
 * Service contract for contact rows: MyBatis-Plus IService operations plus fetching and deleting
 * all rows under one parent id.
 */
package com.selbelor.modules.tender.library.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.library.entity.TenderContactsInfo;

import java.util.List;

/** 主数据供应商-联系人信息服务类*/
public interface TenderContactsInfoService extends IService<TenderContactsInfo> {

	public List<TenderContactsInfo> selectByMainId(String mainId);
	public void deleteByMainId(String mainId);
}
