/*
 * Carries one procurement project record between layers as a plain bean with no logic of its own:
 * Lombok's @Data generates getters, setters, equals, hashCode and toString over the fields
 * declared here, and @Accessors(chain = true) makes each setter return this so assignments can be
 * chained. Coded values are kept as Strings tagged with @Dict dictionary codes, and
 * @ApiModelProperty positions order the fields in Swagger docs. The project time is read and
 * written as yyyy-MM-dd HH:mm:ss, in GMT+8 for Jackson JSON and through @DateTimeFormat for Spring
 * request binding. The budget uses BigDecimal, and the two Object fields accept any JSON shape.
 */
package com.selbelor.modules.extend.api.inquiry.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: 采购项目DTO
 */
@Data
@Accessors(chain = true)
public class PurchaseProcurementProjectsDTO extends BaseDTO {

    /**
     * Pins the Java serialization version instead of letting the runtime compute one from the
     * class shape. While it stays 1L, compatible changes such as adding a field still let older
     * serialized instances deserialize. Changing it makes those older forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID =  1L;
    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号",position = 2)
    private String busAccount;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称",position = 3)
    private String templateName;
    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码",position = 4)
    private String templateNumber;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本",position = 5)
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;
    /**
     * 采购协议id
     */
    @ApiModelProperty(value = "采购协议id",position = 7)
    private String planguid;
    /**
     * 是否资审项目(0否   1是)
     */
    @Dict(dicCode = "isOrNo")
    @ApiModelProperty(value = "是否资审项目(0否   1是)",position = 8)
    private String qualification;
    /**
     * 采购协议标题
     */
    @ApiModelProperty(value = "采购协议标题",position = 9)
    private String xieyititle;
    /**
     * 单据状态(0.有效；1 .修改；2.审批中,3.新增，4.审批拒绝)
     */
    @Dict(dicCode = "datastatus")
    @ApiModelProperty(value = "单据状态(0.有效；1 .修改；2.审批中,3.新增，4.审批拒绝)",position = 10)
    private String datastatus;
    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称",position = 11)
    private String fabaoname;
    /**
     * 项目编号
     */
    @KeyWord
    @ApiModelProperty(value = "项目编号",position = 12)
    private String fabaono;
    /**
     * 采购预算(1.有预算；2.有预算（非公开）；0.无预算)
     */
    @Dict(dicCode = "caigouyusuan")
    @ApiModelProperty(value = "采购预算(1.有预算；2.有预算（非公开）；0.无预算)",position = 13)
    private String caigouyusuan;
    /**
     * 项目性质(3.代理采购；2.委托采购；1.自行采购；)
     */
    @Dict(dicCode = "zhaobiaotype")
    @ApiModelProperty(value = "项目性质(3.代理采购；2.委托采购；1.自行采购；)",position = 14)
    private String zhaobiaotype;
    /**
     * 预算金额
     */
    @ApiModelProperty(value = "预算金额",position = 15)
    private BigDecimal yusuanmoney;
    /**
     * 是否选择外部采购人(1.是，0.否)
     */
    @Dict(dicCode = "isOrNo")
    @ApiModelProperty(value = "是否选择外部采购人(1.是，0.否)",position = 16)
    private String isuseoutzbr;
    /**
     * 资金来源(2.自筹，1.财政)
     */
    @Dict(dicCode = "zijinlaiyuan")
    @ApiModelProperty(value = "资金来源(2.自筹，1.财政)",position = 17)
    private String zijinlaiyuan;
    /**
     * 建设单位名称
     */
    @ApiModelProperty(value = "建设单位名称",position = 18)
    private String jianshedanwei;
    /**
     * 建设单位guid
     */
    @ApiModelProperty(value = "建设单位guid",position = 19)
    private String jianshedanweiguid;
    /**
     * 采购方项目编号
     */
    @ApiModelProperty(value = "采购方项目编号",position = 20)
    private String caigoufangprojectno;
    /**
     * 采购人代表
     */
    @ApiModelProperty(value = "采购人代表",position = 21)
    private String jsdwlxr;
    /**
     * 采购人代表电话
     */
    @ApiModelProperty(value = "采购人代表电话",position = 22)
    private String jsdwlxrtel;
    /**
     * 是否选用外部采购代理(0.否；1是)
     */
    @Dict(dicCode = "isOrNo")
    @ApiModelProperty(value = "是否选用外部采购代理(0.否；1是)",position = 23)
    private String changeoutzbdl;
    /**
     * 代理 guid
     */
    @ApiModelProperty(value = "代理 guid",position = 24)
    private String dailiguid;
    /**
     * 采购代理机构
     */
    @ApiModelProperty(value = "采购代理机构",position = 25)
    private String showdailiname;
    /**
     * 代理机构联系人
     */
    @ApiModelProperty(value = "代理机构联系人",position = 26)
    private String daililianxiuser;
    /**
     * 代理机构联系电话
     */
    @ApiModelProperty(value = "代理机构联系电话",position = 27)
    private String daililianximobile;
    /**
     * 项目内容
     */
    @ApiModelProperty(value = "项目内容",position = 28)
    private Object zbcontent;
    /**
     * 项目地点
     */
    @ApiModelProperty(value = "项目地点",position = 29)
    private String cityaddress;
    /**
     * 价格说明
     */
    @ApiModelProperty(value = "价格说明",position = 30)
    private String jgcontent;
    /**
     * 立项时间
     */
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern ="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "立项时间",position = 31)
    private Date projecttime;
    /**
     * 当前处理人ID
     */
    @ApiModelProperty(value = "当前处理人ID",position = 32)
    private String currentById;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1",position = 33)
    @Dict(dicCode = "yn")
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2",position = 34)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3",position = 35)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4",position = 36)
    private String fbk4;
    /**
     * 接口返回状态
     */
    @ApiModelProperty(value = "接口返回状态",position =37)
    private String fbk5;
    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息",position = 38)
    private String fbk6;
    /**
     * 创建人guid
     */
    @ApiModelProperty(value = "创建人guid",position = 39)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8",position = 40)
    private String fbk8;
    /**
     * 原先的状态
     */
    @ApiModelProperty(value = "原先的状态",position = 41)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10",position = 42)
    private String fbk10;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段",position = 43)
    private Object extendFields;
    /**
     * 公司code
     */
    @ApiModelProperty(value = "公司code",position = 22)
    @SrmLength(max = 100)
    private String company;
    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称",position = 23)
    @SrmLength(max = 100)
    private String companyName;
    /**
     * 来源标识
     */
    @ApiModelProperty(value = "来源系统（1.泛微；2.新点；3.SRM自行采购；4.工程系统；）",position = 22)
    @Dict(dicCode = "source_system")
    @SrmLength(max = 100)
    private String laiyuanbiaoshi;
    /**
     * 来源项目id
     */
    @ApiModelProperty(value = "来源项目id",position = 22)
    @SrmLength(max = 100)
    private String xmlaiyuanid;
    /**
     * 事项类别
     */
    @ApiModelProperty(value = "事项类别",position = 7)
    @Dict(dicCode = "shixiangleibie")
    private String shixiangleibie;
    /**
     * 集采申请单号
     */
    @ApiModelProperty(value = "集采申请单号",position = 42)
    private String requestNumber;
    /**
     * 集采申请单明细id
     */
    @ApiModelProperty(value = "集采申请单号ID",position = 43)
    private String requestItemId;
    /**
     * 是否为分包采购项目
     **/
    @ApiModelProperty(value = "是否为分包采购项目",position = 44)
    @Dict(dicCode = "yn")
    private String partFlag;
    /**
     * 是否集团内项目
     */
    @ApiModelProperty(value = "是否集团内项目",position = 44)
    @Dict(dicCode = "yn")
    private String groupFlag;
}
