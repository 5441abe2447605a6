package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ExcelDetail;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Excel 导入配置明细
 */
public interface ExcelDetailMapper extends ElsBaseMapper<ExcelDetail> {

    /**
     * 导入配置下的全部列，按列序号排列
     */
    @Select("SELECT *, is_required AS required, is_primary_key AS primary_key FROM els_excel_detail WHERE excel_id = #{mainId} AND is_deleted = 0 ORDER BY column_index ASC")
    List<ExcelDetail> selectByMainId(@Param("mainId") String mainId);

    /**
     * 删除导入配置下的全部列
     */
    @Delete("DELETE FROM els_excel_detail WHERE excel_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
