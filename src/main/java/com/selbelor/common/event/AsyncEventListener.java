package com.selbelor.common.event;

import cn.hutool.core.collection.CollectionUtil;

import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class AsyncEventListener implements ApplicationListener<AsyncEvent> {


    private final ApplicationContext applicationContext;

    public AsyncEventListener(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
    private HashMap<String, List<AsyncEventHandler>> asyncHandleDict;


    @PostConstruct
    public void initHandler(){
        //获取事件处理器
        Map<String, AsyncEventHandler> handlerMap = applicationContext.getBeansOfType(AsyncEventHandler.class);
        // Built once after injection; handlers added to the context later are not picked up.
        this.asyncHandleDict = new HashMap<>(handlerMap.size());
        for (Map.Entry<String, AsyncEventHandler> entity : handlerMap.entrySet()) {
            AsyncEventHandler handler = entity.getValue();
            List<AsyncEventType> supportEventTypes = handler.getSupportEventTypes();
            if (CollectionUtil.isEmpty(supportEventTypes)) {
                continue;
            }
            for (AsyncEventType eventType : supportEventTypes) {
                // A fresh list per type, with this handler first and earlier registrations
                // appended, so map lists are never shared between types.
                List<AsyncEventHandler> temHandleList = Lists.newArrayList(handler);
                // Handlers met later in bean iteration come first, e.g. handlers A then B for one
                // code give [B, A].
                if (asyncHandleDict.containsKey(eventType.getCode())) {
                    temHandleList.addAll(asyncHandleDict.get(eventType.getCode()));
                }
                asyncHandleDict.put(eventType.getCode(), temHandleList);
            }
        }
    }

    /**
     * The event is handled on the srmPoolExecutor pool, so publishEvent returns before any handler
     * runs; a handler that throws stops the remaining handlers for that event.
     */
    @Override
    @Async("srmPoolExecutor")
    public void onApplicationEvent(AsyncEvent event) {
        // An unregistered type code, a null type or a non-AsyncEventMessage source throws here on
        // the executor thread, not in the publisher.
        asyncHandleDict.get(event.getAsyncEventType().getCode()).forEach(handle -> handle.doHandle((AsyncEventMessage) event.getSource()));
    }
}
