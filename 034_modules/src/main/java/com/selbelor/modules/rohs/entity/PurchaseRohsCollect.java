/*
 * Holds one RoHS data collection record, mapped by MyBatis-Plus to the purchase_rohs_collect
 * table, with each field bound to a column through @TableField and the shared columns inherited
 * from BaseEntity. Lombok generates getters, setters that return this for chaining, and
 * equals/hashCode that skip BaseEntity's fields, so two records that differ only in inherited
 * columns compare equal. Each @Dict on factory, company, purchaseOrg and categoryCode names a
 * lookup table, a condition that embeds the field's own value through a ${...} placeholder, and
 * display text that joins code and name with an underscore. The date fields carry matching
 * Jackson, fastjson and Spring formats in GMT+8, all to the second except refuesdTime, which is
 * day-only, so its time of day is dropped on output.
 */
package com.selbelor.modules.rohs.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: RoHS资料收集单
 */
@TableName("purchase_rohs_collect")
@ApiModel(value="purchase_rohs_collect对象", description="RoHS资料收集单")
@ReadConfig(ReadConfigType.HEAD)
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseRohsCollect extends BaseEntity  {
    /**
     * When instances go through Java serialization, this fixed value lets streams written before
     * fields were added or removed still be read. Without it, the JVM derives an identifier from
     * the class's shape, so adding or removing a field would change that identifier. Older
     * serialized records would then fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**供应商els账号*/
    @TableField("to_els_account")
    @KeyWord
    @ApiModelProperty(value = "供应商els账号",position = 2)
	@SrmLength(max = 50)
    private String toElsAccount;
	/**供应商erp编号*/
    @TableField("supplier_code")
    @KeyWord
    @ApiModelProperty(value = "供应商erp编号",position = 3)
    @SrmLength(max = 50)
    private String supplierCode;
	/**供应商名称*/
    @TableField("supplier_name")
    @KeyWord
    @ApiModelProperty(value = "供应商名称",position = 4)
	@SrmLength(max = 100)
    private String supplierName;
	/**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 5)
	@SrmLength(max = 100)
    private String templateName;
	/**模板编号*/
	@TableField("template_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板编号",position = 6)
	private String templateNumber;
	/**版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "版本",position = 7)
    private Integer templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "模板账号",position = 8)
	private String templateAccount;
    /**关联id*/
    @TableField("relationid")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "关联id",position = 9)
    private String relationid;
	/**RoHS收集单编号*/
    @TableField("collect_number")
    @KeyWord
    @SrmLength(max = 100)
    @ApiModelProperty(value = "RoHS收集单编号",position = 10)
    private String collectNumber;
	/**收集单状态*/
    @TableField("collect_status")
    @ApiModelProperty(value = "收集单状态",position = 11)
	@Dict(dicCode = "rohsCollectStatus")
	@SrmLength(max = 100)
    private String collectStatus;
	/**物料编号*/
    @TableField("material_number")
    @KeyWord
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料编号",position = 12)
    private String materialNumber;
	/**物料名称*/
    @TableField("material_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "物料名称",position = 13)
    private String materialName;
	/**版次*/
    @TableField("revision")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "版次",position = 14)
    private String revision;
	/**工厂*/
    @TableField("factory")
    @ApiModelProperty(value = "工厂",position = 15)
    @SrmLength(max = 100)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
			dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String factory;
	/**制造商*/
    @TableField("manufacturer")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "制造商",position = 16)
    private String manufacturer;
	/**制造商零件号*/
    @TableField("manufacturer_partno")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "制造商零件号",position = 17)
    private String manufacturerPartno;
	/**APL状态*/
    @TableField("apl_status")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "APL状态",position = 18)
    private String aplStatus;
	/**公司*/
    @TableField("company")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "公司",position = 19)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String company;
	/**采购组织*/
    @TableField("purchase_org")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织",position = 20)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;
	/**品类*/
    @TableField("category_code")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "品类",position = 21)
	@Dict(dicCode = "cate_code = '${categoryCode}' and cate_status = '1' and cate_level_code = '2'",
			dictTable = "purchase_material_code",dicText = "concat(cate_code,'_',cate_name)")
    private String categoryCode;
	/**创建人ID*/
    @TableField("create_by_id")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "创建人ID",position = 22)
    private String createById;
	/**修改人ID*/
    @TableField("update_by_id")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "修改人ID",position = 23)
    private String updateById;
	/**驳回原因*/
    @TableField("remark")
	@SrmLength(max = 1000)
    @ApiModelProperty(value = "驳回原因",position = 24)
    private String remark;
	/**扩展字段*/
    @TableField("extend_fields")
	@SrmLength(max = 1000)
    @ApiModelProperty(value = "扩展字段",position = 25)
    private String extendFields;
	/**备用字段1*/
    @TableField("fbk1")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段1",position = 26)
    private String fbk1;
	/**备用字段2*/
    @TableField("fbk2")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段2",position = 27)
    private String fbk2;
	/**备用字段3*/
    @TableField("fbk3")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段3",position = 28)
    private String fbk3;
	/**备用字段4*/
    @TableField("fbk4")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段4",position = 29)
    private String fbk4;
	/**备用字段5*/
    @TableField("fbk5")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段5",position = 30)
    private String fbk5;
	/**备用字段6*/
    @TableField("fbk6")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段6",position = 31)
    private String fbk6;
	/**备用字段7*/
    @TableField("fbk7")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段7",position = 32)
    private String fbk7;
	/**备用字段8*/
    @TableField("fbk8")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段8",position = 33)
    private String fbk8;
	/**备用字段9*/
    @TableField("fbk9")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段9",position = 34)
    private String fbk9;
	/**备用字段10*/
    @TableField("fbk10")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段10",position = 35)
    private String fbk10;
	/**busAccount*/
    @TableField("bus_account")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "busAccount",position = 36)
    private String busAccount;
	/**参与数量*/
    @TableField("participate_quantity")
    @ApiModelProperty(value = "参与数量",position = 37)
    private Integer participateQuantity;
	/**发布时间*/
	@TableField("publish_time")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "发布时间",position = 38)
	private Date publishTime;
	/**发布确认时间*/
	@TableField("publishconfirm_time")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "发布确认时间",position = 39)
	private Date publishconfirmTime;
	/**提交时间*/
	@TableField("confirm_time")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "提交时间",position = 40)
	private Date confirmTime;
	/**冻结前收集单状态*/
	@TableField("pre_collect_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "冻结前收集单状态",position = 41)
	private String preCollectStatus;
	/**驳回时间*/
	@TableField("refuesd_time")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "驳回时间",position = 42)
	private Date refuesdTime;

}
