/*
 * MyBatis mapper for forecast detail rows, adding a physical delete by ids and the generate-list
 * query to the base mapper.
 */
package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.forecast.entity.PurchaseForecastDetail;

import java.util.List;

public interface PurchaseForecastDetailMapper extends ElsBaseMapper<PurchaseForecastDetail> {

	void physicalDeleteByIds(List<String> ids);
	List<PurchaseForecastDetail> getGenerateList();
}
