package com.selbelor.modules.electronsign.esign.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;

/**
 * 供应方签署回传附件（sale_sign_return_attachment）
 */
public interface SaleSignReturnAttachmentMapper extends ElsBaseMapper<SaleSignReturnAttachment> {

    /**
     * 删除主表下的全部行
     */
    @Delete("DELETE FROM sale_sign_return_attachment WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询主表下的全部行
     */
    @Select("SELECT * FROM sale_sign_return_attachment WHERE head_id = #{mainId} AND is_deleted = 0")
    List<SaleSignReturnAttachment> selectByMainId(@Param("mainId") String mainId);
}
