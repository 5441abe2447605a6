package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * 采购方签署附件（purchase_esign_attachment）
 */
public interface PurchaseEsignAttachmentMapper extends ElsBaseMapper<PurchaseEsignAttachment> {
    /**
     * 删除主表下的全部行
     */
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询主表下的全部行
     */
    List<PurchaseEsignAttachment> selectByMainId(@Param("mainId") String mainId);
}
