package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.UserColumnDefine;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 用户自定义列
 */
public interface UserColumnDefineMapper extends ElsBaseMapper<UserColumnDefine> {

    /**
     * 某账号下某表格的列定义，叠加该用户保存过的设置（隐藏、对齐、固定、列宽、颜色、分组、顺序）；
     * 用户未设置的列取列定义本身的值。
     *
     * @param elsAccount 列定义所属账号
     * @param userId     用户ID
     * @param tableCode  表格编码
     * @return 按用户顺序（无则按列定义顺序）排好的列；该账号无此表格的列定义时为空
     */
    @Select("select c.id, c.column_code, c.column_name, c.column_name_i18n_key,"
            + " ifnull(u.column_group, c.column_group) as column_group,"
            + " ifnull(u.is_hidden, c.is_hidden) as hidden,"
            + " c.is_thousands as thousands,"
            + " ifnull(u.align_type, c.align_type) as align_type,"
            + " ifnull(u.fix_type, c.fix_type) as fix_type,"
            + " c.is_sort as sort, c.is_edit as edit, c.is_link as link, c.extend_link,"
            + " c.is_required as required, c.field_type, c.data_format, c.dict_code, c.column_filter,"
            + " ifnull(u.column_width, c.column_width) as column_width,"
            + " c.scoped_slots, c.custom_render,"
            + " ifnull(u.field_colors, c.field_colors) as field_colors, c.`options`"
            + " from els_column_define c"
            + " left join els_user_column_define u on u.column_id = c.id and u.user_id = #{userId}"
            + " and u.table_code = #{tableCode} and u.is_deleted = 0"
            + " where c.els_account = #{elsAccount} and c.table_code = #{tableCode}"
            + " order by ifnull(u.sort_order, c.sort_order)")
    List<UserColumnDefineVO> getUserColumnDefine(@Param("elsAccount") String elsAccount,
                                                 @Param("userId") String userId,
                                                 @Param("tableCode") String tableCode);
}
