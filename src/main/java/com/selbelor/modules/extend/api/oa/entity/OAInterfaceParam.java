/*
 * Maps one row of the oa_interface_param table to a Java object through MyBatis-Plus, with each
 * String field bound to the column named in its @TableField. Lombok generates getters, setters,
 * toString, equals and hashCode at compile time. Setters return this, so calls can be chained, as
 * in new OAInterfaceParam().setTemplateNumber(n).setUserName(u). With callSuper = false, equals
 * and hashCode ignore the fields inherited from BaseHeadEntity, so two instances that differ only
 * there compare equal in sets or map keys. The Swagger annotations describe the object for
 * generated API docs, ordered by their position values.
 */
package com.selbelor.modules.extend.api.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: oa_interface_param
 */
@TableName("oa_interface_param")
@ApiModel(value="oa_interface_param对象", description="OA接口参数")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class OAInterfaceParam extends BaseHeadEntity {

    /**
     * Fixed so that serialized instances stay readable after fields are added or removed; changing
     * it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    private java.lang.String templateNumber;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    private java.lang.String templateName;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    private java.lang.String templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField("template_account")
    private java.lang.String templateAccount;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 6)
    @TableField("bus_account")
    private java.lang.String busAccount;

    /**业务类型*/
    @ApiModelProperty(value = "业务类型", position = 7)
    @TableField("business_type")
    private java.lang.String businessType;

    /**账号*/
    @ApiModelProperty(value = "账号", position = 8)
    @TableField("user_name")
    private java.lang.String userName;

    /**密码*/
    @ApiModelProperty(value = "密码", position = 9)
    @TableField("password")
    private java.lang.String password;

    /**流程模板*/
    @ApiModelProperty(value = "流程模板", position = 10)
    @TableField("flow_template_id")
    private java.lang.String flowTemplateId;

    /**来源类型*/
    @ApiModelProperty(value = "来源类型", position = 11)
    @TableField("source_type")
    private java.lang.String sourceType;

    /**
     * Stored as text in current_by_id; its API label is simply the field name.
     */
    @ApiModelProperty(value = "currentById", position = 12)
    @TableField("current_by_id")
    private java.lang.String currentById;

    /**
     * First of the string columns fbk1 to fbk20, each bound to a column of the same name; nothing
     * in this class constrains their content.
     */
    @ApiModelProperty(value = "fbk1", position = 13)
    @TableField("fbk1")
    private java.lang.String fbk1;

    /**
     * Kept as free text in launch_status; no allowed values are checked here, so any string a
     * caller sets is written as is.
     */
    @ApiModelProperty(value = "launch_status", position = 13)
    @TableField("launch_status")
    private java.lang.String launchStatus;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 14)
    @TableField("fbk2")
    private java.lang.String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 15)
    @TableField("fbk3")
    private java.lang.String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 16)
    @TableField("fbk4")
    private java.lang.String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 17)
    @TableField("fbk5")
    private java.lang.String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 18)
    @TableField("fbk6")
    private java.lang.String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 19)
    @TableField("fbk7")
    private java.lang.String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 20)
    @TableField("fbk8")
    private java.lang.String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 21)
    @TableField("fbk9")
    private java.lang.String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 22)
    @TableField("fbk10")
    private java.lang.String fbk10;
    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 23)
    @TableField("fbk11")
    private java.lang.String fbk11;
    /**fbk12*/
    @ApiModelProperty(value = "fbk12", position = 24)
    @TableField("fbk12")
    private java.lang.String fbk12;

    /**
     * Like the other fbk fields, this stays null until set, and by default MyBatis-Plus leaves
     * null fields out of inserts and update-by-id statements.
     */
    @ApiModelProperty(value = "fbk13", position = 25)
    @TableField("fbk13")
    private java.lang.String fbk13;
    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 26)
    @TableField("fbk14")
    private java.lang.String fbk14;

    /**
     * Maps to column fbk15 with no conversion.
     */
    @ApiModelProperty(value = "fbk15", position = 27)
    @TableField("fbk15")
    private java.lang.String fbk15;
    /**
     * Maps to column fbk16 with no conversion.
     */
    @ApiModelProperty(value = "fbk16", position = 28)
    @TableField("fbk16")
    private java.lang.String fbk16;

    /**
     * Maps to column fbk17 with no conversion.
     */
    @ApiModelProperty(value = "fbk17", position = 29)
    @TableField("fbk17")
    private java.lang.String fbk17;

    /**
     * Maps to column fbk18 with no conversion.
     */
    @ApiModelProperty(value = "fbk18", position = 30)
    @TableField("fbk18")
    private java.lang.String fbk18;

    /**
     * Maps to column fbk19 with no conversion.
     */
    @ApiModelProperty(value = "fbk19", position = 31)
    @TableField("fbk19")
    private java.lang.String fbk19;

    /**
     * Last of the fbk columns; the extend_field, material and document columns below follow the
     * same one-to-one String mapping.
     */
    @ApiModelProperty(value = "fbk20", position = 32)
    @TableField("fbk20")
    private java.lang.String fbk20;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 33)
    @TableField("extend_field")
    private java.lang.String extendField;
    /**materialName*/
    @ApiModelProperty(value = "materialName", position = 34)
    @TableField("material_name")
    private java.lang.String materialName;
    /**物料唯一标识*/
    @ApiModelProperty(value = "物料唯一标识", position = 35)
    @TableField("material_id")
    private java.lang.String materialId;
    /**联查id*/
    @ApiModelProperty(value = "联查id", position = 36)
    @TableField("document_id")
    private java.lang.String documentId;
    /**父节点ID*/
    @ApiModelProperty(value = "父节点ID", position = 37)
    @TableField("document_parent_id")
    private java.lang.String documentParentId;


}
