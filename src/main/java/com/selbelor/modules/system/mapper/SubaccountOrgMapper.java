/*
 * Mapper for sub-account organization rows, with lookup and delete by the owning record's id.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.SubaccountOrg;

import java.util.List;

public interface SubaccountOrgMapper extends ElsBaseMapper<SubaccountOrg> {
	public List<SubaccountOrg> selectByMainId(String mainId);

	public void deleteByMainId(String mainId);
}
