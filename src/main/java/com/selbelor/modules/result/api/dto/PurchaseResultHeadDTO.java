/*
 * Carries one purchase result header and its related supplier and company data as a
 * Lombok-generated bean. Most fields are plain strings, dates or amounts; the coded ones are
 * tagged with a @Dict dictionary code, and several yes/no flags share the "yn" dictionary. The
 * header nests a list of supplier items, a list of companies and one supplier. Callers fill it
 * through chained setters.
 */
package com.selbelor.modules.result.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseResultHeadDTO extends BaseDTO {
    /**
     * The version is fixed at 1, so Java serialization keeps this value when fields are added or
     * removed instead of deriving a new one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 结果id
     */
    private String documentId;

    /**
     * 父id
     */
    private String documentParentId;

    /**
     * 结果编号
     */
    private String resultNumber;

    /**
     * 结果名称
     */
    private String resultName;

    /**
     * 结果类型
     */
    @Dict(dicCode = "srmRequestType")
    private String resultType;

    /**
     * 结果状态
     */
    @Dict(dicCode = "purchaseResutStatus")
    private String resultStatus;

    /**
     * 审批状态
     */
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;


    /**
     * 采购组织类型
     */
    @Dict(dicCode = "tenderOrgType")
    private String purchaseOrgType;

    /**
     * 开标日期
     */
    private Date openBidTime;

    /**
     * 定标日期
     */
    private Date confirmBidTime;

    /**
     * 公司编码
     */
    private String companyCode;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 来源单据id
     */
    private String sourceId;

    /**
     * 来源单据编号
     */
    private String sourceNumber;

    /**
     * 来源单据名称
     */
    private String sourceName;

    /**
     * 来源单据类型
     */
    @Dict(dicCode = "purchaseResultSourceType")
    private String sourceType;

    /**
     * 评标办法
     */
    @Dict(dicCode = "reviewMethod")
    private String reviewMethod;

    /**
     * 评审地点
     */
    private String reviewLocation;

    /**
     * 采购类型
     */
    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String purchaseType;


    /**
     * 	现场监督
     */
    @Dict(dicCode = "yn")
    private String siteSupervise;

    /**
     * 监督人员
     */
    private String supervisePerson;

    /**
     * 签字联系人
     */
    @Dict(dicCode = "yn")
    private String signContact;

    /**
     * 合同签订方式
     */
    @Dict(dicCode = "valuation_method")
    private String contractType;

    /**
     * 中标金额
     */
    private BigDecimal totalAmount;

    /**
     * 预算金额
     */
    private BigDecimal budgetAmount;

    /**
     * 是超预算
     */
    @Dict(dicCode = "yn")
    private String exceedBudget;

    /**
     * 备注
     */
    private String remark;

    /**
     * 入围标签
     */
    private String shortListLabel;

    /**
     * 生效日期
     */
    private Date effectiveDate;

    /**
     * 失效日期
     */
    private Date expiringDate;

    /**
     * 准入类别
     */
    private String accessCategory;

    /**
     * 选择入围供应商
     */
    @Dict(dicCode = "yn")
    private String selectShortList;

    /**
     * 采购部门编码
     */
    private String purchaseDeptCode;

    /**
     * 采购部门名称
     */
    private String purchaseDeptName;

    /**
     * 采购执行人
     */
    private String purchaseExecutor;

    /**
     * 采购执行人账号
     */
    private String purchaseExecutorAccount;

    /**
     * 合同库名称
     */
    private String agencyLibraryName;

    /**
     * 合同编号
     */
    private String contractNumber;

    /**
     * 合同名称
     */
    private String contractName;


    /**
     * 数据版本
     */
    private Integer dataVersion;

    /**
     * 参与供应商数量
     */
    private Integer participateQuantity;

    /**
     * This list, and the two fields below, take part in the generated equals, hashCode and
     * toString. Each comparison or print therefore walks every nested element. The list stays null
     * until a caller sets it.
     */
    private List<PurchaseResultSupplierItemDTO> purchaseResultSupplierItemList;

    /**
     * The company list is kept apart from the single purchaseResultSupplier below, so a header can
     * hold many companies but only one supplier object.
     */
    private List<PurchaseResultCompanyDTO> purchaseResultCompanyList;

    /**
     * This single supplier object is separate from the per-item supplier list above. Setting one
     * does not fill the other.
     */
    private PurchaseResultSupplierDTO purchaseResultSupplier;

    /**
     * 计划类型
     */
    @Dict(dicCode = "tenderPurchaseType")
    private String programmeType;


    /**
     * 采购方式
     */
    @Dict(dicCode = "modelPurchaseType")
    private String purchaseMethod;

    /**
     * 适用公司
     */
    private String suitCompany;

    /**
     * 是否承接商城合同
     */
    private String mallContract;

}
