/*
 * Holds the fields of a material group (code, name, category, usage status, remark, creator,
 * current handler and modifier IDs, ten fbk fields and an extension field) as plain strings.
 * Lombok generates the getters, setters, equals, hashCode and toString, and the chained accessors
 * make each setter return this so calls can be strung together. Each field carries a FieldDescribe
 * display name.
 */
package com.selbelor.modules.material.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 物料组 DTO
 * </p>
 *
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialGroupDTO extends BaseDTO {

    /**
     * A fixed version keeps Java serialization from deriving one from the class shape, so adding
     * fields does not by itself reject older streams, while changing this number does.
     */
    private static final long serialVersionUID = 1L;

    /* 物料组编码*/
    @FieldDescribe(name = "物料组编码")
    private String materialGroup;

    /* 物料组名称*/
    @FieldDescribe(name = "物料组名称")
    private String materialGroupName;

    /* 物料组类别*/
    @FieldDescribe(name = "物料组类别")
    private String materialGroupType;

    /* 使用状态*/
    @FieldDescribe(name = "使用状态")
    private String status;

    /* 备注*/
    @FieldDescribe(name = "备注")
    private String remark;

    /* 创建人id*/
    @FieldDescribe(name = "创建人ID")
    private String createById;

    /* 当前处理人id*/
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;

    /* 修改人id*/
    @FieldDescribe(name = "修改人ID")
    private String updateById;

    /* fbk1*/
    @FieldDescribe(name = "fbk1")
    private String fbk1;

    /* fbk2*/
    @FieldDescribe(name = "fbk2")
    private String fbk2;

    /* fbk3*/
    @FieldDescribe(name = "fbk3")
    private String fbk3;

    /* fbk4*/
    @FieldDescribe(name = "fbk4")
    private String fbk4;

    /* fbk5*/
    @FieldDescribe(name = "fbk5")
    private String fbk5;

    /* fbk6*/
    @FieldDescribe(name = "fbk6")
    private String fbk6;

    /* fbk7*/
    @FieldDescribe(name = "fbk7")
    private String fbk7;

    /* fbk8*/
    @FieldDescribe(name = "fbk8")
    private String fbk8;

    /* fbk9*/
    @FieldDescribe(name = "fbk9")
    private String fbk9;

    /* fbk10*/
    @FieldDescribe(name = "fbk10")
    private String fbk10;

    /* 扩展字段*/
    @FieldDescribe(name = "扩展字段")
    private String extendField;

}
