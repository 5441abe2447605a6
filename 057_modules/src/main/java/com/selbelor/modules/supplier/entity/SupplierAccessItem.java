/*
 * Maps one row of the supplier_access_item table to a Java object for MyBatis-Plus and describes
 * it for Swagger, with no behaviour of its own beyond what Lombok generates. Each field pairs a
 * @TableField column name with a @SrmLength cap, and several code fields also carry @Dict entries
 * that name the dictionary their values come from. A row points to its head through headId and to
 * a related record through relationId, and it holds supplier, purchaser, category, approval,
 * template and material details in its own columns. No state is shared and no call order is
 * required: callers simply set and read fields.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@TableName("supplier_access_item")
@ApiModel(value="supplier_access_item对象", description="供应商准入行")
public class SupplierAccessItem extends BaseEntity {

    /**
     * Fixed serialization version. Java compares this value when it deserializes an object, so
     * changing it makes objects serialized under the old value unreadable, while keeping it at 1L
     * lets fields be added or removed without that failure.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField(value="head_id")
    @ApiModelProperty(value = "headId",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**准入行号*/
    @TableField(value="item_number")
    @ApiModelProperty(value = "准入行号",position = 3)
    @SrmLength(max = 100)
    private String itemNumber;
    /**分项准入单id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "分项准入单id",position = 4)
    @SrmLength(max = 50)
    private String relationId;
    /**准入单号*/
    @TableField(value="access_number")
    @ApiModelProperty(value = "准入单号",position = 5)
    @SrmLength(max = 100)
    private String accessNumber;
    /**准入描述*/
    @TableField(value="access_name")
    @ApiModelProperty(value = "准入描述",position = 6)
    @SrmLength(max = 1000)
    private String accessName;
    /**供应商ELS账号*/
    @TableField(value="to_els_account")
    @ApiModelProperty(value = "供应商ELS账号",position = 7)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商名称*/
    @TableField(value="supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 8)
    @SrmLength(max = 100)
    private String supplierName;
    /**分项检查单单号*/
    @TableField(value="standard_number")
    @ApiModelProperty(value = "分项检查单单号",position = 9)
    @SrmLength(max = 100)
    private String standardNumber;
    /**采购商名称*/
    @TableField(value="purchase_name")
    @ApiModelProperty(value = "采购商名称",position = 10)
    @SrmLength(max = 100)
    private String purchaseName;
    /**分项检查单描述*/
    @TableField(value="standard_desc")
    @ApiModelProperty(value = "分项检查单描述",position = 11)
    @SrmLength(max = 1000)
    private String standardDesc;
    /**单据类型*/
    @TableField(value="standard_type")
    @ApiModelProperty(value = "单据类型" , position = 12)
    @SrmLength(max = 100)
    private String standardType;
    /**审批状态*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 13)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**流程id*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id",position = 14)
    @SrmLength(max = 50)
    private String flowId;
    /**申请日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("apply_date")
    @ApiModelProperty(value = "申请日期",position = 15)
    private  Date applyDate;
    /**子账号*/
    @TableField(value = "els_sub_account")
    @ApiModelProperty(value = "子账号",position = 16)
    @SrmLength(max = 50)
    private  String elsSubAccount;
    /**负责人*/
    @TableField(value = "person")
    @ApiModelProperty(value = "负责人",position = 17)
    @SrmLength(max = 100)
    private  String person;
    /**审批方式*/
    @TableField(value = "audit_code")
    @ApiModelProperty(value = "审批方式  1-审批流 2-自动 3-人工", position = 18)
    @Dict(dicCode = "srmStandardAuditCode")
    @SrmLength(max = 100)
    private  String auditCode;
    /**总评分*/
    @TableField(value = "total_score")
    @ApiModelProperty(value = "总评分", position = 19)
    @SrmLength(max = 12)
    private BigDecimal totalScore;
    /**物料分类编码*/
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 20)
    @SrmLength(max = 100)
    private  String cateCode;
    /**物料分类名称*/
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 21)
    @SrmLength(max = 100)
    private  String cateName;
    /**条例类型*/
    @TableField(value = "regulation_type")
    @ApiModelProperty(value = "条例类型", position = 22)
    @Dict(dicCode = "regulationType")
    @SrmLength(max = 100)
    private  String regulationType;
    /**采购组*/
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 23)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private  String purchaseGroup;
    /**供应商分类(代注册，公开注册，邀请注册)*/
    @TableField(value = "supplier_type")
    @ApiModelProperty(value = "供应商分类(代注册，公开注册，邀请注册)", position = 24)
    @SrmLength(max = 100)
    private String supplierType;
    /**ERP供应商编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "ERP供应商编码", position = 25)
    @SrmLength(max = 100)
    private String supplierCode;
    /**行业*/
    @TableField(value = "industry")
    @ApiModelProperty(value = "行业", position = 26)
    @SrmLength(max = 100)
    private String industry;
    @ApiModelProperty(value = "模板名称", position = 27)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * templateNumber is kept as plain text under the same cap. Nothing in this class ties it to a
     * template record or checks it against templateName and templateVersion, so those three values
     * stay consistent only if whoever sets them keeps them so.
     */
    @ApiModelProperty(value = "模板编号", position = 28)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    @ApiModelProperty(value = "模板版本", position = 29)
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 30)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 31)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 32)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 33)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 34)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 35)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 36)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 37)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 38)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 39)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 40)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 41)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 42)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 43)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 44)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 45)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 46)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 47)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 48)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 49)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**备用字段 */
    @ApiModelProperty(value = "备用字段 ", position = 50)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段 */
    @ApiModelProperty(value = "扩展字段 ", position = 51)
    @TableField(value = "extend_fields")
    private Object extendFields;
    /**决策结论 */
    @TableField(value = "check_result")
    @ApiModelProperty(value = "决策结论 ", position = 51)
    @SrmLength(max = 100)
    private String checkResult;
    /**可行性说明 */
    @TableField(value = "feasibility_report")
    @ApiModelProperty(value = "可行性说明 ", position = 51)
    @SrmLength(max = 1000)
    private String feasibilityReport;
    /**检测结果 */
    @TableField(value = "is_qualified")
    @ApiModelProperty(value = "检测结果 ", position = 51)
    @SrmLength(max = 100)
    private String qualified;

    /**物料编码 */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码 ", position = 51)
    @SrmLength(max = 100)
    private String materialNumber;

    /**物料唯一标识*/
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;
    /**物料名称 */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称 ", position = 51)
    @SrmLength(max = 100)
    private String materialName;
    /**物料描述 */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述 ", position = 51)
    @SrmLength(max = 1000)
    private String materialDesc;
}
