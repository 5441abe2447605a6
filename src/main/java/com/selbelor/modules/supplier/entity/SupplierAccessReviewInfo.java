/*
 * A MyBatis-Plus entity that maps one row of the supplier_access_review_info table, the review
 * record for admitting a supplier, to plain string properties. Lombok's @Data generates the
 * accessors, and @Accessors(chain = true) makes the generated setters return this, so calls such
 * as new SupplierAccessReviewInfo().setHeadId(a).setRemark(b) can be chained. Every persisted
 * field names its column through @TableField, so renaming a Java field leaves the SQL column
 * unchanged. The single non-column property, accessNumbers, carries related application heads
 * alongside the row, and the persisted accessApproveStatus holds the review outcome.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.modules.supplier.vo.AccessHeadVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @Description: supplier_access_review_info
 */
@Data
@TableName("supplier_access_review_info")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_access_review_info对象", description = "供应商准入评审信息")
public class SupplierAccessReviewInfo extends BaseHeadEntity {

	/**
	 * With callSuper = false, the Lombok equals and hashCode compare only the fields declared in
	 * this class, including the non-persisted accessNumbers list, and ignore every field inherited
	 * from BaseHeadEntity. Two rows whose inherited fields differ but whose own fields match
	 * therefore count as equal.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Links this review row to its supplier master record; the field holds that record's id as a
     * string.
     */
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @TableField(value = "head_id")
    private String headId;
    /**
     * ELS account on the purchasing side, stored verbatim as text.
     */
    @ApiModelProperty(value = "采购ELS账号", position = 3)
    @TableField(value = "to_els_account")
    private String toElsAccount;
    /**
     * Kept as a String, so SQL ordering on item_number is lexical: "10" sorts before "9" unless
     * the query casts the column.
     */
    @ApiModelProperty(value = "行号", position = 4)
    @TableField(value = "item_number")
    private String itemNumber;
    /**
     * This and the following document columns up to accessApplicationForm are all free-form
     * strings; the entity applies no format or length rule, so any limit comes only from the
     * column definition.
     */
    @ApiModelProperty(value = "审核评分表及质量问题报告", position = 5)
    @TableField(value = "audit_scoring_sheet_and_quality_problem_report")
    private String auditScoringSheetAndQualityProblemReport;
    @ApiModelProperty(value = "供应商调查表", position = 6)
    @TableField(value = "supplier_questionnaire")
    private String supplierQuestionnaire;
    @ApiModelProperty(value = "营业执照", position = 7)
    @TableField(value = "business_license")
    private String businessLicense;
    @ApiModelProperty(value = "开票资料", position = 8)
    @TableField(value = "invoicing_data")
    private String invoicingData;
    @ApiModelProperty(value = "财务报表", position = 9)
    @TableField(value = "financial_statements")
    private String financialStatements;
    @ApiModelProperty(value = "组织架构图", position = 10)
    @TableField(value = "organization_chart")
    private String organizationChart;
    @ApiModelProperty(value = "核心成员名录", position = 11)
    @TableField(value = "core_member_directory")
    private String coreMemberDirectory;
    @ApiModelProperty(value = "资质证书", position = 12)
    @TableField(value = "qualification_certificate")
    private String qualificationCertificate;
    @ApiModelProperty(value = "保密协议", position = 13)
    @TableField(value = "confidentiality_agreement")
    private String confidentialityAgreement;
    @ApiModelProperty(value = "廉洁协议", position = 14)
    @TableField(value = "integrity_agreement")
    private String integrityAgreement;
    /**
     * The audit score is text rather than a number, so arithmetic or numeric comparison needs an
     * explicit parse by the caller.
     */
    @ApiModelProperty(value = "审核评分", position = 15)
    @TableField(value = "audit_score")
    private String auditScore;
    @ApiModelProperty(value = "质保协议", position = 16)
    @TableField(value = "warranty_agreement")
    private String warrantyAgreement;
    @ApiModelProperty(value = "准入申请表", position = 17)
    @TableField(value = "access_application_form")
    private String accessApplicationForm;
    @ApiModelProperty(value = "负责人名称", position = 18)
    @TableField(value = "name_of_person_in_charge")
    private String nameOfPersonInCharge;
    @ApiModelProperty(value = "引入渠道和场景", position = 19)
    @TableField(value = "introduction_channels_and_scenarios")
    private String introductionChannelsAndScenarios;
    @ApiModelProperty(value = "供应商分类", position = 20)
    @TableField(value = "supplier_classification")
    private String supplierClassification;
    @ApiModelProperty(value = "公司类别", position = 21)
    @TableField(value = "company_category")
    private String companyCategory;
    @ApiModelProperty(value = "公司性质", position = 22)
    @TableField(value = "company_nature")
    private String companyNature;
    /**
     * Swagger sorts model properties by position, and this property shares position 22 with
     * companyNature, so the order between those two in the generated docs is not fixed by these
     * values.
     */
    @ApiModelProperty(value = "公司规模", position = 22)
    @TableField(value = "company_size")
    private String companySize;
    @ApiModelProperty(value = "备注", position = 23)
    @TableField(value = "remark")
    private String remark;
    /**
     * Declared as Object, so how extend_fields is read and written depends on whatever type
     * handling the mapper setup provides for this column, not on this class.
     */
    @ApiModelProperty(value = "扩展字段", position = 24)
    @TableField(value = "extend_fields")
    private Object extendFields;
    /**
     * Creator and last editor ids are held as strings here, separate from any audit columns
     * inherited from BaseHeadEntity.
     */
    @ApiModelProperty(value = "创建人ID", position = 25)
    @TableField(value = "create_by_id")
    private String createById;
    @ApiModelProperty(value = "修改人ID", position = 26)
    @TableField(value = "update_by_id")
    private String updateById;

    /**
     * fbk1 through fbk30 are thirty generic spare string columns mapped one-to-one by name; their
     * meaning is assigned by whatever code reads them.
     */
    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField(value = "fbk1")
    private String fbk1;
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField(value = "fbk2")
    private String fbk2;
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField(value = "fbk3")
    private String fbk3;
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField(value = "fbk4")
    private String fbk4;
    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField(value = "fbk5")
    private String fbk5;
    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField(value = "fbk6")
    private String fbk6;
    @ApiModelProperty(value = "备用字段", position = 33)
    @TableField(value = "fbk7")
    private String fbk7;
    @ApiModelProperty(value = "备用字段", position = 34)
    @TableField(value = "fbk8")
    private String fbk8;
    @ApiModelProperty(value = "备用字段", position = 35)
    @TableField(value = "fbk9")
    private String fbk9;
    @ApiModelProperty(value = "备用字段", position = 36)
    @TableField(value = "fbk10")
    private String fbk10;
    @ApiModelProperty(value = "备用字段", position = 37)
    @TableField(value = "fbk11")
    private String fbk11;
    @ApiModelProperty(value = "备用字段", position = 38)
    @TableField(value = "fbk12")
    private String fbk12;
    @ApiModelProperty(value = "备用字段", position = 39)
    @TableField(value = "fbk13")
    private String fbk13;
    @ApiModelProperty(value = "备用字段", position = 40)
    @TableField(value = "fbk14")
    private String fbk14;
    @ApiModelProperty(value = "备用字段", position = 41)
    @TableField(value = "fbk15")
    private String fbk15;
    @ApiModelProperty(value = "备用字段", position = 42)
    @TableField(value = "fbk16")
    private String fbk16;
    @ApiModelProperty(value = "备用字段", position = 43)
    @TableField(value = "fbk17")
    private String fbk17;
    @ApiModelProperty(value = "备用字段", position = 44)
    @TableField(value = "fbk18")
    private String fbk18;
    @ApiModelProperty(value = "备用字段", position = 45)
    @TableField(value = "fbk19")
    private String fbk19;
    @ApiModelProperty(value = "备用字段", position = 46)
    @TableField(value = "fbk20")
    private String fbk20;
    @ApiModelProperty(value = "备用字段", position = 47)
    @TableField(value = "fbk21")
    private String fbk21;
    @ApiModelProperty(value = "备用字段", position = 48)
    @TableField(value = "fbk22")
    private String fbk22;
    @ApiModelProperty(value = "备用字段", position = 49)
    @TableField(value = "fbk23")
    private String fbk23;
    @ApiModelProperty(value = "备用字段", position = 50)
    @TableField(value = "fbk24")
    private String fbk24;
    @ApiModelProperty(value = "备用字段", position = 51)
    @TableField(value = "fbk25")
    private String fbk25;
    @ApiModelProperty(value = "备用字段", position = 52)
    @TableField(value = "fbk26")
    private String fbk26;
    @ApiModelProperty(value = "备用字段", position = 53)
    @TableField(value = "fbk27")
    private String fbk27;
    @ApiModelProperty(value = "备用字段", position = 54)
    @TableField(value = "fbk28")
    private String fbk28;
    @ApiModelProperty(value = "备用字段", position = 55)
    @TableField(value = "fbk29")
    private String fbk29;
    /**
     * Last spare column; its Swagger position 56 is the same as the one given to
     * accessApproveStatus further down.
     */
    @ApiModelProperty(value = "备用字段", position = 56)
    @TableField(value = "fbk30")
    private String fbk30;

    /**
     * These three attachment columns set no position, so Swagger uses the default position 0 and
     * lists them ahead of the numbered properties.
     */
    @ApiModelProperty("项目案例/合同")
    @TableField(value = "project_case")
    private String projectCase;

    @ApiModelProperty("体系类证书")
    @TableField(value = "class_certificate")
    private String classCertificate;

    @ApiModelProperty("其它认证资料")
    @TableField(value = "other_certificate")
    private String otherCertificate;

    /**
     * 准入申请单
     */
    @TableField(exist = false)
    private List<AccessHeadVO> accessNumbers;

    /**
     * 准入审批结果
     */
    @ApiModelProperty(value = "准入审核结果", position = 56)
    @TableField(value = "access_approve_status")
    private String accessApproveStatus;

    /**
     * A hand-written getter stops Lombok from generating one for this field. Because accessNumbers
     * is marked exist = false, MyBatis-Plus leaves it out of inserts and updates and never fills
     * it on select, so it stays null until a caller sets it.
     */
    public List<AccessHeadVO> getAccessNumbers() {
        return accessNumbers;
    }

    /**
     * Unlike the chained setters Lombok generates, this setter returns void, so it ends a call
     * chain and must be called as a separate statement.
     */
    public void setAccessNumbers(List<AccessHeadVO> accessNumbers) {
        this.accessNumbers = accessNumbers;
    }

}
