package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * e签宝 v3 查询机构成员列表的请求
 */
@Data
public class OrgPsnQueryRq {
    private String orgId;
    /**
     * Paging fields are boxed, so when left unset they are null rather than zero.
     */
    private Integer pageSize;
    private Integer pageNum;
}
