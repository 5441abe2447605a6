/*
 * Carries one purchase-order-style record between JSON text and Java through fastjson, as a header
 * object holding a nested list of line objects. Each field's @JSONField name fixes its JSON key.
 * Lombok's @Data supplies the getters and setters that fastjson reads and writes through, plus
 * equals, hashCode and toString over every field. Every scalar field in both classes is a String,
 * so any numeric or date parsing falls to whoever reads the object. The header keeps its lines in
 * srmSuConDtlDtoList, and fastjson builds that list from the JSON array under the same key, making
 * one PurchaseOrderDataItemVO per array element.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PurchaseOrderDataResultVO implements Serializable {

    /**
     * Each name attribute matches its field name exactly, which pins the JSON key so that renaming
     * the Java field would not change what is read or written.
     */
    @JSONField(name = "address", label = "")
    private String address;

    @JSONField(name = "agentflag", label = "")
    private String agentflag;

    @JSONField(name = "srmdocno", label = "")
    private String srmdocno;

    @JSONField(name = "srmdocrowno", label = "")
    private String srmdocrowno;
    
    @JSONField(name = "backloanmanid", label = "")
    private String backloanmanid;

    @JSONField(name = "clause", label = "")
    private String clause;

    @JSONField(name = "contracttype", label = "")
    private String contracttype;

    @JSONField(name = "credate", label = "")
    private String credate;

    @JSONField(name = "destposid", label = "")
    private String destposid;

    /**
     * dtlLines is a single String, separate from the structured srmSuConDtlDtoList below; fastjson
     * binds the two keys independently, and nothing in this class keeps them consistent with each
     * other.
     */
    @JSONField(name = "dtlLines", label = "")
    private String dtlLines;

    @JSONField(name = "entryid", label = "")
    private String entryid;

    @JSONField(name = "deputyid", label = "")
    private String deputyid;

    @JSONField(name = "exchange", label = "")
    private String exchange;

    @JSONField(name = "fi", label = "")
    private String fi;

    @JSONField(name = "filegroupid", label = "")
    private String filegroupid;

    @JSONField(name = "findate", label = "")
    private String findate;

    @JSONField(name = "fmid", label = "")
    private String fmid;

    @JSONField(name = "importflag", label = "")
    private String importflag;
    
    @JSONField(name = "inputmanid", label = "")
    private String inputmanid;

    @JSONField(name = "memo", label = "")
    private String memo;

    @JSONField(name = "nowmsflag", label = "")
    private String nowmsflag;

    @JSONField(name = "othermoney", label = "")
    private String othermoney;

    @JSONField(name = "outstorerflag", label = "")
    private String outstorerflag;

    @JSONField(name = "paperno", label = "")
    private String paperno;

    @JSONField(name = "pickaddress", label = "")
    private String pickaddress;

    @JSONField(name = "prepay", label = "")
    private String prepay;

    @JSONField(name = "prepayacc", label = "")
    private String prepayacc;

    @JSONField(name = "recordno", label = "")
    private String recordno;

    @JSONField(name = "redocid", label = "")
    private String redocid;

    @JSONField(name = "seqid", label = "")
    private String seqid;

    @JSONField(name = "signaddress", label = "")
    private String signaddress;

    @JSONField(name = "signdate", label = "")
    private String signdate;

    @JSONField(name = "signman", label = "")
    private String signman;

    @JSONField(name = "sourcetype", label = "")
    private String sourcetype;

    @JSONField(name = "srmdocid", label = "")
    private String srmdocid;

    @JSONField(name = "storageid", label = "")
    private String storageid;

    @JSONField(name = "storerid", label = "")
    private String storerid;

    @JSONField(name = "suconid", label = "")
    private String suconid;

    @JSONField(name = "suconnature", label = "")
    private String suconnature;

    @JSONField(name = "suconno", label = "")
    private String suconno;

    @JSONField(name = "supplyid", label = "")
    private String supplyid;

    @JSONField(name = "supplyname", label = "")
    private String supplyname;

    @JSONField(name = "switchmode", label = "")
    private String switchmode;

    /**
     * total is text, not a number: a JSON number such as 12 is bound as the string "12", and an
     * absent key leaves null, so callers that parse it must handle both null and non-numeric
     * input.
     */
    @JSONField(name = "total", label = "")
    private String total;

    @JSONField(name = "trancostrate", label = "")
    private String trancostrate;

    @JSONField(name = "tranmethod", label = "")
    private String tranmethod;

    /**
     * validbegdate and validenddate are kept as raw strings, so no format, and no ordering between
     * the two, is checked when the object is bound.
     */
    @JSONField(name = "validbegdate", label = "")
    private String validbegdate;
    
    @JSONField(name = "validenddate", label = "")
    private String validenddate;

    /**
     * This is the only field in either class without a label attribute, and the only header field
     * that is not a String; a missing key leaves it null rather than an empty list, so callers
     * must check for null before iterating.
     */
    @JSONField(name = "srmSuConDtlDtoList")
    private List<PurchaseOrderDataItemVO> srmSuConDtlDtoList;

    /**
     * The type is static so that fastjson can create it without an enclosing header instance; each
     * instance is bound from one object of the JSON array.
     */
    @Data
    public static class PurchaseOrderDataItemVO implements Serializable {

        /**
         * A line object that lacks a key leaves that field null, and keys with no matching field
         * are ignored under fastjson's default parsing.
         */
        @JSONField(name = "sendwmsflag", label = "")
        private String sendwmsflag;

        @JSONField(name = "srmdtlno", label = "")
        private String srmdtlno;

        @JSONField(name = "srmdtlrowno", label = "")
        private String srmdtlrowno;

        @JSONField(name = "accqty", label = "")
        private String accqty;

        @JSONField(name = "agentid", label = "")
        private String agentid;

        @JSONField(name = "appmemo", label = "")
        private String appmemo;

        @JSONField(name = "blowestprice", label = "")
        private String blowestprice;

        @JSONField(name = "controlflag", label = "")
        private String controlflag;

        @JSONField(name = "deptid", label = "")
        private String deptid;

        @JSONField(name = "exmaxapprovalstatus", label = "")
        private String exmaxapprovalstatus;

        @JSONField(name = "expecteddate", label = "")
        private String expecteddate;

        /**
         * findate and memo appear under the same keys in both the header and each line, but they
         * are separate fields, so a value at one level is never copied to the other.
         */
        @JSONField(name = "findate", label = "")
        private String findate;

        @JSONField(name = "goodsdtlid", label = "")
        private String goodsdtlid;

        @JSONField(name = "goodsid", label = "")
        private String goodsid;

        /**
         * Quantity-named fields such as goodsqty, inqty and lackqty hold text, so comparing them
         * needs explicit parsing: as strings, "10" sorts before "3" because characters are
         * compared one by one.
         */
        @JSONField(name = "goodsqty", label = "")
        private String goodsqty;

        @JSONField(name = "goodsuseqty", label = "")
        private String goodsuseqty;

        @JSONField(name = "goodsuseunit", label = "")
        private String goodsuseunit;

        @JSONField(name = "haspresendflag", label = "")
        private String haspresendflag;

        @JSONField(name = "inqty", label = "")
        private String inqty;

        @JSONField(name = "internetappflag", label = "")
        private String internetappflag;

        @JSONField(name = "intrustqty", label = "")
        private String intrustqty;

        @JSONField(name = "lackqty", label = "")
        private String lackqty;

        @JSONField(name = "lastmonthioqty", label = "")
        private String lastmonthioqty;

        @JSONField(name = "lastmonthsaqty", label = "")
        private String lastmonthsaqty;

        @JSONField(name = "lastprice", label = "")
        private String lastprice;

        @JSONField(name = "lastsupply", label = "")
        private String lastsupply;

        @JSONField(name = "lastsupplyid", label = "")
        private String lastsupplyid;

        @JSONField(name = "lowestprice", label = "")
        private String lowestprice;

        @JSONField(name = "maysagoodsqty", label = "")
        private String maysagoodsqty;

        @JSONField(name = "memo", label = "")
        private String memo;

        @JSONField(name = "msg", label = "")
        private String msg;

        @JSONField(name = "neflag", label = "")
        private String neflag;

        /**
         * noDisgoodsqty, paytotalLine and valueN are mixed case, and the explicit name keeps those
         * exact spellings as the JSON keys rather than relying on how a name is derived from the
         * Lombok getter.
         */
        @JSONField(name = "noDisgoodsqty", label = "")
        private String noDisgoodsqty;

        @JSONField(name = "notInstorage", label = "")
        private String notInstorage;

        @JSONField(name = "paygoodsqty", label = "")
        private String paygoodsqty;

        @JSONField(name = "paylimit", label = "")
        private String paylimit;

        @JSONField(name = "paymode", label = "")
        private String paymode;

        @JSONField(name = "paytotalLine", label = "")
        private String paytotalLine;

        @JSONField(name = "presendinfo", label = "")
        private String presendinfo;

        @JSONField(name = "priceappflag", label = "")
        private String priceappflag;

        @JSONField(name = "productstype1", label = "")
        private String productstype1;

        @JSONField(name = "receiveqty", label = "")
        private String receiveqty;

        @JSONField(name = "redtlid", label = "")
        private String redtlid;

        @JSONField(name = "refuseqty", label = "")
        private String refuseqty;

        @JSONField(name = "requireddate", label = "")
        private String requireddate;

        @JSONField(name = "sendwmsdate", label = "")
        private String sendwmsdate;

        @JSONField(name = "settletypeid", label = "")
        private String settletypeid;
        @JSONField(name = "srmdtlid", label = "")
        private String srmdtlid;

        @JSONField(name = "sucondtlid", label = "")
        private String sucondtlid;

        @JSONField(name = "supplyerid", label = "")
        private String supplyerid;


        /**
         * Field order in the class plays no part when binding from JSON, since each key is matched
         * by name.
         */
        @JSONField(name = "suzk", label = "")
        private String suzk;

        /**
         * taxrate and unitprice are strings as well, so a rate sent as "0.13" and one sent as "13"
         * are both stored exactly as given, with no normalisation.
         */
        @JSONField(name = "taxrate", label = "")
        private String taxrate;

        @JSONField(name = "threemonthioqty", label = "")
        private String threemonthioqty;

        @JSONField(name = "threemonthsaqty", label = "")
        private String threemonthsaqty;

        @JSONField(name = "totalLine", label = "")
        private String totalLine;

        @JSONField(name = "unitprice", label = "")
        private String unitprice;

        @JSONField(name = "usepacksize", label = "")
        private String usepacksize;

        @JSONField(name = "usestatus", label = "")
        private String usestatus;

        @JSONField(name = "valueN", label = "")
        private String valueN;

        /**
         * wmsbackdate, like sendwmsdate, is stored as raw text with no date format enforced.
         */
        @JSONField(name = "wmsbackdate", label = "")
        private String wmsbackdate;

    }
}
