package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;

import java.util.List;

/**
 * @Description: 采购IQC检验结果
 */
public interface PurchaseIqcDefectMapper extends ElsBaseMapper<PurchaseIqcDefect> {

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
   	 * @return List<PurchaseIqcDefect>
   	 */
	public List<PurchaseIqcDefect> selectByMainId(String mainId);
}
