package com.selbelor.modules.electronsign.contractlock.dto;

import lombok.Data;

/**
 * 契约锁 企业的管理员
 */
@Data
public class AdminDto {
    private String name;
    private String mobile;
    private String email;
}
