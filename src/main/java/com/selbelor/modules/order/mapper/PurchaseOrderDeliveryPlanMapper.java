package com.selbelor.modules.order.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.order.entity.PurchaseOrderDeliveryPlan;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Mapper of the delivery plans of the order lines (purchase_order_delivery_plan). A plan is
 * confirmed when its order line is confirmed (item status "1").
 */
public interface PurchaseOrderDeliveryPlanMapper extends ElsBaseMapper<PurchaseOrderDeliveryPlan> {

    /**
     * Starts with a space so it appends straight after "select count(*)" or "select p.*". Sharing
     * it keeps count and pages on the same rows. Plans of deleted or unconfirmed lines are
     * excluded.
     */
    String CONFIRMED_NOT_PERFORMED = " from purchase_order_delivery_plan p join purchase_order_item i"
            + " on i.head_id = p.head_id and i.item_number = p.order_item_number and i.is_deleted = 0"
            + " where p.is_deleted = 0 and i.item_status = '1' and (p.is_performance is null or p.is_performance <> '1')";

    /**
     * The confirmed plans that no performance report has taken yet.
     */
    @Select("select count(*)" + CONFIRMED_NOT_PERFORMED)
    Integer countConfirmedNotPerformed();

    /**
     * A page of the confirmed plans that no performance report has taken yet, in id order.
     */
    @Select("select p.*" + CONFIRMED_NOT_PERFORMED + " order by p.id limit #{offset}, #{size}")
    List<PurchaseOrderDeliveryPlan> selectConfirmedNotPerformed(@Param("offset") int offset, @Param("size") int size);
}
