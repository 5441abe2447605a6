/*
 * Stores dataset transform records through the mapper and runs chains of transforms over JSON
 * rows. The transform method looks up a TransformStrategy by each record's transform type and
 * feeds the rows through them in list order. The strategy map is filled from Spring beans on the
 * first transform call, so getTarget finds nothing until transform has run once.
 */
package com.selbelor.modules.dataSource.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetTransform;
import com.selbelor.modules.dataSource.mapper.ElsReportChartDataSetTransformMapper;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSetTransformService;
import com.selbelor.modules.dataSource.service.TransformStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsReportChartDataSetTransformServiceImpl extends BaseServiceImpl<ElsReportChartDataSetTransformMapper, ElsReportChartDataSetTransform> implements ElsReportChartDataSetTransformService {

	@Resource
	private ElsReportChartDataSetTransformMapper elsReportChartDataSetTransformMapper;

	/**
	 * Maps each strategy's type() value to its bean; it starts empty and is filled only inside
	 * transform.
	 */
	private final Map<String, TransformStrategy> queryServiceImplMap = new HashMap<>();

	@Override
	public void add(ElsReportChartDataSetTransform elsReportChartDataSetTransform) {
		this.baseMapper.insert(elsReportChartDataSetTransform);
	}

	@Override
	public void edit(ElsReportChartDataSetTransform elsReportChartDataSetTransform) {
		int count = this.baseMapper.updateById(elsReportChartDataSetTransform);
		// An update that matches no row returns 0, and Assert then throws IllegalArgumentException
		// with the translated message, so the caller learns the record is stale.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(Wrapper<ElsReportChartDataSetTransform> queryWrapper) {
		this.baseMapper.delete(queryWrapper);
	}

	@Override
	public int deleteBySetCode(String setCode) {
		return elsReportChartDataSetTransformMapper.deleteBySetCode(setCode);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}


	/**
	 * Returns null for an unknown type or before transform has filled the map.
	 */
	public TransformStrategy getTarget(String type) {
		return queryServiceImplMap.get(type);
	}

	@Override
	public List<JSONObject> transform(List<ElsReportChartDataSetTransform> dataSetTransformDtoList, List<JSONObject> data) {
		//初始化strategy
		if (queryServiceImplMap.isEmpty()) {
			Map<String, TransformStrategy> beanMap = SpringContextUtils.getApplicationContext().getBeansOfType(TransformStrategy.class);
			for (TransformStrategy serviceImpl : beanMap.values()) {
				// If two beans report the same type, the one put last replaces the earlier one.
				queryServiceImplMap.put(serviceImpl.type(), serviceImpl);
			}
		}
		// A null or empty record list returns data unchanged.
		if (dataSetTransformDtoList != null && dataSetTransformDtoList.size() > 0) {
			for (ElsReportChartDataSetTransform dataSetTransformDto : dataSetTransformDtoList) {
				// Each strategy receives the previous strategy's output, so with records A then B
				// the result is B(A(data)).
				data = getTarget(dataSetTransformDto.getTransformType()).transform(dataSetTransformDto, data);
			}
			return data;
		} else {
			return data;
		}
	}

}
