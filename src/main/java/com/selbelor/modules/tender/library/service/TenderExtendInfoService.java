/*
 * Service contract for extension rows: MyBatis-Plus IService operations plus fetching and deleting
 * all rows under one parent id.
 */
package com.selbelor.modules.tender.library.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.library.entity.TenderExtendInfo;

import java.util.List;

/** 主数据供应商展开服务类*/
public interface TenderExtendInfoService extends IService<TenderExtendInfo> {

	public List<TenderExtendInfo> selectByMainId(String mainId);
	public void deleteByMainId(String mainId);
}
