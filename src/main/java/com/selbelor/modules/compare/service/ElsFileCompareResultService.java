package com.selbelor.modules.compare.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.compare.entity.ElsFileCompareResult;

import java.util.List;

/**
 * Service for comparison result rows, addressed by the id of their head.
 */
public interface ElsFileCompareResultService extends IService<ElsFileCompareResult> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<ElsFileCompareResult>
	 */
	public List<ElsFileCompareResult> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);
}
