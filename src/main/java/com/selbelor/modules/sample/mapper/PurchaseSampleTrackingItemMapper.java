package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;

public interface PurchaseSampleTrackingItemMapper extends ElsBaseMapper<PurchaseSampleTrackingItem> {

    /**
     * Hard-deletes all tracking lines of the head, soft-deleted ones included.
     */
    @Delete("DELETE FROM purchase_sample_tracking_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM purchase_sample_tracking_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<PurchaseSampleTrackingItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Updates every active tracking line of the sample, not a single row. Null fields in item are
     * written as NULL, and the returned count is the number of lines changed.
     */
    @Update("UPDATE purchase_sample_tracking_item SET status = #{item.status}, check_result = #{item.checkResult}, is_qualified = #{item.qualified}, actual_end_time = #{item.actualEndTime}, update_time = NOW() WHERE sample_id = #{item.sampleId} AND is_deleted = 0")
    int updateBySampleId(@Param("item") PurchaseSampleTrackingItem item);
}
