/*
 * Spring service for PurchasePerformanceTemplateGrad rows: it inherits MyBatis-Plus generic CRUD
 * from ServiceImpl and adds one lookup that hands a parent id to the injected mapper's
 * selectByMainId query.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateGradMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateGradService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceTemplateGradServiceImpl extends ServiceImpl<PurchasePerformanceTemplateGradMapper, PurchasePerformanceTemplateGrad> implements PurchasePerformanceTemplateGradService {

	@Resource
	private PurchasePerformanceTemplateGradMapper purchasePerformanceTemplateGradMapper;
	
	@Override
	public List<PurchasePerformanceTemplateGrad> selectByMainId(String mainId) {
		// The call is passed straight through, so handling of a null or blank mainId and the order
		// of rows come from the mapper query alone.
		return purchasePerformanceTemplateGradMapper.selectByMainId(mainId);
	}
}
