/*
 * Models an agency-scope application result as header fields plus a list of detail rows in
 * dtlList, each row a ProxyBookItemResult. Two JSON libraries annotate the same class: fastjson
 * @JSONField supplies the key names, while Jackson's @JsonInclude(ALWAYS) makes Jackson write null
 * fields instead of dropping them, so the output keeps a fixed set of keys. Only memo and
 * filecount give fastjson a non-empty label. Lombok @Data generates accessors, and Serializable
 * covers both the header and the nested rows.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @description: ERP供应商返回proxybook类对象
 */
@Data
@JsonInclude(JsonInclude.Include.ALWAYS)
public class SupplierMasterDataProxyBookResultVO implements Serializable {

    /**
     * companyid 供应商公司ID
     */
    @JSONField(name = "companyid", label = "")
    private String companyid;

    /**
     * agentid 代理商公司ID
     */
    @JSONField(name = "agentid", label = "")
    private String agentid;

    /**
     * 类型(1-新增,2-更新,3-删除)
     */
    @JSONField(name = "type", label = "")
    private String type;

    /**
     * ERP代理范围申请单ID
     */
    @JSONField(name = "entryid", label = "")
    private String entryid;

    /**
     * 申请类型(参照erpt2 StringParent=‘O2O_PROXYBOOK_TYPE’ 查找)
     */
    @JSONField(name = "ctrltype", label = "")
    private String ctrltype;

    /**
     * 代理日期开始
     */
    @JSONField(name = "datefrom", label = "")
    private String datefrom;

    /**
     * 代理日期止
     */
    @JSONField(name = "dateto", label = "")
    private String dateto;

    /**
     * 备注
     */
    @JSONField(name = "memo", label = "memo")
    private String memo;

    /**
     * filecount 附件
     */
    @JSONField(name = "filecount", label = "filecount")
    private String filecount;

    /**
     * credate 入账时间
     */
    @JSONField(name = "credate", label = "")
    private String credate;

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
     * approvemanid SRM审批人账号
     */
    @JSONField(name = "approvemanid", label = "")
    private String approvemanid;

    /**
     * 审批备注
     */
    @JSONField(name = "approvememo", label = "")
    private String approvememo;

    /**
     * ERP单号
     */
    @JSONField(name = "erpseqid", label = "")
    private String erpseqid;

    /**
     * The detail rows for this application; the key is camel-cased, unlike the header keys. It
     * stays null when the input has no dtlList, and under the ALWAYS rule Jackson still writes it
     * as null rather than omitting it.
     */
    @JSONField(name = "dtlList")
    private List<ProxyBookItemResult> dtlList;


    @Data
    @JsonInclude(JsonInclude.Include.ALWAYS)
    public static class ProxyBookItemResult implements Serializable{

        /**
         * caid 代理商公司ID
         */
        @JSONField(name = "caid", label = "")
        private String caid;

        /**
         * goodsid 物料编码
         */
        @JSONField(name = "goodsid", label = "")
        private String goodsid;

        /**
         * erpdtlid ERP代理范围申请单明细ID
         */
        @JSONField(name = "erpdtlid", label = "")
        private String erpdtlid;

        /**
         * srmid SRM系统ID
         */
        @JSONField(name = "srmid", label = "")
        private String srmid;

    }

}
