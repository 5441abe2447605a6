/*
 * Holds the registration form data for a supplier as plain strings: template number, name and
 * version, company and contact details, a password with its confirmation copy, and three mode
 * fields. Each field carries a FieldDescribe annotation whose name gives its Chinese label.
 */
package com.selbelor.modules.supplier.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors, toString, equals and hashCode. Chained setters return this, so calls
 * can be joined. Equality compares only the fields declared here, not those inherited from
 * BaseDTO.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierReplaceRegisterDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /** 供应商模板编号 */
    @FieldDescribe(name="供应商模板编号")
    private String templateNumbe;

    /** 供应商模板名称 */
    @FieldDescribe(name="供应商模板名称")
    private String templateName;

    /** 供应商模板版本 */
    @FieldDescribe(name="供应商模板版本")
    private String templateVersion;

    /** 企业名称 */
    @FieldDescribe(name="企业名称")
    private String companyName;

    /** 联系人姓名 */
    @FieldDescribe(name="联系人姓名")
    private String contactsName;

    /** 手机号码 */
    @FieldDescribe(name="手机号")
    private String phoneNumber;

    /** 邮箱 */
    @FieldDescribe(name="邮箱")
    private String email;

    /** 用户密码 */
    @FieldDescribe(name="密码")
    private String password;

    /** 确认密码 */
    @FieldDescribe(name="确认密码")
    private String comfirmPasswrod;

    /** 添加为 */
    @FieldDescribe(name="添加为")
    private String addAs;

    /** 是否非工商注册*/
    @FieldDescribe(name = "是否非工商注册")
    private String person;

    /** 供应商协同方式 */
    @FieldDescribe(name="供应商协同方式")
    private String needCoordination;
}
