package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 供应商主数据自定义列表6（supplier_master_custom_6）的传输对象，其余列为 fbk1~fbk20
 */
@Data
@Accessors(chain = true)
public class SupplierMasterCustom6DTO extends BaseDTO {

    /**
     * Setters return this for chaining. equals uses only the three fields below, not BaseDTO's.
     */
    private static final long serialVersionUID = 1L;

    /** 表头id */
    private String headId;

    /** 上游赋值数据的上级公司账号 */
    private String toElsAccount;

    /** 项目序号 */
    private String itemNumber;
}
