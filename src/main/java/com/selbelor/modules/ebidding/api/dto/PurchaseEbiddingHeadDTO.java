package com.selbelor.modules.ebidding.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
* @Description: 竞价单头部信息
*/
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseEbiddingHeadDTO extends BaseDTO {
	/**
	 * Identifies this class's layout to Java serialization; if it changes, bytes written under the
	 * old value fail to deserialize with InvalidClassException, so keep it fixed when only adding
	 * fields, and change it only when old streams must be rejected. Lombok builds the accessors
	 * for the fields below, and with chain = true each setter returns this, so calls can be
	 * chained, for example new PurchaseEbiddingHeadDTO().setEbiddingNumber(n).setCurrentRound(1).
	 * Because callSuper = false, equals and hashCode compare only the fields declared here and
	 * ignore anything held in BaseDTO, so two heads that differ only in inherited values count as
	 * equal.
	 */
	private static final long serialVersionUID = 1L;

	/**所属租户*/
	private String busAccount;
	/**单据ID*/
	private String documentId;
	/**父单据ID*/
	private String documentParentId;
	/**竞价单号*/
	private String ebiddingNumber;
	/**竞价单描述*/
	private String ebiddingDesc;
	/**品类描述*/
	private String scopeDesc;
	/**竞价模板名称*/
	private String templateName;
	/**竞价模板编号*/
	private String templateNumber;
	/**竞价模板版本*/
	private Integer templateVersion;
	/**竞价模板账户*/
	private String templateAccount;
	/**项目名称*/
	private String projectName;
	/**项目编号*/
	private String projectNumber;
	/**竞价单发布审批*/
	private String publishAudit;
	/**结果审核*/
	private String resultAudit;
	/**报价方式*/
	private String quoteType;
	/**供应商税率显示*/
	private String supplierTaxRate;
	/**竞价范围*/
	private String ebiddingScope;
	/**供应商范围*/
	private String supplierScope;
	/**公开范围*/
	private String publicScope;
	/**是否需要回声*/
	private String needEcho;
	/**是否发送目标价给供应商*/
	private String sendTargetPrice;
	/**定额方式*/
	private String quotaWay;
	/**定价说明*/
	private String pricingNotice;
	/**发送定价说明方式*/
	private String pricingNoticeWay;
	/**创建价格方式*/
	private String priceCreateWay;
	/**必填的供应商物料料号*/
	private String mustMaterialNumber;
	/**开始时间*/
	private Date startTime;
	/**回声结束时间*/
	private Date echoEndTime;
	/**申请截止时间*/
	private Date applyEndTime;
	/**付款条件*/
	private String paymentCondition;
	/**付款方式*/
	private String paymentWay;
	/**资质审核*/
	private String qualificationReview;
	/**供应商资质范围*/
	private String supplierQualification;
	/**发布时间*/
	private Date publishTime;
	/**发布人*/
	private String publishUser;
	/**竞价类型*/
	private String ebiddingType;
	/**竞价方式*/
	private String ebiddingWay;
	/**竞价单状态*/
	private String ebiddingStatus;
	/**竞价单审核状态*/
	private String auditStatus;
	/**流程表单ID*/
	private String flowId;
	/**竞价结果返审状态*/
	private String resultAuditStatus;
	/**流程类型*/
	private String workFlowType;
	/**结果返审流程ID*/
	private String resultFlowId;
	/**测试专用*/
	private String test;
	/**线下设置起拍价总额*/
	private String setStartPrice;
	/**起拍价总金额*/
	private BigDecimal startTotalAmount;
	/**指导金额(目标总金额)*/
	private BigDecimal targetTotalAmount;
	/**采购方展示*/
	private String purchaseShow;
	/**供应商展示*/
	private String supplierShow;
	/**货币代码*/
	private String currency;
	/**税码*/
	private String taxCode;
	/**税码描述*/
	private String taxRate;
	/**汇率*/
	private String exchangeRate;
	/**公司代码*/
	private String company;
	/**公司名称*/
	private String companyName;
	/**采购负责人*/
	private String purchasePrincipal;
	/**采购组织*/
	private String purchaseOrg;
	/**采购组织名称*/
	private String purchaseOrgName;
	/**采购组*/
	private String purchaseGroup;
	/**采购组名称*/
	private String purchaseGroupName;
	/**联系电话*/
	private String contactNumber;
	/**电子邮件*/
	private String email;
	/**传真*/
	private String fax;
	/**联系地址*/
	private String contactAddr;
	/**当前轮次*/
	private Integer currentRound;
	/**当前轮次物料*/
	private String currentItemNumber;
	/**当前轮次物料描述*/
	private String currentMaterialDesc;
	/**开始时间*/
	private Date beginTime;
	/**保持期间*/
	private BigDecimal keepMinute;
	/**结束时间*/
	private Date endTime;
	/**最小期间*/
	private BigDecimal intervalMinute;
	/**开始方式*/
	private String startWay;
	/**最低降比*/
	private BigDecimal changeRange;
	/**降比单位*/
	private String rangeUnit;
	/**延期规则*/
	private String delayRule;
	/**结束前分钟*/
	private Integer beforeEndMinute;
	/**延期分钟*/
	private Integer delayMinute;
	/**延期次数*/
	private Integer delayCount;
	/**使用延期次数*/
	private Integer currentDelayCount;
	/**采购备注*/
	private String purchaseRemark;
	/**公开邀请（发送公告）数量*/
	private Integer inviteQuantity;
	/**接收报价数量*/
	private Integer replyQuantity;
	/**参与报价数量*/
	private Integer participateQuantity;
	/**竞价单分类*/
	private String ebiddingClassification;
	/**竞价单定价方式*/
	private String ebiddingMethod;
	/**可淘汰报价*/
	private Integer quoteRejections;
	/**分别报价*/
	private String respectiveQuotations;
	/**发布后新增供应商*/
	private String publishNewSupplier;
	/**采购方自定报价*/
	private String purchaseAutoQuote;
	/**生效日期*/
	private Date effectiveDate;
	/**失效日期*/
	private Date expiryDate;
	/**定标文件*/
	private String awardFile;
	/**项目预算*/
	private BigDecimal projectBudget;
	/**竞价金额*/
	private BigDecimal ebiddingAmount;
	/**节省金额*/
	private BigDecimal savingAmount;
	/**节省率*/
	private BigDecimal savingRate;
	/**Fbk1*/
	private String fbk1;
	/**Fbk2*/
	private String fbk2;
	/**Fbk3*/
	private String fbk3;
	/**Fbk4*/
	private String fbk4;
	/**Fbk5*/
	private String fbk5;
	/**Fbk6*/
	private String fbk6;
	/**Fbk7*/
	private String fbk7;
	/**Fbk8*/
	private String fbk8;
	/**Fbk9*/
	private String fbk9;
	/**Fbk10*/
	private String fbk10;
	/**Fbk11*/
	private String fbk11;
	/**Fbk12*/
	private String fbk12;
	/**Fbk13*/
	private String fbk13;
	/**Fbk14*/
	private String fbk14;
	/**Fbk15*/
	private String fbk15;
	/**Fbk16*/
	private String fbk16;
	/**Fbk17*/
	private String fbk17;
	/**Fbk18*/
	private String fbk18;
	/**Fbk19*/
	private String fbk19;
	/**Fbk20*/
	private String fbk20;
	/**拓展栏位*/
	private String extendField;
	/**允许修改物料数量*/
	private String allowModifyQuantity;

}
