/*
 * Mapper for organization-structure middle rows that adds one delete keyed on organ data.
 */
package com.selbelor.modules.enterpriseorgan.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganMiddle;

import org.apache.ibatis.annotations.Param;

/**
 * The delete receives the whole middle entity, so its SQL reads fields under the
 * "elsTopManEnterpriseOrganMiddle" prefix.
 */
public interface ElsTopManEnterpriseOrganMiddleMapper extends ElsBaseMapper<ElsTopManEnterpriseOrganMiddle> {

    /**
     * 根据机构编码删除数据
     *
     * @param middle 入参对象
     */
    void deleteByOrgan(@Param("elsTopManEnterpriseOrganMiddle") ElsTopManEnterpriseOrganMiddle middle);
}
