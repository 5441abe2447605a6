/*
 * Carries the metadata stored with vectorized document chunks as a flat value object of string
 * fields; since there is no no-arg constructor, instances come from the Lombok builder or the
 * all-args constructor.
 */
package com.selbelor.modules.ai.rag.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * 向量代码使用的数据库元数据 DTO
 * 
 */
@Builder
@Data
@AllArgsConstructor
public class DocumentMetadataDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String chatElsAccount;
    private String permissionType;
    private String permissionCode;
    private String company;
    private String dept;
    private String documentId;
    private String documentName;
    private String source;
    private String docCollectId;
    private String chunkId;
    private String ragType;
    private String chatId;
    private String createById;

}
