package com.selbelor.modules.rohs.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollectAttachment;

public interface PurchaseRohsCollectAttachmentMapper extends ElsBaseMapper<PurchaseRohsCollectAttachment> {

    /**
     * A plain DELETE removes rows outright. Returns the count, 0 when the head has none.
     */
    @Delete("DELETE FROM purchase_rohs_collect_attachment WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
