/*
 * MyBatis-Plus mapper for extension rows that adds deletion and lookup of every row sharing one
 * main id.
 */
package com.selbelor.modules.extend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.extend.entity.BusinessFieldExtend;

import java.util.List;

/**
 * @Description: 业务字段扩展表
 */
public interface BusinessFieldExtendMapper extends ElsBaseMapper<BusinessFieldExtend> {

    boolean deleteByMainId(String mainId);

    List<BusinessFieldExtend> selectByMainId(String mainId);
}
