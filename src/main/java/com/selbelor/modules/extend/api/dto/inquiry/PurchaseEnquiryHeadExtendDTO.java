package com.selbelor.modules.extend.api.dto.inquiry;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: purchase_enquiry_head
 */
@Data
@Accessors(chain = true)
public class PurchaseEnquiryHeadExtendDTO extends BaseDTO  {
	
	/**版本号*/
	private static final long serialVersionUID = 1L;
    /**业务账号*/
	private String busAccount;
    /**文档id*/
	private String documentId;
    /**历史版本id*/
	private String documentParentId;
    /**模板名称*/
	private String templateName;
    /**模板编号*/
	private String templateNumber;
    /**模板版本*/
	private Integer templateVersion;
    /**关联模板账号*/
	private String templateAccount;
    /**采购询价单号*/
	private String enquiryNumber;
    /**询价类型: 0通用  1编码*/
	private String enquiryType;
    /**询价范围0公有云  1私有云*/
	private String enquiryScope;
    /**申请描述*/
	private String enquiryDesc;
    /**申请日期*/
	private Date enquiryDate;
    /**报价结束日期*/
	private Date quoteEndTime;
    /**报价确认截止日期*/
	private Date quoteConfirmTime;
    /**申请结束日期*/
	private Date applyEndTime;
    /**询价状态: 0-新建 1-已发布 2-购方确认截止 3-开标 4-待审批 5-已确认 6-合同指定 */
	private String enquiryStatus;
    /**报价供应商编号*/
	private String quoteSupplier;
    /**供应商税率*/
	private String supplierTaxRate;
    /**是否允许延期: 0否 1是*/
	private String allowDelay;
    /**报价方式: 0比价 1竞价  */
	private String quotaWay;
    /**定价档案是否需要更新: 0否 1是*/
	private String pricingNotice;
    /**定价档案更新方式 0手动 1自动*/
	private String pricingNoticeWay;
    /**定价档案创建方案*/
	private String priceCreateWay;
    /**供应商范围( 0指定供应商  1推荐供应商  2全供应商 ) */
	private String supplierScope;
    /**是否同时向指定供应商公开报价: 0否 1是*/
	private String publicScope;
    /**报价方式: 0金额 1单价*/
	private String quoteType;
    /**是否限制必报物料编码: 0是  1否*/
	private String mustMaterialNumber;
    /**最高限价*/
	private BigDecimal maxPrice;
    /**项目预算*/
	private BigDecimal projectBudget;
    /**询价金额*/
	private BigDecimal enquiryAmount;
    /**预计节支金额*/
	private BigDecimal savingAmount;
    /**预计节支率(%)*/
	private BigDecimal savingRate;
    /**是否允许发布新供应商: 0否 1是  */
	private String publishNewSupplier;
    /**限定参与数量*/
	private Integer participateQuantity;
    /**开标前供应商报名: 0否 1是*/
	private String openBidBefore;
    /**开标状态  0待开标 1开标 2流标*/
	private String openBidStatus;
    /**是否关联物料凭证  0否 1是*/
	private String associatedMaterialDocument;
    /**报价公开方式: 0公开 1询标公开     */
	private String openBidWord;
    /**是否公开历史价格: 0否  1是*/
	private String seePrice;
    /**是否允许同时提交多次报价记录: 0  否  1是*/
	private String multipleQuote;
    /**询价单本位币 */
	private String localCurrency;
    /**询价货币 */
	private String currency;
    /**相关税码 */
	private String taxCode;
    /**税率(%) */
	private String taxRate;
    /**汇率 */
	private String exchangeRate;
    /**发布时间*/
	private Date publishTime;
    /**发布人*/
	private String publishUser;
    /**发布审批  0无需审批 1需要审批*/
	private String publishAudit;
    /**结果审批  0无需审批 1需要审批*/
	private String resultAudit;
    /**结果审批状态: 0-已创建 1-审批中 2-被驳回 3-审批通过 4-被撤回*/
	private String resultAuditStatus;
    /**结果审批流程编号*/
	private String resultFlowId;
    /**流程类型  0-发布审批 1-结果审批*/
	private String workFlowType;
    /**审批状态  0-已创建 1-审批中 2-被驳回 3-审批通过 4-被撤回 */
	private String auditStatus;
    /**流程编号*/
	private String flowId;
    /**采购组*/
	private String purchaseGroup;
    /**采购组名称*/
	private String purchaseGroupName;
    /**采购组织*/
	private String purchaseOrg;
    /**采购组织名称*/
	private String purchaseOrgName;
    /**公司*/
	private String company;
    /**公司名称  */
	private String companyName;
    /**采购负责人*/
	private String purchasePrincipal;
    /**审核资质*/
	private String qualificationReview;
    /**    供应商资质要求 */
	private String supplierQualification;
    /**备注*/
	private String remark;
    /**fbk1*/
	private String fbk1;
    /**fbk2*/
	private String fbk2;
    /**fbk3*/
	private String fbk3;
    /**fbk4*/
	private String fbk4;
    /**fbk5*/
	private String fbk5;
    /**fbk6*/
	private String fbk6;
    /**fbk7*/
	private String fbk7;
    /**fbk8*/
	private String fbk8;
    /**fbk9*/
	private String fbk9;
    /**fbk10*/
	private String fbk10;
    /**fbk11*/
	private String fbk11;
    /**fbk12*/
	private String fbk12;
    /**fbk13*/
	private String fbk13;
    /**fbk14*/
	private String fbk14;
    /**fbk15*/
	private String fbk15;
    /**fbk16*/
	private String fbk16;
    /**fbk17*/
	private String fbk17;
    /**fbk18*/
	private String fbk18;
    /**fbk19*/
	private String fbk19;
    /**fbk20*/
	private String fbk20;
    /**扩展字段*/
	private String extendField;
    /**采购公司名称*/
	private String purchaseCompanyName;
    /**生效日期*/
	private Date effectiveDate;
    /**失效日期*/
	private Date expiryDate;
    /**工厂*/
	private String factory;
    /**已报价供应商*/
	private String quotedSupplier;
    /**采购员*/
	private String buyer;
    /**来料检验员*/
	private String incomingMaterialInspector;
    /**供应商管理员*/
	private String supplierAdministrator;
    /**质量主管*/
	private String qualitySupervisor;
    /**工厂主管*/
	private String factoryDirector;
    /**供应部部长*/
	private String supplyDirector;
    /**品质部部长*/
	private String qualityDirector;
    /**服务系统*/
	private String serviceSystem;
    /**集供系统*/
	private String aggregateSupply;
    /**集群系统*/
	private String clusterSystem;


}
