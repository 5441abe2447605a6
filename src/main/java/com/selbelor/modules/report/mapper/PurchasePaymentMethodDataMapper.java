package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.PurchasePaymentMethodData;

/**
 * @Description: 采购付款方式数据表
 */
public interface PurchasePaymentMethodDataMapper extends ElsBaseMapper<PurchasePaymentMethodData> {

}
