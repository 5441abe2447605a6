/*
 * Service contract over IntegratedDocument records. It inherits the generic MyBatis-Plus CRUD from
 * IService.
 */
package com.selbelor.modules.extend.api.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.entity.IntegratedDocument;

import java.util.Map;

/**
 * @Description: 单据联查存储
 */
public interface IntegratedDocumentApiService extends IService<IntegratedDocument> {

    /**
     * The controller calls this only after the id and rootId are non-blank.
     */
    Map<String, Object> getDetail(IntegratedDocumentDTO document);

}
