package com.selbelor.modules.order.api.service;

import java.util.List;

/**
 * 待办事项：订单、送货模块的待办数量。accountBusinessType 为账号的业务数据权限类型，
 * 按它限定统计范围。
 */
public interface OrderTodoListRpcService {

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseBookDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseDeliveryNoticeList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseDeliveryNoticeOrderList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseOrderItemList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseRefundsDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleBookDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleDeliveryNoticeByOrderList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleDeliveryNoticeList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleOrderHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleRefundsDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType);
}
