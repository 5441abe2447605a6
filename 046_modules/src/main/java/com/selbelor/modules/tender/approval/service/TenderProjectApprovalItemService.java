package com.selbelor.modules.tender.approval.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;

import java.util.List;

/**
 * @Description: 招标项目立项子项
 */
public interface TenderProjectApprovalItemService extends IService<TenderProjectApprovalItem> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<TenderProjectApprovalItem>
	 */
	List<TenderProjectApprovalItem> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);

}
