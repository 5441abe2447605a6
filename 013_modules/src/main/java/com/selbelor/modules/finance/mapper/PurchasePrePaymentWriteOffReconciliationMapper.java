package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.PurchasePrePaymentWriteOffReconciliation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 预付款核销结算对账
 */
public interface PurchasePrePaymentWriteOffReconciliationMapper extends ElsBaseMapper<PurchasePrePaymentWriteOffReconciliation> {

	/**
	 * 根据主表id删除子表数据
	 *
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);

	/**
	 * 根据主表id查询子表数据
	 *
	 * @param mainId
	 * @return
	 */
	public List<PurchasePrePaymentWriteOffReconciliation> selectByMainId(String mainId);

    /**
     * 从销售方查询
     *
     * @param purchaseHeadId 采购头id
     * @param elsAccount     elsAccount
     * @param toElsAccount   对方els账号
     * @return {@link List}<{@link PurchasePrePaymentWriteOffReconciliation}>
     */
    List<PurchasePrePaymentWriteOffReconciliation> selectFromSale(@Param("purchaseHeadId") String purchaseHeadId,
                                                                  @Param("elsAccount") String elsAccount,
                                                                  @Param("toElsAccount") String toElsAccount);


}
