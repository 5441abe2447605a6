/*
 * Service contract for the goods rows listed under a main record, adding parent-id select and
 * delete to MyBatis-Plus generic CRUD.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.TopManGoodsItemList;

import java.util.List;

/**
 * @Description: 商品列表
 */
public interface TopManGoodsItemListService extends IService<TopManGoodsItemList> {

	/**
	 * Lists goods rows by parent id; the head service's saveMain and updateMain accept these rows
	 * alongside the head record.
	 */
	public List<TopManGoodsItemList> selectByMainId(String mainId);

    /**
	 * @Description: 删除主表下所有数据
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

}
