/*
 * Declares a lookup of the grade rows of one performance template by its head id, alongside the
 * generic MyBatis-Plus operations.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;

import java.util.List;

/**
 * @Description: 绩效模板-等级表
 */
public interface PurchasePerformanceTemplateGradService extends IService<PurchasePerformanceTemplateGrad> {

	public List<PurchasePerformanceTemplateGrad> selectByMainId(String mainId);
}
