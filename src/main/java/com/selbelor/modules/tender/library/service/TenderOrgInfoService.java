/*
 * Service contract for related organisation rows: MyBatis-Plus IService operations plus fetching
 * and deleting rows by parent id.
 */
package com.selbelor.modules.tender.library.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.library.entity.TenderOrgInfo;

import java.util.List;

/** 主数据供应商关联组织信息服务类*/
public interface TenderOrgInfoService extends IService<TenderOrgInfo> {

	public List<TenderOrgInfo> selectByMainId(String mainId);
	public void deleteByMainId(String mainId);
}
