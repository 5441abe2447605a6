/*
 * Request payload that carries one supplier's master data, plus its attached files, for the TMS,
 * serialized with fastjson so that each @JSONField name sets the JSON key written for that field.
 * Every scalar value is held as a String, including dates, status codes and registered capital, so
 * callers must format those values before setting them. Lombok @Data generates getters, setters,
 * equals, hashCode and toString, and @Accessors(chain = true) makes each setter return the
 * instance, so a request can be built in one chained expression. The stFileList array is made of
 * nested TmsFileEntity objects.
 */
package com.selbelor.modules.extend.interfaces.vo.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 推送供应商主数据到TMS
 */
@Data
@Accessors(chain = true)
public class PushSupplierToTmsReqVO implements Serializable {


    /**
     * 供应商编码
     */
    @JSONField(name = "xid", label = "供应商编码")
    private String xId;

    /**
     * sf编码
     */
    @JSONField(name = "sfCode", label = "sf编码")
    private String sfCode;

    /**
     * 外部系统编码（供应商租户号）
     */
    @JSONField(name = "servprovNameAbbr", label = "外部系统编码（供应商租户号）", defaultValue = "BP_MAINTAIN")
    private String servprovNameAbbr;

    /**
     * 英文名称
     */
    @JSONField(name = "englishName", label = "英文名称")
    private String englishName;

    /**
     * 道路运输许可证生效日期
     */
    @JSONField(name = "transportStartDate", label = "道路运输许可证生效日期")
    private String transportStartDate;

    /**
     * 状态100:启用，200停用，210冻结
     */
    @JSONField(name = "wmsSyncStatus", label = "状态100:启用，200停用，210冻结")
    private String wmsSyncStatus;

    /**
     * 营业执照生效日期
     */
    @JSONField(name = "businessStartDate", label = "营业执照生效日期")
    private String businessStartDate;

    /**
     * 外部系统编码（供应商SAP编号）
     */
    @JSONField(name = "externalSystemCode", label = "外部系统编码（供应商SAP编号）")
    private String externalSystemCode;

    /**
     * 统一社会信用代码
     */
    @JSONField(name = "usci", label = "统一社会信用代码")
    private String usci;

    /**
     * Written under the key attribute4; its label is empty, so the code gives this value no
     * meaning beyond being a string passed through as set.
     */
    @JSONField(name = "attribute4", label = "")
    private String attribute4;

    /**
     * 注册资本
     */
    @JSONField(name = "registeredCapital", label = "注册资本")
    private String registeredCapital;

    /**
     * 销售员手机
     */
    @JSONField(name = "phone", label = "销售员手机")
    private String phone;

    /**
     * 营业执照失效日期
     */
    @JSONField(name = "businessEndDate", label = "营业执照失效日期")
    private String businessEndDate;

    /**
     * 法人代表
     */
    @JSONField(name = "legalPerson", label = "法人代表")
    private String legalPerson;

    /**
     * 销售员
     */
    @JSONField(name = "contact", label = "销售员")
    private String contact;

    /**
     * 供应商名称
     */
    @JSONField(name = "name", label = "供应商名称")
    private String name;

    /**
     * Written under the key attribute25; like attribute4, it has an empty label, so nothing here
     * defines what the value holds.
     */
    @JSONField(name = "attribute25", label = "")
    private String attribute25;

    /**
     * 母承运商编码
     */
    @JSONField(name = "attribute3", label = "母承运商编码")
    private String attribute3;

    /**
     * 无船承运人失效日期
     */
    @JSONField(name = "attribute34", label = "无船承运人失效日期")
    private String attribute34;

    /**
     * 物流供应商类型[STORE:仓储型,TRANS:运输型,ZH:物流综合型,BX:保险及保险经纪公司,EMS:代工厂,KHZD:客户指定]
     */
    @JSONField(name = "servprovType", label = "物流供应商类型[STORE:仓储型,TRANS:运输型,ZH:物流综合型,BX:保险及保险经纪公司,EMS:代工厂,KHZD:客户指定]")
    private String servprovType;

    /**
     * 无船承运人生效日期
     */
    @JSONField(name = "attribute33", label = "无船承运人生效日期")
    private String attribute33;

    /**
     * 道路运输许可证失效日期
     */
    @JSONField(name = "transportEndDate", label = "道路运输许可证失效日期")
    private String transportEndDate;

    /**
     * According to its label, this is the salesperson's email, sent next to the contact and phone
     * fields that describe the same salesperson.
     */
    @JSONField(name = "email", label = "销售员邮箱")
    private String email;

    /**
     * 附件列表
     */
    @JSONField(name = "stFileList", label = "附件列表")
    private List<TmsFileEntity> stFileList;

    /**
     * Describes one attachment in stFileList, with its content embedded as Base64 text in
     * fileBase64, so the JSON body grows with each file. Going by the labels, attribute34 holds
     * the attachment's start time and attribute33 its end time. This is the reverse of the outer
     * class, where attribute33 is the start date and attribute34 the end date, so take care to set
     * the right key for each class.
     */
    @Data
    @Accessors(chain = true)
    public static class TmsFileEntity implements Serializable {

        /**
         * 文件名
         */
        @JSONField(name = "name", label = "文件名")
        private String name;

        /**
         * 附件生效时间
         */
        @JSONField(name = "attribute34", label = "附件生效时间")
        private String attribute34;

        /**
         * 附件失效时间
         */
        @JSONField(name = "attribute33", label = "附件失效时间")
        private String attribute33;

        /**
         * 附件类型
         */
        @JSONField(name = "fileType", label = "附件类型")
        private String fileType;

        /**
         * 附件base64
         */
        @JSONField(name = "fileBase64", label = "附件base64")
        private String fileBase64;
    }
}
