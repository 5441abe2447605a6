package com.selbelor.modules.enterprisechange.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.modules.enterprisechange.entity.SupplierAddressInfoChange;

/**
 * @Description: 供应商地址信息变更（带省市区编码）
 */
public class SupplierAddressInfoChangeVo extends SupplierAddressInfoChange {

    private static final long serialVersionUID = 1L;

    /** 省市区编码 */
    @TableField(exist = false)
    private String[] PCDCode;

    /**
     * The property is named PCDCode after its accessors. exist = false keeps the field out of the
     * table mapping, so it is not stored with the entity.
     */
    public String[] getPCDCode() {
        return PCDCode;
    }

    public void setPCDCode(String[] PCDCode) {
        this.PCDCode = PCDCode;
    }
}
