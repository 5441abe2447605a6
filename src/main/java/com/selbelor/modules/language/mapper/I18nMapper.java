package com.selbelor.modules.language.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.vo.I18nVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Mapper for I18n rows; the findPage* lookups by language take a list of keys plus an account.
 * Named languageI18nMapper, apart from the system module's I18nMapper over the same table.
 */
@Repository("languageI18nMapper")
public interface I18nMapper extends BaseMapper<I18n> {

    /**
     * 查询I18n分页信息
     */
    IPage<I18n> selectPageList(Page<I18n> page, @Param("ew") QueryWrapper<I18n> queryWrapper, @Param("elsAccount") String elsAccount);

    /**
     * 查询I18n列表
     * @param i18n
     * @return
     */
    List<I18n> findPageList(I18n i18n);

    /**
     * 所有翻译添加查询
     * @param i18nVO
     * @return
     */
    List<I18nVO> findListAll(I18nVO i18nVO);

    /**
     * The VO is bound under the name "i18n", so the query must refer to it by that prefix.
     */
    Page<I18nVO> findPageAll(@Param("i18n") I18nVO i18nVO, Page<I18nVO> page);

    /**
     * Count for the same conditions as findListAll.
     */
    Long findListAllCount(I18nVO i18nVO);
    /**
     * 查询数据条数
     */
    int findPageListCountAll(I18nVO i18nVO);
    /**
     *  查询翻译中文的国际化key对应中文
     */
    List<I18n> findPageChinese(I18nVO i18nVO);
    /**
     * 查询未存储英文的
     * @param list
     * @return
     */
    List<I18n> findPageEnglish(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);

    /**
     * 查询未存储德文的
     * @param list
     * @return
     */
    List<I18n> findPageGerman(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);

    /**
     * 查询未存储法文的
     * @param list
     * @return
     */
    List<I18n> findPageFra(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);

    /**
     * 查询未存储繁体中文的
     * @param list
     * @return
     */
    List<I18n> findPageCht(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);

    /**
     * 查询未存储越南文的
     * @param list
     * @return
     */
    List<I18n> findPageVie(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);
    /**
     * 查询未存储西班牙文的
     * @param list
     * @return
     */
    List<I18n> findPageSpa(@Param("list") List<String> list, @Param("elsAccount") String elsAccount);

    /**
     * 根据国际化key 删除数据
     * @param i18nKey
     * @return
     */
    int delByI18nKeyInt(@Param("i18nKey") String i18nKey);

    /**
     * Rows across every account.
     */
    List<I18n> loadAllI18Key();

    /**
     * Rows limited to one account.
     */
    List<I18n> loadAllI18KeyByELsAccount(@Param("elsAccount") String elsAccount);
}
