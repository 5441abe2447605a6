package com.selbelor.modules.minerals.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.minerals.entity.SaleMineralsDetail;

import java.util.List;

/**
 * @Description: 销售矿产计划表发货清单
 */
public interface SaleMineralsDetailService extends IService<SaleMineralsDetail> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleMineralsDetail>
	 */
	public List<SaleMineralsDetail> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

	/**
	 * 获取字典翻译后数据
	 * @param id
	 * @return JSONObject
	 */
	JSONObject getBusById(String id);
}
