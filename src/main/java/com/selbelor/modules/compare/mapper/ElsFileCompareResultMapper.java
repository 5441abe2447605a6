package com.selbelor.modules.compare.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.compare.entity.ElsFileCompareResult;

import java.util.List;

/**
 * Mapper for comparison result rows, which point at their head through headId.
 */
public interface ElsFileCompareResultMapper extends ElsBaseMapper<ElsFileCompareResult> {

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsFileCompareResult>
	 */
	public List<ElsFileCompareResult> selectByMainId(String mainId);
}
