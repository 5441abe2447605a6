package com.selbelor.modules.electronsign.contractlock.dto;

import java.util.Date;

import lombok.Data;

/**
 * 契约锁 印章自动授权的请求
 */
@Data
public class SealAuthDto {
    private String companyId;
    private String contact;
    private String contactType;
    private Date authDeadline;
    private String remark;
}
