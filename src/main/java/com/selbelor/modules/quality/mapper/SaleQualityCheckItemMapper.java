package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;

public interface SaleQualityCheckItemMapper extends ElsBaseMapper<SaleQualityCheckItem> {

    /**
     * Hard delete by head id, ignoring is_deleted.
     */
    @Delete("DELETE FROM sale_quality_check_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /**
     * Live rows only, ordered by create_time.
     */
    @Select("SELECT * FROM sale_quality_check_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<SaleQualityCheckItem> selectByMainId(@Param("mainId") String mainId);
}
