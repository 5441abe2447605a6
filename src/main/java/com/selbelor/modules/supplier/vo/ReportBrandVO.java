/*
 * Report row whose first three fields MyBatis-Plus maps to columns of tables aliased a and b.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;

@Data
public class ReportBrandVO implements Serializable {
    /**品牌名称*/
    @TableField(value = "b.fbk3")
    private String fbk3;

    /**门店件数*/
    @TableField(value = "b.fbk1")
    private String fbk1;

    /** 供应商名称 */
    @TableField(value = "a.supplier_name")
    private String supplierName;

    /**
     * Excluded from MyBatis-Plus generated SQL, so no table column backs this or the next rate
     * field.
     */
    @TableField(exist = false)
    private String passRate;

    @TableField(exist = false)
    private String timelinessRate;
}
