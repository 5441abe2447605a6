package com.selbelor.modules.mongolog.repository;

import com.selbelor.modules.mongolog.entity.mongo.InterfaceOutput;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * 接口出参的文档库
 */
public interface InterfaceOutputRepository extends MongoRepository<InterfaceOutput, String> {
}
