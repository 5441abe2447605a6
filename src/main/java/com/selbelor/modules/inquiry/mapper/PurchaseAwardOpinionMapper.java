package com.selbelor.modules.inquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;

import java.util.List;

/**
 * Child-table mapper keyed by the main record id; both methods act on every row that shares that
 * id.
 */
public interface PurchaseAwardOpinionMapper extends ElsBaseMapper<PurchaseAwardOpinion> {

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
   * @return List<PurchaseAwardOpinion>
   */
	public List<PurchaseAwardOpinion> selectByMainId(String mainId);
}
