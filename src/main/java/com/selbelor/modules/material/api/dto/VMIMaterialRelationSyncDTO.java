/*
 * Holds one VMI material-supplier relation record for synchronisation, with every value kept as a
 * String, and exposes property names as string constants so other code can refer to a field by
 * name; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

/**
 * @Descrioption: VMI物料关系同步DTO
 */
@Data
public class VMIMaterialRelationSyncDTO {
    /**
     * Each constant's value must match a field name exactly, because a lookup by that string finds
     * nothing once the field is renamed.
     */
    public static final String MATERIAL_NUMBER_FIELD_NAME = "materialNumber";
    
    public static final String MATERIAL_NAME_FIELD_NAME = "materialName";

    public static final String FACTORY_NUMBER_FIELD_NAME = "factory";

    public static final String SUPPLIER_SRM_CODE_NUMBER_FIELD_NAME = "supplierSrmCode";

    public static final String SUPPLIER_SAP_CODE_NUMBER_FIELD_NAME = "supplierSapCode";

    public static final String SUPPLIER_NAME_NUMBER_FIELD_NAME = "supplierName";

    /**
     * The enable flag and both SAP times are plain strings, so this class enforces no format or
     * value range on them.
     */
    public static final String ENABLE_NUMBER_FIELD_NAME = "enable";

    public static final String SAP_CREATE_TIME_NUMBER_FIELD_NAME = "sapCreateTime";

    public static final String SAP_MODIFY_TIME_NUMBER_FIELD_NAME = "sapModifyTime";

    /**物料编码**/
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    
    /**物料名称**/
    @FieldDescribe(name = "物料名称")
    private String materialName;

    /**工厂编码**/
    @FieldDescribe(name = "工厂编码")
    private String factory;

    /**供应商SAP编码*/
    @FieldDescribe(name = "供应商SAP编码")
    private String supplierSapCode;

    /**供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private String supplierName;

    /**是否启用VMI*/
    @FieldDescribe(name = "是否启用VMI")
    private String enable;

    /**sap创建时间*/
    @FieldDescribe(name = "sap创建时间")
    private String sapCreateTime;

    /**sap最后修改时间*/
    @FieldDescribe(name = "sap最后修改时间")
    private String sapModifyTime;
}
