/*
 * Holds one enterprise's business-registration record as flat fields that are passed between
 * layers and serialized to JSON. Lombok's @Data generates the getters, setters, toString, equals
 * and hashCode, and @Accessors(chain = true) makes each setter return this, so a record can be
 * filled as new ElsEnterpriseInfoDTO().setName(n).setCreditCode(c). Fastjson writes and parses
 * each Date with the pattern yyyy-MM-dd HH:mm:ss, which carries no time zone, so the zone
 * configured for fastjson decides which instant a text value maps to. The Integer fields stay null
 * when a value is absent rather than becoming 0. Because @Data does not call super by default,
 * equals and hashCode compare only the fields declared here, not those inherited from BaseDTO.
 */
package com.selbelor.modules.enterprise.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 企业工商信息映射传输对象
 */
@Data
@Accessors(chain = true)
public class ElsEnterpriseInfoDTO extends BaseDTO {
    /**
     * Pinned serial version, so Java serialization (if it reaches this class through its parent
     * type) keeps reading streams written before a field change; changing the number makes those
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 企业规模分值
     */
    private Integer percentileScore;

    /**
     * 人员规模，如5-10人
     */
    private String staffNumRange;

    /**
     * 营业期限自，格式如2019-10-10 00:00:00
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date fromTime;

    /**
     * 企业类型
     */
    private String type;

    /**
     * 债券名称
     */
    private String bondBame;

    /**
     * 小微企业标识
     */
    private String microEnt;

    /**
     * 曾用债券名
     */
    private String usedBondName;

    /**
     * 注册号
     */
    private String regNumber;

    /**
     * 注册资本 ，如1000.00万人民币元
     */
    private String regCapital;

    /**
     * 企业名称
     */
    private String name;

    /**
     * 登记机关
     */
    private String regInstitute;

    /**
     * 注册地址
     */
    private String regLocation;

    /**
     * 所属行业
     */
    private String industry;

    /**
     * 核准时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date approvedTime;

    /**
     * 修改日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateTimes;

    /**
     * 参保人数
     */
    private Integer socialStaffNum;

    /**
     * 标签列表
     */
    private String tags;

    /**
     * 纳税人识别号
     */
    private String taxNumber;

    /**
     * 经营范围
     */
    private String businessScope;

    /**
     * Plain string passed through as is: unlike the Date fields it has no format annotation, so
     * fastjson maps it by the key property3 alone, and an absent key leaves it null.
     */
    private String property3;

    /**
     * 简称
     */
    private String alias;

    /**
     * 组织机构代码
     */
    private String orgNumber;

    /**
     * 经营状态
     */
    private String regStatus;

    /**
     * 成立日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date establishTime;

    /**
     * 债券类型
     */
    private String bondType;

    /**
     * 法定代表人
     */
    private String legalPersonName;

    /**
     * 营业期限至 格式如2019-10-10 00:00:00
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date toTime;

    /**
     * 实缴资本
     */
    private String actualCapital;

    /**
     * 公司类型
     */
    private String companyOrgType;

    /**
     * 省份
     */
    private String base;

    /**
     * 地区
     */
    private String area;

    /**
     * 国家
     */
    private String country;

    /**
     * 统一社会信用代码
     */
    private String creditCode;

    /**
     * 曾用名
     */
    private String historyNames;

    /**
     * 历史名称列表
     */
    private String historyNameList;

    /**
     * 债券编号
     */
    private String bondNum;

    /**
     * 注册资本币种
     */
    private String regCapitalCurrency;

    /**
     * 实缴资本币种
     */
    private String actualCapitalCurrency;

    /**
     * 企业邮箱
     */
    private String email;

    /**
     * 企业网址
     */
    private String websiteList;

    /**
     * 企业电话
     */
    private String phoneNumber;

    /**
     * 吊销日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date revokeDate;

    /**
     * 吊销原因
     */
    private String revokeReason;

    /**
     * 注销日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date cancelDate;

    /**
     * 注销原因
     */
    private String cancelReason;

    /**
     * 城市
     */
    private String city;

    /**
     * 区
     */
    private String district;

    /**
     * 行业代码
     */
    private String category;

    /**
     * 行业大类
     */
    private String categoryBig;

    /**
     * 行业中类
     */
    private String categoryMiddle;

    /**
     * 行业小类
     */
    private String categorySmall;

    /**
     * 扩展字段
     */
    private String extendFields;

    /**
     * 扩展字段
     */
    private String fbk1;

    /**
     * 扩展字段
     */
    private String fbk2;

    /**
     * 扩展字段
     */
    private String fbk3;

    /**
     * 扩展字段
     */
    private String fbk4;

    /**
     * 扩展字段
     */
    private String fbk5;

    /**
     * 扩展字段
     */
    private String fbk6;

    /**
     * 扩展字段
     */
    private String fbk7;

    /**
     * 扩展字段
     */
    private String fbk8;

    /**
     * 扩展字段
     */
    private String fbk9;

    /**
     * 扩展字段
     */
    private String fbk10;

    /**
     * 扩展字段
     */
    private String fbk11;

    /**
     * 扩展字段
     */
    private String fbk12;

    /**
     * 扩展字段
     */
    private String fbk13;

    /**
     * 扩展字段
     */
    private String fbk14;

    /**
     * 扩展字段
     */
    private String fbk15;

    /**
     * 扩展字段
     */
    private String fbk16;

    /**
     * 扩展字段
     */
    private String fbk17;

    /**
     * 扩展字段
     */
    private String fbk18;

    /**
     * 扩展字段
     */
    private String fbk19;

    /**
     * 扩展字段
     */
    private String fbk20;

    /**
     * 扩展字段
     */
    private String fbk21;

    /**
     * 扩展字段
     */
    private String fbk22;

    /**
     * 扩展字段
     */
    private String fbk23;

    /**
     * 扩展字段
     */
    private String fbk24;

    /**
     * 扩展字段
     */
    private String fbk25;

    /**
     * 扩展字段
     */
    private String fbk26;

    /**
     * 扩展字段
     */
    private String fbk27;

    /**
     * 扩展字段
     */
    private String fbk28;

    /**
     * 扩展字段
     */
    private String fbk29;

    /**
     * 扩展字段
     */
    private String fbk30;

    /**
     * 扩展字段
     */
    private String fbk31;

    /**
     * 扩展字段
     */
    private String fbk32;

    /**
     * 扩展字段
     */
    private String fbk33;

    /**
     * 扩展字段
     */
    private String fbk34;

    /**
     * 扩展字段
     */
    private String fbk35;

    /**
     * 扩展字段
     */
    private String fbk36;

    /**
     * 扩展字段
     */
    private String fbk37;

    /**
     * 扩展字段
     */
    private String fbk38;

    /**
     * 扩展字段
     */
    private String fbk39;

    /**
     * 扩展字段
     */
    private String fbk40;

    /**
     * 注册日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date registerDate;

    /**
     * 营业执照照片
     */
    private String businessLicense;

    /**
     * Free-text string with no format or validation in this class; the generated setter accepts
     * any value, including null, and fastjson writes it under the key staging like the other plain
     * fields.
     */
    private String staging;

    /**
     * Separate field with no check tying it to staging, so code that sets or clears one must
     * handle the other itself if the two are to stay consistent.
     */
    private String stagingReason;

    /**
     * 企业logo
     */
    private String enterpriseLogo;

    /**
     * 企业电话
     */
    private String phone;

    /**
     * 是否为个人
     */
    private String isPerson;

    /**
     * 数据版本号
     */
    private Integer dataVersion;
}
