/*
 * MyBatis mapper for KsSpiderTopMan rows that adds list-wide batch insert and batch update to the
 * ElsBaseMapper operations.
 */
package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.KsSpiderTopMan;

import java.util.List;

/**
 * @Description: 快手信息
 */
public interface KsSpiderTopManMapper extends ElsBaseMapper<KsSpiderTopMan> {

    void insertBatch(List<KsSpiderTopMan> list);

    void updateBatch(List<KsSpiderTopMan> list);
}
