package com.selbelor.modules.rohs.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.rohs.entity.SaleRohsCollectAttachment;

public interface SaleRohsCollectAttachmentMapper extends ElsBaseMapper<SaleRohsCollectAttachment> {

    /**
     * A plain DELETE removes rows outright. Returns the count, 0 when the head has none.
     */
    @Delete("DELETE FROM sale_rohs_collect_attachment WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /**
     * Rows flagged is_deleted are skipped. Several forms may share a jcNumber, so rows can come
     * from different heads.
     */
    @Select("SELECT * FROM sale_rohs_collect_attachment WHERE jc_number = #{jcNumber} AND is_deleted = 0")
    List<SaleRohsCollectAttachment> selectByJcNumber(@Param("jcNumber") String jcNumber);
}
