/*
 * Carries a whole contract for transfer: the contract record, its progress steps, attached files
 * and re-sign entries, plus company and organization codes. Lombok's @Data generates its accessors
 * and value equality.
 */
package com.selbelor.modules.idp.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class IdpContractDto implements Serializable {
    /**
     * Serializing this object also serializes the nested contract, progress, file and re-sign
     * objects, so each of those must be Serializable too.
     */
    private static final long serialVersionUID = 1L;

    /** 合同数据 **/
    private ContractInfo contractJson;
    /** 己方签章公司 */
    private String sealMyCompany;
    /** 运营主体 */
    private String linkMycompany;
    /** 对方公司 */
    private String oppcompany;
    /** 合同进度 */
    private List<ContractProgress> contractProgressJsonArray;
    /** 合同文件 */
    private List<ContractFile> fileJsonArray;
    /**
     * 业务分类编码（合同类型）
     */
    private String businessTypeCode;
    /**
     * 我方合同签约主体
     */
    private String ourOrgCode;
    /**
     * 运营部门
     */
    private String ourDeptCode;
    /**
     * 重签信息
     * */
    private List<ContractRecompanyExecutor> recompanyExecutorList;
}
