/*
 * MyBatis-Plus mapper over dictionary item rows, adding lookups by dictionary id and by dictionary
 * code plus account, and batch insert and update that return an affected-row count.
 */
package com.selbelor.modules.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.org.vo.UnitFromYQZYDictVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 字典表
 */
public interface UnitFromYQZYDictMapper extends BaseMapper<UnitFromYQZYDictVo> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<Dict_item>
     */
    @Select("SELECT * FROM els_dict_item WHERE DICT_ID = #{mainId}")
    List<UnitFromYQZYDictVo> selectItemsByMainId(String mainId);

    int insertBatch(List<UnitFromYQZYDictVo> dictItems);

    int updateBatch(List<UnitFromYQZYDictVo> dictItems);

    List<UnitFromYQZYDictVo> selectByDictCode(@Param("dictCode") String dictCode, @Param("elsAccount") String elsAccount);

    /**
     * Returns null when no dictionary matches; if several rows share the code and account, MyBatis
     * fails because the return type holds a single value.
     */
    @Select("SELECT id FROM els_dict WHERE dict_code = #{dictCode} AND els_account = #{elsAccount}")
    String selectDictId(@Param("dictCode") String dictCode, @Param("elsAccount") String elsAccount);
}
