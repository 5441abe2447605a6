package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 推广数据头
 */
public interface PromotionalDataHeadMapper extends ElsBaseMapper<PromotionalDataHead> {

    /**
     * The heads of the account whose statistics period lies within the given start and end time.
     */
    List<PromotionalDataHead> findByTimes(@Param("startTime") String startTime, @Param("endTime") String endTime,
            @Param("elsAccount") String elsAccount);
}
