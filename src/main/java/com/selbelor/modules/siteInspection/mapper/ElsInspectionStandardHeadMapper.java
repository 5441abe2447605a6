package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;

public interface ElsInspectionStandardHeadMapper extends ElsBaseMapper<ElsInspectionStandardHead> {

    /**
     * Yields 0 or 1, since it filters on id. Soft-deleted heads never count.
     */
    @Select("SELECT COUNT(1) FROM els_inspection_standard_head WHERE id = #{id} AND status = #{status} AND is_deleted = 0")
    int countByIdAndStatus(@Param("id") String id, @Param("status") String status);

    /**
     * Counts other active heads with the same name, version and account. A null id, as for a new
     * record, counts all of them, so a result above 0 means the combination is taken.
     */
    @Select("<script>SELECT COUNT(1) FROM els_inspection_standard_head WHERE inspection_standard_name = #{name} AND version_number = #{versionNumber} AND els_account = #{elsAccount} AND is_deleted = 0<if test='id != null'> AND id != #{id}</if></script>")
    int onlyRecord(@Param("id") String id, @Param("name") String name, @Param("versionNumber") String versionNumber, @Param("elsAccount") String elsAccount);
}
