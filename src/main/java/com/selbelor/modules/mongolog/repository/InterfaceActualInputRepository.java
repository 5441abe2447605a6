package com.selbelor.modules.mongolog.repository;

import com.selbelor.modules.mongolog.entity.mongo.InterfaceActualInput;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * 接口实际入参的文档库
 */
public interface InterfaceActualInputRepository extends MongoRepository<InterfaceActualInput, String> {
}
