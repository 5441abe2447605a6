package com.selbelor.modules.industryinfo.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.McnAttachmentEntity;

/**
 * Talent pictures (mcn_topman_attachment): pictures fetched from a platform and kept in the file
 * store under the talent's id.
 */
public interface McnAttachmentService extends IService<McnAttachmentEntity> {

    /**
     * Stores each picture of the "upload" list of the parameter.
     */
    void upload(JSONObject jsonParam);

    /**
     * Stores one picture: topmanId, platform, url and path of the parameter.
     */
    void uploadFile(JSONObject jsonParam);

    /**
     * The ids arrive as one string rather than a list; the result says whether the deletion
     * succeeded.
     */
    boolean deleteBatch(String ids);

    /**
     * Removes by stored path rather than by id.
     */
    boolean delete(String path);

    void cleanCache();
}
