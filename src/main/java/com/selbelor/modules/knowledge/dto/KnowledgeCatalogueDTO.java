/*
 * Carries a batch of knowledge ids together with one target catalogue id, both required by bean
 * validation, with the id list also marked @BusinessNumber.
 */
package com.selbelor.modules.knowledge.dto;

import com.selbelor.common.aspect.annotation.BusinessNumber;

import javax.validation.constraints.NotEmpty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors and both constructors; the all-args constructor takes knowledgeId
 * first, then knowledgeCatalogueId.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class KnowledgeCatalogueDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 资料主键
     */
    @NotEmpty(message = "is required")
    @BusinessNumber
    private List<String> knowledgeId;

    /**
     * 目录主键
     */
    @NotEmpty(message = "is required")
    private String knowledgeCatalogueId;

}
