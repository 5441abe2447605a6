/*
 * Holds one header record and its detail rows as fastjson reads them from, or writes them to,
 * JSON, with each field bound to a lowercase key through @JSONField. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString that fastjson and callers use. Every scalar
 * value, including dates, counts and flags, is typed as String, so this class does no parsing or
 * format checking. Detail rows live in the nested static class and are reached through dtlList,
 * which is the only link between the two classes.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 物料首营
 */
@Data
public class GoodsFirstFlagResultVO implements Serializable {


    @JSONField(name = "entryid", label = "")
    private String entryid;

    @JSONField(name = "operationid", label = "")
    private String operationid;

    @JSONField(name = "goodsid", label = "")
    private String goodsid;

    @JSONField(name = "opcode", label = "")
    private String opcode;

    /**
     * Kept as raw text, so a date in any format, or an empty value, is stored as received and any
     * conversion is left to the caller.
     */
    @JSONField(name = "firstapprovedate", label = "")
    private String firstapprovedate;

    @JSONField(name = "recordno", label = "")
    private String recordno;

    @JSONField(name = "goodsname", label = "")
    private String goodsname;

    @JSONField(name = "goodsunit", label = "")
    private String goodsunit;

    @JSONField(name = "goodstype", label = "")
    private String goodstype;

    @JSONField(name = "factoryid", label = "")
    private String factoryid;

    @JSONField(name = "prodarea", label = "")
    private String prodarea;

    @JSONField(name = "medicinetype", label = "")
    private String medicinetype;

    @JSONField(name = "approvedocno", label = "")
    private String approvedocno;

    @JSONField(name = "filegroupid", label = "")
    private String filegroupid;

    @JSONField(name = "inspectconclusion", label = "")
    private String inspectconclusion;

    @JSONField(name = "qualitydepartmentadvice", label = "")
    private String qualitydepartmentadvice;

    @JSONField(name = "ownersofcompadvice", label = "")
    private String ownersofcompadvice;

    @JSONField(name = "inputmanid", label = "")
    private String inputmanid;

    @JSONField(name = "credate", label = "")
    private String credate;

    @JSONField(name = "memo", label = "")
    private String memo;

    @JSONField(name = "initflag", label = "")
    private String initflag;

    @JSONField(name = "qfusestatus", label = "")
    private String qfusestatus;

    @JSONField(name = "qfmemo", label = "")
    private String qfmemo;

    @JSONField(name = "qflevelid", label = "")
    private String qflevelid;

    @JSONField(name = "qualitycontrolstatus", label = "")
    private String qualitycontrolstatus;

    @JSONField(name = "qualitycontrolmanid", label = "")
    private String qualitycontrolmanid;

    @JSONField(name = "qualitycontrolmemo", label = "")
    private String qualitycontrolmemo;

    @JSONField(name = "qualitycontroldate", label = "")
    private String qualitycontroldate;

    @JSONField(name = "qualitymanagerstatus", label = "")
    private String qualitymanagerstatus;

    @JSONField(name = "qualitymanagermanid", label = "")
    private String qualitymanagermanid;

    @JSONField(name = "qualitymanagerdate", label = "")
    private String qualitymanagerdate;

    @JSONField(name = "qualitymanagermemo", label = "")
    private String qualitymanagermemo;

    /**
     * Although it reads like a count, the value is a String, and no arithmetic or range check is
     * done on it here.
     */
    @JSONField(name = "printcount", label = "")
    private String printcount;

    @JSONField(name = "printmanid", label = "")
    private String printmanid;

    @JSONField(name = "printdate", label = "")
    private String printdate;

    @JSONField(name = "reason", label = "")
    private String reason;

    @JSONField(name = "proposerid", label = "")
    private String proposerid;

    @JSONField(name = "proposername", label = "")
    private String proposername;

    @JSONField(name = "submitdate", label = "")
    private String submitdate;

    @JSONField(name = "supplymanagerstatus", label = "")
    private String supplymanagerstatus;

    @JSONField(name = "supplymanagerid", label = "")
    private String supplymanagerid;

    @JSONField(name = "supplymanagermemo", label = "")
    private String supplymanagermemo;

    @JSONField(name = "supplymanagerdate", label = "")
    private String supplymanagerdate;

    @JSONField(name = "oldoperationid", label = "")
    private String oldoperationid;

    @JSONField(name = "seqid", label = "")
    private String seqid;

    @JSONField(name = "srmid", label = "")
    private String srmid;

    /**
     * Deserialized as a list of the nested row type. When the key is absent from the JSON, the
     * field stays null rather than empty, so callers that iterate it must check for null first.
     */
    @JSONField(name = "dtlList")
    private List<GoodsFirstFlagResultVO.GoodsFirstFlagItemResultVO> dtlList;

    @Data
    public static class GoodsFirstFlagItemResultVO implements Serializable {

        /**
         * The keys seqid, credate, operationid and srmid repeat names used in the header, but
         * nothing in this class ties a row to its header beyond its place in dtlList.
         */
        @JSONField(name = "seqid", label = "")
        private String seqid;

        @JSONField(name = "credate", label = "")
        private String credate;

        @JSONField(name = "operationid", label = "")
        private String operationid;

        @JSONField(name = "operationdtlid", label = "")
        private String operationdtlid;

        @JSONField(name = "srmid", label = "")
        private String srmid;

        @JSONField(name = "licenseid", label = "")
        private String licenseid;

        /**
         * A flag held as text, and this class does not decide which values mean checked.
         */
        @JSONField(name = "checkedflag", label = "")
        private String checkedflag;

        @JSONField(name = "checkmanid", label = "")
        private String checkmanid;

        @JSONField(name = "checkdate", label = "")
        private String checkdate;
    }

}
