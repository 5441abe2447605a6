package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;

import java.util.List;

/**
 * @Description: IQC检验
 */
public interface PurchaseIqcOperationMapper extends ElsBaseMapper<PurchaseIqcOperation> {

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
   	 * @return List<PurchaseIqcOperation>
   	 */
	public List<PurchaseIqcOperation> selectByMainId(String mainId);
}
