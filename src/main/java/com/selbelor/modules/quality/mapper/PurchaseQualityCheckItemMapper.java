package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;

public interface PurchaseQualityCheckItemMapper extends ElsBaseMapper<PurchaseQualityCheckItem> {

    @Select("SELECT * FROM purchase_quality_check_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<PurchaseQualityCheckItem> selectByMainId(@Param("mainId") String mainId);

    @Delete("DELETE FROM purchase_quality_check_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
