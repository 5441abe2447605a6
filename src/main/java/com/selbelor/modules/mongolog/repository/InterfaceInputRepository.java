package com.selbelor.modules.mongolog.repository;

import com.selbelor.modules.mongolog.entity.mongo.InterfaceInput;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * 接口入参的文档库
 */
public interface InterfaceInputRepository extends MongoRepository<InterfaceInput, String> {
}
