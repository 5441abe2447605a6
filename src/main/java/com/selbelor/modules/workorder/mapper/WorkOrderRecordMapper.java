package com.selbelor.modules.workorder.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.workorder.entity.WorkOrderRecord;

public interface WorkOrderRecordMapper extends ElsBaseMapper<WorkOrderRecord> {

    /**
     * Skips soft-deleted rows and returns the order's records oldest first by create_time.
     */
    @Select("SELECT * FROM work_order_record WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<WorkOrderRecord> selectByMainId(@Param("mainId") String mainId);

    /**
     * Physical delete that ignores is_deleted, so soft-deleted records go too; returns the rows
     * removed.
     */
    @Delete("DELETE FROM work_order_record WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
