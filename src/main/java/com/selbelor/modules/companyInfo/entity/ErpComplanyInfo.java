/*
 * Maps one row of the erp_complany_info table to a MyBatis-Plus entity, with one string field per
 * column named in its @TableField annotation. The fields cover the company's registration details,
 * its base and budget currencies, linked department codes, finance staff names and codes, login
 * and endpoint settings for several external finance systems, contact details and ten spare
 * columns. Lombok generates the accessors, and @Accessors(chain = true) makes each setter return
 * this, so values can be set in one chained expression. Because @EqualsAndHashCode uses callSuper
 * = false, equals and hashCode compare only the fields declared here and ignore everything
 * inherited from BaseHeadEntity. For example, two records whose inherited fields differ but whose
 * company and other own fields all match are equal. The Swagger position values run from 2 to 57,
 * which fixes the order the properties appear in the generated API documentation.
 */
package com.selbelor.modules.companyInfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: erp_complany_info(公司信息)
 */
@Data
@TableName("erp_complany_info")
@ApiModel(value = "erp_complany_info对象", description = "生成公司信息")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ErpComplanyInfo extends BaseHeadEntity {
    /**
     * Java serialization uses this fixed value to check that a stored form matches the class. If
     * it is changed, instances serialized before the change will no longer deserialize. As a
     * static field it is not an instance property, so it does not become a table column.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 公司编号
     */
    @ApiModelProperty(value = "公司编号", position = 2)
    @TableField(value = "company")
    private String company;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称", position = 3)
    @TableField(value = "company_name")
    private String companyName;

    /**
     * 统一信用代码
     */
    @ApiModelProperty(value = "统一信用代码", position = 4)
    @TableField(value = "credit_code")
    private String creditCode;

    /**
     * 法定代表人
     */
    @ApiModelProperty(value = "法定代表人", position = 5)
    @TableField(value = "legal_representative")
    private String legalRepresentative;

    /**
     * 注册地址
     */
    @ApiModelProperty(value = "注册地址", position = 6)
    @TableField(value = "registered_address")
    private String registeredAddress;

    /**
     * 税号
     */
    @ApiModelProperty(value = "税号", position = 7)
    @TableField(value = "duty_paragraph")
    private String dutyParagraph;

    /**
     * 本位币货币中文名称
     */
    @ApiModelProperty(value = "本位币货币中文名称", position = 8)
    @TableField(value = "base_currency_name")
    private String baseCurrencyName;

    /**
     * 本位币货币简称
     */
    @ApiModelProperty(value = "本位币货币简称", position = 9)
    @TableField(value = "base_currency")
    private String baseCurrency;

    /**
     * 预算币种货币中文名称
     */
    @ApiModelProperty(value = "预算币种货币中文名称", position = 10)
    @TableField(value = "budget_currency_name")
    private String budgetCurrencyName;

    /**
     * 预算币种货币简称
     */
    @ApiModelProperty(value = "预算币种货币简称", position = 11)
    @TableField(value = "budget_currency")
    private String budgetCurrency;

    /**
     * 对应EKP机构/部门名称
     */
    @ApiModelProperty(value = "对应EKP机构/部门名称", position = 12)
    @TableField(value = "dept_name")
    private String deptName;

    /**
     * 对应EKP机构/部门编号
     */
    @ApiModelProperty(value = "对应EKP机构/部门编号", position = 13)
    @TableField(value = "dept_code")
    private String deptCode;

    /**
     * 财务人员名称
     */
    @ApiModelProperty(value = "财务人员名称", position = 14)
    @TableField(value = "financial_person_name")
    private String financialPersonName;

    /**
     * 财务人员编号
     */
    @ApiModelProperty(value = "财务人员编号", position = 15)
    @TableField(value = "financial_person")
    private String financialPerson;

    /**
     * 财务管理员名称
     */
    @ApiModelProperty(value = "财务管理员名称", position = 16)
    @TableField(value = "financial_mgr_name")
    private String financialMgrName;

    /**
     * 财务管理员编号
     */
    @ApiModelProperty(value = "财务管理员编号", position = 17)
    @TableField(value = "financial_mgr")
    private String financialMgr;

    /**
     * 属性
     */
    @ApiModelProperty(value = "属性", position = 18)
    @TableField(value = "types")
    private String types;

    /**
     * 对接财务系统
     */
    @ApiModelProperty(value = "对接财务系统", position = 19)
    @TableField(value = "financial_system")
    private String financialSystem;

    /**
     * U8路径
     */
    @ApiModelProperty(value = "U8路径", position = 20)
    @TableField(value = "u8_url")
    private String u8Url;

    /**
     * K3路径
     */
    @ApiModelProperty(value = "K3路径", position = 21)
    @TableField(value = "k3_url")
    private String k3Url;

    /**
     * K3用户名称
     */
    @ApiModelProperty(value = "K3用户名称", position = 22)
    @TableField(value = "k3_person_name")
    private String k3PersonName;

    /**
     * K3用户密码
     */
    @ApiModelProperty(value = "K3用户密码", position = 23)
    @TableField(value = "k3_password")
    private String k3Password;

    /**
     * Eas用户名
     */
    @ApiModelProperty(value = "Eas用户名", position = 24)
    @TableField(value = "eas_person_name")
    private String easPersonName;

    /**
     * Eas密码
     */
    @ApiModelProperty(value = "Eas密码", position = 25)
    @TableField(value = "eas_password")
    private String easPassword;

    /**
     * Eas解决方案
     */
    @ApiModelProperty(value = "Eas解决方案", position = 26)
    @TableField(value = "eas_solution")
    private String easSolution;

    /**
     * Eas数据中心
     */
    @ApiModelProperty(value = "Eas数据中心", position = 27)
    @TableField(value = "eas_data_center")
    private String easDataCenter;

    /**
     * Eas语言
     */
    @ApiModelProperty(value = "Eas语言", position = 28)
    @TableField(value = "eas_language")
    private String easLanguage;

    /**
     * Eas数据库类型
     */
    @ApiModelProperty(value = "Eas数据库类型", position = 29)
    @TableField(value = "eas_datasource_type")
    private String easDatasourceType;

    /**
     * Eas验证类型
     */
    @ApiModelProperty(value = "Eas验证类型", position = 30)
    @TableField(value = "eas_validation_type")
    private String easValidationType;

    /**
     * Eas登录验证wsdl路径
     */
    @ApiModelProperty(value = "Eas登录验证wsdl路径", position = 31)
    @TableField(value = "eas_login_wsdl_url")
    private String easLoginWsdlUrl;

    /**
     * Eas传输凭证wsdl路径
     */
    @ApiModelProperty(value = "Eas传输凭证wsdl路径", position = 32)
    @TableField(value = "eas_transmission_wsdl_url")
    private String easTransmissionWsdlUrl;

    /**
     * 系统号/账套ID
     */
    @ApiModelProperty(value = "系统号/账套ID", position = 33)
    @TableField(value = "system_id")
    private String systemId;

    /**
     * 法定代表人证件号
     */
    @ApiModelProperty(value = "法定代表人证件号", position = 34)
    @TableField(value = "legal_representative_cardid")
    private String legalRepresentativeCardid;

    /**
     * 联系人姓名
     */
    @ApiModelProperty(value = "联系人姓名", position = 35)
    @TableField(value = "person_name")
    private String personName;

    /**
     * 联系人编号/登录名
     */
    @ApiModelProperty(value = "联系人编号/登录名", position = 36)
    @TableField(value = "person")
    private String person;

    /**
     * 联系人手机号
     */
    @ApiModelProperty(value = "联系人手机号", position = 37)
    @TableField(value = "telphone")
    private String telphone;

    /**
     * 联系人邮箱
     */
    @ApiModelProperty(value = "联系人邮箱", position = 38)
    @TableField(value = "email")
    private String email;

    /**
     * 基地财务经理名称
     */
    @ApiModelProperty(value = "基地财务经理名称", position = 39)
    @TableField(value = "base_finance_mgr_name")
    private String baseFinanceMgrName;

    /**
     * 基地财务经理编号
     */
    @ApiModelProperty(value = "基地财务经理编号", position = 40)
    @TableField(value = "base_finance_mgr")
    private String baseFinanceMgr;

    /**
     * 板块财务经理名称
     */
    @ApiModelProperty(value = "板块财务经理名称", position = 41)
    @TableField(value = "module_finance_mgr_name")
    private String moduleFinanceMgrName;

    /**
     * 板块财务经理编号
     */
    @ApiModelProperty(value = "板块财务经理编号", position = 42)
    @TableField(value = "module_finance_mgr")
    private String moduleFinanceMgr;

    /**
     * 财务总监名称
     */
    @ApiModelProperty(value = "财务总监名称", position = 43)
    @TableField(value = "finance_mgr_name")
    private String financeMgrName;

    /**
     * 财务总监编号
     */
    @ApiModelProperty(value = "财务总监编号", position = 44)
    @TableField(value = "finance_mgr")
    private String financeMgr;

    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 45)
    @TableField(value = "create_by_id")
    private String createById;

    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 46)
    @TableField(value = "update_by_id")
    private String updateById;

    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 47)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 48)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 49)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 50)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 51)
    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @ApiModelProperty(value = "备用字段6", position = 52)
    @TableField(value = "fbk6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @ApiModelProperty(value = "备用字段7", position = 53)
    @TableField(value = "fbk7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @ApiModelProperty(value = "备用字段8", position = 54)
    @TableField(value = "fbk8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @ApiModelProperty(value = "备用字段9", position = 55)
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @ApiModelProperty(value = "备用字段10", position = 56)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * currentById
     */
    @ApiModelProperty(value = "currentById", position = 57)
    @TableField(value = "current_by_id")
    private String currentById;

}
