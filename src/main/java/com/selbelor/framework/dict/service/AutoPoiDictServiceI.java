/*
 * Declares a dictionary lookup that returns translation data as a string array.
 */
package com.selbelor.framework.dict.service;

public interface AutoPoiDictServiceI {
    /**
     * 查询字典翻译数据
     */
	String[] queryDict(String key ,String dictCode,String text);
}
