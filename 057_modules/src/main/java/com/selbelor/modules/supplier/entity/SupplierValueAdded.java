/*
 * Maps one row of the supplier_value_added table to an object; each field is bound to its column
 * by @TableField, and the Java name sometimes differs from the column (tryOut is is_try_out,
 * effect is is_effect), so renames must keep the annotation value. String fields carry @SrmLength
 * maxima, from 50 up to 1000 for functionDesc and extendField. Dictionary codes are attached with
 * @Dict (serviceHead, serviceItem, yn), and partners is tagged @KeyWord. Lombok @Data generates
 * accessors, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this, so setters can be chained.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_value_added对象
 *
 */
@Data
@TableName("supplier_value_added")
@ApiModel(value="supplier_value_added对象", description="供应商增值服务")
@Accessors(chain = true)
public class SupplierValueAdded extends BaseEntity {
    /**
     * Java serialization compares this value between writer and reader. Keeping it fixed at 1L
     * means adding a field such as fbk10 does not by itself stop instances stored earlier from
     * deserializing. Fields missing from an older stream are left at their defaults, which is null
     * for every field declared here. Change the value only if older serialized data should be
     * rejected. The JSON and database mappings above do not use this constant. The effectDate and
     * discardDate fields are written and read as yyyy-MM-dd, and JSON output formats them in the
     * GMT+8 zone rather than the server's zone.
     */
    private static final long serialVersionUID = 1L;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 2)
    @TableField("template_name")
    @SrmLength(max = 100)
    private java.lang.String templateName;
	/**模板编码*/
    @ApiModelProperty(value = "模板编码", position = 3)
    @TableField("template_number")
    @SrmLength(max = 100)
    private java.lang.String templateNumber;
	/**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    private java.lang.Integer templateVersion;
	/**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField("template_account")
    @SrmLength(max = 50)
    private java.lang.String templateAccount;

    /**关联初始化id*/
    @ApiModelProperty(value = "关联初始化id", position = 6)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**服务id*/
    @ApiModelProperty(value = "服务id", position = 7)
    @TableField("service_id")
    @SrmLength(max = 50)
    private String serviceId;

	/**服务名称*/
    @ApiModelProperty(value = "服务名称", position = 8)
    @TableField("service_name")
    @Dict(dicCode = "serviceHead")
    @SrmLength(max = 100)
    private String serviceName;

    /**服务项(数据字典)*/
    @ApiModelProperty(value = "服务项(数据字典)", position = 9)
    @TableField("service_item")
    @Dict(dicCode = "serviceItem")
    @SrmLength(max = 100)
    private String serviceItem;

	/**合作伙伴*/
    @ApiModelProperty(value = "合作伙伴", position = 10)
    @TableField("partners")
    @KeyWord
    @SrmLength(max = 100)
    private String partners;

	/**是否允许试用*/
    @ApiModelProperty(value = "是否允许试用", position = 11)
    @TableField("is_try_out")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String tryOut;

    /**是否生效*/
    @ApiModelProperty(value = "是否生效", position = 12)
    @TableField("is_effect")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String effect;
	/**生效日期*/
    @JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "生效日期", position = 13)
    @TableField("effect_date")
    private java.util.Date effectDate;

	/**失效日期*/
    @JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期", position = 14)
    @TableField("discard_date")
    private java.util.Date discardDate;

	/**功能介绍*/
    @ApiModelProperty(value = "功能介绍", position = 15)
    @TableField("function_desc")
    @SrmLength(max = 1000)
    private java.lang.String functionDesc;

    /**图片*/
    @ApiModelProperty(value = "图片", position = 16)
    @TableField("picture")
    @SrmLength(max = 100)
    private java.lang.String picture;

	/**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 17)
    @TableField("extend_field")
    @SrmLength(max = 1000)
    private java.lang.String extendField;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 18)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 19)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 20)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 21)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 22)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 23)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 24)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 25)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 26)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**name*/
    @ApiModelProperty(value = "name", position = 27)
    @TableField("name")
    @SrmLength(max = 100)
    private java.lang.String name;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 28)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
}
