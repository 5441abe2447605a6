/*
 * MyBatis mapper for purchase request line items, adding to the inherited ElsBaseMapper operations
 * some queries and updates keyed by head id, material number, status and account.
 */
package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购申请行项目表
 */
public interface PurchaseRequestItemMapper extends ElsBaseMapper<PurchaseRequestItem> {

	/**
	 * 根据主表id删除子表数据
	 *
	 * @param mainId
	 * @return
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 根据主表id查询子表数据
	 *
	 * @param mainId
	 * @return
	 */
	public List<PurchaseRequestItem> selectByMainId(String mainId);

	void updateBatchById(List<PurchaseRequestItem> itemList);

	/**
	 * Takes a single unannotated item, so the statement reads its filter fields straight from that
	 * object. Returns one summed quantity rather than rows.
	 */
	BigDecimal selectToOrderQuantitySum(PurchaseRequestItem purchaseRequestItem);

	void deleteByMainIds(@Param("idList") List<String> idList);

	List<PurchaseRequestItem> selectWithoutElsAccountToList(@Param("materialNumber") List<String> materialNumber, @Param("status") List<String> status);

	void batchUpdateItemStatus(@Param("items") List<PurchaseRequestItem> items, @Param("elsAccount") String elsAccount, @Param("status") String status);
}
