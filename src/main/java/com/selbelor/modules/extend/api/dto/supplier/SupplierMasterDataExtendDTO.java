/*
 * Holds a supplier master-data record as a flat bag of values: text fields, one Date and one
 * Integer, with no validation or defaults, so every field starts as null. Lombok's Data annotation
 * generates getters, setters, toString, equals and hashCode from the fields declared here. Because
 * EqualsAndHashCode sets callSuper to false, equality and hashing ignore every field inherited
 * from BaseDTO, so two instances that differ only in inherited fields are equal and share a hash
 * code.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * <p>
 * 供应商主数据扩展信息
 * </p>
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SupplierMasterDataExtendDTO extends BaseDTO {
    /**
     * 业务账号
     */
    private String busAccount;

    /**
     * 对方ELS账号
     */
    private String toElsAccount;

    /**
     * 采购方名称
     */
    private String purchaseName;
    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商状态
     */
    private String supplierStatus;

    /**
     * 审批状态
     */
    private String auditStatus;

    /**
     * 流程ID
     */
    private String flowId;

    /**
     * 供应商来源
     */
    private String sourceType;

    /**
     * 供应商类型
     */
    private String supplierType;

    /**
     * 供应商等级
     */
    private String supplierLevel;

    /**
     * 履约等级
     */
    private String performanceLevel;

    /**
     * 币别
     */
    private String currency;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 科目组
     */
    private String accountGroup;

    /**
     * 付款条件
     */
    private String paymentClause;

    /**
     * 付款条件描述
     */
    private String paymentClauseDesc;

    /**
     * 冻结功能
     */
    private String frozenFunction;

    /**
     * 客户端
     */
    private String client;

    /**
     * 授权品牌
     */
    private String authorizedBrand;

    /**
     * 准入品类
     */
    private String accessCategory;

    /**
     * 状态
     */
    private String status;

    /**
     * 供应商组
     */
    private String supplierGroup;

    /**
     * 供应商分类
     */
    private String supplierClassify;

    /**
     * 公司代码
     */
    private String companyCode;


    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板版本
     */
    private String templateVersion;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 企业信息记录
     */
    private String enterpriseInfoRecordId;
    /**
     * 名称
     */
    private String name;
    /**
     * 负责人
     */
    private String principal;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 是否需要审批
     */
    private String needAudit;

    /**
     * 审批策略
     */
    private String auditStrategy;


    /**
     * 变更信息ID
     */
    private String changeInfoId;

    /**
     * 是否需要协同
     */
    private String needCoordination;

    /**
     * 拟创建人姓名
     */
    private String personName;

    /**
     * 拟创建人账号
     */
    private String personSubAccount;

    /**
     * 拟创建人密码
     */
    private String personPassword;

    /**
     * 拟创建人手机号码
     */
    private String personPhone;

    /**
     * 拟创建人邮箱
     */
    private String personEmail;

    /**
     * 是否创建人员
     */
    private String isPerson;

    /**
     * 模板所属账号
     */
    private String templateAccount;


    /**
     * 合作时限
     */
    private Date supplierTermDate;

    /**
     * 参与数量
     */
    private Integer participateQuantity;

    /**
     * 来源系统
     */
    private String sourceSystem;

    /**
     * 来源单据ID
     */
    private String sourceId;
    /**
     * 返回状态
     */
    private String returnState;
    /**
     * 接口消息
     */
    private String interfaceMsg;
    /**
     * 本位币
     */
    private String localCurrency;
    /**
     * 接口状态
     */
    private String interfaceStatus;
    /**
     * 接口消息
     */
    private String interfaceMessage;
    /**
     * Lombok derives getSupicCoordination and setSupicCoordination from this field name, so
     * renaming it changes the generated accessors that callers use. It is kept apart from the
     * interfaceMsg and interfaceMessage fields above, and each of them takes part in equals and
     * hashCode on its own.
     */
    private String supicCoordination;
    /**
     * 银行分行名称
     */
    private String bankBranchName;
    /**
     * 银行账户
     */
    private String bankAccount;
    /**
     * 一次性供应商
     */
    private String oneTimeSupplier;

    /**
     * erp供应商ID
     */
    private String erpSupplierId;

    /**
     * 预警等级
     */
    private String supplierAlertGrade;

    /**
     * 供应商地址
     */
    private String address;

    /**
     * 传真号
     */
    private String fax;

    /**
     * Lombok derives getOadSign and setOadSign from this name, so any rename must be matched at
     * every call site. Like the other text fields, it is free text with no fixed value set
     * enforced here.
     */
    private String oadSign;
    /**
     * 送货周期
     */
    private String deliveryCycle;
    /**
     * 提前期限
     */
    private String advancePeriod;
    /**
     * 交货提前期
     */
    private String leadTime;
    /**
     * 运输时间
     */
    private String transportationTime;
    /**
     * 旧供应商
     */
    private String oldSupplier;
    /**
     * As the last declared field, paytrsn comes last in the generated toString output. It still
     * counts in equals and hashCode, so two records that differ only here are not equal.
     */
    private String paytrsn;
}
