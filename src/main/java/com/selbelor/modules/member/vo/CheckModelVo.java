/*
 * Carries one flag, hasElsAccount, with Lombok-generated accessors, equals and toString.
 */
package com.selbelor.modules.member.vo;

import lombok.Data;

@Data
public class CheckModelVo {

    private boolean hasElsAccount;
}
