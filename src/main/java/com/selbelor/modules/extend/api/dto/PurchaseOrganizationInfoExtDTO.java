/*
 * Extends the purchase organization DTO with extra organization, contact, registration,
 * deposit-account and invoice fields. Each new field is bound to a fixed lowercase JSON key
 * through fastjson's JSONField, so the wire names hold even where the Java name differs, as
 * biaobaoFlag does with "biaobaoflag".
 */
package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the fields declared here.
 * Chained accessors make each setter return this, so several fields can be filled in one
 * expression.
 */
@Data
@Accessors(chain = true)
public class PurchaseOrganizationInfoExtDTO extends PurchaseOrganizationInfoDTO {
    /**
     * Pins the serialization id so that Java serialization of this class does not derive one from
     * the current field layout.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单位唯一标识
     */
    @JSONField(name = "danweiguid")
    private String danweiguid;

    /**
     * 国家地区
     */
    @JSONField(name = "countryarea")
    private String countryarea;

    /**
     * 单位类型
     */
    @JSONField(name = "danweitype")
    private String danweitype;

    /**
     * 联系人
     */
    @JSONField(name = "realname")
    private String realname;

    /**
     * 联系人电话
     */
    @JSONField(name = "lianxitel")
    private String lianxitel;

    /**
     * 联系人邮箱
     */
    @JSONField(name = "lianxiemail")
    private String lianxiemail;

    /**
     * 注册资本
     */
    @JSONField(name = "zhuceziben")
    private String zhuceziben;

    /**
     * 币种
     */
    @JSONField(name = "currency")
    private String currency;

    /**
     * 营业期限起始
     */
    @JSONField(name = "yingyeqixianfrom")
    private Date yingyeqixianfrom;

    /**
     * 营业期限截止
     */
    @JSONField(name = "yingyeqixianto")
    private Date yingyeqixianto;

    /**
     * 保证金开户银行
     */
    @JSONField(name = "baozhengjinbank")
    private String baozhengjinbank;

    /**
     * 保证金账号
     */
    @JSONField(name = "baozhengjinaccount")
    private String baozhengjinaccount;

    /**
     * 发票抬头
     */
    @JSONField(name = "fapiaotitle")
    private String fapiaotitle;

    /**
     * 地址
     */
    @JSONField(name = "address")
    private String address;

    /**
     * 手机
     */
    @JSONField(name = "localmobile")
    private String localmobile;


    /**
     * 标包标志
     */
    @JSONField(name = "biaobaoflag")
    private String biaobaoFlag;
}
