/*
 * Maps one row of purchase_sample_check_project to a MyBatis-Plus entity for a sample check item,
 * covering its number, status, check details, judgment limits, sampling settings, approval state
 * and organisation codes. Each stored field names its column in @TableField; participateQuantity
 * is marked exist = false, so it travels on the object but is not stored in that table, and
 * resultAudit is stored in is_result_audit. Lombok @Data generates accessors, equals, hashCode and
 * toString, and @Accessors(chain = true) makes each setter return the entity, so several setters
 * can be called in one statement. The four organisation fields hold @Dict conditions on
 * purchase_organization_info with a ${field} placeholder and concat(org_code,'_',org_name) as
 * display text.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购样品检测项目信息
 */
@Data
@TableName("purchase_sample_check_project")
@ApiModel(value = "purchase_sample_check_project对象", description = "采购样品检测项目信息")
@Accessors(chain = true)
public class PurchaseSampleCheckProject extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号", position = 6)
    @TableField(value = "project_version")
    @SrmLength(max = 100)
    private String projectVersion;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    @SrmLength(max = 12)
    @EqualsAndHashCode.Include(rank = 1)
    private Integer participateQuantity;

    /**
     * 单据编号
     */
    @ApiModelProperty(value = "单据编号", position = 7)
    @TableField(value = "project_number")
    @KeyWord
    @SrmLength(max = 100)
    private String projectNumber;

    /**
     * 单据状态
     */
    @ApiModelProperty(value = "单据状态", position = 8)
    @TableField(value = "project_status")
    @Dict(dicCode = "sampleCheckProjectStatus")
    @SrmLength(max = 100)
    private String projectStatus;

    /**
     * 检测项目分类(数据字典)
     */
    @ApiModelProperty(value = "检测项目分类（数据字典）", position = 9)
    @TableField(value = "check_type")
    @Dict(dicCode = "sampleCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 检测项目
     */
    @ApiModelProperty(value = "检测项目", position = 10)
    @TableField(value = "check_project")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "检测项目", scopeI18key = "i18n_field_IidI_314b1360")
    private String checkProject;

    /**
     * 检测标准
     */
    @ApiModelProperty(value = "检测标准", position = 11)
    @TableField(value = "check_standard")
    @SrmLength(max = 100, scopeTitle = "检测标准", scopeI18key = "i18n_field_IiBr_3145106a")
    private String checkStandard;

    /**
     * 检测方法
     */
    @ApiModelProperty(value = "检测方法", position = 12)
    @TableField(value = "check_method")
    @SrmLength(max = 100, scopeTitle = "检测方法", scopeI18key = "i18n_field_IiCh_3144e407")
    private String checkMethod;

    /**
     * 缺陷等级
     */
    @ApiModelProperty(value = "缺陷等级", position = 13)
    @TableField(value = "defect_level")
    @Dict(dicCode = "SRM8DDefectRank")
    @SrmLength(max = 100)
    private String defectLevel;

    /**
     * 统计类型
     */
    @ApiModelProperty(value = "统计类型", position = 14)
    @TableField(value = "statistical_type")
    @Dict(dicCode = "sampleStatisticalType")
    @SrmLength(max = 100)
    private String statisticalType;

    /**
     * 计量单位
     */
    @ApiModelProperty(value = "计量单位", position = 15)
    @TableField(value = "measuring_unit")
    @SrmLength(max = 100, scopeTitle = "计量单位", scopeI18key = "i18n_field_measurementUnit")
    private String measuringUnit;

    /**
     * 判定上限
     */
    @ApiModelProperty(value = "判定上限", position = 16)
    @TableField(value = "deduce_max")
    @SrmLength(max = 12, scopeTitle = "判定上限", scopeI18key = "i18n_field_FIXW_26b8b1fc")
    private java.math.BigDecimal deduceMax;

    /**
     * 判定下限
     */
    @ApiModelProperty(value = "判定下限", position = 17)
    @TableField(value = "deduce_min")
    @SrmLength(max = 12, scopeTitle = "判定下限", scopeI18key = "i18n_field_FIIW_26b8b21b")
    private java.math.BigDecimal deduceMin;

    /**
     * 固定抽样数
     */
    @ApiModelProperty(value = "固定抽样数", position = 18)
    @TableField(value = "sampling_num")
    @SrmLength(max = 12, scopeTitle = "固定抽样数", scopeI18key = "i18n_field_CIVVW_f4cbbbb6")
    private java.math.BigDecimal samplingNum;

    /**
     * 抽样比例
     */
    @ApiModelProperty(value = "抽样比例", position = 19)
    @TableField(value = "sampling_rate")
    @SrmLength(max = 12, scopeTitle = "抽样比例", scopeI18key = "i18n_field_VVlv_2e76dcd1")
    private java.math.BigDecimal samplingRate;

    /**
     * 抽样水平(数据字典)
     */
    @ApiModelProperty(value = "抽样水平(数据字典)", position = 20)
    @TableField(value = "sampling_level")
    @Dict(dicCode = "sampleLevel")
    @SrmLength(max = 100)
    private String samplingLevel;

    /**
     * AQL(数据字典)
     */
    @ApiModelProperty(value = "AQL(数据字典)", position = 21)
    @TableField(value = "aql")
    @Dict(dicCode = "sampleAql")
    @SrmLength(max = 100)
    private String aql;

    /**
     * 结果审批策略
     */
    @ApiModelProperty(value = "结果审批策略", position = 22)
    @TableField(value = "is_result_audit")
    @SrmLength(max = 50)
    private String resultAudit;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 23)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 50)
    private String auditStatus;

    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id", position = 24)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 采购组
     */
    @ApiModelProperty(value = "采购组", position = 25)
    @TableField(value = "purchase_group")
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)"
    )
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 26)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)"
    )
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 27)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)"
    )
    @SrmLength(max = 100)
    private String company;

    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂", position = 28)
    @TableField(value = "factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)"
    )
    @SrmLength(max = 100)
    private String factory;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 29)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 30)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 31)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 32)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 33)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 34)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 35)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 36)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 37)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 38)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 39)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 40)
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

}
