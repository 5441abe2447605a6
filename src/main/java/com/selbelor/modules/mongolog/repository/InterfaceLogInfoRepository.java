package com.selbelor.modules.mongolog.repository;

import com.selbelor.modules.mongolog.entity.db.InterfaceDbLogInfo;

import org.springframework.data.mongodb.repository.MongoRepository;

/**
 * 接口日志主信息的文档库
 */
public interface InterfaceLogInfoRepository extends MongoRepository<InterfaceDbLogInfo, String> {
}
