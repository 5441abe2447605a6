/*
 * Declares the MyBatis mapper for enterprise information change requests on top of ElsBaseMapper.
 */
package com.selbelor.modules.enterprisechange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisechange.entity.ElsEnterpriseInfoChange;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 企业信息变更申请
 */
public interface EnterpriseInfoChangeMapper extends ElsBaseMapper<ElsEnterpriseInfoChange> {

    /**
     * A single-object return makes MyBatis throw if the statement yields more than one row, and
     * gives null when none match.
     */
    ElsEnterpriseInfoChange getByAccountAndChangeStatus(@Param("elsAccount") String elsAccount, @Param("changeStatus")String changeStatus);

}
