/*
 * Carries one supplier material record, with Lombok generating the accessors, equals, hashCode,
 * toString and both constructors.
 */
package com.selbelor.modules.base.api.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MaterialCodeToERPVO {
    /**
     * The defaults set here and on status and priority apply only through the no-args constructor;
     * the all-args constructor overwrites every field with its arguments.
     */
    private String identity = "FS";
    // 供应商编码
    private String supplierCode;
    // 物料编码
    private String materialNumber;
    // 供应商物料编码
    private String materialNumberOfSupplier;
    // 物料描述
    private String materialName;
    // 状态
    private String materialStatus = "A";
    // 计价单位
    private String materialUnit;
    // 转换系数
    private String materialUnitConvert;
    // 优先级
    private String priority = "0";
    // 配额
    private String quota;

}
