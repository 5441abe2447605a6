package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: TopmanOrderItem
 */
public interface TopmanOrderItemMapper extends ElsBaseMapper<TopmanOrderItem> {

    /**
     * Removes every item line of this head.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    /**
     * All item lines of that head.
     */
    List<TopmanOrderItem> selectByMainId(@Param("mainId") String mainId);
}
