/*
 * Holds one material development record: its development and material numbers, supplier, estimated
 * and actual completion dates, a day difference, and a department code with its description.
 */
package com.selbelor.modules.extend.api.dto.inquiry;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class PurchaseMaterialDevelopDTO {
    /**serialVersionUID*/
    private static final long serialVersionUID = 1L;

    /**物料发展编号*/
    private String materialDevelopNumber;
    /**物料编号*/
    private String materialNumber;
    /**供应商ID*/
    private String toElsAccount;
    /**预计开发完成时间*/
    private Date estimateTime;
    /**实际开发完成时间*/
    private Date actualTime;
    /**修改天数*/
    private BigDecimal difDate;
    /**srm业务部门*/
    private String srmBu;
    /**srm业务部门描述*/
    private String bu;
}
