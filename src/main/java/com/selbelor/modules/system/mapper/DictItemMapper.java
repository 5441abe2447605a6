package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 字典项
 */
public interface DictItemMapper extends ElsBaseMapper<DictItem> {

    /**
     * 字典下的全部字典项，按排序值排列
     */
    @Select("SELECT * FROM els_dict_item WHERE dict_id = #{mainId} AND is_deleted = 0 ORDER BY sort_order ASC")
    List<DictItem> selectItemsByMainId(@Param("mainId") String mainId);

    /**
     * 租户下字典的全部字典项
     */
    @Select("SELECT * FROM els_dict_item WHERE dict_id = #{mainId} AND els_account = #{elsAccount} AND is_deleted = 0 ORDER BY sort_order ASC")
    List<DictItem> findDictIdByMainId(@Param("mainId") String mainId, @Param("elsAccount") String elsAccount);

    /**
     * 按id取租户下的字典
     */
    @Select("SELECT * FROM els_dict WHERE id = #{mainId} AND els_account = #{elsAccount} AND is_deleted = 0")
    Dict selectDictByMainId(@Param("mainId") String mainId, @Param("elsAccount") String elsAccount);

    /**
     * 租户下字典编码对应的启用字典项，按排序值排列
     */
    @Select("SELECT i.* FROM els_dict_item i JOIN els_dict d ON d.id = i.dict_id"
            + " WHERE d.dict_code = #{dictCode} AND d.els_account = #{elsAccount} AND d.is_deleted = 0"
            + " AND i.is_deleted = 0 AND (i.status IS NULL OR i.status = 1) ORDER BY i.sort_order ASC")
    List<DictItem> selectItemsByDictCode(@Param("dictCode") String dictCode, @Param("elsAccount") String elsAccount);

    /**
     * 删除字典下的全部字典项
     */
    @Delete("DELETE FROM els_dict_item WHERE dict_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
