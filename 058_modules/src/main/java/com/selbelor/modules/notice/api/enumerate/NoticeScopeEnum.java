/*
 * Publication scopes for a notice, each pairing a string code from "1" to "5" with a Chinese
 * label, exposed through Lombok getters.
 */
package com.selbelor.modules.notice.api.enumerate;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * @Description: NoticeScopeEnum
 * 公告范围
 */
@AllArgsConstructor
@Getter
public enum NoticeScopeEnum {
    IN_OPEN("1","内部公开"),
    IN_STATION_OPEN("2","站内公开"),
    OPEN("3","完全公开"),
    ASSIGN_SUPPLIER("4","指定供应商"),
    GLOBAL("5","站内+站外");


    private final String value;
    private final String desc;
}
