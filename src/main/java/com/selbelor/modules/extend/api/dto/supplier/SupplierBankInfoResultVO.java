/*
 * Result object whose fastjson annotations map each JSON key of a supplier bank record onto a
 * String field; Lombok's @Data supplies the accessors and other boilerplate, and Serializable
 * allows Java serialization.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierBankInfoResultVO implements Serializable {

    /**
     * Each JSON name matches its field name exactly, so the key mapping stays fixed even if a
     * field is renamed later.
     */
    @JSONField(name = "entryid", label = "")
    private String entryid;
    @JSONField(name = "invcompanyname", label = "")
    private String invcompanyname;
    @JSONField(name = "srmid", label = "")
    private String srmid;
    @JSONField(name = "taxno", label = "")
    private String taxno;
    @JSONField(name = "telephone", label = "")
    private String telephone;
    @JSONField(name = "address", label = "")
    private String address;
    @JSONField(name = "bankname", label = "")
    private String bankname;
    @JSONField(name = "status", label = "")
    private String status;
    @JSONField(name = "companyfunction", label = "")
    private String companyfunction;
    @JSONField(name = "accno", label = "")
    private String accno;
    @JSONField(name = "memo", label = "")
    private String memo;
    @JSONField(name = "operatorid", label = "")
    private String operatorid;
    /**
     * operatordate is held as a String, so fastjson copies the text as-is without parsing or
     * formatting a date.
     */
    @JSONField(name = "operatordate", label = "")
    private String operatordate;
    @JSONField(name = "companyid", label = "")
    private String companyid;
    @JSONField(name = "infoid", label = "")
    private String infoid;

}
