package com.selbelor.modules.samplesend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.samplesend.entity.SampleTopMainItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 达人寄样行信息
 */
public interface SampleTopMainItemMapper extends ElsBaseMapper<SampleTopMainItem> {

    /**
     * The first argument carries the values to set; the list gives the items they apply to.
     */
    void updateStatus(@Param("sampleTopMainItem") SampleTopMainItem sampleTopMainItem,
                      @Param("sampleTopMainItems") List<SampleTopMainItem> sampleTopMainItems);

    /**
     * Removes the lines of the given head.
     */
    void deleteMain(@Param("headId") String headId);
}
