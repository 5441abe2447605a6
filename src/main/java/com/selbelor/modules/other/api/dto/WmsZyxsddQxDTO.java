/*
 * Carries one request to cancel a warehouse order: the header names the warehouse, owner, external
 * order number, document type and who cancelled it, why and when, and the details list names the
 * affected lines. Lombok and the explicit accessors below give the request bean-style getters and
 * setters. Serializable lets the whole request, items included, go through Java serialization.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WmsZyxsddQxDTO implements Serializable {

    /**
     * Fixing the ID at 1 keeps Java serialization from deriving one from the class shape; changing
     * it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**仓库代码*/
    private String whseid;

    /*货主代码*/
    private String storerkey;

    /*外部订单号*/
    private String externorderkey;

    /*单据类型*/
    private String type;

    /**作废操作人*/
    private String rtxcancelwho;

    /**作废原因*/
    private String rtxcancelreason;

    /**作废时间*/
    private String rtxcanceldate;


    /*行列表*/
    private List<WmsZyxsddQxItemDTO> details;

    public String getWhseid() {
        return whseid;
    }

    public String getStorerkey() {
        return storerkey;
    }

    public String getExternorderkey() {
        return externorderkey;
    }

    public String getType() {
        return type;
    }

    public String getRtxcancelwho() {
        return rtxcancelwho;
    }

    public String getRtxcancelreason() {
        return rtxcancelreason;
    }

    /**
     * The cancel time is kept as raw text with no parsing, so its format is whatever the sender
     * supplies.
     */
    public String getRtxcanceldate() {
        return rtxcanceldate;
    }

    /**
     * Returns the stored list reference itself, so callers' edits change this request; it is null
     * until setDetails is called.
     */
    public List<WmsZyxsddQxItemDTO> getDetails() {
        return details;
    }

    public void setWhseid(String whseid) {
        this.whseid = whseid;
    }

    public void setStorerkey(String storerkey) {
        this.storerkey = storerkey;
    }

    public void setExternorderkey(String externorderkey) {
        this.externorderkey = externorderkey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRtxcancelwho(String rtxcancelwho) {
        this.rtxcancelwho = rtxcancelwho;
    }

    public void setRtxcancelreason(String rtxcancelreason) {
        this.rtxcancelreason = rtxcancelreason;
    }

    public void setRtxcanceldate(String rtxcanceldate) {
        this.rtxcanceldate = rtxcanceldate;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setDetails(List<WmsZyxsddQxItemDTO> details) {
        this.details = details;
    }
}
