package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;

public interface SaleSampleCheckItemMapper extends ElsBaseMapper<SaleSampleCheckItem> {

    /**
     * Active lines of the head in creation order.
     */
    @Select("SELECT * FROM sale_sample_check_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<SaleSampleCheckItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Removes all lines of the head from the table, soft-deleted ones included.
     */
    @Delete("DELETE FROM sale_sample_check_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
