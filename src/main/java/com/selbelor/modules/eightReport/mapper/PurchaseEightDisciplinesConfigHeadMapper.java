package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigHead;

/**
 * @Description: 八大纪律供应商绩效考核评分配置设置表
 */
public interface PurchaseEightDisciplinesConfigHeadMapper extends ElsBaseMapper<PurchaseEightDisciplinesConfigHead> {
}
