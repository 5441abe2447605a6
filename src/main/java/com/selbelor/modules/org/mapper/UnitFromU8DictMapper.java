/*
 * MyBatis mapper for unit dictionary data: it finds a dictionary's id by code and account, lists
 * that dictionary's items, and batch-inserts or batch-updates item records.
 */
package com.selbelor.modules.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.org.vo.UnitFromU8DictVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface UnitFromU8DictMapper extends BaseMapper<UnitFromU8DictVo> {

    /**
     * mainId is matched against DICT_ID, so it takes a dictionary id such as the one selectDictId
     * returns.
     */
    @Select("SELECT * FROM els_dict_item WHERE DICT_ID = #{mainId}")
    List<UnitFromU8DictVo> selectItemsByMainId(String mainId);

    /**
     * With no SQL annotation, this statement must come from mapper XML; returns affected rows.
     */
    int insertBatch(List<UnitFromU8DictVo> units);

    int updateBatch(List<UnitFromU8DictVo> units);

    /**
     * 根据Code判断字典中的计量单位信息
     */
    List<UnitFromU8DictVo> selectByDictCode(@Param("dictCode")String dictCode, @Param("elsAccount")String elsAccount);

    /**
     * 获取字典表的ID
     */
    @Select("SELECT id FROM els_dict WHERE dict_code = #{dictCode} AND els_account = #{elsAccount}")
    String selectDictId(@Param("dictCode") String dictCode,@Param("elsAccount") String elsAccount);
}
