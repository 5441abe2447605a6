package stub.rocketmq.binder;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the RocketMQ binder's configuration: registered as binder "local" in META-INF/spring.binders.
 */
@Configuration
public class LocalMessageBinderConfiguration {

    @Bean
    public LocalMessageBinder localMessageBinder() {
        return new LocalMessageBinder();
    }
}
