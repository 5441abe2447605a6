package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 接收ERP供应商主数据信息VO类 -返回值
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class SupplierMasterDataResultVO extends BaseDTO {

    /**
     * Java serialization compares this id when it reads an object back from a stream. Keeping it
     * fixed at 1L lets streams written before a field is added or removed still load: an added
     * field comes back null, and a removed field's value is dropped. Changing the number makes
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * erp 供应商id
     */
    @JSONField(name = "supplyid",label = "erp 供应商id")
    private Integer supplyid;

    /**
     * 供应商操作码
     */
    @JSONField(name = "supplyopcode",label = "供应商操作码")
    private String supplyopcode;

    /**
     * 旧编号
     */
    @JSONField(name = "supplyno",label = "旧编号")
    private String supplyno;

    /**
     * 供应商拼音
     */
    @JSONField(name = "supplypinyin",label = "供应商拼音")
    private String supplypinyin;

    /**
     * 组织代码
     */
    @JSONField(name = "corpcode",label = "组织代码")
    private String corpcode;

    /**
     * 供应商名称
     */
    @JSONField(name = "supplyname",label = "供应商名称")
    private String supplyname;

    /**
     * 使用状态，默认传1
     */
    @JSONField(name = "usestatus",label = "使用状态，默认传1")
    private Integer usestatus;

    /**
     * 备注
     */
    @JSONField(name = "supplymemo",label = "备注")
    private String supplymemo;

    /**
     * 创建日期
     */
    @JSONField(name = "credate",label = "创建日期")
    private String credate;

    /**
     * 进口供应商标志
     */
    @JSONField(name = "importflag",label = "进口供应商标志")
    private String importflag;

    /**
     * erp创建人id
     */
    @JSONField(name = "inputmanid",label = "erp创建人id")
    private Integer inputmanid;

    /**
     * erp城市id
     */
    @JSONField(name = "cityid",label = "erp城市id")
    private Integer cityid;

    /**
     * erp县级市id
     */
    @JSONField(name = "countryid",label = "erp县级市id")
    private Integer countryid;

    /**
     * 注册地址
     */
    @JSONField(name = "registadd",label = "注册地址")
    private String registadd;

    /**
     * 生产或仓库地址
     */
    @JSONField(name = "address",label = "生产或仓库地址")
    private String address;

    /**
     * 农户标志
     */
    @JSONField(name = "isfarmerflag",label = "农户标志")
    private Integer isfarmerflag;

    /**
     * 医药行业标志
     */
    @JSONField(name = "gspflag",label = "医药行业标志")
    private Integer gspflag;

    /**
     * 税号
     */
    @JSONField(name = "taxnumber",label = "税号")
    private String taxnumber;

    /**
     * 地区
     */
    @JSONField(name = "zone",label = "地区")
    private String zone;

    /**
     * 法人代表
     */
    @JSONField(name = "legalperson",label = "法人代表")
    private String legalperson;

    /**
     * erp供应商证照管控分类id
     */
    @JSONField(name = "gspcategoryid",label = "erp供应商证照管控分类id")
    private Integer gspcategoryid;

    /**
     * erp确定人ID
     */
    @JSONField(name = "confirmmanid",label = "erp确定人ID")
    private Integer confirmmanid;

    /**
     * 确定日期
     */
    @JSONField(name = "confirmdate",label = "确定日期")
    private String confirmdate;

    /**
     * 期初标志
     */
    @JSONField(name = "initflag",label = "期初标志")
    private Integer initflag;

    /**
     * 缺省外币ID
     */
    @JSONField(name = "fmid",label = "缺省外币ID")
    private Integer fmid;

    /**
     * 开户信息是否合格
     */
    @JSONField(name = "openflag",label = "开户信息是否合格")
    private Integer openflag;

    /**
     * 预留印签是否合格
     */
    @JSONField(name = "sealflag",label = "预留印签是否合格")
    private Integer sealflag;

    /**
     * 随货同行是否合格
     */
    @JSONField(name = "alongflag",label = "随货同行是否合格")
    private Integer alongflag;

    /**
     * 非厂商进购标志
     */
    @JSONField(name = "faultfactflag",label = "非厂商进购标志")
    private Integer faultfactflag;

    /**
     * erp组织机构id
     */
    @JSONField(name = "entryid",label = "erp组织机构id")
    private Integer entryid;

    /**
     * srm供应商主键id
     */
    @JSONField(name = "srmid",label = "srm供应商主键id")
    private String srmid;

    /**
     * 是否生产厂家标志
     */
    @JSONField(name = "isFactoryFlag",label = "是否生产厂家标志")
    private Integer isFactoryFlag;


    /**
     * 审批标志
     */
    @JSONField(name = "approveflag",label = "approveflag")
    private String approveflag;

    /**
     * ERP审批人ID
     */
    @JSONField(name = "approvemanid",label = "ERP审批人ID")
    private Integer approvemanid;

    /**
     * 审批人
     */
    @JSONField(name = "approveman",label = "审批人")
    private String approveman;

    /**
     * 审批日期
     */
    @JSONField(name = "approvedate",label = "审批日期")
    private String approvedate;

    /**
     * 修改原因
     */
    @JSONField(name = "modifyreason",label = "修改原因")
    private String modifyreason;

    /**
     * 修改备注
     */
    @JSONField(name = "approvememo",label = "修改备注")
    private String approvememo;

    /**
     * 来源
     */
    @JSONField(name = "comefrom",label = "来源")
    private Integer comefrom;

}
