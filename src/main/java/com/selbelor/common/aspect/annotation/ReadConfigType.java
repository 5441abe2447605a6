/*
 * Lists the two kinds of configuration that ReadConfig can select.
 */
package com.selbelor.common.aspect.annotation;

public enum ReadConfigType {
    HEAD,ITEM;
}
