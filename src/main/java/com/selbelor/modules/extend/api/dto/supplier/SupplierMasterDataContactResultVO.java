/*
 * Carries one contact record as a plain data holder, with each fastjson @JSONField key spelled the
 * same as its field so JSON maps onto it directly. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString, and Serializable lets instances go through Java serialization.
 * Every value is kept as a String except status, which is an Integer, so dates such as credate and
 * approvedate stay unparsed text.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * @description: ERP客户返回contact类对象
 */
@Data
public class SupplierMasterDataContactResultVO implements Serializable {

    /**
     * entryid 代理商ERP单据分录ID
     */
    @JSONField(name = "entryid", label = "")
    private String entryid;

    /**
     * personno 联系人编码
     */
    @JSONField(name = "personno", label = "")
    private String personno;

    /**
     * email 联系邮箱
     */
    @JSONField(name = "email", label = "")
    private String email;

    /**
     * companyid 代理商公司代码
     */
    @JSONField(name = "companyid", label = "")
    private String companyid;

    /**
     * contactman 联系人1
     */
    @JSONField(name = "contactman", label = "")
    private String contactman;

    /**
     * telephone 联系电话
     */
    @JSONField(name = "telephone", label = "")
    private String telephone;

    /**
     * credate 入账时间
     */
    @JSONField(name = "credate", label = "")
    private String credate;

    /**
     * status 1 提交 2 审批驳回 3 审批通过
     */
    @JSONField(name = "status", label = "")
    private Integer status;

    /**
     * srmid SRM系统ID
     */
    @JSONField(name = "srmid", label = "")
    private String srmid;

    /**
     * inputmanid SRM提交人
     */
    @JSONField(name = "inputmanid", label = "")
    private String inputmanid;

    /**
     * approvedate SRM审批时间
     */
    @JSONField(name = "approvedate", label = "")
    private String approvedate;

    /**
     * approvemanid SRM审批人工号
     */
    @JSONField(name = "approvemanid", label = "")
    private String approvemanid;

    /**
     * Unlike the other keys in this class, this JSON key is camel-cased, while the proxy-book
     * result names its memo field "approvememo"; output written from this class uses
     * "approveMemo".
     */
    @JSONField(name = "approveMemo", label = "")
    private String approveMemo;

    /**
     * Held apart from companyid under its own key; like every field here, it stays null when the
     * key is missing from the input.
     */
    @JSONField(name = "companyinfoid", label = "")
    private String companyinfoid;
}
