/*
 * Lists business type keys as string constants for inventory configuration settings and inspection
 * views.
 */
package com.selbelor.modules.extend.api.constant;

/**
 * @Description: 业务类型
 */
public class SrmBusinessType {

    /**
     * 总仓库存基地配置
     */
    public static final String TOTAL_WARE_HOUSE_INVENTORY_BASE_CONFIG = "totalWarehouseInventoryBaseConfig";

    /**
     *采购组织库存配置
     */
    public static final String PURCHASE_ORG_INVENTORY_CONFIG = "purchaseOrgInventoryConfig";

    /**
     * Key for the configuration that sets the upper limit on inventory base reservations.
     */
    public static final String INVENTORY_BASE_RESERVATION_UPPER_LIMIT_CONFIG = "inventoryBaseReservationUpperLimitConfig";

    /**
     * Key for the IQC checker view business type.
     */
    public static final String IQC_CHECKER_VIEW = "iqcCheckerView";

    /**
     * Key for the inspect view business type, referenced by callers as inspect_view.
     */
    public static final String inspect_view = "inspectView";
}
