/*
 * Carries the header fields of a supplier access qualification review between layers, as plain
 * strings plus one integer participant count. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and @Accessors(chain = true) makes the generated setters return this so
 * calls can be chained. The ten spare-field setters are written out by hand because they override
 * setters declared in BaseDTO. Lombok then skips generating those setters, and each hand-written
 * one returns this, typed as this class.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商准入管理资质审查表头
 */
@Data
@Accessors(chain = true)
public class SupplierAccessMgmtQuareviewHeadDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

	/** 业务账号 */
    private String busAccount;

	/** 采购方名称 */
    private String purchaseName;

	/** 质询单号 */
    private String quareviewNumber;

	/** 标题 */
    private String quareviewTitle;

	/** 状态 */
    private String quareviewStatus;

	/** 对方账号 */
    private String toElsAccount;

	/** 供应商代码 */
    private String supplierCode;

	/** 供应商名称 */
    private String supplierName;

	/** 采购组织编码 */
    private String purchaseOrg;

	/** 采购组织名称 */
    private String purchaseOrgName;

	/** 关联政策编码 */
    private String policyNumber;

	/** 政策描述 */
    private String policyDesc;

	/** 政策备注 */
    private String policyRemark;

	/** 备注 */
    private String remark;

	/** 模板名称 */
    private String templateName;

	/** 模板账号 */
    private String templateAccount;

	/** 单据模板编号 */
    private String templateNumber;

	/** 模板版本 */
    private String templateVersion;

	/** 备用字段 1 */
    private String fbk1;

    /**
     * Returning this class rather than the BaseDTO type keeps a chain such as new
     * SupplierAccessMgmtQuareviewHeadDTO().setFbk1("a").setRemark("b") compiling, since setRemark
     * exists only on this subclass.
     */
    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk1(String fbk1) {
        // Writes this class's own private field, which is the same field the getter that Lombok
        // generates here reads.
        this.fbk1 = fbk1; return this;
    }

	/** 备用字段 2 */
    private String fbk2;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2; return this;
    }

	/** 备用字段 3 */
    private String fbk3;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3; return this;
    }

	/** 备用字段 4 */
    private String fbk4;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4; return this;
    }

	/** 备用字段 5 */
    private String fbk5;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5; return this;
    }

	/** 备用字段 6 */
    private String fbk6;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6; return this;
    }

	/** 备用字段 7 */
    private String fbk7;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7; return this;
    }

	/** 备用字段 8 */
    private String fbk8;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8; return this;
    }

	/** 备用字段 9 */
    private String fbk9;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9; return this;
    }

	/** 备用字段 10 */
    private String fbk10;

    @Override
    public SupplierAccessMgmtQuareviewHeadDTO setFbk10(String fbk10) {
        // A new spare field added later needs a hand-written override like this only if BaseDTO
        // declares its setter, because otherwise @Override fails to compile.
        this.fbk10 = fbk10; return this;
    }

	/** 资质等级 */
    private String qualificationLevel;

	/** 流程ID */
    private String flowId;

	/** 流程类型 */
    private String workFlowType;

	/** 表头拓展字段 */
    private String extendFields;

	/** 新供应商选取理由 */
    private String newSupplierReason;

	/** 新供应商优势 */
    private String newSupplierAdvantage;

	/** 新供应商风险/劣势 */
    private String newSupplierRisk;

	/** 新供应商是否冻结 */
    private String newSupplierFrozen;

	/** 是否需要新供应商 */
    private String needSupplier;

	/** 当前供应商劣势 */
    private String currentSupplierInferior;

	/** 参与方数量 */
    private Integer participateQuantity;


}
