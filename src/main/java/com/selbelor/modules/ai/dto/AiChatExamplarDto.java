/*
 * Serializable data holder for one example question, with its schema, side information and result,
 * tagged by an app code.
 */
package com.selbelor.modules.ai.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString; no serialVersionUID is declared.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiChatExamplarDto implements Serializable {
    private String appCode;

    private String question;

    private String questionSchema;

    private String sideInfo;

    private String questionResult;
}
