/*
 * Holds the outcome of checking one VMI material relation record pushed from SAP to SRM: an
 * overall pass flag and message, a flag plus companion field for each individual check, and the
 * checked record itself. Lombok's @Data generates the accessors, equals, hashCode and toString,
 * and the class holds no checking logic of its own.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

/**
 * @description: SAP推送VMI物料关系到SRM接口数据校验DTO
 */
@Data
public class VMIMaterialRelationSyncValidateDTO {

    /**
     * The overall result for the record; as a Boolean wrapper it stays null until set, so reading
     * it unset gives null rather than false.
     */
    @FieldDescribe(name = "校验标识(表示该条数据是否通过所有校验)")
    private Boolean validateFlag;

    /**
     * Summary text that goes with validateFlag.
     */
    @FieldDescribe(name = "校验报错信息")
    private String validateErrorMessage;

    /**
     * The non-null checks cover material code, supplier SAP code and factory code, each with a
     * flag and a companion field.
     */
    @FieldDescribe(name = "物料编码非空校验标识")
    private Boolean materialNumberNonNullFlag;

    @FieldDescribe(name = "物料编码非空校验报错信息")
    private Boolean materialNumberNonNullErrorMessage;

    @FieldDescribe(name = "供应商SAP编码非空校验标识")
    private Boolean supplierSapCodeNonNullFlag;

    @FieldDescribe(name = "供应商SAP编码非空校验报错信息")
    private Boolean supplierSapCodeNonNullErrorMessage;

    @FieldDescribe(name = "工厂编码非空校验标识")
    private Boolean factoryNonNullFlag;

    @FieldDescribe(name = "工厂编码非空校验报错信息")
    private Boolean factoryNonNullErrorMessage;

    /**
     * Format checks on the two SAP timestamps, creation and last modification.
     */
    @FieldDescribe(name = "sap创建时间格式校验标识")
    private Boolean sapCreateTimeFormatFlag;

    @FieldDescribe(name = "sap创建时间格式校验报错信息")
    private Boolean sapCreateTimeFormatErrorMessage;

    @FieldDescribe(name = "sap最后修改时间格式校验标识")
    private Boolean sapModifyTimeFormatFlag;

    @FieldDescribe(name = "sap最后修改时间格式校验报错信息")
    private Boolean sapModifyTimeFormatErrorMessage;

    /**
     * Existence checks for the same three codes as the non-null checks.
     */
    @FieldDescribe(name = "物料编码是否存在校验标识")
    private Boolean materialNumberExistFlag;

    @FieldDescribe(name = "物料编码是否存在校验报错信息")
    private Boolean materialNumberExistErrorMessage;

    @FieldDescribe(name = "供应商SAP编码是否存在校验标识")
    private Boolean supplierSapCodeExistFlag;

    @FieldDescribe(name = "供应商SAP编码是否存在校验报错信息")
    private Boolean supplierSapCodeExistErrorMessage;

    @FieldDescribe(name = "工厂编码是否存在校验标识")
    private Boolean factoryExistFlag;

    @FieldDescribe(name = "工厂编码是否存在校验报错信息")
    private Boolean factoryExistErrorMessage;

    /**
     * The pushed record these results describe, kept here so the record and its check results
     * travel together.
     */
    @FieldDescribe(name = "SAP推送VMI物料关系到SRM接口DTO")
    private VMIMaterialRelationSyncDTO vmiMaterialRelationSyncDTO;

}
