package com.selbelor.modules.materialDevelop.constant;

/**
 * @Description: 业务操作编码
 */
public interface MaterialDevelopBusinessOperationConstant {

    /**
     * 采购提交
     */
    String SUBMIT = "submit";

    /**
     * 销售回复
     */
    String SALE_REPLY = "saleReply";

}
