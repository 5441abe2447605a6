/*
 * Holds one line item of a sample detection order as plain string fields, with no logic of its
 * own. Lombok generates the getters, setters, equals, hashCode and toString. The setters return
 * this, so calls can be chained, as in new
 * PurchaseSampleDetectionItemDTO().setHeadId(id).setName(n). Equality compares only the fields
 * declared here and ignores anything inherited from BaseDTO. headId ties the line to its parent
 * order. Every value is a String, including quantity, so any numeric parsing or checking has to
 * happen wherever these objects are read. Most fields carry a FieldDescribe name, but the two
 * number fields use ApiModelProperty instead.
 */
package com.selbelor.modules.sample.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 样品检测单明细Dto类
 * @Description: 样品检测单明细Dto类
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseSampleDetectionItemDTO extends BaseDTO {
    /**
     * The version is pinned to 1 so that Java serialization keeps accepting objects of this class
     * after recompiles. Changing the number makes objects serialized under the old number fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应租户号
     */
    @FieldDescribe(name = "供应租户号")
    private String toElsAccount;
    /**
     * 扩展字段
     */
    @FieldDescribe(name = "扩展字段")
    private String extendFields;
	/**样品检测单号*/
	@ApiModelProperty(value = "样品检测单号")
	private String sampleDetectionNumber;
	/**样品检测单行号*/
	@ApiModelProperty(value = "样品检测单行号")
	private String sampleDetectionItemNumber;
	/**主单id*/
	@FieldDescribe(name = "主单id")
	private String headId;
	/**样品名称*/
	@FieldDescribe(name = "样品名称")
	private String name;
	/**样品编码*/
	@FieldDescribe(name = "样品编码")
	private String sampleCode;
	/**样品型号*/
	@FieldDescribe(name = "样品型号")
	private String model;
	/**样品数量*/
	@FieldDescribe(name = "样品数量")
	private String quantity;
	/**单位*/
	@FieldDescribe(name = "单位")
	private String unit;
	/**检测项目及要求*/
	@FieldDescribe(name = "检测项目及要求")
	private String demand;
	/**备注*/
	@FieldDescribe(name = "备注")
	private String remark;
    /**
     * 预留字段1
     */
    @FieldDescribe(name = "预留字段1")
    private String fbk1;
    /**
     * 预留字段2
     */
    @FieldDescribe(name = "预留字段2")
    private String fbk2;
    /**
     * 预留字段3
     */
    @FieldDescribe(name = "预留字段3")
    private String fbk3;
    /**
     * 预留字段4
     */
    @FieldDescribe(name = "预留字段4")
    private String fbk4;
    /**
     * 预留字段5
     */
    @FieldDescribe(name = "预留字段5")
    private String fbk5;
    /**
     * 预留字段6
     */
    @FieldDescribe(name = "预留字段6")
    private String fbk6;
    /**
     * 预留字段7
     */
    @FieldDescribe(name = "预留字段7")
    private String fbk7;
    /**
     * 预留字段8
     */
    @FieldDescribe(name = "预留字段8")
    private String fbk8;
    /**
     * 预留字段9
     */
    @FieldDescribe(name = "预留字段9")
    private String fbk9;
    /**
     * 预留字段10
     */
    @FieldDescribe(name = "预留字段10")
    private String fbk10;
    /**
     * 预留字段11
     */
    @FieldDescribe(name = "预留字段11")
    private String fbk11;
    /**
     * 预留字段12
     */
    @FieldDescribe(name = "预留字段12")
    private String fbk12;
    /**
     * 预留字段13
     */
    @FieldDescribe(name = "预留字段13")
    private String fbk13;
    /**
     * 预留字段14
     */
    @FieldDescribe(name = "预留字段14")
    private String fbk14;
    /**
     * 预留字段15
     */
    @FieldDescribe(name = "预留字段15")
    private String fbk15;
    /**
     * 预留字段16
     */
    @FieldDescribe(name = "预留字段16")
    private String fbk16;
    /**
     * 预留字段17
     */
    @FieldDescribe(name = "预留字段17")
    private String fbk17;
    /**
     * 预留字段18
     */
    @FieldDescribe(name = "预留字段18")
    private String fbk18;
    /**
     * 预留字段19
     */
    @FieldDescribe(name = "预留字段19")
    private String fbk19;
    /**
     * 预留字段20
     */
    @FieldDescribe(name = "预留字段20")
    private String fbk20;
}
