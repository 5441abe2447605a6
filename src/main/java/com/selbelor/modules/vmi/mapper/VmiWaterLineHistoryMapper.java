/*
 * Persistence for VmiWaterLineHistory rows, adding a highest-version lookup and a lookup by
 * relation id.
 */
package com.selbelor.modules.vmi.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.vmi.entity.VmiWaterLineHistory;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface VmiWaterLineHistoryMapper extends ElsBaseMapper<VmiWaterLineHistory> {

    int getMaxVersion(@Param("elsAccount") String elsAccount,
                      @Param("toElsAccount") String toElsAccount,
                      @Param("factory") String factory);


    List<VmiWaterLineHistory> getByRelationId(@Param("relationId") String relationId);


}
