/*
 * Maps one sample-shipment header row of table mcn_purchaser_sample_head to a MyBatis-Plus entity,
 * with each persisted field naming its column through @TableField. Lombok generates getters,
 * setters, equals, hashCode and toString, and @Accessors(chain = true) makes the generated setters
 * return this so calls can be chained. Because equals and hashCode use callSuper = false, they
 * compare only the fields declared here and ignore anything inherited from BaseEntity. Several
 * fields carry @Dict or @KeyWord settings for the project's own annotation handling, and Swagger
 * position values order the API model properties. Two fields marked exist = false are held only in
 * memory and are never written to or read from the table.
 */
package com.selbelor.modules.samplesend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 样品寄送管理
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
@TableName("mcn_purchaser_sample_head")
@ApiModel(value="mcn_purchaser_sample_head对象", description="样品寄送管理")
public class SampleTopMainHead extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**平台*/
    @TableField("platform")
    @Dict(dicCode = "sourcePlatform")
    private java.lang.String platform;
    /**对方ELS账号*/
    @ApiModelProperty(value = "对方ELS账号", position = 2)
    @TableField("to_els_account")
    private java.lang.String toElsAccount;
    /**模板序号*/
    @ApiModelProperty(value = "模板序号", position = 3)
    @TableField("template_number")
    private java.lang.String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 4)
    @TableField("template_name")
    private java.lang.String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 5)
    @TableField("template_version")
    private java.lang.String templateVersion;
    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    private java.lang.String templateAccount;
    /**单据编号*/
    @ApiModelProperty(value = "单据编号", position = 7)
    @TableField("bill_code")
    @KeyWord
    private java.lang.String billCode;
    /**单据状态*/
    @ApiModelProperty(value = "单据状态", position = 8)
    @TableField("bill_status")
    @Dict(dicCode = "billStatus")
    @KeyWord
    private java.lang.String billStatus;
    /**店铺编码*/
    @ApiModelProperty(value = "店铺编码", position = 9)
    @TableField("store_code")
    private java.lang.String storeCode;
    /**店铺名称*/
    @ApiModelProperty(value = "店铺名称", position = 10)
    @TableField("store_name")
    private java.lang.String storeName;
    /**品牌*/
    @ApiModelProperty(value = "品牌", position = 11)
    @TableField("brand")
    @Dict(dicCode = "sampleBrand")
    private java.lang.String brand;
    /**达人ID*/
    @ApiModelProperty(value = "达人ID", position = 12)
    @TableField("topman_id")
    private java.lang.String topmanId;
    /**达人名称*/
    @ApiModelProperty(value = "达人名称", position = 13)
    @TableField("topman_name")
    @KeyWord
    private java.lang.String topmanName;
    /**达人性别*/
    @ApiModelProperty(value = "达人性别", position = 14)
    @TableField("topman_sex")
    @Dict(dicCode = "sex")
    private java.lang.String topmanSex;
    /**达人地域*/
    @ApiModelProperty(value = "达人地域", position = 15)
    @TableField("topman_region")
    private java.lang.String topmanRegion;
    /**联系方式*/
    @ApiModelProperty(value = "联系方式", position = 16)
    @TableField("mobile")
    private java.lang.String mobile;
    /**微信*/
    @ApiModelProperty(value = "微信", position = 17)
    @TableField("wechat")
    private java.lang.String wechat;
    /**寄送地址*/
    @ApiModelProperty(value = "寄送地址", position = 18)
    @TableField("send_address")
    private java.lang.String sendAddress;
    /**寄送数量*/
    @ApiModelProperty(value = "寄送数量", position = 19)
    @TableField("send_num")
    private BigDecimal sendNum;
    /**快递单号*/
    @ApiModelProperty(value = "快递单号", position = 20)
    @TableField("order_code")
    private java.lang.String orderCode;
    /**推广状态*/
    @ApiModelProperty(value = "推广状态", position = 21)
    @TableField("popul_status")
    private java.lang.String populStatus;
    /**关联视频数*/
    @ApiModelProperty(value = "关联视频数", position = 22)
    @TableField("video_num")
    private BigDecimal videoNum;
    /**关联直播数*/
    @ApiModelProperty(value = "关联直播数", position = 23)
    @TableField("live_num")
    private BigDecimal liveNum;
    /**销售件数*/
    @ApiModelProperty(value = "销售件数", position = 24)
    @TableField("sale_pieces")
    private BigDecimal salePieces;
    /**销售额*/
    @ApiModelProperty(value = "销售额", position = 25)
    @TableField("sales")
    private BigDecimal sales;
    /**来源单据类型*/
    @ApiModelProperty(value = "来源单据类型", position = 26)
    @TableField("source_bill_type")
    @Dict(dicCode = "sampleTopMainSourceBillType")
    private java.lang.String sourceBillType;
    /**来源单据编号*/
    @ApiModelProperty(value = "来源单据编号", position = 27)
    @TableField("source_bill_code")
    private java.lang.String sourceBillCode;
    /**负责人子账号*/
    @ApiModelProperty(value = "负责人子账号", position = 28)
    @TableField("lead_sub_account")
    private java.lang.String leadSubAccount;
    /**负责人*/
    @ApiModelProperty(value = "负责人", position = 29)
    @TableField("lead")
    private java.lang.String lead;
    /**所属团队*/
    @ApiModelProperty(value = "所属团队", position = 30)
    @TableField("team")
    private java.lang.String team;
    /**发布审批策略*/
    @ApiModelProperty(value = "发布审批策略", position = 31)
    @TableField("pubish_audit")
    @Dict(dicCode = "is_pubish_audit")
    private java.lang.String pubishAudit;
    /**发布审批状态*/
    @ApiModelProperty(value = "发布审批状态", position = 32)
    @TableField("pubish_audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private java.lang.String pubishAuditStatus;
    /**发布审批流程ID*/
    @ApiModelProperty(value = "发布审批流程ID", position = 33)
    @TableField("pubish_flow_id")
    private java.lang.String pubishFlowId;
    /**提交状态*/
    @ApiModelProperty(value = "提交状态", position = 34)
    @TableField("submit_status")
    @Dict(dicCode = "submitStatus")
    private java.lang.String submitStatus;
    /**我的商品-推广者信息行ID*/
    @ApiModelProperty(value = "我的商品-推广者信息行ID", position = 35)
    @TableField("fbk1")
    private java.lang.String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 36)
    @TableField("fbk2")
    @JsonIgnore
    private java.lang.String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 37)
    @TableField("fbk3")
    @JsonIgnore
    private java.lang.String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 38)
    @TableField("fbk4")
    @JsonIgnore
    private java.lang.String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 39)
    @TableField("fbk5")
    @JsonIgnore
    private java.lang.String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 40)
    @TableField("fbk6")
    @JsonIgnore
    private java.lang.String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 41)
    @TableField("fbk7")
    private java.lang.String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 42)
    @TableField("fbk8")
    @JsonIgnore
    private java.lang.String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 43)
    @TableField("fbk9")
    @JsonIgnore
    private java.lang.String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 44)
    @TableField("fbk10")
    @JsonIgnore
    private java.lang.String fbk10;
    /**公司*/
    @ApiModelProperty(value = "公司")
    @TableField("company")
    @Dict(dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)", dicCode = "org_code = '${company}' and org_category_code = 'companyCode'")
    private java.lang.String company;
    /**公司名称*/
    @ApiModelProperty(value = "公司名称")
    @TableField("company_name")
    private java.lang.String companyName;

    /**
     * Because exist = false keeps this list out of generated SQL, saving or loading a header
     * through MyBatis-Plus does not save or load its items; they have to be handled on their own.
     * The field has no private modifier, so code in the same package can reach it directly as well
     * as through the accessors.
     */
    @TableField(exist = false)
    List<SampleTopMainItem> sampleTopMainItems;

    /**
     * Also excluded from SQL by exist = false, so any value set here is lost once the entity is
     * reloaded from the table, and a header read straight from the table has null here rather than
     * zero.
     */
    @TableField(exist = false)
    private Integer quantity;

    /**
     * Lombok does not generate a setter when a method with this name already exists, so this
     * hand-written void version replaces the chained one. Calls to setSampleTopMainItems therefore
     * return nothing and cannot be chained, unlike the other setters. It stores the reference it
     * is given without copying, so later changes to the caller's list show up in this entity.
     */
    public void setSampleTopMainItems(List<SampleTopMainItem> sampleTopMainItems) {
        this.sampleTopMainItems = sampleTopMainItems;
    }

}
