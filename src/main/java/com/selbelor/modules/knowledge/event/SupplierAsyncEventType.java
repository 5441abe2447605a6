/*
 * Declares one asynchronous event type, pairing the code knowledge_volume_refresh with its
 * description, for use wherever an AsyncEventType is expected.
 */
package com.selbelor.modules.knowledge.event;

import com.selbelor.common.event.AsyncEventType;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 资料异步执行事件类型
 */
@Getter
@AllArgsConstructor
public enum SupplierAsyncEventType implements AsyncEventType {

    KNOWLEDGE_VOLUME_REFRESH("knowledge_volume_refresh","资料数据刷新");

    private String code;
    private String desc;
}
