/*
 * Holds one approver-configuration record as plain data: scope fields (business module, material
 * category, price type, product line, factory), money lower and upper bounds, single and multi
 * material amounts, a department manager, six custom fields, ten custom principals, an enable flag
 * kept as the string "0" or "1", creator and updater IDs, an Integer data version and ten spare
 * fbk columns. Lombok generates getters, setters, toString, equals and hashCode at compile time.
 * Because callSuper is false, equality compares only these fields, so two instances differing only
 * in inherited BaseDTO fields are equal. Chained accessors make each setter return this, so a
 * record can be built as new AuditPersonConfigLygDTO().setFactory(f).setEnable("1"). Money fields
 * use BigDecimal.equals, which is scale-sensitive: lowerMoney 1.0 and 1.00 make two otherwise
 * identical records unequal. Nothing here validates or defaults a field, so any of them may be
 * null.
 */
package com.selbelor.modules.audit.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 审批人配置 DTO
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class AuditPersonConfigLygDTO extends BaseDTO {

    /**
     * Fixed explicitly so Java serialization does not derive the UID from the class shape; adding
     * or removing any of the many fields below keeps earlier serialized instances readable, while
     * changing this number makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务模块
     */
    @FieldDescribe(name = "业务模块")
    private String businessType;
    /**
     * 物料品类
     */
    @FieldDescribe(name = "物料品类")
    private String cateCode;
    /**
     * 价格类型
     */
    @FieldDescribe(name = "价格类型(涨价/普通)")
    private String priceType;
    /**
     * 产品线
     */
    @FieldDescribe(name = "bu/产品线")
    private String productLine;
    /**
     * 金额下限
     */
    @FieldDescribe(name = "金额下限")
    private BigDecimal lowerMoney;
    /**
     * 金额上限
     */
    @FieldDescribe(name = "金额上限")
    private BigDecimal upperMoney;
    /**
     * 单科物料金额
     */
    @FieldDescribe(name = "单科物料金额")
    private BigDecimal materialMoney;
    /**
     * 多科物料金额
     */
    @FieldDescribe(name = "多科物料金额")
    private BigDecimal moreMaterialMoney;

    /**
     * 金额
     */
    @FieldDescribe(name = "金额")
    private BigDecimal money;

    /**
     * 工厂
     */
    @FieldDescribe(name = "工厂")
    private String factory;
    /**
     * 创建人
     */
    @FieldDescribe(name = "创建人")
    private String createUser;

    /**
     * 部门主管
     */
    @FieldDescribe(name = "部门主管")
    private String deptManager;

    /**
     * 自定义字段1
     */
    @FieldDescribe(name = "自定义字段1")
    private String customField1;
    /**
     * 自定义字段2
     */
    @FieldDescribe(name = "自定义字段2")
    private String customField2;
    /**
     * 自定义字段3
     */
    @FieldDescribe(name = "自定义字段3")
    private String customField3;
    /**
     * 自定义字段4
     */
    @FieldDescribe(name = "自定义字段4")
    private String customField4;
    /**
     * 自定义字段5
     */
    @FieldDescribe(name = "自定义字段5")
    private String customField5;
    /**
     * 自定义字段6
     */
    @FieldDescribe(name = "自定义字段6")
    private String customField6;
    /**
     * 自定义负责人1
     */
    @FieldDescribe(name = "自定义负责人1")
    private String customPrincipal1;
    /**
     * 自定义负责人2
     */
    @FieldDescribe(name = "自定义负责人2")
    private String customPrincipal2;
    /**
     * 自定义负责人3
     */
    @FieldDescribe(name = "自定义负责人3")
    private String customPrincipal3;
    /**
     * 自定义负责人4
     */
    @FieldDescribe(name = "自定义负责人4")
    private String customPrincipal4;
    /**
     * 自定义负责人5
     */
    @FieldDescribe(name = "自定义负责人5")
    private String customPrincipal5;
    /**
     * 自定义负责人6
     */
    @FieldDescribe(name = "自定义负责人6")
    private String customPrincipal6;
    /**
     * 自定义负责人7
     */
    @FieldDescribe(name = "自定义负责人7")
    private String customPrincipal7;
    /**
     * 自定义负责人8
     */
    @FieldDescribe(name = "自定义负责人8")
    private String customPrincipal8;
    /**
     * 自定义负责人9
     */
    @FieldDescribe(name = "自定义负责人9")
    private String customPrincipal9;
    /**
     * 自定义负责人10
     */
    @FieldDescribe(name = "自定义负责人10")
    private String customPrincipal10;
    /**
     * 是否启用：0-否，1-是
     */
    @FieldDescribe(name = "是否启用：0-否，1-是")
    private String enable;

    /**
     * 创建人ID
     */
    @FieldDescribe(name = "创建人ID")
    private String createById;
    /**
     * 修改人ID
     */
    @FieldDescribe(name = "修改人ID")
    private String updateById;

    /**
     * 版本号
     */
    @FieldDescribe(name = "版本号")
    private Integer dataVersion;


    /**
     * 备用字段1
     */
    @FieldDescribe(name = "备用字段")
    private String fbk1;
    /**
     * 备用字段2
     */
    @FieldDescribe(name = "备用字段")
    private String fbk2;
    /**
     * 备用字段3
     */
    @FieldDescribe(name = "备用字段")
    private String fbk3;
    /**
     * 备用字段4
     */
    @FieldDescribe(name = "备用字段")
    private String fbk4;
    /**
     * 备用字段5
     */
    @FieldDescribe(name = "备用字段")
    private String fbk5;
    /**
     * 备用字段6
     */
    @FieldDescribe(name = "备用字段")
    private String fbk6;
    /**
     * 备用字段7
     */
    @FieldDescribe(name = "备用字段")
    private String fbk7;
    /**
     * 备用字段8
     */
    @FieldDescribe(name = "备用字段")
    private String fbk8;
    /**
     * 备用字段9
     */
    @FieldDescribe(name = "备用字段")
    private String fbk9;
    /**
     * 备用字段10
     */
    @FieldDescribe(name = "备用字段")
    private String fbk10;

}
