package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanItem;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanRecord;

import java.util.List;

/**
 * @Description: 归类项
 */
public interface GoodsTopmanItemService extends IService<GoodsTopmanItem> {

	/**
	 * 通过主表id查询
	 *
	 * @param mainId 主表id
	 * @return List<GoodsTopmanItem>
	 */
	List<GoodsTopmanItem> selectByMainId(String mainId);

	/**
	 * 根据日期、类型排过序的归类湖内列表
	 * @param recordList 归类湖内列表
	 * @param queryDTO 归类湖内查询对象
	 * @return 归类湖内列表
	 */
	List<GoodsTopmanRecord> statisticsList(List<GoodsTopmanRecord> recordList, GoodsTopmanItemQueryDTO queryDTO);

	/**
	 * topman传递列表
	 *
	 * @param queryDTO 查询对象
	 * @return topman传递列表
	 */
	List<GoodsTopmanItem> queryList(GoodsTopmanItemQueryDTO queryDTO);
}
