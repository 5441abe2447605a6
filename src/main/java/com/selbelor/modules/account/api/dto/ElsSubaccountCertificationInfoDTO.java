/*
 * Carries a sub-account's real-name certification data between layers. It holds identity details,
 * certification status and links, contract template references and timing fields. Lombok generates
 * all accessors, so callers build instances by chaining setters. The class holds no logic of its
 * own.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Because of chain = true, setters return this, so calls like new
 * ElsSubaccountCertificationInfoDTO().setName(n).setMobile(m) work. Equality and hash code compare
 * only the fields declared here and ignore those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ElsSubaccountCertificationInfoDTO extends BaseDTO {
    /**
     * Changing this value makes instances serialized earlier incompatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主账户编码
     */
    private String busAccount;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 子账户id
     */
    private String subAccountId;

    /**
     * 子账户编码
     */
    private String subAccount;

    /**
     * 子账户名称
     */
    private String name;

    /**
     * 证件类型
     */
    private String idType;

    /**
     * 证件号码
     */
    private String idNumber;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 子账户accountId
     */
    private String accountId;

    /**
     * Kept separate from certificationFlowId below, since the two are distinct identifiers.
     */
    private String esignFlowId;

    /**
     * 实名状态
     */
    private String certificationStatus;

    /**
     * 实名类型
     */
    private String certificationType;

    /**
     * 银行卡四要素：银行卡号
     */
    private String bankCardNo;

    /**
     * 实名短链
     */
    private String shortLink;

    /**
     * 实名长链
     */
    private String longLink;

    /**
     * 实名流程id
     */
    private String certificationFlowId;

    /**
     * 实名验证码
     */
    private String verifyCode;

    /**
     * 合同模版编码
     */
    private String templateNumber;

    /**
     * 合同版本
     */
    private String templateVersion;

    /**
     * 合同模板名称
     */
    private String templateName;

    /**
     * 合同模板归属人
     */
    private String templateAccount;

    /**
     * 实名中时间
     */
    private Date certificationStartTime;

    /**
     *  实名创建人
     */
    private String createdAccount;

    /**
     * 静默签截止时间
     */
    private Date silentDeadline;

}
