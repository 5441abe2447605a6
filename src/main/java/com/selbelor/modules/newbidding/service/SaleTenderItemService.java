/*
 * MyBatis-Plus service for sales tender line items, adding a read and a bulk delete keyed by the
 * head id.
 */
package com.selbelor.modules.newbidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;

import java.util.List;

/**
 * @Description: 销售招标行项目-可以多个
 */
public interface SaleTenderItemService extends IService<SaleTenderItem> {

	List<SaleTenderItem> selectByMainId(String mainId);

	/**
	 * 根据主表id批量删除详情数据
	 * @param mainId
	 */
	void deleteByMainId(String mainId);

}
