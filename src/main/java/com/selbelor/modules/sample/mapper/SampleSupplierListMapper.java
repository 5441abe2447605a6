package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.sample.entity.SampleSupplierList;

public interface SampleSupplierListMapper extends ElsBaseMapper<SampleSupplierList> {

    /**
     * Hard-deletes every supplier row of the head, soft-deleted ones included.
     */
    @Delete("DELETE FROM sample_supplier_list WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /**
     * Active supplier rows of the head in creation order.
     */
    @Select("SELECT * FROM sample_supplier_list WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<SampleSupplierList> selectByMainId(@Param("mainId") String mainId);
}
