/*
 * Holds one customer's invoice header as a Lombok data object extending BaseDTO: customer identity
 * and bank details, assigned staff, address region ids, template metadata, and the invoice
 * recipient. Lombok generates getters, setters, equals, hashCode and toString. Because of the
 * chained accessors, each setter returns this, so values can be set in one expression. The
 * FieldDescribe labels give each field a readable Chinese name.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @desc  发票信息
 */
@Data
@Accessors(chain = true)
public class InvoiceInfoDTO extends BaseDTO {
    /**
     * Fixes the serialized form's version so that serialized instances stay readable while this
     * field set keeps the same shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each FieldDescribe name is a display label only. The value is not checked here, so any field
     * may stay null.
     */
    @FieldDescribe(name = "客户编码")
    private String code;
    @FieldDescribe(name = "客户名称")
    private String companyName;
    @FieldDescribe(name = "客户属性")
    private String companyNature;
    @FieldDescribe(name = "客户简称")
    private String companyShortName;
    @FieldDescribe(name = "联系电话")
    private String companyPhone;
    @FieldDescribe(name = "经营地址")
    private String companyAddr;
    @FieldDescribe(name = "客户类型")
    private String companyType;
    @FieldDescribe(name = "客户体系")
    private String companySystem;
    @FieldDescribe(name = "开户银行")
    private String companyBank;
    @FieldDescribe(name = "银行账号")
    private String companyBankAccount;
    @FieldDescribe(name = "付款方式")
    private String payType;
    /**
     * Staff appear as id and name pairs, with matching sub-account fields further down. Nothing
     * here keeps a pair consistent.
     */
    @FieldDescribe(name = "跟单员id")
    private String merchandiserId;
    @FieldDescribe(name = "跟单员名称")
    private String merchandiserName;
    @FieldDescribe(name = "销售员id")
    private String salePersonId;
    @FieldDescribe(name = "销售员名称")
    private String salePersonName;
    @FieldDescribe(name = "客户状态")
    private String customerStatus;
    @FieldDescribe(name = "审核状态")
    private String auditStatus;
    @FieldDescribe(name = "创建人ID")
    private String createById;
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;
    @FieldDescribe(name = "修改人ID")
    private String updateById;
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    /**
     * The region ids are boxed Integers, so null means unset rather than zero.
     */
    @FieldDescribe(name = "地址id")
    private Integer addressId;
    @FieldDescribe(name = "国家id")
    private Integer countryId;
    @FieldDescribe(name = "省份id")
    private Integer provinceId;
    @FieldDescribe(name = "城市id")
    private Integer cityId;
    @FieldDescribe(name = "区id")
    private Integer districtId;
    @FieldDescribe(name = "街道id")
    private Integer streetId;
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    @FieldDescribe(name = "纳税人识别号")
    private String companyCode;
    @FieldDescribe(name = "创建公司")
    private Integer companyId;
    /**
     * The label says only one invoice record per company may be the default. This String field
     * stores the flag but does not enforce that rule.
     */
    @FieldDescribe(name = "是否默认发票抬头（当前公司只能选一条发票数据作为默认）")
    private String def;
    @FieldDescribe(name = "收票人")
    private String billToer;
    @FieldDescribe(name = "收票人联系方式")
    private String billToContact;
    @FieldDescribe(name = "收票人地址（详细地址）")
    private String billToAddress;
    /**
     * The labels give the expected values as personal or company, and for invoiceType as special
     * or ordinary invoice. Both are free strings.
     */
    @FieldDescribe(name = "类型 个人、公司")
    private String type;
    @FieldDescribe(name = "发票类型 专票、普票")
    private String invoiceType;
    @FieldDescribe(name = "开票电话")
    private String invoicePhone;
    @FieldDescribe(name = "开票邮箱")
    private String email;
    @FieldDescribe(name = "地址")
    private String address;
    @FieldDescribe(name = "跟单员子账号")
    private String merchandiserSubAccount;
    @FieldDescribe(name = "销售员子账号")
    private String salePersonSubAccount;
    /**
     * These four fields carry no FieldDescribe label, unlike all the fields above them.
     */
    private  String taxNumber;
    private  String seal;
    private  String splitTax;
    private  String credit;
}
