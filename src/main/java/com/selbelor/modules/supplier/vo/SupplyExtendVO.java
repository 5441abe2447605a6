package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.supplier.entity.SupplierOrgInfo;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * 供应商扩展信息
 */
@Data
public class SupplyExtendVO {

    /**
     * 供应商组织
     */
    @Setter
    @Getter
    private List<SupplierOrgInfo> orgInfos;

    /**
     * 供应品类
     */
    @Setter
    @Getter
    private String[] accessCategroy;
}
