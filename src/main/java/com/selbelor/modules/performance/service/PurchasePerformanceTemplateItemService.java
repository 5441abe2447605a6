/*
 * Declares a lookup of the assessment items of one performance template by its head id, alongside
 * the generic MyBatis-Plus operations.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;

import java.util.List;

/**
 * @Description: 绩效模板-考核项
 */
public interface PurchasePerformanceTemplateItemService extends IService<PurchasePerformanceTemplateItem> {

	public List<PurchasePerformanceTemplateItem> selectByMainId(String mainId);
}
