package com.selbelor.modules.product.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.product.entity.PurchaseUserCart;

/**
 * Mapper of the lines of the users' shopping carts (purchase_user_cart).
 */
public interface PurchaseUserCartMapper extends ElsBaseMapper<PurchaseUserCart> {
}
