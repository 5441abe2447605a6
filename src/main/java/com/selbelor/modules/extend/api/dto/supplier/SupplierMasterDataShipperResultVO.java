/*
 * Holds one shipper record from a supplier master-data result, mapped field by field to JSON keys
 * through fastjson's JSONField names. As in the proxy result, approveMemo is the only key with a
 * capital letter.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class SupplierMasterDataShipperResultVO implements Serializable {

    /** 登记人ID */
    @JSONField(name = "inputmanid",label = "")
    private String inputmanid;

    /** 审批日期 */
    @JSONField(name = "approvedate",label = "")
    private String approvedate;

    /** 审核人ID */
    @JSONField(name = "approvemanid",label = "")
    private String approvemanid;

    /** 审批意见 */
    @JSONField(name = "approveMemo",label = "")
    private String approveMemo;

    /** 序号 */
    @JSONField(name = "entryid",label = "")
    private String entryid;

    /** 状态0待审核1已审核，2待审批，3已生效，4冻结 */
    @JSONField(name = "status",label = "")
    private Integer status;

    /** 公司Id */
    @JSONField(name = "companyid",label = "")
    private String companyid;

    /** 办事员 */
    @JSONField(name = "deputyname",label = "")
    private String deputyname;

    /** 部门Id */
    @JSONField(name = "deptid",label = "")
    private String deptid;

    /** 修改时间 */
    @JSONField(name = "saline",label = "")
    private String saline;

    /** 创建人 */
    @JSONField(name = "inputmanname",label = "")
    private String inputmanname;

    /** 创建时间 */
    @JSONField(name = "inputdate",label = "")
    private String inputdate;

    /** 承运商Id */
    @JSONField(name = "srmid",label = "")
    private String srmid;

    /** 办事员编码 */
    @JSONField(name = "deputyopcode",label = "")
    private String deputyopcode;

    /** 部门 */
    @JSONField(name = "deptname",label = "")
    private String deptname;

    /** 办事员Id */
    @JSONField(name = "deputyid",label = "")
    private String deputyid;

}
