/*
 * Holds one flattened row of a four-level goods classification, with each level's seqid, sortname,
 * sortno and sortopcode side by side and bound to JSON keys through fastjson. Levels two to four
 * also carry a parentid, while the first level instead carries goodstaxno, goodstaxname and srmid.
 * All values are Strings and stay null when their key is missing.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 商品四级分类
 */
@Data
@Accessors(chain = false)
public class GoodsFourLevelClassificationResultVO implements Serializable {

    /*查询自动映射别名*/
    @JSONField(name = "firstseqid", label = "")
    private String firstseqid;
    @JSONField(name = "firstsortname", label = "")
    private String firstsortname;
    @JSONField(name = "firstsortno", label = "")
    private String firstsortno;
    @JSONField(name = "firstsortopcode", label = "")
    private String firstsortopcode;
    /**
     * The tax number and tax name appear only among the first-level fields and are not repeated
     * for deeper levels.
     */
    @JSONField(name = "goodstaxno", label = "")
    private String goodstaxno;
    @JSONField(name = "goodstaxname", label = "")
    private String goodstaxname;
    @JSONField(name = "srmid", label = "")
    private String srmid;


    @JSONField(name = "secondseqid", label = "")
    private String secondseqid;
    @JSONField(name = "secondsortname", label = "")
    private String secondsortname;
    @JSONField(name = "secondsortno", label = "")
    private String secondsortno;
    @JSONField(name = "secondsortopcode", label = "")
    private String secondsortopcode;
    /**
     * Levels two, three and four each have a parentid field, while the first level has none.
     */
    @JSONField(name = "secondparentid", label = "")
    private String secondparentid;


    @JSONField(name = "thirdseqid", label = "")
    private String thirdseqid;
    @JSONField(name = "thirdsortname", label = "")
    private String thirdsortname;
    @JSONField(name = "thirdsortno", label = "")
    private String thirdsortno;
    @JSONField(name = "thirdsortopcode", label = "")
    private String thirdsortopcode;
    @JSONField(name = "thirdparentid", label = "")
    private String thirdparentid;


    /**
     * The fourth level repeats the same five-field pattern as levels two and three, so mapping
     * code can treat those three levels alike.
     */
    @JSONField(name = "fourthseqid", label = "")
    private String fourthseqid;
    @JSONField(name = "fourthsortname", label = "")
    private String fourthsortname;
    @JSONField(name = "fourthsortno", label = "")
    private String fourthsortno;
    @JSONField(name = "fourthsortopcode", label = "")
    private String fourthsortopcode;
    @JSONField(name = "fourthparentid", label = "")
    private String fourthparentid;


}
