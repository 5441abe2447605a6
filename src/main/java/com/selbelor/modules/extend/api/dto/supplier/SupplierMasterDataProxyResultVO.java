/*
 * Holds one agent record from a supplier master-data result. Each field is bound to the JSON key
 * of the same name through fastjson's JSONField, so deserialization fills fields by those keys
 * rather than by Java property names. The key approveMemo keeps its capital M, while every other
 * key is lowercase. Dates and IDs stay as plain strings with no parsing, and only the status is
 * numeric.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class SupplierMasterDataProxyResultVO implements Serializable {

    /** 序号 */
    @JSONField(name = "entryid",label = "")
    private String entryid;

    /** 代理商编码 */
    @JSONField(name = "agentopcode",label = "")
    private String agentopcode;

    /** 名称 */
    @JSONField(name = "agentname",label = "")
    private String agentname;

    /** 拼音 */
    @JSONField(name = "pinyin",label = "")
    private String pinyin;

    /** 性别 */
    @JSONField(name = "sex",label = "")
    private String sex;

    /** 出生日期 */
    @JSONField(name = "birthdate",label = "")
    private String birthdate;

    /** 证件号 */
    @JSONField(name = "idcard",label = "")
    private String idcard;

    /** 备注 */
    @JSONField(name = "memo",label = "")
    private String memo;

    /** 状态 状态：1已审核、0待审核、2已生效、3失效 */
    @JSONField(name = "usestatus",label = "")
    private Integer usestatus;

    /** email */
    @JSONField(name = "email",label = "")
    private String email;

    /** 电话 */
    @JSONField(name = "phone",label = "")
    private String phone;

    /** 手机号 */
    @JSONField(name = "mobileno",label = "")
    private String mobileno;

    /** 地址 */
    @JSONField(name = "address",label = "")
    private String address;

    /** 承运商Id */
    @JSONField(name = "srmid",label = "")
    private String srmid;

    /** 登记人ID */
    @JSONField(name = "inputmanid",label = "")
    private String inputmanid;

    /** 审批日期 */
    @JSONField(name = "approvedate",label = "")
    private String approvedate;

    /** 审核人ID */
    @JSONField(name = "approvemanid",label = "")
    private String approvemanid;

    /** 审批意见 */
    @JSONField(name = "approveMemo",label = "")
    private String approveMemo;

    /** 登记日期 */
    @JSONField(name = "credate",label = "")
    private String credate;

    /** 业务单Id */
    @JSONField(name = "agentid",label = "")
    private String agentid;

}
