package stub.llm;

import java.io.IOException;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Configuration;

/**
 * Starts the language model stand-in with the program, at els.config.ai.llm-address, while
 * els.config.ai.llm-stand-in is true.
 */
@Configuration(proxyBeanMethods = false)
@ConditionalOnProperty(name = "els.config.ai.llm-stand-in", havingValue = "true")
public class LlmStandInConfiguration implements InitializingBean, DisposableBean {

    @Value("${els.config.ai.llm-address}")
    private String address;

    @Override
    public void afterPropertiesSet() throws IOException {
        LlmStandInServer.start(address);
    }

    @Override
    public void destroy() {
        LlmStandInServer.stop();
    }
}
