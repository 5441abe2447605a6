package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quality.entity.PurchaseIqcResultDetail;

import java.util.List;

/**
 * @Description: 采购IQC结果记录
 */
public interface PurchaseIqcResultDetailMapper extends ElsBaseMapper<PurchaseIqcResultDetail> {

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
   	 * @return List<PurchaseIqcResultDetail>
   	 */
	public List<PurchaseIqcResultDetail> selectByMainId(String mainId);
}
