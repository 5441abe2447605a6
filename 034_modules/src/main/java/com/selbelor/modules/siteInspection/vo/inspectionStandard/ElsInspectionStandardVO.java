/*
 * Carries one on-site quality inspection standard header, adding template, scoring, organisation,
 * approval and twenty free-form fields on top of the inherited ElsInspectionStandardHead entity.
 * Lombok's @Data generates the getters, equals and hashCode, but leaves alone the setters and
 * toString written out here, because Lombok skips any method the class already declares. Every
 * setter returns the same instance, so values can be filled in one chain such as new
 * ElsInspectionStandardVO().setTemplateNumber(n).setTemplateVersion(1).setRemark(r). Since
 * @EqualsAndHashCode uses callSuper=false, equality and hash codes depend only on the fields
 * declared in this class, so two objects with different inherited values still compare equal when
 * these fields match.
 */
package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* @Description:  现场质量检查标准头表VO
*/
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsInspectionStandardVO extends ElsInspectionStandardHead{
	/**
	 * Fixed at 1 so that Java serialization uses this value rather than one computed from the
	 * class shape, which would change whenever a field is added.
	 */
	private static final long serialVersionUID = 1L;
    /** 数据版本 */
    private Integer dataVersion;

    /** 模板账套 */
    private String templateAccount;

    /** 模板编号 */
    private String templateNumber;

    /** 模板名称 */
    private String templateName;

    /** 模板版本 */
    private Integer templateVersion;

    /** 现场质量检查标准名称 */
    private String inspectionStandardName;

    /** 版本号 */
    private String versionNumber;

    /** 分类 */
    private String classify;

    /** 物料适用范围 */
    private String materialTypeFiltrateRange;

    /** 总分 */
    private String totalScore;

    /** 分标准满分 */
    private String standardFullMarks;

    /** 合格点分数 */
    private String qualifiedPoints;

    /** 采购组织代码 */
    private String purchaseOrgCode;

    /** 公司代码 */
    private String companyCode;

    /** 工厂代码 */
    private String factoryCode;

    /** 备注 */
    private String remark;

    /** 发布状态 */
    private String pubishAudit;

    /** 审批状态 */
    private String resultAuditStatus;

    /** 审批流程id */
    private String resultFlowId;
    
    /** 自定义字段1 */
	private String fbk1;

	/** 自定义字段2 */
	private String fbk2;

	/** 自定义字段3 */
	private String fbk3;

	/** 自定义字段4 */
	private String fbk4;

	/** 自定义字段5 */
	private String fbk5;

	/** 自定义字段6 */
	private String fbk6;

	/** 自定义字段7 */
	private String fbk7;

	/** 自定义字段8 */
	private String fbk8;

	/** 自定义字段9 */
	private String fbk9;

	/** 自定义字段10 */
	private String fbk10;

	/** 自定义字段11 */
	private String fbk11;

	/** 自定义字段12 */
	private String fbk12;

	/** 自定义字段13 */
	private String fbk13;

	/** 自定义字段14 */
	private String fbk14;

	/** 自定义字段15 */
	private String fbk15;

	/** 自定义字段16 */
	private String fbk16;

	/** 自定义字段17 */
	private String fbk17;

	/** 自定义字段18 */
	private String fbk18;

	/** 自定义字段19 */
	private String fbk19;

	/** 自定义字段20 */
	private String fbk20;
    
    /** 扩展字段 */
    private String extendField;

    /**
     * Stores the value as given, including null, and returns this so further setters can follow on
     * the same object; the setters below all work the same way and none of them validates or
     * copies its argument.
     */
    public ElsInspectionStandardVO setDataVersion(Integer dataVersion) {
        this.dataVersion = dataVersion;
        return this;
    }

    public ElsInspectionStandardVO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public ElsInspectionStandardVO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public ElsInspectionStandardVO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * The template version is an Integer, while versionNumber below is a String, so callers must
     * not treat the two as interchangeable or compare them directly.
     */
    public ElsInspectionStandardVO setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public ElsInspectionStandardVO setInspectionStandardName(String inspectionStandardName) {
        this.inspectionStandardName = inspectionStandardName;
        return this;
    }

    public ElsInspectionStandardVO setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
        return this;
    }

    public ElsInspectionStandardVO setClassify(String classify) {
        this.classify = classify;
        return this;
    }

    public ElsInspectionStandardVO setMaterialTypeFiltrateRange(String materialTypeFiltrateRange) {
        this.materialTypeFiltrateRange = materialTypeFiltrateRange;
        return this;
    }

    /**
     * The score is kept as text with no parsing or range check, so whatever produces or consumes
     * totalScore, standardFullMarks and qualifiedPoints has to convert and validate them itself.
     */
    public ElsInspectionStandardVO setTotalScore(String totalScore) {
        this.totalScore = totalScore;
        return this;
    }

    public ElsInspectionStandardVO setStandardFullMarks(String standardFullMarks) {
        this.standardFullMarks = standardFullMarks;
        return this;
    }

    public ElsInspectionStandardVO setQualifiedPoints(String qualifiedPoints) {
        this.qualifiedPoints = qualifiedPoints;
        return this;
    }

    public ElsInspectionStandardVO setPurchaseOrgCode(String purchaseOrgCode) {
        this.purchaseOrgCode = purchaseOrgCode;
        return this;
    }

    public ElsInspectionStandardVO setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
        return this;
    }

    public ElsInspectionStandardVO setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
        return this;
    }

    public ElsInspectionStandardVO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * The field and accessor names are spelled pubishAudit, so callers and any mapping by name
     * must use that exact spelling.
     */
    public ElsInspectionStandardVO setPubishAudit(String pubishAudit) {
        this.pubishAudit = pubishAudit;
        return this;
    }

    public ElsInspectionStandardVO setResultAuditStatus(String resultAuditStatus) {
        this.resultAuditStatus = resultAuditStatus;
        return this;
    }

    public ElsInspectionStandardVO setResultFlowId(String resultFlowId) {
        this.resultFlowId = resultFlowId;
        return this;
    }

    /**
     * The twenty fbk setters follow one pattern; adding another custom field needs a field, a
     * chained setter like these, and an entry in toString, since Lombok generates only the getter.
     */
    public ElsInspectionStandardVO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public ElsInspectionStandardVO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public ElsInspectionStandardVO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public ElsInspectionStandardVO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public ElsInspectionStandardVO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	
	public ElsInspectionStandardVO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public ElsInspectionStandardVO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public ElsInspectionStandardVO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public ElsInspectionStandardVO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public ElsInspectionStandardVO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public ElsInspectionStandardVO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public ElsInspectionStandardVO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public ElsInspectionStandardVO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public ElsInspectionStandardVO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public ElsInspectionStandardVO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public ElsInspectionStandardVO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public ElsInspectionStandardVO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public ElsInspectionStandardVO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public ElsInspectionStandardVO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public ElsInspectionStandardVO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}
	
    /**
     * Like the other setters, passing null simply clears the value; there is no merge with the
     * existing content.
     */
    public ElsInspectionStandardVO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    @Override
    public String toString() {
        // Reads each value through its generated getter, so a getter overridden in a subclass
        // changes what is printed; null fields show as the text null, and the order follows the
        // field declarations.
        return "ElsInspectionStandardVO(dataVersion=" + this.getDataVersion() + ", templateAccount=" + this.getTemplateAccount() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", inspectionStandardName=" + this.getInspectionStandardName() + ", versionNumber=" + this.getVersionNumber() + ", classify=" + this.getClassify() + ", materialTypeFiltrateRange=" + this.getMaterialTypeFiltrateRange() + ", totalScore=" + this.getTotalScore() + ", standardFullMarks=" + this.getStandardFullMarks() + ", qualifiedPoints=" + this.getQualifiedPoints() + ", purchaseOrgCode=" + this.getPurchaseOrgCode() + ", companyCode=" + this.getCompanyCode() + ", factoryCode=" + this.getFactoryCode() + ", remark=" + this.getRemark() + ", pubishAudit=" + this.getPubishAudit() + ", resultAuditStatus=" + this.getResultAuditStatus() + ", resultFlowId=" + this.getResultFlowId() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5()+ ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ")";
    }
}
