/*
 * Supplier item extension-field service. Item extensions are read and deleted together for one
 * head id and business type.
 */
package com.selbelor.modules.custom.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.SaleCustomFormItemExtend;

import java.util.List;

/**
 * @Description: 业务自定义-供方子表扩展字段
 */
public interface SaleCustomFormItemExtendService extends IService<SaleCustomFormItemExtend> {

	public List<SaleCustomFormItemExtend> selectByMainId(String headId, String businessType);

    /**
     * Removes all item extensions for that head and business type at once.
     */
    void deleteByMainId(String headId, String businessType);

	void save(JSONObject item);
}
