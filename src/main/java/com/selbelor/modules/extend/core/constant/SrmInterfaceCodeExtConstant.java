package com.selbelor.modules.extend.core.constant;

/**
 * @Description: srm调用接口类型常量类
 *
 */
public interface SrmInterfaceCodeExtConstant {

    //检查订单更新
    String CHECK_ORDER_UPDATE_API = "checkOrderUpdateApi";

}
