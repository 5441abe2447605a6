package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;

import java.util.List;

 /**
 * @Description: 销售预测周维度主表行
 */

public interface SaleForecastWeekItemMapper extends ElsBaseMapper<SaleForecastWeekItem> {

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 * @return
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return
	 */
	public List<SaleForecastWeekItem> selectByMainId(String mainId);
}
