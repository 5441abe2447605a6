/*
 * Maps one row of the purchase_forecast_detail table to a MyBatis-Plus entity, where each field is
 * bound to its column by @TableField. The row holds a forecast line: material data, factory,
 * supplier, purchasing unit, quantity, requirement date, source document, the parent forecast's
 * number and id, organisational codes, a remark and twenty spare text columns fbk1 to fbk20.
 * Jackson formats the two Date fields when JSON is written or read, and Spring's @DateTimeFormat
 * parses them from request parameters. The year, month and week of the requirement are kept as
 * separate strings, and nothing in this class derives them from requireDate, so whoever writes a
 * row must keep them in step.
 */
package com.selbelor.modules.forecast.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_forecast_detail")
@ApiModel(value = "purchase_forecast_detail对象", description = "采购需求预测明细")
@Accessors(chain = true)
public class PurchaseForecastDetail extends BaseHeadEntity {

    /**
     * Java serialization keeps this as a fixed version id, so adding or removing fields does not
     * reject streams written by an older class. When such a stream is read, a field it lacks is
     * left null.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号",position = 2)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private java.lang.String busAccount;

	/**预测明细单号*/
    @ApiModelProperty(value = "预测明细单号",position = 2)
    @TableField("detail_number")
    @SrmLength(max = 100)
    private java.lang.String detailNumber;

    /**预测明细状态：0：新建、1：待分配、2：启用、3：禁用*/
    @Dict(dicCode = "srmDetailStatus")
    @ApiModelProperty(value = "预测明细状态：0：新建、1：待分配、2：启用、3：禁用",position = 3)
    @TableField("detail_status")
    @SrmLength(max = 100)
    private java.lang.String detailStatus;

    /**物料编码*/
    @KeyWord
    @ApiModelProperty(value = "物料编码",position = 4)
    @TableField("material_number")
    @SrmLength(max = 100)
    private java.lang.String materialNumber;

    /**物料ID*/
    @TableField("material_id")
    @ApiModelProperty(value = "物料ID",position = 7)
    @SrmLength(max = 50)
    private java.lang.String materialId;
    /**物料名称*/
    @KeyWord
    @ApiModelProperty(value = "物料名称",position = 5)
    @TableField("material_name")
    @SrmLength(max = 100)
    private java.lang.String materialName;
    /**物料描述*/
    @ApiModelProperty(value = "物料描述",position = 6)
    @TableField("material_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;

    /**物料规格*/
    @ApiModelProperty(value = "物料规格",position = 7)
    @TableField("material_spec")
    @SrmLength(max = 1000)
    private java.lang.String materialSpec;

    /**物料组*/
    @Dict(dicCode = "materialGroup")
    @ApiModelProperty(value = "物料组",position = 8)
    @TableField("material_group")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;

    /**物料组名称*/
    @ApiModelProperty(value = "物料组名称",position = 9)
    @TableField("material_group_name")
    @SrmLength(max = 100)
    private java.lang.String materialGroupName;

    /**物料分类*/
    @ApiModelProperty(value = "物料分类",position = 10)
    @TableField("material_cate_code")
    @SrmLength(max = 100)
    private java.lang.String materialCateCode;

    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称",position = 11)
    @TableField("material_cate_name")
    @SrmLength(max = 100)
    private java.lang.String materialCateName;

    /**工厂*/
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "工厂",position = 12)
    @TableField("factory")
    @SrmLength(max = 100)
    private java.lang.String factory;

    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号",position = 13)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码",position = 14)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 15)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /**采购单位*/
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "采购单位",position = 16)
    @TableField("purchase_unit")
    @SrmLength(max = 100)
    private java.lang.String purchaseUnit;

    /**需求数量*/
    @ApiModelProperty(value = "需求数量",position = 17)
    @TableField("require_quantity")
    @SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_title_needCout")
    private java.math.BigDecimal requireQuantity;

    /**需求日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "需求日期",position = 18)
    @TableField("require_date")
    private java.util.Date requireDate;

    /**来源类型*/
    @Dict(dicCode = "forecastsourceType")
    @ApiModelProperty(value = "来源类型",position = 19)
    @TableField("source_type")
    @SrmLength(max = 100)
    private java.lang.String sourceType;

    /**来源单号*/
    @ApiModelProperty(value = "来源单号",position = 20)
    @TableField("source_number")
    @SrmLength(max = 100)
    private java.lang.String sourceNumber;

    /**预测日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "预测日期",position = 21)
    @TableField("forecast_date")
    private java.util.Date forecastDate;

    /**需求年*/
    @ApiModelProperty(value = "需求年",position = 22)
    @TableField("require_year")
    @SrmLength(max = 100)
    private java.lang.String requireYear;

    /**需求月*/
    @ApiModelProperty(value = "需求月",position = 23)
    @TableField("require_month")
    @SrmLength(max = 100)
    private java.lang.String requireMonth;

    /**需求周*/
    @ApiModelProperty(value = "需求周",position = 24)
    @TableField("require_week")
    @SrmLength(max = 100)
    private java.lang.String requireWeek;

    /**需求预测单号*/
    @ApiModelProperty(value = "需求预测单号",position = 25)
    @TableField("require_forecast_number")
    @SrmLength(max = 100)
    private java.lang.String requireForecastNumber;

    /**需求预测id*/
    @ApiModelProperty(value = "需求预测id",position = 26)
    @TableField("require_forecast_id")
    @SrmLength(max = 50)
    private java.lang.String requireForecastId;

    /**采购组*/
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "采购组",position = 27)
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private java.lang.String purchaseGroup;

    /**采购组织*/
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "采购组织",position = 28)
    @TableField("purchase_org")
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;

    /**公司*/
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "公司",position = 29)
    @TableField("company")
    @SrmLength(max = 100)
    private java.lang.String company;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 30)
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "流程备注", scopeI18key = "i18n_field_flowRemark")
    private String remark;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1",position = 31)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2",position = 32)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3",position = 33)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4",position = 34)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5",position = 35)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6",position = 36)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7",position = 37)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8",position = 38)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9",position = 39)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10",position = 40)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**fbk11*/
    @ApiModelProperty(value = "fbk11",position = 41)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**fbk12*/
    @ApiModelProperty(value = "fbk12",position = 42)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**fbk13*/
    @ApiModelProperty(value = "fbk13",position = 43)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**fbk14*/
    @ApiModelProperty(value = "fbk14",position = 44)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**fbk15*/
    @ApiModelProperty(value = "fbk15",position = 45)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**fbk16*/
    @ApiModelProperty(value = "fbk16",position = 46)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**fbk17*/
    @ApiModelProperty(value = "fbk17",position = 47)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**fbk18*/
    @ApiModelProperty(value = "fbk18",position = 48)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**fbk19*/
    @ApiModelProperty(value = "fbk19",position = 49)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**fbk20*/
    @ApiModelProperty(value = "fbk20",position = 50)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 51)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private java.lang.String extendField;

}
