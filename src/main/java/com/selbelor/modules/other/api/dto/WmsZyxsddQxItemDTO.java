/*
 * Holds one line of a cancellation request's details list, keyed by warehouse code and external
 * line number, and is Serializable so the parent request can serialize its list.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WmsZyxsddQxItemDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**仓库代码*/
    private String whseid;

    /**外部行号*/
    private String externlineno;

    public String getWhseid() {
        return whseid;
    }

    public String getExternlineno() {
        return externlineno;
    }

    public void setWhseid(String whseid) {
        this.whseid = whseid;
    }

    public void setExternlineno(String externlineno) {
        this.externlineno = externlineno;
    }
}
