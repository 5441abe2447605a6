package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.sample.entity.SaleSampleItem;

public interface SaleSampleItemMapper extends ElsBaseMapper<SaleSampleItem> {

    @Delete("DELETE FROM sale_sample_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM sale_sample_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<SaleSampleItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Returns the same rows as selectByMainId, but ordered by item_number instead of creation
     * time.
     */
    @Select("SELECT * FROM sale_sample_item WHERE head_id = #{headId} AND is_deleted = 0 ORDER BY item_number")
    List<SaleSampleItem> selectByHeadId(@Param("headId") String headId);

    /**
     * There is no is_deleted filter here. An empty list renders "IN ()", which is not valid SQL,
     * so pass at least one id.
     */
    @Select("<script>SELECT * FROM sale_sample_item WHERE id IN <foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    List<SaleSampleItem> selectListByIdList(@Param("list") List<String> idList);
}
