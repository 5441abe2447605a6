package com.selbelor.modules.minerals.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;

import java.util.List;

/**
 * @Description: 采购矿产计划表清单
 */
public interface PurchaseMineralsDetailService extends IService<PurchaseMineralsDetail> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMineralsDetail>
	 */
	public List<PurchaseMineralsDetail> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

	/**
	 * 添加
	 * @param purchaseMineralsDetail
	 */
	void add(PurchaseMineralsDetail purchaseMineralsDetail);

	/**
	 * 修改
	 * @param purchaseMineralsDetail
	 */
	void edit(PurchaseMineralsDetail purchaseMineralsDetail);

	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);

	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

	/**
	 * 获取字典翻译后数据
	 * @param id
	 * @return JSONObject
	 */
	JSONObject getBusById(String id);

}
