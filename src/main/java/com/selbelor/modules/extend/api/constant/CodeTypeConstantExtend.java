package com.selbelor.modules.extend.api.constant;

/**
 * @Description: 本模块编码规则code
 */
public interface CodeTypeConstantExtend {

    /**
     * 编码规则code：采购延误单 编号
     */
    String PURCHASE_DELAY_HEAD_NUMBER = "purchaseDelayHeadNumber";


}
