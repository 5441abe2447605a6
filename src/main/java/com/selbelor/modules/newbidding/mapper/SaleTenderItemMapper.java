/*
 * MyBatis-Plus mapper for sales tender line items, with select and delete statements keyed by the
 * parent head id.
 */
package com.selbelor.modules.newbidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;

import java.util.List;

/**
 * @Description: 销售招标行项目-可以多个
 */
public interface SaleTenderItemMapper extends ElsBaseMapper<SaleTenderItem> {

    boolean deleteByMainId(String mainId);

    List<SaleTenderItem> selectByMainId(String mainId);
}
