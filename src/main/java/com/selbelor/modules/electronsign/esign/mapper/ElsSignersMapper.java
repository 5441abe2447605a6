package com.selbelor.modules.electronsign.esign.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;

/**
 * e签宝签署人（els_signers）
 */
public interface ElsSignersMapper extends ElsBaseMapper<ElsSigners> {

    /**
     * 删除主表下的全部行
     */
    @Delete("DELETE FROM els_signers WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询主表下的全部行
     */
    @Select("SELECT *, is_loading_company AS loading_company, is_auto_archive AS auto_archive, is_auto_sign AS auto_sign FROM els_signers WHERE head_id = #{mainId} AND is_deleted = 0")
    List<ElsSigners> selectByMainId(@Param("mainId") String mainId);
}
