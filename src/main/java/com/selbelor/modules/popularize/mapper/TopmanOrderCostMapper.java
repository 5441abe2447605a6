package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.TopmanOrderCost;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: TopmanOrderCost
 */
public interface TopmanOrderCostMapper extends ElsBaseMapper<TopmanOrderCost> {

    /**
     * Removes every cost line of this head.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * All cost lines of that head.
     */
    List<TopmanOrderCost> selectByMainId(@Param("mainId") String mainId);
}
