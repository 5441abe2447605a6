/*
 * Maps one row of the supplier_change_tab_info table to a MyBatis-Plus entity that also inherits
 * the columns of BaseHeadEntity. Each field names its column through @TableField, and Lombok
 * builds the accessors, so the class holds data but no logic. Besides the change itself (category,
 * before and after values, applicant, date and reason), a row carries four parallel groups of
 * explanation, result, date, assessor and yes/no flag, plus a final result and ten spare string
 * columns. Date fields are written to JSON as yyyy-MM-dd by @JsonFormat, and @DateTimeFormat
 * applies the same pattern when Spring binds request parameters.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("supplier_change_tab_info")
@ApiModel(value="supplier_change_tab_info对象", description="供应商变更信息页签表")
@Accessors(chain = true)
public class SupplierChangeTabInfo extends BaseHeadEntity {

    /**
     * Fixes the serialization version at 1, so Java serialization keeps treating this class as
     * compatible after fields are added or removed; it must be changed by hand if older serialized
     * forms should be rejected. Being static, it is not mapped to any column.
     */
    private static final long serialVersionUID = 1L;

    /**供应商主数据对应id*/
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @TableField(value = "head_id")
    private String headId;
    /**采购ELS账号*/
    @ApiModelProperty(value = "采购ELS账号",position = 3)
    @TableField(value = "to_els_account")
    private String toElsAccount;
    /**变更类别*/
    @ApiModelProperty(value = "变更类别",position = 4)
    @TableField(value = "change_category")
    @Dict(dicCode = "ftChangeCategory")
    private String changeCategory;
    /**变更前信息*/
    @ApiModelProperty(value = "变更前信息",position = 5)
    @TableField(value = "change_before_info")
    private String changeBeforeInfo;
    /**变更后信息*/
    @ApiModelProperty(value = "变更后信息",position = 6)
    @TableField(value = "change_after_info")
    private String changeAfterInfo;
    /**申请人姓名*/
    @ApiModelProperty(value = "申请人姓名",position = 7)
    @TableField(value = "applicant_name")
    private String applicantName;
    /**申请人工号*/
    @ApiModelProperty(value = "申请人工号",position = 8)
    @TableField(value = "applicant_number")
    private String applicantNumber;
    /**申请时间*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "申请时间",position = 9)
    @TableField(value = "applicant_date")
    private Date applicantDate;
    /**申请变更原因*/
    @ApiModelProperty(value = "申请变更原因",position = 10)
    @TableField(value = "apply_change_reason")
    private String applyChangeReason;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 11)
    @TableField(value = "extend_fields")
    private String extendFields;
    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID",position = 12)
    @TableField(value = "create_by_id")
    private String createById;
    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID",position = 13)
    @TableField(value = "update_by_id")
    private String updateById;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 14)
    @TableField(value = "fbk1")
    private String fbk1;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 15)
    @TableField(value = "fbk2")
    private String fbk2;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 16)
    @TableField(value = "fbk3")
    private String fbk3;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 17)
    @TableField(value = "fbk4")
    private String fbk4;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk5")
    private String fbk5;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 19)
    @TableField(value = "fbk6")
    private String fbk6;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 20)
    @TableField(value = "fbk7")
    private String fbk7;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 21)
    @TableField(value = "fbk8")
    private String fbk8;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 22)
    @TableField(value = "fbk9")
    private String fbk9;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 23)
    @TableField(value = "fbk10")
    private String fbk10;
    
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 6)
    @SrmLength(max = 100)
    private String supplierName;
    /**合作品类*/
    @ApiModelProperty(value = "合作品类",position = 19)
    @TableField(value = "access_category")
    private String accessCategory;
    /**绩效等级*/
    @ApiModelProperty(value = "绩效等级",position = 9)
    @TableField(value = "grading_score")
    @Dict(dicCode = "performanceLevel")
    private String gradingScore;
    /**产品/技术部门评估说明*/
    @TableField(value = "tec_eva_explain")
    @ApiModelProperty(value = "产品/技术部门评估说明")
    private String tecEvaExplain;
    /**产品/技术部门结果*/
    @TableField(value = "tec_eva_result")
    @ApiModelProperty(value = "产品/技术部门结果")
    @Dict(dicCode = "supplierAccessResult")
    private String tecEvaResult;
    /**产品/技术部门评估日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "tec_eva_date")
    @ApiModelProperty(value = "产品/技术部门评估日期")
    private Date tecEvaDate;
    /**产品/技术部门评估人*/
    @TableField(value = "tec_eva_user")
    @ApiModelProperty(value = "产品/技术部门评估人")
    private String tecEvaUser;
    /**产品/技术部门 已评估*/
    @TableField(value = "tec_eva")
    @ApiModelProperty(value = "产品/技术部门 已评估")
    @Dict(dicCode = "yn")
    private String tecEva;
    /**需求部门评估说明*/
    @TableField(value = "demand_eva_explain")
    @ApiModelProperty(value = "需求部门评估说明")
    private String demandEvaExplain;
    /**需求部门结果*/
    @TableField(value = "demand_eva_result")
    @ApiModelProperty(value = "需求部门结果")
    @Dict(dicCode = "supplierAccessResult")
    private String demandEvaResult;
    /**需求部门评估日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "demand_eva_date")
    @ApiModelProperty(value = "需求部门评估日期")
    private Date demandEvaDate;
    /**需求部门评估人*/
    @TableField(value = "demand_eva_user")
    @ApiModelProperty(value = "需求部门评估人")
    private String demandEvaUser;
    /**需求部门已评估*/
    @TableField(value = "demand_eva")
    @ApiModelProperty(value = "需求部门已评估")
    @Dict(dicCode = "yn")
    private String demandEva;
    /**财务部门评估说明*/
    @TableField(value = "accountant_eva_explain")
    @ApiModelProperty(value = "财务部门评估说明")
    private String accountantEvaExplain;
    /**财务部门结果*/
    @TableField(value = "accountant_eva_result")
    @ApiModelProperty(value = "财务部门结果")
    @Dict(dicCode = "supplierAccessResult")
    private String accountantEvaResult;
    /**财务部门评估日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "accountant_eva_date")
    @ApiModelProperty(value = "财务部门评估日期")
    private Date accountantEvaDate;
    /**财务部门评估人*/
    @TableField(value = "accountant_eva_user")
    @ApiModelProperty(value = "财务部门评估人")
    private String accountantEvaUser;
    /**财务部门已评估*/
    @TableField(value = "accountant_eva")
    @ApiModelProperty(value = "财务部门已评估")
    @Dict(dicCode = "yn")
    private String accountantEva;
    /**采购组织评估说明*/
    @TableField(value = "purchase_org_eva_explain")
    @ApiModelProperty(value = "采购组织评估说明")
    private String purchaseOrgEvaExplain;
    /**采购组织结果*/
    @TableField(value = "purchase_org_eva_result")
    @ApiModelProperty(value = "采购组织结果")
    @Dict(dicCode = "supplierAccessResult")
    private String purchaseOrgEvaResult;
    /**采购组织评估日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "purchase_org_eva_date")
    @ApiModelProperty(value = "采购组织评估日期")
    private Date purchaseOrgEvaDate;
    /**采购组织评估人*/
    @TableField(value = "purchase_org_eva_user")
    @ApiModelProperty(value = "采购组织评估人")
    private String purchaseOrgEvaUser;
    /**采购组织已评估*/
    @TableField(value = "purchase_org_eva")
    @ApiModelProperty(value = "采购组织已评估")
    @Dict(dicCode = "yn")
    private String purchaseOrgEva;
    /**终审结果*/
    @TableField(value = "supplier_last_result")
    @ApiModelProperty(value = "终审结果",position = 6)
    @Dict(dicCode = "supplierLastResult")
    private String supplierLastResult;
    /**供应商管理专员：评估人*/
    @TableField(value = "supplier_commissioner_assessor")
    @ApiModelProperty(value = "供应商管理专员：评估人",position = 6)
    private String supplierCommissionerAssessor;



}
