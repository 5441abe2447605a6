/*
 * Maps one row of the oa_enquiry_submit_his table through MyBatis-Plus, holding an enquiry's
 * template details, business account, OA document number, submitted pricing parameters and linked
 * material and document ids. Lombok generates getters, chained setters, equality and toString.
 * @TableField binds each field to its column, and the @ApiModelProperty positions set the field
 * order in the Swagger model.
 */
package com.selbelor.modules.enquiry.oa.service.his.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Equality and hash code use only the fields declared here, so two records with different
 * inherited fields compare equal if these fields match.
 */
@Data
@Accessors(chain = true)
@TableName("oa_enquiry_submit_his")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "oa_enquiry_submit_his对象", description = "询价提交oa定价记录表")
public class OAEnquirySubmitHis extends BaseHeadEntity {
    /**
     * Kept fixed so serialized instances stay compatible for as long as this value is not changed.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    @SrmLength(max = 50)
    private String templateVersion;

    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    @ApiModelProperty(value = "业务账号", position = 6)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @ApiModelProperty(value = "询价单号", position = 7)
    @TableField("enquiry_number")
    @SrmLength(max = 50)
    private String enquiryNumber;

    @ApiModelProperty(value = "oa单据号", position = 8)
    @TableField("oa_doc_number")
    @SrmLength(max = 100)
    private String oaDocNumber;

    @ApiModelProperty(value = "定价参数", position = 9)
    @TableField("submit_param")
    private String submitParam;

    /**
     * Lombok generates no setter for this field because a hand-written one appears below, but it
     * still generates the getter.
     */
    @ApiModelProperty(value = "currentById", position = 10)
    @TableField("current_by_id")
    @SrmLength(max = 50)
    private String currentById;

    @ApiModelProperty(value = "扩展字段", position = 11)
    @TableField("extend_field")
    @SrmLength(max = 50)
    private String extendField;
    /**物料名称*/
    @ApiModelProperty(value = "materialName", position = 12)
    @TableField(value = "material_name")
    @SrmLength(max = 50)
    private String materialName;
    /**物料唯一标识*/
    @ApiModelProperty(value = "物料唯一标识", position = 13)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;
    /**联查id*/
    @ApiModelProperty(value = "联查id", position = 14)
    @TableField(value = "document_id")
    @SrmLength(max = 50)
    private String documentId;
    /**父节点ID*/
    @ApiModelProperty(value = "父节点ID",position = 15)
    @TableField(value = "document_parent_id")
    @SrmLength(max = 50)
    private String documentParentId;

    /**
     * oa单据id
     */
    @TableField("oa_id")
    @ApiModelProperty(value = "oa单据id", position = 54)
    private String oaId;

    public OAEnquirySubmitHis setCurrentById(String currentById) {
        // Writes the field declared in this class, so the getter Lombok generates here returns the
        // same value.
        this.currentById = currentById;
        // Returns this so the call can sit in a chain like the generated chained setters.
        return this;
    }
}
