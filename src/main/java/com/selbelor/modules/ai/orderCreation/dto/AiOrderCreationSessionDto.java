package com.selbelor.modules.ai.orderCreation.dto;

import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationDialogAiSession;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * The AI's answer to one question of a session, with the field schema of its data model.
 */
@Getter
@Setter
public class AiOrderCreationSessionDto extends AiOrderCreationDialogAiSession {

    private static final long serialVersionUID = 1L;

    /**
     * Field schema of the answer's data model; the inherited fields hold the answer itself.
     */
    private List<AiOrderCreationFiledSchemaDto> schemaList;
}
