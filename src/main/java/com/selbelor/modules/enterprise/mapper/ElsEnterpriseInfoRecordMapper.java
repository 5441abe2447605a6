package com.selbelor.modules.enterprise.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRecord;

import org.apache.ibatis.annotations.Param;

/**
 * Version lookups for submitted records. The methods return a primitive int, so a null MAX result
 * (no matching rows) cannot be mapped.
 */
public interface ElsEnterpriseInfoRecordMapper extends ElsBaseMapper<ElsEnterpriseInfoRecord> {

    /**
     * 根据账号 获取提交过的最新数据的版本号
     * @param elsAccount
     * @return
     */
    int getMaxVersionByAccount(@Param("elsAccount") String elsAccount);

    /**
     * 根据 2个账号 获取提交过的最新数据的版本号
     * @param elsAccount
     * @param toElsAccount
     * @return
     */
    int getMaxVersion(@Param("elsAccount") String elsAccount,@Param("toElsAccount") String toElsAccount);
}
