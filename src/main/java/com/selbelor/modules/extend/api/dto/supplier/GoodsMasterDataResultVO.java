/*
 * Holds one goods master-data record received as JSON through fastjson: a flat set of header
 * attributes plus the line entries in dtlList, each a GoodsMasterDataItemVO. Every attribute
 * except dtlList is a String. Its JSON key is fixed by @JSONField to the same spelling as the
 * field. The class does no parsing, validation or defaulting, so a key missing from the payload
 * leaves its field null. Lombok @Data supplies the accessors, equals, hashCode and toString, and
 * nothing here depends on call order or shared state.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 主数据接收实体
 */
@Data
public class GoodsMasterDataResultVO implements Serializable {
    //商品
    @JSONField(name = "modifyreason",label = "")
    private String modifyreason;
    /**
     * Each key below is matched exactly as written in the name attribute, so renaming a Java field
     * does not change the wire format. Editing the name string does change it, and after that
     * change the old key is no longer read into this field.
     */
    @JSONField(name = "drugstandardcodesrm",label = "")
    private String drugstandardcodesrm;
    @JSONField(name = "erpmodifycreatemanid",label = "")
    private String erpmodifycreatemanid;
    @JSONField(name = "mahid",label = "")
    private String mahid;
    @JSONField(name = "mah",label = "")
    private String mah;
    /**
     * Date-like values such as this one are kept as raw text. Any comparison or arithmetic on them
     * needs a parse step elsewhere, and a blank or malformed value arrives here unchanged.
     */
    @JSONField(name = "credate",label = "")
    private String credate;
    @JSONField(name = "mahname",label = "")
    private String mahname;
    @JSONField(name = "alonepackflag",label = "")
    private String alonepackflag;
    @JSONField(name = "goodsengname",label = "")
    private String goodsengname;
    @JSONField(name = "statebook",label = "")
    private String statebook;
    /**
     * The paired up and down values are separate strings with no check that one is above the
     * other. Code that compares them must parse both and handle null when either key is absent.
     */
    @JSONField(name = "temperatureup",label = "")
    private String temperatureup;
    @JSONField(name = "temperaturedown",label = "")
    private String temperaturedown;
    @JSONField(name = "ingredientname",label = "")
    private String ingredientname;
    @JSONField(name = "transporttime",label = "")
    private String transporttime;
    @JSONField(name = "usegoodstime",label = "")
    private String usegoodstime;
    @JSONField(name = "diagnosticinfo",label = "")
    private String diagnosticinfo;
    @JSONField(name = "goodsformalname",label = "")
    private String goodsformalname;
    @JSONField(name = "permitno",label = "")
    private String permitno;
    @JSONField(name = "goodsshortname",label = "")
    private String goodsshortname;
    @JSONField(name = "function",label = "")
    private String function;
    @JSONField(name = "registdocno",label = "")
    private String registdocno;
    @JSONField(name = "againchkflag",label = "")
    private String againchkflag;
    @JSONField(name = "importflag",label = "")
    private String importflag;
    @JSONField(name = "coldflag",label = "")
    private String coldflag;
    @JSONField(name = "annualsingleflag",label = "")
    private String annualsingleflag;
    @JSONField(name = "frozenflag",label = "")
    private String frozenflag;
    @JSONField(name = "ecodeflag",label = "")
    private String ecodeflag;
    @JSONField(name = "ybecodeflag",label = "")
    private String ybecodeflag;
    /**
     * Field names with underscores produce Lombok accessors such as getGro_col_flag. The pinned
     * JSON key keeps the payload spelling, so renaming the field to camel case would alter only
     * the accessor names, not the key.
     */
    @JSONField(name = "gro_col_flag",label = "")
    private String gro_col_flag;
    @JSONField(name = "locationflag",label = "")
    private String locationflag;
    @JSONField(name = "standardno",label = "")
    private String standardno;
    @JSONField(name = "internetsalesflag",label = "")
    private String internetsalesflag;
    @JSONField(name = "entryid",label = "")
    private String entryid;
    @JSONField(name = "inputmanid",label = "")
    private String inputmanid;
    @JSONField(name = "gsptype",label = "")
    private String gsptype;
    @JSONField(name = "goodsid",label = "")
    private String goodsid;
    @JSONField(name = "approvedocno",label = "")
    private String approvedocno;
    @JSONField(name = "memo",label = "")
    private String memo;
    /**
     * Rates are held as text, so "13" and "13.00" are different strings and unequal under the
     * generated equals. Normalise them before using them as keys or comparing records.
     */
    @JSONField(name = "supplytaxrate",label = "")
    private String supplytaxrate;
    @JSONField(name = "drugstandardcode",label = "")
    private String drugstandardcode;
    @JSONField(name = "storagecondition2",label = "")
    private String storagecondition2;
    @JSONField(name = "factoryopcode",label = "")
    private String factoryopcode;
    /**
     * Flag fields carry whatever token the sender uses. Nothing here restricts them to a fixed
     * set, so a test against one expected value treats null and any other spelling alike.
     */
    @JSONField(name = "keyflag",label = "")
    private String keyflag;
    @JSONField(name = "medicinetypename",label = "")
    private String medicinetypename;
    @JSONField(name = "usestatus",label = "")
    private String usestatus;
    @JSONField(name = "medicineflag",label = "")
    private String medicineflag;
    @JSONField(name = "periodunit",label = "")
    private String periodunit;
    @JSONField(name = "busiscope",label = "")
    private String busiscope;
    @JSONField(name = "varietyid",label = "")
    private String varietyid;
    @JSONField(name = "factoryname",label = "")
    private String factoryname;
    @JSONField(name = "salestaxrate",label = "")
    private String salestaxrate;
    @JSONField(name = "dosage",label = "")
    private String dosage;
    @JSONField(name = "medicinesort",label = "")
    private String medicinesort;
    @JSONField(name = "factoryid",label = "")
    private String factoryid;
    @JSONField(name = "prodarea",label = "")
    private String prodarea;
    @JSONField(name = "gspcategoryid",label = "")
    private String gspcategoryid;
    @JSONField(name = "gspflag",label = "")
    private String gspflag;
    @JSONField(name = "gmpflag",label = "")
    private String gmpflag;
    @JSONField(name = "changebuyflag",label = "")
    private String changebuyflag;
    @JSONField(name = "supplyerid",label = "")
    private String supplyerid;
    @JSONField(name = "notinsiderflag",label = "")
    private String notinsiderflag;
    @JSONField(name = "transcondition",label = "")
    private String transcondition;
    @JSONField(name = "canreqflag",label = "")
    private String canreqflag;
    @JSONField(name = "standardtype",label = "")
    private String standardtype;
    @JSONField(name = "validreq",label = "")
    private String validreq;
    @JSONField(name = "storagecondition",label = "")
    private String storagecondition;
    /**
     * Like the other date strings, this one keeps no format or time zone. Two records with the
     * same moment written differently compare as unequal.
     */
    @JSONField(name = "enabledate",label = "")
    private String enabledate;
    @JSONField(name = "initflag",label = "")
    private String initflag;
    @JSONField(name = "instruction",label = "")
    private String instruction;
    @JSONField(name = "wholediscount",label = "")
    private String wholediscount;
    @JSONField(name = "goodspinyin",label = "")
    private String goodspinyin;
    @JSONField(name = "firstapprovedocno",label = "")
    private String firstapprovedocno;
    @JSONField(name = "mixtreatment",label = "")
    private String mixtreatment;
    @JSONField(name = "opcode",label = "")
    private String opcode;
    @JSONField(name = "goodstaxno",label = "")
    private String goodstaxno;
    @JSONField(name = "goodsface",label = "")
    private String goodsface;
    @JSONField(name = "productstype2",label = "")
    private String productstype2;
    @JSONField(name = "barcode",label = "")
    private String barcode;
    @JSONField(name = "productstype1",label = "")
    private String productstype1;
    @JSONField(name = "towmsdate",label = "")
    private String towmsdate;
    @JSONField(name = "accflag",label = "")
    private String accflag;
    @JSONField(name = "specialctrl",label = "")
    private String specialctrl;
    @JSONField(name = "goodstaxname",label = "")
    private String goodstaxname;
    @JSONField(name = "mainpushtype",label = "")
    private String mainpushtype;
    @JSONField(name = "busiscopename",label = "")
    private String busiscopename;
    @JSONField(name = "productdatereq",label = "")
    private String productdatereq;
    @JSONField(name = "sortid",label = "")
    private String sortid;
    @JSONField(name = "dopingflag",label = "")
    private String dopingflag;
    @JSONField(name = "goodstype",label = "")
    private String goodstype;
    @JSONField(name = "specialprice",label = "")
    private String specialprice;
    @JSONField(name = "enablemanid",label = "")
    private String enablemanid;
    @JSONField(name = "goodsno",label = "")
    private String goodsno;
    @JSONField(name = "specialno",label = "")
    private String specialno;
    @JSONField(name = "goodsname",label = "")
    private String goodsname;
    @JSONField(name = "defaultagtflag",label = "")
    private String defaultagtflag;
    @JSONField(name = "trademark",label = "")
    private String trademark;
    @JSONField(name = "specialdrug",label = "")
    private String specialdrug;
    @JSONField(name = "otcflag",label = "")
    private String otcflag;
    @JSONField(name = "medicinetype",label = "")
    private String medicinetype;
    @JSONField(name = "currencyname",label = "")
    private String currencyname;
    @JSONField(name = "checkbuyer",label = "")
    private String checkbuyer;
    @JSONField(name = "allowzeroflag",label = "")
    private String allowzeroflag;
    @JSONField(name = "goodsunit",label = "")
    private String goodsunit;
    /**
     * The period value and periodunit are separate fields. Turning them into a duration needs
     * both, and either may be null independently.
     */
    @JSONField(name = "validperiod",label = "")
    private String validperiod;
    @JSONField(name = "srmid",label = "")
    private String srmid;
    /**
     * Approval data arrives as four independent strings: status, approver id, date and memo. The
     * class does not enforce that they are filled together.
     */
    @JSONField(name = "approvestatus",label = "")
    private String approvestatus;
    @JSONField(name = "approvemanid",label = "")
    private String approvemanid;
    @JSONField(name = "approvedate",label = "")
    private String approvedate;
    @JSONField(name = "approvememo",label = "")
    private String approvememo;
    /**
     * The key keeps its underscore, as with gro_col_flag, so the generated accessor is
     * getSys_modifydate.
     */
    @JSONField(name = "sys_modifydate",label = "")
    private String sys_modifydate;

    //商品行
    @JSONField( name = "dtlList" )
    private List<GoodsMasterDataItemVO> dtlList;
    //商品行
    @Data
    public static class GoodsMasterDataItemVO implements Serializable {
        /**
         * Each line entry is a static nested class, so it can be built and deserialised without a
         * header instance. It shares no state with the header, and its goodsunit and usestatus are
         * separate from the header fields of the same name.
         */
        @JSONField(name = "goodsdtlid",label = "")
        private String goodsdtlid;
        @JSONField(name = "erpseqid",label = "")
        private String erpseqid;
        @JSONField(name = "baseflag",label = "")
        private String baseflag;
        @JSONField(name = "goodsunit",label = "")
        private String goodsunit;
        @JSONField(name = "subgoodsunit",label = "")
        private String subgoodsunit;
        /**
         * Quantities are strings. Computing a conversion, for example a subgoodsqty of "10"
         * against a baseunitqty of "1", means parsing both first. A null or non-numeric value
         * would fail that parse.
         */
        @JSONField(name = "subgoodsqty",label = "")
        private String subgoodsqty;
        @JSONField(name = "baseunitqty",label = "")
        private String baseunitqty;
        /**
         * Weight and volume arrive without a unit field in this entry. Any unit handling lives
         * outside this class, and the numbers stay text until parsed.
         */
        @JSONField(name = "goodsunitweight",label = "")
        private String goodsunitweight;
        @JSONField(name = "goodsunitvol",label = "")
        private String goodsunitvol;
        @JSONField(name = "goodsdtlflag",label = "")
        private String goodsdtlflag;
        @JSONField(name = "colorstring",label = "")
        private String colorstring;
        /**
         * Length, width and height are three independent strings. A volume derived from them, such
         * as 2 × 3 × 4 = 24, needs all three parsed, and any single null stops the calculation.
         */
        @JSONField(name = "goodslength",label = "")
        private String goodslength;
        @JSONField(name = "goodswidth",label = "")
        private String goodswidth;
        @JSONField(name = "goodsheight",label = "")
        private String goodsheight;
        /**
         * Unit ids sit beside the unit texts in goodsunit and subgoodsunit. The class does not
         * check that an id and its text describe the same unit.
         */
        @JSONField(name = "goodsunitid",label = "")
        private String goodsunitid;
        @JSONField(name = "subgoodsunitid",label = "")
        private String subgoodsunitid;
        @JSONField(name = "packname",label = "")
        private String packname;
        /**
         * The pack size is kept verbatim next to packname, with no numeric form. Code that needs a
         * count must parse it itself.
         */
        @JSONField(name = "packsize",label = "")
        private String packsize;
        @JSONField(name = "usestatus",label = "")
        private String usestatus;
        /**
         * The underscore spelling is pinned by the key, as in the header, so the accessor is
         * getSrmid_goodsdetail. This value is distinct from the header's srmid field.
         */
        @JSONField(name = "srmid_goodsdetail",label = "")
        private String srmid_goodsdetail;
    }
}
