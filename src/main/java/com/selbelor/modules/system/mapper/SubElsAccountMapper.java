/*
 * Mapper typed on ElsCompanySet whose one added query returns SubElsAccountVO rows for a given
 * account value.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.vo.SubElsAccountVO;

import java.util.List;

public interface SubElsAccountMapper extends ElsBaseMapper<ElsCompanySet> {

	public List<SubElsAccountVO> selectByMainId(String elsAccount);
}
