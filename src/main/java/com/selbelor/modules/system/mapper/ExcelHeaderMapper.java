package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ExcelHeader;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: Excel 导入导出模板头
 */
public interface ExcelHeaderMapper extends ElsBaseMapper<ExcelHeader> {

    /**
     * 按模板编码查询某账号的模板
     *
     * @param excelCode 模板编码
     * @param elsAccount 账号
     * @return 模板，无则 null
     */
    @Select("SELECT *, is_preview_data AS preview_data FROM els_excel_header WHERE excel_code = #{excelCode} AND els_account = #{elsAccount} AND is_deleted = 0 LIMIT 1")
    ExcelHeader selectByExcelCode(@Param("excelCode") String excelCode, @Param("elsAccount") String elsAccount);
}
