package stub.bpm;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.pangubpm.engine.service.WorkFlowService;
import org.flowable.engine.TaskService;
import org.flowable.task.api.Task;
import org.flowable.task.api.TaskQuery;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the pangubpm workflow engine, which no registry serves and which does not run
 * here: its task service and flow service answer as an engine that holds no flows and no tasks.
 */
@Configuration(proxyBeanMethods = false)
public class NoWorkflowEngineConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public TaskService workflowEngineTaskService() {
        return () -> new NoTaskQuery();
    }

    @Bean
    @ConditionalOnMissingBean
    public WorkFlowService workflowEngineFlowService() {
        return (bizId, pageNo, pageSize) -> new Page<>(pageNo == null ? 1 : pageNo, pageSize == null ? 10 : pageSize);
    }

    /**
     * A task query over an engine without tasks.
     */
    static class NoTaskQuery implements TaskQuery {

        @Override
        public TaskQuery processInstanceId(String processInstanceId) {
            return this;
        }

        @Override
        public TaskQuery orderByTaskCreateTime() {
            return this;
        }

        @Override
        public TaskQuery desc() {
            return this;
        }

        @Override
        public List<Task> list() {
            return Collections.emptyList();
        }
    }
}
