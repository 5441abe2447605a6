/*
 * Maps one row of purchase_tender_project_open_setting_head, holding the bid-opening settings for
 * a project subpackage, linked by subpackageId and tenderProjectId. Choice fields are kept as
 * String codes such as "0" or "1"; those marked Dict are resolved through the named dictionaries,
 * and SrmLength caps text lengths. Decryption and signature durations are whole minutes.
 * openBiddingTime is written to and read from JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8, and form
 * parameters are parsed with the same pattern. Lombok's setters return this so calls can chain,
 * and equals and hashCode leave out fields inherited from BaseHeadEntity.
 */
package com.selbelor.modules.tender.openbid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购招标项目开标设置头
 */
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Accessors(chain = true)
@Setter
@Getter
@ToString
@TableName("purchase_tender_project_open_setting_head")
@ApiModel(value = "purchase_tender_project_open_setting_head对象", description = "采购招标项目开标设置头")
public class PurchaseTenderProjectOpenSettingHead extends BaseHeadEntity {

    /**
     * Java serialization compares this value when reading a stream back into the class. Because it
     * is fixed at 1 rather than computed from the class shape, a stream written before a field was
     * added or removed still loads. Any added field then gets its default value, such as null. If
     * the value changes, older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty( value = "模板名称",position = 2)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板编码
     */
    @TableField("template_number")
    @ApiModelProperty( value = "模板编码",position = 3)
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty( value = "模板版本",position = 4)
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty( value = "模板账号",position = 5)
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 解密时长（分钟）
     */
    @TableField("decryption_time")
    @ApiModelProperty( value = "解密时长（分钟）",position = 2)
    private Integer decryptionTime;
    /**
     * 签名时长（分钟）
     */
    @TableField("signature_time")
    @ApiModelProperty( value = "签名时长（分钟）",position = 3)
    private Integer signatureTime;
    /**
     * 开标人
     */
    @TableField("bid_opener")
    @ApiModelProperty( value = "开标人",position = 4)
    @SrmLength(max = 100)
    private String bidOpener;
    /**
     * 审查方式：0-预审，1-后审
     */
    @TableField("check_type")
    @ApiModelProperty( value = "审查方式：0-预审、1-后审",position = 12)
    @Dict(dicCode = "tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;
    /**
     * 招标程序：0-一步法，1-两步法
     */
    @TableField("process_type")
    @ApiModelProperty( value = "招标程序：0-一步法、1-两步法",position = 12)
    @Dict(dicCode = "processType")
    @SrmLength(max = 100)
    private String processType;
    /**
     * 招标程序步骤：0-第一步，1-第二步
     */
    @TableField("current_step")
    @ApiModelProperty(value = "招标程序步骤：0-第一步、1-第二步", position = 12)
    @SrmLength(max = 100)
    @Dict(dicCode = "resultTenderEvaluationPeriod")
    private String currentStep;
    /**
     * 是否公布报价
     */
    @TableField("is_anno_quote")
    @ApiModelProperty( value = "是否公布报价",position = 4)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String annoQuote;
    /**
     * 状态：0-新建，1-已发布
     */
    @TableField("status")
    @ApiModelProperty(value = "状态：0-新建，1-已发布", position = 4)
    @SrmLength(max = 100)
    private String status;
    /**
     * 开标人els账号
     */
    @TableField("bid_opener_els_account")
    @ApiModelProperty( value = "开标人Els账号",position = 5)
    @SrmLength(max = 50)
    private String bidOpenerElsAccount;
    /**
     * 开标人子账号
     */
    @TableField("bid_opener_els_sub_account")
    @ApiModelProperty( value = "开标人子账号",position = 6)
    @SrmLength(max = 50)
    private String bidOpenerElsSubAccount;
    /**
     * 自动开标：0-否，1-是
     */
    @TableField("is_auto_open_bid")
    @ApiModelProperty( value = "自动开标：0-否，1-是",position = 7)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String autoOpenBid;
    /**
     * 开标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("open_bidding_time")
    @ApiModelProperty(value = "开标时间", position = 18)
    private Date openBiddingTime;
    /**
     * 分包唯一标识
     */
    @TableField("subpackage_id")
    @ApiModelProperty( value = "分包唯一标识",position = 8)
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 项目ID
     */
    @TableField("tender_project_id")
    @ApiModelProperty( value = "项目ID",position = 9)
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 备用字段
     */
    @TableField("fbk1")
    @ApiModelProperty( value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @TableField("fbk2")
    @ApiModelProperty( value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @TableField("fbk3")
    @ApiModelProperty( value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @TableField("fbk4")
    @ApiModelProperty( value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @TableField("fbk5")
    @ApiModelProperty( value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @TableField("fbk6")
    @ApiModelProperty( value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @TableField("fbk7")
    @ApiModelProperty( value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @TableField("fbk8")
    @ApiModelProperty( value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @TableField("fbk9")
    @ApiModelProperty( value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @TableField("fbk10")
    @ApiModelProperty( value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk10;
}
