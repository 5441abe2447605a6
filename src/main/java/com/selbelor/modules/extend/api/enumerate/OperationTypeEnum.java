/*
 * Lists four operation kinds, in order: push, cancel, close and delete.
 */
package com.selbelor.modules.extend.api.enumerate;

public enum OperationTypeEnum {
    /**
     * 推送
     */
    PUSH,
    /**
     * 取消
     */
    CANCEL,

    /**
     * 关闭
     */
    CLOSE,

    /**
     * 删除
     */
    DELETE
}
