package stub.mongodb;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.springframework.boot.autoconfigure.mongo.MongoClientSettingsBuilderCustomizer;
import org.springframework.boot.autoconfigure.mongo.MongoProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the MongoDB server, which this machine does not have: an in-memory document store
 * (mongo-java-server, memory backend) that speaks the MongoDB wire protocol, started at the address of
 * {@code spring.data.mongodb.host}/{@code port} before the program's MongoDB client is built, so that
 * the program's MongoTemplate talks to it unchanged. Its documents last as long as the program runs.
 */
@Configuration
public class InMemoryMongoServer {

    @Bean(destroyMethod = "shutdownNow")
    public MongoServer inMemoryMongoServer(MongoProperties properties) {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind(properties.getHost(), properties.getPort());
        return server;
    }

    /** The client is built with its customizers, so asking for this one starts the server first. */
    @Bean
    public MongoClientSettingsBuilderCustomizer inMemoryMongoServerFirst(MongoServer inMemoryMongoServer) {
        return builder -> { };
    }
}
