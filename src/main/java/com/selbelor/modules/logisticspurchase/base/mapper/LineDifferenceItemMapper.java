/*
 * Extends the shared base mapper for LineDifferenceItem. It adds lookups by head id, by a pair of
 * source ids, and by account, material and plant, plus a batch delete by id list, a batch update
 * and a ratio refresh over item lists.
 */
package com.selbelor.modules.logisticspurchase.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;

import java.util.List;

/**
 * @Description: 路线差异化子表
 */
public interface LineDifferenceItemMapper extends ElsBaseMapper<LineDifferenceItem> {
    
    boolean deleteByMainId(String mainId);

    List<LineDifferenceItem> selectByMainId(String mainId);

	List<LineDifferenceItem> getLineSupplierList(String elsAccount, String materialNumber, String plantCode);

	boolean deleteBySourceId(String sourceId,String sourceItemId);

	void deleteBatchByIdList(List<String> subIdList);

	void tempBatchUpdateFbk7(List<LineDifferenceItem> updateLineDifferenceItemList);

	/**
	 * Returns an int row count, while the other extra writes here return boolean or nothing.
	 */
	int refreshCenterVarianceRatio(List<LineDifferenceItem> lineDifferenceItemList);
}
