/*
 * Maps one row of the mcn_company_store_head table to a MyBatis-Plus entity that describes a
 * store: its template and business accounts, platform and store classification, experience scores,
 * brand data, responsible admin, authorization state and owning company. Lombok generates getters
 * and setters, and the setters return this so they can be chained. Lombok's equals and hashCode
 * compare only the fields declared here and ignore those inherited from BaseEntity. Fields marked
 * with @TableField(exist = false) have no column and are never read or written by the mapper; they
 * carry sales, goods, influencer, video, live and 30-day figures that callers fill in. Several
 * fields carry @Dict or @KeyWord markers for the common aspect annotations.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 企业店铺信息头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("mcn_company_store_head")
@ApiModel(value = "mcn_company_store_head对象", description = "企业店铺信息头")
public class CompanyStoreHead extends BaseEntity {
    /**
     * A fixed serialVersionUID lets serialized instances still deserialize after compatible edits
     * to the class, instead of failing on a recomputed UID.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    private String templateNumber;

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    private String templateName;

    /**
     * Boxed Integer, so an unset version stays null rather than defaulting to zero.
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;

    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    private String templateAccount;

    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 6)
    private String busAccount;

    @TableField(value = "store_code")
    @ApiModelProperty(value = "店铺SRM编码", position = 7)
    private String storeCode;

    /**
     * 平台
     */
    @TableField(value = "platform")
    @ApiModelProperty(value = "平台分类", position = 8)
    @Dict(dicCode = "source")
    private String platform;

    @TableField(value = "logo")
    @ApiModelProperty(value = "店铺logo", position = 9)
    private String logo;

    @TableField(value = "shop_id")
    @KeyWord
    @ApiModelProperty(value = "店铺ID", position = 10)
    private String shopId;

    /**
     * 店铺名称
     */
    @TableField(value = "name")
    @ApiModelProperty(value = "店铺名称", position = 10)
    @KeyWord
    private String name;

    /**
     * 店铺类型
     */
    @TableField(value = "type")
    @Dict(dicCode = "storeType")
    @ApiModelProperty(value = "店铺类型", position = 11)
    private String type;

    /**
     * 合作类型
     */
    @TableField(value = "cooperation_type")
    @Dict(dicCode = "cooperationType")
    @ApiModelProperty(value = "合作类型", position = 12)
    private String cooperationType;

    /**
     * 类目
     */
    @TableField(value = "category")
    @Dict(dicCode = "category")
    @ApiModelProperty(value = "店铺类目", position = 13)
    private String category;

    /**
     * 商家体验分
     */
    @TableField(value = "experience_num")
    @ApiModelProperty(value = "商家体验分", position = 14)
    private String experienceNum;

    /**
     * 商品体验
     */
    @TableField(value = "goods_experience")
    @ApiModelProperty(value = "商品体验", position = 15)
    private String goodsExperience;

    /**
     * 商家服务
     */
    @TableField(value = "service")
    @ApiModelProperty(value = "商家服务", position = 16)
    private String service;

    /**
     * 物流体验
     */
    @TableField(value = "logistics_experience")
    @ApiModelProperty(value = "物流体验", position = 17)
    private String logisticsExperience;

    /**
     * Typed as Object rather than String, so callers may assign any value, and JSON output follows
     * the runtime type it holds.
     */
    @TableField(value = "brand_logo")
    @ApiModelProperty(value = "品牌logo", position = 18)
    private Object brandLogo;

    @TableField(value = "brand_code")
    @ApiModelProperty(value = "品牌编码", position = 19)
    private String brandCode;

    @TableField(value = "brand_name")
    @ApiModelProperty(value = "品牌名称", position = 20)
    private String brandName;

    @TableField(value = "brand_desc")
    @ApiModelProperty(value = "品牌描述", position = 21)
    private String brandDesc;

    @TableField(value = "brand_category")
    @ApiModelProperty(value = "品牌分类", position = 22)
    private String brandCategory;

    @TableField(value = "goods_id")
    @ApiModelProperty(value = "商品ID", position = 23)
    private String goodsId;

    @TableField(value = "admin_id")
    @ApiModelProperty(value = "负责人ID", position = 24)
    private String adminId;

    @TableField(value = "admin_name")
    @ApiModelProperty(value = "负责人名称", position = 25)
    private String adminName;

    /**
     * Stored as plain text with no format checks in this class.
     */
    @TableField(value = "auth_phone")
    @ApiModelProperty(value = "授权手机号码", position = 26)
    private String authPhone;

    /**
     * The stored value is a code from the authState dictionary, not display text.
     */
    @TableField(value = "auth_state")
    @ApiModelProperty(value = "授权状态", position = 26)
    @Dict(dicCode = "authState")
    private String authState;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "auth_time")
    @ApiModelProperty(value = "授权时间", position = 27)
    private Date authTime;

    /**
     * Formatted exactly like authTime, so both dates round-trip through JSON in the same zone.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "expire_time")
    @ApiModelProperty(value = "到期时间", position = 28)
    private Date expireTime;

    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "auth_expire_time")
    @ApiModelProperty(value = "授权到期时间", position = 28)
    private Date authExpireTime;

    /**
     * Free text with no length check here; the column limits what can be saved.
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 29)
    private String remark;

    /**
     * dictTable points the lookup at purchase_organization_info, and dicCode holds a SQL condition
     * that references ${company} and keeps only rows whose org_category_code is companyCode.
     * dicText is a SQL expression that joins org_code and org_name with an underscore, so code
     * 1000 with name Sales gives 1000_Sales.
     */
    @ApiModelProperty("公司")
    @TableField(value = "company")
    @Dict(dictTable = "purchase_organization_info", dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * Saved in its own column next to company, so nothing in this class keeps it in step with the
     * organization name that the company lookup produces.
     */
    @ApiModelProperty("公司名称")
    @TableField(value = "company_name")
    private String companyName;

    /** 销量(件) */
    @TableField(exist = false)
    @ApiModelProperty(value = "销量(件)")
    private String salesNum;

    /** 总销售额(最低) */
    @TableField(exist = false)
    @ApiModelProperty(value = "总销售额(最低)")
    private String salesAmountMin;

    /** 总销售额(最高) */
    @TableField(exist = false)
    @ApiModelProperty(value = "总销售额(最高)")
    private String salesAmountMax;

    /** 总商品数 */
    @TableField(exist = false)
    @ApiModelProperty(value = "总商品数")
    private String goodsNum;

    /** 关联达人数 */
    @TableField(exist = false)
    @ApiModelProperty(value = "关联达人数")
    private String topmanNum;

    /** 关联视频数 */
    @TableField(exist = false)
    @ApiModelProperty(value = "关联视频数")
    private String videosNum;

    /** 关联直播数 */
    @TableField(exist = false)
    @ApiModelProperty(value = "关联直播数")
    private String livesNum;

    /** 查询天数 */
    @TableField(exist = false)
    @ApiModelProperty(value = "查询天数(天)")
    private String queryDay;

    /** 页面数据是否为新增的店铺 */
    @TableField(value = "is_page_add")
    private String isPageAdd;

    /** 近30天关联达人 */
    @TableField(exist = false)
    @ApiModelProperty(value = "近30天关联达人")
    private Long d30TopManNum;

    /** 近30天销量 */
    @TableField(exist = false)
    @ApiModelProperty(value = "近30天销量")
    private Long d30SaleNum;

    /** 近30天销售额 */
    @TableField(exist = false)
    @ApiModelProperty(value = "近30天销售额")
    private String d30SaleVol;

    /** 详情来源地址 */
    @TableField(value = "detail_url")
    private String detailUrl;

    /** 数据类型 */
    @TableField(value = "data_type")
    private String dataType;

    /** 售卖店铺 */
    @TableField(value = "seller_id")
    private String sellerId;

    /** 监控版本 */
    @TableField(value = "monitor_version")
    private String monitorVersion;
}
