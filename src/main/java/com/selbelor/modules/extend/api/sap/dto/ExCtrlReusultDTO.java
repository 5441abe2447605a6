/*
 * Control block of a result: four string fields plus zstat_item, kept as a fastjson JSONArray.
 */
package com.selbelor.modules.extend.api.sap.dto;

import com.alibaba.fastjson.JSONArray;
import lombok.Data;

@Data
public class ExCtrlReusultDTO {

    private String zextr_seq;
    private String zintr_seq;
    private String zintr_mty;
    private String zintr_msg;
    /**
     * An untyped fastjson array, so no fixed item class is bound here.
     */
    private JSONArray zstat_item;
}
