package com.selbelor.modules.mongolog.repository;

import com.selbelor.modules.mongolog.entity.mongo.InterfaceResendValue;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * 接口重发参数的文档库
 */
public interface InterfaceResendValueRepository extends MongoRepository<InterfaceResendValue, String> {
}
