package com.selbelor.modules.mongolog.repository;

import com.selbelor.modules.mongolog.entity.mongo.InterfaceActualOutput;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * 接口实际出参的文档库
 */
public interface InterfaceActualOutputRepository extends MongoRepository<InterfaceActualOutput, String> {
}
