package com.selbelor.config;

import org.springframework.boot.autoconfigure.kafka.ConcurrentKafkaListenerContainerFactoryConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.kafka.config.ConcurrentKafkaListenerContainerFactory;
import org.springframework.kafka.core.ConsumerFactory;

/**
 * The container factory of the {@code @KafkaListener} methods, configured from {@code spring.kafka.*} as
 * Boot's own, with {@code spring.kafka.listener.auto-startup}: whether the listener containers start with
 * the program (Boot 2.7 does not read that setting itself).
 */
@Configuration
public class KafkaListenerStartConfig {

    /**
     * This bean name replaces Boot's default listener container factory, which Boot creates only
     * when no bean of this name exists.
     */
    @Bean
    public ConcurrentKafkaListenerContainerFactory<Object, Object> kafkaListenerContainerFactory(
            ConcurrentKafkaListenerContainerFactoryConfigurer configurer, ConsumerFactory<Object, Object> consumerFactory,
            Environment environment) {
        ConcurrentKafkaListenerContainerFactory<Object, Object> factory = new ConcurrentKafkaListenerContainerFactory<>();
        // Boot's spring.kafka.listener settings are applied first, so the auto-startup value set
        // after them takes effect.
        configurer.configure(factory, consumerFactory);
        // This defaults to true when the property is unset. A value that is not a boolean fails
        // conversion when the bean is created.
        factory.setAutoStartup(environment.getProperty("spring.kafka.listener.auto-startup", Boolean.class, true));
        return factory;
    }
}
