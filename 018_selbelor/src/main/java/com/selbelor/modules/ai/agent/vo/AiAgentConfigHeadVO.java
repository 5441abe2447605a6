/*
 * Extends the config head entity with four lists of child items (data collect, data clean, app and
 * result), so that one object carries a head together with its items. Lombok generates the getters
 * and the two constructors, while the setters are written by hand.
 */
package com.selbelor.modules.ai.agent.vo;

import com.selbelor.modules.ai.agent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The generated text prints the inherited head fields first, then the four lists.
 */
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class AiAgentConfigHeadVO extends AiAgentConfigHead {
    private static final long serialVersionUID = 1L;

    /**
     * The all-args constructor takes only the four lists, in declaration order (collect, clean,
     * app, result), and leaves the inherited head fields unset.
     */
    @Getter
    private List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList;

    public void setAiAgentDataCollectConfigItemList(List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList) {
        this.aiAgentDataCollectConfigItemList = aiAgentDataCollectConfigItemList;
    }

    @Getter
    private List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList;

    public void setAiAgentDataCleanConfigItemList(List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList) {
        this.aiAgentDataCleanConfigItemList = aiAgentDataCleanConfigItemList;
    }

    @Getter
    private List<AiAgentAppConfigItem> aiAgentAppConfigItemList;

    public void setAiAgentAppConfigItemList(List<AiAgentAppConfigItem> aiAgentAppConfigItemList) {
        this.aiAgentAppConfigItemList = aiAgentAppConfigItemList;
    }

    @Getter
    private List<AiAgentResultConfigItem> aiAgentResultConfigItemList;

    public void setAiAgentResultConfigItemList(List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
        this.aiAgentResultConfigItemList = aiAgentResultConfigItemList;
    }

}
