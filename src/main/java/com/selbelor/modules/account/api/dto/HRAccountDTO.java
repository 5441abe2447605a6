package com.selbelor.modules.account.api.dto;

/**
 * 人事系统侧的子账号：HRInvokeSubaccountRpcService 按账号与人员编码读写的子账号信息
 */
public class HRAccountDTO extends ElsSubAccountDTO {

    /**
     * Keep this value fixed, or previously serialized instances will not deserialize.
     */
    private static final long serialVersionUID = 1L;
}
