/*
 * Maps one row of the qip_product_billing_item table to a Java object through MyBatis-Plus, with
 * each field bound to the column named in its TableField annotation, so a Java field can be
 * renamed without touching the schema but a column rename needs the annotation changed. Lombok's
 * Data generates the getters, setters, equals, hashCode and toString, and Accessors with chain set
 * makes every setter return this, so calls such as setHeadId(a).setItemName(b) can be strung
 * together. The generated equals and hashCode compare only the fields declared here, not those
 * inherited from BaseEntity. The Swagger annotations order the fields in API docs by their
 * position values, which run from 2 to 29. extendFields is typed Object, so its column mapping
 * depends on how the persistence layer handles that type; the twenty fbk columns are plain
 * strings.
 */
package com.selbelor.modules.qip.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: qip_product_billing_item
 */
@Data
@Accessors(chain = true)
@TableName("qip_product_billing_item")
@ApiModel(value="qip_product_billing_item对象", description="QIP产品计费项")
public class QipProductBillingItem extends BaseEntity {

    /**
     * A fixed serialization id keeps the serialized form compatible across recompiles while it
     * stays 1L. Changing it makes Java deserialization of instances written under the old value
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**head_id*/
    @ApiModelProperty(value = "head_id", position = 2)
	@TableField(value = "head_id")
	private String headId;
	/**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 3)
	@TableField(value = "bus_account")
	private String busAccount;
	/**产品编码*/
    @ApiModelProperty(value = "产品编码", position = 4)
	@TableField(value = "product_code")
	private String productCode;
	/**属性编码*/
    @ApiModelProperty(value = "属性编码", position = 5)
	@TableField(value = "attribute_code")
	private String attributeCode;
	/**流程id*/
    @ApiModelProperty(value = "流程id", position = 6)
	@TableField(value = "flow_id")
	private String flowId;
	/**计费项名称*/
    @ApiModelProperty(value = "计费项名称", position = 7)
	@TableField(value = "item_name")
	private String itemName;
	/**备注*/
    @ApiModelProperty(value = "备注", position = 8)
	@TableField(value = "remark")
	private String remark;
	/**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 9)
	@TableField(value = "extend_fields")
	private Object extendFields;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 10)
	@TableField(value = "fbk1")
	private String fbk1;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 11)
	@TableField(value = "fbk2")
	private String fbk2;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 12)
	@TableField(value = "fbk3")
	private String fbk3;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 13)
	@TableField(value = "fbk4")
	private String fbk4;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 14)
	@TableField(value = "fbk5")
	private String fbk5;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
	@TableField(value = "fbk6")
	private String fbk6;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 16)
	@TableField(value = "fbk7")
	private String fbk7;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 17)
	@TableField(value = "fbk8")
	private String fbk8;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 18)
	@TableField(value = "fbk9")
	private String fbk9;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 19)
	@TableField(value = "fbk10")
	private String fbk10;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value = "fbk11")
	private String fbk11;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value = "fbk12")
	private String fbk12;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 22)
	@TableField(value = "fbk13")
	private String fbk13;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 23)
	@TableField(value = "fbk14")
	private String fbk14;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value = "fbk15")
	private String fbk15;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 25)
	@TableField(value = "fbk16")
	private String fbk16;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 26)
	@TableField(value = "fbk17")
	private String fbk17;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 27)
	@TableField(value = "fbk18")
	private String fbk18;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 28)
	@TableField(value = "fbk19")
	private String fbk19;
	/**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 29)
	@TableField(value = "fbk20")
	private String fbk20;


}
