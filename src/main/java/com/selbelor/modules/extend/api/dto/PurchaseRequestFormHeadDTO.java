/*
 * Holds the header data of a purchase request form as a flat bean of String and Date fields, on
 * top of whatever BaseDTO declares. Lombok's @Data generates getters, setters, equals, hashCode
 * and toString from these fields. @Accessors(chain = true) makes each setter return this, so calls
 * can be chained, as in new PurchaseRequestFormHeadDTO().setFormNumber(n).setTitle(t). Fields
 * marked @Dict name a dictionary code: yn, outType or outStatus.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseRequestFormHeadDTO extends BaseDTO {
	
	/**
	 * Lombok's generated methods skip static fields, so this id has no part in equals, hashCode or
	 * toString.
	 */
	private static final long serialVersionUID = 1L;

    private String auditStatus;

    private String audit;

    private String flowId;



    /**
     * fbk1 through fbk20 are twenty plain String slots with no shown meaning. Only fbk1 carries a
     * dictionary code, yn; the other nineteen are untagged.
     */
    @Dict(dicCode = "yn")
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;

    /** 采购申请单号 */
    private String formNumber;
    
    /** 单据类型 */
    @Dict(dicCode = "outType")
    private String formType;
    
    /** 抬头 */
    private String invoiceHeader;
    
    /** 状态 */
    @Dict(dicCode = "outStatus")
    private String formStatus;
    
    /** 来源类型 */
    private String sourceType;
    
    /** 紧急程度 */
    private String urgent;

    /** 是否授权 */
    private String isGrant;
    
    /** 制单日期(时) **/
    private Date orderDate;
    
    /** 申请人名称(时) **/
    private String player;
    
    /** 汇总人(时) **/
    private String summaryPerson;
    
    /** 开票方式(时) **/
    @Dict(dicCode = "yn")
    private String shippingMethod;
    
    /** 联系方式(时) **/
    private String contactInformation;
    
    /** 收货地址(时) **/
    private String receivingAddress;
    
    /** 需求日期 */
    private Date rquireDate;
    
    /** 审核状态 */
    private String aduitStatus;
    
    /** 备注 */
    private String remark;
    
    /** 驳回人 */
    private String rejectPerson;
    
    /** 驳回理由 */
    private String rejectReason;
    
    /** 采购组织 **/
    private String purchaseOrg;
    
    /** 采购组 */
    private String purchaseGroup;
    
    /** 来源号 */
    private String sourceNumber;
    
    /** 标题 */
    private String title;
    
    /** 费用主题 */
    private String costSubject;
    
    /** 来源ID */
    private String sourceId;
    
    /** 申请日期 */
    private Date applyDate;
    
    /** 申请人 */
    private String apply;
    
    /** 销售负责人 */
    private String salePrincipal;
    
    /**
     * project shares the yn dictionary code with fbk1, shippingMethod and isNeedInv, while its
     * neighbouring fields are untagged.
     */
    @Dict(dicCode = "yn")
    private String project;
    
    /** 项目号 */
    private String projectNumber;
    
    /** 紧急程度 */
    private String siUrgent;
    
    /** 核查 */
    private String check;
    
    /** 报价 */
    private String saleQuto;
    
    /** 附件状态 */
    private String attachmentStatus;
    
    /** 模板编号 */
    private String templateNumber;
    
    /** 模板名称 */
    private String templateName;
    
    /** 模板版本 */
    private String templateVersion;
    
    /** 模板账号 */
    private String templateAccount;
    
    /** 关联采购申请单号 */
    private String relationId;
    
    /** 关联需求单号 */
    private String relationRequirementId;
    
    /** 关联汇总单号 */
    private String relationSummaryId;
    
    /** 供应商名称(时)**/
    private String suName;
    
    /**收件邮箱人名称**/
    private String receivingPerson;
    
    /** 成本中心 */
    private String costCenter;
    
    /**采购员 **/
    private String orderPersonCode;
	
	/**是否需要开发票**/
	@Dict(dicCode = "yn")
	private String isNeedInv;
	
	/**开票单位名称**/
	private String wordCode;
	
	/**发票类型**/
	private String invoiceType;
	
	/**联系电话**/
	private String phone;
	
	/**开票地址**/
	private String invoiceAddress;
	
	/**邮箱地址**/
	private String invoiceMail;
}
