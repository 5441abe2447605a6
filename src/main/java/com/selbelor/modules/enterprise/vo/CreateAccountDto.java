package com.selbelor.modules.enterprise.vo;

import com.selbelor.api.dto.BaseCreateAccountDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开放接口开通企业账号的参数：在开户参数之外带上开通的身份（purchase 采购方 / sale 供应方）与企业账号
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CreateAccountDto extends BaseCreateAccountDto {

    /** 开通身份：purchase 采购方，sale 供应方（须带 elsAccount） */
    private String permissionType;

    /** 企业账号 */
    private String elsAccount;
}
