/*
 * Describes one interface document as a row of the els_interface_file table, with each field bound
 * to a column by @TableField. The fields cover the owning purchaser company and business account,
 * a template reference (name, number, integer version, account), the interface's name, URL,
 * request method and format, and parameter, example and status-code descriptions. Lombok generates
 * the accessors, and because of @Accessors(chain = true) each setter returns this, so calls can be
 * chained. Since equals and hashCode ignore BaseEntity's fields, two instances with the same own
 * values compare equal even if their inherited fields differ. The busModel and enable fields carry
 * @Dict with the dictionary codes srmBusinessType and yn, interfaceName carries @KeyWord, and the
 * Swagger position values set the field order in the API model description.
 */
package com.selbelor.modules.interfaceFile.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_interface_file
 */
@TableName("els_interface_file")
@Data
@ApiModel(value="els_interface_file对象", description="接口文档")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsInterfaceFile extends BaseEntity {

    /**
     * A fixed serialization version means the identity Java serialization checks does not depend
     * on one the compiler computes from the class shape, so adding or removing fields does not
     * change it. Changing this value makes streams written with the old value fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购公司名称
     */
    @ApiModelProperty(value = "采购公司名称", position = 2)
    @TableField(value = "purchaser_company")
    private String purchaserCompany;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 3)
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 4)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码", position = 5)
    @TableField(value = "template_number")
    private String templateNumber;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 6)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 7)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 接口名称
     */
    @ApiModelProperty(value = "接口名称", position = 8)
    @TableField(value = "interface_name")
    @KeyWord
    private String interfaceName;

    /**
     * 接口描述
     */
    @ApiModelProperty(value = "接口描述", position = 9)
    @TableField(value = "interface_desc")
    private String interfaceDesc;

    /**
     * 接口地址
     */
    @ApiModelProperty(value = "接口地址", position = 10)
    @TableField(value = "interface_url")
    private String interfaceUrl;

    /**
     * 接口请求方式
     */
    @ApiModelProperty(value = "接口请求方式", position = 11)
    @TableField(value = "interface_type")
    private String interfaceType;

    /**
     * 接口格式
     */
    @ApiModelProperty(value = "接口格式", position = 12)
    @TableField(value = "interface_format")
    private String interfaceFormat;

    /**
     * 接口所属模块
     */
    @ApiModelProperty(value = "接口所属模块", position = 13)
    @TableField(value = "bus_model")
    @Dict(dicCode = "srmBusinessType")
    private String busModel;

    /**
     * 认证参数说明
     */
    @ApiModelProperty(value = "认证参数说明", position = 14)
    @TableField(value = "auth_json")
    private Object authJson;

    /**
     * 入参参数说明
     */
    @ApiModelProperty(value = "入参参数说明", position = 15)
    @TableField(value = "input_json")
    private String inputJson;

    /**
     *出参参数说明
     */
    @ApiModelProperty(value = "出参参数说明", position = 16)
    @TableField(value = "output_json")
    private String outputJson;

    /**
     * 入参事例
     */
    @ApiModelProperty(value = "入参事例", position = 17)
    @TableField(value = "input_example")
    private String inputExample;

    /**
     *出参事例
     */
    @ApiModelProperty(value = "出参事例", position = 18)
    @TableField(value = "output_example")
    private String outputExample;

    /**
     * 返回状态码说明
     */
    @ApiModelProperty(value = "返回状态码说明", position = 19)
    @TableField(value = "error_code_explain")
    private Object errorCodeExplain;

    /**
     * 请求事例代码
     */
    @ApiModelProperty(value = "请求事例代码", position = 20)
    @TableField(value = "request_event_code")
    private String requestEventCode;

    /**
     * 是否启用
     */
    @ApiModelProperty(value = "是否启用", position = 20)
    @TableField(value = "is_enable")
    @Dict(dicCode = "yn")
    private String enable;

}
