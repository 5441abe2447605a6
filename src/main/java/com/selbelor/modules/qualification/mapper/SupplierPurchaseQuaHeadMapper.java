package com.selbelor.modules.qualification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 提交供应商资质预审表-客户端
 */
public interface SupplierPurchaseQuaHeadMapper extends ElsBaseMapper<SupplierPurchaseQuaHead> {

	/**
	 * 根据申请单号查询数据
	 * @param applyNumber 申请单号
	 * @return SupplierPurchaseQuaHead
	 */
	SupplierPurchaseQuaHead selectByApplyNumber(@Param("applyNumber") String applyNumber);
}
