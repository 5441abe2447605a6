package com.selbelor.modules.electronsign.esign.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;

/**
 * 供应方签署附件（sale_esign_attachment）
 */
public interface SaleEsignAttachmentMapper extends ElsBaseMapper<SaleEsignAttachment> {

    /**
     * 删除主表下的全部行
     */
    @Delete("DELETE FROM sale_esign_attachment WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询主表下的全部行
     */
    @Select("SELECT * FROM sale_esign_attachment WHERE head_id = #{mainId} AND is_deleted = 0")
    List<SaleEsignAttachment> selectByMainId(@Param("mainId") String mainId);
}
