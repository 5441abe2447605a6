/*
 * Maps one row of the supplier_qualification_from table onto a MyBatis-Plus entity that holds a
 * supplier qualification document. It carries template data, supplier identity and contacts, bank
 * and tax details, approval and interface-sync state, and further SAP-related attributes. Every
 * column field is a String except templateVersion and supplierStatus, which are Integer, so status
 * values such as auditStatus travel as text codes. Lombok's @Data supplies getters, toString,
 * equals and hashCode. The hand-written setters return this, so a record can be built or patched
 * in one chained expression.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@TableName("supplier_qualification_from")
@ApiModel(value = "supplier_qualification_from对象", description = "供应商资质单据表")
@Data
@EqualsAndHashCode(callSuper = false)
public class SupplierQualificationFrom extends BaseEntity {

    /**
     * Fixed version id for Java serialization. Changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException, so it should stay at 1L unless
     * compatibility is meant to break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;

    /**
     * 单据编号
     */
    @ApiModelProperty(value = "单据编号",position = 2)
    @TableField("bill_no")
    @KeyWord
    private String billNo;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名",position = 3)
    @TableField("supplier_name")
    @KeyWord
    private String supplierName;

    /**
     * 资质单号
     */
    @ApiModelProperty(value = "资质单号",position = 4)
    @TableField("qualification_no")
    private String qualificationNo;

    /**
     * 物料品类
     */
    @ApiModelProperty(value = "物料品类",position = 5)
    @TableField("material_type")
    private String materialType;

    /**
     * 供应商类别
     */
    @ApiModelProperty(value = "供应商类别",position = 6)
    @TableField("supplier_type")
    private String supplierType;

    /**
     * 供应商档案类别名称
     */
    @ApiModelProperty(value = "供应商档案类别名称",position = 7)
    @TableField("supplier_file_type_name")
    private String supplierFileTypeName;

    /**
     * 供应档案类别id
     */
    @ApiModelProperty(value = "供应商档案类别id",position = 7)
    @Dict(dicCode = "supplierClassification")
    @TableField("supplier_file_type_id")
    private String supplierFileTypeId;

    /**
     * 公司地址
     */
    @ApiModelProperty(value = "公司地址",position = 8)
    @TableField("company_address")
    private String companyAddress;

    /**
     * 国家
     */
    @ApiModelProperty(value = "国家",position = 9)
    @TableField("country")
    @Dict(dicCode = "country")
    private String country;

    /**
     * 省份
     */
    @ApiModelProperty(value = "省份",position = 10)
    @TableField("province")
    private String province;

    /**
     * 城市
     */
    @ApiModelProperty(value = "城市",position = 11)
    @TableField("city")
    @Dict(dicCode = "city")
    private String city;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人",position = 12)
    @TableField("liaison_man")
    private String liaisonMan;

    /**
     * 职位
     */
    @ApiModelProperty(value = "职位",position = 13)
    @TableField("position")
    private String position;

    /**
     * 手机号
     */
    @ApiModelProperty(value = "手机号",position = 14)
    @TableField("tel_no")
    private String telNo;

    /**
     * 移动电话
     */
    @ApiModelProperty(value = "移动电话",position = 15)
    @TableField("mobile")
    private String mobile;

    /**
     * 邮箱
     */
    @ApiModelProperty(value = "邮箱",position = 16)
    @TableField("mail")
    private String mail;

    /**
     * 邮编
     */
    @ApiModelProperty(value = "邮编",position = 17)
    @TableField("postal_code")
    private String postalCode;

    /**
     * 收款人
     */
    @ApiModelProperty(value = "收款人",position = 18)
    @TableField("payee")
    private String payee;

    /**
     * 收款银行
     */
    @ApiModelProperty(value = "收款银行",position = 19)
    @TableField("bank")
    private String bank;

    /**
     * 开户分行
     */
    @ApiModelProperty(value = "开户分行",position = 20)
    @TableField("deposit_bank")
    private String depositBank;

    /**
     * 银行账户
     */
    @ApiModelProperty(value = "银行账户",position = 21)
    @TableField("bank_no")
    private String bankNo;

    /**
     * 信用代码
     */
    @ApiModelProperty(value = "信用代码",position = 22)
    @TableField("credit_code")
    private String creditCode;

    /**
     * 支付方式
     */
    @ApiModelProperty(value = "支付方式",position = 23)
    @TableField("pay_type")
    private String payType;

    /**
     * 信用期限
     */
    @ApiModelProperty(value = "信用期限",position = 24)
    @TableField("credit_term")
    private String creditTerm;

    /**
     * 经营范围
     */
    @ApiModelProperty(value = "经营范围",position = 25)
    @TableField("business_scope")
    private String businessScope;

    /**
     * 供应商描述
     */
    @ApiModelProperty(value = "供应商描述",position = 26)
    @TableField("`desc`")
    @Dict(dicCode = "lsywlx")
    private String desc;

    /**
     * 开户行省份
     */
    @ApiModelProperty(value = "开户行省份",position = 27)
    @TableField("province_bank")
    private String provinceBank;

    /**
     * 开户行城市
     */
    @ApiModelProperty(value = "开户行城市",position = 28)
    @TableField("city_bank")
    private String cityBank;

    /**
     * 详细地址
     */
    @ApiModelProperty(value = "开户行详细地址",position = 29)
    @TableField("address_bank")
    private String addressBank;

    /**
     * 账套选择
     */
    @ApiModelProperty(value = "账套选择 （逗号隔开）",position = 30)
    @TableField("set_of_books")
    @Dict(dicCode = "org_code = '${setOfBooks}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String setOfBooks;

    /**
     * 账套名称
     */
    @ApiModelProperty(value = "账套选择 （逗号隔开）",position = 30)
    @TableField("set_of_books_name")
    private String setOfBooksName;

    /**
     * 摘要
     */
    @ApiModelProperty(value = "摘要",position = 31)
    @TableField("abstract")
    private String abstractDesc;

    /**
     * 供应商状态
     */
    @ApiModelProperty(value = "供应商状态",position = 32)
    @TableField("supplier_status")
    private Integer supplierStatus;

    /**
     * 审批状态：0：未审批；1：审批中；2：审批通过；3：审批拒绝；4：无需审批
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批",position = 9)
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * 是否提交审批
     */
    @TableField("is_need_audit")
    @ApiModelProperty(value = "是否提交审批",position = 34)
    @Dict(dicCode = "yn")
    private String needAudit;
    
    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id",position = 10)
    @TableField("flow_id")
    private String flowId;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号",position = 3)
    @TableField("bus_account")
    private String busAccount;

    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码",position = 3)
    @TableField("supplier_code")
    @KeyWord
    private String supplierCode;

    /**
     * 接口错误信息
     */
    @ApiModelProperty(value = "接口错误信息",position = 35)
    @TableField("error_msg")
    private String errorMsg;

    /**
     * 接口状态
     */
    @ApiModelProperty(value = "接口状态",position = 36)
    @TableField("interface_sync_status")
    @Dict(dicCode = "interfaceSyncStatus")
    private String interfaceSyncStatus;
    
    /**
     * 供应商账户组
     */
    @ApiModelProperty(value = "供应商账户组",position = 46)
    @TableField("extend_account_group")
    private String extendAccountGroup;
    
    /**
     * 语言
     */
    @ApiModelProperty(value = "语言",position = 47)
    @TableField("extend_fbk2")
    private String extendFbk2;
    
    /**
     * 电话1
     */
    @ApiModelProperty(value = "电话1",position = 48)
    @TableField("info_telphone")
    private String infoTelphone;
    
    /**
     * 法律实体
     */
    @ApiModelProperty(value = "法律实体",position = 49)
    @TableField("extend_fbk3")
    private String extendFbk3;
    
    /**
     * 税号类别
     */
    @ApiModelProperty(value = "税号类别",position = 50)
    @TableField("extend_fbk4")
    private String extendFbk4;
    
    /**
     * 税号（纳税人识别号）
     */
    @ApiModelProperty(value = "税号（纳税人识别号）",position = 51)
    @TableField("info_tax_number")
    private String infoTaxNumber;
    
    /**
     * 标识(对方开户行类型）
     */
    @ApiModelProperty(value = "标识(对方开户行类型）",position = 52)
    @TableField("bank_cooperation_bank_type")
    private String bankCooperationBankType;

    /**
     *参考明细
     */
    @ApiModelProperty(value = "参考明细",position = 53)
    @TableField("bank_remark")
    private String bankRemark;
    
    /**
     *采购组织
     */
    @ApiModelProperty(value = "采购组织",position = 54)
    @TableField("sap_org_code")
    private String sapOrgCode;
    
    /**
     *订单货币
     */
    @ApiModelProperty(value = "订单货币",position = 55)
    @TableField("sap_currency")
    private String sapCurrency;
    
    /**
     *国际贸易条款1
     */
    @ApiModelProperty(value = "国际贸易条款1",position = 56)
    @TableField("sap_incoterm")
    private String sapIncoterm;
    
    /**
     *ABC标识
     */
    @ApiModelProperty(value = "ABC标识",position = 57)
    @TableField("sap_fbk1")
    private String sapFbk1;

    /**
     *基于收货的发票验证
     */
    @ApiModelProperty(value = "基于收货的发票验证",position = 58)
    @TableField("sap_fbk2")
    private String sapFbk2;

    /**
     *统驭科目
     */
    @ApiModelProperty(value = "统驭科目",position = 59)
    @TableField("code_ledger_subject")
    private String codeLedgerSubject;

    /**
     *排序码
     */
    @ApiModelProperty(value = "排序码",position = 60)
    @TableField("code_fbk3")
    private String codeFbk3;

    /**
     *计划组
     */
    @ApiModelProperty(value = "计划组",position = 61)
    @TableField("code_fbk4")
    private String codeFbk4;

    /**
     *检查重复发票
     */
    @ApiModelProperty(value = "检查重复发票",position = 62)
    @TableField("code_fbk5")
    private String codeFbk5;

    /**
     *开户银行
     */
    @ApiModelProperty(value = "开户银行",position = 63)
    @TableField("code_bank_barnch_name")
    private String codeBankBarnchName;

    /**
     *SAP供应商存在标识
     */
    @ApiModelProperty(value = "SAP供应商存在标识",position = 63)
    @TableField("sap_exsit_flag")
    private String sapExsitFlag;

    /**
     *企业性质
     */
    @ApiModelProperty(value = "企业性质",position = 63)
    @TableField("corporation_nature")
    @Dict(dicCode = "corporationnature")
    private String corporationNature;

    /**
     *OA代办工号
     */
    @ApiModelProperty(value = "OA代办工号",position = 63)
    @TableField("fbk8")
    private String fbk8;

    public SupplierQualificationFrom setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SupplierQualificationFrom setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Takes a boxed Integer, so null is accepted and kept. A caller that reads getTemplateVersion
     * into an int gets a NullPointerException on a record where the version was never set.
     */
    public SupplierQualificationFrom setTemplateVersion(final Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SupplierQualificationFrom setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SupplierQualificationFrom setBillNo(final String billNo) {
        this.billNo = billNo;
        return this;
    }

    public SupplierQualificationFrom setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SupplierQualificationFrom setQualificationNo(final String qualificationNo) {
        this.qualificationNo = qualificationNo;
        return this;
    }

    public SupplierQualificationFrom setMaterialType(final String materialType) {
        this.materialType = materialType;
        return this;
    }

    public SupplierQualificationFrom setSupplierType(final String supplierType) {
        this.supplierType = supplierType;
        return this;
    }

    /**
     * The name and id of the supplier file type are separate fields with no link kept between
     * them, so setting one leaves the other as it was. A caller changing the type should set both
     * to keep the record consistent.
     */
    public SupplierQualificationFrom setSupplierFileTypeName(final String supplierFileTypeName) {
        this.supplierFileTypeName = supplierFileTypeName;
        return this;
    }

    public SupplierQualificationFrom setSupplierFileTypeId(final String supplierFileTypeId) {
        this.supplierFileTypeId = supplierFileTypeId;
        return this;
    }

    public SupplierQualificationFrom setCompanyAddress(final String companyAddress) {
        this.companyAddress = companyAddress;
        return this;
    }

    public SupplierQualificationFrom setCountry(final String country) {
        this.country = country;
        return this;
    }

    public SupplierQualificationFrom setProvince(final String province) {
        this.province = province;
        return this;
    }

    public SupplierQualificationFrom setCity(final String city) {
        this.city = city;
        return this;
    }

    public SupplierQualificationFrom setLiaisonMan(final String liaisonMan) {
        this.liaisonMan = liaisonMan;
        return this;
    }

    public SupplierQualificationFrom setPosition(final String position) {
        this.position = position;
        return this;
    }

    /**
     * telNo, mobile and infoTelphone are three independent phone fields. Setting one never copies
     * into the others, so code that reads a contact number has to choose which field it uses.
     */
    public SupplierQualificationFrom setTelNo(final String telNo) {
        this.telNo = telNo;
        return this;
    }

    public SupplierQualificationFrom setMobile(final String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SupplierQualificationFrom setMail(final String mail) {
        this.mail = mail;
        return this;
    }

    public SupplierQualificationFrom setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public SupplierQualificationFrom setPayee(final String payee) {
        this.payee = payee;
        return this;
    }

    public SupplierQualificationFrom setBank(final String bank) {
        this.bank = bank;
        return this;
    }

    public SupplierQualificationFrom setDepositBank(final String depositBank) {
        this.depositBank = depositBank;
        return this;
    }

    /**
     * The account number is held as a String, which keeps leading zeros, and digits beyond the
     * range of a long, exactly as entered. No format or length check is applied here.
     */
    public SupplierQualificationFrom setBankNo(final String bankNo) {
        this.bankNo = bankNo;
        return this;
    }

    public SupplierQualificationFrom setCreditCode(final String creditCode) {
        this.creditCode = creditCode;
        return this;
    }

    public SupplierQualificationFrom setPayType(final String payType) {
        this.payType = payType;
        return this;
    }

    public SupplierQualificationFrom setCreditTerm(final String creditTerm) {
        this.creditTerm = creditTerm;
        return this;
    }

    public SupplierQualificationFrom setBusinessScope(final String businessScope) {
        this.businessScope = businessScope;
        return this;
    }

    public SupplierQualificationFrom setDesc(final String desc) {
        this.desc = desc;
        return this;
    }

    public SupplierQualificationFrom setProvinceBank(final String provinceBank) {
        this.provinceBank = provinceBank;
        return this;
    }

    public SupplierQualificationFrom setCityBank(final String cityBank) {
        this.cityBank = cityBank;
        return this;
    }

    public SupplierQualificationFrom setAddressBank(final String addressBank) {
        this.addressBank = addressBank;
        return this;
    }

    public SupplierQualificationFrom setSetOfBooks(final String setOfBooks) {
        this.setOfBooks = setOfBooks;
        return this;
    }

    public SupplierQualificationFrom setSetOfBooksName(final String setOfBooksName) {
        this.setOfBooksName = setOfBooksName;
        return this;
    }

    public SupplierQualificationFrom setAbstractDesc(final String abstractDesc) {
        this.abstractDesc = abstractDesc;
        return this;
    }

    /**
     * supplierStatus is numeric while auditStatus just below is textual, so the two are compared
     * differently by callers. A null passed here stays null because the setter takes the boxed
     * type.
     */
    public SupplierQualificationFrom setSupplierStatus(final Integer supplierStatus) {
        this.supplierStatus = supplierStatus;
        return this;
    }

    /**
     * Codes are stored as strings, so the documented value 2 is held as "2" and must be compared
     * with equals rather than against a number or with ==. The setter does not check that the
     * value lies in the range 0 to 4, so any text is stored.
     */
    public SupplierQualificationFrom setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public SupplierQualificationFrom setNeedAudit(final String needAudit) {
        this.needAudit = needAudit;
        return this;
    }

    public SupplierQualificationFrom setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    public SupplierQualificationFrom setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public SupplierQualificationFrom setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    /**
     * Setting errorMsg does not change interfaceSyncStatus, and the reverse holds too. A caller
     * recording a successful sync after a failed one has to clear the old message itself, or the
     * record keeps both.
     */
    public SupplierQualificationFrom setErrorMsg(final String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public SupplierQualificationFrom setInterfaceSyncStatus(final String interfaceSyncStatus) {
        this.interfaceSyncStatus = interfaceSyncStatus;
        return this;
    }

    public SupplierQualificationFrom setExtendAccountGroup(final String extendAccountGroup) {
        this.extendAccountGroup = extendAccountGroup;
        return this;
    }

    public SupplierQualificationFrom setExtendFbk2(final String extendFbk2) {
        this.extendFbk2 = extendFbk2;
        return this;
    }

    public SupplierQualificationFrom setInfoTelphone(final String infoTelphone) {
        this.infoTelphone = infoTelphone;
        return this;
    }

    public SupplierQualificationFrom setExtendFbk3(final String extendFbk3) {
        this.extendFbk3 = extendFbk3;
        return this;
    }

    public SupplierQualificationFrom setExtendFbk4(final String extendFbk4) {
        this.extendFbk4 = extendFbk4;
        return this;
    }

    public SupplierQualificationFrom setInfoTaxNumber(final String infoTaxNumber) {
        this.infoTaxNumber = infoTaxNumber;
        return this;
    }

    public SupplierQualificationFrom setBankCooperationBankType(final String bankCooperationBankType) {
        this.bankCooperationBankType = bankCooperationBankType;
        return this;
    }

    public SupplierQualificationFrom setBankRemark(final String bankRemark) {
        this.bankRemark = bankRemark;
        return this;
    }

    /**
     * The sap-prefixed setters and the code-prefixed ones after them are plain pass-through
     * setters like the rest. Their values are kept only as text, with no link to one another or to
     * the supplier fields above.
     */
    public SupplierQualificationFrom setSapOrgCode(final String sapOrgCode) {
        this.sapOrgCode = sapOrgCode;
        return this;
    }

    public SupplierQualificationFrom setSapCurrency(final String sapCurrency) {
        this.sapCurrency = sapCurrency;
        return this;
    }

    public SupplierQualificationFrom setSapIncoterm(final String sapIncoterm) {
        this.sapIncoterm = sapIncoterm;
        return this;
    }

    public SupplierQualificationFrom setSapFbk1(final String sapFbk1) {
        this.sapFbk1 = sapFbk1;
        return this;
    }

    public SupplierQualificationFrom setSapFbk2(final String sapFbk2) {
        this.sapFbk2 = sapFbk2;
        return this;
    }

    public SupplierQualificationFrom setCodeLedgerSubject(final String codeLedgerSubject) {
        this.codeLedgerSubject = codeLedgerSubject;
        return this;
    }

    public SupplierQualificationFrom setCodeFbk3(final String codeFbk3) {
        this.codeFbk3 = codeFbk3;
        return this;
    }

    public SupplierQualificationFrom setCodeFbk4(final String codeFbk4) {
        this.codeFbk4 = codeFbk4;
        return this;
    }

    public SupplierQualificationFrom setCodeFbk5(final String codeFbk5) {
        this.codeFbk5 = codeFbk5;
        return this;
    }

    public SupplierQualificationFrom setCodeBankBarnchName(final String codeBankBarnchName) {
        this.codeBankBarnchName = codeBankBarnchName;
        return this;
    }

    /**
     * The flag is a free-form String, not a boolean, so the value that counts as present is
     * decided by whoever writes it. This class does not restrict the values.
     */
    public SupplierQualificationFrom setSapExsitFlag(final String sapExsitFlag) {
        this.sapExsitFlag = sapExsitFlag;
        return this;
    }

    /**
     * Stores the raw code that the field's "corporationnature" dictionary mark refers to. The
     * setter does no lookup against that dictionary and keeps any code given.
     */
    public SupplierQualificationFrom setCorporationNature(final String corporationNature) {
        this.corporationNature = corporationNature;
        return this;
    }

    /**
     * Last of the chained setters. Like every other setter it returns the same instance rather
     * than a copy, so a chain ending here hands back the very object it started on, and any
     * reference held to that object sees each change.
     */
    public SupplierQualificationFrom setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }
}
