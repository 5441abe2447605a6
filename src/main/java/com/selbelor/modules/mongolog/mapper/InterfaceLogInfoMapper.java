package com.selbelor.modules.mongolog.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.mongolog.entity.db.InterfaceDbLogInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 接口日志
 */
public interface InterfaceLogInfoMapper extends ElsBaseMapper<InterfaceDbLogInfo> {

    /**
     * 按ID批量删除（逻辑删除）
     *
     * @param ids 日志ID
     */
    void deleteBatchByIds(@Param("ids") List<String> ids);
}
