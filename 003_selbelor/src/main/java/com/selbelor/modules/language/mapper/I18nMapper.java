/*
 * MyBatis-Plus data-access interface for I18n rows: BaseMapper supplies the generic insert,
 * select, update and delete calls, and the methods below add queries that MyBatis binds by method
 * name. Several come as a list method and a count method that take the same filter type, and the
 * last five take a string list and an account.
 */
package com.selbelor.modules.language.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.vo.I18nVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface I18nMapper extends BaseMapper<I18n> {

    /**
     * Takes one I18n filter object, so the mapped statement reads its properties by name;
     * findPageListCount accepts the same type, so one object can serve for a page and its total.
     */
    public List<I18n> findPageList(I18n i18n);

    public int findPageListCount(I18n i18n);

    public List<I18nVO> findPageListAll(I18nVO i18nvo);

    public List<I18nVO> findListAll(I18nVO i18nvo);

    public int findPageListCountAll(I18nVO i18nvo);

    List<I18n> findPageChinese(I18nVO i18nvo);

    List<I18n> findPageChinesech(I18nVO i18nvo);

    /**
     * Returns long, while findPageListCount and findPageListCountAll return int.
     */
    long findPageCount(I18nVO i18nvo);

    long findPageCountch(I18nVO i18nvo);

    List<I18n> findPageEnglish(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);
    List<I18n> findPageGerman(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);
    List<I18n> findPageFra(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);
    List<I18n> findPageCht(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);
    List<I18n> findPageVie(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);
}
