/*
 * Defines a single callback contract that receives a list of string-to-string maps;
 * implementations supply all the handling.
 */
package com.selbelor.modules.extend.order.api;

import java.util.List;
import java.util.Map;

public interface ChangeNotificationInvokeIntf {

    /**
     * 传递信息当前物料状态是否变更
     */
     void invoke(List<Map<String,String>> information);
}
