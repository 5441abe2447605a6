package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.sample.entity.SaleSampleTrackingItem;

public interface SaleSampleTrackingItemMapper extends ElsBaseMapper<SaleSampleTrackingItem> {

    /**
     * Hard-deletes all tracking lines of the head, soft-deleted ones included.
     */
    @Delete("DELETE FROM sale_sample_tracking_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /**
     * Active tracking lines of the head in creation order.
     */
    @Select("SELECT * FROM sale_sample_tracking_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<SaleSampleTrackingItem> selectByMainId(@Param("mainId") String mainId);
}
