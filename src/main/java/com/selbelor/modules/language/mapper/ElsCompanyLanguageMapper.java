/*
 * Mapper for ElsCompanyLanguage rows that adds nothing to ElsBaseMapper's methods.
 */
package com.selbelor.modules.language.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.language.entity.ElsCompanyLanguage;

public interface ElsCompanyLanguageMapper extends ElsBaseMapper<ElsCompanyLanguage> {

}
