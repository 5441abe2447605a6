/*
 * Result object mapping each JSON key of a supplier license-file entry onto a String field through
 * fastjson, with Lombok generating the accessors and Serializable allowing Java serialization.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierFlagFirstLicensesResultVO implements Serializable {

    @JSONField(name = "entryid", label = "")
    private String entryid;
    @JSONField(name = "file", label = "")
    private String file;
    @JSONField(name = "erpcompanyid", label = "")
    private String erpcompanyid;
    @JSONField(name = "erplicenseid", label = "")
    private String erplicenseid;
    @JSONField(name = "filename", label = "")
    private String filename;
    @JSONField(name = "srmfilename", label = "")
    private String srmfilename;
    @JSONField(name = "srmaccessmgmtfiletype", label = "")
    private String srmaccessmgmtfiletype;
    @JSONField(name = "licensetypeid", label = "")
    private String licensetypeid;
    /**
     * flag is kept as raw String text, so any check on its value must compare strings; fastjson
     * does no conversion here.
     */
    @JSONField(name = "flag", label = "")
    private String flag;

}
