/*
 * Carries one license-picture record for a goods entry. fastjson binds each field to a lowercase
 * JSON key of the same name, so the record can be read from or written to JSON. All values are
 * kept as strings, the file data included.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class GoodsLicensePictureResultVO implements Serializable {

    /**
     * 分录ID
     */
    @JSONField(name = "entryid")
    private String entryid;

    /**
     * 物品ID
     */
    @JSONField(name = "goodsid")
    private String goodsid;

    /**
     * SRM ID
     */
    @JSONField(name = "srmid")
    private String srmid;

    /**
     * 证照ID
     */
    @JSONField(name = "licenseid")
    private String licenseid;

    /**
     * 证照名称
     */
    @JSONField(name = "licensename")
    private String licensename;

    /**
     * 批准文号
     */
    @JSONField(name = "approvedocno")
    private String approvedocno;

    /**
     * SRM文件类型
     */
    @JSONField(name = "srmaccessmgmtfiletype")
    private String srmaccessmgmtfiletype;

    /**
     * 文件名
     */
    @JSONField(name = "srmfilename")
    private String srmfilename;

    /**
     * 文件数据
     */
    @JSONField(name = "file")
    private String file;


}
