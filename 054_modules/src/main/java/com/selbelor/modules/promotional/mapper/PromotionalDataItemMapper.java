/*
 * MyBatis mapper for promotional data item rows that adds findOrder, whose arguments bind under
 * the startTime, endTime and elsAccount names.
 */
package com.selbelor.modules.promotional.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.promotional.entity.PromotionalDataItem;

import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * @Description: 推广数据明细表
 */
public interface PromotionalDataItemMapper extends ElsBaseMapper<PromotionalDataItem> {


    List<PromotionalDataItem> findOrder(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("elsAccount") String elsAccount);
}
