package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 询价成本报价的分组：一组对应成本模板中的一个分组
 */
@Data
public class SaleEnquiryCostQuotePriceGroupVO implements Serializable {

    /**
     * groupCode identifies the cost template group this entry stands for.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分组编码
     */
    private String groupCode;

    /**
     * 分组名称
     */
    private String groupName;
}
