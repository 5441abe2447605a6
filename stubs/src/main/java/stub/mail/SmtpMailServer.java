package stub.mail;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the mail server: an SMTP server (GreenMail) started with the program at
 * {@code spring.mail.host}/{@code spring.mail.port}. It takes every mail the program sends, without a
 * password check, and keeps it in the inbox of each recipient while the program runs.
 */
@Configuration
public class SmtpMailServer {

    @Bean(initMethod = "start", destroyMethod = "stop")
    public GreenMail smtpMailServer(@Value("${spring.mail.host}") String host, @Value("${spring.mail.port}") int port) {
        return new GreenMail(new ServerSetup(port, host, ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
    }
}
