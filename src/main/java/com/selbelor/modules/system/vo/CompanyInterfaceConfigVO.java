package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.CompanyInterfaceConfig;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 企业接口配置及其行（分公司配置）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CompanyInterfaceConfigVO extends CompanyInterfaceConfig {

    /**
     * With callSuper = true, equals and hashCode also compare the inherited CompanyInterfaceConfig
     * fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 行
     */
    private List<CompanyInterfaceConfigItem> companyInterfaceConfigItemList;
}
