/*
 * Maps the els_i18n translation table for MyBatis. Inherited BaseMapper methods cover single-table
 * CRUD. Methods without an annotation take their SQL from a mapper XML bound to this interface,
 * and the annotated ones carry their own SQL. Several list queries have a matching count query,
 * for example findPageList with findPageListCount.
 */
package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.language.vo.I18nVO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface I18nMapper extends BaseMapper<I18n> {

    List<I18n> findPageList(I18n i18n);

    int findPageListCount(I18n i18n);

    List<I18nVO> findPageListAll(I18nVO i18nVO);

    List<I18nVO> findListAll(I18nVO i18nVO);

    int findPageListCountAll(I18nVO i18nVO);

    List<I18n> findPageChinese(I18nVO i18nVO);

    List<I18n> findPageChinesech(I18nVO i18nVO);

    /**
     * Count query paired with findPageChinese for paging.
     */
    long findPageCount(I18nVO i18nVO);

    /**
     * Count query paired with findPageChinesech for paging.
     */
    long findPageCountch(I18nVO i18nVO);

    /**
     * Takes a list of keys and an account under the parameter names "list" and "elsAccount", which
     * the mapper SQL refers to.
     */
    List<I18n> findPageEnglish(@Param("list") List<String> collect, @Param("elsAccount") String elsAccount);

    List<I18n> findPageGerman(@Param("list") List<String> collect, @Param("elsAccount") String elsAccount);

    List<I18n> findPageFra(@Param("list") List<String> collect, @Param("elsAccount") String elsAccount);

    List<I18n> findPageCht(@Param("list") List<String> collect, @Param("elsAccount") String elsAccount);

    List<I18n> findPageVie(@Param("list") List<String> collect, @Param("elsAccount") String elsAccount);

    /**
     * Returns every row that is not logically deleted, across all tenant accounts, with no paging.
     */
    @Select("SELECT * FROM els_i18n WHERE is_deleted = 0")
    List<I18n> loadAllI18Key();

    /**
     * Uses the same filter as loadAllI18Key, narrowed to one account.
     */
    @Select("SELECT * FROM els_i18n WHERE is_deleted = 0 AND els_account = #{elsAccount}")
    List<I18n> loadAllI18KeyByELsAccount(@Param("elsAccount") String elsAccount);

    /**
     * This is a physical DELETE, not the logical one. It removes the key's rows in every language
     * and every account, and returns the number of rows removed.
     */
    @Delete("DELETE FROM els_i18n WHERE i18n_key = #{i18nKey}")
    int delByI18nKeyInt(@Param("i18nKey") String i18nKey);

    /**
     * 中文文本已有的某类国际化key（i18n_类型_...），没有时为 null
     */
    @Select("SELECT i18n_key FROM els_i18n WHERE i18n_value = #{value} AND language = 'zh' AND i18n_key LIKE CONCAT('i18n_', #{type}, '\\_%') AND is_deleted = 0 LIMIT 1")
    String findKeyByValue(@Param("value") String value, @Param("type") String type);
}
