/*
 * Holds one internal order record as a mutable bean; Lombok generates its getters, setters that
 * return the object for chaining, equals, hashCode and toString. The @Dict annotations tie
 * company, order type and the frozen flag to dictionary codes, and the company one names a table,
 * a filter on the company value and a code-and-name text.
 */
package com.selbelor.modules.extend.mainData.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)//set方法中，返回自身
@EqualsAndHashCode(callSuper = false)
public class PurchaseInternalOrderExtDTO extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**公司代码*/
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'" , dictTable = "purchase_organization_info",dicText="concat(org_code,'_',org_name)")
    private String company;
    /**内部订单编码*/
    private String internalOrderCode;
    /**内部订单描述*/
    private String internalOrderDesc;
    /**内部订单类型*/
    @Dict(dicCode="sapInternalOrderType")
    private String internalOrderType;
    /**冻结标识*/
    @Dict(dicCode = "yn")
    private String frozenIdentification;
    private String createById;
    private String updateById;
    private String remark;
    private String extendFields;
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private Integer dataVersion;
    private String interfaceStatus;
    /**
     * Typed as Object, so any kind of value can be stored.
     */
    private Object interfaceMessage;
}
