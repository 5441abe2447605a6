/*
 * Holds one MCD data-collection record as a MyBatis-Plus entity bound to the purchase_mcd_collect
 * table. Each field maps to a column through @TableField and is described for Swagger through
 * @ApiModelProperty. A record ties a supplier (ELS account, ERP code, name) to a material, the
 * material's organisation (factory, company, purchasing org, category), the template the record
 * was built from, a collection status, ten spare text columns and four timestamps. The @Dict
 * settings on factory, company, purchaseOrg and categoryCode embed a ${...} placeholder in their
 * query text. That placeholder uses the Java field name, such as ${purchaseOrg}, rather than the
 * column name purchase_org.
 */
package com.selbelor.modules.mcd.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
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
 * Lombok generates getters, setters, toString, equals and hashCode. With chain = true each setter
 * returns this, so calls can be chained, as in new
 * PurchaseMcdCollect().setCollectNumber(a).setCollectStatus(b). Because callSuper = false, equals
 * and hashCode compare only the fields declared in this class, so two records that differ only in
 * inherited BaseEntity fields compare as equal. Swagger orders properties by position, which lists
 * refuesdTime (42) after confirmTime (40). refuesdTime is also the only timestamp whose Jackson,
 * fastjson and Spring binding patterns are date-only (yyyy-MM-dd), so its time of day is not
 * written out as JSON. The other three timestamps use yyyy-MM-dd HH:mm:ss, and Jackson renders all
 * four in GMT+8.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_mcd_collect")
@ApiModel(value="purchase_mcd_collect对象", description="MCD资料收集单")
public class PurchaseMcdCollect extends BaseEntity {
    /**
     * Fixing serialVersionUID at 1 stops Java serialization from deriving the value from the
     * class's shape. Adding or removing fields therefore does not by itself make earlier
     * serialized instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    /**供应商els账号*/
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商els账号", position = 2)
    private String toElsAccount;

    /**供应商erp编号*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商erp编号", position = 3)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商名称", position = 4)
    private String supplierName;
    
    /**模板名称*/
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称", position = 5)
    private String templateName;

    /**模板编号*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号", position = 6)
    private String templateNumber;

    /**版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 7)
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号", position = 8)
    private String templateAccount;

    /**关联id*/
    @TableField(value = "relationid")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "关联id", position = 9)
    private String relationid;

    /**MCD资料收集单编号*/
    @TableField(value = "collect_number")
    @KeyWord
    @SrmLength(max = 100)
    @ApiModelProperty(value = "MCD资料收集单编号", position = 10)
    private String collectNumber;

    /**收集单状态*/
    @TableField(value = "collect_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "收集单状态", position = 11)
    @Dict(dicCode = "mcdCollectStatus")
    private String collectStatus;

    /**物料编号*/
    @TableField(value = "material_number")
    @KeyWord
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料编号", position = 12)
    private String materialNumber;

    /**物料名称*/
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料名称", position = 13)
    private String materialName;

    /**版次*/
    @TableField(value = "revision")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "版次", position = 14)
    private String revision;

    /**工厂*/
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 15)
    @SrmLength(max = 100)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**制造商*/
    @TableField(value = "manufacturer")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "制造商", position = 16)
    private String manufacturer;

    /**制造商零件号*/
    @TableField(value = "manufacturer_partno")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "制造商零件号", position = 17)
    private String manufacturerPartno;

    /**APL状态*/
    @TableField(value = "apl_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "APL状态", position = 18)
    private String aplStatus;

    /**公司*/
    @SrmLength(max = 100)
    @TableField(value = "company")
    @ApiModelProperty(value = "公司", position = 19)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**采购组织*/
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织", position = 20)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**品类*/
    @TableField(value = "category_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "品类", position = 21)
    @Dict(dicCode = "cate_code = '${categoryCode}' and cate_status = '1' and cate_level_code = '2'", dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    private String categoryCode;

    /**重量(g)*/
    @TableField(value = "weight_total")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "重量(g)", position = 22)
    private String weightTotal;

    /**创建人ID*/
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "创建人ID", position = 23)
    private String createById;

    
    /**修改人ID*/
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "修改人ID", position = 24)
    private String updateById;

       
    /**备注*/
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "备注", position = 25)
    private String remark;

    /**扩展字段*/
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 26)
    private String extendFields;

    /**备用字段1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段1", position = 27)
    private String fbk1;

    /**备用字段2*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段2", position = 28)
    private String fbk2;

    /**备用字段3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段3", position = 29)
    private String fbk3;

    /**备用字段4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段4", position = 30)
    private String fbk4;

    /**备用字段5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段5", position = 31)
    private String fbk5;

    /**备用字段6*/
    @SrmLength(max = 100)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6", position = 32)
    private String fbk6;

    /**备用字段7*/
    @SrmLength(max = 100)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7", position = 33)
    private String fbk7;

    /**备用字段8*/
    @SrmLength(max = 100)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8", position = 34)
    private String fbk8;

    /**备用字段9*/
    @SrmLength(max = 100)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9", position = 35)
    private String fbk9;

    /**备用字段10*/
    @SrmLength(max = 100)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10", position = 36)
    private String fbk10;

    /**busAccount*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "busAccount", position = 37)
    private String busAccount;

    /**发布时间*/
    @TableField(value = "publish_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发布时间", position = 38)
    private Date publishTime;

    /**发布确认时间*/
    @TableField(value = "publishconfirm_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发布确认时间", position = 39)
    private Date publishconfirmTime;

    /**驳回时间*/
    @TableField(value = "refuesd_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "驳回时间", position = 42)
    private Date refuesdTime;

    /**提交时间*/
    @TableField(value = "confirm_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "提交时间", position = 40)
    private Date confirmTime;

}
