/*
 * Describes one organization header row, mapped by MyBatis-Plus to table
 * mcn_organization_industry_head. It holds the organization's profile and contact fields, its
 * talent and broadcast counts, and ten spare text columns. It also carries a list of
 * OrganizationIndustryItem rows that is not a database column. Lombok generates the accessors and
 * toString, and Swagger annotations describe each property for the API docs.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * With chain = true, the setters Lombok generates return this. With callSuper = false, equals and
 * hashCode compare only the fields declared here. So two heads that differ only in inherited
 * BaseEntity fields count as equal.
 */
@TableName("mcn_organization_industry_head")
@ApiModel(value = "mcn_organization_industry_head对象", description = "MCN-机构管理头表信息")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class OrganizationIndustryHead extends BaseEntity {

    @ApiModelProperty(value = "业务模板编码", position = 1)
    @TableField("template_number")
    private String templateNumber;

    @ApiModelProperty(value = "业务模板名称", position = 2)
    @TableField("template_name")
    private String templateName;

    @ApiModelProperty(value = "模板版本", position = 3)
    @TableField("template_version")
    private String templateVersion;

    @ApiModelProperty(value = "模板账号", position = 4)
    @TableField("template_account")
    private String templateAccount;

    @ApiModelProperty(value = "平台", position = 5)
    @TableField("platform")
    private String platform;

    @ApiModelProperty(value = "机构logo", position = 6)
    @TableField("logo")
    private String logo;

    @ApiModelProperty(value = "机构编码", position = 7)
    @TableField("organ_code")
    private String organCode;

    @ApiModelProperty(value = "机构名称", position = 8)
    @TableField("organ_name")
    private String organName;

    @ApiModelProperty(value = "入驻时间", position = 9)
    @TableField("settled_date")
    private Date settledDate;

    @ApiModelProperty(value = "机构类型", position = 10)
    @TableField("organ_type")
    private String organType;

    @ApiModelProperty(value = "带货分类", position = 11)
    @TableField("commerce_category")
    private String commerceCategory;

    @ApiModelProperty(value = "机构分类", position = 12)
    @TableField("organ_category")
    private String organCategory;

    /**
     * The count-like columns from here through topmanServiceTopTimes are typed BigDecimal, not an
     * integer type, so they accept fractional values and null.
     */
    @ApiModelProperty(value = "优质达人数", position = 13)
    @TableField("topman_num")
    private BigDecimal topmanNum;

    @ApiModelProperty(value = "优质达人粉丝数", position = 14)
    @TableField("topman_fans_num")
    private BigDecimal topmanFansNum;

    @ApiModelProperty(value = "开播达人数", position = 15)
    @TableField("topman_play_fans_num")
    private BigDecimal topmanPlayFansUum;

    @ApiModelProperty(value = "达人开播场次", position = 16)
    @TableField("topman_play_num")
    private BigDecimal topmanPlayNum;

    @ApiModelProperty(value = "爆单次数", position = 17)
    @TableField("explosive_times")
    private BigDecimal explosiveTimes;

    @ApiModelProperty(value = "入围达人服务榜单次数", position = 18)
    @TableField("topman_service_top_times")
    private BigDecimal topmanServiceTopTimes;

    /**
     * The API model describes this field as the contact person, and linkInformation as the way to
     * reach them.
     */
    @ApiModelProperty(value = "联系人", position = 19)
    @TableField("link")
    private String link;

    @ApiModelProperty(value = "联系方式", position = 20)
    @TableField("link_information")
    private String linkInformation;

    @ApiModelProperty(value = "微信", position = 21)
    @TableField("wechat")
    private String wechat;

    @ApiModelProperty(value = "备注", position = 22)
    @TableField("remark")
    private String remark;

    /**
     * Each of fbk1 through fbk10 maps to the column of the same name, and their Swagger positions
     * run from 23 to 32 in order.
     */
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField("fbk5")
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField("fbk6")
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField("fbk7")
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField("fbk8")
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField("fbk9")
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField("fbk10")
    private String fbk10;

    @TableField(exist = false)
    List<OrganizationIndustryItem> organizationIndustryManageItems;

    // Plain (non-chained) setter, written out so Lombok does not generate the chained one
    public void setOrganizationIndustryManageItems(List<OrganizationIndustryItem> organizationIndustryManageItems) {
        // Because this setter is written by hand, Lombok does not generate one, so it returns void
        // and cannot sit in a setter chain. The getter is still generated by @Data. The list
        // reference is stored as passed, and null is accepted.
        this.organizationIndustryManageItems = organizationIndustryManageItems;
    }
}
