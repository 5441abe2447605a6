package com.selbelor.modules.bidding.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: purchase_bidding_head
 */
@Data
@Accessors(chain = true)
public class PurchaseBiddingHeadDTO extends BaseDTO {
	/**
	 * The version is pinned so that adding or removing fields does not change it. A serialized
	 * instance written before such a change still deserializes afterwards, with new fields left
	 * null. Changing this number makes every earlier serialized form fail to load with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    /**业务帐套id*/
    private String busAccount;
	/**招标ID*/
	private String documentId;
	/**父Id*/
	private String documentParentId;
	/**招投标单编号*/
	private String biddingNumber;
	/**招标描述*/
	private String biddingDesc;
	/**招标摘要*/
	private String biddingSummary;
	/**模板名称*/
	private String templateName;
	/**模板ID*/
	private String templateAccount;
	/**模板编号*/
	private String templateNumber;
	/**模板版本*/
	private Integer templateVersion;
	/**评标方案名称*/
	private String bidEvaluationName;
	/**评标方案编号*/
	private String bidEvaluationNumber;
	/**项目名称*/
	private String projectName;
	/**项目号*/
	private String projectNumber;
	/**发布审核方式*/
	private String publishAudit;
	/**定标审核方式*/
	private String resultAudit;
	/**报价类型*/
	private String quoteType;
	/**供应商报价含税*/
	private String supplierTaxRate;
	/**供应商范围*/
	private String supplierScope;
	/**选择性公开供应商*/
	private String publicScope;
	/**是否需要回显报价*/
	private String needEcho;
	/**是否发送目标价*/
	private String sendTargetPrice;
	/**中标结果告知*/
	private String resultNotice;
	/**中标发送方式*/
	private String resultSendWay;
	/**最低价生成方式*/
	private String priceCreateWay;
	/**必须物料*/
	private String mustMaterialNumber;
	/**付款条件*/
	private String paymentCondition;
	/**付款方式*/
	private String paymentWay;
	/**是否需要资格审查*/
	private String qualificationReview;
	/**供应商资质*/
	private String supplierQualification;
	/**招标发布时间*/
	private Date publishTime;
	/**招标发布人*/
	private String publishUser;
	/**招标类型*/
	private String biddingType;
	/**招标状态*/
	private String biddingStatus;
	/**过程状态*/
	private String auditStatus;
	/*流程id*/
	private String flowId;
	/**定标流程状态*/
	private String resultAuditStatus;
	/**流程类型*/
	private String workFlowType;
	/*定标流程id*/
	private String resultFlowId;
	/**供应商报价精度*/
	private String test;
	/**供应商部分可报价*/
	private String partEcho;
	/**报价失败是否重新报价*/
	private String againQuote;
	/**是否购买标书*/
	private String buyBidingDoc;
	/**是否公开管控*/
	private String openControl;
	/**管控方式*/
	private String controlWay;
	/**确定供应商方式*/
	private String confirmBidWay;
	/**定标师方式*/
	private String awardBidWay;
	/**定标方式*/
	private String quotaWay;
	/** 公开招标密码*/
	private String openBidPassword;
	/**开标地点*/
	private String openPlace;
	/**预算金额*/
	private BigDecimal budgetAmount;
	/**资金来源*/
	private String fundSource;
	/**经济批复量*/
	private BigDecimal economyAmount;
	/**经济批复率*/
	private BigDecimal economyRate;
	/**购买标书费用*/
	private BigDecimal bidingDocCost;
	/**保证金费用*/
	private BigDecimal securityCost;
	/**招标货币*/
	private String currency;
	/**本位币*/
	private String localCurrency;
	/**税码*/
	private String taxCode;
	/**税率*/
	private String taxRate;
	/**汇率*/
	private String exchangeRate;
	/**公司*/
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
	/**邮箱*/
	private String email;
	/**传真*/
	private String fax;
	/**联系地址*/
	private String contactAddr;
	/**当前轮次*/
	private Integer currentRound;
	/**要约申请开始时间*/
	private Date applyBeginTime;
	/**要约申请结束时间*/
	private Date applyEndTime;
	/**购买标书开始时间*/
	private Date buyBidDocBeginTime;
	/**购买标书结束时间*/
	private Date buyBidDocEndTime;
	/**报价回显结束时间*/
	private Date echoEndTime;
	/**投标开始时间*/
	private Date bidBeginTime;
	/**投标结束时间*/
	private Date bidEndTime;
	/**计划开标时间*/
	private Date planOpenBidTime;
	/**实际开标时间*/
	private Date realityOpenBidTime;
	/**项目截至时间*/
	private Date evaEndTime;
	/**开标提醒分钟*/
	private Integer openBidAlertMinute;
	/**采购公告备注*/
	private String purchaseRemark;
	/**招标二级分类*/
	private String bidSecondType;
	/**招标三级分类*/
	private String bidThirdType;
	/**邀请供应商数量*/
	private Integer inviteQuantity;
	/**供应商回复数量*/
	private Integer replyQuantity;
	/**供应商参与数量*/
	private Integer participateQuantity;
	/**投递人*/
	private String confirmBidBy;
	/**投递人IP*/
	private String confirmBidIp;
	/**自定义字段1*/
	private String fbk1;
	/**自定义字段2*/
	private String fbk2;
	/**自定义字段3*/
	private String fbk3;
	/**自定义字段4*/
	private String fbk4;
	/**自定义字段5*/
	private String fbk5;
	/**自定义字段6*/
	private String fbk6;
	/**自定义字段7*/
	private String fbk7;
	/**自定义字段8*/
	private String fbk8;
	/**自定义字段9*/
	private String fbk9;
	/**自定义字段10*/
	private String fbk10;
	/**自定义字段11*/
	private String fbk11;
	/**自定义字段12*/
	private String fbk12;
	/**自定义字段13*/
	private String fbk13;
	/**自定义字段14*/
	private String fbk14;
	/**自定义字段15*/
	private String fbk15;
	/**自定义字段16*/
	private String fbk16;
	/**自定义字段17*/
	private String fbk17;
	/**自定义字段18*/
	private String fbk18;
	/**自定义字段19*/
	private String fbk19;
	/**自定义字段20*/
	private String fbk20;

	/**
	 * This is held as a plain String. This class neither parses nor checks whatever it contains,
	 * so any structure in it is up to the code that writes and reads it.
	 */
	private String extendField;


}
