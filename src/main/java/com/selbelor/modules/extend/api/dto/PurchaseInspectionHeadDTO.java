/*
 * Holds a flat set of inspection header values as a mutable bean: template identity, organization
 * and supplier codes, standard and score values, a corrective-action deadline, report, review and
 * status fields, twenty custom slots and two supplier-access ids. Lombok generates a getter for
 * each field, plus toString, equals and hashCode, over the fields declared here. Every setter is
 * hand-written to assign its field and return this, so a whole header can be filled in one chained
 * expression. No setter validates or converts its argument, so nulls, blank strings and
 * non-numeric score text reach whatever reads the getters unchanged.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Because callSuper is false, equality and hash code use only the fields declared in this class.
 * Two instances that differ only in values inherited from BaseDTO therefore compare equal and hash
 * alike, which matters when these objects sit in sets or serve as map keys. toString also prints
 * only this class's fields.
 */
@EqualsAndHashCode(callSuper = false)
@ToString
public class PurchaseInspectionHeadDTO extends BaseDTO {
    /**
     * Pins the Java serialization version at 1 instead of a computed one, so adding or removing
     * fields below does not by itself make earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer rather than int, so an unset version stays null instead of defaulting to 0;
     * code that unboxes it must check for null first, or it throws a NullPointerException.
     */
    @Getter
    private Integer dataVersion;//数据版本
    @Getter
    private String templateAccount;//模版账号
    @Getter
    private String templateNumber;//模版编号
    @Getter
    private String templateName;//模版名称
    @Getter
    private Integer templateVersion;//模版版本
    @Getter
    private String inspectionReason;//检验原因
    @Getter
    private String purchaseOrgCode;//采购组织编码
    @Getter
    private String companyCode;//公司编码
    @Getter
    private String factoryCode;//工厂编码
    @Getter
    private String toElsAccount;//平台账号
    @Getter
    private String supplierErpCode;//供应商编码
    @Getter
    private String supplierName;//供应商名称
    @Getter
    private String inspectionStep;//检验步骤
    @Getter
    private String materialType;//物料分类
    @Getter
    private String inspectionStandardClassify;//检验标准分类
    @Getter
    private String documentsSerialNumber;//单据编号
    @Getter
    private String inspectionStandardName;//检验标准名称
    @Getter
    private String inspectionStandardVersion;//检验标准版本
    /**
     * Scores in this block, and inspectScore further down, are held as text and nothing here
     * parses them, so both "85.5" and "abc" are stored as given. Arithmetic or comparison must
     * convert first, since string order puts "100" before "85".
     */
    @Getter
    private String totalScore;//总得分
    @Getter
    private String standardFullMarks;//标准满分
    @Getter
    private String qualifiedPoints;//合格点数
    /**
     * Date is mutable and both its setter and the generated getter pass the same reference, so
     * changing the Date object afterwards, through either side, changes the deadline this DTO
     * reports.
     */
    @Getter
    private Date abarbeitungLimitTime;//整改期限
    @Getter
    private String eightReportNumber;//8D报告单号
    @Getter
    private String eightReportStatus;//8D状态
    @Getter
    private String eightReportEvaluate;//8D评分
    @Getter
    private String remark;//备注
    @Getter
    private String pubishAudit;//发布审核
    @Getter
    private String resultAuditStatus;//结果审核状态
    @Getter
    private String inspectionConclusion;//是否放行
    /**
     * Twenty free-form String slots whose setters below override methods declared in a supertype;
     * each getter generated here reads the same field its override writes, so a value set through
     * a BaseDTO reference reads back unchanged from this class's getter.
     */
    @Getter
    private String fbk1;//自定义字段1
    @Getter
    private String fbk2;//自定义字段2
    @Getter
    private String fbk3;//自定义字段3
    @Getter
    private String fbk4;//自定义字段4
    @Getter
    private String fbk5;//自定义字段5
    @Getter
    private String fbk6;//自定义字段6
    @Getter
    private String fbk7;//自定义字段7
    @Getter
    private String fbk8;//自定义字段8
    @Getter
    private String fbk9;//自定义字段9
    @Getter
    private String fbk10;//自定义字段10
    @Getter
    private String fbk11;//自定义字段11
    @Getter
    private String fbk12;//自定义字段12
    @Getter
    private String fbk13;//自定义字段13
    @Getter
    private String fbk14;//自定义字段14
    @Getter
    private String fbk15;//自定义字段15
    @Getter
    private String fbk16;//自定义字段16
    @Getter
    private String fbk17;//自定义字段17
    @Getter
    private String fbk18;//自定义字段18
    @Getter
    private String fbk19;//自定义字段19
    @Getter
    private String fbk20;//自定义字段20
    @Getter
    private String extendField;//备用字段
    @Getter
    private String documentsStatus;//单据状态
    @Getter
    private String inspectScore;//检验分数
    @Getter
    private String scoreGrade;//评分等级
    /**
     * Both supplier-access references are plain String ids, and nothing at this level checks that
     * they point to an existing record or to each other.
     */
    @Getter
    private String supplierAccessHeadId;//供应商准入检验单ID
    @Getter
    private String supplierAccessInspectionItemId;//供应商准入检验项ID
    /**
     * Each setter returns this instead of void so calls chain, e.g. new
     * PurchaseInspectionHeadDTO().setDataVersion(1).setTemplateVersion(2) leaves one object with
     * dataVersion 1 and templateVersion 2; a null argument simply clears the field.
     */
    public PurchaseInspectionHeadDTO setDataVersion(Integer dataVersion) {
        this.dataVersion = dataVersion;
        return this;
    }
     public  PurchaseInspectionHeadDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }
     public  PurchaseInspectionHeadDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }
     public  PurchaseInspectionHeadDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }
     public  PurchaseInspectionHeadDTO setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }
     public  PurchaseInspectionHeadDTO setInspectionReason(String inspectionReason) {
        this.inspectionReason = inspectionReason;
        return this;
    }
     public  PurchaseInspectionHeadDTO setPurchaseOrgCode(String purchaseOrgCode) {
        this.purchaseOrgCode = purchaseOrgCode;
        return this;
    }
     public  PurchaseInspectionHeadDTO setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
        return this;
    }
     public  PurchaseInspectionHeadDTO setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
        return this;
    }
     public  PurchaseInspectionHeadDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }
     public  PurchaseInspectionHeadDTO setSupplierErpCode(String supplierErpCode) {
        this.supplierErpCode = supplierErpCode;
        return this;
    }
     public  PurchaseInspectionHeadDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }
     public  PurchaseInspectionHeadDTO setInspectionStep(String inspectionStep) {
        this.inspectionStep = inspectionStep;
        return this;
    }
     public  PurchaseInspectionHeadDTO setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }
     public  PurchaseInspectionHeadDTO setInspectionStandardClassify(String inspectionStandardClassify) {
        this.inspectionStandardClassify = inspectionStandardClassify;
        return this;
    }
     public  PurchaseInspectionHeadDTO setDocumentsSerialNumber(String documentsSerialNumber) {
        this.documentsSerialNumber = documentsSerialNumber;
        return this;
    }
     public  PurchaseInspectionHeadDTO setInspectionStandardName(String inspectionStandardName) {
        this.inspectionStandardName = inspectionStandardName;
        return this;
    }
     public  PurchaseInspectionHeadDTO setInspectionStandardVersion(String inspectionStandardVersion) {
        this.inspectionStandardVersion = inspectionStandardVersion;
        return this;
    }
     public  PurchaseInspectionHeadDTO setTotalScore(String totalScore) {
        this.totalScore = totalScore;
        return this;
    }
     public  PurchaseInspectionHeadDTO setStandardFullMarks(String standardFullMarks) {
        this.standardFullMarks = standardFullMarks;
        return this;
    }
     public  PurchaseInspectionHeadDTO setQualifiedPoints(String qualifiedPoints) {
        this.qualifiedPoints = qualifiedPoints;
        return this;
    }
     /**
      * Stores the caller's Date reference rather than a copy, so the caller and this DTO share one
      * object from here on.
      */
     public  PurchaseInspectionHeadDTO setAbarbeitungLimitTime(Date abarbeitungLimitTime) {
        this.abarbeitungLimitTime = abarbeitungLimitTime;
        return this;
    }
     public  PurchaseInspectionHeadDTO setEightReportNumber(String eightReportNumber) {
        this.eightReportNumber = eightReportNumber;
        return this;
    }
     public  PurchaseInspectionHeadDTO setEightReportStatus(String eightReportStatus) {
        this.eightReportStatus = eightReportStatus;
        return this;
    }
     public  PurchaseInspectionHeadDTO setEightReportEvaluate(String eightReportEvaluate) {
        this.eightReportEvaluate = eightReportEvaluate;
        return this;
    }
     public  PurchaseInspectionHeadDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }
     public  PurchaseInspectionHeadDTO setPubishAudit(String pubishAudit) {
        this.pubishAudit = pubishAudit;
        return this;
    }
     public  PurchaseInspectionHeadDTO setResultAuditStatus(String resultAuditStatus) {
        this.resultAuditStatus = resultAuditStatus;
        return this;
    }
     /**
      * Kept as whatever text the caller supplies; there is no Boolean form, so readers must agree
      * on which values mean the item passes.
      */
     public  PurchaseInspectionHeadDTO setInspectionConclusion(String inspectionConclusion) {
        this.inspectionConclusion = inspectionConclusion;
        return this;
    }
    /**
     * The return type narrows the supertype's declaration covariantly, so a chain that calls an
     * fbk setter keeps access to this class's setters, e.g. setFbk1("a").setRemark("b") compiles
     * without a cast.
     */
    @Override
    public  PurchaseInspectionHeadDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }
    @Override
    public  PurchaseInspectionHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    @Override
    public  PurchaseInspectionHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    @Override
    public  PurchaseInspectionHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    @Override
    public  PurchaseInspectionHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public  PurchaseInspectionHeadDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

     public  PurchaseInspectionHeadDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }
     /**
      * Status, score and grade are free text; no allowed-value list, order of states or range is
      * checked, so any status string a caller passes is kept.
      */
     public  PurchaseInspectionHeadDTO setDocumentsStatus(String documentsStatus) {
        this.documentsStatus = documentsStatus;
        return this;
    }
     public  PurchaseInspectionHeadDTO setInspectScore(String inspectScore) {
        this.inspectScore = inspectScore;
        return this;
    }
     public  PurchaseInspectionHeadDTO setScoreGrade(String scoreGrade) {
        this.scoreGrade = scoreGrade;
        return this;
    }
     public  PurchaseInspectionHeadDTO setSupplierAccessHeadId(String supplierAccessHeadId) {
        this.supplierAccessHeadId = supplierAccessHeadId;
        return this;
    }
     /**
      * Like every other setter, this assigns the field unconditionally, so calling it twice keeps
      * only the second value.
      */
     public  PurchaseInspectionHeadDTO setSupplierAccessInspectionItemId(String supplierAccessInspectionItemId) {
        this.supplierAccessInspectionItemId = supplierAccessInspectionItemId;
        return this;
    }
}
