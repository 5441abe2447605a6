/*
 * Maps one row of the purchase_forecast_whitelist table onto a MyBatis-Plus entity, which inherits
 * its shared header columns from BaseHeadEntity. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString. @Accessors(chain = true) makes each setter return the entity, so
 * calls can be chained. Because @EqualsAndHashCode sets callSuper to false, two instances are
 * equal when the fields declared here match, even if their inherited fields differ. Each field's
 * annotations give its column name, its Swagger display order and a declared maximum length, and
 * some fields also carry a dictionary or keyword marker.
 */
package com.selbelor.modules.forecast.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购需求预测白名单
 */
@Data
@TableName("purchase_forecast_whitelist")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_forecast_whitelist对象", description = "采购需求预测白名单")
public class PurchaseForecastWhitelist extends BaseHeadEntity {
    /**
     * Fixes the serialization version, so serialized instances stay readable as compatible fields
     * are added. Changing this value breaks deserialization of data written under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号 字段*/
    @ApiModelProperty(value = "业务账号",position = 2)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**白名单单号 字段*/
    @ApiModelProperty(value = "白名单单号",position = 3)
    @TableField("whitelist_number")
    @SrmLength(max = 100)
    private String whitelistNumber;

    /**白名单状态：0：新建、1：启用、2：禁用 字段*/
    @Dict(dicCode = "whitelistStatus")
    @ApiModelProperty(value = "白名单状态：0：新建、1：启用、2：禁用",position = 4)
    @TableField("whitelist_status")
    @SrmLength(max = 100)
    private String whitelistStatus;

    /**工厂 字段*/
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "工厂",position = 5)
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;

    /**供应商账号 字段*/
    @KeyWord
    @ApiModelProperty(value = "供应商账号",position = 6)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码 字段*/
    @KeyWord
    @ApiModelProperty(value = "供应商ERP编码",position = 7)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称 字段*/
    @KeyWord
    @ApiModelProperty(value = "供应商名称",position = 8)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**物料组 字段*/
    @Dict(dicCode = "materialGroup")
    @ApiModelProperty(value = "物料组",position = 9)
    @TableField("material_group")
    @SrmLength(max = 100, scopeTitle = "物料组", scopeI18key = "i18n_field_materialGroup")
    private String materialGroup;

    /**备注 字段*/
    @ApiModelProperty(value = "备注",position = 10)
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_saleBarcodeInfoHeadList_remark")
    private String remark;
    @ApiModelProperty(value = "fbk1",position = 11)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2",position = 12)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3",position = 13)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4",position = 14)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5",position = 15)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6",position = 16)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7",position = 17)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "fbk8",position = 18)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9",position = 19)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @ApiModelProperty(value = "fbk10",position = 20)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * Positions are numbered by hand, so inserting a field inside this run means renumbering every
     * later position to keep the Swagger order unbroken.
     */
    @ApiModelProperty(value = "fbk11",position = 21)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @ApiModelProperty(value = "fbk12",position = 22)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @ApiModelProperty(value = "fbk13",position = 23)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @ApiModelProperty(value = "fbk14",position = 24)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @ApiModelProperty(value = "fbk15",position = 25)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @ApiModelProperty(value = "fbk16",position = 26)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @ApiModelProperty(value = "fbk17",position = 27)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @ApiModelProperty(value = "fbk18",position = 28)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @ApiModelProperty(value = "fbk19",position = 29)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20 closes the run at position 30, and extend_field already holds 31, so a field added
     * after it would take 32.
     */
    @ApiModelProperty(value = "fbk20",position = 30)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    @ApiModelProperty(value = "扩展字段",position = 31)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;

}
