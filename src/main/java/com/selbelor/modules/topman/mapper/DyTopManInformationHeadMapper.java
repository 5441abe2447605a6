/*
 * MyBatis mapper for DyTopManInformationHead rows that adds list-wide batch insert and batch
 * update to the ElsBaseMapper operations.
 */
package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;

import java.util.List;

/**
 * @Description: 抖音批量数据Mapper
 */
public interface DyTopManInformationHeadMapper extends ElsBaseMapper<DyTopManInformationHead> {

    void insertBatch(List<DyTopManInformationHead> list);

    void updateBatch(List<DyTopManInformationHead> list);
}
