/*
 * Declares reading and deleting of a performance template's weight rows by head id. The delete
 * reports its outcome as a boolean.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateNormWeight;

import java.util.List;

/**
 * @Description: 绩效模板-权重
 */
public interface PurchasePerformanceTemplateNormWeightService extends IService<PurchasePerformanceTemplateNormWeight> {

	public List<PurchasePerformanceTemplateNormWeight> selectByMainId(String mainId);

	boolean deleteByMainId(String id);
}
