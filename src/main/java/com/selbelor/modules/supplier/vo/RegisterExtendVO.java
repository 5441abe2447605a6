package com.selbelor.modules.supplier.vo;

import lombok.ToString;

/**
 * 供应商自助注册（达人通）的注册表单；字段同 RegisterVO
 */
@ToString(callSuper = true)
public class RegisterExtendVO extends RegisterVO {
}
