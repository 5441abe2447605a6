package com.selbelor.modules.product.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.product.entity.PurchaseProductInventory;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of the stock of the mall products (purchase_product_inventory).
 */
public interface PurchaseProductInventoryMapper extends ElsBaseMapper<PurchaseProductInventory> {

    /**
     * Takes a quantity from the stock where the stock holds it.
     *
     * @return 1 when taken, 0 when the stock is not there or holds less
     */
    @Update("update purchase_product_inventory set inventory_quantity = inventory_quantity - #{quantity}, update_time = now()"
            + " where id = #{id} and is_deleted = 0 and inventory_quantity >= #{quantity}")
    int deductQuantity(@Param("id") String id, @Param("quantity") BigDecimal quantity);
}
