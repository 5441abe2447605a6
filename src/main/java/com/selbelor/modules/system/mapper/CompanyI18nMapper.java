package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.CompanyI18n;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * @Description: 企业级国际化（els_company_i18n）
 */
public interface CompanyI18nMapper extends ElsBaseMapper<CompanyI18n> {

    /**
     * 删除（逻辑删除）某账号对某条平台国际化记录的企业级覆盖值
     *
     * @param elsAccount 企业账号
     * @param i18nId     平台国际化记录ID（els_i18n.id）
     * @return 删除的行数
     */
    @Update("update els_company_i18n set is_deleted = 1"
            + " where els_account = #{elsAccount} and i18n_id = #{i18nId} and is_deleted = 0")
    int deleteByI18nId(@Param("elsAccount") String elsAccount, @Param("i18nId") String i18nId);
}
