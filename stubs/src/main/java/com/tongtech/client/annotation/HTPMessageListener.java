/*
 * Stands in for the annotation of the same name in the TongLINK/Q HTP Java client
 * (com.tongtech.client), which no public package registry serves.
 */
package com.tongtech.client.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as the push consumer of one topic: the namespace, the topic and the consumer group
 * it reads with.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HTPMessageListener {

    String namespace();

    String topic();

    String consumerGroup();
}
